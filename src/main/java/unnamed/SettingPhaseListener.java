/*
 * Handles the choice of server phase in a radio group on the settings activity. Each known button
 * id writes a phase name, an API host and a web host into the activity's fields. A confirmation
 * dialog naming the chosen phase is then built and shown only if the activity is not finishing.
 * Its positive button goes to a DialogButtonListener, its negative button to a
 * NegativeButtonListener, and the back key or a touch outside can cancel it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brametro.melonticket.R;
import com.brametro.melonticket.SettingPhaseActivity;

public final class SettingPhaseListener implements RadioGroup.OnCheckedChangeListener {

    public final SettingPhaseActivity activity;

    public SettingPhaseListener(SettingPhaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // An id that matches no branch leaves the activity's earlier phase and hosts in place. The
        // dialog below still appears, naming the old phase.
        if (checkedId == R.id.setting_phase_type_sandbox) {
            activity.phaseName = "SANDBOX";
            activity.apiHost = "https://sandbox-api.shop.example";
            activity.webHost = "https://sandbox-m.shop.example";
        } else if (checkedId == R.id.setting_phase_type_cbt) {
            activity.phaseName = "CBT";
            activity.apiHost = "https://cbt-api.shop.example";
            activity.webHost = "https://cbt-m.shop.example";
        } else if (checkedId == R.id.setting_phase_type_preRel) {
            activity.phaseName = "Rel";
            activity.apiHost = "https://rel-api.shop.example";
            activity.webHost = "https://rel-m.shop.example";
        } else if (checkedId == R.id.setting_phase_type_sandbox3) {
            activity.phaseName = "SANDBOX3";
            activity.apiHost = "https://sandbox3-api.shop.example";
            activity.webHost = "https://sandbox3-m.shop.example";
        } else if (checkedId == R.id.setting_phase_type_cbt3) {
            activity.phaseName = "CBT3";
            activity.apiHost = "https://cbt3-api.shop.example";
            activity.webHost = "https://cbt3-m.shop.example";
        }
        DialogOptions options = new DialogOptions();
        // The string resource takes the phase name as its format argument, for example "CBT" after
        // the second button.
        options.message = activity.getString(R.string.setting_phase_changed_confirm, activity.phaseName);
        options.positiveText = activity.getString(R.string.confirm_title);
        options.positiveListener = new ConfirmListener(this);
        options.negativeText = activity.getString(R.string.confirm_cancel);
        // No dialog is shown on an activity that is finishing, and the options built above are
        // then discarded.
        if (!activity.isFinishing()) {
            AlertPopupDialog dialog = new AlertPopupDialog(activity, options);
            // The title feature must be turned off before setContentView, because Android rejects
            // window feature requests once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dialog);
            dialog.setOnDismissListener(new DismissListener());
            // Each part of the custom layout is made visible only when its text is non-empty.
            // Otherwise it keeps the layout's default visibility.
            if (!TextUtils.isEmpty(options.message)) {
                TextView messageView = dialog.findViewById(R.id.message);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(options.message);
            }
            View positiveContainer = dialog.findViewById(R.id.positive_container);
            if (!TextUtils.isEmpty(options.positiveText)) {
                positiveContainer.setVisibility(View.VISIBLE);
                ((TextView) dialog.findViewById(R.id.tvPositive)).setText(options.positiveText);
                // The positive click is handled by a DialogButtonListener built from the dialog
                // and 0, not by options.positiveListener directly.
                positiveContainer.setOnClickListener(new DialogButtonListener(dialog, 0));
            }
            View negativeContainer = dialog.findViewById(R.id.negative_container);
            if (!TextUtils.isEmpty(options.negativeText)) {
                negativeContainer.setVisibility(View.VISIBLE);
                ((TextView) dialog.findViewById(R.id.tvNegative)).setText(options.negativeText);
                negativeContainer.setOnClickListener(new NegativeButtonListener(options, dialog));
            }
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
