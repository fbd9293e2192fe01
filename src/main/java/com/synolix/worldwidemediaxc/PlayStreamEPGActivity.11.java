package com.synolix.worldwidemediaxc;

import a6.u_2;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.synolix.worldwidemediaxc.encryption.Encrypt;

import account.UserCredentials;
import callbacks.DialogClickListener;
import callbacks.HandlerTask;
import d5.j0_2;
import d5.k0_2;
import d5.v_2;
import data.AppDatabaseHelper;
import data.PlayerController;
import db.ResponseListener;
import locator.ServiceLocator;
import settings.SettingsStore;
import z3.d2_2;
import z3.e1_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.libvlc.MediaPlayer;

/**
 * Full-screen player activity that plays live streams and series episodes through ExoPlayer or
 * VLC, chosen by a stored setting.
 */
public class PlayStreamEPGActivity extends Activity implements ResponseListener, com.google.android.exoplayer2.ui.d_2.l_2 {

    /**
     * Kept as a field so inner code can use this activity as its Context.
     */
    public final PlayStreamEPGActivity activity = this;

    public float density;
    public String streamId;
    public String streamUrl;
    public String streamUrl2;
    public String[] categoryId;
    public String channelName;
    public String channelName2;

    public String currentUrl;

    public TextView titleView, programTitleView, loadingTextView;

    public FrameLayout bannerFrame;

    public boolean loadingEpisode;

    public Handler timerHandler;

    public int aspectRatio;
    public UserCredentials userDetails;

    public boolean playFailed;

    public boolean ended;
    public boolean initialized;

    public ArrayList<HashMap<String, String>> arrayListEpg2;
    public String shortEPG;

    public PlayerController bufferIcons;
    public d2_2 player;
    public HandlerTask trace;

    public FrameLayout mainLayout;

    public FrameLayout afrOverlaysLayout;
    public FrameLayout infoLayout;
    public FrameLayout contentLayout;

    public MediaPlayer mVLC;

    public FrameLayout controlsLayout;
    public SeekBar seekBar2;
    public AppDatabaseHelper icyEpgDb;

    public StateHandler stateHandler;

    public final void showMessageDialog(String text) {
            // The layout is inflated with no parent because the dialog takes it through setView.
            final View customView = LayoutInflater.from(activity).inflate(R.layout.xcip_dialog_single_btn, null);
            final AlertDialog customDialog = new AlertDialog.Builder(activity).create();

            // Color.parseColor throws IllegalArgumentException if the decoded text is not a
            // colour.
            ColorDrawable currentColorDrawable = new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-d0ab8471e650e8c0a40519aec8592fa8","ScKit-09509cfbaf3772cf")));
            customDialog.getWindow().setBackgroundDrawable(currentColorDrawable);
            customDialog.setView(customView);

            final TextView dialogMessage = customView.findViewById(R.id.txt_title_xd);
            dialogMessage.setText(text);

            Button okButton = customView.findViewById(R.id.button_yes);
            okButton.setText(StringDecoder.decode("ScKit-38055c18e629128e02a7f997397f1aee","ScKit-09509cfbaf3772cf"));

            okButton.setOnClickListener(new DialogClickListener(customDialog, 4));

            customDialog.show();

        }

