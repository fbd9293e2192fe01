/*
 * Downloads a playlist into app storage and rebuilds two channel tables from it, on a screen that
 * closes itself when the work is done. onCreate checks the network and a stored running flag, sets
 * that flag and starts M3UUpdateTask. Its doInBackground writes the HTTP response to a file;
 * onPostExecute, on the main thread, clears both tables, copies the file without blank lines,
 * parses each entry after the header into a field map, and saves every entry plus one row per
 * distinct tvgId. The activity's fields carry state between the activity and the task.
 */
package com.synolix.worldwidemediaxc.updatecontents;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.p0_2;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;

import strings.decoder.StringDecoder;

import data.AdListener;
import data.AppDatabaseHelper;
import data.ChannelCache;

public class M3UUpdateContents extends Activity {
    /**
     * Self reference, so the inner task and listeners have a Context without writing
     * M3UUpdateContents.this.
     */
    public M3UUpdateContents context;
    /**
     * Loaded in onCreate from a stored value; doInBackground decrypts its encryptedUrl to get the
     * download address.
     */
    public model.UserCredentials updateSettings;
    public AdListener settingsStore;
    public AppDatabaseHelper channelDb;
    public SharedPreferences prefs;
    public TextView infoText;
    public Button cancelButton;
    public ProgressBar progressBar;
    /**
     * Starts at 1 and is incremented before each entry is parsed, so the first entry after the
     * header gets id 2, the next 3, and so on.
     */
    public int entryCounter;
    public SimpleDateFormat dateFormat;
    public String lastUpdated;
    public JSONArray uniqueEntriesJson;
    public JSONArray allEntriesJson;
    /**
     * One field map per distinct tvgId, built fresh in each onPostExecute and saved through
     * saveUniqueChannels.
     */
    public ArrayList<HashMap<String,String>> uniqueEntries ;
    /**
     * One field map per parsed entry, in file order, saved through saveAllChannels only when
     * non-empty.
     */
    public ArrayList<HashMap<String,String>> allEntries ;
    /**
     * tvgId of each parsed entry, indexed by line number; slot 0 stays null because the header
     * line is skipped.
     */
    public String[] seenKeys;
    /**
     * Holds the constructor's initial value until onCreate finds a network, so onBackPressed only
     * acts on screens where no update was started.
     */
    public String status;

