package com.synolix.worldwidemediaxc;

import account.UserCredentials;
import android.app.Activity;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import app.auth.ResponseCallback;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;
import db.ResponseListener;
import service.ServiceLocator;
import storage.SettingsStore;

/**
 * Activity showing the category menu. It also receives response callbacks through the two listener
 * interfaces it implements.
 */
public class CategoriesActivity extends Activity implements ResponseListener, ResponseCallback {
    public ImageButton backButton;
    public ImageButton nextButton;
    public ImageButton fourthButton;
    public ImageButton epgButton;
    public ImageButton seriesButton;
    public ImageButton accountsButton;
    public ImageButton eighthButton;
    public ImageButton favoritesButton;
    public ImageButton allStreamsButton;
    public ImageView logoView;
    public TextView dateText;
    public SharedPreferences prefs;
    public UserCredentials credentials;
    public ImageButton firstButton;
    public CategoriesActivity activity = this;
    /**
     * Starts empty and is replaced only when the fallback-mode date block below runs.
     */
    public String lastUpdated = "";

    /**
     * Decides which menu buttons show, from the stored mode, the preferences and Config.variant.
     * Later blocks overwrite what earlier ones set, so a button ends up with whatever the last
     * matching block wrote. Moving a block changes the result.
     */
    public final void refreshButtonVisibility() {
        Methods.isAppLabel(this.activity, gan());
        // Visibility 0 is View.VISIBLE and 8 is View.GONE. The settings here can be replaced by
        // the variant block or the per-profile block further down. logoView is set only in these
        // two mode blocks.
        if (((SettingsStore) ServiceLocator.getStore()).get(StringDecryptor.decrypt("ScKit-90d01c52095e56efcd074aaa5bcf30ae", "ScKit-235960bff615b257"), StringDecryptor.decrypt("ScKit-312104a4b3a7a32a26014cb8216c52c8", "ScKit-235960bff615b257")).equals(StringDecryptor.decrypt("ScKit-cb79b1920e45ccda31a21373c49e410b", "ScKit-235960bff615b257"))) {
            this.firstButton.setVisibility(0);
            this.epgButton.setVisibility(8);
            this.backButton.setVisibility(0);
            this.seriesButton.setVisibility(0);
            this.fourthButton.setVisibility(8);
            this.nextButton.setVisibility(8);
            this.accountsButton.setVisibility(0);
            this.eighthButton.setVisibility(0);
            this.favoritesButton.setVisibility(0);
            this.allStreamsButton.setVisibility(8);
            this.logoView.setVisibility(8);
        } else if (((SettingsStore) ServiceLocator.getStore()).get(StringDecryptor.decrypt("ScKit-90d01c52095e56efcd074aaa5bcf30ae", "ScKit-235960bff615b257"), StringDecryptor.decrypt("ScKit-312104a4b3a7a32a26014cb8216c52c8", "ScKit-235960bff615b257")).equals(StringDecryptor.decrypt("ScKit-aa4564ad16dac488c96cf08735590c5b", "ScKit-e0b95f1a93cccbcd"))) {
            this.firstButton.setVisibility(8);
            this.epgButton.setVisibility(8);
            this.backButton.setVisibility(8);
            this.seriesButton.setVisibility(8);
            this.fourthButton.setVisibility(8);
            this.nextButton.setVisibility(8);
            this.accountsButton.setVisibility(0);
            this.eighthButton.setVisibility(0);
            this.favoritesButton.setVisibility(0);
            this.allStreamsButton.setVisibility(0);
            this.logoView.setVisibility(8);
        }
        // Mirrors a preference into the settings store under one fixed key. When the preference
        // exists, the store gets one of two fixed values. When it is absent, another preference is
        // copied as is, and that copy is null if that preference is missing too.
        if (this.prefs.contains(StringDecryptor.decrypt("ScKit-14d5635f6046ef786423396a1fc21168", "ScKit-e0b95f1a93cccbcd"))) {
            // The contains check means the stored string is read here, not the null default.
            if (this.prefs.getString(StringDecryptor.decrypt("ScKit-14d5635f6046ef786423396a1fc21168", "ScKit-e0b95f1a93cccbcd"), null).equals(StringDecryptor.decrypt("ScKit-6608698f684a7860327d0253bd5f5390", "ScKit-e0b95f1a93cccbcd"))) {
                ((SettingsStore) ServiceLocator.getStore()).put(StringDecryptor.decrypt("ScKit-07a27b7e226e0315996e57b7f09770621c6fd2de8ead2a4542eb8579f90e65d9", "ScKit-e0b95f1a93cccbcd"), StringDecryptor.decrypt("ScKit-6608698f684a7860327d0253bd5f5390", "ScKit-e0b95f1a93cccbcd"));
            } else {
                ((SettingsStore) ServiceLocator.getStore()).put(StringDecryptor.decrypt("ScKit-07a27b7e226e0315996e57b7f09770621c6fd2de8ead2a4542eb8579f90e65d9", "ScKit-e0b95f1a93cccbcd"), StringDecryptor.decrypt("ScKit-216ea3c73b671d6e4d7571cf8772a3bb", "ScKit-e0b95f1a93cccbcd"));
            }
        } else {
            ((SettingsStore) ServiceLocator.getStore()).put(StringDecryptor.decrypt("ScKit-07a27b7e226e0315996e57b7f09770621c6fd2de8ead2a4542eb8579f90e65d9", "ScKit-e0b95f1a93cccbcd"), this.prefs.getString(StringDecryptor.decrypt("ScKit-50f00a9eb371a0120ad265e80687b669", "ScKit-e0b95f1a93cccbcd"), null));
        }
        if (this.prefs.contains(StringDecryptor.decrypt("ScKit-f7b1098d6b6d0f043f31df45a9ed8b3f", "ScKit-e0b95f1a93cccbcd"))) {
            this.prefs.getString(StringDecryptor.decrypt("ScKit-f7b1098d6b6d0f043f31df45a9ed8b3f", "ScKit-e0b95f1a93cccbcd"), null);
        }
        // When the variant matches, every button except allStreamsButton is shown, overriding both
        // mode blocks above. This branch never touches dateText.
        if (Config.variant.equals(StringDecryptor.decrypt("ScKit-a9572ae07dfee003a9ca6bf5e6b72570", "ScKit-e0b95f1a93cccbcd"))) {
            this.firstButton.setVisibility(0);
            this.epgButton.setVisibility(0);
            this.backButton.setVisibility(0);
            this.seriesButton.setVisibility(0);
            this.fourthButton.setVisibility(0);
            this.nextButton.setVisibility(0);
            this.accountsButton.setVisibility(0);
            this.eighthButton.setVisibility(0);
            this.favoritesButton.setVisibility(0);
            this.allStreamsButton.setVisibility(8);
        } else {
            // The stored profile value picks which set of per-button preferences applies
            String profileKey = StringDecryptor.decrypt("ScKit-8eaa3dc04467b30b8d68ff5e503457fd4bcd6f0a8ae3ad11bf9e2a42e02ed2b2", "ScKit-c18db1c1c4772901");
            // Each preference read in this branch uses a null default and then calls equals on the
            // result. The profile key and every per-button key must therefore exist, or a
            // NullPointerException is thrown.
            boolean firstProfile = this.prefs.getString(profileKey, null).equals(StringDecryptor.decrypt("ScKit-e395362b77364c87aba4ab146ddc72e5", "ScKit-c18db1c1c4772901"));
            String favoritesKey = StringDecryptor.decrypt("ScKit-006ebb93eae125bd2c7fc569092c6dc9", "ScKit-c18db1c1c4772901");
            String eighthKey = StringDecryptor.decrypt("ScKit-e041b90664e8de003290054c8e2e4b8d", "ScKit-c18db1c1c4772901");
            String accountsKey = StringDecryptor.decrypt("ScKit-1282b3daeb48f7477ca040d7676a5651", "ScKit-c18db1c1c4772901");
            // The three section buttons are hidden when their key holds this value. The other six
            // menu buttons are compared against menuHiddenValue instead, so the two markers are
            // not interchangeable.
            String sectionHiddenValue = StringDecryptor.decrypt("ScKit-91804add7e8a3a2696ecbcab1da534c7", "ScKit-c18db1c1c4772901");
            String menuHiddenValue = StringDecryptor.decrypt("ScKit-20b45ea8a00321c352cb97cad450d476", "ScKit-c18db1c1c4772901");
            // Each of the five profile values has its own keys for the six menu buttons. The
            // accounts, eighth and favorites keys are shared by all profiles. If the profile
            // matches none of the five, the buttons keep the values set by the mode blocks above.
            if (firstProfile) {
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-3a8d174721921f2f1cbcee599e6cda10", "ScKit-c18db1c1c4772901"), null).equals(menuHiddenValue)) {
                    this.firstButton.setVisibility(0);
                } else {
                    this.firstButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-c8fdecceb00a05cb630e86a9ad7bc7d1", "ScKit-146ab98b9fc3a15d"), null).equals(menuHiddenValue)) {
                    this.epgButton.setVisibility(8);
                } else {
                    this.epgButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-747cb7186fed732d49d4f0005da4b9c4", "ScKit-146ab98b9fc3a15d"), null).equals(menuHiddenValue)) {
                    this.backButton.setVisibility(0);
                } else {
                    this.backButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-ac35096f19a2fbffdee9dec8d36069fb", "ScKit-146ab98b9fc3a15d"), null).equals(menuHiddenValue)) {
                    this.seriesButton.setVisibility(0);
                } else {
                    this.seriesButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-cd2594d709c6b375877647ae0a85dc6d", "ScKit-146ab98b9fc3a15d"), null).equals(menuHiddenValue)) {
                    this.fourthButton.setVisibility(8);
                } else {
                    this.fourthButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-145d27267dc6b9b8d82b1ce7981ed937", "ScKit-146ab98b9fc3a15d"), null).equals(menuHiddenValue)) {
                    this.nextButton.setVisibility(8);
                } else {
                    this.nextButton.setVisibility(0);
                }
                if (this.prefs.getString(accountsKey, null).equals(sectionHiddenValue)) {
                    this.accountsButton.setVisibility(8);
                } else {
                    this.accountsButton.setVisibility(0);
                }
                if (this.prefs.getString(eighthKey, null).equals(sectionHiddenValue)) {
                    this.eighthButton.setVisibility(8);
                } else {
                    this.eighthButton.setVisibility(0);
                }
                if (this.prefs.getString(favoritesKey, null).equals(sectionHiddenValue)) {
                    this.favoritesButton.setVisibility(8);
                } else {
                    this.favoritesButton.setVisibility(0);
                }
            } else if (this.prefs.getString(profileKey, null).equals(StringDecryptor.decrypt("ScKit-dc825a9a88038fd09adde35b2473bab9", "ScKit-776fe1d9c1d45ea5"))) {
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-b786093df27c8dbb8c24cb71ee0b7b13", "ScKit-776fe1d9c1d45ea5"), null).equals(menuHiddenValue)) {
                    this.firstButton.setVisibility(0);
                } else {
                    this.firstButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-4bdcae30c8829a4ec0ddf37b4395987d", "ScKit-776fe1d9c1d45ea5"), null).equals(menuHiddenValue)) {
                    this.epgButton.setVisibility(8);
                } else {
                    this.epgButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-6350f15baf23048b16fc9dba3832deb5", "ScKit-776fe1d9c1d45ea5"), null).equals(menuHiddenValue)) {
                    this.backButton.setVisibility(0);
                } else {
                    this.backButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-bcd5934bad7be6d0cd964cfa6f7a8a0a", "ScKit-776fe1d9c1d45ea5"), null).equals(menuHiddenValue)) {
                    this.seriesButton.setVisibility(0);
                } else {
                    this.seriesButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-b50de6a7a25de28d4195dd03551314b8", "ScKit-8caeaa6e660c370f"), null).equals(menuHiddenValue)) {
                    this.fourthButton.setVisibility(8);
                } else {
                    this.fourthButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-f0e7cdb012369b913d19bca8bd3ea425", "ScKit-8caeaa6e660c370f"), null).equals(menuHiddenValue)) {
                    this.nextButton.setVisibility(8);
                } else {
                    this.nextButton.setVisibility(0);
                }
                if (this.prefs.getString(accountsKey, null).equals(sectionHiddenValue)) {
                    this.accountsButton.setVisibility(8);
                } else {
                    this.accountsButton.setVisibility(0);
                }
                if (this.prefs.getString(eighthKey, null).equals(sectionHiddenValue)) {
                    this.eighthButton.setVisibility(8);
                } else {
                    this.eighthButton.setVisibility(0);
                }
                if (this.prefs.getString(favoritesKey, null).equals(sectionHiddenValue)) {
                    this.favoritesButton.setVisibility(8);
                } else {
                    this.favoritesButton.setVisibility(0);
                }
            } else if (this.prefs.getString(profileKey, null).equals(StringDecryptor.decrypt("ScKit-38d041ba2db5034cddeedc6955f1dcca", "ScKit-8caeaa6e660c370f"))) {
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-aea021c09c2024ec7e732e32c70ad179", "ScKit-20340ea09d5267e1"), null).equals(menuHiddenValue)) {
                    this.firstButton.setVisibility(0);
                } else {
                    this.firstButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-c4fd5f18c09577bcf2cb8ee5632a25ee", "ScKit-20340ea09d5267e1"), null).equals(menuHiddenValue)) {
                    this.epgButton.setVisibility(8);
                } else {
                    this.epgButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-482c8ef0706e305735282525b5aa244b", "ScKit-20340ea09d5267e1"), null).equals(menuHiddenValue)) {
                    this.backButton.setVisibility(0);
                } else {
                    this.backButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-10ea5c40caa76af434ee3d09300929d5", "ScKit-20340ea09d5267e1"), null).equals(menuHiddenValue)) {
                    this.seriesButton.setVisibility(0);
                } else {
                    this.seriesButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-7749fedf78da5298f1e7c51ff39b4642", "ScKit-6881e039cae44ec8"), null).equals(menuHiddenValue)) {
                    this.fourthButton.setVisibility(8);
                } else {
                    this.fourthButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-328d54eafba34fe6f1f3eef875b85c37", "ScKit-6881e039cae44ec8"), null).equals(menuHiddenValue)) {
                    this.nextButton.setVisibility(8);
                } else {
                    this.nextButton.setVisibility(0);
                }
                if (this.prefs.getString(accountsKey, null).equals(sectionHiddenValue)) {
                    this.accountsButton.setVisibility(8);
                } else {
                    this.accountsButton.setVisibility(0);
                }
                if (this.prefs.getString(eighthKey, null).equals(sectionHiddenValue)) {
                    this.eighthButton.setVisibility(8);
                } else {
                    this.eighthButton.setVisibility(0);
                }
                if (this.prefs.getString(favoritesKey, null).equals(sectionHiddenValue)) {
                    this.favoritesButton.setVisibility(8);
                } else {
                    this.favoritesButton.setVisibility(0);
                }
            } else if (this.prefs.getString(profileKey, null).equals(StringDecryptor.decrypt("ScKit-aa1ac51ecfa47793e806437d6b101fd3", "ScKit-6881e039cae44ec8"))) {
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-cd9cb34bb3649429e1976ddd45a8a89b", "ScKit-cb68cab60cee4b0d"), null).equals(menuHiddenValue)) {
                    this.firstButton.setVisibility(0);
                } else {
                    this.firstButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-5c0327afa85a20cc231bca8b46883806", "ScKit-cb68cab60cee4b0d"), null).equals(menuHiddenValue)) {
                    this.epgButton.setVisibility(8);
                } else {
                    this.epgButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-c1da5b61c6f4c16149dffae0e3128c1c", "ScKit-cb68cab60cee4b0d"), null).equals(menuHiddenValue)) {
                    this.backButton.setVisibility(0);
                } else {
                    this.backButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-88b7fd54065ed0974b42017c79a9243b", "ScKit-cb68cab60cee4b0d"), null).equals(menuHiddenValue)) {
                    this.seriesButton.setVisibility(0);
                } else {
                    this.seriesButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-2946c6105d8b9d645dbf8c96192de60d", "ScKit-bce359d13454396d"), null).equals(menuHiddenValue)) {
                    this.fourthButton.setVisibility(8);
                } else {
                    this.fourthButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-9e464c6b963b4d71d37c8a751bd07139", "ScKit-bce359d13454396d"), null).equals(menuHiddenValue)) {
                    this.nextButton.setVisibility(8);
                } else {
                    this.nextButton.setVisibility(0);
                }
                if (this.prefs.getString(accountsKey, null).equals(sectionHiddenValue)) {
                    this.accountsButton.setVisibility(8);
                } else {
                    this.accountsButton.setVisibility(0);
                }
                if (this.prefs.getString(eighthKey, null).equals(sectionHiddenValue)) {
                    this.eighthButton.setVisibility(8);
                } else {
                    this.eighthButton.setVisibility(0);
                }
                if (this.prefs.getString(favoritesKey, null).equals(sectionHiddenValue)) {
                    this.favoritesButton.setVisibility(8);
                } else {
                    this.favoritesButton.setVisibility(0);
                }
            } else if (this.prefs.getString(profileKey, null).equals(StringDecryptor.decrypt("ScKit-27d37b3fe95b7c9cdf31dc55a90915d9", "ScKit-c8ff14afa2a6d6a2"))) {
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-4681f0419ebfb0f839b879e5dcc6bb40", "ScKit-c8ff14afa2a6d6a2"), null).equals(menuHiddenValue)) {
                    this.firstButton.setVisibility(0);
                } else {
                    this.firstButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-2b36ec7d0ff8667a209aeed6526efa27", "ScKit-c8ff14afa2a6d6a2"), null).equals(menuHiddenValue)) {
                    this.epgButton.setVisibility(8);
                } else {
                    this.epgButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-becd506c2137912720454c364ed29add", "ScKit-c8ff14afa2a6d6a2"), null).equals(menuHiddenValue)) {
                    this.backButton.setVisibility(0);
                } else {
                    this.backButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-61d86a0d42907967fad64202fc4839b2", "ScKit-037e6a805f3bce7f"), null).equals(menuHiddenValue)) {
                    this.seriesButton.setVisibility(0);
                } else {
                    this.seriesButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-3dbe1cd9bbacf88d441abca584108826", "ScKit-037e6a805f3bce7f"), null).equals(menuHiddenValue)) {
                    this.fourthButton.setVisibility(8);
                } else {
                    this.fourthButton.setVisibility(0);
                }
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-89789413f16553856d1feca5cbfff926", "ScKit-037e6a805f3bce7f"), null).equals(menuHiddenValue)) {
                    this.nextButton.setVisibility(8);
                } else {
                    this.nextButton.setVisibility(0);
                }
                if (this.prefs.getString(accountsKey, null).equals(sectionHiddenValue)) {
                    this.accountsButton.setVisibility(8);
                } else {
                    this.accountsButton.setVisibility(0);
                }
                if (this.prefs.getString(eighthKey, null).equals(sectionHiddenValue)) {
                    this.eighthButton.setVisibility(8);
                } else {
                    this.eighthButton.setVisibility(0);
                }
                if (this.prefs.getString(favoritesKey, null).equals(sectionHiddenValue)) {
                    this.favoritesButton.setVisibility(8);
                } else {
                    this.favoritesButton.setVisibility(0);
                }
            }
            // The value compared here is the same string passed as the fallback to get. This block
            // therefore runs when the stored mode equals that fallback value.
            if (((SettingsStore) ServiceLocator.getStore()).get(StringDecryptor.decrypt("ScKit-90d01c52095e56efcd074aaa5bcf30ae", "ScKit-235960bff615b257"), StringDecryptor.decrypt("ScKit-312104a4b3a7a32a26014cb8216c52c8", "ScKit-235960bff615b257")).equals(StringDecryptor.decrypt("ScKit-312104a4b3a7a32a26014cb8216c52c8", "ScKit-235960bff615b257"))) {
                String timestampKey = StringDecryptor.decrypt("ScKit-a9777325ac4d6379a7707f7a65380542", "ScKit-9360743765b6a55e");
                // The assignment happens inside the condition, so lastUpdated takes the raw
                // preference text before the checks run. It is replaced on either path below. A
                // missing key throws here, because equals is called on null.
                if (!(this.lastUpdated = this.prefs.getString(timestampKey, null)).equals(StringDecryptor.decrypt("ScKit-f13352ffe38adabfdc150554e08e5dd7", "ScKit-51e4d15758b56e3d")) && !this.lastUpdated.isEmpty() && !this.lastUpdated.equals("")) {
                    // Stored value is in seconds
                    long millis = Long.parseLong(this.prefs.getString(timestampKey, null)) * 1000L;
                    this.lastUpdated = String.valueOf(DateFormat.format(StringDecryptor.decrypt("ScKit-282d639d5dc70faa79d3926fc5f2b954", "ScKit-51e4d15758b56e3d"), millis));
                } else {
                    // Fallback text, used when the stored value is the sentinel checked above or
                    // is empty.
                    this.lastUpdated = StringDecryptor.decrypt("ScKit-a80c002e2eaba67f0d3b6d13c059d01d", "ScKit-51e4d15758b56e3d");
                }
                // This compares against the same constant that Config.variant is checked against
                // above. When the preference does not match, the date line is removed rather than
                // shown with a fallback.
                if (this.prefs.getString(StringDecryptor.decrypt("ScKit-364de10c1ed19496e2568d79bf177648", "ScKit-51e4d15758b56e3d"), null).equals(StringDecryptor.decrypt("ScKit-a9572ae07dfee003a9ca6bf5e6b72570", "ScKit-e0b95f1a93cccbcd"))) {
                    this.dateText.setText(android.support.v4.media.c_2.f(StringDecryptor.decrypt("ScKit-21b819ba9f34241bb657437a61498788", "ScKit-50e3e31395f7f921")).append(this.lastUpdated).toString());
                } else {
                    // GONE takes the view out of the layout. In this method only the first-mode
                    // block below makes it visible again.
                    this.dateText.setVisibility(8);
                }
            }
        }
        // This runs after every other block. In the first mode, the date view is visible and a
        // status load starts no matter what the earlier blocks did to dateText. Each call creates
        // a new task instance.
        if (((SettingsStore) ServiceLocator.getStore()).get(StringDecryptor.decrypt("ScKit-90d01c52095e56efcd074aaa5bcf30ae", "ScKit-235960bff615b257"), StringDecryptor.decrypt("ScKit-312104a4b3a7a32a26014cb8216c52c8", "ScKit-235960bff615b257")).equals(StringDecryptor.decrypt("ScKit-cb79b1920e45ccda31a21373c49e410b", "ScKit-235960bff615b257"))) {
            this.dateText.setVisibility(0);
            new LoadStatusTask().execute(new Void[0]);
        }
        // Focus request comes last, once visibility is settled. firstButton is set visible
        // everywhere except the second-mode block. In that mode, unless a later block shows it
        // again, the view is GONE and the request has no effect.
        this.firstButton.requestFocus();
    }
}
