/*
 * Handles data callbacks for a ticket detail fragment, with mode choosing one of four handlers,
 * each of which ends by returning Unit.INSTANCE. Modes 0 and 1 bind performance metadata: name,
 * product code, place, theme colors and the gift mode of both adapters. Mode 1 takes it from a
 * successful API result while online, and mode 0 from the DTO itself. The default mode applies a
 * sync API result while online, and mode 2 applies a sync DTO only while offline. Both sync paths
 * refill the two ticket adapters from fragment.syncResult and may show the parking button when a
 * lots discount window contains the current time.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.CommonDto;
import com.brametro.melonticket.mobileticket.data.res.LotsDcInfo;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto;
import com.brametro.melonticket.mobileticket.data.res.Tickets;
import com.brametro.melonticket.mobileticket.data.res.ValidPeriod;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TicketInfoBinder implements Function1 {
    /**
     * Picks the handler in invoke: 0 binds a metadata DTO, 1 a metadata API result, 2 an offline
     * sync DTO, and any other value a sync API result.
     */
    public final int mode;
    /**
     * The fragment is the only state the handlers share; each reads and writes its fields,
     * adapters and view binding.
     */
    public final MobileTicketDetailFragment fragment;

    public TicketInfoBinder(final MobileTicketDetailFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object value) {
        // The default branch is written first but handles every mode other than 0, 1 and 2.
        switch (this.mode) {
            default:
                final ApiResult result = (ApiResult) value;
                // While offline this mode does nothing, not even logging; mode 2 is the handler
                // that acts only offline.
                if (NetworkState.isAvailable()) {
                    if (result instanceof ApiSuccess) {
                        // The body is cast to CommonDto, and its data later to
                        // MobileTicketSyncResDto; any other type throws ClassCastException.
                        final CommonDto response = (CommonDto) ((ApiSuccess) result).body;
                        // A response whose status code equals "9500" is ignored: nothing is
                        // stored, refreshed or logged.
                        if (!Intrinsics.areEqual(response.getStatusCode(), "9500")) {
                            final MobileTicketSyncResDto syncResult = (MobileTicketSyncResDto) response.getData();
                            // This runs before the empty-list check, so even an empty result
                            // replaces fragment.syncResult, and every later step reads the value
                            // back from the fragment.
                            fragment.syncResult = syncResult;
                            List<Tickets> syncTickets;
                            // An empty ticket list leaves the current views untouched
                            if (syncResult == null || (syncTickets = syncResult.getTickets()) == null || syncTickets.size() != 0) {
                                // A null syncResult or a null ticket list also reaches this point;
                                // both adapters must already be initialized, or an
                                // UninitializedPropertyAccessException naming the adapter is
                                // thrown even though nothing would be refreshed.
                                if (fragment.viewTypeAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewTypeAdapter");
                                    throw null;
                                }
                                final TicketAdapter viewTypeAdapter = fragment.viewTypeAdapter;
                                if (viewTypeAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewTypeAdapter");
                                    throw null;
                                }
                                final MobileTicketSyncResDto syncResult4 = fragment.syncResult;
                                List<Tickets> tickets;
                                if (syncResult4 != null) {
                                    tickets = syncResult4.getTickets();
                                } else {
                                    tickets = null;
                                }
                                // The adapter's own list is emptied and refilled in place, then
                                // notifyDataSetChanged redraws all rows; the adapter keeps the
                                // same ArrayList instance.
                                final ArrayList tickets2 = viewTypeAdapter.tickets;
                                // A null ticket list skips the refresh, so the old rows stay and
                                // no change is announced.
                                if (tickets != null) {
                                    tickets2.clear();
                                    tickets2.addAll(tickets);
                                    viewTypeAdapter.notifyDataSetChanged();
                                }
                                // The list-style adapter is refilled from the same ticket list in
                                // the same way, so both views show identical tickets.
                                final TicketListAdapter listTypeAdapter = fragment.listTypeAdapter;
                                if (listTypeAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("listTypeAdapter");
                                    throw null;
                                }
                                final MobileTicketSyncResDto syncResult5 = fragment.syncResult;
                                List<Tickets> list;
                                if (syncResult5 != null) {
                                    list = syncResult5.getTickets();
                                } else {
                                    list = null;
                                }
                                final ArrayList tickets3 = listTypeAdapter.tickets;
                                if (list != null) {
                                    tickets3.clear();
                                    tickets3.addAll(list);
                                    listTypeAdapter.notifyDataSetChanged();
                                }
                                // Whether any ticket carries lots discount info matters, and the
                                // first collected entry's window when the first ticket has none.
                                final ArrayList<Object> list2 = new ArrayList<Object>();
                                final MobileTicketSyncResDto syncResult6 = fragment.syncResult;
                                Collection tickets4;
                                if (syncResult6 != null) {
                                    tickets4 = syncResult6.getTickets();
                                } else {
                                    tickets4 = null;
                                }
                                // Only a null list can fail this test here, since an empty one
                                // never gets past the check above.
                                if (tickets4 != null && !tickets4.isEmpty()) {
                                    final MobileTicketSyncResDto syncResult7 = fragment.syncResult;
                                    List<Tickets> tickets5;
                                    if (syncResult7 != null) {
                                        tickets5 = syncResult7.getTickets();
                                    } else {
                                        tickets5 = null;
                                    }
                                    final Iterator iterator = tickets5.iterator();
                                    while (iterator.hasNext()) {
                                        final Tickets tickets6 = (Tickets) iterator.next();
                                        // Tickets without lots discount info are skipped, so list2
                                        // holds one entry for each ticket that has it, in ticket
                                        // order.
                                        if (tickets6.getLotsDcInfo() != null) {
                                            list2.add(tickets6.getLotsDcInfo());
                                        }
                                    }
                                }
                                // The validity window comes from the first ticket, or else from
                                // the first ticket that carries discount info.
                                parkingButton: {
                                    // An empty list2 means no ticket has discount info, and the
                                    // button keeps its current visibility.
                                    if (list2.size() != 0) {
                                        final MobileTicketSyncResDto syncResult8 = fragment.syncResult;
                                        ValidPeriod validPeriod = null;
                                        if (syncResult8 != null) {
                                            final List<Tickets> tickets7 = syncResult8.getTickets();
                                            if (tickets7 != null) {
                                                // get(0) is safe here, because list2 has entries
                                                // only when the ticket list is non-empty.
                                                final Tickets tickets8 = tickets7.get(0);
                                                if (tickets8 != null) {
                                                    final LotsDcInfo lotsDcInfo = tickets8.getLotsDcInfo();
                                                    if (lotsDcInfo != null) {
                                                        validPeriod = lotsDcInfo.getValidPeriod();
                                                    }
                                                }
                                            }
                                        }
                                        // Without a valid period there either, the try below counts
                                        // it as outside the window.
                                        if (validPeriod == null) validPeriod = ((LotsDcInfo) list2.get(0)).getValidPeriod();
                                        // Start and end must match this pattern in full; a
                                        // fraction of a second, a zone or an offset after the
                                        // seconds makes parse throw.
                                        final DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
                                        // now is the device's local time with no zone, compared
                                        // directly with the zoneless start and end.
                                        final LocalDateTime now = LocalDateTime.now();
                                        try {
                                            final LocalDateTime parse = LocalDateTime.parse(validPeriod.getStartDate(), ofPattern);
                                            final LocalDateTime parse2 = LocalDateTime.parse(validPeriod.getEndDate(), ofPattern);
                                            // Both bounds are exclusive, so a now equal to the
                                            // start or the end counts as outside. For a window
                                            // from hour 9 to hour 18, now at hour 12 shows the
                                            // button, but now at exactly hour 18 does not.
                                            if (!now.isBefore(parse2) || !now.isAfter(parse)) {
                                                break parkingButton;
                                            }
                                        }
                                        catch (Exception e) {
                                            e.printStackTrace();
                                            break parkingButton;
                                        }
                                        // This is the only change to the parking button in this
                                        // handler; nothing here hides it once the window has
                                        // passed.
                                        fragment.binding.btnParking.setVisibility(View.VISIBLE);
                                    }
                                }
                                final GlobalApplication instance = GlobalApplication.instance;
                                final MobileTicketSyncResDto mobileTicketSyncResDto = (MobileTicketSyncResDto) response.getData();
                                // The member key is read again from the response data, the same
                                // object as syncResult, and stored under a fixed key; null data
                                // stores the text "null".
                                NetworkState.storeValue(instance, "717978426d7149626c", String.valueOf((mobileTicketSyncResDto != null) ? Long.valueOf(mobileTicketSyncResDto.getMemberKey()) : null));
                            }
                        }
                    }
                    else if (result instanceof ErrorResult) {
                        // An ErrorResult logs its message; any other non-success result falls to
                        // the next branch and logs its string form.
                        Logger.getInstance().error("Sync API Error : ".concat(((ErrorResult) result).message));
                    }
                    else {
                        Logger.getInstance().error("Sync API Error : " + result);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Mode 1 acts only online and only on success, and a failed result is dropped
                // without logging, unlike the sync path.
                final ApiResult result2 = (ApiResult) value;
                if (NetworkState.isAvailable() && result2 instanceof ApiSuccess) {
                    // There is no status code check here; the data is cast straight to
                    // MobileTicketMetaResDto and may be null, which every read below allows for.
                    final MobileTicketMetaResDto mobileTicketMetaResDto = (MobileTicketMetaResDto) ((CommonDto) ((ApiSuccess) result2).body).getData();
                    String perfName;
                    // A missing DTO or name stores an empty productName, while the title view
                    // below receives the raw name, which may be null.
                    if (mobileTicketMetaResDto == null || (perfName = mobileTicketMetaResDto.getPerfName()) == null) {
                        perfName = "";
                    }
                    fragment.productName = perfName;
                    String s = null;
                    metaBinding: {
                        Long prodId;
                        if (mobileTicketMetaResDto != null) {
                            prodId = mobileTicketMetaResDto.getProdId();
                        }
                        else {
                            prodId = null;
                        }
                        // productCode is the product id as decimal text, so 12345 becomes "12345";
                        // it is empty when the DTO or the id is missing.
                        if (prodId != null) {
                            final String string = prodId.toString();
                            if (string != null) {
                                s = string;
                                break metaBinding;
                            }
                        }
                        s = "";
                    }
                    fragment.productCode = s;
                    final MobileTicketDetailBinding binding = fragment.binding;
                    String perfName2;
                    if (mobileTicketMetaResDto != null) {
                        perfName2 = mobileTicketMetaResDto.getPerfName();
                    }
                    else {
                        perfName2 = null;
                    }
                    binding.tvPerfNm.setText(perfName2);
                    final MobileTicketDetailBinding binding2 = fragment.binding;
                    String placeName;
                    if (mobileTicketMetaResDto != null) {
                        placeName = mobileTicketMetaResDto.getPlaceName();
                    }
                    else {
                        placeName = null;
                    }
                    binding2.tvLocation.setText(placeName);
                    // themeColor is saved on the fragment even when null or empty, replacing any
                    // earlier value.
                    String themeColor;
                    if (mobileTicketMetaResDto != null) {
                        themeColor = mobileTicketMetaResDto.getThemeColor();
                    }
                    else {
                        themeColor = null;
                    }
                    fragment.themeColor = themeColor;
                    // Null and empty both count as no theme.
                    if (themeColor != null && themeColor.length() != 0) {
                        final GradientDrawable background = new GradientDrawable();
                        // The middle view fades from top to bottom, from color 0, which is fully
                        // transparent, to the theme color.
                        background.setColors(new int[] { 0, Color.parseColor(fragment.themeColor) });
                        background.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                        background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                        fragment.binding.viewMiddleGradient.setBackground(background);
                        // Color.parseColor throws IllegalArgumentException for text it cannot
                        // read, and nothing here catches it, so the first failing call stops the
                        // rest of the binding.
                        fragment.binding.viewBottomSolid.setBackgroundColor(Color.parseColor(fragment.themeColor));
                        // The root background becomes the transparent color resource, resolved
                        // through the application instance.
                        fragment.binding.root.setBackgroundColor(ContextCompat.getColor(GlobalApplication.instance, R.color.transparent));
                    }
                    else {
                        // Without a theme color the accent views are set GONE. Nothing in this
                        // class sets them visible again.
                        fragment.binding.viewGradient.setVisibility(View.GONE);
                        fragment.binding.viewBottomSolid.setVisibility(View.GONE);
                        fragment.binding.viewMiddleGradient.setVisibility(View.GONE);
                        fragment.binding.ivNoImage.setVisibility(View.VISIBLE);
                        fragment.binding.root.setBackgroundColor(ContextCompat.getColor(GlobalApplication.instance, R.color.background_no_color));
                    }
                    // giftMode is set only when both adapters exist; if the list adapter is
                    // missing, the view adapter has already been changed before the exception is
                    // thrown.
                    final TicketAdapter viewTypeAdapter2 = fragment.viewTypeAdapter;
                    if (viewTypeAdapter2 != null) {
                        Boolean transferable;
                        if (mobileTicketMetaResDto != null) {
                            transferable = mobileTicketMetaResDto.getTransferable();
                        }
                        else {
                            transferable = null;
                        }
                        // A null transferable counts as false, so only an explicit true turns gift
                        // mode on.
                        viewTypeAdapter2.giftMode = transferable != null && transferable;
                        final TicketListAdapter listTypeAdapter2 = fragment.listTypeAdapter;
                        if (listTypeAdapter2 != null) {
                            Boolean transferable2;
                            if (mobileTicketMetaResDto != null) {
                                transferable2 = mobileTicketMetaResDto.getTransferable();
                            }
                            else {
                                transferable2 = null;
                            }
                            listTypeAdapter2.giftMode = transferable2 != null && transferable2;
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("listTypeAdapter");
                            throw null;
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewTypeAdapter");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            // Mode 0 runs the same binding from a metadata DTO passed in directly, with no network
            // or result check, so it also runs offline.
            case 0:
                final MobileTicketMetaResDto mobileTicketMetaResDto2 = (MobileTicketMetaResDto) value;
                String perfName3;
                if (mobileTicketMetaResDto2 == null || (perfName3 = mobileTicketMetaResDto2.getPerfName()) == null) {
                    perfName3 = "";
                }
                fragment.productName = perfName3;
                String s2 = null;
                productCode: {
                    Long prodId2;
                    if (mobileTicketMetaResDto2 != null) {
                        prodId2 = mobileTicketMetaResDto2.getProdId();
                    }
                    else {
                        prodId2 = null;
                    }
                    if (prodId2 != null) {
                        final String string2 = prodId2.toString();
                        if (string2 != null) {
                            s2 = string2;
                            break productCode;
                        }
                    }
                    s2 = "";
                }
                fragment.productCode = s2;
                final MobileTicketDetailBinding binding3 = fragment.binding;
                String perfName4;
                if (mobileTicketMetaResDto2 != null) {
                    perfName4 = mobileTicketMetaResDto2.getPerfName();
                }
                else {
                    perfName4 = null;
                }
                binding3.tvPerfNm.setText(perfName4);
                final MobileTicketDetailBinding binding4 = fragment.binding;
                String placeName2;
                if (mobileTicketMetaResDto2 != null) {
                    placeName2 = mobileTicketMetaResDto2.getPlaceName();
                }
                else {
                    placeName2 = null;
                }
                binding4.tvLocation.setText(placeName2);
                String themeColor2;
                if (mobileTicketMetaResDto2 != null) {
                    themeColor2 = mobileTicketMetaResDto2.getThemeColor();
                }
                else {
                    themeColor2 = null;
                }
                fragment.themeColor = themeColor2;
                if (themeColor2 != null && themeColor2.length() != 0) {
                    final GradientDrawable background2 = new GradientDrawable();
                    background2.setColors(new int[] { 0, Color.parseColor(fragment.themeColor) });
                    background2.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                    background2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    fragment.binding.viewMiddleGradient.setBackground(background2);
                    // Unlike mode 1, this branch leaves the root background unchanged when a theme
                    // is present.
                    fragment.binding.viewBottomSolid.setBackgroundColor(Color.parseColor(fragment.themeColor));
                }
                else {
                    fragment.binding.viewGradient.setVisibility(View.GONE);
                    fragment.binding.viewBottomSolid.setVisibility(View.GONE);
                    fragment.binding.viewMiddleGradient.setVisibility(View.GONE);
                    fragment.binding.ivNoImage.setVisibility(View.VISIBLE);
                    // The color is resolved through requireActivity here, which throws
                    // IllegalStateException if the fragment is not attached to an activity.
                    fragment.binding.root.setBackgroundColor(ContextCompat.getColor(fragment.requireActivity(), R.color.background_no_color));
                }
                final TicketAdapter viewTypeAdapter3 = fragment.viewTypeAdapter;
                if (viewTypeAdapter3 != null) {
                    Boolean transferable3;
                    if (mobileTicketMetaResDto2 != null) {
                        transferable3 = mobileTicketMetaResDto2.getTransferable();
                    }
                    else {
                        transferable3 = null;
                    }
                    // Same gift mode rule as mode 1: both adapters must be initialized, and a null
                    // transferable means false.
                    viewTypeAdapter3.giftMode = transferable3 != null && transferable3;
                    final TicketListAdapter listTypeAdapter3 = fragment.listTypeAdapter;
                    if (listTypeAdapter3 != null) {
                        Boolean transferable4;
                        if (mobileTicketMetaResDto2 != null) {
                            transferable4 = mobileTicketMetaResDto2.getTransferable();
                        }
                        else {
                            transferable4 = null;
                        }
                        listTypeAdapter3.giftMode = transferable4 != null && transferable4;
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("listTypeAdapter");
                        throw null;
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewTypeAdapter");
                    throw null;
                }
                return Unit.INSTANCE;
            // Mode 2 applies a sync DTO only when the network is unavailable; while online it
            // returns without touching anything.
            case 2:
                final MobileTicketSyncResDto mobileTicketSyncResDto2 = (MobileTicketSyncResDto) value;
                Label_1604: {
                    if (!NetworkState.isAvailable()) {
                        // This is stored first; the list adapter and discount steps read
                        // fragment.syncResult, which is this same DTO.
                        fragment.syncResult = mobileTicketSyncResDto2;
                        final TicketAdapter viewTypeAdapter4 = fragment.viewTypeAdapter;
                        if (viewTypeAdapter4 != null) {
                            List<Tickets> tickets9;
                            if (mobileTicketSyncResDto2 != null) {
                                tickets9 = mobileTicketSyncResDto2.getTickets();
                            }
                            else {
                                tickets9 = null;
                            }
                            final ArrayList tickets10 = viewTypeAdapter4.tickets;
                            // Unlike the default mode, an empty ticket list is not skipped here
                            // and clears both adapters; only a null list keeps the old rows.
                            if (tickets9 != null) {
                                tickets10.clear();
                                tickets10.addAll(tickets9);
                                viewTypeAdapter4.notifyDataSetChanged();
                            }
                            final TicketListAdapter listTypeAdapter4 = fragment.listTypeAdapter;
                            if (listTypeAdapter4 != null) {
                                final MobileTicketSyncResDto syncResult9 = fragment.syncResult;
                                List<Tickets> tickets11;
                                if (syncResult9 != null) {
                                    tickets11 = syncResult9.getTickets();
                                }
                                else {
                                    tickets11 = null;
                                }
                                final ArrayList tickets12 = listTypeAdapter4.tickets;
                                if (tickets11 != null) {
                                    tickets12.clear();
                                    tickets12.addAll(tickets11);
                                    listTypeAdapter4.notifyDataSetChanged();
                                }
                                // Discount info is gathered and checked as in the default mode,
                                // but no member key is stored afterwards.
                                final ArrayList<Object> list3 = new ArrayList<Object>();
                                final MobileTicketSyncResDto syncResult10 = fragment.syncResult;
                                Collection tickets13;
                                if (syncResult10 != null) {
                                    tickets13 = syncResult10.getTickets();
                                }
                                else {
                                    tickets13 = null;
                                }
                                if (tickets13 != null && !tickets13.isEmpty()) {
                                    final MobileTicketSyncResDto syncResult11 = fragment.syncResult;
                                    List<Tickets> tickets14;
                                    if (syncResult11 != null) {
                                        tickets14 = syncResult11.getTickets();
                                    }
                                    else {
                                        tickets14 = null;
                                    }
                                    final Iterator iterator2 = tickets14.iterator();
                                    while (iterator2.hasNext()) {
                                        final Tickets tickets15 = (Tickets) iterator2.next();
                                        if (tickets15.getLotsDcInfo() != null) {
                                            list3.add(tickets15.getLotsDcInfo());
                                        }
                                    }
                                }
                                if (list3.size() != 0) {
                                    final MobileTicketSyncResDto syncResult12 = fragment.syncResult;
                                    ValidPeriod validPeriod3 = null;
                                    if (syncResult12 != null) {
                                        final List<Tickets> tickets16 = syncResult12.getTickets();
                                        if (tickets16 != null) {
                                            // Safe for the same reason as in the default mode:
                                            // list3 has entries only when the ticket list is
                                            // non-empty.
                                            final Tickets tickets17 = tickets16.get(0);
                                            if (tickets17 != null) {
                                                final LotsDcInfo lotsDcInfo2 = tickets17.getLotsDcInfo();
                                                if (lotsDcInfo2 != null) {
                                                    validPeriod3 = lotsDcInfo2.getValidPeriod();
                                                }
                                            }
                                        }
                                    }
                                    if (validPeriod3 == null) validPeriod3 = ((LotsDcInfo) list3.get(0)).getValidPeriod();
                                    final DateTimeFormatter ofPattern2 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
                                    final LocalDateTime now2 = LocalDateTime.now();
                                    try {
                                        final LocalDateTime parse3 = LocalDateTime.parse(validPeriod3.getStartDate(), ofPattern2);
                                        final LocalDateTime parse4 = LocalDateTime.parse(validPeriod3.getEndDate(), ofPattern2);
                                        // The window is exclusive and uses the same pattern; a
                                        // parse failure or a null period is caught below and
                                        // leaves the button as it was.
                                        if (!now2.isBefore(parse4) || !now2.isAfter(parse3)) {
                                            break Label_1604;
                                        }
                                    }
                                    catch (Exception ex) {
                                        ex.printStackTrace();
                                        break Label_1604;
                                    }
                                    fragment.binding.btnParking.setVisibility(View.VISIBLE);
                                }
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("listTypeAdapter");
                                throw null;
                            }
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewTypeAdapter");
                            throw null;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
