package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.ImageButton;

import account.UserCredentials;
import app.auth.ResponseCallback;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import database.AppDatabaseHelper;
import db.ResponseListener;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import settings.Settings;
import storage.PrefsStore;
import streams.NonVODStreams;

/**
 * Resolves the user's chosen category or channel in the background, records the result in the
 * shared settings store, then opens either ChannelListActivity or PlayStreamEPGActivity.
 */
public class CategoriesActivity extends Activity implements ResponseListener, ResponseCallback {

    public CategoriesActivity activity = this;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public UserCredentials account;
    /**
     * Selects which branch CategoriesTask takes. It is cleared after the channel list is launched,
     * so a later run takes the playback path unless it is set again.
     */
    public boolean channelListRequested = false;
    public ImageButton backButton;
    public ImageButton nextButton;
    public ArrayList<HashMap<String, String>> categories = new ArrayList<>();
    public ArrayList<HashMap<String, String>> channels = new ArrayList<>();
    public AppDatabaseHelper categoryService;
    public JSONArray categoriesArray;

    /**
     * doInBackground only writes to the settings store. onPostExecute, on the UI thread, reads
     * those values back to build the intent, so the two halves must agree on keys.
     */
    public final class CategoriesTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final Void doInBackground(Void... unused) {

            String pathSeparator = StringDecryptor.decrypt("ScKit-cf1e6757a226c054d669836bc17c0ced", "ScKit-d53b5c0cc156d952");
            String keyCategoryId = StringDecryptor.decrypt("ScKit-a3ba113dde0192d88730bbb045837892", "ScKit-d53b5c0cc156d952");
            String keyChannelId = StringDecryptor.decrypt("ScKit-e6f1f220d25719d7779efe30623de366", "ScKit-d53b5c0cc156d952");
            String settingSelectedTitleKey = StringDecryptor.decrypt("ScKit-f7075635183aad15fb83cc3e5ee760b047ca22e8b5dfa0dfd1658d467c5e1cb0", "ScKit-d53b5c0cc156d952");
            String charsetName = StringDecryptor.decrypt("ScKit-f924e519a8542c728046955360aba00e", "ScKit-d53b5c0cc156d952");
            String settingStreamSrcKey = StringDecryptor.decrypt("ScKit-bca5c53440345a109217bce6465e945f14b6da4e6b6ee66b8e5f1214e4d3bcc6", "ScKit-d53b5c0cc156d952");

            // Credentials are kept encrypted on the account. They are decrypted, then URL-encoded
            // so reserved characters cannot break the path; for example, a space in "a b" becomes
            // "a+b". If encoding throws, the decrypted text is used unencoded.
            String unamEncoded = Encrypt.decrypt(account.username);
            String passwEncoded = Encrypt.decrypt(account.password);

            try {
                unamEncoded = URLEncoder.encode(unamEncoded, charsetName);
                passwEncoded = URLEncoder.encode(passwEncoded, charsetName);
            } catch (UnsupportedEncodingException e) { }

            ArrayList<HashMap<String, String>> streams = new ArrayList<>();
            // Initialised before any findAllStreams call below.
            NonVODStreams.init(activity);

            // Both queries share their first two arguments. Only the third differs: a fixed value
            // for the channel list, otherwise a stored setting, or "" when unset.
            if (channelListRequested)
                categories = NonVODStreams.findAllStreams(activity, false,
                        StringDecryptor.decrypt("ScKit-acde6031b8a1b16c8c5d65a5e085926c", "ScKit-d53b5c0cc156d952"),
                        StringDecryptor.decrypt("ScKit-2630aee202d83f47227b7d3ce3a6e41f", "ScKit-d53b5c0cc156d952"),
                        StringDecryptor.decrypt("ScKit-d9ea7076566ce8d0e402372970c890a0", "ScKit-d53b5c0cc156d952"));
            else
                categories = NonVODStreams.findAllStreams(activity, false,
                        StringDecryptor.decrypt("ScKit-acde6031b8a1b16c8c5d65a5e085926c", "ScKit-d53b5c0cc156d952"),
                        StringDecryptor.decrypt("ScKit-2630aee202d83f47227b7d3ce3a6e41f", "ScKit-d53b5c0cc156d952"),
                        ((PrefsStore) Settings.store()).getString(StringDecryptor.decrypt("ScKit-c0aa8f9fbf1ed5b2c4f2bf8ede3bcaf9e76420b9efaedaa872988bcc80b64dfd990b24c8e56f135db2e4c940467cc123", "ScKit-d53b5c0cc156d952"), ""));

