package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.kakao.sdk.share.ShareClient;
import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;

import kotlin.Unit;

/**
 * Shares a gift message through KakaoTalk with the gift's custom template: the resulting intent
 * opens KakaoTalk; a failed share only shows the failure toast.
 */
public final class CommonHelper {
    /** The gift's custom template at Kakao (its id is not in the tree). */
    public static final long GIFT_TEMPLATE_ID = 0L;

    public static void shareMessage(Activity activity, KakaoMessage message) {
        ShareClient.Companion.getInstance().shareCustom(activity, GIFT_TEMPLATE_ID, message.templateArgs, null, (sharingResult, error) -> {
            if (error != null) {
                View view = LayoutInflater.from(GlobalApplication.appContext).inflate(R.layout.layout_melon_toast, null, false);
                TextView textView = ViewFinder.findChildViewById(view, R.id.tvSample);
                if (textView == null) {
                    Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvSample)));
                    return Unit.INSTANCE;
                }
                textView.setText(activity.getString(R.string.share_error_failed_kakaotalk));
                ToastSupport.show(new Toast(GlobalApplication.appContext), Toast.LENGTH_SHORT, (CardView) view);
            } else if (sharingResult != null) {
                activity.startActivity(sharingResult.getIntent());
            }
            return Unit.INSTANCE;
        });
    }
}
