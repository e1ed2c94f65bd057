package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;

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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

/**
 * One result handler shared by three API calls, chosen by type: 0 loads the gift card thumbnails,
 * 1 loads performance meta, and any other value handles the gift send result. Every path returns
 * the same unit value.
 */
public final class MobileTicketGiftSendCallback implements Function1 {

    public final int type;
    public final MobileTicketGiftSendActivity activity;

    public MobileTicketGiftSendCallback(MobileTicketGiftSendActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj){
        int i = this.type;
        final Unit unit = Unit.INSTANCE;
        final MobileTicketGiftSendActivity mobileTicketGiftSendActivity = this.activity;
        ApiResult apiResult = (ApiResult)obj;
        switch(i) {
        case 0: {
            if(apiResult instanceof ApiSuccess) {
                CommonDto responseDto = (CommonDto)((ApiSuccess)apiResult).body;
                MobileTicketCardInfoResDto cardInfoResDto = (MobileTicketCardInfoResDto)responseDto.getData();
                List<ThumbnailInfo> imageList = cardInfoResDto != null ? cardInfoResDto.getImages() : null;
                // The list is stored before the null check because the send result later reads it,
                // using selectedIndex, to pick the card image.
                mobileTicketGiftSendActivity.thumbnails = imageList;
                if(imageList != null) {
                    // A non-null list must hold at least four entries, one per card slot. An empty
                    // or shorter list makes get() throw here; only a null list reaches the empty
                    // view below.
                    ThumbnailInfo thumbnailInfo = imageList.get(0);
                    String url = thumbnailInfo != null ? thumbnailInfo.getImageThumbUrl() : null;
                    GiftSendBinding binding = mobileTicketGiftSendActivity.binding;
                    if(binding != null) {
                        ViewBinder.loadImage(url, binding.ivThumbnail1, null);
                        List list = mobileTicketGiftSendActivity.thumbnails;
                        ThumbnailInfo thumbnailInfo2;
                        String url2 = list != null ? (thumbnailInfo2 = ((ThumbnailInfo)list.get(1))) != null ? thumbnailInfo2.getImageThumbUrl() : null : null;
                        GiftSendBinding binding2 = mobileTicketGiftSendActivity.binding;
                        if(binding2 != null) {
                            ViewBinder.loadImage(url2, binding2.ivThumbnail2, null);
                            List list2 = mobileTicketGiftSendActivity.thumbnails;
                            ThumbnailInfo thumbnailInfo3;
                            String url3 = list2 != null ? (thumbnailInfo3 = ((ThumbnailInfo)list2.get(2))) != null ? thumbnailInfo3.getImageThumbUrl() : null : null;
                            GiftSendBinding binding3 = mobileTicketGiftSendActivity.binding;
                            if(binding3 != null) {
                                ViewBinder.loadImage(url3, binding3.ivThumbnail3, null);
                                List list3 = mobileTicketGiftSendActivity.thumbnails;
                                ThumbnailInfo thumbnailInfo4;
                                String url4 = list3 != null ? (thumbnailInfo4 = ((ThumbnailInfo)list3.get(3))) != null ? thumbnailInfo4.getImageThumbUrl() : null : null;
                                GiftSendBinding binding4 = mobileTicketGiftSendActivity.binding;
                                if(binding4 != null) {
                                    ViewBinder.loadImage(url4, binding4.ivThumbnail4, null);
                                    List list4 = mobileTicketGiftSendActivity.thumbnails;
                                    ThumbnailInfo thumbnailInfo5;
                                    // The starting message always comes from the first card,
                                    // whichever card is selected. It is set before resetCardStyles
                                    // runs.
                                    mobileTicketGiftSendActivity.lastMessage = list4 != null ? (thumbnailInfo5 = ((ThumbnailInfo)list4.get(0))) != null ? thumbnailInfo5.getMessage() : null : null;
                                    mobileTicketGiftSendActivity.resetCardStyles();
                                    return unit;
                                }
                                // Reached only when binding is null. If the throw helper returns, throw null
                                // raises a NullPointerException, so this branch never returns
                                // normally.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null image list leaves thumbnails null and only shows the empty view.
                GiftSendBinding binding5 = mobileTicketGiftSendActivity.binding;
                if(binding5 != null) {
                    binding5.cardBottomDim.setVisibility(0);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            else {
                // Failures are only logged. The screen is left as it was and no card is shown.
                if(apiResult instanceof ErrorResult) {
                    Logger.getInstance().log("GiftCard API Error : ".concat(((ErrorResult)apiResult).message));
                    return unit;
                }
                StringBuilder stringBuilder = new StringBuilder("GiftCard API Error : ");
                stringBuilder.append(apiResult);
                String s = stringBuilder.toString();
                Logger.getInstance().log(s);
            }

            break;
        }
        case 1:
            if(apiResult instanceof ApiSuccess) {
                CommonDto dto = (CommonDto)((ApiSuccess)apiResult).body;
                MobileTicketMetaResDto metaObj = (MobileTicketMetaResDto)dto.getData();
                Long prodId;
                // id is null when the meta or its prodId is missing. The tracking event is still
                // sent with a null metaId.
                String id = metaObj != null ? (prodId = metaObj.getProdId()) != null ? prodId.toString() : null : null;
                String name = metaObj != null ? metaObj.getPerfName() : null;
                // pendingGrade holds the performance name and pendingSeat the ticket image. The
                // send result reads both into the template, so if this response has not arrived
                // yet, those keys are left out.
                mobileTicketGiftSendActivity.pendingGrade = name;
                String img = metaObj != null ? metaObj.getTicketImg() : null;
                mobileTicketGiftSendActivity.pendingSeat = img;
                TiaraEvent event = new TiaraEvent(1);
                event.actionName = mobileTicketGiftSendActivity.getString(R.string.tiara_action_name_move_page);
                event.section = mobileTicketGiftSendActivity.getString(R.string.tiara_common_section_mobile_ticket);
                event.page = mobileTicketGiftSendActivity.getString(R.string.tiara_common_page_gift);
                event.metaId = id;
                event.metaType = mobileTicketGiftSendActivity.getString(R.string.tiara_event_meta_type_production);
                event.metaName = mobileTicketGiftSendActivity.pendingGrade;
                event.build().track();
            }
            else if(apiResult instanceof ErrorResult) {
                Logger.getInstance().log("Meta API Error : ".concat(((ErrorResult)apiResult).message));
            }
            else {
                StringBuilder sb = new StringBuilder("Meta API Error : ");
                sb.append(apiResult);
                String s10 = sb.toString();
                Logger.getInstance().log(s10);
            }
            break;
        default:
            if(apiResult instanceof ApiSuccess) {
                CommonDto commonResDto = (CommonDto)((ApiSuccess)apiResult).body;
                // This status code skips building any message: both events are posted and the
                // screen closes without opening the completion screen.
                if(Intrinsics.areEqual(commonResDto.getStatusCode(), "0205")) {
                    EventBus.getDefault().post(new GiftCompleteEvent());
                    EventBus.getDefault().post(new ChangedEvent(true));
                    mobileTicketGiftSendActivity.finish();
                    return unit;
                }
                MobileTicketGiftSendResDto responseDto = (MobileTicketGiftSendResDto)commonResDto.getData();
                String url = responseDto != null ? responseDto.getTransferUrl() : null;
                String date = responseDto != null ? responseDto.getTransferLimitDate() : null;
                String path = responseDto != null ? responseDto.getTransferUrlPath() : null;
                GiftSendBinding binding6 = mobileTicketGiftSendActivity.binding;
                if(binding6 != null) {
                    Editable text = binding6.etReceiver.getText();
                    // selectedIndex picks both the message type here and the card image further
                    // down, so messageTypes and thumbnails must share indexing.
                    Object obj2 = mobileTicketGiftSendActivity.messageTypes.get(mobileTicketGiftSendActivity.selectedIndex);
                    // Without this substitution, a null URL would be concatenated as the text
                    // "null" at the end of the SMS.
                    String url2 = url != null ? url : "";
                    // The input field text is used both in the SMS body and as TRANSFER_MEMO in
                    // the template.
                    mobileTicketGiftSendActivity.smsMessage = "[\uBA5C\uB860\uD2F0\uCF13] " + text + "\uB2D8\uAED8 " + obj2 + "\uD558\uB294 \uB9C8\uC74C\uC774 \uB2F4\uAE34 \uC120\uBB3C\uC774 \uB3C4\uCC29\uD588\uC2B5\uB2C8\uB2E4! \uC120\uBB3C\uC744 \uBC1B\uC544\uC8FC\uC138\uC694. " + url2;
                    Iterator it = mobileTicketGiftSendActivity.giftList.iterator();
                    it.getClass();
                    String dt = "";
                    String str8 = "";
                    // If several gifts are checked, the performance date of the last one wins. If
                    // none is checked, or its date is missing, str8 is empty and PERF_DATE is
                    // omitted.
                    while(it.hasNext()) {
                        Object obj3 = it.next();
                        obj3.getClass();
                        MobileTicketGiftData giftData = (MobileTicketGiftData)obj3;
                        if(giftData.isChecked()) {
                            Tickets tickets = giftData.getTicketInfo();
                            str8 = tickets != null && tickets.getPerfDate() != null ? tickets.getPerfDate() : "";
                        }
                    }
                    String grade = mobileTicketGiftSendActivity.pendingGrade;
                    String seat = mobileTicketGiftSendActivity.pendingSeat;
                    // Parse and format both use the device's default time zone, so the clock time
                    // is kept and only the layout changes. The locale is fixed so the device
                    // setting does not alter the output.
                    if(date != null) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss", new Locale("ko", "KR"));
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd HH:mm", new Locale("ko", "KR"));
                        try {
                            String data = sdf2.format(sdf.parse(date));
                            data.getClass();
                            dt = data;
                        }
                        catch(Exception errr) {
                            errr.printStackTrace();
                        }
                    }
                    GiftSendBinding binding7 = mobileTicketGiftSendActivity.binding;
                    if(binding7 != null) {
                        String text2 = binding7.etReceiver.getText().toString();
                        List thumbnails = mobileTicketGiftSendActivity.thumbnails;
                        ThumbnailInfo thumbnailInfo6;
                        String str = thumbnails != null ? (thumbnailInfo6 = ((ThumbnailInfo)thumbnails.get(mobileTicketGiftSendActivity.selectedIndex))) != null ? thumbnailInfo6.getImageKakaoUrl() : null : null;
                        KakaoMessage kakaoMessage = new KakaoMessage();
                        HashMap hashMap0 = new HashMap();
                        kakaoMessage.templateArgs = hashMap0;
                        // Optional keys are added only when they have a value, so the template
                        // must cope with any of them missing.
                        if(!TextUtils.isEmpty(dt)) {
                            hashMap0.put("${TRANSFER_DATE}", dt);
                        }
                        if(!TextUtils.isEmpty(str8)) {
                            hashMap0.put("${PERF_DATE}", str8);
                        }
                        if(!TextUtils.isEmpty(str)) {
                            hashMap0.put("${TRANSFER_CARD_IMG}", str);
                        }
                        if(!TextUtils.isEmpty(grade)) {
                            hashMap0.put("${PERF_NAME}", grade);
                        }
                        // Size and memo are always present, even when the memo is empty.
                        hashMap0.put("${IMAGE_WIDTH}", "500");
                        hashMap0.put("${IMAGE_HEIGHT}", "500");
                        hashMap0.put("${TRANSFER_MEMO}", String.valueOf(text2));
                        if(!TextUtils.isEmpty(path)) {
                            hashMap0.put("${GIFT_URL}", path);
                        }
                        if(!TextUtils.isEmpty(seat)) {
                            hashMap0.put("${TICKET_IMG}", seat);
                        }
                        mobileTicketGiftSendActivity.kakaoTemplate = kakaoMessage;
                        String sendType = mobileTicketGiftSendActivity.sendType;
                        // A sendType matching neither value sends nothing, but it still opens the
                        // completion screen below.
                        if(Intrinsics.areEqual(sendType, mobileTicketGiftSendActivity.kakaoSendType)) {
                            KakaoMessage pendingTask = mobileTicketGiftSendActivity.kakaoTemplate;
                            if(pendingTask != null) {
                                CommonHelper.shareMessage(mobileTicketGiftSendActivity, pendingTask);
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("kakaoTemplate");
                                throw null;
                            }
                        }
                        else if(Intrinsics.areEqual(sendType, mobileTicketGiftSendActivity.smsSendType)) {
                            // The SMS task runs on this thread's looper only after this method has
                            // started the completion screen and called finish().
                            new Handler().postDelayed(new GiftSendTask(mobileTicketGiftSendActivity, 1), 100L);
                        }
                        // Both payloads go to the completion screen whatever the send type, so
                        // kakaoTemplate and smsMessage must both be set by now.
                        Intent intent = new Intent(mobileTicketGiftSendActivity, MobileTicketGiftCompleteActivity.class);
                        KakaoMessage pendingTask2 = mobileTicketGiftSendActivity.kakaoTemplate;
                        if(pendingTask2 != null) {
                            intent.putExtra("KEY_TYPE_KAKAO_TALK", pendingTask2);
                            String smsData = mobileTicketGiftSendActivity.smsMessage;
                            if(smsData != null) {
                                intent.putExtra("KEY_TYPE_SMS", smsData);
                                mobileTicketGiftSendActivity.startActivity(intent);
                                mobileTicketGiftSendActivity.finish();
                                return unit;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("smsMessage");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("kakaoTemplate");
                        throw null;
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            else {
                if(apiResult instanceof ErrorResult) {
                    Logger.getInstance().log("GiftSend API Error : ".concat(((ErrorResult)apiResult).message));
                    return unit;
                }
                StringBuilder stringBuilder1 = new StringBuilder("GiftSend API Error : ");
                stringBuilder1.append(apiResult);
                String s4 = stringBuilder1.toString();
                Logger.getInstance().log(s4);
            }
        }
        return unit;
    }
}
