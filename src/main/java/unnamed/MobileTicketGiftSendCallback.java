/*
 * Handles the result of one of three API calls made from MobileTicketGiftSendActivity. The type
 * passed to the constructor picks the step: 0 fills the card thumbnails, 1 stores performance meta
 * and sends a TiaraEvent page-move event, and any other value finishes the gift send. Each branch
 * reads a CommonDto from an ApiSuccess and writes its fields back into the activity, where later
 * steps read them. For example, pendingGrade and pendingSeat, set by type 1, feed the message
 * template built by the send branch, and thumbnails, set by type 0, supplies the card image.
 * ErrorResult and other results are only logged, and every path returns Unit.INSTANCE as the
 * Function1 result.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.MobileTicketGiftCompleteActivity;
import com.brametro.melonticket.mobileticket.MobileTicketGiftSendActivity;
import com.brametro.melonticket.mobileticket.data.CommonDto;
import com.brametro.melonticket.mobileticket.data.MobileTicketGiftData;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketCardInfoResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketGiftSendResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto;
import com.brametro.melonticket.mobileticket.data.res.ThumbnailInfo;
import com.brametro.melonticket.mobileticket.data.res.Tickets;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class MobileTicketGiftSendCallback implements Function1 {

    /**
     * Picks the branch in invoke: 0 and 1 are handled explicitly, and every other value falls to
     * the gift-send branch.
     */
    public final int type;
    public final MobileTicketGiftSendActivity activity;

    public MobileTicketGiftSendCallback(MobileTicketGiftSendActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj){
        final Unit unit = Unit.INSTANCE;
        // The cast assumes only ApiResult values arrive here; ApiSuccess, ErrorResult and anything
        // else are told apart below.
        ApiResult apiResult = (ApiResult)obj;
        switch(this.type) {
        case 0: {
            if(apiResult instanceof ApiSuccess) {
                CommonDto responseDto = (CommonDto)((ApiSuccess)apiResult).body;
                MobileTicketCardInfoResDto cardInfoResDto = (MobileTicketCardInfoResDto)responseDto.getData();
                // A null data object makes imageList null, so thumbnails is cleared and the bottom
                // dim is shown instead of loading cards.
                List<ThumbnailInfo> imageList = cardInfoResDto != null ? cardInfoResDto.getImages() : null;
                activity.thumbnails = imageList;
                if(imageList != null) {
                    // Indices 0 to 3 are read with no size check, so the list must hold at least
                    // four entries; a null entry passes a null URL to GlideImages.loadImage for
                    // that slot.
                    ThumbnailInfo thumbnailInfo = imageList.get(0);
                    GlideImages.loadImage(thumbnailInfo != null ? thumbnailInfo.getImageThumbUrl() : null, activity.binding.ivThumbnail1, null);
                    thumbnailInfo = imageList.get(1);
                    GlideImages.loadImage(thumbnailInfo != null ? thumbnailInfo.getImageThumbUrl() : null, activity.binding.ivThumbnail2, null);
                    thumbnailInfo = imageList.get(2);
                    GlideImages.loadImage(thumbnailInfo != null ? thumbnailInfo.getImageThumbUrl() : null, activity.binding.ivThumbnail3, null);
                    thumbnailInfo = imageList.get(3);
                    GlideImages.loadImage(thumbnailInfo != null ? thumbnailInfo.getImageThumbUrl() : null, activity.binding.ivThumbnail4, null);
                    // lastMessage is taken from the first card, not from the selected one.
                    thumbnailInfo = imageList.get(0);
                    activity.lastMessage = thumbnailInfo != null ? thumbnailInfo.getMessage() : null;
                    activity.resetCardStyles();
                    return unit;
                }
                activity.binding.cardBottomDim.setVisibility(View.VISIBLE);
                return unit;
            }
            else {
                if(apiResult instanceof ErrorResult) {
                    Logger.getInstance().log("GiftCard API Error : ".concat(((ErrorResult)apiResult).message));
                    return unit;
                }
                // Any result that is neither ApiSuccess nor ErrorResult is logged through its
                // string form.
                Logger.getInstance().log("GiftCard API Error : " + apiResult);
            }

            break;
        }
        case 1:
            if(apiResult instanceof ApiSuccess) {
                CommonDto dto = (CommonDto)((ApiSuccess)apiResult).body;
                MobileTicketMetaResDto metaObj = (MobileTicketMetaResDto)dto.getData();
                Long prodId;
                // The product id becomes the event's metaId text; a missing meta object or id
                // leaves it null.
                String id = metaObj != null ? (prodId = metaObj.getProdId()) != null ? prodId.toString() : null : null;
                String name = metaObj != null ? metaObj.getPerfName() : null;
                // pendingGrade gets the performance name and pendingSeat the ticket image; the
                // send branch reads them for PERF_NAME and TICKET_IMG, so those keys appear only
                // if this call has already succeeded.
                activity.pendingGrade = name;
                String img = metaObj != null ? metaObj.getTicketImg() : null;
                activity.pendingSeat = img;
                TiaraEvent event = new TiaraEvent(1);
                event.actionName = activity.getString(R.string.tiara_action_name_move_page);
                event.section = activity.getString(R.string.tiara_common_section_mobile_ticket);
                event.page = activity.getString(R.string.tiara_common_page_gift);
                event.metaId = id;
                event.metaType = activity.getString(R.string.tiara_event_meta_type_production);
                event.metaName = activity.pendingGrade;
                event.build().track();
            }
            else if(apiResult instanceof ErrorResult) {
                Logger.getInstance().log("Meta API Error : ".concat(((ErrorResult)apiResult).message));
            }
            else {
                Logger.getInstance().log("Meta API Error : " + apiResult);
            }
            break;
        default:
            if(apiResult instanceof ApiSuccess) {
                CommonDto commonResDto = (CommonDto)((ApiSuccess)apiResult).body;
                // A status code of 0205 ends the flow without building any message: two EventBus
                // events are posted and the activity closes, skipping the completion screen.
                if(Intrinsics.areEqual(commonResDto.getStatusCode(), "0205")) {
                    EventBus.getDefault().post(new GiftCompleteEvent());
                    EventBus.getDefault().post(new ChangedEvent(true));
                    activity.finish();
                    return unit;
                }
                MobileTicketGiftSendResDto responseDto = (MobileTicketGiftSendResDto)commonResDto.getData();
                // All three values are null when getData is null; a missing value only drops its
                // template key, or for the URL leaves an empty link at the end of the SMS text.
                String url = responseDto != null ? responseDto.getTransferUrl() : null;
                String date = responseDto != null ? responseDto.getTransferLimitDate() : null;
                String path = responseDto != null ? responseDto.getTransferUrlPath() : null;
                Editable text = activity.binding.etReceiver.getText();
                // selectedIndex indexes messageTypes here and thumbnails below, so both lists must
                // cover the chosen card's index.
                Object messageType = activity.messageTypes.get(activity.selectedIndex);
                String smsUrl = url != null ? url : "";
                // The SMS text joins a fixed prefix, the receiver field text, the selected message
                // type and the transfer URL, with an empty string in place of a null URL.
                activity.smsMessage = "[\uBA5C\uB860\uD2F0\uCF13] " + text + "\uB2D8\uAED8 " + messageType + "\uD558\uB294 \uB9C8\uC74C\uC774 \uB2F4\uAE34 \uC120\uBB3C\uC774 \uB3C4\uCC29\uD588\uC2B5\uB2C8\uB2E4! \uC120\uBB3C\uC744 \uBC1B\uC544\uC8FC\uC138\uC694. " + smsUrl;
                String transferDate = "";
                String perfDate = "";
                // If several gifts are checked, the performance date of the last one wins. If
                // none is checked, or its date is missing, perfDate is empty and PERF_DATE is
                // omitted.
                for(MobileTicketGiftData giftData : (List<MobileTicketGiftData>)activity.giftList) {
                    if(giftData.isChecked()) {
                        Tickets tickets = giftData.getTicketInfo();
                        perfDate = tickets != null && tickets.getPerfDate() != null ? tickets.getPerfDate() : "";
                    }
                }
                String grade = activity.pendingGrade;
                String seat = activity.pendingSeat;
                if(date != null) {
                    // The limit date is reformatted from yyyy-MM-dd'T'HH:mm:ss to yyyy.MM.dd
                    // HH:mm, dropping the seconds; a parse failure is printed and leaves
                    // transferDate empty, so TRANSFER_DATE is omitted.
                    SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss", new Locale("ko", "KR"));
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm", new Locale("ko", "KR"));
                    try {
                        transferDate = formatter.format(parser.parse(date));
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                // The memo is the same receiver field text used in the SMS; toString never yields
                // null, so TRANSFER_MEMO is always added, possibly as an empty string.
                String memo = activity.binding.etReceiver.getText().toString();
                List thumbnails = activity.thumbnails;
                ThumbnailInfo thumbnailInfo;
                // The card image is the getImageKakaoUrl value of the thumbnail at selectedIndex;
                // a null list or a null entry leaves it null.
                String cardImageUrl = thumbnails != null ? (thumbnailInfo = ((ThumbnailInfo)thumbnails.get(activity.selectedIndex))) != null ? thumbnailInfo.getImageKakaoUrl() : null : null;
                KakaoMessage kakaoMessage = new KakaoMessage();
                HashMap templateArgs = new HashMap();
                kakaoMessage.templateArgs = templateArgs;
                // TextUtils.isEmpty treats null and empty alike, so each optional key is added
                // only when it has text.
                if(!TextUtils.isEmpty(transferDate)) {
                    templateArgs.put("${TRANSFER_DATE}", transferDate);
                }
                if(!TextUtils.isEmpty(perfDate)) {
                    templateArgs.put("${PERF_DATE}", perfDate);
                }
                if(!TextUtils.isEmpty(cardImageUrl)) {
                    templateArgs.put("${TRANSFER_CARD_IMG}", cardImageUrl);
                }
                if(!TextUtils.isEmpty(grade)) {
                    templateArgs.put("${PERF_NAME}", grade);
                }
                templateArgs.put("${IMAGE_WIDTH}", "500");
                templateArgs.put("${IMAGE_HEIGHT}", "500");
                templateArgs.put("${TRANSFER_MEMO}", String.valueOf(memo));
                if(!TextUtils.isEmpty(path)) {
                    templateArgs.put("${GIFT_URL}", path);
                }
                if(!TextUtils.isEmpty(seat)) {
                    templateArgs.put("${TICKET_IMG}", seat);
                }
                // Stored on the activity so that the share call and the completion intent both use
                // the same template object.
                activity.kakaoTemplate = kakaoMessage;
                String sendType = activity.sendType;
                // Only a sendType equal to kakaoSendType or smsSendType triggers a send; any other
                // value still opens the completion screen.
                if(Intrinsics.areEqual(sendType, activity.kakaoSendType)) {
                    CommonHelper.shareMessage(activity, activity.kakaoTemplate);
                }
                else if(Intrinsics.areEqual(sendType, activity.smsSendType)) {
                    // The SMS step is posted 100 ms later on the current thread's looper, so it
                    // runs after startActivity and finish below have returned.
                    new Handler().postDelayed(new GiftSendTask(activity, 1), 100L);
                }
                // Both payloads go to the completion screen whatever the send type.
                Intent intent = new Intent(activity, MobileTicketGiftCompleteActivity.class);
                intent.putExtra("KEY_TYPE_KAKAO_TALK", activity.kakaoTemplate);
                intent.putExtra("KEY_TYPE_SMS", activity.smsMessage);
                activity.startActivity(intent);
                activity.finish();
                return unit;
            }
            else {
                if(apiResult instanceof ErrorResult) {
                    Logger.getInstance().log("GiftSend API Error : ".concat(((ErrorResult)apiResult).message));
                    return unit;
                }
                Logger.getInstance().log("GiftSend API Error : " + apiResult);
            }
        }
        return unit;
    }
}
