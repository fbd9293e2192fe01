package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.synolix.worldwidemediaxc.util.Methods;
import java.util.ArrayList;

import org.json.JSONArray;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.HWDecoderUtil;

import listeners.PlayerEventListener;
import model.CategoryItem2;
import model.UserCredentials;
import db.ResponseListener;
import settings.SettingsStore;
import services.ServiceLocator;
import data.AppDatabaseHelper;
import data.PlayerController;

public class PlayStreamEPGActivity extends Activity implements ResponseListener, com.google.android.exoplayer2.ui.d_2.l_2 {

    public final PlayStreamEPGActivity activity = this;
    public SurfaceView videoSurface;
    public FrameLayout bannerLayout;
    public TextView programTitleView;
    public String[] categoryNames;
    public String[] categoryIds;
    public JSONArray channelArray;
    public ArrayList<CategoryItem2> epgEntries = new ArrayList<>();
    public AppDatabaseHelper epgDatabase;
    public String filterKey;
    public boolean isRefreshing;
    public String streamUrl;
    public String channelName;
    public String streamUrl2;
    public String channelName2;
    public String currentMode;
    public TextView channelNameView;
    public String searchQuery;
    public MediaPlayer vlcPlayer;
    public int aspectMode;
    public String lastStatus;
    public String baseUrl;
    public String baseUrl2;
    public int matchCount;
    public boolean hasError;
    public UserCredentials streamInfo;
    public String errorMessage;
    public ListView epgListView;
    public int screenWidth;
    public int screenHeight;
    public PlayerController adapterHolder;
    public SharedPreferences prefs;

