/*
 * Settings screen whose one live control is a sound-effects switch, saved on the server and
 * mirrored in AppPreferences. onCreate inflates the layout, wires views, fonts and a shared click
 * listener, then sets the switch from the stored value. updateSetting sends an encrypted PUT with
 * the setting type and status; handleSettingResponse parses the JSON reply, storing "1" or "0" on
 * success, or showing an error and flipping the switch back through revertSoundSwitch on failure.
 * Both handleSettingResponse and revertSoundSwitch read settingName to decide which setting a
 * reply concerns.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoPostQuery;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PutApiRequest;

import app.session.AppPreferences;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class ActivityGeneralSettings extends AppCompatActivity {
    private LinearLayout rootLayout;
    ImageView backButton;
    private TextView headerText;
    Context context;
    private TextView soundLabel, soundDescText;
    Switch soundSwitch;
    AppPreferences userSession;
    AppController appController;
    String soundValue = "", settingName = "";
    /**
     * Follows the switch's checked state after a revert.
     */
    boolean soundToggled = false;

    /**
     * Built at field initialisation with this activity and shared by the back button and the sound
     * switch.
     */
    View.OnClickListener clickListener = new GeneralSettingsClickListener(this);

    /**
     * The loader is hidden first on every path. On success the stored value comes from the
     * switch's current state, not from the status that was sent: a checked switch saves "1", an
     * unchecked one "0".
     */
    final void handleSettingResponse(String response) {
        PojoPostQuery verifyNumberResponse = new Gson().fromJson(response, PojoPostQuery.class);
        ((AppController) getApplicationContext()).hideLoader();
        if (verifyNumberResponse.getResultFlag()) {
            if (settingName.equals(getString(R.string.background_music))) {
            } else if (settingName.equals(getString(R.string.vibration_on_play))) {
            } else if (settingName.equals(getString(R.string.sound_effect))) {
                if (soundSwitch.isChecked()) {
                    soundValue = "1";
                    userSession.setSoundEffect(soundValue);
                } else {
                    soundValue = "0";
                    userSession.setSoundEffect(soundValue);
                }
            }
        } else {
            if (!TextUtils.isEmpty(verifyNumberResponse.getErrorMessage()))
                AppUtils.showSnackbar(rootLayout, verifyNumberResponse.getErrorMessage());
            else AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
            revertSoundSwitch();
        }
    }

    /**
     * Needs initViews to have run so both views exist.
     */
    private void setupClickListeners() {
        backButton.setOnClickListener(clickListener);
        soundSwitch.setOnClickListener(clickListener);
    }

    private void initViews() {
        context = this;
        userSession = new AppPreferences(context);
        rootLayout = findViewById(R.id.linear_general_settings);
        backButton = findViewById(R.id.imageview_general_settings);
        headerText = findViewById(R.id.textview_general_settings_header);
        soundLabel = findViewById(R.id.textview_gen_setting_sound);
        soundSwitch = findViewById(R.id.switch_gen_setting_sound);
        soundDescText = findViewById(R.id.textview_gen_setting_sound_desc);
    }

    private void applyFonts() {
        headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        soundLabel.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        soundDescText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
    }

    /**
     * Any stored value other than "1" shows the switch as off.
     */
    private void restoreSoundSwitch() {
        if (userSession.getSoundEffect().equals("1")) {
            soundSwitch.setChecked(true);
        } else {
            soundSwitch.setChecked(false);
        }
    }

    /**
     * Only acts when the failed setting was the sound effect: a switch the user turned on goes
     * back to off and soundToggled becomes false.
     */
    final void revertSoundSwitch() {
        if (settingName.equals(getString(R.string.sound_effect))) {
            soundSwitch.setChecked(!soundSwitch.isChecked());
            soundToggled = soundSwitch.isChecked();
        }
    }

    /**
     * appController is set before initViews and applyFonts, which uses it for typefaces.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_settings);
        appController = (AppController) getApplicationContext();
        initViews();
        applyFonts();
        setupClickListeners();
        restoreSoundSwitch();
    }


    /**
     * Sends user id, an empty social id, the status and the setting type as encrypted JSON in the
     * requestParams form field of a PUT; the listener is given the setting and status along with
     * this activity. Offline, only the internet dialog is shown and no loader appears.
     */
    final void updateSetting(String setting, String status) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            ((AppController) getApplicationContext()).showLoader();
            JsonObject params = new JsonObject();
            params.addProperty("user_id", userSession.getUserIdNew());
            params.addProperty("social_id", "");
            params.addProperty("setting_status", status);
            params.addProperty("setting_type", setting);
            String encryptedRequest = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(params.toString())) {
                try {
                    encryptedRequest = cryptoHelper.encrypt(params.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedRequest != null) {
                try {
                    RequestBody formBody = new FormBody.Builder()
                            .add("requestParams", encryptedRequest).build();
                    PutApiRequest.configure("/Registration/changesettings", formBody, userSession.getAuthorizationKeyNew(),
                            userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew()).send()
                            .setListener(new RetryHost(this, setting, status));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Shows the generic error and hides the loader.
     */
    final void showError() {
        AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
        (((AppController) getApplicationContext())).hideLoader();
    }

}