    /**
     * Builds the ExoPlayer source for contentUri. The type comes from the URI's last path segment,
     * and for types 2 and 4 the choice also depends on currentUrl.
     */
    public final v_2 buildMediaSource(Uri contentUri, a6.j_2.a_2 factory) {
        String message = StringDecoder.decode("ScKit-572ebd659e47bcf78c99e7cd9a2c137330e541c529c5d4abff65204ce735feaa177916c1ef5ac32c68cf5f804fa66010","ScKit-09509cfbaf3772cf") + currentUrl;
        String tag = StringDecoder.decode("ScKit-53f029fcd55e7b64cd9bd6c96d7e322a","ScKit-09509cfbaf3772cf");
        Log.d(tag, message);

        // These flags are passed only to the progressive sources built below.
        h4.f_2 flags = new h4.f_2();
        flags.b();
        flags.c(8);
        flags.c(1);

        int type = c6.h0_2.H(contentUri.getLastPathSegment());

        // Case 2 falls through into case 4 when currentUrl matches neither of its values. Case 4
        // throws when its values don't match either, and type 3 reaches the default and throws.
        switch (type) {
            case 0:
                return new DashMediaSource.Factory(factory).g(e1_2.c(contentUri));

            case 1:
                return new SsMediaSource.Factory(factory).g(e1_2.c(contentUri));

            case 2:
                // An empty currentUrl means HLS for type 2 but a progressive source for type 4.
                // Each branch writes its marker into currentUrl, so later calls take the same
                // branch.
                if ((currentUrl.equals("")) || currentUrl.equals(StringDecoder.decode("ScKit-97f460b065fbe71f5bafe1aee9378f13","ScKit-09509cfbaf3772cf"))) {

                    currentUrl = (StringDecoder.decode("ScKit-97f460b065fbe71f5bafe1aee9378f13","ScKit-09509cfbaf3772cf"));

                    Log.d(tag, (StringDecoder.decode("ScKit-1c1dd657f34ed9f52606c27c5b07712c100317f4e2f9ab5e094fd821922008782d1bd900e18a6e9db12b8443a64b41fa","ScKit-09509cfbaf3772cf")));

                    HlsMediaSource.Factory f_8 = new HlsMediaSource.Factory(factory);
                    f_8.i = true;
                    f_8.b = new i5.d_2(9, false);

                    return f_8.g(e1_2.c(contentUri));

                } else if (currentUrl.equals(StringDecoder.decode("ScKit-7ab914e5fa641a25c35efbc86e79113d","ScKit-48d2ee87ed0828a5"))) {

                    Log.d(tag, (StringDecoder.decode("ScKit-1c1dd657f34ed9f52606c27c5b07712cd9803fe08db5c88c480da32ae88c0e717af9defb9b296c146d8416bffed2a62e","ScKit-09509cfbaf3772cf")));

                    currentUrl = (StringDecoder.decode("ScKit-7ab914e5fa641a25c35efbc86e79113d","ScKit-48d2ee87ed0828a5"));

                    k0_2 fr = new k0_2(flags);
                    e4.e frExtractor = new e4.e();

                    u_2 loadErrorHandler = new u_2();

                    e1_2 mediaItem = e1_2.c(contentUri);
                    // This throws NullPointerException when c_4 is null, before any source is
                    // built.
                    Objects.requireNonNull(mediaItem.c_4);

                    // 1048576 bytes is 1 MiB (1024 * 1024).
                    int checkIntervalBytes = 1048576;

                    return new j0_2(mediaItem, factory, fr, frExtractor.a(mediaItem),
                            loadErrorHandler, checkIntervalBytes);
                }
                // any other selection is handled like type 4 below

            case 4:
                if ((currentUrl.equals("")) || currentUrl.equals(StringDecoder.decode("ScKit-7ab914e5fa641a25c35efbc86e79113d","ScKit-48d2ee87ed0828a5"))) {

                    currentUrl = (StringDecoder.decode("ScKit-7ab914e5fa641a25c35efbc86e79113d","ScKit-48d2ee87ed0828a5"));

                    Log.d(tag, (StringDecoder.decode("ScKit-1c1dd657f34ed9f52606c27c5b07712cd9803fe08db5c88c480da32ae88c0e717af9defb9b296c146d8416bffed2a62e","ScKit-09509cfbaf3772cf")));

                    k0_2 fr = new k0_2(flags);
                    e4.e frExtractor = new e4.e();

                    u_2 loadErrorHandler = new u_2();

                    e1_2 mediaItem = e1_2.c(contentUri);
                    Objects.requireNonNull(mediaItem.c_4);

                    int checkIntervalBytes = 1048576;

                    return new j0_2(mediaItem, factory, fr, frExtractor.a(mediaItem),
                            loadErrorHandler, checkIntervalBytes);
                } else if (currentUrl.equals(StringDecoder.decode("ScKit-97f460b065fbe71f5bafe1aee9378f13","ScKit-09509cfbaf3772cf"))) {

                    currentUrl = (StringDecoder.decode("ScKit-97f460b065fbe71f5bafe1aee9378f13","ScKit-09509cfbaf3772cf"));

                    Log.d(tag, (StringDecoder.decode("ScKit-1c1dd657f34ed9f52606c27c5b07712c100317f4e2f9ab5e094fd821922008782d1bd900e18a6e9db12b8443a64b41fa","ScKit-09509cfbaf3772cf")));

                    HlsMediaSource.Factory f_9 = new HlsMediaSource.Factory(factory);
                    f_9.i = true;
                    f_9.b = new i5.d_2(9, false);

                    return f_9.g(e1_2.c(contentUri));

                }
                // The message ends with the type value that matched no branch.
                throw new IllegalStateException(StringDecoder.decode("ScKit-a88ec158e85d1e2b87a805a9aeb4661ba0f035cbd19272fbbcc4febdd8c47d3f","ScKit-48d2ee87ed0828a5") + type);

            default:
                throw new IllegalStateException(StringDecoder.decode("ScKit-a88ec158e85d1e2b87a805a9aeb4661ba0f035cbd19272fbbcc4febdd8c47d3f","ScKit-48d2ee87ed0828a5") + type);
        }
    }

