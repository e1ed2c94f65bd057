package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A page of the parking coupon sheet (item_parking_discount).
 */
public final class ParkingDiscountViewHolder extends RecyclerView.ViewHolder {
    public final ParkingDiscountItemBinding binding;

    public ParkingDiscountViewHolder(ParkingDiscountItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
