/*
 * Lists recordings from a PlayerController store in a ListView and offers a removal dialog for one
 * entry. onCreate creates the store and wires four buttons to listener objects. Each onResume
 * reloads the list through refreshRecords, which uses recordsFilter. loadRecords turns each
 * RecordEntry into a string map that backs both the adapter and a JSONArray copy. A boolean
 * setting is raised in onResume and lowered in onStop, and another is cleared in onDestroy.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.p0_2;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import data.PlayerController;
import handlers.AddScheduleClickListener;
import handlers.RecordingsClickListener;
import handlers.ScheduleClickListener;
import locator.ServiceLocator;
import model.RecordEntry;
import app.overlay.DialogDismissListener2;
import app.overlay.FolderClickListener;
import app.overlay.PlayClickListener;
import app.overlay.RecordItemClickListener;
import app.overlay.RecordsAdapter;
import app.overlay.RemoveClickListener;
import settings.SettingsStore;

import static strings.decoder.StringDecoder.decode;

public class RecordsActivity extends Activity {

    public RecordsActivity activity = this;

    /**
     * Replaced, not refilled, by each loadRecords call.
     */
    public ArrayList<RecordEntry> records = new ArrayList<>();

    /**
     * These five fields are not assigned anywhere in this class; they are public so other code can
     * set them.
     */
    public String pendingId;
    public String pendingUrl;
    public String pendingName;
    public String pendingType;
    public String pendingPath;

    public ArrayList<HashMap<String, String>> recordMaps;
    /**
     * Static, so every instance shares one list view; each onCreate points it at the current
     * layout.
     */
    public static ListView recordsList;
    public JSONArray recordsJson;
    public SharedPreferences preferences;

    public PlayerController recordStore;
    public Button folderButton;
    public Button recordingsButton;
    public Button scheduleButton;
    public Button addScheduleButton;
    /**
     * Filter passed to the store on every refresh; nothing in this class changes it.
     */
    public String recordsFilter = decode("ScKit-36349567122812b315d647c6c2ef9ed2", "ScKit-824c154951a9b97e");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recording);

        ((ImageView) findViewById(R.id.img_bg)).setBackgroundResource(Methods.useShadowBackground(activity) ?
                R.drawable.corner_shadow : R.drawable.bg2);

        preferences = activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        recordsList = findViewById(R.id.listview_record);
        // Store built once per activity and queried on each refresh.
        recordStore = new PlayerController(activity);

        folderButton = findViewById(R.id.btn_folder);
        recordingsButton = findViewById(R.id.btn_my_recordings);
        scheduleButton = findViewById(R.id.btn_my_schedule);
        addScheduleButton = findViewById(R.id.btn_add_schedule);

        // Each button gets a listener holding this activity and a fixed integer argument.
        folderButton.setOnClickListener(new FolderClickListener(this, 3));
        recordingsButton.setOnClickListener(new RecordingsClickListener(this, 3));
        scheduleButton.setOnClickListener(new ScheduleClickListener(this, 2));
        addScheduleButton.setOnClickListener(new AddScheduleClickListener(this, 4));
    }

    public final void loadRecords(String filter) {
        // The previous list object is cleared before the field points at the store result, so any
        // holder of the old reference sees it empty.
        records.clear();
        records = recordStore.getRecords(filter);

        recordMaps = new ArrayList<>();
        // Each record yields a map with seven entries under decoded keys: id, name, url, path,
        // type, date and status. For example, three records give the adapter three maps.
        for (int i = 0; i < records.size(); i++) {
            HashMap<String, String> recordMap = new HashMap<>();
            recordMap.put(decode("ScKit-7c75bd0a4f36e1688b4ef25570d8e260", "ScKit-824c154951a9b97e"), records.get(i).id);
            recordMap.put(decode("ScKit-9badec16c14983f9357609c8e48c0e52", "ScKit-824c154951a9b97e"), records.get(i).name);
            recordMap.put(decode("ScKit-aa8888551ae1108e9b89c2184077189f", "ScKit-824c154951a9b97e"), records.get(i).url);
            recordMap.put(decode("ScKit-f31badde604a64a0445ecfd3ee4abefb", "ScKit-824c154951a9b97e"), records.get(i).path);
            recordMap.put(decode("ScKit-71ce4bf411f87fbb5d7796ed13aa9199", "ScKit-824c154951a9b97e"), records.get(i).type);
            recordMap.put(decode("ScKit-3e5e3b082c8f281deab6b51ed4d3abaf", "ScKit-824c154951a9b97e"), records.get(i).date);
            recordMap.put(decode("ScKit-dbe6cf616d3ec7e7509c819b49ea077e", "ScKit-824c154951a9b97e"), records.get(i).status);
            recordMaps.add(recordMap);
        }

        // A JSON copy of the same maps is kept in recordsJson alongside the adapter data.
        recordsJson = new JSONArray(recordMaps);
        // Every reload replaces the adapter and the click listener with new ones and moves focus
        // to the list.
        RecordsAdapter adapter = new RecordsAdapter(this, recordMaps, 2);
        recordsList.setAdapter(adapter);
        recordsList.requestFocus();
        recordsList.setOnItemClickListener(new RecordItemClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Also runs on first show, since onResume follows onCreate, so the list fills without a
        // separate load in onCreate.
        refreshRecords();
        ((SettingsStore) ServiceLocator.getInstance()).putBoolean(decode("ScKit-5473b5a54d0121620a8a03d5cc590f6487d89deca534ce7338ec7aad4c630503", "ScKit-b22d27d75455babf"), true);
    }

    @Override
    public final void onStop() {
        // Lowers the flag raised in onResume, so it is true only between onResume and onStop.
        super.onStop();
        ((SettingsStore) ServiceLocator.getInstance()).putBoolean(decode("ScKit-5473b5a54d0121620a8a03d5cc590f6487d89deca534ce7338ec7aad4c630503", "ScKit-b22d27d75455babf"), false);
    }

    @Override
    public final void onDestroy() {
        // Clears a different key from the one used in onResume and onStop.
        super.onDestroy();
        ((SettingsStore) ServiceLocator.getInstance()).putBoolean(decode("ScKit-f3614c07e6677b891fcafe8d6b3b121e7a2cc724426a8e9110daa171e63859c7", "ScKit-824c154951a9b97e"), false);
    }

    public final void refreshRecords() {
        loadRecords(recordsFilter);
    }

    /**
     * Shows a dialog for one entry; v and path go to the remove listener, and type decides how the
     * play button appears.
     */
    public final void showRemoveDialog(final String v, final String path, final String type) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.xciptv_dialog_record_remove, null);

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        // The remove button comes from this helper call. It is given the dialog window, a color
        // parsed from a decoded string, the dialog, the inflated view and the button id.
        final Button removeButton = (Button) p0_2.d(alertDialog.getWindow(),
                new ColorDrawable(Color.parseColor(decode("ScKit-90b739af233184c1ecbdc734c0b5744e", "ScKit-824c154951a9b97e"))),
                alertDialog, dialogView, R.id.btn_remove);

        Button cancelButton = dialogView.findViewById(R.id.btn_cancel);
        Button playButton = dialogView.findViewById(R.id.btn_play);

        // One decoded type hides the play button; another keeps it but relabels it.
        if (type.equals(decode("ScKit-38ac4f376df60627dd882690fe69dea1", "ScKit-824c154951a9b97e"))) {
            playButton.setVisibility(View.GONE);
        }

        if (type.equals(decode("ScKit-a915fbac2bc1bcc87c766cff48ca201d", "ScKit-824c154951a9b97e"))) {
            playButton.setText(decode("ScKit-992be5e8db1fb1bf0e4a7cc15896585f", "ScKit-824c154951a9b97e"));
        }

        // The cancel, remove and play listeners each hold the dialog, so they can act on it after
        // a click.
        cancelButton.setOnClickListener(new DialogDismissListener2(alertDialog, 2));
        removeButton.setOnClickListener(new RemoveClickListener(this, v, path, alertDialog));
        playButton.setOnClickListener(new PlayClickListener(this, type, v, alertDialog));

        alertDialog.show();
    }

}
