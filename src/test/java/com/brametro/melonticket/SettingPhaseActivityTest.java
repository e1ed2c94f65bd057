/*
 * Picks the sandbox phase on the phase setting screen and confirms the dialog, then checks each
 * place the choice reaches: the activity result, the stored preferences, the API client's host
 * and, once the application is created again, the Kakao SDK phase.
 */
package com.brametro.melonticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.kakao.sdk.partner.model.KakaoPhase;

import unnamed.ApiClient;
import unnamed.SdkState;

/** J19: choosing a server phase and confirming it points the API client at that phase's host. */
@RunWith(RobolectricTestRunner.class)
public class SettingPhaseActivityTest {

    @Test
    public void confirmedPhaseIsStoredAndUsedByApiClient() throws Exception {
        SettingPhaseActivity activity = Robolectric.buildActivity(SettingPhaseActivity.class).setup().get();
        activity.findViewById(R.id.btn_setting_phase_type_sandbox).performClick();

        // The phase button only opens a confirmation dialog, and nothing is stored until its
        // positive container is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positive_container).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SharedPreferences prefs = activity.getSharedPreferences(activity.getString(R.string.app_name), 0);
        assertEquals("SANDBOX", prefs.getString("phase_name", null));
        assertEquals("https://sandbox-m.shop.example", prefs.getString("phase_summary", null));
        // Building a call without executing it shows which host the client now targets, so no
        // network is needed.
        assertEquals("sandbox-api.shop.example", ApiClient.getService().version("1.0").request().url().host());
        // the next process start sets the Kakao SDK up on the chosen phase
        ((GlobalApplication) activity.getApplication()).onCreate();
        // Calling onCreate again on the running application replays its start-up, which reads the
        // stored phase.
        assertEquals(KakaoPhase.SANDBOX, SdkState.hosts.phase);
    }
}
