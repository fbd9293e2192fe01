/*
 * Runs as a started Android service that starts a new background thread every 20 seconds. It also
 * provides fetchServerStatus, which builds a request URL from stored preferences, settings and the
 * current user's credentials, makes a blocking GET request, and copies fields of the JSON reply
 * into shared preferences and into the service's public fields. onCreate must set prefs before
 * fetchServerStatus runs. Depending on the reply's status and two boolean settings, the method
 * ends by sending at most one local broadcast.
 */
package com.synolix.worldwidemediaxc.services;

import model.ReminderItem;
import model.UserCredentials;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.a_2;
import android.util.Log;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.Config;

import settings.SettingsStore;

import locator.ServiceLocator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import strings.decoder.StringDecoder;

import data.AdListener;
import data.ReminderStore;

import broadcast.LocalBroadcastHelper;

import z3.PollWorker;

/**
 * Holds state that fetchServerStatus writes and other holders of the service can read: response,
 * status, token, accountId, serverTime and serverUrl keep the values from the last reply that got
 * past the early status check.
 */
public class OTRServices extends Service {
    public static final int defaultFlags = 0;

    public ReminderStore helper = new ReminderStore(this);
    public Runnable pollTask = null;
    public SharedPreferences prefs;
    public Thread worker = null;
    public ArrayList<ReminderItem> listeners = new ArrayList<>();
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds between ticks, so 20000 gives one tick every 20 seconds. It also sets
     * the delay before the very first tick.
     */
    public int pollIntervalMs = 20000;
    public int failureCount = 0;
    public JSONObject response;
    public String status;
    public String token;
    public int successCount = 0;
    public String accountId;
    public String serverTime = "";
    public String serverUrl = "";
    public boolean running = false;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Mode 0 is MODE_PRIVATE. Android calls onCreate before any onStartCommand, so prefs is
        // set before any tick can start a worker.
        prefs = getSharedPreferences(Config.BUNDLE_ID, 0);
    }

    // Starts a worker thread every pollIntervalMs and reschedules itself.
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command cancels the pending tick before making a new Runnable, so repeated
        // starts leave only one tick chain instead of several running in parallel.
        handler.removeCallbacks(pollTask);
        pollTask = new Runnable() {
            @Override
            public void run() {
                // The worker field is overwritten on each tick, so it refers only to the most
                // recently started thread.
                worker = new Thread(new PollWorker(OTRServices.this, 3));
                worker.start();
                // The tick reschedules itself right after starting the thread and does not wait
                // for it to finish. With the 35 s and 40 s timeouts used in fetchServerStatus, a
                // slow request can outlast the 20 s interval, so workers may overlap.
                handler.postDelayed(pollTask, pollIntervalMs);
            }
        };
        // The first tick runs pollIntervalMs after the start command, not immediately.
        handler.postDelayed(pollTask, pollIntervalMs);
        // With START_STICKY, the system recreates a killed service and calls onStartCommand again,
        // possibly with a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be used through start commands.
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the next tick so no new workers start after the service is destroyed.
        handler.removeCallbacks(pollTask);
        if (worker != null) {
            // Only the latest worker is interrupted. Threads started on earlier ticks are not
            // referenced here.
            worker.interrupt();
        }
    }

    /**
     * Does blocking network I/O, so it must run off the main thread, where Android throws
     * NetworkOnMainThreadException. It returns silently in each of these cases: no current user, a
     * failed or empty request, a reply that does not parse, a missing JSON key, or a status other
     * than okStatus.
     */
    public final void fetchServerStatus() {
        // These decoded strings serve below as shared-preference keys, JSON field names, status
        // values to compare against, and intent extra keys. One string often plays several of
        // these roles.
        String statusKey = StringDecoder.decode("ScKit-c1369b3ee0728bfad7a9d8ac8765da9c", "ScKit-38ea1e7254b8173b");
        String finishKey = StringDecoder.decode("ScKit-ea5d980b2a3691582476b7759b31eb0a", "ScKit-38ea1e7254b8173b");
        String failKey = StringDecoder.decode("ScKit-61b2388c8602187985cb1c712f4d8245", "ScKit-38ea1e7254b8173b");
        String tokenKey = StringDecoder.decode("ScKit-f1a134aa61b6970ce7b88be87a40b17d", "ScKit-38ea1e7254b8173b");
        String dateKey = StringDecoder.decode("ScKit-d1e803e8f264818a8bee4ee20965eb6f", "ScKit-38ea1e7254b8173b");
        String urlKey = StringDecoder.decode("ScKit-b0457a0f0b401ecbc3cadc3b8a0fc9a9", "ScKit-38ea1e7254b8173b");
        String serverTimeKey = StringDecoder.decode("ScKit-d84f644e601201d3be4462745bc91120", "ScKit-38ea1e7254b8173b");
        String finalStatus = StringDecoder.decode("ScKit-f9b32781707d5970977ed9259dafcca1", "ScKit-4e97e93eeb8b03bb");
        String okStatus = StringDecoder.decode("ScKit-0cd751384c64f674a6fec4f8a6d10a9a", "ScKit-4e97e93eeb8b03bb");
        String failureStatus = StringDecoder.decode("ScKit-3da61aba3d28c9aaf4652101ebffe9a9", "ScKit-4e97e93eeb8b03bb");
        String limitStatus = StringDecoder.decode("ScKit-779424198169460fd92f45b5f765a6cf", "ScKit-4e97e93eeb8b03bb");
        String adPlayerKey = StringDecoder.decode("ScKit-bf5b87f3e7714a5c2c8b6ed14dfbb253", "ScKit-4e97e93eeb8b03bb");
        String errorMessage = StringDecoder.decode("ScKit-5b49880d5a320dbf8bb32f88fa414ca25c92b6f66e74bae0a16ed2f8bf363a02", "ScKit-4e97e93eeb8b03bb");

        Log.d(adPlayerKey, errorMessage);
        // The current time is stored before any network work, so it is recorded even when there is
        // no user or the request fails.
        String now = new SimpleDateFormat(StringDecoder.decode("ScKit-2327c933d831cc5b37d53abbd0f0ec193e6a0e64cdb4ad17648b48eb79391e72", "ScKit-4e97e93eeb8b03bb")).format(new Date());
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(StringDecoder.decode("ScKit-bae3d5c2b62e2b9b892c0c119112854ebb541b9b509540c49e03ef89820270dd", "ScKit-4e97e93eeb8b03bb"), now);
        prefsEditor.apply();

        // The version number sent to the server is fixed at 731.
        String versionCode = String.valueOf(731);
        String appName = getString(R.string.app_name);

        AdListener db = new AdListener(this);
        // The user is looked up with a settings value and its default. If the lookup returns null,
        // the method does nothing more than the timestamp write above.
        UserCredentials currentUser = db.getUser(((SettingsStore) ServiceLocator.getSettings()).getString(StringDecoder.decode("ScMgg-d2bck508o5a0g164zn8zn33463c31ve9", "ScKit-4e97e93eeb8b03bb"), StringDecoder.decode("ScXww-g5p65tr15jo110xjc4oo1d90r5q01325", "ScKit-4e97e93eeb8b03bb")));
        if (currentUser != null) {
            String encryptedPass = Encrypt.encrypt(currentUser.password);
            try {
                // If the encoding is unsupported, the exception is ignored and the encrypted value
                // is sent without URL encoding.
                encryptedPass = URLEncoder.encode(encryptedPass, StringDecoder.decode("ScKit-bd53b093cc60b821b54e3b4977bf5eed", "ScKit-4e97e93eeb8b03bb"));
            } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            }

            String xstreamProfile = ((SettingsStore) ServiceLocator.getSettings()).getString(StringDecoder.decode("ScKit-cf0bf2a7ff9a793667abbc2ddcf20091", "ScKit-5675723e7c4f0b19"), StringDecoder.decode("ScKit-cef9605047032993bd2620a1907b987a", "ScKit-5675723e7c4f0b19"));
            // When the profile setting equals a fixed decoded value, a fixed string goes into the
            // URL. Otherwise the URL-encoded encrypted password is used.
            String usernameToSend = xstreamProfile.equals(StringDecoder.decode("ScKit-c35463e0706412144d78235a44d38c95", "ScKit-5675723e7c4f0b19")) ? StringDecoder.decode("ScKit-9c1a76d7f2ff2f860f6de95a3ce8c23a", "ScKit-5675723e7c4f0b19") : encryptedPass;

            JSONObject parseObj = new JSONObject();
            // The URL is built by plain concatenation. A preference that is missing returns null,
            // and StringBuilder appends it as the text "null".
            StringBuilder baseUrlBuilder = new StringBuilder()
                    .append(prefs.getString(StringDecoder.decode("ScKit-f385ef42e4e0e6eb984a727d5e420b81", "ScKit-5675723e7c4f0b19"), null))
                    .append(Encrypt.encryptString(StringDecoder.decode("ScKit-80195cfc73604be15498c9e9509653ade90b65fa56f22d55b7c9f24af196c1c812ee17fe54b93f2aaa4b73af1df7c6dff52fbd3a9ce3b9b19eb5a89a47dfe272c76df2d754a8f3af1b30f4e46c00430a", "ScKit-5675723e7c4f0b19")))
                    .append(Encrypt.encryptString(StringDecoder.decode("ScKit-ef47b17014c00c1275be43b243835afb8e7556f1d8eade4772f9bcca0f6dbf09c76df2d754a8f3af1b30f4e46c00430a", "ScKit-5675723e7c4f0b19")))
                    .append(prefs.getString(StringDecoder.decode("ScKit-987b87280c5041b8b5166fa7e60ef3d7", "ScKit-5675723e7c4f0b19"), null))
                    .append(StringDecoder.decode("ScKit-a49abfa6b47c88680f56ed97e38bc52c", "ScKit-5675723e7c4f0b19"));

            String delimiter = StringDecoder.decode("ScKit-f3ba44753119631487685f372a5fc2b3", "ScKit-5675723e7c4f0b19");
            a_2.j(baseUrlBuilder, Config.appCode, delimiter, StringDecoder.decode("ScKit-e974e4070a6e9c17d6517619b6c74884", "ScKit-5675723e7c4f0b19"), delimiter);
            // Appends the fixed version code, then further decoded query text.
            baseUrlBuilder.append(versionCode)
                    .append(StringDecoder.decode("ScKit-c6f23ba4a6e759cc4c138bd5aea1812825e105229c3e60c39b3c9eceaac506cd", "ScKit-5675723e7c4f0b19"));
            a_2.j(baseUrlBuilder, Config.BUNDLE_ID, StringDecoder.decode("ScKit-be68beffd7e73471a51b75f4b4ce90ba", "ScKit-7b893e8a422efcf8"), appName, StringDecoder.decode("ScKit-e2db3cdb71b71515eaaab7773ceaf9e4", "ScKit-7b893e8a422efcf8"));
            // Adds another stored preference value, then the username chosen above between decoded
            // separators.
            baseUrlBuilder.append(prefs.getString(StringDecoder.decode("ScKit-836d6a9d0153f369222cb6e868bb177d", "ScKit-7b893e8a422efcf8"), null))
                    .append(StringDecoder.decode("ScKit-64487dc182811476b6a9d81a41818da2", "ScKit-7b893e8a422efcf8"))
                    .append(usernameToSend)
                    .append(StringDecoder.decode("ScKit-69e504f7754a2d747058bda5ed85086b", "ScKit-7b893e8a422efcf8"));

            SettingsStore settings = (SettingsStore) ServiceLocator.getSettings();
            String adPlayerActiveKey = StringDecoder.decode("ScKit-ca09a66349fc31c2a8d6cb98c9cea6c5e472ead58cc6bd5b9426b52bd2efab1a", "ScKit-7b893e8a422efcf8");
            String alertKey = StringDecoder.decode("ScKit-df2f583aa766aa90fa8416ccdd7e0a9f", "ScKit-7b893e8a422efcf8");
            android.support.v4.media.e.d(settings, adPlayerActiveKey, alertKey, baseUrlBuilder, StringDecoder.decode("ScKit-a3b157c7f2549f4dda1d57ef362389ab", "ScKit-7b893e8a422efcf8"));
            String lastBaseUrl = StringDecoder.decode("ScKit-7d47ed0af87c22db2ad0268b73f0c91b", "ScKit-7b893e8a422efcf8");

            // replaceAll treats the decoded first argument as a regular expression and deletes
            // every match from the final URL string.
            String baseUrl = androidx.recyclerview.widget.b_2.e(prefs, lastBaseUrl, null, baseUrlBuilder)
                    .replaceAll(StringDecoder.decode("ScKit-b29a859571fa848503f938c3c2d1c144", "ScKit-7b893e8a422efcf8"), "");

            String threadName = StringDecoder.decode("ScKit-3e463011ec642575ad1f0df15a64f261f58d0251dd05e69ec123189d80c52d29", "ScKit-7b893e8a422efcf8");
            String timestamp = StringDecoder.decode("ScKit-0c92ce85cf192e7d44d611e5861b5359", "ScKit-92075f5eec74c447");

            HttpURLConnection localHttpURLConnection = null;
            BufferedReader localBufferedReader = null;
            String res = null;
            try {
                URL url = new URL(baseUrl.toString());
                localHttpURLConnection = (HttpURLConnection) url.openConnection();
                String getMethod = StringDecoder.decode("ScKit-4d499b6e02c0ef41595c4698b4d41e0a", "ScKit-92075f5eec74c447");
                localHttpURLConnection.setRequestMethod(getMethod);
                // Timeouts are in milliseconds: reads wait up to 35 seconds and connecting up to
                // 40 seconds, so one attempt can block for more than a minute.
                int readTimeout = 35000;
                localHttpURLConnection.setReadTimeout(readTimeout);
                int connectTimeout = 40000;
                localHttpURLConnection.setConnectTimeout(connectTimeout);
                localHttpURLConnection.connect();
                // For HTTP error status codes, getInputStream throws IOException. That lands in
                // the catch below with res still null, so nothing is parsed.
                InputStream localInputStream = localHttpURLConnection.getInputStream();
                StringBuffer localStringBuffer = new StringBuffer();
                // The early return still runs the finally block, so the connection is
                // disconnected.
                if (localInputStream == null) {
                    return;
                }
                localBufferedReader = new BufferedReader(new InputStreamReader(localInputStream));
                String line;
                while ((line = localBufferedReader.readLine()) != null) {
                    // readLine strips line endings, and each line gets a decoded suffix appended
                    // before it is buffered.
                    line = line + StringDecoder.decode("ScKit-e03ba246d05083254f0aaaba8ecc886e", "ScKit-92075f5eec74c447");
                    localStringBuffer.append(line);
                }
                // An empty body is only logged. res becomes an empty string, which fails JSON
                // parsing below and is swallowed by the JSONException catch.
                if (localStringBuffer.length() == 0) {
                    String s1 = StringDecoder.decode("ScKit-18d5dd47bfaade2c82a19c84e452505bfce2ab7f79a4db7dc5a0d3314bec8eb8", "ScKit-92075f5eec74c447");
                    Log.d(timestamp, s1);
                }
                res = localStringBuffer.toString();
            } catch (IOException localIOException17) {
                Log.d(adPlayerKey, StringDecoder.decode("ScKit-85d06ee652e113d677c97b3d92638af532ad4cbc088084004a1e2b49a87f0aaa327a9d5af4d32dfb6da3c981a5223296498fdc56d5fbf1719aca113e9ab8f0dd", "ScKit-92075f5eec74c447"));
            } finally {
                // The connection is disconnected before the reader is closed. A failure while
                // closing is only logged.
                if (localHttpURLConnection != null) {
                    localHttpURLConnection.disconnect();
                }
                if (localBufferedReader != null) {
                    try {
                        localBufferedReader.close();
                    } catch (IOException e) {
                        Log.d(timestamp, threadName);
                    }
                }
            }

            if (res != null) {
                try {
                    JSONObject test = new JSONObject(res);
                    String strStatus = test.getString(limitStatus);
                    response = null;
                    // The public response and status fields are replaced on every parsed reply,
                    // including one whose status is finalStatus.
                    response = new JSONObject(res);
                    status = response.getString(limitStatus);
                    // A finalStatus reply returns before token, accountId, serverTime and
                    // serverUrl are read, so those fields and the stored preferences keep the
                    // values from the last earlier reply that got this far.
                    if (status.equals(finalStatus)) {
                        return;
                    }

                    // getString throws JSONException for any missing key. This editor is never
                    // applied in that case, so none of the puts below are written.
                    token = response.getString(StringDecoder.decode("ScKit-d82d0287a2aa9df533b9627091f63feb", "ScKit-78438ae0e009ee50"));
                    accountId = response.getString(StringDecoder.decode("ScKit-57668a4e4604ff854ffe555512a35b3a", "ScKit-78438ae0e009ee50"));
                    serverTime = response.getString(serverTimeKey);
                    serverUrl = response.getString(urlKey);

                    // The token is stored under the key text held in failureStatus. The same key
                    // text is used as an intent extra name in the broadcasts below.
                    prefsEditor.putString(failureStatus, token);
                    prefsEditor.putString(StringDecoder.decode("ScKit-20ed9ecc7027a820f2e02687bec3d739", "ScKit-78438ae0e009ee50"), accountId);
                    prefsEditor.putString(serverTimeKey, serverTime);
                    prefsEditor.putString(urlKey, serverUrl);
                    prefsEditor.putString(dateKey, response.getString(dateKey));
                    prefsEditor.putString(tokenKey, response.getString(tokenKey));
                    prefsEditor.putString(failKey, response.getString(failKey));
                    prefsEditor.putString(finishKey, response.getString(finishKey));
                    prefsEditor.putString(statusKey, response.getString(statusKey));
                    // apply writes asynchronously and commit writes synchronously. Both flush the
                    // same batch of puts.
                    prefsEditor.apply();
                    prefsEditor.commit();
                    ((SettingsStore) ServiceLocator.getSettings()).putBoolean(StringDecoder.decode("ScKit-245709f98bb4435ba161c2b0a0ee5e429f88e371de5cc629e81aa7d4531ef7d3", "ScKit-78438ae0e009ee50"), false);

                    ((SettingsStore) ServiceLocator.getSettings()).putString(adPlayerActiveKey, alertKey);
                    // Every reply that is not okStatus stops here, after its values have been
                    // stored.
                    if (!status.equals(okStatus)) {
                        return;
                    }

                    // Only one broadcast is sent at most. If serverTime differs from a fixed
                    // decoded value, the broadcast carries finalStatus and a fixed extra.
                    // Otherwise, one of two boolean settings, checked in order, decides whether a
                    // broadcast carrying okStatus and the token is sent.
                    if (!serverTime.equals(StringDecoder.decode("ScKit-399baeb999a442f20dc2309118eade13", "ScKit-78438ae0e009ee50"))) {
                        Intent intent = new Intent(StringDecoder.decode("ScKit-89a0a843df9aa66c68a2557c427b25cdd5cc81df9bf55fa9d888ed4957f09736543168405691e2d94e4f12a0f581abfb", "ScKit-32c4d44e1e0af244"));
                        intent.putExtra(StringDecoder.decode("ScKit-c5f6f40f45c8867a59fba329593eb447", "ScKit-32c4d44e1e0af244"), StringDecoder.decode("ScKit-7b1556bcc3a7bd75033cfa155adb52d3", "ScKit-32c4d44e1e0af244"));
                        intent.putExtra(limitStatus, finalStatus);
                        intent.putExtra(failureStatus, StringDecoder.decode("ScKit-e3b3f38746507f45bb4726134a71fcfd", "ScKit-32c4d44e1e0af244"));
                        // LocalBroadcastHelper delivers the intent within this process only, to
                        // receivers registered for its action.
                        LocalBroadcastHelper.getInstance(this).sendBroadcast(intent);
                    } else {
                        // Checked before the second setting, so when both are true only this
                        // branch's action is sent.
                        if (((SettingsStore) ServiceLocator.getSettings()).getBoolean(StringDecoder.decode("ScKit-17211fffc5431d8c04ad0adbd13dcce151d211be008977c24317fc41b0489c266049512925c89ae574f7e7f5c08d2b77", "ScKit-32c4d44e1e0af244"), false)) {
                            Intent intent = new Intent(StringDecoder.decode("ScKit-71b81101186aafddd6518c603493d159d77db8a454a4b0f439355352a1a2b42eb1eafcd316a3c41c66cecee491382c1a", "ScKit-32c4d44e1e0af244"));
                            intent.putExtra(StringDecoder.decode("ScKit-c5f6f40f45c8867a59fba329593eb447", "ScKit-32c4d44e1e0af244"), StringDecoder.decode("ScKit-7b1556bcc3a7bd75033cfa155adb52d3", "ScKit-32c4d44e1e0af244"));
                            intent.putExtra(limitStatus, okStatus);
                            intent.putExtra(failureStatus, token);
                            LocalBroadcastHelper.getInstance(this).sendBroadcast(intent);
                        } else {
                            if (((SettingsStore) ServiceLocator.getSettings()).getBoolean(StringDecoder.decode("ScKit-98282d0ba09e48acb2b8ccde99e0b58f78f3b1cadcd70dde0fba7a30572099e5", "ScKit-32c4d44e1e0af244"), false)) {
                                // The action and extras are built with the same decode arguments
                                // as the first branch's action, so the intent matches the first
                                // branch's except for its extra values.
                                Intent intent = new Intent(StringDecoder.decode("ScKit-89a0a843df9aa66c68a2557c427b25cdd5cc81df9bf55fa9d888ed4957f09736543168405691e2d94e4f12a0f581abfb", "ScKit-32c4d44e1e0af244"));
                                intent.putExtra(StringDecoder.decode("ScKit-c5f6f40f45c8867a59fba329593eb447", "ScKit-32c4d44e1e0af244"), StringDecoder.decode("ScKit-7b1556bcc3a7bd75033cfa155adb52d3", "ScKit-32c4d44e1e0af244"));
                                intent.putExtra(limitStatus, okStatus);
                                intent.putExtra(failureStatus, token);
                                LocalBroadcastHelper.getInstance(this).sendBroadcast(intent);
                            }
                        }
                    }
                } catch (JSONException e) {
                }
            }
        }
    }
}
