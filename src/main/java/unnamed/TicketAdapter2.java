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

/**
 * One adapter for three row kinds, picked by viewType. Types 0 and 1 read an ArrayList of Tickets
 * from data; any other type reads a String array. data must match viewType, or the casts in
 * binding and counting throw ClassCastException.
 */
public final class TicketAdapter2 extends RecyclerView.Adapter<ViewHolder> {

    public final int viewType;

    public Object data;

    /**
     * data stays null here and must be assigned before the list is counted or bound, or the casts
     * dereference null.
     */
    public TicketAdapter2(int i) {
        viewType = i;
    }

    /**
     * Always the String-array layout, with items as data.
     */
    public TicketAdapter2(MobileTicketGiftSendActivity mobileTicketGiftSendActivity, String[] items) {
        this.viewType = 2;
        this.data = items;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returned only if Failures.raise returns instead of throwing.
        ViewHolder viewHolder = null;
        // Switches on the field, not the viewType parameter, so every row of one adapter uses the
        // same layout.
        switch (this.viewType) {
            case 0: {
                View viewInflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_viewer_ticket, parent, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate2;
                // missingId is advanced before each lookup so the failure message names the first
                // child not found.
                int missingId = R.id.tv_info;
                TextView textView3 = ViewFinder.findChildViewById(viewInflate2, R.id.tv_info);
                if (textView3 != null) {
                    missingId = R.id.tv_location;
                    TextView textView4 = ViewFinder.findChildViewById(viewInflate2, R.id.tv_location);
                    if (textView4 != null) {
                        GiftViewerTicketBinding preferences = new GiftViewerTicketBinding(constraintLayout, textView3, textView4, 26);
                        return new TicketHolder(preferences);
                    }
                }
                Failures.raise("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            case 1: {
                View viewInflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_check, parent, false);
                int missingId = R.id.auth;
                // auth, dcInfo, rsrvDisplayNo and tv_used are only checked for presence; the
                // binding keeps none of them.
                if (ViewFinder.findChildViewById(viewInflate3, R.id.auth) != null) {
                    missingId = R.id.dcInfo;
                    if (ViewFinder.findChildViewById(viewInflate3, R.id.dcInfo) != null) {
                        missingId = R.id.iv_barcode;
                        ImageView imageView = ViewFinder.findChildViewById(viewInflate3, R.id.iv_barcode);
                        if (imageView != null) {
                            missingId = R.id.iv_qrcode;
                            ImageView imageView2 = ViewFinder.findChildViewById(viewInflate3, R.id.iv_qrcode);
                            if (imageView2 != null) {
                                missingId = R.id.rsrvDisplayNo;
                                if (ViewFinder.findChildViewById(viewInflate3, R.id.rsrvDisplayNo) != null) {
                                    missingId = R.id.tv_copy_depend;
                                    TextView textView5 = ViewFinder.findChildViewById(viewInflate3, R.id.tv_copy_depend);
                                    if (textView5 != null) {
                                        missingId = R.id.tv_dcInfoName;
                                        TextView textView6 = ViewFinder.findChildViewById(viewInflate3, R.id.tv_dcInfoName);
                                        if (textView6 != null) {
                                            missingId = R.id.tv_dcInfoPrice;
                                            TextView textView7 = ViewFinder.findChildViewById(viewInflate3, R.id.tv_dcInfoPrice);
                                            if (textView7 != null) {
                                                missingId = R.id.tv_gradeNm;
                                                TextView textView8 = ViewFinder.findChildViewById(viewInflate3, R.id.tv_gradeNm);
                                                if (textView8 != null) {
                                                    missingId = R.id.tv_rsrvDisplayNo;
                                                    TextView textView9 = ViewFinder.findChildViewById(viewInflate3, R.id.tv_rsrvDisplayNo);
                                                    if (textView9 != null) {
                                                        missingId = R.id.tv_rsrvMName;
                                                        TextView textView10 = ViewFinder.findChildViewById(viewInflate3, R.id.tv_rsrvMName);
                                                        if (textView10 != null) {
                                                            missingId = R.id.tv_seatInfo;
                                                            TextView textView11 = ViewFinder.findChildViewById(viewInflate3, R.id.tv_seatInfo);
                                                            if (textView11 != null) {
                                                                missingId = R.id.tv_used;
                                                                if (ViewFinder.findChildViewById(viewInflate3, R.id.tv_used) != null) {
                                                                    missingId = R.id.tv_used_date_1;
                                                                    TextView textView12 = ViewFinder.findChildViewById(viewInflate3, R.id.tv_used_date_1);
                                                                    if (textView12 != null) {
                                                                        missingId = R.id.tv_used_date_2;
                                                                        TextView textView13 = ViewFinder.findChildViewById(viewInflate3, R.id.tv_used_date_2);
                                                                        if (textView13 != null) {
                                                                            missingId = R.id.view_used;
                                                                            RelativeLayout relativeLayout = ViewFinder.findChildViewById(viewInflate3, R.id.view_used);
                                                                            if (relativeLayout != null) {
                                                                                TicketCheckBinding ticketCheckBinding = new TicketCheckBinding((ConstraintLayout) viewInflate3, imageView, imageView2, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, relativeLayout);
                                                                                return new QrCodeHolder(ticketCheckBinding);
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
                Failures.raise("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            default: {
                View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_middle_dot_text, parent, false);
                int missingId = R.id.tv_contents;
                TextView textView = ViewFinder.findChildViewById(viewInflate, R.id.tv_contents);
                if (textView != null) {
                    missingId = R.id.tv_dot;
                    // tv_dot is only checked for presence; the binding keeps just the contents
                    // view.
                    if (ViewFinder.findChildViewById(viewInflate, R.id.tv_dot) != null) {
                        MiddleDotBinding middleDotBinding = new MiddleDotBinding(18, (LinearLayout) viewInflate, textView);
                        return new MiddleDotHolder(middleDotBinding);
                    }
                }
                Failures.raise("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
                return viewHolder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                TicketHolder ticketHolder = (TicketHolder) holder;
                // position must be below data's size.
                Tickets tickets = (Tickets) ((ArrayList) this.data).get(position);
                tickets.getClass();
                // getSeatInfo must be non-null here or equals throws. A seat equal to this literal
                // shows the grade name instead of the seat. A null DcInfo gives a null name, as in
                // type 1.
                if (tickets.getSeatInfo().equals("비지정")) {
                    TextView textView = (TextView) ticketHolder.binding.secondView;
                    textView.setText(tickets.getGradeName());
                    TextView textView2 = (TextView) ticketHolder.binding.firstView;
                    textView2.setText(tickets.getDcInfo() != null ? tickets.getDcInfo().getName() : null);
                    break;
                } else {
                    TextView textView3 = (TextView) ticketHolder.binding.secondView;
                    textView3.setText(tickets.getSeatInfo());
                    TextView textView4 = (TextView) ticketHolder.binding.firstView;
                    textView4.setText(tickets.getDcInfo() != null ? tickets.getDcInfo().getName() : null);
                }
                break;

            case 1:
                QrCodeHolder qrCodeHolder = (QrCodeHolder) holder;
                Tickets tickets2 = (Tickets) ((ArrayList) this.data).get(position);
                // Stays empty when there is no price or it has no digits, so a recycled row's old
                // price is cleared.
                String priceText = "";

                tickets2.getClass();
                ((TextView) qrCodeHolder.binding.tvCopyDepend).setSelected(true);
                TextView textView5 = (TextView) qrCodeHolder.binding.tvGradeNm;
                textView5.setText(tickets2.getGradeName());

                TextView textView6 = (TextView) qrCodeHolder.binding.tvSeatInfo;
                textView6.setText(tickets2.getSeatInfo());

                TextView textView7 = (TextView) qrCodeHolder.binding.tvDcInfoName;
                DcInfo dcInfo = tickets2.getDcInfo();
                // A null DcInfo gives a null name, which clears the text.
                String name = dcInfo != null ? dcInfo.getName() : null;
                textView7.setText(name);

                TextView textView8 = (TextView) qrCodeHolder.binding.tvDcInfoPrice;
                DcInfo dcInfo2 = tickets2.getDcInfo();
                String result = dcInfo2 != null ? dcInfo2.getPrice() : null;
                if (result != null && Pattern.compile("\\d").matcher(result).find()) {
                    // Keep only the digits, then group them by thousands
                    Pattern patternCompile = Pattern.compile("[^\\d]");
                    patternCompile.getClass();
                    String strReplaceAll = patternCompile.matcher(result).replaceAll("");
                    strReplaceAll.getClass();
                    // Example: "012,500" is stripped to "012500", parses to 12500, and is grouped
                    // to "12,500" before the suffix is added. A sign is stripped too, so the
                    // result is never negative. A value above Long.MAX_VALUE fails to parse and
                    // throws NumberFormatException.
                    String strValueOf = String.valueOf(Long.parseLong(strReplaceAll));
                    // Matches each inner position followed by a whole number of three-digit groups
                    // up to the end.
                    Pattern patternCompile2 = Pattern.compile("\\B(?=(\\d{3})+(?!\\d))");
                    patternCompile2.getClass();
                    strValueOf.getClass();
                    String strReplaceAll2 = patternCompile2.matcher(strValueOf).replaceAll(",");
                    strReplaceAll2.getClass();
                    priceText = strReplaceAll2.concat("원");
                }
                textView8.setText(priceText);

                TextView textView9 = (TextView) qrCodeHolder.binding.tvRsrvDisplayNo;
                String rsrvDisplayNo = tickets2.getRsrvDisplayNo();
                textView9.setText(rsrvDisplayNo);

                TextView textView10 = (TextView) qrCodeHolder.binding.tvRsrvMName;
                String rsrvMName = tickets2.getRsrvMname();
                textView10.setText(rsrvMName);

                // A recycled row's used overlay is hidden until this ticket shows it.
                qrCodeHolder.binding.viewUsed.setVisibility(8);
                ChkInInfo chkInInfo = tickets2.getChkInInfo();
                // A null ChkInInfo shows no code and no toast.
                if (chkInInfo != null) {
                    String data = chkInInfo.getData();
                    // Null or empty data shows a toast instead of a code.
                    if (data != null && data.length() != 0) {
                        String chkInType = chkInInfo.getChkInType();
                        // String.valueOf turns a null type into the text "null", so the checks
                        // below never see null and a missing type reaches the unknown-type branch.
                        String strValueOf2 = String.valueOf(chkInType != null ? chkInType.toUpperCase(Locale.ROOT) : null);
                        boolean isQr = Intrinsics.areEqual("QR", strValueOf2);
                        if (isQr || strValueOf2.equals("DQR")) {
                            String chkedInType2 = chkInInfo.getChkedInType();
                            // A null or empty chkedInType shows the QR code. Any other value shows
                            // viewUsed with the check-in date and time instead.
                            if (chkedInType2 == null || chkedInType2.length() == 0) {
                                ((ImageView) qrCodeHolder.binding.ivBarcode).setVisibility(8);
                                ((ImageView) qrCodeHolder.binding.ivQrcode).setVisibility(0);
                                // Encoding errors are swallowed; the QR view stays visible with
                                // whatever bitmap it already held.
                                try {
                                    ((ImageView) qrCodeHolder.binding.ivQrcode).setImageBitmap(QrCodeHolder.createQrBitmap(chkInInfo.getData()));
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            } else {
                                qrCodeHolder.binding.viewUsed.setVisibility(0);
                                ((TextView) qrCodeHolder.binding.tvUsedDate1).setText(ScopeProvider.formatDate(chkInInfo.getChkInDate()));
                                ((TextView) qrCodeHolder.binding.tvUsedDate2).setText(ScopeProvider.formatTime(chkInInfo.getChkInDate()));
                            }
                        } else if (Intrinsics.areEqual("BARCODE", strValueOf2)) {
                            String chkedInType3 = chkInInfo.getChkedInType();
                            // The reverse of the QR test: a non-empty chkedInType shows viewUsed,
                            // and an empty one shows the barcode.
                            if (chkedInType3 != null && chkedInType3.length() != 0) {
                                qrCodeHolder.binding.viewUsed.setVisibility(0);
                                ((TextView) qrCodeHolder.binding.tvUsedDate1).setText(ScopeProvider.formatDate(chkInInfo.getChkInDate()));
                                ((TextView) qrCodeHolder.binding.tvUsedDate2).setText(ScopeProvider.formatTime(chkInInfo.getChkInDate()));
                            } else {
                                ((ImageView) qrCodeHolder.binding.ivQrcode).setVisibility(8);
                                ((ImageView) qrCodeHolder.binding.ivBarcode).setVisibility(0);
                                String data3 = chkInInfo.getData();
                                ImageView imageView = (ImageView) qrCodeHolder.binding.ivBarcode;
                                // Falls back to the raw pixel sizes if the dp conversion fails
                                int width = 220;
                                try {
                                    // Unit 1 is dp. The cast truncates: 220dp at density 2.625 is
                                    // 577.5, which becomes 577px.
                                    width = (int) TypedValue.applyDimension(1, 220.0f, GlobalApplication.instance.getResources().getDisplayMetrics());
                                } catch (Exception e) {
                                }
                                int height = 104;
                                try {
                                    height = (int) TypedValue.applyDimension(1, 104.0f, GlobalApplication.instance.getResources().getDisplayMetrics());
                                } catch (Exception e) {
                                }
                                try {
                                    // Encoding errors are swallowed and the barcode view keeps its
                                    // previous bitmap.
                                    imageView.setImageBitmap(ColorUtils.createBarcode(width, height, data3));
                                } catch (Exception e2) {
                                    e2.getMessage();
                                }
                            }
                        } else {
                            // Reached for any type other than QR, DQR or BARCODE, including a
                            // missing one.
                            String chkInType2 = chkInInfo.getChkInType();
                            String upperType = chkInType2 != null ? chkInType2.toUpperCase(Locale.ROOT) : null;
                            String message = IntUtils.concat("정의되지 않은 검표 타입입니다. (", upperType, ")");
                            View viewInflate = LayoutInflater.from(GlobalApplication.instance).inflate(R.layout.layout_melon_toast, (ViewGroup) null, false);
                            TextView textView11 = ViewFinder.findChildViewById(viewInflate, R.id.tvSample);
                            if (textView11 != null) {
                                // The toast layout's root must be a CardView or this cast throws.
                                CardView cardView = (CardView) viewInflate;
                                textView11.setText(message);
                                Toast toast = new Toast(GlobalApplication.instance);
                                ToastSupport.show(toast, Toast.LENGTH_SHORT, cardView);
                            } else {
                                Failures.raise("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.tvSample)));
                            }
                        }
                    } else {
                        View viewInflate2 = LayoutInflater.from(GlobalApplication.instance).inflate(R.layout.layout_melon_toast, (ViewGroup) null, false);
                        TextView textView12 = ViewFinder.findChildViewById(viewInflate2, R.id.tvSample);
                        if (textView12 != null) {
                            CardView cardView3 = (CardView) viewInflate2;
                            textView12.setText("검표 데이터가 없습니다.");
                            Toast toast2 = new Toast(GlobalApplication.instance);
                            ToastSupport.show(toast2, Toast.LENGTH_SHORT, cardView3);
                        } else {
                            Failures.raise("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(R.id.tvSample)));
                        }
                    }
                }
                break;

            default:
                MiddleDotHolder middleDotHolder = (MiddleDotHolder) holder;
                // data must be non-null; a null element throws NullPointerException at getClass.
                String item = ((String[]) this.data)[position];
                item.getClass();
                ((TextView) middleDotHolder.binding.textView).setText(item);
                break;

        }
    }

    @Override
    public final int getItemCount() {
        // Must read data the same way as binding does. A null data throws NullPointerException.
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
