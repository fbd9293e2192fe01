/*
 * Lists saved user profiles, lets the user add one through a dialog, and switches the app to a
 * chosen profile. loadUsers reads UserCredentials from cacheStore, turns each into a string map
 * and binds the maps through UserListAdapter to the static listView. Tapping a row either shows an
 * in-use message or opens the remove dialog, whose buttons are handled by listener classes that
 * receive this activity. LoadUsersTask empties stored preferences and tables, writes the selected
 * server, broadcasts, and restarts at SplashActivity. The static dialog fields are shared with
 * intentReceiver, which fills them from broadcast text.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.p0_2;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.services.OTRServices;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import strings.decoder.StringDecoder;

import data.AdListener;
import data.AppDatabaseHelper;
import data.ChannelCache;
import data.ChannelCipher;
import database.HistoryStore;
import locator.ServiceLocator;
import model.UserCredentials;
import settings.SettingsStore;

import listeners.RemoveUserListener;
import listeners.RemoveCancelListener;
import app.overlay.DialogDismissListener2;
import listeners.AddUserListener;

public class UsersHistoryActivity extends Activity {
    /**
     * Self reference handed to inner classes and static helpers wherever a Context or this
     * activity is needed.
     */
    public UsersHistoryActivity activity = this;
    /**
     * Static so the static dialog helpers and the adapter's click listener can reach it; it is
     * assigned in onCreate, so loadUsers must not run before that assignment.
     */
    public static ListView listView;
    /**
     * Reassigned each time showUserDialog runs, so they always point at the most recently opened
     * dialog; they stay null until the first dialog, which intentReceiver checks before using
     * them.
     */
    public static EditText nameField, usernameField, passwordField, serverField;
    /**
     * The first three come from the activity layout; dialogAddButton comes from the latest add
     * dialog and is where focus lands after the server field is filled.
     */
    public Button addButton,m3uButton,ezServerButton,dialogAddButton;
    public SharedPreferences prefs;
    /**
     * Created anew by each showRemoveDialog call and dismissed in LoadUsersTask.onPostExecute; it
     * is null until a row has been tapped.
     */
    public AlertDialog removeDialog;
    /**
     * Filled by onItemClick from the tapped row; LoadUsersTask.doInBackground reads
     * selectedServer, so a row must be tapped before the task runs or contains is called on null.
     */
    public String selectedServer,selectedPassword;
    public AdListener cacheStore;
    public AppDatabaseHelper userDatabase;
    public ChannelCipher sessionDatabase;
    public HistoryStore historyDatabase;
    /**
     * One map per user, in the same order as users; the adapter keeps a reference to this same
     * list, so rebuilding it needs a new adapter, which loadUsers creates.
     */
    public ArrayList<HashMap<String, String>> userMaps;
    public ArrayList<UserCredentials> users = new ArrayList<>();
    public UserCredentials pendingUser;
    /**
     * Which kind of add dialog is open; each add button overwrites it before showUserDialog, which
     * hides credential fields for one value, and intentReceiver uses it to choose the focus order.
     */
    public String mode = StringDecoder.decode("ScKit-507341188bdf68141bb6095d14d5b0de", "ScKit-ae675c6dc85449c6");

    /**
     * Rebuilds the list from cacheStore: each UserCredentials becomes a map holding first name,
     * last name, setting, username and password under fixed keys, so row i always matches
     * users.get(i). Example: three stored users give three maps and getCount returns 3; an empty
     * result gives an adapter with zero rows.
     */
    public final void loadUsers(){
        JSONArray contacts = new JSONArray();
        users.clear();
        // The returned list replaces the field, so any caller holding the previous list keeps the
        // old contents.
        users = cacheStore.getUsers();
        userMaps = new ArrayList<>();
        HashMap<String, String> map;
        for(int i = 0; i < users.size(); i++){
            // A new map per user, so rows never share entries.
            map = new HashMap<>();
            String firstName = users.get(i).firstName;
            map.put(StringDecoder.decode("ScKit-821f37e4511e042e9cc44eed90c693a3", "ScKit-ae675c6dc85449c6"), firstName);
            String lastName = users.get(i).lastName;
            map.put(StringDecoder.decode("ScKit-65a2fd2c4d4a845c35f4ebfb7cb98d59", "ScKit-ae675c6dc85449c6"), lastName);
            String setting1 = users.get(i).setting;
            map.put(StringDecoder.decode("ScKit-e1bced5c5dcc6762062517f1066a493a", "ScKit-ae675c6dc85449c6"), setting1);
            String username = users.get(i).username;
            map.put(StringDecoder.decode("ScKit-98c52df876aec731782f396520cc39f9", "ScKit-ae675c6dc85449c6"), username);
            String password = users.get(i).password;
            map.put(StringDecoder.decode("ScKit-1d4053c6c337587334325638239b4735", "ScKit-ae675c6dc85449c6"), password);
            userMaps.add(map);
        }
        contacts = new JSONArray(userMaps);

        // The adapter gets this activity as context and the freshly built maps.
        UserListAdapter adapter = new UserListAdapter(activity, userMaps);

        // Binding resources Array to ListAdapter
        listView.setAdapter(adapter);
        // Scrolls back to the first row after the new adapter is bound.
        listView.setSelection(0);
    }

    /**
     * Builds and shows the add-profile dialog, storing its input fields in the static fields so
     * intentReceiver and the add handler work on this dialog. The layout is inflated without a
     * parent because the view belongs to the dialog, not to the activity's view tree.
     */
    public static void showUserDialog(final UsersHistoryActivity activ) {
        LayoutInflater inflater = LayoutInflater.from(activ.activity);
        View viewInflated = inflater.inflate(R.layout.xciptv_dialog_usermanagement, null);

        final AlertDialog dialog = new AlertDialog.Builder(activ.activity).create();

        nameField = (EditText) p0_2.d(
                        dialog.getWindow(),
                        new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-06d91d3972d3727636ac3d05e2f46d93", "ScKit-ae675c6dc85449c6"))),
                        dialog,
                        viewInflated,
                        R.id.ed_name
                );

        // The remaining inputs are looked up directly in the inflated view.
        usernameField = (EditText) viewInflated.findViewById(R.id.ed_username);

        passwordField = (EditText) viewInflated.findViewById(R.id.ed_password);

        serverField = (EditText) viewInflated.findViewById(R.id.ed_server);

        TextView txt_username = (TextView) viewInflated.findViewById(R.id.txt_username_umd);
        TextView txt_password = (TextView) viewInflated.findViewById(R.id.txt_password_umd);
        TextView txt_server = (TextView) viewInflated.findViewById(R.id.txt_server_umd);
        // For this one mode value the username and password rows and their labels are hidden, the
        // server label and hint are replaced, and both hidden fields are filled with a fixed text;
        // in any other mode the fields keep the layout defaults.
        if(activ.mode.equals(StringDecoder.decode("ScKit-bef698dabf74447c38cdc153174aa798", "ScKit-ae675c6dc85449c6"))){
            usernameField.setVisibility(View.GONE);
            passwordField.setVisibility(View.GONE);
            txt_username.setVisibility(View.GONE);
            txt_password.setVisibility(View.GONE);
            txt_server.setText(StringDecoder.decode("ScKit-8b1494a766a1c6afeccb0122da1197d7", "ScKit-ae675c6dc85449c6"));
            serverField.setHint(StringDecoder.decode("ScKit-bf800cf843ad54f6b342d43664684a4f", "ScKit-ae675c6dc85449c6"));
            usernameField.setText(StringDecoder.decode("ScRvj-9462900e0hi0u552d08o1l62d068652b", "ScKit-ae675c6dc85449c6"));
            passwordField.setText(StringDecoder.decode("ScRvj-9462900e0hi0u552d08o1l62d068652b", "ScKit-ae675c6dc85449c6"));
        }

        // Kept on the activity so intentReceiver can move focus to it once the server field has
        // been filled.
        activ.dialogAddButton = (Button) viewInflated.findViewById(R.id.btn_add);

        Button btn_cancel = (Button) viewInflated.findViewById(R.id.btn_cancel);
        // Cancel only closes this dialog; nothing entered is kept.
        btn_cancel.setOnClickListener(new DialogDismissListener2(dialog));

        // The add handler is given both the activity and this dialog instance.
        activ.dialogAddButton.setOnClickListener(new AddUserListener(activ, dialog));

        dialog.show();

    }

    /**
     * Shows a one-button dialog with the given message as its title; the button reads the xc_ok
     * string and only closes the dialog.
     */
    public static void showMessageDialog(final UsersHistoryActivity activ, String message) {
        LayoutInflater inflater = LayoutInflater.from(activ.activity);
        View viewInflated = inflater.inflate(R.layout.xcip_dialog_single_btn, null);

        final AlertDialog dialog = new AlertDialog.Builder(activ.activity).create();

        TextView title = (TextView) p0_2.d(
                dialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-5b60d58e2f40b2afd76d50d004702c07", "ScKit-ae675c6dc85449c6"))),
                dialog,
                viewInflated,
                R.id.txt_title_xd
        );

        title.setText(message);

        Button btnYes = (Button) viewInflated.findViewById(R.id.button_yes);

        // Label comes from a string resource, so it follows the device language.
        btnYes.setText(activ.activity.getString(R.string.xc_ok));

        btnYes.setOnClickListener(new DialogDismissListener2(dialog));

        dialog.show();
    }

    /**
     * The username parameter carries a fixed value chosen in onItemClick, not a real username.
     * removeDialog is stored on the activity because LoadUsersTask.onPostExecute and
     * RemoveCancelListener close it.
     */
    public static void showRemoveDialog(final UsersHistoryActivity sd, String server, String password, String username) {
        // Inflated without a parent for the same reason as in showUserDialog.
        LayoutInflater inflater = LayoutInflater.from(sd.activity);
        View dialogView = inflater.inflate(R.layout.xciptv_dialog_user_remove, null);
        // Each call replaces the stored dialog, so only the newest one can be dismissed through
        // removeDialog.
        sd.removeDialog = new AlertDialog.Builder(sd.activity).create();
        sd.removeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-06d91d3972d3727636ac3d05e2f46d93", "ScKit-ae675c6dc85449c6"))));
        sd.removeDialog.setView(dialogView);

        Button btn_remove = (Button)dialogView.findViewById(R.id.btn_remove);
        Button btn_cancel = (Button)dialogView.findViewById(R.id.btn_cancel);
        Button btn_login = (Button)dialogView.findViewById(R.id.btn_login);

        // When the fixed value chosen in onItemClick equals this text, the remove button is
        // relabelled with update_login and given the btn drawable; otherwise it keeps its layout
        // label.
        if(username.equals(StringDecoder.decode("ScKit-d12366ca24c30ee64d716bc720e4a77c", "ScKit-ae675c6dc85449c6"))){
            btn_remove.setText(R.string.update_login);
            btn_remove.setBackground(a0.a_2.c_2.b(sd.activity, R.drawable.btn));
        }

        btn_cancel.setOnClickListener(new RemoveCancelListener(sd));

        // The remove handler receives the same fixed value and the server of the tapped row.
        btn_remove.setOnClickListener(new RemoveUserListener(sd, username, server));

        // The fallback passed to getString is the same call that initialises mode, and the
        // compared value is the same call used for the mode check in showUserDialog; on a match
        // the remove button is hidden.
        if(((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-ab87ce69025c54b5308a29217682c3a6", "ScKit-ae675c6dc85449c6"), StringDecoder.decode("ScKit-507341188bdf68141bb6095d14d5b0de", "ScKit-ae675c6dc85449c6")).equals(StringDecoder.decode("ScKit-bef698dabf74447c38cdc153174aa798", "ScKit-ae675c6dc85449c6"))){
            btn_remove.setVisibility(View.GONE);
        }

        // Login is handled with the tapped row's password.
        btn_login.setOnClickListener(new UsersHistoryClickListener(sd, password));

        sd.removeDialog.show();
    }

    /**
     * Switches to the selected profile in three phases: onPreExecute clears stored settings and
     * data on the UI thread, doInBackground stores selectedServer, and onPostExecute dismisses
     * removeDialog, sends two broadcasts, opens SplashActivity and finishes. It needs
     * selectedServer and removeDialog to be set first, which a row tap does.
     */
    public final class LoadUsersTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... unused) {

            // Assigns the activity's prefs field, not a local, so the activity sees this instance
            // afterwards.
            prefs = activity.getSharedPreferences(
                    Config.BUNDLE_ID, Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = prefs.edit();
            // The server is saved before the type branch, whatever the branch writes.
            editor.putString(StringDecoder.decode("ScKit-0889f5c7cfcfafd8d54fd16c2fec9c1b", "ScKit-7653299d625fe323"), selectedServer);

            // Three substrings are tested in order and the first match wins. The first branch and
            // the final else write the same value, so only the second and third substrings change
            // the result; a server containing none of them gets the same value as one containing
            // the first.
            if(selectedServer.contains(StringDecoder.decode("ScKit-2f5e039759af9e6c9c9eac3a5879bf2c", "ScKit-7653299d625fe323"))){
                editor.putString(StringDecoder.decode("ScKit-77c56ef9ce2b182d9755b308ef8fd384", "ScKit-7653299d625fe323"), StringDecoder.decode("ScKit-6433d9ccc825aac354e643285f6d91b3", "ScKit-7653299d625fe323"));
            }else if(selectedServer.contains(StringDecoder.decode("ScKit-b72c1cf2ec1747f05fe8fdd5898e432f", "ScKit-7653299d625fe323"))){
                editor.putString(StringDecoder.decode("ScKit-77c56ef9ce2b182d9755b308ef8fd384", "ScKit-7653299d625fe323"), StringDecoder.decode("ScKit-a9e3b19659ac5be2a31d4abefe01452c", "ScKit-7653299d625fe323"));
            }else if(selectedServer.contains(StringDecoder.decode("ScKit-7c173efc32d439b2e15a6952d4f14679", "ScKit-7653299d625fe323"))){
                editor.putString(StringDecoder.decode("ScKit-77c56ef9ce2b182d9755b308ef8fd384", "ScKit-7653299d625fe323"), StringDecoder.decode("ScKit-a2ee2e0f3f96a6ae7e98adfdf7bebf34", "ScKit-7653299d625fe323"));
            }else{
                editor.putString(StringDecoder.decode("ScKit-77c56ef9ce2b182d9755b308ef8fd384", "ScKit-7653299d625fe323"), StringDecoder.decode("ScKit-6433d9ccc825aac354e643285f6d91b3", "ScKit-7653299d625fe323"));
            }
            editor.apply();
            editor.commit();
            ((SettingsStore) ServiceLocator.getInstance()).setString(StringDecoder.decode("ScKit-15685fad4149d574d1bb4c163bf3e156", "ScKit-7653299d625fe323"), selectedServer);
            return null;
        }
        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // When Methods.isFlagStored is true, the static ORPlayerMainActivity.restartPending is
            // set before this screen goes away.
            if(Methods.isFlagStored(activity)){
                ORPlayerMainActivity.restartPending = true;
            }
            // Requires showRemoveDialog to have run; otherwise removeDialog is null and this
            // throws.
            removeDialog.dismiss();
            // Two broadcasts with fixed actions go out before SplashActivity starts, so receivers
            // hear of the switch first.
            Intent localIntent2 = new Intent(StringDecoder.decode("ScKit-8eb3959a4c5fdc4caf2fb375f9a3ba1e4ad9d89e1fe5b00b0b81f74d381f8835", "ScKit-7653299d625fe323"));
            UsersHistoryActivity.this.sendBroadcast(localIntent2);
            Intent intent = new Intent(StringDecoder.decode("ScKit-8002761d8ac31b6b7bf38cc9de7c84d1", "ScKit-7653299d625fe323"));
            UsersHistoryActivity.this.sendBroadcast(intent);
            Intent intent3 = new Intent(UsersHistoryActivity.this, SplashActivity.class);
            UsersHistoryActivity.this.startActivity(intent3);
            // Finishing removes this screen from the back stack, so back does not return to the
            // profile list.
            UsersHistoryActivity.this.finish();
        }
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so every clearing step below is
            // finished by the time the new server is written.
            super.onPreExecute();
            Context mContext = activity;
            SharedPreferences prefs = Methods.appPreferences;
            prefs = mContext.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
            AdListener mStore = new AdListener(mContext);

            AppDatabaseHelper userDB = new AppDatabaseHelper(mContext);

            ChannelCipher sessionDB = new ChannelCipher(mContext);

            ChannelCache mChannelDatabase = new ChannelCache(mContext);

            // Removes a fixed set of keys, committing after each one: twenty unconditionally, then
            // seven only when contains finds them.
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(StringDecoder.decode("ScKit-c0b25ce8d75e2ae1362fcb3b4ff62cc8", "ScKit-7653299d625fe323")).commit();
            editor.remove(StringDecoder.decode("ScKit-1b223a2dedc3073c8a12fd054083ba67", "ScKit-7653299d625fe323")).commit();
            editor.remove(StringDecoder.decode("ScKit-80514391b1584d68f052b89b47627235", "ScKit-7653299d625fe323")).commit();
            editor.remove(StringDecoder.decode("ScKit-685d2b901542b729612064afdfb42e0c", "ScKit-7653299d625fe323")).commit();
            editor.remove(StringDecoder.decode("ScKit-1852616bfbc95598dd73f24ca8eb9b4a", "ScKit-7653299d625fe323")).commit();
            editor.remove(StringDecoder.decode("ScKit-b21b954cc973bd1229a6077a1d4a3afd", "ScKit-7653299d625fe323")).commit();
            editor.remove(StringDecoder.decode("ScKit-e93d3871114518b35623cc68b9cd7f14", "ScKit-7653299d625fe323")).commit();
            editor.remove(StringDecoder.decode("ScKit-94f9b8767ac550ee8d9fa68304cf66bf", "ScKit-24a89f52a5c01726")).commit();
            editor.remove(StringDecoder.decode("ScKit-855250805d6142172ca50a9dee99d407", "ScKit-24a89f52a5c01726")).commit();
            editor.remove(StringDecoder.decode("ScKit-4da8840351fa1497de601064f9e5375f", "ScKit-24a89f52a5c01726")).commit();
            editor.remove(StringDecoder.decode("ScKit-12c402b8953a563d2986a8d7afbafd15", "ScKit-24a89f52a5c01726")).commit();
            editor.remove(StringDecoder.decode("ScKit-43435c696de3c57466f583cb3fdbe2d9", "ScKit-24a89f52a5c01726")).commit();
            editor.remove(StringDecoder.decode("ScKit-26bd4c2e1b7ca2b8775406fba94c12ad", "ScKit-24a89f52a5c01726")).commit();
            editor.remove(StringDecoder.decode("ScKit-26f00f8f5616218912d4e05676ad72eb", "ScKit-24a89f52a5c01726")).commit();
            editor.remove(StringDecoder.decode("ScKit-94c3b808d988f5f6609993233239e9e3", "ScKit-24a89f52a5c01726")).commit();
            editor.remove(StringDecoder.decode("ScKit-f781fa0e0bc6daee7271b35c81a3e7cd", "ScKit-24a89f52a5c01726")).commit();
            editor.remove(StringDecoder.decode("ScKit-19561cf41826395b36928b37567f9ae1", "ScKit-24a89f52a5c01726")).commit();
            editor.remove(StringDecoder.decode("ScKit-55474f19614fd87aca7b3a3e64b3759c", "ScKit-24a89f52a5c01726")).commit();
            editor.remove(StringDecoder.decode("ScKit-a68eb07516763db0e43aad51ab41e732", "ScKit-24a89f52a5c01726")).commit();
            editor.remove(StringDecoder.decode("ScKit-cfecba9fb6a8e753ad71bfc0650dcfaa", "ScKit-24a89f52a5c01726")).commit();
            if(prefs.contains(StringDecoder.decode("ScKit-1640811161a65efac8aab4cc99a2b677de6d9cc21d632dde509bb93a35326562", "ScKit-24a89f52a5c01726"))){
                editor.remove(StringDecoder.decode("ScKit-1640811161a65efac8aab4cc99a2b677de6d9cc21d632dde509bb93a35326562", "ScKit-24a89f52a5c01726")).commit();
            }
            if(prefs.contains(StringDecoder.decode("ScKit-7f550ff7bc110895fa4d29b699166749", "ScKit-24a89f52a5c01726"))){
                editor.remove(StringDecoder.decode("ScKit-7f550ff7bc110895fa4d29b699166749", "ScKit-24a89f52a5c01726")).commit();
            }
            if(prefs.contains(StringDecoder.decode("ScKit-ee37a030abfc61bf553bc027198942b3da79ca324ff66dbdad4854050f805893", "ScKit-24a89f52a5c01726"))){
                editor.remove(StringDecoder.decode("ScKit-ee37a030abfc61bf553bc027198942b3da79ca324ff66dbdad4854050f805893", "ScKit-24a89f52a5c01726")).commit();
            }
            if(prefs.contains(StringDecoder.decode("ScKit-1a8dde3ed031cd40788c953782a8d9aa5aa39ec6eaf201b69e09ccfe41054ad6", "ScKit-24a89f52a5c01726"))){
                editor.remove(StringDecoder.decode("ScKit-1a8dde3ed031cd40788c953782a8d9aa5aa39ec6eaf201b69e09ccfe41054ad6", "ScKit-24a89f52a5c01726")).commit();
            }
            if(prefs.contains(StringDecoder.decode("ScKit-d99978e76b6c467cbf83e56a7ae54ef68e1e74aa93f078a73890cbcd45e0f662", "ScKit-3cdbe7edec2f8a94"))){
                editor.remove(StringDecoder.decode("ScKit-d99978e76b6c467cbf83e56a7ae54ef68e1e74aa93f078a73890cbcd45e0f662", "ScKit-3cdbe7edec2f8a94")).commit();
            }
            if(prefs.contains(StringDecoder.decode("ScKit-d655ab2f07f8cdf649f66a3ee1c53b966383f0fe36adbf07fa816182504495a7", "ScKit-3cdbe7edec2f8a94"))){
                editor.remove(StringDecoder.decode("ScKit-d655ab2f07f8cdf649f66a3ee1c53b966383f0fe36adbf07fa816182504495a7", "ScKit-3cdbe7edec2f8a94")).commit();
            }
            if(prefs.contains(StringDecoder.decode("ScKit-3deb541bd1bd393e59091ca25b0d1e6599da3bf5720a07eb219d198b27da81aa", "ScKit-3cdbe7edec2f8a94"))){
                editor.remove(StringDecoder.decode("ScKit-3deb541bd1bd393e59091ca25b0d1e6599da3bf5720a07eb219d198b27da81aa", "ScKit-3cdbe7edec2f8a94")).commit();
            }
            editor.apply();
            // clear is called on a fresh AdListener for this context once the preference keys are
            // gone.
            mStore.clear();

            // Passing null as the where clause deletes every row, so these eight tables are
            // emptied but kept; the connection is closed afterwards.
            SQLiteDatabase db2 = userDB.getWritableDatabase();
            db2.delete(StringDecoder.decode("ScKit-29585fac4e67fae4540ce0dd01d816b3", "ScKit-3cdbe7edec2f8a94"), null, null);
            db2.delete(StringDecoder.decode("ScKit-d04f233905948424667bdfb5bdffe0ab", "ScKit-3cdbe7edec2f8a94"), null, null);
            db2.delete(StringDecoder.decode("ScKit-e1a81cbe5e0362cefd2bef0a5eae36fb", "ScKit-3cdbe7edec2f8a94"), null, null);
            db2.delete(StringDecoder.decode("ScKit-2d586696913f368770573de91418affd", "ScKit-3cdbe7edec2f8a94"), null, null);
            db2.delete(StringDecoder.decode("ScKit-48fe47250f5d836fc83b6497147b2172", "ScKit-3cdbe7edec2f8a94"), null, null);
            db2.delete(StringDecoder.decode("ScKit-1d11effe05db31074503744dbcbc6297", "ScKit-3cdbe7edec2f8a94"), null, null);
            db2.delete(StringDecoder.decode("ScKit-d7d8b1e1fc64a0eefad815544be96422", "ScKit-3cdbe7edec2f8a94"), null, null);
            db2.delete(StringDecoder.decode("ScKit-0f4348af3c0be1b938a951ad7a42418d", "ScKit-3cdbe7edec2f8a94"), null, null);
            db2.close();
            // Debug log written after the eight tables are emptied.
            Log.d(StringDecoder.decode("ScKit-0f57c42ae73b849100b397cf0dd5d42e", "ScKit-3cdbe7edec2f8a94"), StringDecoder.decode("ScKit-c71d5f683f54cc841b87ea5fecd077a5aea6c794834f37d1a1ea881b4d3e7895", "ScKit-3cdbe7edec2f8a94"));

            // One table of ChannelCache is emptied the same way.
            SQLiteDatabase db5 = mChannelDatabase.getWritableDatabase();
            db5.delete(StringDecoder.decode("ScKit-d737accdd3d91e28e1c924d4bee0acf0", "ScKit-3cdbe7edec2f8a94"), null, null);

            // The last step before doInBackground runs.
            Methods.deleteLocalFile();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usermanager);

        // On Android 9 (API 28) and above the window may draw into the display cutout along the
        // short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        ImageView imageView = (ImageView) findViewById(R.id.img_bg);
        // Methods.isFlagStored chooses between two background drawables.
        if(Methods.isFlagStored(activity)){
            imageView.setBackgroundResource(R.drawable.corner_shadow);
        }else{
            imageView.setBackgroundResource(R.drawable.bg2);
        }

        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Hidden at start; nothing in this class shows it again.
        progressBar.setVisibility(View.INVISIBLE);

        // The stores are created with this activity as context and kept in fields.
        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        cacheStore = new AdListener(this);
        userDatabase =  new AppDatabaseHelper(activity);
        sessionDatabase = new ChannelCipher(activity);
        historyDatabase =  new HistoryStore(activity);

        listView = (ListView) findViewById(R.id.listView);
        //add users button
        addButton = (Button) findViewById(R.id.btn_add);
        m3uButton = (Button) findViewById(R.id.btn_m3u);
        ezServerButton = (Button) findViewById(R.id.btn_ezserver);
        // Must come after listView is assigned, since loadUsers sets its adapter.
        loadUsers();
        // Each add button sets mode to its own value before opening the same dialog, so
        // showUserDialog and intentReceiver can tell which button was pressed.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mode = StringDecoder.decode("ScKit-dd25aff27ad49882a630174384f0aaf4", "ScKit-5c4f3f3b3a9fcfcd");
                showUserDialog(activity);
            }
        });
        m3uButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mode = StringDecoder.decode("ScKit-927a006c27dc96856d803359e9ec75af", "ScKit-32d3c4910d336e8b");
                showUserDialog(activity);
            }
        });
        ezServerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mode = StringDecoder.decode("ScKit-e3d5d995d54fe253734fa361b596ae6c", "ScKit-8ec18efa64b7fb14");
                showUserDialog(activity);
            }
        });
        // Only for one Config.variant value, a SettingsStore setting makes exactly one of the
        // three buttons visible; a setting matching none of the three values leaves visibility as
        // in the layout. Any other variant shows all three.
        if(Config.variant.equals(StringDecoder.decode("ScKit-f7fb7f99c0fc01b36d4f054209bf5372", "ScKit-30cafadce034a179"))){
            if(((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-eb2e343dd9212d0ec40d65d205855d10", "ScKit-30cafadce034a179"), StringDecoder.decode("ScKit-30698240943434023a09410705b90e95", "ScKit-30cafadce034a179")).equals(StringDecoder.decode("ScKit-30698240943434023a09410705b90e95", "ScKit-30cafadce034a179"))){
                addButton.setVisibility(View.VISIBLE);
                m3uButton.setVisibility(View.GONE);
                ezServerButton.setVisibility(View.GONE);
            }else if(((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-eb2e343dd9212d0ec40d65d205855d10", "ScKit-30cafadce034a179"), StringDecoder.decode("ScKit-30698240943434023a09410705b90e95", "ScKit-30cafadce034a179")).equals(StringDecoder.decode("ScKit-7b2461b7dd73ce7b215f5f6167c3c0f9", "ScKit-30cafadce034a179"))){
                addButton.setVisibility(View.GONE);
                m3uButton.setVisibility(View.GONE);
                ezServerButton.setVisibility(View.VISIBLE);
            }else if(((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-eb2e343dd9212d0ec40d65d205855d10", "ScKit-30cafadce034a179"), StringDecoder.decode("ScKit-30698240943434023a09410705b90e95", "ScKit-30cafadce034a179")).equals(StringDecoder.decode("ScKit-9cc175dd0b239e7f2eb6408b81b2829f", "ScKit-30cafadce034a179"))){
                addButton.setVisibility(View.GONE);
                m3uButton.setVisibility(View.VISIBLE);
                ezServerButton.setVisibility(View.GONE);
            }
        }else{
            addButton.setVisibility(View.VISIBLE);
            m3uButton.setVisibility(View.VISIBLE);
            ezServerButton.setVisibility(View.VISIBLE);
        }
        // intentReceiver is passed here with a filter for one action; onDestroy passes the same
        // receiver to a matching call, so that pairing must be kept if either side changes.
        z0.a_2.a(this).b(intentReceiver, new IntentFilter(StringDecoder.decode("ScKit-0d7e7cf4ea469c505b34b43754bb7fd618202e7686845f0dbe51e61568d36766", "ScKit-30cafadce034a179")));
    }
    /**
     * Receives text for the add dialog and writes it into the focused field.
     */
    public BroadcastReceiver intentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent)
        {
            if (UsersHistoryActivity.this == null)
            {
                return;
            }

            // The work is posted to the UI thread because it reads focus and sets text on views.
            UsersHistoryActivity.this.runOnUiThread(new Runnable()
            {
                @Override
                public void run() {
                    // The received text goes into whichever dialog field has focus, and focus then
                    // moves on: name, then username and password, then server, then the add
                    // button. In the matching mode the order is name, server, add button, since
                    // the credential fields are hidden.
                    // The dialog fields exist only once an add-user dialog has been opened.
                    if (nameField == null) return;
                    // Intents without this one string extra are ignored.
                    if (intent.hasExtra(StringDecoder.decode("ScKit-c45b18557e69487dbf390aa7234a8efd", "ScKit-8f07201c486053ae")))
                    {
                        final String rx_text = intent.getStringExtra(StringDecoder.decode("ScKit-c45b18557e69487dbf390aa7234a8efd", "ScKit-8f07201c486053ae"));
                        // Example in the matching mode: with focus in nameField, a first broadcast
                        // fills it and focuses serverField, a second fills serverField and focuses
                        // the add button, and a third changes nothing because no text field has
                        // focus.
                        if(mode.equals(StringDecoder.decode("ScKit-1d833efd4a90166eba6ec3e7348965c7", "ScKit-8f07201c486053ae"))){
                            if(nameField.isFocused()){
                                nameField.setText(rx_text);
                                serverField.requestFocus();
                            }else if(serverField.isFocused()){
                                serverField.setText(rx_text);
                                dialogAddButton.requestFocus();
                            }
                        }else{
                            if(nameField.isFocused()){
                                nameField.setText(rx_text);
                                usernameField.requestFocus();
                            }else if(usernameField.isFocused()){
                                usernameField.setText(rx_text);
                                passwordField.requestFocus();
                            }else if(passwordField.isFocused()){
                                passwordField.setText(rx_text);
                                serverField.requestFocus();
                            }else if(serverField.isFocused()){
                                serverField.setText(rx_text);
                                dialogAddButton.requestFocus();
                            }
                        }
                    }
                }
            });

        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((SettingsStore) ServiceLocator.getInstance()).setBoolean(StringDecoder.decode("ScKit-8b8b6f42a27b97b90d443f31df0d1e965fde0e73f742477d86d6f3d0176eabc13cbcbf51ee3144307f69852b4329c6ac", "ScKit-30cafadce034a179"), false);
        z0.a_2.a(this).d(intentReceiver);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ((SettingsStore) ServiceLocator.getInstance()).setBoolean(StringDecoder.decode("ScKit-8b8b6f42a27b97b90d443f31df0d1e965fde0e73f742477d86d6f3d0176eabc13cbcbf51ee3144307f69852b4329c6ac", "ScKit-30cafadce034a179"), true);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        ((SettingsStore) ServiceLocator.getInstance()).setBoolean(StringDecoder.decode("ScKit-8b8b6f42a27b97b90d443f31df0d1e965fde0e73f742477d86d6f3d0176eabc13cbcbf51ee3144307f69852b4329c6ac", "ScKit-30cafadce034a179"), false);
    }

    /**
     * Maps rows to the list of user maps; getItem returns null and getItemId returns 0, so callers
     * must use positions with items rather than ids.
     */
    public final class UserListAdapter extends BaseAdapter
    {
        public Context context;
        public ArrayList<HashMap<String, String>> items;

        /**
         * Shared by getView and the click listener and overwritten by both, so it holds whichever
         * row was drawn or tapped last.
         */
        public HashMap<String,String> infoItem = new HashMap<>();
        public SharedPreferences prefs;

        public UserListAdapter(Context context, ArrayList<HashMap<String, String>> items)
        {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() { return items.size(); }

        @Override
        public Object getItem(int i) { return null; }

        @Override
        public long getItemId(int i)
        {
            return 0;
        }

        @Override
        public View getView(int i, View paramView, ViewGroup paramViewGroup)
        {
            prefs = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(StringDecoder.decode("ScKit-d59f296d444398c410012d018eecbd29", "ScKit-e35cf376d89d0544"));
            // A new row view is inflated on every call; paramView is not reused.
            View view = layoutInflater.inflate(R.layout.activity_usermanager_item, paramViewGroup, false);
            infoItem = items.get(i);
            TextView txt_name = (TextView) view.findViewById(R.id.txt_name);
            TextView txt_url = (TextView) view.findViewById(R.id.txt_url);

            // A row whose entry equals the value read from SettingsStore is the current one; its
            // text gets a suffix and is drawn in -16711936, which is 0xFF00FF00, opaque green.
            if(((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-ff976d619dffd60ad49a644a23ddf8a2", "ScKit-e35cf376d89d0544"), StringDecoder.decode("ScKit-f3479bc6c5d7d39b574086ca6a29bfde", "ScKit-e35cf376d89d0544")).equals(infoItem.get(StringDecoder.decode("ScKit-2aed696146366f72dc8de1f4855baeb7", "ScKit-e35cf376d89d0544")))){
                // The entry is tested against five substrings in order; on the first match the
                // text comes from a preference key tied to that substring, otherwise the entry
                // itself is shown. Example: an entry containing only the third substring shows the
                // preference under the third key.
                if(infoItem.get(StringDecoder.decode("ScKit-2aed696146366f72dc8de1f4855baeb7", "ScKit-e35cf376d89d0544")).contains(StringDecoder.decode("ScKit-d27da9e335f47e4319514aeff9913169", "ScKit-0dc0141e6b99afb1"))){
                    txt_name.setText(prefs.getString(StringDecoder.decode("ScKit-1bd1a9ddbe5840bc5ab3744a2ef0c2f1", "ScKit-e35cf376d89d0544"), null) + StringDecoder.decode("ScKit-77a6845721b037820e8b6bce8233ebf2", "ScKit-0dc0141e6b99afb1"));
                }else if(infoItem.get(StringDecoder.decode("ScKit-2aed696146366f72dc8de1f4855baeb7", "ScKit-e35cf376d89d0544")).contains(StringDecoder.decode("ScKit-de2fc86e9371d802d4a58041ffc6b43e", "ScKit-0dc0141e6b99afb1"))){
                    txt_name.setText(prefs.getString(StringDecoder.decode("ScKit-ca6ab4c29566bc7128a66712b0fc20bb", "ScKit-e35cf376d89d0544"), null) + StringDecoder.decode("ScKit-77a6845721b037820e8b6bce8233ebf2", "ScKit-0dc0141e6b99afb1"));
                }else if(infoItem.get(StringDecoder.decode("ScKit-2aed696146366f72dc8de1f4855baeb7", "ScKit-e35cf376d89d0544")).contains(StringDecoder.decode("ScKit-d004691a53be1976431888ae96dcd8da", "ScKit-e35cf376d89d0544"))){
                    txt_name.setText(prefs.getString(StringDecoder.decode("ScKit-6f9da3344db09ba1f7bbcd52fbc5e168", "ScKit-e35cf376d89d0544"), null) + StringDecoder.decode("ScKit-77a6845721b037820e8b6bce8233ebf2", "ScKit-0dc0141e6b99afb1"));
                }else if(infoItem.get(StringDecoder.decode("ScKit-2aed696146366f72dc8de1f4855baeb7", "ScKit-e35cf376d89d0544")).contains(StringDecoder.decode("ScKit-8514ce5a03b64a551cf88d2b0dbc2219", "ScKit-e35cf376d89d0544"))){
                    txt_name.setText(prefs.getString(StringDecoder.decode("ScKit-9f44b06c8f2be0767d7ca47c17f9ec2b", "ScKit-e35cf376d89d0544"), null) + StringDecoder.decode("ScKit-77a6845721b037820e8b6bce8233ebf2", "ScKit-0dc0141e6b99afb1"));
                }else if(infoItem.get(StringDecoder.decode("ScKit-2aed696146366f72dc8de1f4855baeb7", "ScKit-e35cf376d89d0544")).contains(StringDecoder.decode("ScKit-acde4342e79eb2a0e5a1be3632805d8f", "ScKit-e35cf376d89d0544"))){
                    txt_name.setText(prefs.getString(StringDecoder.decode("ScKit-9abe07296899a6489ad4611a34f7d19b", "ScKit-e35cf376d89d0544"), null) + StringDecoder.decode("ScKit-77a6845721b037820e8b6bce8233ebf2", "ScKit-0dc0141e6b99afb1"));
                }else{
                    txt_name.setText(infoItem.get(StringDecoder.decode("ScKit-2aed696146366f72dc8de1f4855baeb7", "ScKit-e35cf376d89d0544")) + StringDecoder.decode("ScKit-77a6845721b037820e8b6bce8233ebf2", "ScKit-0dc0141e6b99afb1"));
                }
                txt_name.setTextColor(-16711936);
            }else{
                // Same selection for other rows, without the suffix and the colour.
                if(infoItem.get(StringDecoder.decode("ScKit-2aed696146366f72dc8de1f4855baeb7", "ScKit-e35cf376d89d0544")).contains(StringDecoder.decode("ScKit-d27da9e335f47e4319514aeff9913169", "ScKit-0dc0141e6b99afb1"))){
                    txt_name.setText(prefs.getString(StringDecoder.decode("ScKit-1bd1a9ddbe5840bc5ab3744a2ef0c2f1", "ScKit-e35cf376d89d0544"), null));
                }else if(infoItem.get(StringDecoder.decode("ScKit-2aed696146366f72dc8de1f4855baeb7", "ScKit-e35cf376d89d0544")).contains(StringDecoder.decode("ScKit-de2fc86e9371d802d4a58041ffc6b43e", "ScKit-0dc0141e6b99afb1"))){
                    txt_name.setText(prefs.getString(StringDecoder.decode("ScKit-ca6ab4c29566bc7128a66712b0fc20bb", "ScKit-e35cf376d89d0544"), null));
                }else if(infoItem.get(StringDecoder.decode("ScKit-2aed696146366f72dc8de1f4855baeb7", "ScKit-e35cf376d89d0544")).contains(StringDecoder.decode("ScKit-d004691a53be1976431888ae96dcd8da", "ScKit-e35cf376d89d0544"))){
                    txt_name.setText(prefs.getString(StringDecoder.decode("ScKit-6f9da3344db09ba1f7bbcd52fbc5e168", "ScKit-e35cf376d89d0544"), null));
                }else if(infoItem.get(StringDecoder.decode("ScKit-2aed696146366f72dc8de1f4855baeb7", "ScKit-e35cf376d89d0544")).contains(StringDecoder.decode("ScKit-8514ce5a03b64a551cf88d2b0dbc2219", "ScKit-e35cf376d89d0544"))){
                    txt_name.setText(prefs.getString(StringDecoder.decode("ScKit-9f44b06c8f2be0767d7ca47c17f9ec2b", "ScKit-e35cf376d89d0544"), null));
                }else if(infoItem.get(StringDecoder.decode("ScKit-2aed696146366f72dc8de1f4855baeb7", "ScKit-e35cf376d89d0544")).contains(StringDecoder.decode("ScKit-acde4342e79eb2a0e5a1be3632805d8f", "ScKit-e35cf376d89d0544"))){
                    txt_name.setText(prefs.getString(StringDecoder.decode("ScKit-9abe07296899a6489ad4611a34f7d19b", "ScKit-e35cf376d89d0544"), null));
                }else{
                    txt_name.setText(infoItem.get(StringDecoder.decode("ScKit-2aed696146366f72dc8de1f4855baeb7", "ScKit-e35cf376d89d0544")));
                }
            }

            // If the row has a username entry that differs from a fixed text, it is passed to
            // Encrypt.decrypt and shown after the xc_username label; otherwise a SettingsStore
            // setting picks between a fixed username text and a fixed line.
            if(infoItem.get(StringDecoder.decode("ScKit-175364009b56c5489e45d63af931d011", "ScKit-0dc0141e6b99afb1")) != null && !infoItem.get(StringDecoder.decode("ScKit-175364009b56c5489e45d63af931d011", "ScKit-0dc0141e6b99afb1")).equals(StringDecoder.decode("ScKit-a89ef2d313f3d63af7d313faca924ee0", "ScKit-0dc0141e6b99afb1"))) {
                String username = Encrypt.decrypt(infoItem.get(StringDecoder.decode("ScKit-175364009b56c5489e45d63af931d011", "ScKit-0dc0141e6b99afb1")));
                txt_url.setText(context.getString(R.string.xc_username) + StringDecoder.decode("ScKit-4dd1af25dbb98579b493f08d2e7b26b9", "ScKit-5b217e9f76e958a6") + username);
            }else if(((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-6775f3bbf6369a3d6789361d54e23f70", "ScKit-5b217e9f76e958a6"), StringDecoder.decode("ScKit-98239565e4101b122904eb449076813b", "ScKit-5b217e9f76e958a6")).equals(StringDecoder.decode("ScKit-eb2202a16710a87f0d36d8227938a3f9", "ScKit-5b217e9f76e958a6"))){
                txt_url.setText(context.getString(R.string.xc_username) + StringDecoder.decode("ScKit-bc1ee49a20ab30ee90ab42d5b9a165d1", "ScKit-5b217e9f76e958a6"));
            }else{
                txt_url.setText(StringDecoder.decode("ScKit-01b69803497d1b83a2cb9b9cf06ba0e47c724e6ee3220e390d85007df8174eb5", "ScKit-5b217e9f76e958a6"));
            }

            //On user click
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
                {
                    // The tapped row, taken by position from the list this adapter was built with.
                    infoItem = items.get(i);

                    // A row whose server equals the value stored in SettingsStore is the profile
                    // in use: only a message is shown and nothing is switched.
                    if(infoItem.get(StringDecoder.decode("ScZxl-7lb65685355l1np463a8k75af8522k9a", "ScKit-50945e2b194ff4a9")).equals(((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-80055f4055b40a2fea94b445c3de2132", "ScKit-50945e2b194ff4a9"), StringDecoder.decode("ScKit-46aae19ec9c5a8d9459d8e53c7015128", "ScKit-50945e2b194ff4a9")))){
                        showMessageDialog(UsersHistoryActivity.this, context.getString(R.string.xc_profile_in_use));
                    }else{
                        // The two branches differ only in the fixed fourth argument to
                        // showRemoveDialog, chosen by whether the server contains none or any of
                        // five substrings; showRemoveDialog uses that value to decide whether the
                        // remove button becomes update login. Both store selectedServer and
                        // selectedPassword for LoadUsersTask and stop OTRServices before the
                        // dialog opens.
                        if(!infoItem.get(StringDecoder.decode("ScZxl-7lb65685355l1np463a8k75af8522k9a", "ScKit-50945e2b194ff4a9")).contains(StringDecoder.decode("ScKit-4606d47a4fddf4709f450199d43d8707", "ScKit-50945e2b194ff4a9")) && !infoItem.get(StringDecoder.decode("ScZxl-7lb65685355l1np463a8k75af8522k9a", "ScKit-50945e2b194ff4a9")).contains(StringDecoder.decode("ScKit-28918b932d36c6514d91c41062796112", "ScKit-50945e2b194ff4a9")) && !infoItem.get(StringDecoder.decode("ScZxl-7lb65685355l1np463a8k75af8522k9a", "ScKit-50945e2b194ff4a9")).contains(StringDecoder.decode("ScKit-7898ba847c20c9297a36b2022026c308", "ScKit-50945e2b194ff4a9")) && !infoItem.get(StringDecoder.decode("ScZxl-7lb65685355l1np463a8k75af8522k9a", "ScKit-50945e2b194ff4a9")).contains(StringDecoder.decode("ScKit-67822361a645930285113b633728b4ed", "ScKit-50945e2b194ff4a9")) && !infoItem.get(StringDecoder.decode("ScZxl-7lb65685355l1np463a8k75af8522k9a", "ScKit-50945e2b194ff4a9")).contains(StringDecoder.decode("ScKit-a9a5a06a48d4452c384f443fbc8ffb5b", "ScKit-a3a011d043aad460"))){
                            String mode = infoItem.get(StringDecoder.decode("ScKit-0584eae3988aed440d9fb7e73852d62a", "ScKit-50945e2b194ff4a9"));
                            ListView list = listView;
                            selectedServer = infoItem.get(StringDecoder.decode("ScZxl-7lb65685355l1np463a8k75af8522k9a", "ScKit-50945e2b194ff4a9"));
                            selectedPassword = infoItem.get(StringDecoder.decode("ScWuq-7f46o6jtcs658g3x4mx1c147w9t7r152", "ScKit-50945e2b194ff4a9"));
                            String username = infoItem.get(StringDecoder.decode("ScKit-1d8fc70f007bec823047e028a4dc1b00", "ScKit-50945e2b194ff4a9"));
                            String label = infoItem.get(StringDecoder.decode("ScKit-eb16abd98fc4a0fe17d2be1afb64237b", "ScKit-50945e2b194ff4a9"));
                            // Stopped before the dialog opens, so the service is not running while
                            // the user picks an action.
                            Methods.stopServiceIfRunning(context,OTRServices.class);
                            showRemoveDialog(UsersHistoryActivity.this, infoItem.get(StringDecoder.decode("ScZxl-7lb65685355l1np463a8k75af8522k9a", "ScKit-50945e2b194ff4a9")), selectedPassword, StringDecoder.decode("ScEvi-23vm93qu87p55o1a3cf28z9p054ul232", "ScKit-a3a011d043aad460"));
                        }else{
                            String mode = infoItem.get(StringDecoder.decode("ScKit-0584eae3988aed440d9fb7e73852d62a", "ScKit-50945e2b194ff4a9"));
                            ListView list = listView;
                            selectedServer = infoItem.get(StringDecoder.decode("ScZxl-7lb65685355l1np463a8k75af8522k9a", "ScKit-50945e2b194ff4a9"));
                            selectedPassword = infoItem.get(StringDecoder.decode("ScWuq-7f46o6jtcs658g3x4mx1c147w9t7r152", "ScKit-50945e2b194ff4a9"));
                            String username = infoItem.get(StringDecoder.decode("ScKit-1d8fc70f007bec823047e028a4dc1b00", "ScKit-50945e2b194ff4a9"));
                            String label = infoItem.get(StringDecoder.decode("ScKit-eb16abd98fc4a0fe17d2be1afb64237b", "ScKit-50945e2b194ff4a9"));
                            Methods.stopServiceIfRunning(context,OTRServices.class);
                            showRemoveDialog(UsersHistoryActivity.this, infoItem.get(StringDecoder.decode("ScZxl-7lb65685355l1np463a8k75af8522k9a", "ScKit-50945e2b194ff4a9")), selectedPassword, StringDecoder.decode("ScTdn-9676r9r6ro05e2m9l6253s7e7883djad", "ScKit-a3a011d043aad460"));
                        }
                    }
                }
            });

            return view;
        }
    }
}
