package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.brametro.melonticket.R;

/**
 * The app's alert: title, message, an optional sub message and a confirm button. listener and
 * confirmListener ask a question (a cancel button stands beside the confirm button, unless
 * confirmOnly); clickListener is the action of a notice's only button. The dialog closes before
 * the action runs.
 */
public final class MelonAlertDialog extends AppCompatDialog {
    public final String title;
    public final String message;
    public final String subMessage;
    public View.OnClickListener listener;
    public View.OnClickListener clickListener;
    public View.OnClickListener confirmListener;
    public boolean cancelable;
    public boolean confirmOnly;
    public String buttonText;

    public MelonAlertDialog(Context context, String title, String message, String subMessage) {
        super(context);
        this.title = title;
        this.message = message;
        this.subMessage = subMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_melon_alert);
        setCancelable(cancelable);
        ((TextView) findViewById(R.id.tv_alert_title)).setText(title);
        ((TextView) findViewById(R.id.tv_alert_message)).setText(message);
        TextView subView = findViewById(R.id.tv_alert_sub_message);
        subView.setText(subMessage);
        subView.setVisibility(TextUtils.isEmpty(subMessage) ? View.GONE : View.VISIBLE);
        Button confirm = findViewById(R.id.btn_alert_confirm);
        if (buttonText != null) {
            confirm.setText(buttonText);
        }
        View.OnClickListener action = listener != null ? listener : confirmListener != null ? confirmListener : clickListener;
        confirm.setOnClickListener(v -> {
            dismiss();
            if (action != null) {
                action.onClick(v);
            }
        });
        Button cancel = findViewById(R.id.btn_alert_cancel);
        boolean question = listener != null || confirmListener != null;
        cancel.setVisibility(question && !confirmOnly ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(v -> dismiss());
    }
}
