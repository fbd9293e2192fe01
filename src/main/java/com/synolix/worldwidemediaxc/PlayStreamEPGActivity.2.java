package com.synolix.worldwidemediaxc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.synolix.worldwidemediaxc.encryption.Encrypt;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.videolan.libvlc.MediaPlayer;

import database.AppDatabaseHelper;
import services.ServiceLocator;
import settings.SettingsStore;
import z3.d2_2;

/**
 * Playback screen with a channel list and an EPG overlay. It drives two players: exoPlayer2, and a
 * libVLC MediaPlayer that may be null until created. The stream-type setting chooses which one
 * starts.
 */
public class PlayStreamEPGActivity extends Activity implements db.ResponseListener, com.google.android.exoplayer2.ui.d_2.l_2 {
    public JSONArray channelsArray;
    public String contentType,channelName2,streamUrl,streamUrl2, currentChannelName;
    public int selectedIndex;
    public d2_2 exoPlayer2;
    public TextView channelNameView2,programTitleView;
    public StyledPlayerView playerView2;
    public ImageView logoView2;
    public String[] categoryIds;
    public int screenWidth, screenHeight;
    public FrameLayout bottomFrame2,overlayFrame,bannerLayout,loadingLayout,infoFrame;
    public GestureDetector gestureDetector;
    public TextView channelTitle;
    public ArrayList<HashMap<String, String>> epgEntries2;
    public AppDatabaseHelper epgDatabase;
    public ListView channelListView,epgListView;
    public String activeSource="";
    public int retryCount2 = 0;
    public SharedPreferences.Editor prefsEditor;
    public boolean isLocked;
    public String lastStatus;
    public SharedPreferences prefs;
    public String currentSlot;
    public ProgressBar progressBar;
    public MediaPlayer vlcPlayer;
    public Handler mainHandler;
    public Handler uiHandler,uiHandler2;
    /**
     * Refits the overlay to the screen size, then toggles the channel banner. The banner's visible
     * rect tells whether it is currently shown.
     */
    public final void updateLayout() {
        lastStatus = StringDecoder.decode("ScKit-044d67ebe7302c3f948dc78e51fdf6c8", "ScKit-b4c85c1d8cb75a92");
        overlayFrame.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenHeight));
        if (((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-7e2d62854dac560a0d382863371d2a7a3fd2fbece2bf16df52e1a860fdf3c194", "ScKit-b4c85c1d8cb75a92"), StringDecoder.decode("ScKit-e0363cee41b3277b5a1c524530fc2790", "ScKit-b4c85c1d8cb75a92"))
                .equals(StringDecoder.decode("ScKit-e3f41a857567530d0a94e844db87e08f", "ScKit-b4c85c1d8cb75a92"))) {
            // The VLC branch can be chosen before the libVLC player exists. Only the window resize
            // and aspect step are skipped in that case.
            if (vlcPlayer != null) {
                vlcPlayer.getVLCVout().setWindowSize(screenWidth, screenHeight);
                applyAspectRatio(true);
            }
        }
        layoutPlayerControls();
        refreshList();
        Rect cr = new Rect();
        bannerLayout.getLocalVisibleRect(cr);
        String geth = StringDecoder.decode("ScKit-8db07f693bde822262a2ef80ad703dcfedb45f4f0b6b7cd39eab980142456694", "ScKit-b4c85c1d8cb75a92") + cr.left;
        Log.d(StringDecoder.decode("ScKit-6b65b99e38c895bd608006a4a2694d7c", "ScKit-b4c85c1d8cb75a92"), geth);
        // A left edge of 0 means the banner is on screen, so this call slides it out. Otherwise it
        // slides it back in.
        if (cr.left == 0) {
            contentType = StringDecoder.decode("ScKit-3ec0a607439bd8c168aa80a97a286c82", "ScKit-b4c85c1d8cb75a92");
            // Slides the banner left by 40% of the width while fading it out, e.g. -768 px at a
            // width of 1920. Views are set GONE only when the animation ends, so the banner stays
            // visible while it moves.
            bannerLayout.animate().translationX(-(int) (screenWidth * 0.4)).alpha(0.0f).setDuration(600).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    epgListView.setVisibility(View.GONE);
                    bannerLayout.setVisibility(View.GONE);
                }
            });
            infoFrame.setVisibility(View.GONE);
        } else {
            contentType = StringDecoder.decode("ScKit-87016cd0054da81b15f31f17176a5d1d", "ScKit-b4c85c1d8cb75a92");
            // Each branch sets its own listener because animate() reuses the same animator. This
            // replaces the other branch's listener, so a finished slide-in never hides the views.
            bannerLayout.animate().translationX(0).alpha(1f).setDuration(100).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    epgListView.setVisibility(View.VISIBLE);
                    bannerLayout.setVisibility(View.VISIBLE);
                }
            });
            showListLayout();
        }
    }
    public final void showPlayer(){
        // The lock is set before playback starts, so it is already on while the loading view is
        // showing.
        isLocked=true;
        exoPlayer2.q(false);
        playerView2.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        startPlayback(false,false);
    }
    /**
     * vlcPlayer is used without a null check, so callers must only use this once the libVLC player
     * exists.
     */
    public final void pauseVlc(boolean isPause) {
        isLocked = true;
        vlcPlayer.pause();
        playerView2.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        startPlayback(false,isPause);
    }
    public final void resumePlayer(){
        exoPlayer2.q(true);
        exoPlayer2.getPlaybackState();
    }
    public final void loadNextProgram(){
        String s = StringDecoder.decode("ScKit-164fcda813d4887f85355aeec9d9c85a", "ScKit-21fd3e9c41504c55");
        String streamType = StringDecoder.decode("ScKit-d91ba8a5f8a736d39dab1be3d7ea0e946e5b9ff73a0222d0a1ad13cc56d374b7", "ScKit-21fd3e9c41504c55");
        String epgChannelId = StringDecoder.decode("ScKit-b54a7b97f277acdc82a21fc6443039db", "ScKit-21fd3e9c41504c55");
        String enc = StringDecoder.decode("ScKit-0820c4b31bed37277f9d90f5053ad031", "ScKit-21fd3e9c41504c55");
        String noLimit = StringDecoder.decode("ScKit-90e5568a900ab41e4ea349bbea6cbac9", "ScKit-21fd3e9c41504c55");
        String user= Encrypt.encrypt(((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-4d30261d799ddb1cc9ea25e12d9acf5690792034518b22d23a3f235891923449", "ScKit-21fd3e9c41504c55"), ""));
        String pass = Encrypt.encrypt(((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-a59bc3ac3d611dc9fb4f8db7b8c824577c0419effcae1180164f4bc865a93ad7", "ScKit-21fd3e9c41504c55"), ""));
        try {
            user = URLEncoder.encode(user, enc);
            pass = URLEncoder.encode(pass, enc);
        } catch (UnsupportedEncodingException e) {
            // Encoding failure leaves the credentials unencoded
        }
        // The index is checked before it is incremented. At the last entry it moves past the end,
        // getJSONObject throws, and the catch below only logs, leaving the current channel fields
        // unchanged.
        if (selectedIndex < channelsArray.length()) {
            if (contentType.equals(StringDecoder.decode("ScKit-bcc56c3706300c59ff02a7ee31aaf832", "ScKit-21fd3e9c41504c55"))) {
                selectedIndex++;
                try {
                    channelName2 = channelsArray.getJSONObject(selectedIndex).getString(StringDecoder.decode("ScKit-cd41cd3265c08eecec8494726bcfae1b", "ScKit-21fd3e9c41504c55"));
                    currentChannelName=channelsArray.getJSONObject(selectedIndex).getString(StringDecoder.decode("ScKit-154661411b317b88a72f3d137fcf6167", "ScKit-21fd3e9c41504c55"));
                    streamUrl2 = channelsArray.getJSONObject(selectedIndex).getString(StringDecoder.decode("ScKit-ce6db3be9511d5eaccf24d0e1cc687cb", "ScKit-21fd3e9c41504c55"));
                    // The value is discarded, but a missing key still throws JSONException and
                    // ends the switch before any stream starts.
                    channelsArray.getJSONObject(selectedIndex).getString(StringDecoder.decode("ScKit-765333e58b3f39fdfad15bbdcbd24f67", "ScKit-21fd3e9c41504c55"));
                    // An empty value here means the URL is built from the server setting, the
                    // encoded credentials separated by s, and the stored suffix. Any other value
                    // is used as the stream URL directly.
                    if (channelsArray.getJSONObject(selectedIndex).getString(epgChannelId).equals("")) {
                        streamUrl = Encrypt.encrypt(((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-79986edcc0ab6ce2f6db6154797f4e078e24ba6f2c9e8f0e1eaf7507897e21d7", "ScKit-21fd3e9c41504c55"), "")) + StringDecoder.decode("ScKit-8bb2d002116c31339abc5513371f4b0f", "ScKit-21fd3e9c41504c55") + user + s + pass + s + streamUrl2 + StringDecoder.decode("ScKit-bcaceffc441f8735e6f2ad6d1ced5b7c", "ScKit-21fd3e9c41504c55") + prefs.getString(StringDecoder.decode("ScKit-0144d08103b890153f77ca2ad5e2ce64", "ScKit-21fd3e9c41504c55"), null);
                    } else streamUrl = channelsArray.getJSONObject(selectedIndex).getString(epgChannelId);
                    // The setting defaults to noLimit, which selects startPlayback. Any value
                    // matching neither branch starts no stream, but the labels below are still
                    // updated.
                    if (((SettingsStore) ServiceLocator.get()).getString(streamType, noLimit).equals(noLimit))
                        startPlayback(streamUrl);
                    else if (((SettingsStore) ServiceLocator.get()).getString(streamType, noLimit).equals(StringDecoder.decode("ScKit-36c962a002ddd474fd22f6e736435cc8", "ScKit-333984f0900cd215")))
                        startPlayback2(streamUrl);
                    layoutPlayerControls();
                    channelNameView2.setText(channelName2);
                    programTitleView.setText(channelName2);
                    currentSlot = categoryIds[retryCount2];

                }catch(JSONException e){Log.d(StringDecoder.decode("ScKit-0154871960ec35ef5c08e9076dbd01a5", "ScKit-333984f0900cd215"), StringDecoder.decode("ScKit-c3006153458c6268c9e4102b7954e730", "ScKit-333984f0900cd215"));
                }

                //load channel epg here
                if(((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-2eb5a3cbd6a0dfd0fc292137a7ed4888", "ScKit-333984f0900cd215"),StringDecoder.decode("ScKit-b072cd219acf2dccbd79a8a34fc3ae04", "ScKit-333984f0900cd215")).equals(StringDecoder.decode("ScKit-b072cd219acf2dccbd79a8a34fc3ae04", "ScKit-333984f0900cd215"))){
                    if(((SettingsStore) ServiceLocator.get()).getInt(StringDecoder.decode("ScKit-93c8ab1ca332807a7b4e9ed3dcd44b546d2eb857e7f1ed0556b732f1c2c88b25", "ScKit-333984f0900cd215"))==0) {
                        populateEpgList(epgDatabase.getEpgId(streamUrl2), StringDecoder.decode("ScKit-7b2656f224c5c345d733a92f211f7feb", "ScKit-333984f0900cd215"));
                    }
                }else if(((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-2eb5a3cbd6a0dfd0fc292137a7ed4888", "ScKit-333984f0900cd215"),StringDecoder.decode("ScKit-b072cd219acf2dccbd79a8a34fc3ae04", "ScKit-333984f0900cd215")).equals(StringDecoder.decode("ScKit-92f41191379dd9872461e542448be624", "ScKit-333984f0900cd215"))){
                    fetchEpgData();
                }

            }
        }
    }

}
