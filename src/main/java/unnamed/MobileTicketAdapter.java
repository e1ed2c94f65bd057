/*
 * A single RecyclerView adapter serves three row types, chosen by the constructor that was used:
 * gift-ticket selection rows (kind 0), mobile-ticket list rows (kind 1), and parking-discount rows
 * for any other kind. onCreateViewHolder inflates that kind's layout and checks for every required
 * child view. onBindViewHolder casts the item and arg back to the kind's types and fills the row.
 * The items list starts empty. Within this class, only the checked flags of kind-0 items are
 * changed, through uncheckAll and the click listeners wired here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.MobileTicketGiftData;
import com.brametro.melonticket.mobileticket.data.res.DcInfo;
import com.brametro.melonticket.mobileticket.data.res.LotsDcInfo;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketDetailInfo;
import com.brametro.melonticket.mobileticket.data.res.Tickets;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class MobileTicketAdapter extends RecyclerView.Adapter<ViewHolder> {
    // 0: gift ticket selection, 1: mobile ticket list, 2: parking discount tickets
    public final int kind;
    /**
     * Cast in onBindViewHolder to GiftTicketSelectSheet for kind 0, TicketListFragment for kind 1,
     * or a String title otherwise. A mismatch with kind throws ClassCastException at bind time.
     */
    public final Object arg;
    /**
     * Elements must match kind: MobileTicketGiftData for 0, MobileTicketDetailInfo for 1 and
     * Tickets otherwise, because binding and the selection helpers cast them unchecked.
     */
    public final ArrayList items;

    /**
     * Used by the ticket list and sets kind 1, so rows use item_mobile_ticket and open details
     * through the fragment.
     */
    public MobileTicketAdapter(TicketListFragment ticketListFragment) {
        this.kind = 1;
        this.arg = ticketListFragment;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the same size; only the element type differs by kind.
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0: {
                // Passing the parent with attachToRoot false gives the row proper layout params,
                // while leaving the RecyclerView to attach it.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_ticket, parent, false);
                // missingId always holds the ID of the view being looked up, so the error names the first
                // missing view.
                int missingId = R.id.btn_check;
                CheckBox btnCheck = ViewFinder.findChildViewById(inflate, R.id.btn_check);
                if (btnCheck != null) {
                    // The layout's root must be a ConstraintLayout. The same root is passed twice,
                    // once as the binding root and once as the card view that binding enables,
                    // disables and clicks.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    missingId = R.id.tv_info;
                    TextView tvInfo = ViewFinder.findChildViewById(inflate, R.id.tv_info);
                    if (tvInfo != null) {
                        missingId = R.id.tv_location;
                        TextView tvLocation = ViewFinder.findChildViewById(inflate, R.id.tv_location);
                        if (tvLocation != null) {
                            // Only the checkbox, root and two text views go into the binding.
                            return new GiftTicketViewHolder(new GiftTicketItemBinding(constraintLayout, btnCheck, constraintLayout, tvInfo, tvLocation, 5));
                        }
                    }
                }
                Failures.raise("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                return null;
            }
            case 1: {
                // For this layout, the views checked at iv_noImg and the four lb_ IDs must exist,
                // but they are not stored in the binding.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mobile_ticket, parent, false);
                int missingId = R.id.btn_detail;
                RelativeLayout btnDetail = ViewFinder.findChildViewById(inflate, R.id.btn_detail);
                if (btnDetail != null) {
                    missingId = R.id.btn_title;
                    RelativeLayout btnTitle = ViewFinder.findChildViewById(inflate, R.id.btn_title);
                    if (btnTitle != null) {
                        missingId = R.id.iv_noImg;
                        if (ViewFinder.findChildViewById(inflate, R.id.iv_noImg) != null) {
                            missingId = R.id.iv_ticketImg;
                            ImageView ivTicketImg = ViewFinder.findChildViewById(inflate, R.id.iv_ticketImg);
                            if (ivTicketImg != null) {
                                missingId = R.id.lb_location;
                                if (ViewFinder.findChildViewById(inflate, R.id.lb_location) != null) {
                                    missingId = R.id.lb_startDate;
                                    if (ViewFinder.findChildViewById(inflate, R.id.lb_startDate) != null) {
                                        missingId = R.id.lb_ticketCnt;
                                        if (ViewFinder.findChildViewById(inflate, R.id.lb_ticketCnt) != null) {
                                            missingId = R.id.lb_ticketNo;
                                            if (ViewFinder.findChildViewById(inflate, R.id.lb_ticketNo) != null) {
                                                missingId = R.id.tv_location;
                                                TextView tvLocation = ViewFinder.findChildViewById(inflate, R.id.tv_location);
                                                if (tvLocation != null) {
                                                    missingId = R.id.tv_startDate;
                                                    TextView tvStartDate = ViewFinder.findChildViewById(inflate, R.id.tv_startDate);
                                                    if (tvStartDate != null) {
                                                        missingId = R.id.tv_ticketCnt;
                                                        TextView tvTicketCnt = ViewFinder.findChildViewById(inflate, R.id.tv_ticketCnt);
                                                        if (tvTicketCnt != null) {
                                                            missingId = R.id.tv_ticketNm;
                                                            TextView tvTicketNm = ViewFinder.findChildViewById(inflate, R.id.tv_ticketNm);
                                                            if (tvTicketNm != null) {
                                                                missingId = R.id.tv_ticketNo;
                                                                TextView tvTicketNo = ViewFinder.findChildViewById(inflate, R.id.tv_ticketNo);
                                                                if (tvTicketNo != null) {
                                                                    // The cast happens only after all eleven lookups
                                                                    // succeed, so a missing child is reported by its ID
                                                                    // rather than as a cast failure.
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                    return new MobileTicketViewHolder(new MobileTicketItemBinding(constraintLayout, btnDetail, btnTitle, ivTicketImg, tvLocation, tvStartDate, tvTicketCnt, tvTicketNm, tvTicketNo));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Failures.raise("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                return null;
            }
            default: {
                // auth, tv_title and tv_used are required but only checked for presence. The
                // binding keeps the overlay, both code images and two text views.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parking_discount, parent, false);
                int missingId = R.id.auth;
                if (ViewFinder.findChildViewById(inflate, R.id.auth) != null) {
                    missingId = R.id.invalid;
                    RelativeLayout invalidOverlay = ViewFinder.findChildViewById(inflate, R.id.invalid);
                    if (invalidOverlay != null) {
                        missingId = R.id.iv_barcode;
                        ImageView ivBarcode = ViewFinder.findChildViewById(inflate, R.id.iv_barcode);
                        if (ivBarcode != null) {
                            missingId = R.id.iv_qrcode;
                            ImageView ivQrcode = ViewFinder.findChildViewById(inflate, R.id.iv_qrcode);
                            if (ivQrcode != null) {
                                missingId = R.id.tv_info;
                                TextView tvInfo = ViewFinder.findChildViewById(inflate, R.id.tv_info);
                                if (tvInfo != null) {
                                    missingId = R.id.tv_location;
                                    TextView tvLocation = ViewFinder.findChildViewById(inflate, R.id.tv_location);
                                    if (tvLocation != null) {
                                        missingId = R.id.tv_title;
                                        if (ViewFinder.findChildViewById(inflate, R.id.tv_title) != null) {
                                            missingId = R.id.tv_used;
                                            if (ViewFinder.findChildViewById(inflate, R.id.tv_used) != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                return new ParkingDiscountViewHolder(new ParkingDiscountItemBinding(constraintLayout, invalidOverlay, ivBarcode, ivQrcode, tvInfo, tvLocation));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The message names whichever ID was being looked up when a lookup first returned
                // null.
                Failures.raise("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                return null;
            }
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Each branch writes every piece of view state it manages, because recycled holders still
        // show the previous row's values.
        switch (this.kind) {
            case 0: {
                GiftTicketViewHolder giftTicketViewHolder = (GiftTicketViewHolder) viewHolder;
                MobileTicketGiftData mobileTicketGiftData = (MobileTicketGiftData) this.items.get(position);
                GiftTicketSelectSheet giftTicketSheet = (GiftTicketSelectSheet) this.arg;
                // Calling getClass on the item and the sheet makes a null element or a null sheet
                // fail here with a NullPointerException, before any view is touched.
                mobileTicketGiftData.getClass();
                giftTicketSheet.getClass();
                String status = null;
                Tickets seatTicketInfo = mobileTicketGiftData.getTicketInfo();
                // StringsKt.equals with ignoreCase false is a null-safe exact comparison. A null
                // ticket or seat info does not match, so the else branch runs and shows no
                // location text.
                if (StringsKt.equals(seatTicketInfo != null ? seatTicketInfo.getSeatInfo() : null, "\ube44\uc9c0\uc815", false)) {
                    TextView locationView = (TextView) giftTicketViewHolder.binding.tvLocation;
                    Tickets ticketInfo = mobileTicketGiftData.getTicketInfo();
                    // For a seat value equal to the fixed string, the location line shows the
                    // grade name instead of the seat info. The info line shows the discount name
                    // in both branches.
                    locationView.setText(ticketInfo != null ? ticketInfo.getGradeName() : null);
                    TextView infoView = (TextView) giftTicketViewHolder.binding.tvInfo;
                    Tickets ticketInfo2 = mobileTicketGiftData.getTicketInfo();
                    DcInfo dcInfo;
                    // The null chain clears the text when there is no ticket or no discount info.
                    infoView.setText((ticketInfo2 == null || (dcInfo = ticketInfo2.getDcInfo()) == null) ? null : dcInfo.getName());
                } else {
                    TextView locationView = (TextView) giftTicketViewHolder.binding.tvLocation;
                    Tickets ticketInfo3 = mobileTicketGiftData.getTicketInfo();
                    locationView.setText(ticketInfo3 != null ? ticketInfo3.getSeatInfo() : null);
                    TextView infoView = (TextView) giftTicketViewHolder.binding.tvInfo;
                    Tickets ticketInfo4 = mobileTicketGiftData.getTicketInfo();
                    DcInfo dcInfo2;
                    infoView.setText((ticketInfo4 == null || (dcInfo2 = ticketInfo4.getDcInfo()) == null) ? null : dcInfo2.getName());
                }
                Tickets ticketInfo5 = mobileTicketGiftData.getTicketInfo();
                // These five statuses lock the row: checkbox and card are disabled, the checkbox
                // unticked, and the text switches to the _35 colour variants.
                if (Intrinsics.areEqual(ticketInfo5 != null ? ticketInfo5.getStatus() : null, "TRANSFERRING")
                        || Intrinsics.areEqual(mobileTicketGiftData.getTicketInfo() != null ? mobileTicketGiftData.getTicketInfo().getStatus() : null, "TRANSFERRED")
                        || Intrinsics.areEqual(mobileTicketGiftData.getTicketInfo() != null ? mobileTicketGiftData.getTicketInfo().getStatus() : null, "TRANSISSUED")
                        || Intrinsics.areEqual(mobileTicketGiftData.getTicketInfo() != null ? mobileTicketGiftData.getTicketInfo().getStatus() : null, "TRANSREISSUED")
                        || Intrinsics.areEqual(mobileTicketGiftData.getTicketInfo() != null ? mobileTicketGiftData.getTicketInfo().getStatus() : null, "CHECKEDIN")) {
                    ((CheckBox) giftTicketViewHolder.binding.btnCheck).setEnabled(false);
                    ((CheckBox) giftTicketViewHolder.binding.btnCheck).setChecked(false);
                    ((ConstraintLayout) giftTicketViewHolder.binding.cardView).setEnabled(false);
                    ((TextView) giftTicketViewHolder.binding.tvLocation).setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_01_35));
                    ((TextView) giftTicketViewHolder.binding.tvInfo).setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_02_35));
                } else {
                    // Null ticket info leaves status null, which falls through to the enabled branch.
                    Tickets ticketInfo6 = mobileTicketGiftData.getTicketInfo();
                    if (ticketInfo6 != null) {
                        status = ticketInfo6.getStatus();
                    }
                    // CSCHECKEDIN is locked the same way as the statuses above. Enabled rows
                    // restore the checked state.
                    if (Intrinsics.areEqual(status, "CSCHECKEDIN")) {
                        ((CheckBox) giftTicketViewHolder.binding.btnCheck).setEnabled(false);
                        ((CheckBox) giftTicketViewHolder.binding.btnCheck).setChecked(false);
                        ((ConstraintLayout) giftTicketViewHolder.binding.cardView).setEnabled(false);
                        ((TextView) giftTicketViewHolder.binding.tvLocation).setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_01_35));
                        ((TextView) giftTicketViewHolder.binding.tvInfo).setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_02_35));
                    } else {
                        ((CheckBox) giftTicketViewHolder.binding.btnCheck).setEnabled(true);
                        ((CheckBox) giftTicketViewHolder.binding.btnCheck).setChecked(mobileTicketGiftData.isChecked());
                        ((ConstraintLayout) giftTicketViewHolder.binding.cardView).setEnabled(true);
                        ((TextView) giftTicketViewHolder.binding.tvLocation).setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_01));
                        ((TextView) giftTicketViewHolder.binding.tvInfo).setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_02));
                    }
                }
                ((ConstraintLayout) giftTicketViewHolder.binding.cardView).setOnClickListener(new TicketSelectionClickListener(position, 2, giftTicketViewHolder, mobileTicketGiftData, giftTicketSheet));
                return;
            }
            case 1: {
                MobileTicketViewHolder mobileTicketViewHolder = (MobileTicketViewHolder) viewHolder;
                MobileTicketDetailInfo mobileTicketDetailInfo = (MobileTicketDetailInfo) this.items.get(position);
                TicketListFragment ticketListFragment = (TicketListFragment) this.arg;
                // As in the gift branch, getClass makes a null item or fragment throw before
                // binding starts.
                mobileTicketDetailInfo.getClass();
                ticketListFragment.getClass();
                // The poster image is loaded into the ticket image view with null as the third
                // argument.
                GlideImages.loadImage(mobileTicketDetailInfo.getPosterImg(), (ImageView) mobileTicketViewHolder.binding.ivTicketImg, null);
                ((TextView) mobileTicketViewHolder.binding.tvTicketNm).setText(mobileTicketDetailInfo.getPerfNm());
                ((TextView) mobileTicketViewHolder.binding.tvTicketNo).setText(mobileTicketDetailInfo.getTicketNo());
                ((TextView) mobileTicketViewHolder.binding.tvStartDate).setText(mobileTicketDetailInfo.getStartDate());
                ((TextView) mobileTicketViewHolder.binding.tvLocation).setText(mobileTicketDetailInfo.getPlaceNm());
                ((TextView) mobileTicketViewHolder.binding.tvTicketCnt).setText(mobileTicketDetailInfo.getCount() + "매");
                ((RelativeLayout) mobileTicketViewHolder.binding.btnDetail).setOnClickListener(new TicketDetailClickListener(ticketListFragment, mobileTicketDetailInfo, 0));
                ((RelativeLayout) mobileTicketViewHolder.binding.btnTitle).setOnClickListener(new TicketDetailClickListener(ticketListFragment, mobileTicketDetailInfo, 1));
                return;
            }
            default: {
                ParkingDiscountViewHolder parkingDiscountViewHolder = (ParkingDiscountViewHolder) viewHolder;
                // The title comes from the constructor and is the same for every row. Only the
                // ticket itself is null-checked.
                Tickets ticket = (Tickets) this.items.get(position);
                String title = (String) this.arg;
                ticket.getClass();
                RelativeLayout invalidOverlay = (RelativeLayout) parkingDiscountViewHolder.binding.rlInvalidCoupon;
                ImageView qrView = (ImageView) parkingDiscountViewHolder.binding.ivQrCode;
                ImageView barcodeView = (ImageView) parkingDiscountViewHolder.binding.ivBarcode;
                ((TextView) parkingDiscountViewHolder.binding.tvTitle).setText(title);
                ((TextView) parkingDiscountViewHolder.binding.tvInfo).setText(ticket.getPerfDate());
                // With no discount info, or a type other than QR or BARCODE (case ignored),
                // neither code view, the overlay nor any alpha is changed.
                LotsDcInfo lotsDcInfo = ticket.getLotsDcInfo();
                if (lotsDcInfo != null) {
                    String type = lotsDcInfo.getType();
                    // Calling equalsIgnoreCase on the literal keeps a null type from throwing;
                    // null simply matches neither branch.
                    if ("QR".equalsIgnoreCase(type)) {
                        // Only the matching code image is shown.
                        barcodeView.setVisibility(View.GONE);
                        qrView.setVisibility(View.VISIBLE);
                        // Encoding failures are swallowed and clear the image, so no earlier code
                        // stays on the row.
                        try {
                            qrView.setImageBitmap(QrCodeHolder.createQrBitmap(lotsDcInfo.getData()));
                        } catch (Exception e) {
                            e.getMessage();
                            qrView.setImageBitmap(null);
                        }
                        // A ticket still being transferred shows the invalid overlay and the code
                        // at 10% opacity; any other ticket clears them.
                        if (Intrinsics.areEqual(ticket.getStatus(), "TRANSFERRING")) {
                            invalidOverlay.setVisibility(View.VISIBLE);
                            qrView.setAlpha(0.1f);
                        } else {
                            invalidOverlay.setVisibility(View.GONE);
                            qrView.setAlpha(1.0f);
                        }
                    } else if ("BARCODE".equalsIgnoreCase(type)) {
                        qrView.setVisibility(View.GONE);
                        barcodeView.setVisibility(View.VISIBLE);
                        String barcodeData = lotsDcInfo.getData();
                        try {
                            // The barcode is sized from the intrinsic size of the drawable the
                            // view already holds. If that throws, for example because there is no
                            // drawable, the exception is swallowed and, unlike the QR path, the
                            // existing image stays.
                            Bitmap encodeBarcode = BarcodeBitmaps.createBarcode(barcodeView.getDrawable().getIntrinsicWidth(), barcodeView.getDrawable().getIntrinsicHeight(), barcodeData);
                            barcodeView.setImageBitmap(encodeBarcode);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        // This mirrors the QR branch: TRANSFERRING shows the overlay and a 10%
                        // code, and any other status restores full opacity.
                        if (Intrinsics.areEqual(ticket.getStatus(), "TRANSFERRING")) {
                            invalidOverlay.setVisibility(View.VISIBLE);
                            barcodeView.setAlpha(0.1f);
                        } else {
                            invalidOverlay.setVisibility(View.GONE);
                            barcodeView.setAlpha(1.0f);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Sets kind 2, so rows use the parking-discount layout and show title on every row. owner is
     * not stored.
     */
    public MobileTicketAdapter(FragmentActivity owner, String title) {
        this.kind = 2;
        this.arg = title;
        this.items = new ArrayList();
    }

    /**
     * Sets kind 0, so rows are selectable gift tickets that report clicks to this sheet.
     */
    public MobileTicketAdapter(GiftTicketSelectSheet giftTicketSelectSheet) {
        this.kind = 0;
        this.arg = giftTicketSelectSheet;
        this.items = new ArrayList();
    }

    /**
     * Only valid for the kind-0 adapter. Any other item type throws ClassCastException at the
     * first element. notifyDataSetChanged rebinds all rows so every checkbox shows the cleared
     * state, even when the list is empty.
     */
    public void uncheckAll() {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            ((MobileTicketGiftData) this.items.get(i)).setChecked(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the checked kind-0 items in their adapter order. It is empty when
     * nothing is checked, and the items adapter list is left unchanged.
     */
    public ArrayList getCheckedItems() {
        ArrayList checked = new ArrayList();
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            if (((MobileTicketGiftData) this.items.get(i)).isChecked()) {
                checked.add(this.items.get(i));
            }
        }
        return checked;
    }
}
