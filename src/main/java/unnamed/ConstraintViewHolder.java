package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewHolder extends ListItemHolder {
    public final ItemBinding binding;

    public ConstraintViewHolder(ItemBinding viewBinding) {
        // The binding root must be a ConstraintLayout, or this cast throws.
        super((ConstraintLayout) viewBinding.root);
        this.binding = viewBinding;
    }
}
