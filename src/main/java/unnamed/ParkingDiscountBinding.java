/*
 * Holds the four views of the parking coupon sheet. A kind-1 PageChangeCallback writes the n/N
 * text into pageIndicator after casting it to TextView.
 */
package unnamed;

import android.view.View;

/**
 * Views of fragment_parking_discount_dialog.
 */
public final class ParkingDiscountBinding {
    public final View root;
    public final View layout;
    public final View pageIndicator;
    public final View viewPager;

    public ParkingDiscountBinding(View root, View layout, View pageIndicator, View viewPager) {
        this.root = root;
        this.layout = layout;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }
}