            // The try is the loop body, so a JSONException abandons only the current category and
            // the loop moves on to the next one.
            for (int i = 0; i < categories.size(); i++) try {
                if (channelListRequested) {
                    String selectedCategory = ((PrefsStore) Settings.store()).getString(settingSelectedTitleKey, "");
                    // Title comparison here is case-insensitive, unlike the exact match in the
                    // else branch.
                    if (categories.get(i).get(StringDecryptor.decrypt("ScKit-6140a9bcec560b3cccc99066b47aad71", "ScKit-d53b5c0cc156d952")).toLowerCase().equals(selectedCategory.toLowerCase())) {

                        ((PrefsStore) Settings.store()).putString(settingStreamSrcKey, categories.get(i).get(StringDecryptor.decrypt("ScKit-f76de60d0f2773508ac12f8f0da5cce6", "ScKit-d03ec98a9d3b7157")));
                        ((PrefsStore) Settings.store()).putString(StringDecryptor.decrypt("ScKit-4de9d8b229666b0f11dc681f772697a205232e1dd7a706c01ac045f4695e3c83", "ScKit-d03ec98a9d3b7157"), categoryService.lookup(((PrefsStore) Settings.store()).getString(settingStreamSrcKey, "")));

                        // Channels for the matched category, queried by the source just stored.
                        channels = NonVODStreams.findAllStreams(activity, false,
                                StringDecryptor.decrypt("ScKit-acde6031b8a1b16c8c5d65a5e085926c", "ScKit-d53b5c0cc156d952"),
                                StringDecryptor.decrypt("ScKit-2630aee202d83f47227b7d3ce3a6e41f", "ScKit-d53b5c0cc156d952"),
                                ((PrefsStore) Settings.store()).getString(settingStreamSrcKey, ""));

                        categoriesArray = null;
                        // The map list is wrapped as JSON so each field is read with getString,
                        // which throws JSONException for a missing key and ends this category's
                        // iteration.
                        categoriesArray = new JSONArray(channels);

                        // Store position and playback URL of every entry matching the selected title
                        for (int j = 0; j < categoriesArray.length(); j++) {
                            // Every match overwrites the same keys, so when several entries share
                            // the title, the last one's position and URL remain.
                            JSONObject item = categoriesArray.getJSONObject(j);
                            if (item.getString(StringDecryptor.decrypt("ScKit-6140a9bcec560b3cccc99066b47aad71", "ScKit-d53b5c0cc156d952")).toLowerCase().equals(((PrefsStore) Settings.store()).getString(settingSelectedTitleKey, "").toLowerCase())) {
                                ((PrefsStore) Settings.store()).putString(StringDecryptor.decrypt("ScKit-1f5ed289f0638b4d1568b341f2bb99d796a4fe23dbf8539edb634cd374155b06", "ScKit-d03ec98a9d3b7157"), String.valueOf(j));
                                ((PrefsStore) Settings.store()).putString(StringDecryptor.decrypt("ScKit-45d34ece6ff0effc189439a3306c85a6bd2ac7ece40101614329f87829e4f9f5", "ScKit-d03ec98a9d3b7157"), categories.get(i).get(keyChannelId));

                                // An empty value means the URL is assembled from the server URL,
                                // the encoded credentials, the channel id and a stored suffix.
                                // Otherwise the item's own value is stored as the URL.
                                if (item.getString(keyCategoryId).equals("")) {
                                    String URLPath = Encrypt.decrypt(account.serverUrl) + StringDecryptor.decrypt("ScKit-dc6203c7ae98c740a3111afff48a2fe6", "ScKit-d03ec98a9d3b7157") +
                                            unamEncoded + pathSeparator +
                                            passwEncoded + pathSeparator +
                                            item.getString(keyChannelId) + StringDecryptor.decrypt("ScKit-01f054e2c4ebaca56d0fa3c85c02caae", "ScKit-d03ec98a9d3b7157") + prefs.getString(StringDecryptor.decrypt("ScKit-df1e2f345f8d4ad4a41c5323f9319cb0", "ScKit-d03ec98a9d3b7157"), null);
                                    ((PrefsStore) Settings.store()).putString(StringDecryptor.decrypt("ScKit-45d34ece6ff0effc189439a3306c85a6fa7f1e98332c678ee6de806ec78f6c3d", "ScKit-d03ec98a9d3b7157"), URLPath);
                                } else {
                                    ((PrefsStore) Settings.store()).putString(StringDecryptor.decrypt("ScKit-45d34ece6ff0effc189439a3306c85a6fa7f1e98332c678ee6de806ec78f6c3d", "ScKit-d03ec98a9d3b7157"), item.getString(keyCategoryId));
                                }
                            }
                        }
                    }
                } else {
                    // Exact, case-sensitive match. The category's index i is stored and later
                    // passed to the player as a string extra; the last match wins.
                    if (categories.get(i).get(StringDecryptor.decrypt("ScKit-6140a9bcec560b3cccc99066b47aad71", "ScKit-d53b5c0cc156d952")).equals(((PrefsStore) Settings.store()).getString(StringDecryptor.decrypt("ScKit-363b6f0223eb76fa6d38445faf943d2ebc038141b3a32913d71ed3835b53a225b216efe9aa64bab124953431e13bf976", "ScKit-7568a9c4975fd77b"), "")))
                        ((PrefsStore) Settings.store()).putInt(StringDecryptor.decrypt("ScKit-363b6f0223eb76fa6d38445faf943d2e1f1d1829aaa04d99e4d64bb5f7fda84541b702e5630b7f5c06af008512bec480", "ScKit-7568a9c4975fd77b"), i);
                }
            } catch (JSONException e) { }

