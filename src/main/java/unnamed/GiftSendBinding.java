/*
 * Holds the gift send screen's views so the activity and its listeners can reach them through
 * fields. DialogActionHandler reads etReceiver and inputMessage to build the send request, and
 * FocusChangeListener switches inputMessage, btnInputMessage and tvInputByte when message editing
 * ends. Every field is final and set once by the constructor, which takes the views in declaration
 * order.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_mobile_ticket_gift_send, named after their ids.
 */
public final class GiftSendBinding {
    /**
     * The root ConstraintLayout of the whole screen.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout bgCardView;
    public final ImageView btnActionBarBack;
    /**
     * FocusChangeListener makes this visible again when the message field loses focus.
     */
    public final ConstraintLayout btnInputMessage;
    public final LinearLayout btnKakaoTalk;
    public final Button btnModify;
    public final Button btnSend;
    public final LinearLayout btnSms;
    /**
     * The four thumbnail slots each have a matching set of views with the same number: a
     * RelativeLayout button, a CardView, an ImageView and a selection ImageView.
     */
    public final RelativeLayout btnThumbnail1;
    public final RelativeLayout btnThumbnail2;
    public final RelativeLayout btnThumbnail3;
    public final RelativeLayout btnThumbnail4;
    public final View cardBottom;
    public final View cardBottomDim;
    public final CardView cvThumbnail1;
    public final CardView cvThumbnail2;
    public final CardView cvThumbnail3;
    public final CardView cvThumbnail4;
    /**
     * DialogActionHandler sends this text as the receiver's name in the
     * MobileTicketGiftSendReqDto.
     */
    public final EditText etReceiver;
    /**
     * DialogActionHandler sends this text as the card message; FocusChangeListener disables the
     * field when it loses focus, so it is locked again until editing starts once more.
     */
    public final EditText inputMessage;
    public final ImageView ivCard;
    public final ImageView ivCardLogo;
    public final ImageView ivKakaotalk;
    public final ImageView ivSms;
    public final ImageView ivThumbnail1;
    public final ImageView ivThumbnail2;
    public final ImageView ivThumbnail3;
    public final ImageView ivThumbnail4;
    /**
     * Selection markers for slots 1 to 4, kept separate from the thumbnail images themselves.
     */
    public final ImageView ivThumbnailSelected1;
    public final ImageView ivThumbnailSelected2;
    public final ImageView ivThumbnailSelected3;
    public final ImageView ivThumbnailSelected4;
    /**
     * The RecyclerView that lists the gift's ticket rows.
     */
    public final RecyclerView listGiftInfo;
    public final NestedScrollView scrollView;
    public final TextView tvActionBarTitle;
    public final TextView tvCount;
    public final TextView tvGradeInfo;
    /**
     * FocusChangeListener sets this INVISIBLE rather than GONE, so it keeps its space in the
     * layout while hidden.
     */
    public final TextView tvInputByte;
    public final TextView tvSeatInfo;
    public final RelativeLayout viewActionBar;

    /**
     * Takes every view already resolved and does no null checks of its own, so a null argument
     * surfaces later, at the first use of that field.
     */
    public GiftSendBinding(ConstraintLayout root, ConstraintLayout bgCardView, ImageView btnActionBarBack, ConstraintLayout btnInputMessage,
                           LinearLayout btnKakaoTalk, Button btnModify, Button btnSend, LinearLayout btnSms, RelativeLayout btnThumbnail1,
                           RelativeLayout btnThumbnail2, RelativeLayout btnThumbnail3, RelativeLayout btnThumbnail4, View cardBottom,
                           View cardBottomDim, CardView cvThumbnail1, CardView cvThumbnail2, CardView cvThumbnail3, CardView cvThumbnail4,
                           EditText etReceiver, EditText inputMessage, ImageView ivCard, ImageView ivCardLogo, ImageView ivKakaotalk,
                           ImageView ivSms, ImageView ivThumbnail1, ImageView ivThumbnail2, ImageView ivThumbnail3, ImageView ivThumbnail4,
                           ImageView ivThumbnailSelected1, ImageView ivThumbnailSelected2, ImageView ivThumbnailSelected3,
                           ImageView ivThumbnailSelected4, RecyclerView listGiftInfo, NestedScrollView scrollView, TextView tvActionBarTitle,
                           TextView tvCount, TextView tvGradeInfo, TextView tvInputByte, TextView tvSeatInfo, RelativeLayout viewActionBar) {
        this.root = root;
        this.bgCardView = bgCardView;
        this.btnActionBarBack = btnActionBarBack;
        this.btnInputMessage = btnInputMessage;
        this.btnKakaoTalk = btnKakaoTalk;
        this.btnModify = btnModify;
        this.btnSend = btnSend;
        this.btnSms = btnSms;
        this.btnThumbnail1 = btnThumbnail1;
        this.btnThumbnail2 = btnThumbnail2;
        this.btnThumbnail3 = btnThumbnail3;
        this.btnThumbnail4 = btnThumbnail4;
        this.cardBottom = cardBottom;
        this.cardBottomDim = cardBottomDim;
        this.cvThumbnail1 = cvThumbnail1;
        this.cvThumbnail2 = cvThumbnail2;
        this.cvThumbnail3 = cvThumbnail3;
        this.cvThumbnail4 = cvThumbnail4;
        this.etReceiver = etReceiver;
        this.inputMessage = inputMessage;
        this.ivCard = ivCard;
        this.ivCardLogo = ivCardLogo;
        this.ivKakaotalk = ivKakaotalk;
        this.ivSms = ivSms;
        this.ivThumbnail1 = ivThumbnail1;
        this.ivThumbnail2 = ivThumbnail2;
        this.ivThumbnail3 = ivThumbnail3;
        this.ivThumbnail4 = ivThumbnail4;
        this.ivThumbnailSelected1 = ivThumbnailSelected1;
        this.ivThumbnailSelected2 = ivThumbnailSelected2;
        this.ivThumbnailSelected3 = ivThumbnailSelected3;
        this.ivThumbnailSelected4 = ivThumbnailSelected4;
        this.listGiftInfo = listGiftInfo;
        this.scrollView = scrollView;
        this.tvActionBarTitle = tvActionBarTitle;
        this.tvCount = tvCount;
        this.tvGradeInfo = tvGradeInfo;
        this.tvInputByte = tvInputByte;
        this.tvSeatInfo = tvSeatInfo;
        this.viewActionBar = viewActionBar;
    }
}
