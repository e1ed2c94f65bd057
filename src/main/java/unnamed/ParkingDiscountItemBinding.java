package unnamed;

import android.view.View;

/**
 * Views of item_parking_discount (a page of the parking coupon sheet): the invalid overlay, the
 * barcode and QR images, the performance date (tv_info) and the place (tv_location).
 */
public final class ParkingDiscountItemBinding {
    public final View root;
    public final View rlInvalidCoupon;
    public final View ivBarcode;
    public final View ivQrCode;
    public final View tvInfo;
    public final View tvTitle;

    public ParkingDiscountItemBinding(View root, View rlInvalidCoupon, View ivBarcode, View ivQrCode, View tvInfo, View tvTitle) {
        this.root = root;
        this.rlInvalidCoupon = rlInvalidCoupon;
        this.ivBarcode = ivBarcode;
        this.ivQrCode = ivQrCode;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }
}
