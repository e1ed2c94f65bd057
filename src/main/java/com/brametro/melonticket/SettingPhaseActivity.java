/*
 * Lets the user choose a server phase from radio buttons. onCreate reads "phase_name" from
 * preferences named after the app, checks the matching button, wires the back button, and attaches
 * SettingPhaseListener to the RadioGroup to receive later selections. onPhaseClick maps the
 * layout's row buttons onto their radio buttons, so tapping a row checks its radio, which in turn
 * notifies the group listener.
 */
package com.brametro.melonticket;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Locale;

import unnamed.ButtonAction;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.SettingPhaseListener;

public class SettingPhaseActivity extends AppCompatActivity {

    public String phaseName;
    public String apiHost;
    public String webHost;

    public SharedPreferences prefs;
    public RadioButton phaseCbt3Button;
    public RadioButton cbtButton;
    public RadioButton sandbox3Button;
    public RadioButton sandboxButton;
    public RadioButton preReleaseButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_phase);

        // Private preferences file named after the app_name string.
        prefs = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);

        phaseCbt3Button = findViewById(R.id.setting_phase_type_cbt3);
        cbtButton = findViewById(R.id.setting_phase_type_cbt);
        sandbox3Button = findViewById(R.id.setting_phase_type_sandbox3);
        sandboxButton = findViewById(R.id.setting_phase_type_sandbox);
        preReleaseButton = findViewById(R.id.setting_phase_type_preRel);

        // A missing or empty phase_name is treated as "release".
        String savedPhaseName = TextUtils.isEmpty(prefs.getString("phase_name", "")) ? "release" : prefs.getString("phase_name", "");
        // "preRelease" in any case also becomes "release". Example: stored "rel" becomes "REL" and
        // checks preReleaseButton, while "release" becomes "RELEASE", matches no case, and leaves
        // every button unchecked.
        savedPhaseName = "preRelease".equalsIgnoreCase(savedPhaseName) ? "release" : savedPhaseName;
        if (!TextUtils.isEmpty(savedPhaseName)) {
            // Locale.ROOT keeps the uppercasing independent of the device language.
            switch (savedPhaseName.toUpperCase(Locale.ROOT)) {
                case "CBT3":
                    phaseCbt3Button.setChecked(true);
                    break;
                case "CBT":
                    cbtButton.setChecked(true);
                    break;
                case "SANDBOX3":
                    sandbox3Button.setChecked(true);
                    break;
                case "SANDBOX":
                    sandboxButton.setChecked(true);
                    break;
                case "REL":
                    preReleaseButton.setChecked(true);
                    break;
            }
        }

        //뒤로가기
        Button backButton = findViewById(R.id.btn_prev);
        backButton.setOnClickListener(new ButtonAction(this,6));

        ((RadioGroup) findViewById(R.id.group_radio_phase)).setOnCheckedChangeListener(new SettingPhaseListener(this));
    }

    /**
     * Click handler for the row buttons. Checking a radio notifies the group's
     * SettingPhaseListener, so a row tap behaves like tapping its radio. Unknown view IDs do
     * nothing.
     */
    public void onPhaseClick(View view){
        switch(view.getId()) {
            case R.id.btn_setting_phase_type_cbt3:
                phaseCbt3Button.setChecked(true);
                break;
            case R.id.btn_setting_phase_type_cbt:
                cbtButton.setChecked(true);
                break;
            case R.id.btn_setting_phase_type_sandbox3:
                sandbox3Button.setChecked(true);
                break;
            case R.id.btn_setting_phase_type_sandbox:
                sandboxButton.setChecked(true);
                break;
            case R.id.btn_setting_phase_type_preRel:
                preReleaseButton.setChecked(true);
                break;
        }
    }

}