    /**
     * Moves to the next episode of the series and starts playing it, or closes the player when none is left.
     */
    public final void playNextEpisode2() {
        // The episode flag clears and the controls hide even when no episode is left.
        loadingEpisode = false;
        controlsLayout.setVisibility(View.GONE);
        // The index grows before the bounds check. Past the last episode the activity finishes,
        // and the index stays one past the end.
        SeriesActivity.selectedIndex++;
       if (SeriesActivity.selectedIndex < SeriesActivity.episodeArray.length()) {

           String season_no = StringDecoder.decode("ScKit-a0f035cbd19272fbbcc4febdd8c47d3f","ScKit-48d2ee87ed0828a5");
           String embedded  =  StringDecoder.decode("ScKit-b13ed0d1fdc16767e09a2599b39afdfb","ScKit-48d2ee87ed0828a5");
           String forward  =  StringDecoder.decode("ScKit-bc0eb704edd5376b8744cd5d5b7df541","ScKit-48d2ee87ed0828a5");
           String urlKey = StringDecoder.decode("ScKit-0195b29d03577151118c6faf5904644038fb0b6d748f41f5d776383c5a14fe7b", "ScKit-48d2ee87ed0828a5");
           String charset = StringDecoder.decode("ScKit-c48f77ff7b65ceabb536b1a96426121c","ScKit-48d2ee87ed0828a5");
           String defaultUrl = StringDecoder.decode("ScKit-bfe36331299386b66f4555dc3554ce27", "ScKit-48d2ee87ed0828a5");

           String userName = Encrypt.decrypt(userDetails.userName);
           String passwordEncrypt = Encrypt.decrypt(userDetails.password);

           // If encoding fails the exception is dropped, and the decrypted credentials go into the
           // URL unencoded.
           try {
               userName = URLEncoder.encode(userName, charset);
               passwordEncrypt = URLEncoder.encode(passwordEncrypt, charset);
           } catch (UnsupportedEncodingException e) {

           }

           try {

               // getJSONObject and getString throw JSONException for a missing index or key, which
               // ends reading at that point.
               JSONObject jsonObject = SeriesActivity.episodeArray.getJSONObject(SeriesActivity.selectedIndex);

               // The stored setting replaces the account's server only when it differs from the
               // default. An unset or default value falls back to the decrypted serverUrl.
               String crackedurl = ((SettingsStore) ServiceLocator.getSettings())
            .get(urlKey, defaultUrl).equals(defaultUrl) ? Encrypt.decrypt(userDetails.serverUrl) : ((SettingsStore) ServiceLocator.getSettings()).get(urlKey, defaultUrl);

               streamUrl = crackedurl + StringDecoder.decode("ScCpi-m1s25j10u487p3ao040221o0164r01u0","ScKit-48d2ee87ed0828a5") + userName + forward + passwordEncrypt + forward;

               // A non-empty embedded value replaces the whole URL, dropping the server and
               // credential prefix built above.
               if(jsonObject.getString(embedded).equals("")) {
                   streamUrl +=  jsonObject.getString(StringDecoder.decode("ScKit-1d49ab3c14f0b139142d4a07dac53a39","ScKit-48d2ee87ed0828a5")) + StringDecoder.decode("ScKit-a6d9cb957e535489fa3fe2bfad4f0c06","ScKit-48d2ee87ed0828a5") + jsonObject.getString(StringDecoder.decode("ScKit-29d5e5f7fb8a2a8751873eca42075ad6c87d5d620b56f27d94617c4591434742","ScKit-48d2ee87ed0828a5")) ;
               }else {
                   streamUrl = jsonObject.getString(embedded);
               }

               String chnum = activity.getString(R.string.xc_season) + season_no + jsonObject.getString(StringDecoder.decode("ScKit-5aa6f3a5e44f34e3b98060b839756b09","ScKit-93b5660fc27c54db")) + StringDecoder.decode("ScKit-3e502f7b2c2b5a4c02af1d04d122b84d","ScKit-93b5660fc27c54db") + activity.getString(R.string.xc_episode_no) + season_no + jsonObject.getString(StringDecoder.decode("ScKit-f98f2f7175f8a796b8189502343c121a","ScKit-93b5660fc27c54db"));
               channelName = chnum;
               channelName2 = jsonObject.getString(StringDecoder.decode("ScKit-025505b68e9bb2148eaa80df586ef878","ScKit-93b5660fc27c54db"));
               streamId = jsonObject.getString(StringDecoder.decode("ScKit-1d49ab3c14f0b139142d4a07dac53a39","ScKit-48d2ee87ed0828a5"));
               programTitleView.setText(channelName2);
           } catch (JSONException e) {
               // playback goes on with whatever was read before the error
           }

            // Resources are released before the new stream starts, so the old playback does not
            // overlap it.
            releaseResources();

            // This cancels any pending run of trace, so it cannot fire against the new episode.
            if (trace != null) {
                timerHandler.removeCallbacks(trace);
            }

            // Failure and end state are cleared so the new episode does not inherit them.
            playFailed = false;
            ended = false;

            String exoPlayer = StringDecoder.decode("ScKit-e3e17c48ff24936a0e545014f7c020c2","ScKit-93b5660fc27c54db");
            String playerType = ((SettingsStore) ServiceLocator.getSettings()).get(StringDecoder.decode("ScKit-e3b99764bf1cf5159ebd8a68964aea53ee0631ae1a95df74ab0387f10a17fdbc","ScKit-93b5660fc27c54db"), exoPlayer);
            if (playerType.equals(exoPlayer)) {//ExoPlayer
                // Only the ExoPlayer path resets initialized. A player type matching neither value
                // starts nothing.
                initialized = false;
                startPlayback(streamUrl);
            }else if (playerType.equals(StringDecoder.decode("ScKit-8ce7fb8ea146ffe2d85cfd7cd1f1fe62","ScKit-93b5660fc27c54db"))) {
                startPlayback2(streamUrl);
            }
        } else {
            finish();
        }

    }