            return null;
        }

        @Override
        public final void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            if (channelListRequested) {
                ((PrefsStore) Settings.store()).putString(StringDecryptor.decrypt("ScKit-e6511eb5642a1be455489a1f446f8c7a", "ScKit-7568a9c4975fd77b"), StringDecryptor.decrypt("ScKit-bb12dcdc1868af1a0688e72193ae6893", "ScKit-7568a9c4975fd77b"));

                // Cleared before launching so that returning to this screen does not repeat the
                // channel-list path.
                channelListRequested = false;
                Intent intent = new Intent(activity, ChannelListActivity.class);
                intent.putExtra(StringDecryptor.decrypt("ScKit-518f8c91dd81c8bcc688450427cc8152", "ScKit-7568a9c4975fd77b"), StringDecryptor.decrypt("ScKit-f3f103b32f8bb2d5afc2113da85025db", "ScKit-7568a9c4975fd77b"));
                startActivity(intent);
            } else {
                // The credentials are decrypted and encoded again because the encoded copies from
                // doInBackground were local to that method.
                String charset = StringDecryptor.decrypt("ScKit-47cacbaf6683bc06f0dbf028aaef1049", "ScKit-f8bb07d83154b022");

                String uname = Encrypt.decrypt(account.username);
                String passw = Encrypt.decrypt(account.password);

                try {
                    uname = URLEncoder.encode(uname, charset);
                    passw = URLEncoder.encode(passw, charset);
                } catch (UnsupportedEncodingException e) { }

                ((PrefsStore) Settings.store()).putString(StringDecryptor.decrypt("ScKit-e6511eb5642a1be455489a1f446f8c7a", "ScKit-7568a9c4975fd77b"), StringDecryptor.decrypt("ScKit-bb12dcdc1868af1a0688e72193ae6893", "ScKit-7568a9c4975fd77b"));
                ((PrefsStore) Settings.store()).putString(StringDecryptor.decrypt("ScKit-6f4ce655f7296a7cbb51a637bd1ba99c", "ScKit-f8bb07d83154b022"), ((PrefsStore) Settings.store()).getString(StringDecryptor.decrypt("ScKit-add05b60c998f8a453dd8aa1ab7dcb3dc9397633dc4a0037d6055336f28c56c9a8e0c8fff66c62217dea7cae6dd67d0d", "ScKit-f8bb07d83154b022"), ""));

                Intent intent = new Intent(activity, PlayStreamEPGActivity.class);
                // No stored URL yet: one is built from the server URL and credentials, saved, and
                // passed as the extra. Otherwise the stored value is reused as is.
                if (((PrefsStore) Settings.store()).getString(StringDecryptor.decrypt("ScKit-add05b60c998f8a453dd8aa1ab7dcb3d928939e19cf72e4ea78c9b87fc3c6a8691ac440bb433d09db8df1dddff15b1c7", "ScKit-f8bb07d83154b022"), "").equals("")) {
                    StringBuilder URL = android.support.v4.media.c_2.f(Encrypt.decrypt(account.serverUrl) + StringDecryptor.decrypt("ScKit-59fe65266a7b70e24f39220e79bdda57", "ScKit-f8bb07d83154b022") +
                            uname + StringDecryptor.decrypt("ScFbj-j80e5h429of9ugtt97e1w0m979v2t96a", "ScKit-f8bb07d83154b022") +
                            passw + StringDecryptor.decrypt("ScFbj-j80e5h429of9ugtt97e1w0m979v2t96a", "ScKit-f8bb07d83154b022"));
                    android.support.v4.media.e.d((PrefsStore) Settings.store(), StringDecryptor.decrypt("ScKit-add05b60c998f8a453dd8aa1ab7dcb3da79893693fcbe0d4ee751e85ea047d07", "ScKit-f8bb07d83154b022"), "", URL,
                            StringDecryptor.decrypt("ScKit-fe40fbecc97df4355ac2f5f50af01aca", "ScKit-f8bb07d83154b022"));
                    intent.putExtra(StringDecryptor.decrypt("ScKit-965395dd794a2a23e300609adb3e45fd", "ScKit-f8bb07d83154b022"),
                            androidx.recyclerview.widget.b_2.e(prefs, StringDecryptor.decrypt("ScKit-6ce3f2157209c9340425822d1c330df7", "ScKit-f8bb07d83154b022"), null, URL));
                } else
                    intent.putExtra(StringDecryptor.decrypt("ScKit-965395dd794a2a23e300609adb3e45fd", "ScKit-f8bb07d83154b022"), ((PrefsStore) Settings.store()).getString(StringDecryptor.decrypt("ScKit-add05b60c998f8a453dd8aa1ab7dcb3d928939e19cf72e4ea78c9b87fc3c6a8691ac440bb433d09db8df1dddff15b1c7", "ScKit-f8bb07d83154b022"), ""));

                intent.putExtra(StringDecryptor.decrypt("ScKit-fc5a3f5b59e083c58d9e2ddbab9e5e63", "ScKit-f8bb07d83154b022"), ((PrefsStore) Settings.store()).getString(StringDecryptor.decrypt("ScKit-add05b60c998f8a453dd8aa1ab7dcb3d6e7a0e88707127397d89e8a3eb1f1f22d0bc401bc8338be28242ee9be5d23178", "ScKit-f8bb07d83154b022"), ""));
                intent.putExtra(StringDecryptor.decrypt("ScKit-bbc9f8c657c5960d9533c3b3671ac2ae", "ScKit-f8bb07d83154b022"), ((PrefsStore) Settings.store()).getString(StringDecryptor.decrypt("ScKit-add05b60c998f8a453dd8aa1ab7dcb3da79893693fcbe0d4ee751e85ea047d07", "ScKit-f8bb07d83154b022"), ""));
                // Carries the index that doInBackground stored for the matching category.
                intent.putExtra(StringDecryptor.decrypt("ScKit-95650f6f141fe838b9e4fcfb410391e1", "ScKit-f8bb07d83154b022"),
                        String.valueOf(((PrefsStore) Settings.store()).getInt(StringDecryptor.decrypt("ScKit-add05b60c998f8a453dd8aa1ab7dcb3d0b16035d162d9eacfb4a803d4b1b37383d29a381a77626a3ba12c9c473191813", "ScKit-f8bb07d83154b022"))));
                activity.startActivity(intent);
            }
        }
    }

}
