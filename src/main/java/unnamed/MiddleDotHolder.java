/*
 * RecyclerView holder whose item view is the binding's root. It keeps the binding so that the
 * adapter can reach the dot-line text.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A dotted notice line (item_middle_dot_text).
 */
public final class MiddleDotHolder extends RecyclerView.ViewHolder {
    public final MiddleDotBinding binding;

    public MiddleDotHolder(MiddleDotBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