    // Builds a LibVLC player for the given stream and starts, pauses or resumes it depending on the stored mode.
    public final void startPlayback2(String hlsUrl) {
        // The labels are rewritten only when streamUrl2 differs from filterKey, which then records
        // it, so replaying the same stream keeps its labels. streamUrl2 must not be null here.
        boolean sameStream = streamUrl2.equals(filterKey);
        String dualLabelMode = StringDecoder.decode("ScKit-6ecba5524634b49ca0daf8e898fd2cc8", "ScKit-a6a75f4cbc06ae93");
        String singleLabelMode = StringDecoder.decode("ScKit-60b0d42eaa2a530bf8c248d2516945ba", "ScKit-5ffd35345735d1cb");
        String modeKey = StringDecoder.decode("ScKit-b2f22772a6a8f021cdf795e4f6f1f71a", "ScKit-5ffd35345735d1cb");
        String defaultMode = StringDecoder.decode("ScKit-cc629a9f8a1af41c6300d34321dfc2d6", "ScKit-5ffd35345735d1cb");
        if (!sameStream) {
            filterKey = streamUrl2;

            if (((SettingsStore) ServiceLocator.get()).getString(modeKey, defaultMode).equals(singleLabelMode)) {
                channelNameView.setText(channelName);
            }

            if (((SettingsStore) ServiceLocator.get()).getString(modeKey, defaultMode).equals(dualLabelMode)) {
                channelNameView.setText(channelName);
                programTitleView.setText(channelName2);
            }
        }

        String stripPattern = StringDecoder.decode("ScKit-2c0c924866db43c72cc320ea786890ea", "ScKit-5ffd35345735d1cb");
        // replaceAll treats the pattern as a regex and removes every match. hlsUrl must not be
        // null.
        streamUrl = hlsUrl.replaceAll(stripPattern, "");

        // This runs before vlcPlayer is reassigned below, so the previous player is still the one
        // referenced at this point.
        releaseResources();

        ArrayList<String> vlcOptions = new ArrayList<>();
        vlcOptions.add(baseUrl2);
        vlcOptions.add(searchQuery);
        vlcOptions.add(StringDecoder.decode("ScKit-55094430b52cc68d5d3f8645f5709149fbc448f05c4cafe4e9b1070e6d626210", "ScKit-5ffd35345735d1cb"));
        vlcOptions.add(StringDecoder.decode("ScKit-b6bbe0e05c5a957e3e0bd310151c2b14add9969c730177f744ad645dfc573fb6", "ScKit-5ffd35345735d1cb"));
        vlcOptions.add(StringDecoder.decode("ScKit-8423cd16fa50b6917c52a813991ca183", "ScKit-5ffd35345735d1cb"));
        vlcOptions.add(StringDecoder.decode("ScKit-3082be2f124a0b720173d6b00a7bf713add9969c730177f744ad645dfc573fb6", "ScKit-5ffd35345735d1cb"));

        if (HWDecoderUtil.getAudioOutputFromDevice() == HWDecoderUtil.AudioOutput.OPENSLES) {
            vlcOptions.add(StringDecoder.decode("ScKit-4f78dea280161d17256f45039384c984", "ScKit-5ffd35345735d1cb"));
        } else {
            vlcOptions.add(StringDecoder.decode("ScKit-9a7586d7425cc4ce2ec7598ae21ae52e536cc61d42bd38eb9e583d024a278246", "ScKit-5ffd35345735d1cb"));
        }

        vlcOptions.add(StringDecoder.decode("ScKit-b819e9639c305420c5819d95115c92be4e33dcd56784e727d662edc9be144187", "ScKit-5ffd35345735d1cb"));
        vlcOptions.add(StringDecoder.decode("ScKit-1e565bc61d80fce2afba722aa78ec668aae1f9d4888094c950df56b97e09f0bb", "ScKit-5ffd35345735d1cb"));
        vlcOptions.add(StringDecoder.decode("ScKit-db530146ef05c91abbdee03881aff45feeda19508ef46920da3a3afb72ff03dd", "ScKit-5ffd35345735d1cb"));
        vlcOptions.add(StringDecoder.decode("ScKit-d7fe734e4b9ffd5653ae442bab949ebb406b37a40cc635f19ea990320fedcdb3", "ScKit-27e9d631c86b06be"));
        vlcOptions.add(StringDecoder.decode("ScKit-b2c8b436ea6565e9d84ac6ea32f2bbf6dcf77cf7e659adc1b75e681787d6965b", "ScKit-27e9d631c86b06be"));

        // LibVLC takes its options only when it is built, so every option has to be in the list
        // before this line.
        LibVLC vlc = new LibVLC(activity, vlcOptions);

        SurfaceHolder holder = videoSurface.getHolder();
        holder.setKeepScreenOn(true);
        holder.addCallback(new SurfaceCallback());

        vlcPlayer = new MediaPlayer(vlc);
        vlcPlayer.setAudioDigitalOutputEnabled(true);

        Media vlcMedia = new Media(vlc, Uri.parse(streamUrl));
        vlcMedia.addOption(errorMessage);
        vlcMedia.addOption(StringDecoder.decode("ScKit-d928c67b8df437b50fb9acd0e825a911", "ScKit-27e9d631c86b06be"));
        vlcMedia.addOption(StringDecoder.decode("ScKit-f5b2cedf0bfbfacf4a625a600aee19aa", "ScKit-27e9d631c86b06be"));
        vlcMedia.addOption(StringDecoder.decode("ScKit-ba6398071ac12b2be8a672ac064974800c2fc38658c6ef8b3d51d475b83843d3", "ScKit-27e9d631c86b06be") + baseUrl);

        // This recording step uses the cleaned title, the current date and a stored prefix to name
        // the file. If that preference is missing, Java string concatenation puts the text null at
        // the start of the name.
        if (isRefreshing) {
            String cleanTitle = channelName2.replaceAll(StringDecoder.decode("ScKit-e2884345f0a6b690ea0c820212e553af", "ScKit-27e9d631c86b06be"), "")
                    .replaceAll(stripPattern, "");
            String fileName = prefs.getString(StringDecoder.decode("ScKit-8a9d00a2b3f1cbb55bd406337e3e37ed", "ScKit-27e9d631c86b06be"), null)
                    + StringDecoder.decode("ScKit-0c6976e4fa186c3315694fe5b614b1fa", "ScKit-27e9d631c86b06be") + cleanTitle + Methods.getCurrentDate()
                    + StringDecoder.decode("ScKit-4b6cb5528138139c724863e9018ea379", "ScKit-27e9d631c86b06be");

            Log.d(StringDecoder.decode("ScKit-fcb598a7c101cb4418b1a5a0078b38fc", "ScKit-27e9d631c86b06be"),
                    StringDecoder.decode("ScKit-a9f28c8302de90abef9c86a03f6f02e42bc20cd25f004c8e44d19cd8b84a3f69ad88c67b8cb9b80ccf65ada2c1fbbad2", "ScKit-27e9d631c86b06be") + fileName);

            // The entry is saved under the same fileName that the media option below is given, so
            // the two stay matched.
            adapterHolder.saveEntry(fileName, channelName2, streamUrl,
                    StringDecoder.decode("ScKit-7602731b251a8f1a08b6c6d77c97c7ab", "ScKit-a3de077b75ed275d"),
                    StringDecoder.decode("ScKit-86c4051aaeca843017b820d8f258381c", "ScKit-a3de077b75ed275d"),
                    Methods.getCurrentDateTime());

            vlcMedia.addOption(StringDecoder.decode("ScKit-faec3c85af081766492d55ce1cf652b8fccbad23b674a86e1d397a60ddf3e52ae11f61b43eeb4d077c5e84072781bc925ed0c4c65ac7befb748bbe863aee0fc7e487b4a36b1c4f0613c82be9780f1678", "ScKit-a3de077b75ed275d") + fileName + StringDecoder.decode("ScKit-6633ca87198b18d78c28c93d9a24a6fc", "ScKit-a3de077b75ed275d"));
        }

        // Hardware decoding is on unless the stored preference says otherwise.
        if (prefs.contains(StringDecoder.decode("ScKit-36b4cba775cafaba0288cbf297df3d35", "ScKit-a3de077b75ed275d"))) {
            // The contains check above keeps this equals call from running on a null value for a
            // missing key.
            if (prefs.getString(StringDecoder.decode("ScKit-36b4cba775cafaba0288cbf297df3d35", "ScKit-a3de077b75ed275d"), null)
                    .equals(StringDecoder.decode("ScKit-8bfeff2564450074b8419987c8ef8851", "ScKit-a3de077b75ed275d"))) {
                vlcMedia.setHWDecoderEnabled(true, false);
            } else {
                vlcMedia.setHWDecoderEnabled(false, false);
            }
        } else {
            vlcMedia.setHWDecoderEnabled(true, false);
        }

        vlcPlayer.setMedia(vlcMedia);

        IVLCVout vout = vlcPlayer.getVLCVout();
        vout.setVideoView(videoSurface);
        vout.attachViews();

        // lastStatus must not be null. Any other value sizes the window to the screen before
        // applying the aspect ratio.
        if (lastStatus.equals(StringDecoder.decode("ScKit-c48ffd6535b398ed1e4330668a9ef5b9", "ScKit-a3de077b75ed275d"))) {
            applyVideoScale();
        } else {

            if (vlcPlayer != null) {
                vout.setWindowSize(screenWidth, screenHeight);
                applyAspectRatio(true);
            }
        }

        // The listener is registered before any play call below, so events from starting playback
        // reach it.
        vlcPlayer.setEventListener(new PlayerEventListener(this, 6));

        applyAspectRatio(true);

        // With the default mode or the other excluded value, playback simply starts. Any other
        // mode goes through the stored-record check first.
        if (!((SettingsStore) ServiceLocator.get()).getString(modeKey, defaultMode).equals(defaultMode)
                && !((SettingsStore) ServiceLocator.get()).getString(modeKey, defaultMode)
                .equals(StringDecoder.decode("ScKit-e6387a67cc594af71506706ad984871d", "ScKit-a3de077b75ed275d"))) {
            boolean singleLabel = ((SettingsStore) ServiceLocator.get()).getString(modeKey, defaultMode).equals(singleLabelMode);
            String keySuffix = StringDecoder.decode("ScKit-c15753d9a06d02c4b38662002c602f01", "ScKit-2fba7a73d8f34ffe");
            String keyName = StringDecoder.decode("ScKit-ec09c80c0d77acb92643994c21dfc504", "ScKit-2fba7a73d8f34ffe");
            if (singleLabel) {
                channelNameView.setText(channelName);

                if (currentMode.equals(StringDecoder.decode("ScKit-1dd80809098c6754a1f01ec3fed7b630", "ScKit-2fba7a73d8f34ffe"))) {
                    StringBuilder builder = new StringBuilder();
                    // The lookup key is whatever e.d writes into the builder followed by
                    // streamUrl2. The same key is built again for loadRecord, so both must stay
                    // identical.
                    android.support.v4.media.e.d((SettingsStore) ServiceLocator.get(), keyName, "", builder, keySuffix);
                    matchCount = epgDatabase.countRecords(builder.append(streamUrl2).toString());
                    if (matchCount > 0) {
                        hasError = true;
                        StringBuilder recordBuilder = new StringBuilder();
                        android.support.v4.media.e.d((SettingsStore) ServiceLocator.get(), keyName, "", recordBuilder, keySuffix);
                        epgDatabase.loadRecord(recordBuilder.append(streamUrl2).toString());
                        // Calling play and then pause loads the stream but holds it still while
                        // the confirm dialog asks the user.
                        vlcPlayer.play();
                        vlcPlayer.pause();
                        showConfirmDialog();
                    } else {
                        resumePlayback();
                    }
                } else {
                    // Outside the matching currentMode, no lookup is done and playback resumes
                    // with hasError set.
                    hasError = true;
                    resumePlayback();
                }
                // The hide timer starts after either outcome of the record check.
                startHideTimer();
            } else if (((SettingsStore) ServiceLocator.get()).getString(modeKey, defaultMode).equals(dualLabelMode)) {
                channelNameView.setText(channelName);
                StringBuilder builder = new StringBuilder();
                android.support.v4.media.e.d((SettingsStore) ServiceLocator.get(), keyName, "", builder, keySuffix);
                matchCount = epgDatabase.countRecords(builder.append(streamUrl2).toString());
                if (matchCount > 0) {
                    hasError = true;
                    StringBuilder recordBuilder = new StringBuilder();
                    android.support.v4.media.e.d((SettingsStore) ServiceLocator.get(), keyName, "", recordBuilder, keySuffix);
                    epgDatabase.loadRecord(recordBuilder.append(streamUrl2).toString());
                    vlcPlayer.play();
                    vlcPlayer.pause();
                    showConfirmDialog();
                } else {
                    resumePlayback();
                }
                startHideTimer();
            }
        } else {
            vlcPlayer.play();
        }
    }