    /**
     * Seeks 15 s forward on whichever player the settings select, then restarts the controls
     * timer.
     */
    public final void seekForward() {
        restartControlsTimer();
        SettingsStore vlc = ((SettingsStore) ServiceLocator.getSettings());
        boolean EXO = vlc.get(StringDecoder.decode("ScKit-e3b99764bf1cf5159ebd8a68964aea53ee0631ae1a95df74ab0387f10a17fdbc","ScKit-93b5660fc27c54db"), StringDecoder.decode("ScKit-e3e17c48ff24936a0e545014f7c020c2","ScKit-93b5660fc27c54db")).equals(StringDecoder.decode("ScKit-e3e17c48ff24936a0e545014f7c020c2","ScKit-93b5660fc27c54db"));
        if (EXO) {
            // Each seek moves 15000 ms. Within 15 s of the end ExoPlayer lands 2000 ms before the
            // end, e.g. duration 600000 at position 590000 seeks to 598000, and the info view is
            // hidden.
            if (player.getCurrentPosition() + 15000 > player.getDuration()) {
                player.W(player.getDuration() - 2000);
                hideInfoView();
                seekBar2.setProgress(seekBar2.getProgress());
            } else {
                player.W((int) (player.getCurrentPosition() + 15000));
                // The seek bar counts whole seconds, so the position in milliseconds is divided by
                // 1000.
                seekBar2.setProgress((int) (player.getCurrentPosition() / 1000));
            }
        } else if (((SettingsStore) ServiceLocator.getSettings()).get(StringDecoder.decode("ScKit-e3b99764bf1cf5159ebd8a68964aea53ee0631ae1a95df74ab0387f10a17fdbc","ScKit-93b5660fc27c54db"), StringDecoder.decode("ScKit-e3e17c48ff24936a0e545014f7c020c2","ScKit-93b5660fc27c54db")).equals(StringDecoder.decode("ScKit-8ce7fb8ea146ffe2d85cfd7cd1f1fe62","ScKit-93b5660fc27c54db"))) {
            // VLC seeks only while playing; a paused VLC player ignores forward seeks.
            if (mVLC.isPlaying()) {
                if (mVLC.getTime() + 15000 > mVLC.getLength()) {
                    mVLC.setTime(mVLC.getTime() - 15000);
                } else {
                    mVLC.setTime(mVLC.getTime() + 15000);
                }
            }

        }

    }

