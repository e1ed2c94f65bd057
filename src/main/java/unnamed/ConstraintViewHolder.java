package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public ConstraintViewHolder(ItemBinding viewBinding) {
        // The binding root must be a ConstraintLayout, or this cast throws.
        super((ConstraintLayout) viewBinding.root);
        this.binding = viewBinding;
    }
}