    // Applies the aspect ratio chosen by aspectMode and shows its name unless silent.
    public final void applyAspectRatio(boolean silent) {
        String modeTwoRatio = "ScKit-593aa2c84c718de3fe4bf1bcf4f36833";
        String modeOneRatio = "ScKit-81f090a00a901937cf4c9420b7aa7b12";
        String modeThreeLabel = "ScKit-abd08602beb21735d04f8cdec114ae41";
        String sizeSeparator = "ScKit-7ad5698be89a1b1c0ff7b29bd84882d3";
        String modeFourLabel = "ScKit-73738011126222f54c1f21b88fc4a3b4";
        String modeZeroLabel = "ScKit-f05de365e12dcc6306a276a69834c2c5";
        String cipherKey = "ScKit-09509cfbaf3772cf";
        String toastPrefix = "ScKit-64cf5646f10b61134bd36d81af634595";
        // If vlcPlayer is null or aspectMode is outside 0 to 4, the name stays empty and only the
        // prefix is shown.
        String aspectName = "";
        if (vlcPlayer != null) {
            if (this.aspectMode == 0) {
                // A null ratio leaves the source's own aspect, and scale 0 fits the video to the
                // surface.
                vlcPlayer.setAspectRatio(null);
                vlcPlayer.setScale(0);
                aspectName = (StringDecoder.decode(modeZeroLabel, cipherKey));
            } else if (this.aspectMode == 1) {
                aspectName = (StringDecoder.decode(modeOneRatio, cipherKey));
                vlcPlayer.setAspectRatio(aspectName);
                vlcPlayer.setScale(0);
            } else if (this.aspectMode == 2) {
                aspectName = (StringDecoder.decode(modeTwoRatio, cipherKey));
                vlcPlayer.setAspectRatio(aspectName);
                vlcPlayer.setScale(0);
            } else if (this.aspectMode == 3) {
                vlcPlayer.setAspectRatio(null);
                // Scale 1 shows the video at its native pixel size with no fitting.
                vlcPlayer.setScale(1);
                aspectName = (StringDecoder.decode(modeThreeLabel, cipherKey));
            } else if (this.aspectMode == 4) {
                // The ratio is built from the screen size, for example 1920, the separator and
                // 1080. The name is then replaced by a display label for the toast.
                aspectName = screenWidth + (StringDecoder.decode(sizeSeparator, cipherKey)) + screenHeight;
                vlcPlayer.setAspectRatio(aspectName);
                vlcPlayer.setScale(0);
                aspectName = (StringDecoder.decode(modeFourLabel, cipherKey));
            }
        }

        // Callers pass true from startPlayback2 so that starting a stream shows no toast.
        if (!silent) {
            Toast.makeText(this, StringDecoder.decode(toastPrefix, cipherKey) + aspectName, Toast.LENGTH_SHORT).show();
        }
    }
}