    /**
     * Seeks 15 s back on whichever player the settings select, then restarts the controls timer.
     */
    public final void seekBackward() {
        restartControlsTimer();
        SettingsStore vlc = ((SettingsStore) ServiceLocator.getSettings());
        boolean EXO = vlc.get(StringDecoder.decode("ScKit-e3b99764bf1cf5159ebd8a68964aea53ee0631ae1a95df74ab0387f10a17fdbc","ScKit-93b5660fc27c54db"), StringDecoder.decode("ScKit-e3e17c48ff24936a0e545014f7c020c2","ScKit-93b5660fc27c54db")).equals(StringDecoder.decode("ScKit-e3e17c48ff24936a0e545014f7c020c2","ScKit-93b5660fc27c54db"));

        if (EXO) {
            // Going back past the start clamps to 1 ms, not 0, e.g. position 9000 seeks to 1.
            if (player.getCurrentPosition() - 15000 < 0) {
                player.W(1);
                hideInfoView();
            } else {
                player.W((int) (player.getCurrentPosition() - 15000));
                seekBar2.setProgress((int) (player.getCurrentPosition() / 1000));
            }
        } else if (((SettingsStore) ServiceLocator.getSettings()).get(StringDecoder.decode("ScKit-e3b99764bf1cf5159ebd8a68964aea53ee0631ae1a95df74ab0387f10a17fdbc","ScKit-93b5660fc27c54db"), StringDecoder.decode("ScKit-e3e17c48ff24936a0e545014f7c020c2","ScKit-93b5660fc27c54db")).equals(StringDecoder.decode("ScKit-8ce7fb8ea146ffe2d85cfd7cd1f1fe62","ScKit-93b5660fc27c54db")) && mVLC.isPlaying()) {
            if (mVLC.getTime() < 15000) {
                mVLC.setTime(0);
            } else {
                mVLC.setTime(mVLC.getTime() - 15000);
            }
        }
    }

}
