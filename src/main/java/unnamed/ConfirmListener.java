package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.brametro.melonticket.SettingPhaseActivity;

/**
 * Confirms a phase change: saves the chosen phase name, its API host ("phase_type", which
 * ApiClient reads) and its web host, then ends the screen with RESULT_OK.
 */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final SettingPhaseListener listener;

    public ConfirmListener(SettingPhaseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingPhaseActivity activity = listener.activity;
        activity.prefs.edit()
                .putString("phase_name", activity.phaseName)
                .putString("phase_type", activity.apiHost)
                .putString("phase_summary", activity.webHost)
                .commit();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