    public M3UUpdateContents(){
        this.context = this;
        this.entryCounter = 1;
        // onBackPressed compares status against this same decoded value.
        this.status = StringDecoder.decode("ScKit-4f5f74ebc44491947a4a95ff5015e28a","ScKit-100fd9f9735e5965");
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Every message shown here ends the activity: the single button dismisses the dialog and then
     * calls finish().
     */
    public final void showMessageDialog(String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.xcip_dialog_single_btn, null);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        android.app.AlertDialog alertDialog = builder.create();

        Window window = alertDialog.getWindow();
        // Background colour for the dialog window, passed on together with the window, dialog and
        // inflated view.
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-fea5ca8482ce9b52c6557e81382c7a69","ScKit-100fd9f9735e5965")));

        // Set the error message
        TextView errorMessageTextView = (TextView) p0_2.d(window, colorDrawable, alertDialog, dialogView, R.id.txt_title_xd);
        // The view returned above is cast to TextView and holds the message passed in.
        errorMessageTextView.setText(message);

        // Get a reference to the OK button
        Button yesButton = (Button) dialogView.findViewById(R.id.button_yes);
        yesButton.setText(context.getString(R.string.xc_ok));

        // Set the click listener for the OK button
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Dismissing before finish() closes the dialog window before the activity goes
                // away.
                alertDialog.dismiss();
                finish();
            }
        });

        // Show the dialog
        alertDialog.show();

    }

    @Override
    public final void onBackPressed() {
        if(status.equals(StringDecoder.decode("ScKit-4f5f74ebc44491947a4a95ff5015e28a","ScKit-100fd9f9735e5965"))){
            ((settings.SettingsStore) locator.ServiceLocator.get()).putInt(StringDecoder.decode("ScKit-10d1dcd42304a813db3d49f65f1138605891400be05186e4f6e8daec2fbdc483","ScKit-100fd9f9735e5965"), 0);

            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_m3u_contents);
        ImageView bg = (ImageView) findViewById(R.id.img_bg);
        // Picks one of two background drawables depending on a stored flag checked by Methods.
        if(Methods.isFlagStored(context)){
            bg.setBackgroundResource(R.drawable.corner_shadow);
        }else{
            bg.setBackgroundResource(R.drawable.bg2);
        }
        prefs = context.getSharedPreferences(Config.BUNDLE_ID,0);
        settingsStore = new AdListener(context);
        channelDb = new AppDatabaseHelper(context);
        new ChannelCache(context);
        // Credentials are looked up by a stored value read under a decoded key with a decoded
        // default, so a missing entry still yields a lookup.
        updateSettings = settingsStore.loadCredentials(
                ((settings.SettingsStore) locator.ServiceLocator.get()).getValue(
                        StringDecoder.decode("ScKit-1b1bc57cbd667226bfb5e59b9fa1a35c","ScKit-36aaf5468c1848a5"),
                        StringDecoder.decode("ScKit-fb3c0fcd1e6b54b54c5df242c771e936","ScKit-36aaf5468c1848a5")));
        TextView statusText = (TextView) findViewById(R.id.txt_tv_status);
        infoText = (TextView) findViewById(R.id.txt_info);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Hidden until a network is found, so the no-network path shows no spinner.
        progressBar.setVisibility(View.GONE);
        if (Methods.isNetworkAvailable(context)) {
            // Changing status here is what makes onBackPressed ignore the back key for the rest of
            // this run.
            status = StringDecoder.decode("ScKit-d9c92952eaea526651cf4a3fb2333366","ScKit-36aaf5468c1848a5");
            // Cancel stays disabled during the update; onPostExecute re-enables it on both success
            // and failure.
            cancelButton.setEnabled(false);
            cancelButton.setText(context.getString(R.string.xc_please_wait));
            progressBar.setVisibility(View.VISIBLE);
            // only start when no other update is running
            if(((settings.SettingsStore) locator.ServiceLocator.get()).getStatus(StringDecoder.decode("ScKit-4cb14642c2b21511eed575608c2948c9f9599899c69e737ff3f3acec04a7dbf3","ScKit-36aaf5468c1848a5")) == 0){
                SharedPreferences.Editor editor = prefs.edit();
                // Two stored entries are removed, each with commit(), so the removal is written
                // synchronously before the task starts.
                if(prefs.contains(StringDecoder.decode("ScKit-7ca545b48734a15c9ecdde313dc278c1a5550ca6b23577f8cad4e106a26b890a","ScKit-36aaf5468c1848a5")))editor.remove(StringDecoder.decode("ScKit-7ca545b48734a15c9ecdde313dc278c1a5550ca6b23577f8cad4e106a26b890a","ScKit-36aaf5468c1848a5")).commit();
                if(prefs.contains(StringDecoder.decode("ScKit-5807a568ab8ce9ab3e7a45c7ba79be71","ScKit-36aaf5468c1848a5")))editor.remove(StringDecoder.decode("ScKit-5807a568ab8ce9ab3e7a45c7ba79be71","ScKit-36aaf5468c1848a5")).commit();
                editor.apply();
                ((settings.SettingsStore) locator.ServiceLocator.get()).putInt(StringDecoder.decode("ScKit-4cb14642c2b21511eed575608c2948c9f9599899c69e737ff3f3acec04a7dbf3","ScKit-36aaf5468c1848a5"), 1);
                new M3UUpdateTask().execute();
            }else{
                showMessageDialog(context.getString(R.string.xc_another_process_running));
            }

        }else{
            // The dialog's button finishes the activity, and the button enabled below offers the
            // same exit.
            showMessageDialog(StringDecoder.decode("ScKit-b3aae164661ecc4464467a959602c8f6400c487a4c68b63ec972ecf54ea9d2c0546159a7b90a21a7a0467b9279744be4","ScKit-36aaf5468c1848a5"));
            cancelButton.setEnabled(true);
            cancelButton.setText(context.getString(R.string.xc_close));
        }

        // The same finish() serves as Cancel and as Close; it is only clickable once the button is
        // enabled.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
            }
        });

    }



    /**
     * Runs the download off the main thread and all parsing and database writes in onPostExecute,
     * on the main thread. downloadFailed starts true so any early exit counts as a failure.
     */
    public final class M3UUpdateTask extends AsyncTask<Void, Void, Void> {
        private boolean downloadFailed = true;
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            infoText.setText(context.getString(R.string.xc_now_updating_tv_guide));
        }

        @Override
        public final Void doInBackground(Void... urls) {
            // Every exception below is caught and null is returned. downloadFailed is cleared only
            // once the whole file is written; otherwise onPostExecute leaves the stored channels
            // untouched.
            String decryptedUrl = Encrypt.decrypt(updateSettings.encryptedUrl);
            try {
                URL url = new URL(decryptedUrl);
                // The request method and User-Agent header are set before connect(); the read
                // timeout is 35 s and the connect timeout 40 s.
                HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                connection.setRequestMethod(StringDecoder.decode("ScKit-632deec5323b6075c3b4f75bff85cdb2","ScKit-c71c55a8f534481f"));
                connection.setRequestProperty(StringDecoder.decode("ScKit-abbcceb6c785995666c1cdd0d6994ed1","ScKit-c71c55a8f534481f"), Config.userAgent);
                connection.setReadTimeout(35000);
                connection.setConnectTimeout(40000);
                connection.connect();
                // Content length as reported by the server, used only for the progress figure
                // below.
                int fileLength = connection.getContentLength();
                // download the file
                InputStream input = connection.getInputStream();
                // The app's files directory; mkdir is only attempted if it does not exist.
                File cacheDir1 = new File(String.valueOf(getFilesDir()));
                if (!cacheDir1.exists())
                    cacheDir1.mkdir();
                // Raw download target; onPostExecute reads it back from the files directory.
                FileOutputStream output = new FileOutputStream(cacheDir1+StringDecoder.decode("ScKit-b2f36210d5a4da3815b055362d0f2aa1","ScKit-c71c55a8f534481f"));

                byte data[] = new byte[1024];
                long total = 0;
                int count;
                int progress = 0;
                int progress_temp=0;
                // Reads up to 1024 bytes per call and writes exactly count bytes, so a short final
                // read adds no stale bytes.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // track the progress in steps of 10 percent
                    progress=(int) total*100/fileLength;
                    // progress_temp only moves on a new multiple of ten: at 50 it becomes 50, and
                    // later reads that still give 50 leave it unchanged.
                    if(progress%10==0  && progress_temp!=progress){
                        progress_temp=progress;
                    }
                    output.write(data, 0, count);
                }

                // closing streams
                input.close();
                output.close();
                // Reached only after both streams close without an exception.
                downloadFailed = false;

            } catch (MalformedURLException e) {
            } catch (FileNotFoundException e) {
            } catch (IOException ignored) {
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The spinner is hidden whatever the outcome.
            progressBar.setVisibility(View.INVISIBLE);
            if (downloadFailed) {
                ((settings.SettingsStore) locator.ServiceLocator.get()).putInt(StringDecoder.decode("ScKit-e310a01185bfa9e93e212cd88276a9e0fd134f854c94079e8a74f56434979320","ScKit-775ce2e396923f2c"), 0);
                cancelButton.setText(context.getString(R.string.xc_close));
                cancelButton.setEnabled(true);
                return;
            }

            SQLiteDatabase db = channelDb.getWritableDatabase();
            // Both tables are emptied before parsing, so a playlist with no entries leaves them
            // empty.
            db.delete(StringDecoder.decode("ScKit-c6f56a59110e49ee0b9702582b40022b","ScKit-dad784278e0313bb"), null, null);
            db.delete(StringDecoder.decode("ScKit-70143b4597746e343ca446d95dade334","ScKit-dad784278e0313bb"), null, null);
            db.close();
            // Fresh lists and arrays for each run, so entries from an earlier run are never saved
            // again.
            uniqueEntries = null;
            uniqueEntries = new ArrayList<HashMap<String,String>>();
            uniqueEntriesJson = null;
            uniqueEntriesJson = new JSONArray();
            allEntries = null;
            allEntries = new ArrayList<HashMap<String,String>>();
            allEntriesJson = null;
            allEntriesJson = new JSONArray();
            // copy the downloaded file without its empty lines
            try {
                // Reads the raw download line by line; each line is trimmed and written only if
                // something remains.
                Scanner scanner = new Scanner(new File(getFilesDir()+ StringDecoder.decode("ScKit-2242873c5dbc69f419f105821cc52861","ScKit-dad784278e0313bb")));
                PrintStream output;
                output = new PrintStream(new File(getFilesDir()+StringDecoder.decode("ScKit-f1a139a5d1b34bf9105943e88bc225d9","ScKit-c71c55a8f534481f")));
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine().trim();
                    if (line.length() > 0) {
                        output.println(line);
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            StringBuilder text = new StringBuilder();

            // reading the file
            try {
                // Reads the blank-free copy back into one string, with a newline after each line.
                File file = new File(getFilesDir()+StringDecoder.decode("ScKit-f1a139a5d1b34bf9105943e88bc225d9","ScKit-c71c55a8f534481f"));

                BufferedReader br = new BufferedReader(new FileReader(file));
                String line;

                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
            } catch (IOException e) {
                Log.d(StringDecoder.decode("ScKit-3ac50a02c3088cda28201a8df20b4d45","ScKit-c71c55a8f534481f"), StringDecoder.decode("ScKit-8daf3b115f51574c2d07d8b0ae31b8eb0ce548915a5a50afdc7315fcc3c0f414","ScKit-dad784278e0313bb"));
            }
            // Strips every match of a decoded pattern and splits the rest with another; both
            // arguments are regular expressions.
            String content = text.toString().replaceAll(StringDecoder.decode("ScKit-322f917eb0cda974ab8908c1741d55cb","ScKit-dad784278e0313bb"), "");
            String[] lines = content.split(StringDecoder.decode("ScKit-79744f326566fa77eedf5d753265b1d7","ScKit-dad784278e0313bb"));
            // Same length as lines, so seenKeys[j] exists for every index the loop writes.
            seenKeys = new String[lines.length];
            // parse every playlist entry after the header
            for(int j =1; j<lines.length; j++) {
                entryCounter++;
                // values[0] is parsed for title, group and tvgId; values[1], when present, is
                // stored as its own field below.
                String[] values = lines[j].split(StringDecoder.decode("ScKit-20b6dbae40c84d2905a594e00304155a","ScKit-dad784278e0313bb"));
                String t = values[0];
                String parts1[] = t.split(StringDecoder.decode("ScKit-4380f9775a93632f7a737a4db1398c18","ScKit-dad784278e0313bb"));
                String title = "";
                // Title is the second piece of the split, or empty when the separator is absent.
                if(parts1.length>1) title = parts1[1];
                String parts[] = t.split(StringDecoder.decode("ScKit-a452f40735e983745f4f23bba17221a3","ScKit-dad784278e0313bb"));
                String group = "";
                // Group is taken only when the marker appears and yields a second piece; that
                // piece is cut at a further separator and its first part kept.
                if(t.contains(StringDecoder.decode("ScKit-a452f40735e983745f4f23bba17221a3","ScKit-dad784278e0313bb")) && parts.length >1) {
                    parts = t.split(StringDecoder.decode("ScKit-a452f40735e983745f4f23bba17221a3","ScKit-dad784278e0313bb"));
                    group = parts[1].split(StringDecoder.decode("ScKit-dad0563f162f4b5889275242282d6c78","ScKit-dad784278e0313bb"))[0];
                }
                // Default tvgId, kept when the marker is absent or its value comes out empty.
                String tvgId = StringDecoder.decode("ScKit-362fb41b29214d2d6be2b192b2e556fa","ScKit-9855f31e16b5a29b");
                if(t.contains(StringDecoder.decode("ScKit-b726b89cb99ac43b893e848c39829b2b","ScKit-9855f31e16b5a29b"))){
                    String parts2[] = t.split(StringDecoder.decode("ScKit-b726b89cb99ac43b893e848c39829b2b","ScKit-9855f31e16b5a29b"));
                    // split drops trailing empty strings, so a marker at the very end of t gives
                    // one piece and tvgId becomes an empty string.
                    if(parts2.length>1){
                        parts2 = parts2[1].split(StringDecoder.decode("ScKit-4380f9775a93632f7a737a4db1398c18","ScKit-dad784278e0313bb"));
                        String[] tvgsplit = parts2[0].split(StringDecoder.decode("ScKit-a452f40735e983745f4f23bba17221a3","ScKit-dad784278e0313bb"));
                        String tempID = parts2[0];
                        // The piece after the marker is cut at the title separator, then, if it
                        // splits into more than one piece on the group marker, only the part
                        // before it is kept.
                        if(tvgsplit.length > 1) tempID = tvgsplit[0];
                        if(!tempID.equals("")) tvgId = tempID;
                        // A further decoded separator trims tvgId to the part before it.
                        if(tvgId.contains(StringDecoder.decode("ScKit-8ff2431fed2621f506d6e04642d6795e","ScKit-9855f31e16b5a29b"))){
                            tvgId = tvgId.split(StringDecoder.decode("ScKit-8ff2431fed2621f506d6e04642d6795e","ScKit-9855f31e16b5a29b"))[0];
                        }

                    }else{
                        tvgId = "";
                    }
                }

                HashMap<String,String> allItemMap = new HashMap<String,String>();
                // The same counter value goes into two fields, so both are unique per entry within
                // a run.
                allItemMap.put(StringDecoder.decode("ScKit-5dbaa2e045c26c0cf0f4075c2d6c1e6c","ScKit-9855f31e16b5a29b"), String.valueOf(entryCounter));
                allItemMap.put(StringDecoder.decode("ScKit-e55bf0d764df37f47942af4606b59b3c","ScKit-9855f31e16b5a29b"), title);
                String name = StringDecoder.decode("ScKit-8b2642297327e5007b49e59bb21a266d","ScKit-9855f31e16b5a29b");
                allItemMap.put(StringDecoder.decode("ScKit-4b96928103e5bd7daf1c66ab09515f7e","ScKit-9855f31e16b5a29b"), name);
                allItemMap.put(StringDecoder.decode("ScKit-1ac4a800c559c8581e286dbac644501f","ScKit-9855f31e16b5a29b"), String.valueOf(entryCounter));
                allItemMap.put(StringDecoder.decode("ScKit-e94e1b4dfa7210f2006fd68b614d4751","ScKit-9855f31e16b5a29b"), group);
                allItemMap.put(StringDecoder.decode("ScKit-6c78e5bc1555d6f60aba5da63b38260c","ScKit-9855f31e16b5a29b"), "");
                allItemMap.put(StringDecoder.decode("ScKit-a9065b1801526c83368a9ff5c066d6ed","ScKit-9855f31e16b5a29b"), "");
                allItemMap.put(StringDecoder.decode("ScKit-233579b733ee8aa4973fb8169ca9862e","ScKit-37a37376e61aa935"), "");
                allItemMap.put(StringDecoder.decode("ScKit-190310072a679218ed1ff23ae3a3b349ec50205a5c09ea4158b653d703f293e4","ScKit-37a37376e61aa935"), "");
                allItemMap.put(StringDecoder.decode("ScKit-f8bd2be2f7d729ea5063dc4085e214e1","ScKit-37a37376e61aa935"), "");
                allItemMap.put(StringDecoder.decode("ScKit-2e2c646ccc59dff2e2b8f03d2fbe4e16","ScKit-37a37376e61aa935"), tvgId);
                allItemMap.put(StringDecoder.decode("ScKit-d954533738ce476d304bffec2018e902","ScKit-37a37376e61aa935"), name);
                // Entries without a second piece get a fixed decoded fallback instead of a missing
                // key.
                if(values.length>1) {
                    allItemMap.put(StringDecoder.decode("ScKit-72179df03c9e9ff33daf7162dba298a8","ScKit-37a37376e61aa935"), values[1]);
                }else{
                    allItemMap.put(StringDecoder.decode("ScKit-72179df03c9e9ff33daf7162dba298a8","ScKit-37a37376e61aa935"), StringDecoder.decode("ScKit-e12bbffbe65a5c19203a4f8c1713f4b3","ScKit-37a37376e61aa935"));
                }

                allEntries.add(allItemMap);
                List list = Arrays.asList(seenKeys);
                if(!list.contains(tvgId)){
                    HashMap<String,String> map = factory.EntryFactory.create(StringDecoder.decode("ScKit-2e2c646ccc59dff2e2b8f03d2fbe4e16","ScKit-37a37376e61aa935"), tvgId, StringDecoder.decode("ScKit-1eeac5a5a260b85104b29c3e75085ad4","ScKit-37a37376e61aa935"), tvgId);
                    map.put(StringDecoder.decode("ScKit-210abff85d2cff87913dceaf8df6b2be","ScKit-37a37376e61aa935"), StringDecoder.decode("ScKit-75dd089959d1b28c710744622386f290","ScKit-37a37376e61aa935"));
                    uniqueEntries.add(map);
                }
                // Recorded after the check, so an entry never matches itself.
                seenKeys[j] = tvgId;
            }

            uniqueEntriesJson= new JSONArray(uniqueEntries);
            channelDb.saveUniqueChannels(uniqueEntriesJson);
            allEntriesJson= new JSONArray(allEntries);
            // The unique table is always written, the full table only when at least one entry was
            // parsed.
            if(allEntriesJson.length() > 0)channelDb.saveAllChannels(allEntriesJson);

            infoText.setText(context.getString(R.string.xc_completed)+ StringDecoder.decode("ScKit-f8eda995edd4f73f20fe77f93a45079d","ScKit-8667cae04367dd9d"));
            dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-6f6878c01f4b56cbf736e06b9991d3c702a411e700fe6d1a5afeb59f0180d44a","ScKit-8667cae04367dd9d"));
            // One timestamp string, formatted with a decoded pattern, goes to all keys below.
            lastUpdated = dateFormat.format(new Date());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(StringDecoder.decode("ScKit-a13c944c39bd3c3c3137e21580540c2fda937253a75c779402d702a1f6f70692","ScKit-8667cae04367dd9d"), lastUpdated);
            editor.putString(StringDecoder.decode("ScKit-b7275c43259064f9caf0d67f343a9ce5","ScKit-8667cae04367dd9d"), lastUpdated);
            // The third key is written only if absent, so it keeps the first successful run's
            // time.
            if(!prefs.contains(StringDecoder.decode("ScKit-3a9501040a24e8131eebd124a36f7346a89416b76f87d5e262ef29dc82ddf614","ScKit-8667cae04367dd9d")))
                editor.putString(StringDecoder.decode("ScKit-3a9501040a24e8131eebd124a36f7346a89416b76f87d5e262ef29dc82ddf614","ScKit-8667cae04367dd9d"), lastUpdated);
            editor.apply();
            editor.commit();
            cancelButton.setText(StringDecoder.decode("ScKit-8e6e16702d828fc599c522bde9f90bf1","ScKit-8667cae04367dd9d"));
            cancelButton.setEnabled(true);
            // Status changes here only after a successful parse.
            status = StringDecoder.decode("ScKit-15127e9d368d3c1400900dfbab285807","ScKit-775ce2e396923f2c");
            ((settings.SettingsStore) locator.ServiceLocator.get()).putInt(StringDecoder.decode("ScKit-e310a01185bfa9e93e212cd88276a9e0fd134f854c94079e8a74f56434979320","ScKit-775ce2e396923f2c"), 0);
            // finish() runs immediately, so the completion text and the re-enabled button are only
            // visible briefly.
            finish();
            Log.d(StringDecoder.decode("ScKit-3ac50a02c3088cda28201a8df20b4d45","ScKit-c71c55a8f534481f"), StringDecoder.decode("ScKit-501f8c632d2f2f71d893374837dbb33361c792444ab286f59f4c2d519f36cfa8e5665df6b863fabb409c8bc287fa7b81a784dc742cd1c264be1ae94e66b8efb6","ScKit-775ce2e396923f2c"));
        }
    }
}
