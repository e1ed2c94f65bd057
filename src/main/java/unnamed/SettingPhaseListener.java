package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brametro.melonticket.R;
import com.brametro.melonticket.SettingPhaseActivity;

/**
 * When the radio selection changes, stores the chosen phase's name and its two base addresses on
 * the activity, then asks the user to confirm the change.
 */
public final class SettingPhaseListener implements RadioGroup.OnCheckedChangeListener {

    public final SettingPhaseActivity activity;

    public SettingPhaseListener(SettingPhaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // An unknown id leaves the previous phase fields unchanged, but the dialog below still
        // appears and shows the previous phase name.
        if (checkedId == R.id.setting_phase_type_sandbox) {
            activity.phaseName = "SANDBOX";
            activity.phaseType = "https://sandbox-api.shop.example";
            activity.phaseSummary = "https://sandbox-m.shop.example";
        } else if (checkedId == R.id.setting_phase_type_cbt) {
            activity.phaseName = "CBT";
            activity.phaseType = "https://cbt-api.shop.example";
            activity.phaseSummary = "https://cbt-m.shop.example";
        } else if (checkedId == R.id.setting_phase_type_preRel) {
            activity.phaseName = "Rel";
            activity.phaseType = "https://rel-api.shop.example";
            activity.phaseSummary = "https://rel-m.shop.example";
        } else if (checkedId == R.id.setting_phase_type_sandbox3) {
            activity.phaseName = "SANDBOX3";
            activity.phaseType = "https://sandbox3-api.shop.example";
            activity.phaseSummary = "https://sandbox3-m.shop.example";
        } else if (checkedId == R.id.setting_phase_type_cbt3) {
            activity.phaseName = "CBT3";
            activity.phaseType = "https://cbt3-api.shop.example";
            activity.phaseSummary = "https://cbt3-m.shop.example";
        }
        DialogOptions options = new DialogOptions();
        // The confirmation text is formatted with the phase name just chosen, for example "CBT3".
        options.message = activity.getString(R.string.setting_phase_changed_confirm, activity.phaseName);
        String positiveText = activity.getString(R.string.confirm_title);
        ConfirmListener confirmListener = new ConfirmListener(this);
        options.positiveText = positiveText;
        options.positiveListener = confirmListener;
        options.negativeText = activity.getString(R.string.confirm_cancel);
        // A dialog is not shown for an activity that is finishing, since its window may already be
        // going away.
        if (!activity.isFinishing()) {
            AlertPopupDialog dialog = new AlertPopupDialog(activity, options);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dialog);
            dialog.setOnDismissListener(new DismissListener());
            if (!TextUtils.isEmpty(null)) {
                TextView titleView = (TextView) dialog.findViewById(R.id.title);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(null);
            }
            // The message and each button become visible only when their text is non-empty;
            // otherwise the layout's own visibility stays.
            if (!TextUtils.isEmpty((String) options.message)) {
                TextView messageView = (TextView) dialog.findViewById(R.id.message);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(((String) options.message).toString());
            }
            View positiveContainer = (LinearLayout) dialog.findViewById(R.id.positive_container);
            if (!TextUtils.isEmpty((String) options.positiveText)) {
                positiveContainer.setVisibility(View.VISIBLE);
                ((TextView) dialog.findViewById(R.id.tvPositive)).setText((String) options.positiveText);
                positiveContainer.setOnClickListener(new DialogButtonListener(dialog, 0));
            }
            View negativeContainer = (LinearLayout) dialog.findViewById(R.id.negative_container);
            if (!TextUtils.isEmpty((String) options.negativeText)) {
                negativeContainer.setVisibility(View.VISIBLE);
                ((TextView) dialog.findViewById(R.id.tvNegative)).setText((String) options.negativeText);
                negativeContainer.setOnClickListener(new NegativeButtonListener(options, dialog));
            }
            if (positiveContainer.getVisibility() != View.VISIBLE) {
                negativeContainer.getVisibility();
            }
            // Back or an outside tap closes the dialog without either button. The dismiss listener
            // still runs on every close.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
