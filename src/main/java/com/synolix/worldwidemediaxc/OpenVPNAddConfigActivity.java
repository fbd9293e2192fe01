/*
 * Collects one OpenVPN entry (a config address, a state value and, depending on the chosen auth
 * mode, a username and password), packs it into a one-element JSONArray of string maps, and passes
 * that to ConfigUploader before closing the screen. The authType field is the shared state: the
 * radio-group listener sets it, updateAuthFieldsVisibility uses it to show or hide the credential
 * layouts, and the add handler uses it to decide which fields are checked. The country is not
 * typed in; it comes from the static defaultCountryName, which onResume shows on the country
 * button and flag each time the screen returns, while the country button opens
 * OpenVPNCountryListActivity. The pick-file button first checks a runtime permission (request code
 * 2) and then shows a ConfirmDialog.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import helpers.CountryNames;
import permission.PermissionRequester;
import strings.decoder.StringDecoder;
import data.ConfigUploader;

/**
 * Activity whose public fields hold the view references bound in onCreate and the values read from
 * them when the add button is pressed.
 */
public class OpenVPNAddConfigActivity extends Activity {
    public EditText usernameField;
    public EditText passwordField;
    public EditText configUrlField;
    public EditText stateField;
    public RadioGroup authGroup;
    public RadioButton noRadioButton;
    public FrameLayout passwordLayout;
    public FrameLayout usernameLayout;
    public ImageView flagImage;
    public Button addButton;
    public Button cancelButton;
    public Button pickFileButton;
    public Button selectCountryButton;
    /**
     * Self-reference so the anonymous listeners can pass the activity without writing
     * OpenVPNAddConfigActivity.this.
     */
    public OpenVPNAddConfigActivity activity = this;
    public String countryCode;
    /**
     * Static, so it belongs to the class rather than to one screen instance; onResume and the add
     * handler both read it, and any change made while another screen was open shows up the next
     * time this one resumes.
     */
    public static String defaultCountryName = StringDecoder.decode("ScKit-fd7babfdba056c385aac4a2c5675ab47", "ScKit-65ff6d9fba17c16b");
    public java.lang.String username;
    public java.lang.String password;
    public java.lang.String configUrl;
    public java.lang.String state;
    /**
     * Starts with the same encoded arguments as the second branch of updateAuthFieldsVisibility,
     * and the radio listener replaces it whenever the user picks another mode.
     */
    public String authType = StringDecoder.decode("ScKit-c484a0d0a052e2eeda5ea7fc52a12d28", "ScKit-65ff6d9fba17c16b");


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openvpn_add_config);

        ImageView imgBg = findViewById(R.id.img_bg);

        // The background drawable depends on Methods.isFlagStored for this activity; only the
        // resource differs between the two cases.
        if (Methods.isFlagStored(activity)) {
            imgBg.setBackgroundResource(R.drawable.corner_shadow);
        } else {
            imgBg.setBackgroundResource(R.drawable.bg2);
        }

        addButton = findViewById(R.id.btn_add);
        cancelButton = findViewById(R.id.btn_cancel);
        pickFileButton = findViewById(R.id.btn_pick);
        selectCountryButton = findViewById(R.id.btn_select_country);
        flagImage = findViewById(R.id.img_flag);
        usernameField = findViewById(R.id.ed_username);
        passwordField = findViewById(R.id.ed_password);
        configUrlField = findViewById(R.id.ed_config_url);
        stateField = findViewById(R.id.ed_state);
        passwordLayout = findViewById(R.id.layout_password);
        usernameLayout = findViewById(R.id.layout_username);
        authGroup = findViewById(R.id.rbg_auth);
        RadioButton yesRadioButton = findViewById(R.id.rb_yes);
        noRadioButton = findViewById(R.id.rb_no);
        RadioButton passwordRadioButton = findViewById(R.id.rb_pkp);

        // The "no" option is checked at startup, before any listener is attached, so setting it
        // here does not run onCheckedChanged.
        noRadioButton.setChecked(true);


        // On API 30 (Build.VERSION_CODES.R) and above the pick-file button is removed and the URL
        // field gets a different hint, so on those devices the config can only be typed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pickFileButton.setVisibility(View.GONE);
            configUrlField.setHint(StringDecoder.decode("ScKit-4ef0efa26d0c3c6a041161ee71fde692fb3e7b8dafafdc9bf540e83b68f34088", "ScKit-65ff6d9fba17c16b"));
        }
        // Applies the initial authType to the credential layouts once, because the radio listener
        // runs only on later changes.
        updateAuthFieldsVisibility(authType);
        // Opens the country list; the result is not read here but picked up through
        // defaultCountryName in onResume.
        selectCountryButton.setOnClickListener(new View.OnClickListener() {

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            OpenVPNAddConfigActivity.this.startActivity(new Intent(OpenVPNAddConfigActivity.this, OpenVPNCountryListActivity.class));
        }
    });

        // Checks fields in a fixed order and stops at the first failure: state first, then the
        // fields that belong to the current authType. Each failure marks the field with setError
        // and returns, so nothing is uploaded or closed.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (android.support.v4.media.c_2.h(stateField)) {
                    stateField.setError(StringDecoder.decode("ScKit-0a32b71138fc1274712c6c79b943306a81060df77e0052069c7ace1d27f260ce", "ScKit-d9483bc3991eb38f"));
                    return;
                }

                // Three auth modes are handled: one needs only the config URL, one needs URL,
                // username and password, and the third needs URL and password. If authType matches
                // none of them, only the state check above applies.
                boolean authNo = authType.equals(StringDecoder.decode("ScKit-493ac81e9f7fa3ca849ac71d61f289bb", "ScKit-d9483bc3991eb38f"));
                String emptyMessage = StringDecoder.decode("ScKit-6f0f1db3408805fde7a34d9a2bafdcf7e2fff0b0ca22cb05d674208f8fdf3ff0", "ScKit-d9483bc3991eb38f");
                if (authNo) {
                    if (android.support.v4.media.c_2.h(configUrlField)) {
                        configUrlField.setError(emptyMessage);
                        return;
                    }
                } else {
                    boolean authYes = authType.equals(StringDecoder.decode("ScKit-ff0306ad90e4f67511c5db937706eebf", "ScKit-d9483bc3991eb38f"));
                    // Both password failures share this message, which is decoded once per click
                    // whether or not it is used.
                    String emptyPasswordMessage = StringDecoder.decode("ScKbl-9x3zy1722w96ne9q6927d543p8o9c1d490119002rdf0w77cp51142j424392377", "ScKit-61ad4d7806010d5c");
                    if (authYes) {
                        if (android.support.v4.media.c_2.h(configUrlField)) {
                            configUrlField.setError(emptyMessage);
                            return;
                        } else if (android.support.v4.media.c_2.h(usernameField)) {
                            usernameField.setError(StringDecoder.decode("ScKit-755cb0c7c5a57945e767002a6e66552b30547497faa0b08df64335e785461951", "ScKit-61ad4d7806010d5c"));
                            return;
                        } else if (android.support.v4.media.c_2.h(passwordField)) {
                            passwordField.setError(emptyPasswordMessage);
                            return;
                        }
                    } else if(authType.equals(StringDecoder.decode("ScKit-8fc8e9d217534d13ae192e81596fa677", "ScKit-61ad4d7806010d5c"))){
                        if (android.support.v4.media.c_2.h(configUrlField)) {
                            configUrlField.setError(emptyMessage);
                            return;
                        } else if (android.support.v4.media.c_2.h(passwordField)) {
                            passwordField.setError(emptyPasswordMessage);
                            return;
                        }
                    }
                }
                // The fields are read only after every check for the current mode has passed;
                // username and password are read even when their layouts are hidden, so they hold
                // whatever text those fields contain.
                username = usernameField.getText().toString();
                password = passwordField.getText().toString();
                configUrl = configUrlField.getText().toString();
                // The country code is derived from the static defaultCountryName through
                // CountryNames.sanitizeName, not from anything typed on this screen.
                countryCode = CountryNames.sanitizeName(defaultCountryName);
                state = stateField.getText().toString();

                final List<Map<String, String>> accounts = new ArrayList<>();

                final Map<String, String> account = new HashMap<>();
                // The first map value is the URL with the state appended directly, with no
                // separator; for example, URL "abc" and state "1" give "abc1".
                String cu =  configUrl + state;
                account.put(StringDecoder.decode("ScKit-934522d0a1ef961dcc02265ea5fc1bdc", "ScKit-61ad4d7806010d5c"), cu);
                String none = StringDecoder.decode("ScKit-faabb18fd7511629850b3a48af12fa33", "ScKit-61ad4d7806010d5c");
                account.put(StringDecoder.decode("ScKit-3baa8fc5e5f00fad19c8e3f5cf6512a9", "ScKit-61ad4d7806010d5c"), none);
                account.put(StringDecoder.decode("ScKit-20e742dc16c3119e355e933b08c57e29", "ScKit-61ad4d7806010d5c"), none);
                account.put(StringDecoder.decode("ScKit-4cace3d07b578ae2fc4a8ef9c55a2692", "ScKit-61ad4d7806010d5c"), countryCode);
                account.put(StringDecoder.decode("ScKit-19101628ee496c9a6480599adc50a41c", "ScKit-61ad4d7806010d5c"), state);
                account.put(StringDecoder.decode("ScKit-9e469c03b18ff992dc7b8eaf03b235dd", "ScKit-61ad4d7806010d5c"), configUrl);
                account.put(StringDecoder.decode("ScKit-509eba05530dc0d5318b989376ca2e3e", "ScKit-61ad4d7806010d5c"), StringDecoder.decode("ScKit-670fe4b4da2f75adfc9b79563580cc64", "ScKit-61ad4d7806010d5c"));
                account.put(StringDecoder.decode("ScKit-85304dc835208e71bd97ebda5b5ed82c", "ScKit-61ad4d7806010d5c"), authType);
                // Several keys are stored with empty strings and two share the value held in none,
                // so the map always has the same set of keys whatever the auth mode.
                account.put(StringDecoder.decode("ScKit-b512cd517ac53fcf83fac8f21669203b", "ScKit-61ad4d7806010d5c"), "");
                account.put(StringDecoder.decode("ScKit-9e6874b964183389bf0ea92d302194cf", "ScKit-61ad4d7806010d5c"), username);
                account.put(StringDecoder.decode("ScGtg-9f49j85888sbdva3x060j3893t196g5f", "ScKit-904e2cc7ca657bef"), password);
                account.put(StringDecoder.decode("ScKit-5832c14717d85b8c63c4f2064ededcc53f38e70e7c5123541add974625979f4f", "ScKit-904e2cc7ca657bef"), "");
                account.put(StringDecoder.decode("ScKit-c04a7c83670b26128c2ad9ca253e18a43f38e70e7c5123541add974625979f4f", "ScKit-904e2cc7ca657bef"), "");
                account.put(StringDecoder.decode("ScKit-666f032fced3ce9bd3f2e6a2c0858f48", "ScKit-904e2cc7ca657bef"), none);
                account.put(StringDecoder.decode("ScKit-5e0673e8c9f0a6155672d9ba85f3aca8", "ScKit-904e2cc7ca657bef"), "");

                accounts.add(account);

                // JSONArray's collection constructor wraps each Map as a JSONObject, so the upload
                // receives an array holding exactly one object.
                final JSONArray jsonArray = new JSONArray(accounts);
                // finish is called straight after upload returns, so the screen closes without
                // waiting for anything further from the uploader.
                new ConfigUploader(activity).upload(jsonArray, activity);
                OpenVPNAddConfigActivity.this.finish();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenVPNAddConfigActivity.this.finish();
            }
        });

        // Below API 23 there are no runtime permissions, so the dialog opens at once. Otherwise a
        // result of 0 (PackageManager.PERMISSION_GRANTED) opens it, and any other result asks for
        // the permission with request code 2, which onRequestPermissionsResult handles.
        pickFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int permissionCheck;
                String str = StringDecoder.decode("ScKit-f952410115b80a3dcba1f0cd72247777e2e30c995b53c5fd4e084c0be595d058", "ScKit-b3ded2938281a826");
                String str2 = StringDecoder.decode("ScKit-c26b13a6372982813fb43a156ee855b9", "ScKit-b3ded2938281a826");
                if (Build.VERSION.SDK_INT < 23) {
                    Log.v(str2, str);
                    activity.showConfirmDialog();
                    return;
                }
                permissionCheck = activity.checkSelfPermission(StringDecoder.decode("ScKit-713f2e85f1f8691b71929dda8bb5d724813e42c428650153ff39b985b7354fc3cce35d61f7074d5929b9639fc8eb4ae5", "ScKit-b3ded2938281a826"));
                if (permissionCheck == 0) {
                    Log.v(str2, str);
                    OpenVPNAddConfigActivity.this.showConfirmDialog();
                    return;
                }
                Log.v(str2, StringDecoder.decode("ScKit-8c6cbb45edff56a9a8f7d7a4322b6bc5e693bdfd75dc1568c890274d4e1ca281", "ScKit-b3ded2938281a826"));
                PermissionRequester.requestPermissions(OpenVPNAddConfigActivity.this, new String[]{StringDecoder.decode("ScKit-713f2e85f1f8691b71929dda8bb5d724813e42c428650153ff39b985b7354fc3cce35d61f7074d5929b9639fc8eb4ae5", "ScKit-b3ded2938281a826")}, 2);
            }
        });


        // Matches the checked button's visible text against three decoded labels and maps each to
        // an authType value before refreshing the layouts. The three ifs are independent, so a
        // label that matches none leaves authType unchanged.
        authGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the view id the RadioGroup reports, so the button is looked up from
                // the activity's layout.
                RadioButton rb = findViewById(checkedId);
                if(rb.getText().equals(StringDecoder.decode("ScKit-6db38220147928d5de19ab0894073792", "ScKit-4dd900156814c164"))) {
                    authType = StringDecoder.decode("ScKit-4e98cc2705707f29d89cffcadb931019", "ScKit-4dd900156814c164");
                    updateAuthFieldsVisibility(authType);
                }
                if(rb.getText().equals(StringDecoder.decode("ScKit-81e43670b03e03728c8d2dc68d53642d", "ScKit-4dd900156814c164"))) {
                    authType = StringDecoder.decode("ScKit-f7afdc92ba7e3e03c8d388987fe52c07", "ScKit-4dd900156814c164");
                    updateAuthFieldsVisibility(authType);
                }
                if(rb.getText().equals(StringDecoder.decode("ScKit-64d46beec8258656376a87a91d0709da", "ScKit-4dd900156814c164"))) {
                    authType = StringDecoder.decode("ScKit-99ef1d3c6e1e5e2fc163bacc92f08054", "ScKit-4dd900156814c164");
                    updateAuthFieldsVisibility(authType);
                }
            }
        });
    }

    /**
     * Mode one shows both credential layouts, mode two hides both, and mode three shows only the
     * password layout. An authType matching none of these leaves the visibility as it was. Each
     * call also writes a debug log line ending in the mode.
     */
    public final void updateAuthFieldsVisibility(String authType) {
        String str = StringDecoder.decode("ScKit-9b618487bb364d0ddb4a6ec84d2b667bcaaf3f946751ed0482131a405c6c5468", "ScKit-65ff6d9fba17c16b") + authType;
        Log.d(StringDecoder.decode("ScKit-124ef1306b9edb3037b065097b2aee97", "ScKit-65ff6d9fba17c16b"), str);
        if (authType.equals(StringDecoder.decode("ScKit-3d7a2ee465da07b11fd261bcc86c341e", "ScKit-65ff6d9fba17c16b"))) {
            usernameLayout.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);

        } else if (authType.equals(StringDecoder.decode("ScKit-c484a0d0a052e2eeda5ea7fc52a12d28", "ScKit-65ff6d9fba17c16b"))) {
            usernameLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
        } else if(authType.equals(StringDecoder.decode("ScKit-d59f51d8b31327cb25e9ffd59c19665d", "ScKit-65ff6d9fba17c16b"))) {
            usernameLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void showConfirmDialog() {
        // The dialog is built against this activity and shown through its adb field; the listener
        // is set before show so that it is in place when the dialog appears.
        db.ConfirmDialog dialog = new db.ConfirmDialog(this);
        dialog.listener = new db.ConfirmDialog.DialogListener() {
            @Override
            public void confirm(String path) {
            }
        };
        dialog.adb.show();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Requests 2 and 3 are handled the same way: log the request, and if the first result is 0
        // (granted), log the permission name and result and open the confirm dialog. An empty
        // results array, which Android can deliver when a request is interrupted, falls through
        // without showing anything.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        String base = StringDecoder.decode("ScKit-f3508a13c7a62433c775a3596a1059a8", "ScKit-3a4e3d03aeafccc5");
        String tag = StringDecoder.decode("ScKit-b6e966e39f214a9bc703b2a96a631692", "ScKit-3a4e3d03aeafccc5");
        if (requestCode == 2) {
            Log.d(tag, StringDecoder.decode("ScKit-08a4271bca56d12e5a1a7e7528ae05508a8983b8d5937687c88e43503c7c0e81e0df7ba5946f63f50a029d0bd01e9cd3", "ScKit-3a4e3d03aeafccc5"));
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // The message is built by appending the first permission, a separator string and
                // the first result code to the builder returned by c_2.f.
                Log.v(tag, android.support.v4.media.c_2.f(StringDecoder.decode("ScKit-21c2b7a201eecbd104e8421130c6f971", "ScKit-3a4e3d03aeafccc5")).append(permissions[0]).append(base).append(grantResults[0]).toString());
                showConfirmDialog();
            }
        } else if (requestCode == 3) {
            Log.d(tag, StringDecoder.decode("ScKit-08a4271bca56d12e5a1a7e7528ae05508a8983b8d5937687c88e43503c7c0e81645524037403e9ec089b57b2f6b0ab5a", "ScKit-3a4e3d03aeafccc5"));
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Log.v(tag, android.support.v4.media.c_2.f(StringDecoder.decode("ScKit-08a4271bca56d12e5a1a7e7528ae0550a92335f6756ae29aafd2d8c63a83f8a1", "ScKit-3a4e3d03aeafccc5")).append(permissions[0]).append(base).append(grantResults[0]).toString());
                showConfirmDialog();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the country list, so both the button
        // text and the flag follow the current defaultCountryName.
        selectCountryButton.setText(defaultCountryName);
        // The flag drawable is found by name at runtime: a decoded prefix plus the sanitized,
        // lower-cased country name, looked up with a decoded resource type in the package named by
        // Config.BUNDLE_ID. getIdentifier returns 0 when no drawable has that name.
        int resId = activity.getResources().getIdentifier(StringDecoder.decode("ScKit-387b8a6f6020189b0734b872c366de46", "ScKit-3a4e3d03aeafccc5") +
                CountryNames.sanitizeName(defaultCountryName).toLowerCase(), StringDecoder.decode("ScKit-dea34db66c815df5322e9704085426bb", "ScKit-3a4e3d03aeafccc5"), Config.BUNDLE_ID);
        flagImage.setImageResource(resId);
    }
}
