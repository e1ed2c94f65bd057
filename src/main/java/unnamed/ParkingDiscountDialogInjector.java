package unnamed;

/**
 * The parking coupon sheet's injection component. The sheet has no injected fields, so it has no
 * members.
 */
public interface ParkingDiscountDialogInjector {
}
