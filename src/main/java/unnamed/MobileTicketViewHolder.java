/*
 * Holds one ticket row's view binding for RecyclerView and passes the binding's root, which must
 * be a ConstraintLayout, to the superclass.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MobileTicketViewHolder extends RecyclerView.ViewHolder {
    public final MobileTicketItemBinding binding;

    public MobileTicketViewHolder(MobileTicketItemBinding viewBinding) {
        super((ConstraintLayout) viewBinding.root);
        this.binding = viewBinding;
    }
}
