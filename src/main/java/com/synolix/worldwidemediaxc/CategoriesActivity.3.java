package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.p0_2;
import app.auth.ResponseCallback;
import app.core.ServiceLocator;
import app.data.ChannelCipher;
import app.model.CategoryItem2;
import app.overlay.DialogNoListener;
import app.overlay.DialogYesListener;
import app.settings.KeyValueStore;
import app.settings.SettingsStore;
import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.updatecontents.EZServerUpdateContents;
import com.synolix.worldwidemediaxc.updatecontents.M3UUpdateContents;
import com.synolix.worldwidemediaxc.updatecontents.XCUpdateContents;
import com.synolix.worldwidemediaxc.util.Methods;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONObject;

/**
 * Screen that stores session data from responses, routes to the content updater matching the saved
 * start type, and confirms before leaving.
 */
public class CategoriesActivity extends Activity implements db.ResponseListener, ResponseCallback {

    public CategoriesActivity activity = this;
    public int compactFocusSize = 0;
    public SimpleDateFormat dateFormat;
    public ChannelCipher dataSource;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ArrayList<HashMap<String, String>> categoryList;
    public ArrayList<CategoryItem2> categories2 = new ArrayList<>();

    public final void verifyStoredKey() {
        String startTypeKey = StringDecoder.decode("ScKit-66b2e3de0eaaf1d000171348b117ee9d",
                "ScKit-89db2a505d8001f9");
        if (prefs.contains(startTypeKey)) {
            prefs.getString(startTypeKey, null)
                    .equals(StringDecoder.decode("ScKit-6bad84cdb2d21efc29cbdeb44d9e9d3e",
                    "ScKit-89db2a505d8001f9"));
        }
    }

    // Copies the stored start type into the settings store, then opens the content updater for that type.
    public final void checkUpdateSource() {
        String startTypeKey = StringDecoder.decode("ScKit-7ac0b929eb00aed6b2dc89577c8bc66a",
                "ScKit-89db2a505d8001f9");
        boolean contains = prefs.contains(startTypeKey);
        String startTypeStoreKey = StringDecoder.decode("ScKit-d875091683a89e3495160602df66cd92",
                "ScKit-89db2a505d8001f9");
        // The value is copied only when prefs holds the key, so otherwise the settings store keeps
        // whatever it held before.
        if (contains) {
            KeyValueStore keyValueStore = ServiceLocator.getSettings();
            String storedKey = prefs.getString(startTypeKey, null);
            ((SettingsStore) keyValueStore).putString(startTypeStoreKey, storedKey);
        }
        // The updater opens only when this stored int is 0; any other value shows a toast instead
        // and starts nothing.
        if (((SettingsStore) ServiceLocator.getSettings())
                .getInt(StringDecoder.decode("ScKit-bcb5646de64da3d67e61c4cbc2eea601b1608ec047459375fb2f5fa947b255ee",
                "ScKit-89db2a505d8001f9")) == 0) {
            SettingsStore settingsStore = (SettingsStore) ServiceLocator.getSettings();
            String defaultStartType = StringDecoder.decode("ScKit-1c54e41a83f2a16581496c09e250645f",
                    "ScKit-89db2a505d8001f9");
            // A missing start type falls back to the default, and the default matches the first
            // branch, so the XC updater opens when nothing was ever stored.
            if (settingsStore.getString(startTypeStoreKey, defaultStartType).equals(defaultStartType)) {
                // The time difference is recorded only on the XC path; the other updaters start
                // without it.
                Methods.storeTimeDifference(activity,
                        StringDecoder.decode("ScKit-eeb513fefddc1fdeb99d05955093b027",
                        "ScKit-89db2a505d8001f9"));
                startActivity(new Intent(this, XCUpdateContents.class));
            } else if (((SettingsStore) ServiceLocator.getSettings()).getString(startTypeStoreKey, defaultStartType)
                    .equals(StringDecoder.decode("ScKit-fc5be1938b7a3c5638f3bc5d738a2e8d",
                    "ScKit-89db2a505d8001f9"))) {
                startActivity(new Intent(this, EZServerUpdateContents.class));
            } else if (((SettingsStore) ServiceLocator.getSettings()).getString(startTypeStoreKey, defaultStartType)
                    .equals(StringDecoder.decode("ScKit-61b28426da66fc5abe95de755749f158",
                    "ScKit-89db2a505d8001f9"))) {
                startActivity(new Intent(this, M3UUpdateContents.class));
            }
        } else {
            Toast.makeText(activity,
                    StringDecoder.decode("ScKit-ed3108bc12740bd5f377578bc68940708b4dbda0566a387a1a33380ddace5289c36f061e5abb8464aae8ecc5ad832b1d",
                    "ScKit-89db2a505d8001f9"), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Overwrites the single string stored under a fixed key.
     */
    public final void saveSetting(String text) {
        prefsEditor = prefs.edit();
        prefsEditor.putString(StringDecoder.decode("ScKit-541fa6d828a9b22a29136f273acbfca0",
                "ScKit-89db2a505d8001f9"), text);
        prefsEditor.apply();
        prefsEditor.commit();
    }

    /**
     * Overwrites the session value stored under a fixed key. It is fed from handleResponse.
     */
    public final void saveSessionValue(String sessionName) {
        prefsEditor = prefs.edit();
        prefsEditor.putString(StringDecoder.decode("ScKit-a39bb530c2eaf338c0413ca4cda96778",
                "ScKit-89db2a505d8001f9"), sessionName);
        prefsEditor.apply();
        prefsEditor.commit();
    }

    /**
     * Only responses tagged with one specific 'where' value are handled, and all others are
     * ignored. A null 'where' throws here.
     */
    @Override
    public final void handleResponse(String response, String where) {
        if (where.equals(StringDecoder.decode("ScKit-1d36c76d35b6dcf2ae4c03a230cf6eaf",
                "ScKit-89db2a505d8001f9"))) {
            // Bad JSON or a missing field is caught and only logged, so the previously saved
            // session value stays in place.
            try {
                JSONObject jsonRootObject = new JSONObject(response);
                String sessionName = jsonRootObject.getString(StringDecoder.decode("ScKit-5a30965d84d183d1e69bbaa2ef4574c1",
                        "ScKit-89db2a505d8001f9"));
                saveSessionValue(sessionName);
            } catch (Exception e) {
                Log.d(StringDecoder.decode("ScKit-33e6e7207138dc76a3ce6b91f3754e4f",
                        "ScKit-89db2a505d8001f9"),
                        StringDecoder.decode("ScKit-29abf2cbd228ead2c9e2da93dbb418c787400fd08f8541158947d4c11873c9f0",
                        "ScKit-89db2a505d8001f9"));
            }
        }
    }

    /**
     * Back never closes the activity directly, because super is not called. It only shows a
     * confirmation dialog whose buttons get their own listeners.
     */
    @Override
    public final void onBackPressed() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.xciptv_dialog, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        TextView title = (TextView) p0_2.d(alertDialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-126aaf05a5020c293916552aae1e4053",
                "ScKit-89db2a505d8001f9"))), alertDialog, view, R.id.txt_title_xd);
        title.setText(R.string.are_you_sure_you_want_to_exit);
        Button yesButton = (Button) view.findViewById(R.id.button_yes);
        yesButton.setText(activity.getString(R.string.xc_yes));
        yesButton.setOnClickListener(new DialogYesListener(this, alertDialog));
        Button noButton = (Button) view.findViewById(R.id.button_no);
        noButton.setText(activity.getString(R.string.xc_no));
        noButton.setOnClickListener(new DialogNoListener(alertDialog));
        alertDialog.show();
    }

}
