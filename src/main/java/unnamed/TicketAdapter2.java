/*
 * A RecyclerView adapter whose viewType field, fixed when it is built, picks one row layout for
 * all of its rows. Type 0 shows gift-viewer ticket rows and type 1 shows ticket-check rows; both
 * read an ArrayList of Tickets from data. Any other type shows middle-dot text rows read from a
 * String array. onCreateViewHolder inflates the layout and looks up each required child, and it
 * calls Failures.raise with the first missing ID. onBindViewHolder and getItemCount cast data by
 * the same viewType, so data must hold the matching type before the list is shown. Ticket-check
 * rows show a QR code, a barcode or a used overlay, depending on the ticket's check-in info.
 */
package unnamed;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.MobileTicketGiftSendActivity;
import com.brametro.melonticket.mobileticket.data.res.ChkInInfo;
import com.brametro.melonticket.mobileticket.data.res.DcInfo;
import com.brametro.melonticket.mobileticket.data.res.Tickets;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public final class TicketAdapter2 extends RecyclerView.Adapter<ViewHolder> {

    /**
     * All three overrides read this field and ignore the viewType argument that RecyclerView
     * passes in, so every row of one adapter has the same layout.
     */
    public final int viewType;

    /**
     * Holds an ArrayList of Tickets for types 0 and 1 and a String[] for other types. A different
     * type makes the casts throw ClassCastException. While it is null, getItemCount throws
     * NullPointerException.
     */
    public Object data;

    /**
     * data stays null here until it is assigned.
     */
    public TicketAdapter2(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Always builds a middle-dot list (type 2) over the given strings.
     */
    public TicketAdapter2(MobileTicketGiftSendActivity activity, String[] items) {
        this.viewType = 2;
        this.data = items;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returned only if Failures.raise returns instead of throwing.
        ViewHolder viewHolder = null;
        switch (this.viewType) {
            case 0: {
                // attachToRoot is false because RecyclerView attaches the row view itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_viewer_ticket, parent, false);
                // The layout's root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                // missingId always holds the ID being looked up, so the failure message names the
                // first child that is absent.
                int missingId = R.id.tv_info;
                TextView tvInfo = ViewFinder.findChildViewById(view, R.id.tv_info);
                if (tvInfo != null) {
                    missingId = R.id.tv_location;
                    TextView tvLocation = ViewFinder.findChildViewById(view, R.id.tv_location);
                    if (tvLocation != null) {
                        return new TicketHolder(new GiftViewerTicketBinding(constraintLayout, tvInfo, tvLocation, 26));
                    }
                }
                // Reached only when a lookup returned null.
                Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            case 1: {
                // Checks sixteen child IDs in a fixed order. auth, dcInfo, rsrvDisplayNo and
                // tv_used only have to be present; the other twelve views go into the binding.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_check, parent, false);
                int missingId = R.id.auth;
                if (ViewFinder.findChildViewById(view, R.id.auth) != null) {
                    missingId = R.id.dcInfo;
                    if (ViewFinder.findChildViewById(view, R.id.dcInfo) != null) {
                        missingId = R.id.iv_barcode;
                        ImageView ivBarcode = ViewFinder.findChildViewById(view, R.id.iv_barcode);
                        if (ivBarcode != null) {
                            missingId = R.id.iv_qrcode;
                            ImageView ivQrcode = ViewFinder.findChildViewById(view, R.id.iv_qrcode);
                            if (ivQrcode != null) {
                                missingId = R.id.rsrvDisplayNo;
                                if (ViewFinder.findChildViewById(view, R.id.rsrvDisplayNo) != null) {
                                    missingId = R.id.tv_copy_depend;
                                    TextView tvCopyDepend = ViewFinder.findChildViewById(view, R.id.tv_copy_depend);
                                    if (tvCopyDepend != null) {
                                        missingId = R.id.tv_dcInfoName;
                                        TextView tvDcInfoName = ViewFinder.findChildViewById(view, R.id.tv_dcInfoName);
                                        if (tvDcInfoName != null) {
                                            missingId = R.id.tv_dcInfoPrice;
                                            TextView tvDcInfoPrice = ViewFinder.findChildViewById(view, R.id.tv_dcInfoPrice);
                                            if (tvDcInfoPrice != null) {
                                                missingId = R.id.tv_gradeNm;
                                                TextView tvGradeNm = ViewFinder.findChildViewById(view, R.id.tv_gradeNm);
                                                if (tvGradeNm != null) {
                                                    missingId = R.id.tv_rsrvDisplayNo;
                                                    TextView tvRsrvDisplayNo = ViewFinder.findChildViewById(view, R.id.tv_rsrvDisplayNo);
                                                    if (tvRsrvDisplayNo != null) {
                                                        missingId = R.id.tv_rsrvMName;
                                                        TextView tvRsrvMName = ViewFinder.findChildViewById(view, R.id.tv_rsrvMName);
                                                        if (tvRsrvMName != null) {
                                                            missingId = R.id.tv_seatInfo;
                                                            TextView tvSeatInfo = ViewFinder.findChildViewById(view, R.id.tv_seatInfo);
                                                            if (tvSeatInfo != null) {
                                                                missingId = R.id.tv_used;
                                                                if (ViewFinder.findChildViewById(view, R.id.tv_used) != null) {
                                                                    missingId = R.id.tv_used_date_1;
                                                                    TextView tvUsedDate1 = ViewFinder.findChildViewById(view, R.id.tv_used_date_1);
                                                                    if (tvUsedDate1 != null) {
                                                                        missingId = R.id.tv_used_date_2;
                                                                        TextView tvUsedDate2 = ViewFinder.findChildViewById(view, R.id.tv_used_date_2);
                                                                        if (tvUsedDate2 != null) {
                                                                            missingId = R.id.view_used;
                                                                            RelativeLayout viewUsed = ViewFinder.findChildViewById(view, R.id.view_used);
                                                                            if (viewUsed != null) {
                                                                                // The root view must be a ConstraintLayout for this
                                                                                // cast to succeed.
                                                                                return new QrCodeHolder(new TicketCheckBinding((ConstraintLayout) view, ivBarcode, ivQrcode, tvCopyDepend, tvDcInfoName, tvDcInfoPrice, tvGradeNm, tvRsrvDisplayNo, tvRsrvMName, tvSeatInfo, tvUsedDate1, tvUsedDate2, viewUsed));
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
                        }
                    }
                }
                // missingId still holds the ID whose lookup returned null, because each ID is set
                // just before its lookup.
                Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            default: {
                // tv_dot must be present, but only tv_contents goes into the binding.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_middle_dot_text, parent, false);
                int missingId = R.id.tv_contents;
                TextView tvContents = ViewFinder.findChildViewById(view, R.id.tv_contents);
                if (tvContents != null) {
                    missingId = R.id.tv_dot;
                    if (ViewFinder.findChildViewById(view, R.id.tv_dot) != null) {
                        return new MiddleDotHolder(new MiddleDotBinding(18, (LinearLayout) view, tvContents));
                    }
                }
                Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // Each cast matches the holder that onCreateViewHolder built for the same field value.
        switch (this.viewType) {
            case 0:
                TicketHolder ticketHolder = (TicketHolder) holder;
                // position indexes the list directly and must be smaller than its size.
                Tickets ticket = (Tickets) ((ArrayList) this.data).get(position);
                // getSeatInfo must be non-null here or equals throws. A seat equal to this literal
                // shows the grade name instead of the seat. A null DcInfo gives a null name, as in
                // type 1.
                if (ticket.getSeatInfo().equals("비지정")) {
                    ((TextView) ticketHolder.binding.secondView).setText(ticket.getGradeName());
                    ((TextView) ticketHolder.binding.firstView).setText(ticket.getDcInfo() != null ? ticket.getDcInfo().getName() : null);
                    break;
                } else {
                    ((TextView) ticketHolder.binding.secondView).setText(ticket.getSeatInfo());
                    ((TextView) ticketHolder.binding.firstView).setText(ticket.getDcInfo() != null ? ticket.getDcInfo().getName() : null);
                }
                break;

            case 1:
                QrCodeHolder qrCodeHolder = (QrCodeHolder) holder;
                // Every view in the row is written on each bind, so a recycled row does not keep
                // text from its earlier ticket.
                Tickets checkTicket = (Tickets) ((ArrayList) this.data).get(position);
                // Stays empty when there is no price or it has no digits, so a recycled row's old
                // price is cleared.
                String priceText = "";

                ((TextView) qrCodeHolder.binding.tvCopyDepend).setSelected(true);
                ((TextView) qrCodeHolder.binding.tvGradeNm).setText(checkTicket.getGradeName());

                ((TextView) qrCodeHolder.binding.tvSeatInfo).setText(checkTicket.getSeatInfo());

                TextView dcInfoNameView = (TextView) qrCodeHolder.binding.tvDcInfoName;
                DcInfo dcInfo = checkTicket.getDcInfo();
                String name = dcInfo != null ? dcInfo.getName() : null;
                dcInfoNameView.setText(name);

                TextView priceView = (TextView) qrCodeHolder.binding.tvDcInfoPrice;
                // DcInfo is read a second time for the price; a null DcInfo gives a null price,
                // and priceText stays empty.
                DcInfo dcInfo2 = checkTicket.getDcInfo();
                String result = dcInfo2 != null ? dcInfo2.getPrice() : null;
                // find() needs only one digit anywhere, so a price of "free 1" still passes; it
                // keeps only "1" and shows "1원".
                if (result != null && Pattern.compile("\\d").matcher(result).find()) {
                    // Keep only the digits, then group them by thousands
                    String digits = Pattern.compile("[^\\d]").matcher(result).replaceAll("");
                    // Example: "012,500" is stripped to "012500", parses to 12500, and is grouped
                    // to "12,500" before the suffix is added. A sign is stripped too, so the
                    // result is never negative. A value above Long.MAX_VALUE fails to parse and
                    // throws NumberFormatException.
                    String number = String.valueOf(Long.parseLong(digits));
                    // The pattern matches each non-boundary position followed by whole groups of
                    // three digits up to the end, so 1234567 becomes 1,234,567. The \B keeps a
                    // comma off the front of 123456.
                    priceText = Pattern.compile("\\B(?=(\\d{3})+(?!\\d))").matcher(number).replaceAll(",").concat("원");
                }
                priceView.setText(priceText);

                ((TextView) qrCodeHolder.binding.tvRsrvDisplayNo).setText(checkTicket.getRsrvDisplayNo());

                ((TextView) qrCodeHolder.binding.tvRsrvMName).setText(checkTicket.getRsrvMname());

                // A recycled row's used overlay is hidden until this ticket shows it.
                qrCodeHolder.binding.viewUsed.setVisibility(View.GONE);
                // The check-in info decides whether the row shows a QR code, a barcode, the used
                // overlay or a toast.
                ChkInInfo chkInInfo = checkTicket.getChkInInfo();
                if (chkInInfo != null) {
                    String data = chkInInfo.getData();
                    // When data is null or empty, the else branch shows the toast for missing
                    // check-in data.
                    if (data != null && data.length() != 0) {
                        String chkInType = chkInInfo.getChkInType();
                        // Uppercasing with Locale.ROOT makes "qr" match whatever the device locale
                        // is. String.valueOf turns a null type into "null", so equals below cannot
                        // throw, and a null type ends in the toast branch showing "(null)".
                        String upperChkInType = String.valueOf(chkInType != null ? chkInType.toUpperCase(Locale.ROOT) : null);
                        boolean isQr = Intrinsics.areEqual("QR", upperChkInType);
                        // QR and DQR are handled the same way.
                        if (isQr || upperChkInType.equals("DQR")) {
                            String chkedInType2 = chkInInfo.getChkedInType();
                            // A null or empty chkedInType shows the QR code and hides the barcode.
                            // Any other value shows the used overlay with a date and time taken
                            // from getChkInDate.
                            if (chkedInType2 == null || chkedInType2.length() == 0) {
                                ((ImageView) qrCodeHolder.binding.ivBarcode).setVisibility(View.GONE);
                                ((ImageView) qrCodeHolder.binding.ivQrcode).setVisibility(View.VISIBLE);
                                // Any exception while drawing the QR bitmap is caught and dropped,
                                // so the bind still finishes.
                                try {
                                    ((ImageView) qrCodeHolder.binding.ivQrcode).setImageBitmap(QrCodeHolder.createQrBitmap(chkInInfo.getData()));
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            } else {
                                qrCodeHolder.binding.viewUsed.setVisibility(View.VISIBLE);
                                ((TextView) qrCodeHolder.binding.tvUsedDate1).setText(CheckInDateText.formatDate(chkInInfo.getChkInDate()));
                                ((TextView) qrCodeHolder.binding.tvUsedDate2).setText(CheckInDateText.formatTime(chkInInfo.getChkInDate()));
                            }
                        } else if (Intrinsics.areEqual("BARCODE", upperChkInType)) {
                            String chkedInType3 = chkInInfo.getChkedInType();
                            if (chkedInType3 != null && chkedInType3.length() != 0) {
                                qrCodeHolder.binding.viewUsed.setVisibility(View.VISIBLE);
                                ((TextView) qrCodeHolder.binding.tvUsedDate1).setText(CheckInDateText.formatDate(chkInInfo.getChkInDate()));
                                ((TextView) qrCodeHolder.binding.tvUsedDate2).setText(CheckInDateText.formatTime(chkInInfo.getChkInDate()));
                            } else {
                                ((ImageView) qrCodeHolder.binding.ivQrcode).setVisibility(View.GONE);
                                ((ImageView) qrCodeHolder.binding.ivBarcode).setVisibility(View.VISIBLE);
                                String data3 = chkInInfo.getData();
                                ImageView imageView = (ImageView) qrCodeHolder.binding.ivBarcode;
                                // Falls back to the raw pixel sizes if the dp conversion fails
                                int width = 220;
                                try {
                                    // The cast truncates: 220dp at density 2.625 is 577.5, which
                                    // becomes 577px.
                                    width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220.0f, GlobalApplication.instance.getResources().getDisplayMetrics());
                                } catch (Exception e) {
                                }
                                // Same fallback and truncation as the width: 104dp at density
                                // 2.625 is exactly 273px.
                                int height = 104;
                                try {
                                    height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 104.0f, GlobalApplication.instance.getResources().getDisplayMetrics());
                                } catch (Exception e) {
                                }
                                try {
                                    // A failure to draw the barcode is dropped, as for the QR
                                    // code.
                                    imageView.setImageBitmap(BarcodeBitmaps.createBarcode(width, height, data3));
                                } catch (Exception e2) {
                                    e2.getMessage();
                                }
                            }
                        } else {
                            // Any other type shows a toast ending with the uppercased type in
                            // parentheses; for example, type "pin" shows "(PIN)".
                            String chkInType2 = chkInInfo.getChkInType();
                            String upperType = chkInType2 != null ? chkInType2.toUpperCase(Locale.ROOT) : null;
                            String message = "정의되지 않은 검표 타입입니다. (" + upperType + ")";
                            // The toast layout is inflated from the application with no parent.
                            // Its root must be a CardView.
                            View viewInflate = LayoutInflater.from(GlobalApplication.instance).inflate(R.layout.layout_melon_toast, null, false);
                            TextView tvSample = ViewFinder.findChildViewById(viewInflate, R.id.tvSample);
                            if (tvSample != null) {
                                CardView cardView = (CardView) viewInflate;
                                tvSample.setText(message);
                                ToastSupport.show(new Toast(GlobalApplication.instance), Toast.LENGTH_SHORT, cardView);
                            } else {
                                // Without tvSample no toast is shown, and Failures.raise is called
                                // instead.
                                Failures.raise("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.tvSample)));
                            }
                        }
                    } else {
                        // Same toast layout as the unknown-type case, with a fixed message about
                        // missing check-in data.
                        View viewInflate2 = LayoutInflater.from(GlobalApplication.instance).inflate(R.layout.layout_melon_toast, null, false);
                        TextView tvSample = ViewFinder.findChildViewById(viewInflate2, R.id.tvSample);
                        if (tvSample != null) {
                            CardView cardView3 = (CardView) viewInflate2;
                            tvSample.setText("검표 데이터가 없습니다.");
                            ToastSupport.show(new Toast(GlobalApplication.instance), Toast.LENGTH_SHORT, cardView3);
                        } else {
                            Failures.raise("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(R.id.tvSample)));
                        }
                    }
                }
                break;

            default:
                // position indexes the String array directly.
                MiddleDotHolder middleDotHolder = (MiddleDotHolder) holder;
                ((TextView) middleDotHolder.binding.textView).setText(((String[]) this.data)[position]);
                break;

        }
    }

    @Override
    public final int getItemCount() {
        // Casts data the same way onBindViewHolder does, so the count and the positions refer to
        // the same collection.
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.data).size();
            case 1:
                return ((ArrayList) this.data).size();
            default:
                return ((String[]) this.data).length;
        }
    }
}
