package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.epg.EPGActivityXMLTV;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import de.blinkt.openvpn.core.VpnStatus;
import session.SessionStore;
import loader.TokenLoader;
import decoder.ResponseDecoder;
import db.HttpRequestTask;
import db.ResponseListener;
import storage.SettingsStore;
import locator.ServiceLocator;
import result.ResultBox;
import data.AdListener;
import data.AppDatabaseHelper;
import data.ChannelCache;
import data.ChannelCipher;
import connectivity.ConnectivityChecker;
import model.UserCredentials;
import app.auth.ResponseCallback;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Main category menu. It picks a layout from the saved theme, sizes every tile from the display
 * height, and wires click and focus listeners. On focus a tile grows and on blur it returns to its
 * base size. It also copies a number of private preferences into the SettingsStore from
 * ServiceLocator.
 */
public class CategoriesActivity extends Activity implements ResponseListener, ResponseCallback {
    /**
     * These static fields are overwritten every time any instance runs onCreate, so they always
     * hold the values from the most recent creation.
     */
    public static int          lastSelected = 0;
    public static String       lastCategory;
    public static int          lastWidth  = 0;
    public static int          lastHeight = 0;
    public static int          lastOffset  = 0;
    public static int          lastPosition = 0;
    public static String THEME = StringDecryptor.decode("ScKit-37eb0767ce9977b7bf5af3683d7c6dcf","ScKit-50f7b9f4fb4bb259");
    public ImageButton  series;
    public ImageButton  recents;
    public ImageButton  restream;
    public ImageButton  settings;
    public ImageButton  epg;
    public ImageButton  radio;
    public ImageButton  accountsButton;
    public ImageButton  eighthButton;
    public ImageButton  favorites;
    public ImageButton  notificationButton;
    public ImageButton  recordsButton;
    public ImageButton  menuButton;
    public ImageButton  btn_all_strems;
    public ImageButton  vpnButton;
    public ImageButton  playButton;
    public ImageButton  infoButton;
    public FrameLayout  layoutFooter;
    public ImageView    img_foolter_logo;
    public TextView     time;
    public ImageButton  SP;
    public TextView     date;
    public TextView     title;
    public FrameLayout  admobBannerLayout;
    public SharedPreferences  prefs;
    public SharedPreferences.Editor prefsEditor;
    public AdListener accountManager;
    public UserCredentials account;
    public AppDatabaseHelper categoryService;
    public ChannelCipher dataSource;
    public SimpleDateFormat sdf;
    public ArrayList<HashMap<String, String>> categoryList;
    public ImageView    logo;
    public String       currentCategory;
    public FinishReceiver br;
    public ImageButton  movies;
    public CategoriesActivity activity = this;
    /**
     * All sizes are in pixels and are computed once in onCreate. The focus listeners read them
     * later, so every focused and unfocused pair has to be set before any listener can fire.
     */
    public int compactSize = 0;
    public int compactFocusSize = 0;
    public int posterSize = 0;
    public int lastState = 0;
    public int selectedIndex = 0;
    public int posterFocusSize = 0;
    public int buttonSize = 0;
    public int buttonFocusSize = 0;
    public int epgSize = 0;
    public int epgFocusSize = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Font scale is forced to 1.0 and scaledDensity is set equal to density, so sp and dp give
        // the same pixel count and the user's system font size cannot enlarge text. This has to
        // run before setContentView, because text sizes are resolved when the layout is inflated.
        final Configuration override = getResources().getConfiguration();
        override.fontScale = 1.0f;

        DisplayMetrics metrics = new DisplayMetrics();

        // From API 30 the display comes from the activity. On older versions the later
        // getRealMetrics call overwrites the getMetrics result, so both paths end up with the full
        // physical display size, including system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(metrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }

        metrics.scaledDensity = override.fontScale * metrics.density;

        getBaseContext().getResources().updateConfiguration(override,metrics);

        // Layout conforme o tema salvo
        if(((SettingsStore) ServiceLocator.get()).getValue(
                StringDecryptor.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                StringDecryptor.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8")).
                equals(
                        StringDecryptor.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8")
                )
        ) {
            setContentView(R.layout.activity_categories);
        }

        else{
            // Each nested check compares against a different theme token. Any stored value that
            // matches none of them drops through to the base layout, so an unknown theme never
            // leaves the activity without a content view.
            if (((SettingsStore) ServiceLocator.get()).getValue(
                    StringDecryptor.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                    StringDecryptor.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8")
            ).equals(
                    StringDecryptor.decode("ScKit-c7a1842dad52739ee489d409ae10eab2","ScKit-e8d5b56cb3f45fe5")
            )) {
                setContentView(R.layout.activity_categories_theme_1);
            }
            else if (((SettingsStore) ServiceLocator.get()).getValue(
                    StringDecryptor.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                    StringDecryptor.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8")
            ).equals(
                    StringDecryptor.decode("ScKit-276964f76938c64beebcee7cf3584d10","ScKit-e8d5b56cb3f45fe5")
            )) {
                setContentView(R.layout.activity_categories_theme_4);
            }
            else if (((SettingsStore) ServiceLocator.get()).getValue(
                    StringDecryptor.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                    StringDecryptor.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8")
            ).equals(
                    StringDecryptor.decode("ScKit-6d9b2ad94a4a4da7148b225c071a68b5","ScKit-e8d5b56cb3f45fe5")
            )) {
                setContentView(R.layout.activity_categories_theme_5);
            }
            else if (((SettingsStore) ServiceLocator.get()).getValue(
                    StringDecryptor.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                    StringDecryptor.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8")
            ).equals(
                    StringDecryptor.decode("ScKit-bc9be2bceb1ade55368caf0669a75438","ScKit-9765871a247b3f99")
            )) {
                setContentView(R.layout.activity_categories_theme_6);
            }
            else if (((SettingsStore) ServiceLocator.get()).getValue(
                    StringDecryptor.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                    StringDecryptor.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8")
            ).equals(
                    StringDecryptor.decode("ScKit-77046b0c165b40b84c294e1d4ad2ab7c","ScKit-e8d5b56cb3f45fe5")
            )) {
                setContentView(R.layout.activity_categories_theme_2);
            }
            else if (((SettingsStore) ServiceLocator.get()).getValue(
                    StringDecryptor.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                    StringDecryptor.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8")
            ).equals(
                    StringDecryptor.decode("ScKit-78e65074258506aae1b33c9346d2ae13","ScKit-d4093e449ebe75f8")
            )) {
                setContentView(R.layout.activity_categories_theme_3);
            }
            else {
                setContentView(R.layout.activity_categories);
            }
        }

        // From API 28 the window may extend into the display cutout on the short edges, so the
        // size calculations below match the area actually drawn.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
		}

        // Carregar WebView de fundo
        WebView webView = findViewById(R.id.boxbr_bg);
        // The page address is built by joining Config.SERVER_API with two path parts. All three go
        // through Encrypt.dx first.
        webView.loadUrl(
                Encrypt.dx(Config.SERVER_API) +
                        Encrypt.dx(StringDecryptor.decode("ScKit-8042c7bce3bc1bef1499d7f9c167664fb1b7719614e254bb79fb5a7196f026b942c3f8a8a6236acd58d1e696c59006d86f4bb0bfba3820de32e44ef737c14dbb791946433d524f7b03476cc1644c14d5","ScKit-9765871a247b3f99")) +
                        Encrypt.dx(StringDecryptor.decode("ScKit-7d1dbc88a28f21478545b2d6ab145adedf1c77ff49a1ab35faec47fd641d88f9791946433d524f7b03476cc1644c14d5","ScKit-9765871a247b3f99"))
        );
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // With a transparent background, the layout behind the page shows through wherever the
        // page itself has nothing painted.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);

        // WebDash top
        WebView webDash = findViewById(R.id.boxbr_webdash);
        webDash.loadUrl(
                Encrypt.dx(Config.SERVER_API) +
                        Encrypt.dx(StringDecryptor.decode("ScKit-f36fb197ad77bbbc2e2f2064c974fa8201a2e1b148ad25995ee998307a657cda3135b306af5be21b8d28090818def2beb57d2ea653b8ad360298878d974757d81f08e1f3f85df6d0c1d7d6eec1e8882c","ScKit-2d5361350c0d80f0")) +
                        Encrypt.dx(StringDecryptor.decode("ScKit-338d64f57583c61bc4ed2db9726b245d8b78672ebf5bfd797c59e61538bf48e01f08e1f3f85df6d0c1d7d6eec1e8882c","ScKit-2d5361350c0d80f0"))
        );
        webDash.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webDash.setBackgroundColor(Color.TRANSPARENT);
        webDash.getSettings().setJavaScriptEnabled(true);

        // br holds the receiver registered here for the filter's single action.
        IntentFilter filter = new IntentFilter(StringDecryptor.decode("ScKit-d1bffbc9378a7664b31b8c09843f0f9e","ScKit-2d5361350c0d80f0"));
        br = new FinishReceiver();
        registerReceiver(br, filter);

        // Preferences come from the private file named by Config.BUNDLE_ID, and every prefs read
        // and write in this class uses that file.
        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        // The package name is stored in encoded form under a fixed key, and the static
        // lastCategory keeps the plain form.
        this.lastCategory = this.getApplicationContext().getPackageName();
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putString(StringDecryptor.decode("ScKit-29bff0893de612453c1beb5c9c5d3de9","ScKit-2d5361350c0d80f0"), Encrypt.encode(lastCategory));
        this.prefsEditor.apply();
        this.prefsEditor.commit();

        accountManager = new AdListener(activity);
        dataSource = new ChannelCipher(activity);

        // This copy has to come before the account block below. loadAccount reads the same
        // SettingsStore key, so if this runs later the account is loaded from a stale or missing
        // value.
        if (this.prefs.contains(StringDecryptor.decode("ScKit-ebbe10b106fcaa1adab9c8e495fd3cdc","ScKit-74509c3bfc212f0c"))) {
            ((SettingsStore) ServiceLocator.get()).putValue(
                    StringDecryptor.decode("ScKit-84bf0489b5b7c8e8dd1bb8df57b6bbe9","ScKit-74509c3bfc212f0c"),
                    this.prefs.getString(StringDecryptor.decode("ScKit-ebbe10b106fcaa1adab9c8e495fd3cdc","ScKit-74509c3bfc212f0c"), null));
        }

        categoryService = new AppDatabaseHelper(activity);
        new ChannelCache(activity);
        img_foolter_logo = (ImageView) findViewById(R.id.img_foolter_logo);
        img_foolter_logo.setVisibility(View.GONE);
        admobBannerLayout = (FrameLayout)findViewById(R.id.layout_admob_banner);
        admobBannerLayout.setVisibility(View.GONE);
        settings = (ImageButton)findViewById(R.id.btn_settings_ct);
        epg = (ImageButton)findViewById(R.id.btn_epg_ct);
        movies = (ImageButton)findViewById(R.id.btn_tv_ct);
        series = (ImageButton)findViewById(R.id.btn_movies_ct);
        radio = (ImageButton)findViewById(R.id.btn_series_ct);
        restream = (ImageButton)findViewById(R.id.btn_radio_ct);
        recents = (ImageButton)findViewById(R.id.btn_vod_ct);
        accountsButton = (ImageButton)findViewById(R.id.btn_accounts);
        eighthButton = (ImageButton)findViewById(R.id.btn_multiscreen);
        favorites = (ImageButton)findViewById(R.id.btn_favorites);
        recordsButton = (ImageButton)findViewById(R.id.btn_records);
        notificationButton = (ImageButton)findViewById(R.id.btn_noti_ct);
        menuButton = (ImageButton)findViewById(R.id.btn_update);
        vpnButton = (ImageButton)findViewById(R.id.btn_vpn);
        playButton = (ImageButton)findViewById(R.id.btn_pr);
        SP = (ImageButton)findViewById(R.id.boxbr_sport);
        infoButton = (ImageButton)findViewById(R.id.btn_search);
        btn_all_strems = (ImageButton) findViewById(R.id.btn_all_streams);

        // These tiles start hidden, and nothing in onCreate makes them visible again. They are
        // still sized and get listeners below.
        epg.setVisibility(View.GONE);
        movies.setVisibility(View.GONE);
        series.setVisibility(View.GONE);
        radio.setVisibility(View.GONE);
        restream.setVisibility(View.GONE);
        recents.setVisibility(View.GONE);
        accountsButton.setVisibility(View.GONE);
        eighthButton.setVisibility(View.GONE);
        favorites.setVisibility(View.GONE);
        btn_all_strems.setVisibility(View.GONE);

        time = (TextView)findViewById(R.id.txt_expire);
        date = (TextView)findViewById(R.id.txt_date_ch);
        title = (TextView)findViewById(R.id.txt_time_ch);
        layoutFooter = (FrameLayout)findViewById(R.id.layout_footer);

        // The value is copied into SettingsStore only when it matches one specific token. Any
        // other stored value leaves SettingsStore unchanged.
        if (prefs.contains(StringDecryptor.decode("ScKit-25e21221e5e4a5e75a0e15ce2df68acc","ScKit-0ebe7490abb28427"))) {
            String stored = prefs.getString(StringDecryptor.decode("ScKit-25e21221e5e4a5e75a0e15ce2df68acc","ScKit-0ebe7490abb28427"), null);
            if (stored.equals(StringDecryptor.decode("ScKit-599d1a8c00d8d235ff000bae08695c4b","ScKit-62d9e0735d9197ab"))) {
                ((SettingsStore) ServiceLocator.get())
                        .putValue(StringDecryptor.decode("ScKit-a5db542e8a5975232ad5d3542065646e","ScKit-62d9e0735d9197ab"),
                                StringDecryptor.decode("ScKit-599d1a8c00d8d235ff000bae08695c4b","ScKit-62d9e0735d9197ab"));
            }
        }

		// Each optional icon is hidden only when its own preference exists and equals the shared
		// token. A missing preference leaves the icon visible.
		if (prefs.contains(StringDecryptor.decode("ScKit-1e94ce1f9ee3801066b6fc5e2ea3a4aa","ScKit-62d9e0735d9197ab"))) {
            String movieskey = prefs.getString(StringDecryptor.decode("ScKit-1e94ce1f9ee3801066b6fc5e2ea3a4aa","ScKit-62d9e0735d9197ab"), null);
            if (movieskey.equals(StringDecryptor.decode("ScKit-1b6a403a4b63a44b7d2d99e37e3982d9","ScKit-62d9e0735d9197ab")))
                playButton.setVisibility(View.GONE);
        }

		if (prefs.contains(StringDecryptor.decode("ScKit-b2fbf1104c2f984ec4fbe40c722ab2ea","ScKit-04ea01e3ab1e3ccf"))) {
            String movieskey = prefs.getString(StringDecryptor.decode("ScKit-b2fbf1104c2f984ec4fbe40c722ab2ea","ScKit-04ea01e3ab1e3ccf"), null);
            if (movieskey.equals(StringDecryptor.decode("ScKit-1b6a403a4b63a44b7d2d99e37e3982d9","ScKit-62d9e0735d9197ab"))) recordsButton.setVisibility(View.GONE);
        }

        if (prefs.contains(StringDecryptor.decode("ScKit-e4746e663aeb88851fb684a7870ee904","ScKit-04ea01e3ab1e3ccf"))) {
            String movieskey = prefs.getString(StringDecryptor.decode("ScKit-e4746e663aeb88851fb684a7870ee904","ScKit-04ea01e3ab1e3ccf"), null);
            if (movieskey.equals(StringDecryptor.decode("ScKit-1b6a403a4b63a44b7d2d99e37e3982d9","ScKit-62d9e0735d9197ab"))) vpnButton.setVisibility(View.GONE);
        }

        if (prefs.contains(StringDecryptor.decode("ScKit-2d09945c3720fbe32d741a4f13e65338","ScKit-04ea01e3ab1e3ccf"))) {
            String movieskey = prefs.getString(StringDecryptor.decode("ScKit-2d09945c3720fbe32d741a4f13e65338","ScKit-04ea01e3ab1e3ccf"), null);
            if (movieskey.equals(StringDecryptor.decode("ScKit-1b6a403a4b63a44b7d2d99e37e3982d9","ScKit-62d9e0735d9197ab"))) notificationButton.setVisibility(View.GONE);
        }

        if (prefs.contains(StringDecryptor.decode("ScKit-9f1911251741d31101094c994b0647a5","ScKit-1111deb6c239bb6f"))) {
            String movieskey = prefs.getString(StringDecryptor.decode("ScKit-9f1911251741d31101094c994b0647a5","ScKit-1111deb6c239bb6f"), null);
            if (movieskey.equals(StringDecryptor.decode("ScKit-1b6a403a4b63a44b7d2d99e37e3982d9","ScKit-62d9e0735d9197ab"))) menuButton.setVisibility(View.GONE);
        }

        // The same settings test is repeated before the SessionStore call further down. Its else
        // branch reads account.serverUrl, which relies on account having been loaded in this block
        // under the identical condition. If one test is changed, the other has to change with it.
        if (!((SettingsStore) ServiceLocator.get()).getValue(
                StringDecryptor.decode("ScKit-be6d3e5d94e1de94579c53fb1332e96a","ScKit-1111deb6c239bb6f"),
                StringDecryptor.decode("ScKit-9a8a6db15e3d9e8502541daaaebcb0f8","ScKit-1111deb6c239bb6f"))
                .equals(
                        StringDecryptor.decode("ScKit-d6c602583a8bd4a954d8d681a9136b8e","ScKit-1111deb6c239bb6f"))
        ) {
            account = accountManager.loadAccount(((SettingsStore) ServiceLocator.get())
                    .getValue(
                            StringDecryptor.decode("ScKit-84bf0489b5b7c8e8dd1bb8df57b6bbe9","ScKit-74509c3bfc212f0c"),
                            StringDecryptor.decode("ScKit-883198a669c54fe792289a989d8553a5","ScKit-de36a65e05add3d3")));

            ((SettingsStore) ServiceLocator.get()).putValue(
                    StringDecryptor.decode("ScKit-8774aa64254df1771767af163ed8f09a","ScKit-de36a65e05add3d3"),
                    account.username);
            ((SettingsStore) ServiceLocator.get()).putValue(
                    StringDecryptor.decode("ScKit-65f65722c97ec92d8cb89e748f10306d1c5e3a096995cfadbe7a56184f6612fd","ScKit-de36a65e05add3d3"),
                    account.password);
            ((SettingsStore) ServiceLocator.get()).putValue(
                    StringDecryptor.decode("ScKit-17a32db851815677b67d2b6d326c858d3f5b780422d57ff0a1728472600ec23b","ScKit-30cae104013afa70"),
                    account.serverUrl);
            ((SettingsStore) ServiceLocator.get()).putValue(
                    StringDecryptor.decode("ScKit-8b660c793973530283e8f3d16c241dac1e0074cd85599426db9db9cce5f7b36d","ScKit-30cae104013afa70"),
                    account.serverPort);

            // The encrypted password is compared with the values stored in five preference slots.
            // The first slot that matches, and whose token is also in account.savedKeys, decides
            // what gets written. If none match, the stored value is left as it was. If the key
            // does not exist yet, it is set to the same value as the first slot.
            String App_Password = Encrypt.encrypt(account.password);

            // A fresh editor is taken because the earlier one was already applied. Every putString
            // below goes into this editor and is only saved by the apply and commit at the end of
            // the block.
            prefsEditor = prefs.edit();
            if (prefs.contains(StringDecryptor.decode("ScKit-cdcfef1375642e9ebf87853048b951a942f72a868e0d2758c06cda17a96c08bf","ScKit-30cae104013afa70"))) {
                if (prefs.getString(StringDecryptor.decode("ScVee-13v2jh1t6304d7x6s531ovn4h0s34in6","ScKit-3bb749f0c9c723db"),null).equals(App_Password) &&
                        account.savedKeys.contains(StringDecryptor.decode("ScKit-bf266ca71c9278a1110264ad90e9e12b","ScKit-3bb749f0c9c723db"))) {
                    prefsEditor.putString(StringDecryptor.decode("ScKit-cdcfef1375642e9ebf87853048b951a942f72a868e0d2758c06cda17a96c08bf","ScKit-30cae104013afa70"),
                            StringDecryptor.decode("ScKit-cd455b211ab2383bd98ad1b6a15bab2e","ScKit-30cae104013afa70"));
                } else if (prefs.getString(StringDecryptor.decode("ScEyl-1kn6mq214n56t73t8hd2e28g6d8ad26h","ScKit-3bb749f0c9c723db"),null).equals(App_Password) &&
                        account.savedKeys.contains(StringDecryptor.decode("ScKit-e6d878d81f8799ec0ae2d36f7640a04a","ScKit-dcdf324f2032bb61"))) {
                    prefsEditor.putString(StringDecryptor.decode("ScKit-cdcfef1375642e9ebf87853048b951a942f72a868e0d2758c06cda17a96c08bf","ScKit-30cae104013afa70"),
                            StringDecryptor.decode("ScKit-1ae99ddefb5699b6e692193eb9b0b14e","ScKit-dcdf324f2032bb61"));
                } else if (prefs.getString(StringDecryptor.decode("ScKit-fd104432d44f3523695ea8607143993e","ScKit-dcdf324f2032bb61"),null).equals(App_Password) &&
                        account.savedKeys.contains(StringDecryptor.decode("ScKit-1d25e60fdcae8fcc9b4b8cb16ecb64c1","ScKit-dcdf324f2032bb61"))) {
                    prefsEditor.putString(StringDecryptor.decode("ScKit-cdcfef1375642e9ebf87853048b951a942f72a868e0d2758c06cda17a96c08bf","ScKit-30cae104013afa70"),
                            StringDecryptor.decode("ScKit-ef1bb83d98c9378977fc9e8f4a472731","ScKit-bf6c3ae7224853f8"));
                } else if (prefs.getString(StringDecryptor.decode("ScDef-ntrju4y04ipm8o71705i4o686gcm9iro","ScKit-bf6c3ae7224853f8"),null).equals(App_Password) &&
                        account.savedKeys.contains(StringDecryptor.decode("ScKit-ade9f68160218140e871bb68566d6f4a","ScKit-bf6c3ae7224853f8"))) {
                    prefsEditor.putString(StringDecryptor.decode("ScKit-cdcfef1375642e9ebf87853048b951a942f72a868e0d2758c06cda17a96c08bf","ScKit-30cae104013afa70"),
                            StringDecryptor.decode("ScKit-69a4f89bca90d370ec1650a798686648","ScKit-1f831dd15f6980c5"));
                } else if (prefs.getString(StringDecryptor.decode("ScLoe-326309w5q2u5g70p08052233otd4f19q","ScKit-1f831dd15f6980c5"),null).equals(App_Password) &&
                        account.savedKeys.contains(StringDecryptor.decode("ScKit-a8eb056737503283e45a7b9d61cf0702","ScKit-1f831dd15f6980c5"))) {
                    prefsEditor.putString(StringDecryptor.decode("ScKit-cdcfef1375642e9ebf87853048b951a942f72a868e0d2758c06cda17a96c08bf","ScKit-30cae104013afa70"),
                            StringDecryptor.decode("ScKit-4a25b4e997935aa887442f416602531f","ScKit-1f831dd15f6980c5"));
                }
            } else {
                prefsEditor.putString(StringDecryptor.decode("ScKit-cdcfef1375642e9ebf87853048b951a942f72a868e0d2758c06cda17a96c08bf","ScKit-30cae104013afa70"),
                        StringDecryptor.decode("ScKit-cd455b211ab2383bd98ad1b6a15bab2e","ScKit-30cae104013afa70"));
            }
            prefsEditor.apply();
            prefsEditor.commit();
        }
	
		
	HorizontalScrollView hr_ct = (HorizontalScrollView) findViewById(R.id.scroll_hr_ct);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(displayMetrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        }

        // lastWidth receives the display height and lastHeight the width, and every size below is
        // derived from lastWidth. On a 1920x1080 landscape screen, lastWidth is 1080 and
        // lastHeight is 1920.
        lastWidth = displayMetrics.heightPixels;
        lastHeight = displayMetrics.widthPixels;
        // This is integer division, so the value is truncated to a whole multiplier: 480 dpi gives
        // 3, 320 gives 2, 240 gives 1, and anything under 160 gives 0.
        lastSelected = displayMetrics.densityDpi / 160;

        // The second read always goes through the WindowManager default display, even on API 30
        // and later, so lastOffset and lastPosition come from that source.
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        lastOffset = displayMetrics.heightPixels;
        lastPosition = displayMetrics.widthPixels;

        int Offset = lastWidth / 9;

        logo = (ImageView) findViewById(R.id.img_logo);
        FrameLayout.LayoutParams params_logo = (FrameLayout.LayoutParams) logo.getLayoutParams();
        // lastWidth / 3 is an int division that happens before the value becomes a Double. For
        // lastWidth 1080 this gives 360, so the logo is 180 px square with a top margin of 43 (360
        // * 0.12 = 43.2, truncated). For lastWidth 1000 the base is 333, not 333.3.
        params_logo.height =  (int) ((Double.valueOf(lastWidth / 3)) * 0.5);
        params_logo.width =  (int) ((Double.valueOf(lastWidth / 3)) * 0.5);
        params_logo.setMargins(0, (int) ((Double.valueOf(lastWidth / 3)) * 0.12), 0, 0);

        logo.setLayoutParams(params_logo);

        // The compact icons scale with display height. For lastWidth 1080, 1080 / 13 = 83 px, and
        // the focused size is 83 * 1.5 = 124.5, truncated to 124.
        compactSize = (int) (lastWidth / 13);
        compactFocusSize = (int) (compactSize * 1.5);


        
            // These comparisons must stay in step with the layout choice above. The first token is
            // the one that selects activity_categories_theme_2 and uses the 2.4 divisor. The
            // second is the one that selects activity_categories_theme_3 and uses 2.5. Every other
            // layout, the base one included, gets the default sizing in the final else.
            if (((SettingsStore) ServiceLocator.get()).getValue(
                    StringDecryptor.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                    StringDecryptor.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8"))
                    .equals(
                            StringDecryptor.decode("ScKit-77046b0c165b40b84c294e1d4ad2ab7c","ScKit-e8d5b56cb3f45fe5")
                    )
            ) {
                // For lastWidth 1080: poster 270, poster focus 310, main tile about 450, main tile
                // focus about 517, buttons 108 and 135. The EPG tile here takes the small button
                // size, not the poster size.
                posterSize   = lastWidth / 4;
                posterFocusSize = (int) (posterSize * 1.15);
                lastState    = (int) (lastWidth / 2.4);
                selectedIndex = (int) (lastWidth / 2.4 * 1.15);
                buttonSize   = (int) (posterSize * 0.4);
                buttonFocusSize = (int) (posterSize * 0.5);
                epgSize      = buttonSize;
                epgFocusSize = buttonFocusSize;
            } else if (((SettingsStore) ServiceLocator.get()).getValue(
                    StringDecryptor.decode("ScKit-e47815858af4f53915a4e025261171e0","ScKit-d4093e449ebe75f8"),
                    StringDecryptor.decode("ScKit-bc9540ca924f07367434b08d4a4ac83c","ScKit-d4093e449ebe75f8"))
                    .equals(
                            StringDecryptor.decode("ScKit-78e65074258506aae1b33c9346d2ae13","ScKit-d4093e449ebe75f8")
                    )
            ) {
                // For lastWidth 1080: main tile about 432, focused about 496, poster 270, poster
                // focus 310, buttons 108 and 135. In this theme the EPG tile matches the poster
                // size.
                lastState    = (int) (lastWidth / 2.5);
                selectedIndex = (int) (lastWidth / 2.5 * 1.15);
                posterSize   = lastWidth / 4;
                posterFocusSize = (int) (posterSize * 1.15);
                epgSize      = posterSize;
                epgFocusSize = posterFocusSize;
                buttonSize   = (int) (posterSize * 0.4);
                buttonFocusSize = (int) (posterSize * 0.5);
            } else {
                // For lastWidth 1080: poster and main tile 360, their focused size roughly 414
                // after truncating 360 * 1.15, buttons 144 and 180. The main tile and the EPG tile
                // share the poster sizes.
                posterSize = lastWidth / 3;
                posterFocusSize = (int) (posterSize*1.15);
                lastState = posterSize;
                selectedIndex = posterFocusSize;
                epgSize = posterSize;
                epgFocusSize = posterFocusSize;
                buttonSize = (int) (posterSize*0.4);
                buttonFocusSize = (int) (posterSize*0.5);
            }

            LinearLayout.LayoutParams landscapeLayoutParams = (LinearLayout.LayoutParams) admobBannerLayout.getLayoutParams();
            // The banner is 320x50 multiplied by the integer density factor. At lastSelected 2
            // that is 640x100 px. When densityDpi is under 160 the factor is 0, which gives a 0x0
            // banner.
            landscapeLayoutParams.height = (50 * lastSelected);
            landscapeLayoutParams.width = (320 * lastSelected);
            admobBannerLayout.setLayoutParams(landscapeLayoutParams);

            LinearLayout.LayoutParams landscapeLayoutParams2 = (LinearLayout.LayoutParams) movies.getLayoutParams();
            landscapeLayoutParams2.height = lastState;
            landscapeLayoutParams2.width = lastState;
            movies.setLayoutParams(landscapeLayoutParams2);

            LinearLayout.LayoutParams landscapeLayoutParams2b = (LinearLayout.LayoutParams) epg.getLayoutParams();
            landscapeLayoutParams2b.width = epgSize;
            landscapeLayoutParams2b.height = epgSize;
            epg.setLayoutParams(landscapeLayoutParams2b);

            LinearLayout.LayoutParams landscapeLayoutParams3 = (LinearLayout.LayoutParams) series.getLayoutParams();
            landscapeLayoutParams3.height = posterSize;
            landscapeLayoutParams3.width = posterSize;
            series.setLayoutParams(landscapeLayoutParams3);

            LinearLayout.LayoutParams landscapeLayoutParams4 = (LinearLayout.LayoutParams) radio.getLayoutParams();
            landscapeLayoutParams4.height = posterSize;
            landscapeLayoutParams4.width = posterSize;
            radio.setLayoutParams(landscapeLayoutParams4);

            FrameLayout.LayoutParams landscapeLayoutParams5 = (FrameLayout.LayoutParams) layoutFooter.getLayoutParams();
            // lastWidth / 3 is truncated before the multiplication. For lastWidth 1080 the footer
            // is 360 * 0.6 = 216 px tall.
            landscapeLayoutParams5.height = (int) ((Double.valueOf(lastWidth / 3) * 0.6));
            layoutFooter.setLayoutParams(landscapeLayoutParams5);

            LinearLayout.LayoutParams landscapeLayoutParams6 = (LinearLayout.LayoutParams) restream.getLayoutParams();
            landscapeLayoutParams6.height = buttonSize;
            landscapeLayoutParams6.width = buttonSize;
            restream.setLayoutParams(landscapeLayoutParams6);

            LinearLayout.LayoutParams landscapeLayoutParams6b = (LinearLayout.LayoutParams) recents.getLayoutParams();
            landscapeLayoutParams6b.height = buttonSize;
            landscapeLayoutParams6b.width = buttonSize;
            recents.setLayoutParams(landscapeLayoutParams6b);

            LinearLayout.LayoutParams landscapeLayoutParams7 = (LinearLayout.LayoutParams) settings.getLayoutParams();
            landscapeLayoutParams7.height = buttonSize;
            landscapeLayoutParams7.width = buttonSize;
            settings.setLayoutParams(landscapeLayoutParams7);

            LinearLayout.LayoutParams accountsLP = (LinearLayout.LayoutParams) accountsButton.getLayoutParams();
            accountsLP.height = buttonSize;
            accountsLP.width = buttonSize;
            accountsButton.setLayoutParams(accountsLP);

            LinearLayout.LayoutParams eighthLP = (LinearLayout.LayoutParams) eighthButton.getLayoutParams();
            eighthLP.height = buttonSize;
            eighthLP.width = buttonSize;
            eighthButton.setLayoutParams(eighthLP);

            LinearLayout.LayoutParams landscapeLayoutParams11 = (LinearLayout.LayoutParams) favorites.getLayoutParams();
            landscapeLayoutParams11.height = buttonSize;
            landscapeLayoutParams11.width = buttonSize;
            favorites.setLayoutParams(landscapeLayoutParams11);

            LinearLayout.LayoutParams landscapeLayoutParams12b = (LinearLayout.LayoutParams) recordsButton.getLayoutParams();
            landscapeLayoutParams12b.height = compactSize;
            landscapeLayoutParams12b.width = compactSize;
            recordsButton.setLayoutParams(landscapeLayoutParams12b);

            LinearLayout.LayoutParams landscapeLayoutParams12c = (LinearLayout.LayoutParams) notificationButton.getLayoutParams();
            landscapeLayoutParams12c.height = compactSize;
            landscapeLayoutParams12c.width = compactSize;
            notificationButton.setLayoutParams(landscapeLayoutParams12c);

            LinearLayout.LayoutParams landscapeLayoutParams12d = (LinearLayout.LayoutParams) menuButton.getLayoutParams();
            landscapeLayoutParams12d.height = compactSize;
            landscapeLayoutParams12d.width = compactSize;
            menuButton.setLayoutParams(landscapeLayoutParams12d);

            LinearLayout.LayoutParams landscapeLayoutParams12e = (LinearLayout.LayoutParams) vpnButton.getLayoutParams();
            landscapeLayoutParams12e.height = compactSize;
            landscapeLayoutParams12e.width = compactSize;
            vpnButton.setLayoutParams(landscapeLayoutParams12e);

            playButton.getLayoutParams();
            LinearLayout.LayoutParams landscapeLayoutParams12e2 = (LinearLayout.LayoutParams) SP.getLayoutParams();
            landscapeLayoutParams12e2.height = compactSize;
            landscapeLayoutParams12e2.width = compactSize;
            playButton.setLayoutParams(landscapeLayoutParams12e2);
            SP.setLayoutParams(landscapeLayoutParams12e2);

            LinearLayout.LayoutParams landscapeLayoutParams12f = (LinearLayout.LayoutParams) infoButton.getLayoutParams();
            landscapeLayoutParams12f.height = compactSize;
            landscapeLayoutParams12f.width = compactSize;
            infoButton.setLayoutParams(landscapeLayoutParams12f);

            // A fully opaque white filter tints this icon white in every theme, whatever the
            // drawable's own colours are.
            infoButton.setColorFilter(Color.argb(255, 255, 255, 255));

            LinearLayout.LayoutParams landscapeLayoutParams13 = (LinearLayout.LayoutParams) btn_all_strems.getLayoutParams();
            landscapeLayoutParams13.height = posterSize;
            // This is the only wide tile, two thirds of the display height across and one poster
            // high. For lastWidth 1080 it is 720 x 360 px in the default theme.
            landscapeLayoutParams13.width = (int) (lastWidth / 1.5);
            btn_all_strems.setLayoutParams(landscapeLayoutParams13);

            // currentCategory holds the date as it was when the activity was created. Nothing here
            // refreshes it later.
            sdf = new SimpleDateFormat(StringDecryptor.decode("ScKit-ec5378a81151d9501d91cb962982af10d3928459917b4fd46e2c42cdfd8e6c08","ScKit-4f88d0afca506c78"));
            currentCategory = sdf.format(new Date());

        movies.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click only navigates when the permission check passes. Otherwise a dialog
                // names Config.permissionLabel between two copies of the same separator string.
                if (Methods.isPermissionGranted(activity)) {
                    ((SettingsStore) ServiceLocator.get())
                            .putValue(StringDecryptor.decode("ScKit-7849116ac7a5d7d68f6d84c3b48d5830","ScKit-bc6fdf0379e8ce84"),
                                    StringDecryptor.decode("ScKit-928edfc2348bd73f3211b1cd4a8402e4","ScKit-bc6fdf0379e8ce84"));
                    ((SettingsStore) ServiceLocator.get())
                            .putInt(StringDecryptor.decode("ScKit-e317ca9e18483e546a1c0b069e0bb95a79f4fd975744d28a6aa0381bf266baae","ScKit-bc6fdf0379e8ce84"),
                                    0);
                    Intent mn = new Intent(CategoriesActivity.this, ChannelListActivity.class);
                    startActivity(mn);
                    mn.putExtra(StringDecryptor.decode("ScKit-290195599c28cde7fae78675c718c466","ScKit-bc6fdf0379e8ce84"),
                            StringDecryptor.decode("ScKit-03ec9c0258762631fa8747082810db1b","ScKit-bc6fdf0379e8ce84"));
                    mn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mn);
                } else {
                    showMessageDialog(activity, activity.getString(R.string.xc_you_need_to_allow)
                            + StringDecryptor.decode("ScKit-29e7ffdd06088982f8184a3d2d251827","ScKit-bc6fdf0379e8ce84")
                            + Config.permissionLabel
                            + StringDecryptor.decode("ScKit-29e7ffdd06088982f8184a3d2d251827","ScKit-bc6fdf0379e8ce84")
                            + activity.getString(R.string.xc_alert_write_permission));
                }
            }
        });

        movies.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The focused and unfocused sizes here must match lastState and selectedIndex
                    // as computed for the active theme. If they differ, the first blur leaves the
                    // tile at a different size from the one set in onCreate.
                    LinearLayout.LayoutParams landscapeLayoutParams2 = (LinearLayout.LayoutParams) movies.getLayoutParams();
                    landscapeLayoutParams2.height = selectedIndex;
                    landscapeLayoutParams2.width = selectedIndex;
                    movies.setLayoutParams(landscapeLayoutParams2);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams2 = (LinearLayout.LayoutParams) movies.getLayoutParams();
                    landscapeLayoutParams2.height = lastState;
                    landscapeLayoutParams2.width = lastState;
                    movies.setLayoutParams(landscapeLayoutParams2);
                }
            }
        });

        epg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same permission gate the other category tiles use. The EPG screen
                // only opens when it passes.
                if (Methods.isPermissionGranted(activity)) {
                    ((SettingsStore) ServiceLocator.get())
                            .putValue(StringDecryptor.decode("ScKit-b4d31e6292b2e44a1b79c5b99a44963b","ScKit-efc85e3538678361"),
                                    StringDecryptor.decode("ScKit-a7952733406b9561e8cefc4ba13585e6","ScKit-efc85e3538678361"));
                    Intent epg_screen = new Intent(CategoriesActivity.this, EPGActivityXMLTV.class);
                    startActivity(epg_screen);
                    epg_screen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(epg_screen);
                } else {
                    showMessageDialog(activity, activity.getString(R.string.xc_you_need_to_allow)
                            + StringDecryptor.decode("ScKit-30769d9ad0b26517c6ba08239bd02feb","ScKit-efc85e3538678361")
                            + Config.permissionLabel
                            + StringDecryptor.decode("ScKit-30769d9ad0b26517c6ba08239bd02feb","ScKit-efc85e3538678361")
                            + activity.getString(R.string.xc_alert_write_permission));
                }
            }
        });

        epg.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams2 = (LinearLayout.LayoutParams) epg.getLayoutParams();
                    landscapeLayoutParams2.height = epgFocusSize;
                    landscapeLayoutParams2.width = epgFocusSize;
                    epg.setLayoutParams(landscapeLayoutParams2);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams2 = (LinearLayout.LayoutParams) epg.getLayoutParams();
                    landscapeLayoutParams2.height = epgSize;
                    landscapeLayoutParams2.width = epgSize;
                    epg.setLayoutParams(landscapeLayoutParams2);
                }
            }
        });

        series.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two setting writes come before startActivity, so they are already in
                // SettingsStore when ChannelListActivity is created.
                if (Methods.isPermissionGranted(activity)) {
                    ((SettingsStore) ServiceLocator.get())
                            .putValue(StringDecryptor.decode("ScKit-f5d505bbee21461823b79493fe6e66e2","ScKit-b4c4c81fe7a569e8"),
                                    StringDecryptor.decode("ScKit-dbeb425981ddaaf6cfde17ad950845f8","ScKit-b4c4c81fe7a569e8"));
                    ((SettingsStore) ServiceLocator.get())
                            .putInt(StringDecryptor.decode("ScKit-056880f059268d2a9bf049c5b3b9b75b8ed1e770bd5c32c311f3770515a2c115","ScKit-b4c4c81fe7a569e8"),
                                    0);
                    Intent tm = new Intent(CategoriesActivity.this, ChannelListActivity.class);
                    startActivity(tm);
                    tm.putExtra(StringDecryptor.decode("ScKit-9efd64342f5d2a2b6d0ac4e3f7d5279e","ScKit-b4c4c81fe7a569e8"),
                            StringDecryptor.decode("ScKit-2d953d44a9b6ed2269a69bb7b5f59dc0","ScKit-b4c4c81fe7a569e8"));
                    tm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(tm);
                } else {
                    showMessageDialog(activity, activity.getString(R.string.xc_you_need_to_allow)
                            + StringDecryptor.decode("ScKit-68eed0e895474f8c2640e980c8de2587","ScKit-b4c4c81fe7a569e8")
                            + Config.permissionLabel
                            + StringDecryptor.decode("ScKit-68eed0e895474f8c2640e980c8de2587","ScKit-b4c4c81fe7a569e8")
                            + activity.getString(R.string.xc_alert_write_permission));
                }
            }
        });

        // Both poster tiles share posterSize and posterFocusSize, so a change to one pair resizes
        // both tiles.
        series.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams2 = (LinearLayout.LayoutParams) series.getLayoutParams();
                    landscapeLayoutParams2.height = posterFocusSize;
                    landscapeLayoutParams2.width = posterFocusSize;
                    series.setLayoutParams(landscapeLayoutParams2);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams2 = (LinearLayout.LayoutParams) series.getLayoutParams();
                    landscapeLayoutParams2.height = posterSize;
                    landscapeLayoutParams2.width = posterSize;
                    series.setLayoutParams(landscapeLayoutParams2);
                }
            }
        });

        radio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Methods.isPermissionGranted(activity)) {
                    ((SettingsStore) ServiceLocator.get())
                            .putValue(StringDecryptor.decode("ScKit-c5e0bf9cf62d77d237afa66c325605e0","ScKit-020dfc0798109276"),
                                    StringDecryptor.decode("ScKit-eaf0774f3386bfe0b3f448ffc7e34d9b","ScKit-020dfc0798109276"));
                    ((SettingsStore) ServiceLocator.get())
                            .putInt(StringDecryptor.decode("ScKit-448caa71301290bfb8e5500c9100152224635bf60452937cfad5658f1d302a45","ScKit-020dfc0798109276"),
                                    0);
                    Intent r = new Intent(CategoriesActivity.this, ChannelListActivity.class);
                    startActivity(r);
                    r.putExtra(StringDecryptor.decode("ScKit-78d98f57fd1d5f1c3f6d5b430f3f45f8","ScKit-9ed2cd2e5a7f1238"),
                            StringDecryptor.decode("ScKit-bba9cd9b28696556a99094f8b4699c0f","ScKit-9ed2cd2e5a7f1238"));
                    r.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(r);
                } else {
                    showMessageDialog(activity, activity.getString(R.string.xc_you_need_to_allow)
                            + StringDecryptor.decode("ScKit-03bbbd70636bebad05ca46865d48170a","ScKit-9ed2cd2e5a7f1238")
                            + Config.permissionLabel
                            + StringDecryptor.decode("ScKit-03bbbd70636bebad05ca46865d48170a","ScKit-9ed2cd2e5a7f1238")
                            + activity.getString(R.string.xc_alert_write_permission));
                }
            }
        });

        radio.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams4 = (LinearLayout.LayoutParams) radio.getLayoutParams();
                    landscapeLayoutParams4.height = posterFocusSize;
                    landscapeLayoutParams4.width = posterFocusSize;
                    radio.setLayoutParams(landscapeLayoutParams4);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams4 = (LinearLayout.LayoutParams) radio.getLayoutParams();
                    landscapeLayoutParams4.height = posterSize;
                    landscapeLayoutParams4.width = posterSize;
                    radio.setLayoutParams(landscapeLayoutParams4);
                }
            }
        });

        btn_all_strems.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Methods.isPermissionGranted(activity)) {
                    ((SettingsStore) ServiceLocator.get())
                            .putValue(StringDecryptor.decode("ScKit-6822241822d337a72bdf35ce23f10fdf","ScKit-44859a2983cd0c2d"),
                                    StringDecryptor.decode("ScKit-ece388e6a37019909d96fece272852fd","ScKit-44859a2983cd0c2d"));
                    Intent atm = new Intent(CategoriesActivity.this, ChannelListActivity.class);
                    startActivity(atm);
                    atm.putExtra(StringDecryptor.decode("ScKit-a2c7cc091814100a043820423536b018","ScKit-44859a2983cd0c2d"),
                            StringDecryptor.decode("ScKit-47e8c43262bf333e813fd03863b074bb","ScKit-44859a2983cd0c2d"));
                    atm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(atm);
                } else {
                    showMessageDialog(activity, activity.getString(R.string.xc_you_need_to_allow)
                            + StringDecryptor.decode("ScKit-6ab8eb21e85a6bfffd0290340028b6e6","ScKit-44859a2983cd0c2d")
                            + Config.permissionLabel
                            + StringDecryptor.decode("ScKit-6ab8eb21e85a6bfffd0290340028b6e6","ScKit-44859a2983cd0c2d")
                            + activity.getString(R.string.xc_alert_write_permission));
                }
            }
        });

        btn_all_strems.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams13 = (LinearLayout.LayoutParams) btn_all_strems.getLayoutParams();
                    landscapeLayoutParams13.height = posterFocusSize;
                    // The focused width is 15 percent larger, truncated: for lastWidth 1080 that
                    // is roughly 828 px against 720 unfocused. The unfocused branch must use the
                    // same lastWidth / 1.5 expression as onCreate, or the tile changes size after
                    // its first loss of focus.
                    landscapeLayoutParams13.width = (int) (lastWidth / 1.5 * 1.15);
                    btn_all_strems.setLayoutParams(landscapeLayoutParams13);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams13 = (LinearLayout.LayoutParams) btn_all_strems.getLayoutParams();
                    landscapeLayoutParams13.height = posterSize;
                    landscapeLayoutParams13.width = (int) (lastWidth / 1.5);
                    btn_all_strems.setLayoutParams(landscapeLayoutParams13);
                }
            }
        });

        restream.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Methods.isPermissionGranted(activity)) {
                    ((SettingsStore) ServiceLocator.get())
                            .putValue(StringDecryptor.decode("ScKit-c8f715b61d22107d5888cd46e34ce270","ScKit-5c036e6796d28376"),
                                    StringDecryptor.decode("ScKit-1ec79bd296918b50586f636ed10bdcde","ScKit-5c036e6796d28376"));
                    Intent rstm = new Intent(CategoriesActivity.this, ChannelListActivity.class);
                    startActivity(rstm);
                    rstm.putExtra(StringDecryptor.decode("ScKit-3736a3d726006119232bd30a1b668e7a","ScKit-5c036e6796d28376"),
                            StringDecryptor.decode("ScKit-90636bc1303f57ff0977753a34e6be33","ScKit-5c036e6796d28376"));
                    rstm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(rstm);
                } else {
                    showMessageDialog(activity, activity.getString(R.string.xc_you_need_to_allow)
                            + StringDecryptor.decode("ScKit-a0da73c065c66f3e86cdc51b8ce924ef","ScKit-5c036e6796d28376")
                            + Config.permissionLabel
                            + StringDecryptor.decode("ScKit-a0da73c065c66f3e86cdc51b8ce924ef","ScKit-5c036e6796d28376")
                            + activity.getString(R.string.xc_alert_write_permission));
                }
            }
        });

        restream.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Every button in the small row grows from buttonSize to buttonFocusSize on focus.
                // For the default theme at lastWidth 1080 that is 144 to 180 px.
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams6 = (LinearLayout.LayoutParams) restream.getLayoutParams();
                    landscapeLayoutParams6.height = buttonFocusSize;
                    landscapeLayoutParams6.width = buttonFocusSize;
                    restream.setLayoutParams(landscapeLayoutParams6);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams6 = (LinearLayout.LayoutParams) restream.getLayoutParams();
                    landscapeLayoutParams6.height = buttonSize;
                    landscapeLayoutParams6.width = buttonSize;
                    restream.setLayoutParams(landscapeLayoutParams6);
                }
            }
        });

        recents.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Methods.isPermissionGranted(activity)) {
                    ((SettingsStore) ServiceLocator.get())
                            .putValue(StringDecryptor.decode("ScKit-ec4118089d76119211f82e65b8878d91","ScKit-eafa6c3d5f7c088e"),
                                    StringDecryptor.decode("ScKit-65684f699e3e995e93bd3a02a59ce147","ScKit-eafa6c3d5f7c088e"));
                    Intent rm = new Intent(CategoriesActivity.this, ChannelListActivity.class);
                    startActivity(rm);
                    rm.putExtra(StringDecryptor.decode("ScKit-d5f55ce771c61d9d93e35ad377ea4f66","ScKit-eafa6c3d5f7c088e"),
                            StringDecryptor.decode("ScKit-7afa1f5b795d8b4ba200db1daacc16ff","ScKit-eafa6c3d5f7c088e"));
                    rm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(rm);
                } else {
                    showMessageDialog(activity, activity.getString(R.string.xc_you_need_to_allow)
                            + StringDecryptor.decode("ScKit-0a5776960ba22f19cf584479e04f9336","ScKit-eafa6c3d5f7c088e")
                            + Config.permissionLabel
                            + StringDecryptor.decode("ScKit-0a5776960ba22f19cf584479e04f9336","ScKit-eafa6c3d5f7c088e")
                            + activity.getString(R.string.xc_alert_write_permission));
                }
            }
        });

        recents.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams6b = (LinearLayout.LayoutParams) recents.getLayoutParams();
                    landscapeLayoutParams6b.height = buttonFocusSize;
                    landscapeLayoutParams6b.width = buttonFocusSize;
                    recents.setLayoutParams(landscapeLayoutParams6b);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams6b = (LinearLayout.LayoutParams) recents.getLayoutParams();
                    landscapeLayoutParams6b.height = buttonSize;
                    landscapeLayoutParams6b.width = buttonSize;
                    recents.setLayoutParams(landscapeLayoutParams6b);
                }
            }
        });

        accountsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The accounts screen opens without the permission check used by the category
                // tiles.
                Intent users = new Intent(CategoriesActivity.this, UsersHistoryActivity.class);
                startActivity(users);
                users.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(users);
            }
        });
        accountsButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams5 = (LinearLayout.LayoutParams) accountsButton.getLayoutParams();
                    landscapeLayoutParams5.height = buttonFocusSize;
                    landscapeLayoutParams5.width = buttonFocusSize;
                    accountsButton.setLayoutParams(landscapeLayoutParams5);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams5 = (LinearLayout.LayoutParams) accountsButton.getLayoutParams();
                    landscapeLayoutParams5.height = buttonSize;
                    landscapeLayoutParams5.width = buttonSize;
                    accountsButton.setLayoutParams(landscapeLayoutParams5);
                }
            }
        });

        eighthButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent multi = new Intent(CategoriesActivity.this, MultiScreenActivityEXO.class);
                startActivity(multi);
                multi.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(multi);
            }
        });
        eighthButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) eighthButton.getLayoutParams();
                    lp.height = buttonFocusSize;
                    lp.width = buttonFocusSize;
                    eighthButton.setLayoutParams(lp);
                } else {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) eighthButton.getLayoutParams();
                    lp.height = buttonSize;
                    lp.width = buttonSize;
                    eighthButton.setLayoutParams(lp);
                }
            }
        });

        // Settings is gated by the same permission check as the category tiles, and shows the same
        // dialog when the permission is missing.
        settings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Methods.isPermissionGranted(activity)) {
                    Intent sm = new Intent(CategoriesActivity.this, SettingsMenuActivity.class);
                    startActivity(sm);
                    sm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(sm);
                } else {
                    showMessageDialog(activity, activity.getString(R.string.xc_you_need_to_allow)
                            + StringDecryptor.decode("ScKit-4abe7e6245aa84bce8bb93e31c6a0483","ScKit-381acffedc6cdef8")
                            + Config.permissionLabel
                            + StringDecryptor.decode("ScKit-4abe7e6245aa84bce8bb93e31c6a0483","ScKit-381acffedc6cdef8")
                            + activity.getString(R.string.xc_alert_write_permission));
                }
            }
        });

        settings.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams7 = (LinearLayout.LayoutParams) settings.getLayoutParams();
                    landscapeLayoutParams7.height = buttonFocusSize;
                    landscapeLayoutParams7.width = buttonFocusSize;
                    settings.setLayoutParams(landscapeLayoutParams7);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams7 = (LinearLayout.LayoutParams) settings.getLayoutParams();
                    landscapeLayoutParams7.height = buttonSize;
                    landscapeLayoutParams7.width = buttonSize;
                    settings.setLayoutParams(landscapeLayoutParams7);
                }
            }
        });

        favorites.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favorites opens ChannelListActivity with no permission check and without writing
                // any settings first.
                Intent fa = new Intent(CategoriesActivity.this, ChannelListActivity.class);
                startActivity(fa);
                fa.putExtra(StringDecryptor.decode("ScKit-2a21863bebf60e51bca351a38e0bd171","ScKit-b37157c540a8cec7"),
                        StringDecryptor.decode("ScKit-89498bd1fa39c1f48c0ffbeaa6ddfdc5","ScKit-b37157c540a8cec7"));
                fa.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(fa);
            }
        });

        favorites.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams11 = (LinearLayout.LayoutParams) favorites.getLayoutParams();
                    landscapeLayoutParams11.height = buttonFocusSize;
                    landscapeLayoutParams11.width = buttonFocusSize;
                    favorites.setLayoutParams(landscapeLayoutParams11);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams11 = (LinearLayout.LayoutParams) favorites.getLayoutParams();
                    landscapeLayoutParams11.height = buttonSize;
                    landscapeLayoutParams11.width = buttonSize;
                    favorites.setLayoutParams(landscapeLayoutParams11);
                }
            }
        });

        notificationButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored message is shown only when the flag exists and equals its token. A
                // missing flag or any other value shows the no_notification string.
                if (prefs.contains(StringDecryptor.decode("ScKit-ef7bca10f4f6d3ea352c8a37bfabe477","ScKit-5a40a19e71004a3b"))) {
                    String noti = prefs.getString(StringDecryptor.decode("ScKit-ef7bca10f4f6d3ea352c8a37bfabe477","ScKit-5a40a19e71004a3b"), null);
                    if (noti.equals(StringDecryptor.decode("ScKit-f893a367c92dcef42544189a407c84cf","ScKit-5a40a19e71004a3b"))) {
                        showMessageDialog(CategoriesActivity.this,
                                android.support.v4.media.c_2.f(StringDecryptor.decode("ScKit-4fc4bc00aa8e94f4e4f07d28e109b600","ScKit-5a40a19e71004a3b"))
                                        .append(prefs.getString(StringDecryptor.decode("ScKit-cc427eb3efda301bfa21c9535aaaaa74","ScKit-5a40a19e71004a3b"), null)).toString());
                    } else {
                        showMessageDialog(CategoriesActivity.this, CategoriesActivity.this.getString(R.string.no_notification));
                    }
                } else {
                    showMessageDialog(CategoriesActivity.this, CategoriesActivity.this.getString(R.string.no_notification));
                }
            }
        });

        notificationButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The compact icons grow from compactSize to compactFocusSize on focus. At
                // lastWidth 1080 that is 83 to 124 px.
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams12c = (LinearLayout.LayoutParams) notificationButton.getLayoutParams();
                    landscapeLayoutParams12c.height = compactFocusSize;
                    landscapeLayoutParams12c.width = compactFocusSize;
                    notificationButton.setLayoutParams(landscapeLayoutParams12c);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams12c = (LinearLayout.LayoutParams) notificationButton.getLayoutParams();
                    landscapeLayoutParams12c.height = compactSize;
                    landscapeLayoutParams12c.width = compactSize;
                    notificationButton.setLayoutParams(landscapeLayoutParams12c);
                }
            }
        });

        recordsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent rm = new Intent(CategoriesActivity.this, RecordsActivity.class);
                startActivity(rm);
                rm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(rm);
            }
        });

        recordsButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams12b = (LinearLayout.LayoutParams) recordsButton.getLayoutParams();
                    landscapeLayoutParams12b.height = compactFocusSize;
                    landscapeLayoutParams12b.width = compactFocusSize;
                    recordsButton.setLayoutParams(landscapeLayoutParams12b);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams12b = (LinearLayout.LayoutParams) recordsButton.getLayoutParams();
                    landscapeLayoutParams12b.height = compactSize;
                    landscapeLayoutParams12b.width = compactSize;
                    recordsButton.setLayoutParams(landscapeLayoutParams12b);
                }
            }
        });

        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String theme = CategoriesActivity.THEME;
                // A click only triggers checkUpdateSource; this listener does not navigate
                // anywhere itself.
                checkUpdateSource();
            }
        });

        menuButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams12d = (LinearLayout.LayoutParams) menuButton.getLayoutParams();
                    landscapeLayoutParams12d.height = compactFocusSize;
                    landscapeLayoutParams12d.width = compactFocusSize;
                    menuButton.setLayoutParams(landscapeLayoutParams12d);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams12d = (LinearLayout.LayoutParams) menuButton.getLayoutParams();
                    landscapeLayoutParams12d.height = compactSize;
                    landscapeLayoutParams12d.width = compactSize;
                    menuButton.setLayoutParams(landscapeLayoutParams12d);
                }
            }
        });

        vpnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent vpnManager = new Intent(CategoriesActivity.this, OpenVPNActivity.class);
                startActivity(vpnManager);
                vpnManager.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(vpnManager);
            }
        });

        vpnButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams12e = (LinearLayout.LayoutParams) vpnButton.getLayoutParams();
                    landscapeLayoutParams12e.height = compactFocusSize;
                    landscapeLayoutParams12e.width = compactFocusSize;
                    vpnButton.setLayoutParams(landscapeLayoutParams12e);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams12e = (LinearLayout.LayoutParams) vpnButton.getLayoutParams();
                    landscapeLayoutParams12e.height = compactSize;
                    landscapeLayoutParams12e.width = compactSize;
                    vpnButton.setLayoutParams(landscapeLayoutParams12e);
                }
            }
        });

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent streaming = new Intent(CategoriesActivity.this, ProgramRemindersActivity.class);
                startActivity(streaming);
                streaming.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(streaming);
            }
        });

        playButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams12e = (LinearLayout.LayoutParams) playButton.getLayoutParams();
                    landscapeLayoutParams12e.height = compactFocusSize;
                    landscapeLayoutParams12e.width = compactFocusSize;
                    playButton.setLayoutParams(landscapeLayoutParams12e);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams12e = (LinearLayout.LayoutParams) playButton.getLayoutParams();
                    landscapeLayoutParams12e.height = compactSize;
                    landscapeLayoutParams12e.width = compactSize;
                    playButton.setLayoutParams(landscapeLayoutParams12e);
                }
            }
        });

        SP.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent streaming = new Intent(CategoriesActivity.this, BoxBRActivity.class);
                startActivity(streaming);
                streaming.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(streaming);
            }
        });

        SP.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams12e = (LinearLayout.LayoutParams) SP.getLayoutParams();
                    landscapeLayoutParams12e.height = compactFocusSize;
                    landscapeLayoutParams12e.width = compactFocusSize;
                    SP.setLayoutParams(landscapeLayoutParams12e);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams12e = (LinearLayout.LayoutParams) SP.getLayoutParams();
                    landscapeLayoutParams12e.height = compactSize;
                    landscapeLayoutParams12e.width = compactSize;
                    SP.setLayoutParams(landscapeLayoutParams12e);
                }
            }
        });

        infoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent xc_search = new Intent(CategoriesActivity.this, SearchActivity.class);
                startActivity(xc_search);
                xc_search.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(xc_search);
            }
        });

        infoButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LinearLayout.LayoutParams landscapeLayoutParams12f = (LinearLayout.LayoutParams) infoButton.getLayoutParams();
                    landscapeLayoutParams12f.height = compactFocusSize;
                    landscapeLayoutParams12f.width = compactFocusSize;
                    infoButton.setLayoutParams(landscapeLayoutParams12f);
                } else {
                    LinearLayout.LayoutParams landscapeLayoutParams12f = (LinearLayout.LayoutParams) infoButton.getLayoutParams();
                    landscapeLayoutParams12f.height = compactSize;
                    landscapeLayoutParams12f.width = compactSize;
                    infoButton.setLayoutParams(landscapeLayoutParams12f);
                }
            }
        });

        // On the first launch the key is created with the shared token, which the else branch
        // reads as the same state. The first run and a stored token therefore put the same value
        // into SettingsStore. Only a different stored string selects the other value.
        if (!prefs.contains(StringDecryptor.decode("ScKit-c4a542db15cf09cbdf76a4c51597dacc","ScKit-8c3df49970465b7e"))) {
            prefsEditor = prefs.edit();
            prefsEditor.putString(StringDecryptor.decode("ScKit-c4a542db15cf09cbdf76a4c51597dacc","ScKit-8c3df49970465b7e"),
                    StringDecryptor.decode("ScKit-1b6a403a4b63a44b7d2d99e37e3982d9","ScKit-62d9e0735d9197ab"));
            prefsEditor.apply();
            prefsEditor.commit();
            ((SettingsStore) ServiceLocator.get())
                    .putValue(StringDecryptor.decode("ScKit-89f704c0e95d6bf5a801fd2610299aeaf6a847140b56923a37aaf0d86c803081","ScKit-8c3df49970465b7e"),
                            StringDecryptor.decode("ScKit-4a4074e4d56379ccb8b68cff940ac52d","ScKit-8c3df49970465b7e"));
        } else {
            String lastupdates = prefs.getString(StringDecryptor.decode("ScKit-c4a542db15cf09cbdf76a4c51597dacc","ScKit-8c3df49970465b7e"), null);
            if (lastupdates.equals(StringDecryptor.decode("ScKit-1b6a403a4b63a44b7d2d99e37e3982d9","ScKit-62d9e0735d9197ab"))) {
                ((SettingsStore) ServiceLocator.get())
                        .putValue(StringDecryptor.decode("ScKit-89f704c0e95d6bf5a801fd2610299aeaf6a847140b56923a37aaf0d86c803081","ScKit-8c3df49970465b7e"),
                                StringDecryptor.decode("ScKit-4a4074e4d56379ccb8b68cff940ac52d","ScKit-8c3df49970465b7e"));
            } else {
                ((SettingsStore) ServiceLocator.get())
                        .putValue(StringDecryptor.decode("ScKit-89f704c0e95d6bf5a801fd2610299aeaf6a847140b56923a37aaf0d86c803081","ScKit-8c3df49970465b7e"),
                                StringDecryptor.decode("ScKit-8ef1594645631c43aeeddae96721e080","ScKit-a3482615431dc9fe"));
            }
        }

        if (prefs.contains(StringDecryptor.decode("ScKit-607f764e225cfd6ae600c02cb4ba76b3146f1a836845bbeb7d1a1b69491bb01e","ScKit-c07473336bba4773"))) {
            ((SettingsStore) ServiceLocator.get())
                    .putValue(StringDecryptor.decode("ScKit-72972720a36d4f014306d3423fe5b08bb1ce3811fb26402e803f4eae5b2a3fef","ScKit-c07473336bba4773"),
                            prefs.getString(StringDecryptor.decode("ScKit-607f764e225cfd6ae600c02cb4ba76b3146f1a836845bbeb7d1a1b69491bb01e","ScKit-c07473336bba4773"), null));
        }

        // The VPN state is read only once, during creation. A connection made or dropped
        // afterwards does not change the icon here.
        if (VpnStatus.isVPNActive())
            vpnButton.setBackgroundResource(R.drawable.cat_vpn_connected);

        // The task starts only after every view, size and listener above has been set up.
        new LoadCategoriesTask().execute();

        // This whole block runs only when the stored flag equals its enabling token. When the
        // preference is absent, Config.remoteRequestEnabled is not set here and no request or
        // loader thread starts.
        if (prefs.contains(StringDecryptor.decode("ScKit-1b1f7193c699a79e8501984c49f1df45","ScKit-7e31d28e8cd059c9"))) {
            if (prefs.getString(StringDecryptor.decode("ScKit-1b1f7193c699a79e8501984c49f1df45","ScKit-7e31d28e8cd059c9"), null)
                    .equals(StringDecryptor.decode("ScKit-b72b91eaee70321d69db5f56b4e84af9","ScKit-7e31d28e8cd059c9"))) {
                Config.remoteRequestEnabled = true;
                String url = StringDecryptor.decode("ScKit-87c5f25c29d5da55efe422062f25c8044894b005cdab763556cae866d1ed8f490ce642f80c6f93159d9e0c7b11bf55be","ScKit-7e31d28e8cd059c9");
                // Failure to build HttpRequestTask is only logged, so onCreate carries on and the
                // token lookup below still runs. The activity is passed twice; it implements both
                // ResponseListener and ResponseCallback.
                try {
                    new HttpRequestTask(this, this, StringDecryptor.decode("ScKit-2cf72bea4220057668f0b671d4e45731","ScKit-19c98c3f25148b50"), url);
                } catch (Exception e) {
                    Log.d(StringDecryptor.decode("ScKit-15c7743309936448192a61aa96824a3a","ScKit-19c98c3f25148b50"),
                            StringDecryptor.decode("ScKit-979f0623248c1dc84e16273d7f963229aab1199bea636c4e65a7553d3597ba893f829e6c1b5a5b392eb524a3ed2d8ff71d219f128fc66281e3780d20ecac9e56","ScKit-19c98c3f25148b50"));
                }

                // Arrays de um elemento preenchidos pela thread de carregamento
                String partes[] = {""};
                // Both holders are passed into TokenLoader, which can write results into them
                // after onCreate has returned. partes[0] stays an empty string until something
                // writes it.
                ResultBox.ResultItem[] testeY = {null};
                getIntent().getExtras();

                // There are three paths. A supported decoder uses the cached preference
                // immediately. Connectivity state 0 starts a background load. Any other state also
                // falls back to the cached preference. In the cached paths getString can return
                // null when the key was never stored, and that null is passed straight to
                // saveSetting.
                if (ResponseDecoder.isSupported()) {
                    partes[0] = prefs.getString(StringDecryptor.decode("ScKit-9f2b9a1528bb6e0d3bbf1012dc56cf76","ScKit-5b87e863a16036e4"), null);
                    saveSetting(partes[0]);
                } else {
                    if (ConnectivityChecker.manager.getState(activity) == 0) {
                        // The thread is started and not waited on. Code that runs later in
                        // onCreate cannot assume partes[0] or testeY[0] is filled yet.
                        new Thread(new TokenLoader(this, testeY, partes)).start();
                    } else {
                        partes[0] = prefs.getString(StringDecryptor.decode("ScKit-9f2b9a1528bb6e0d3bbf1012dc56cf76","ScKit-5b87e863a16036e4"), null);
                        saveSetting(partes[0]);
                    }
                }
            }
        }

        // The session is written only when the stored flag exists and differs from the shared
        // token. It stores either the marker token itself, or the encrypted server URL of the
        // account loaded earlier.
        if (prefs.contains(StringDecryptor.decode("ScKit-ad339e314750184986053163771cc8a4","ScKit-ae1ff1b830b8e7f3"))) {
            if (!prefs.getString(StringDecryptor.decode("ScKit-ad339e314750184986053163771cc8a4","ScKit-ae1ff1b830b8e7f3"), null)
                    .equals(StringDecryptor.decode("ScKit-1b6a403a4b63a44b7d2d99e37e3982d9","ScKit-62d9e0735d9197ab"))) {
                if (((SettingsStore) ServiceLocator.get()).getValue(
                        StringDecryptor.decode("ScKit-be6d3e5d94e1de94579c53fb1332e96a","ScKit-1111deb6c239bb6f"),
                        StringDecryptor.decode("ScKit-9a8a6db15e3d9e8502541daaaebcb0f8","ScKit-1111deb6c239bb6f"))
                        .equals(
                                StringDecryptor.decode("ScKit-d6c602583a8bd4a954d8d681a9136b8e","ScKit-1111deb6c239bb6f")
                        )
                ) {
                    SessionStore.instance().store(this, StringDecryptor.decode("ScKit-d6c602583a8bd4a954d8d681a9136b8e","ScKit-1111deb6c239bb6f"));
                } else {
                    SessionStore.instance().store(this, Encrypt.encrypt(account.serverUrl));
                }
            }
        }

        // Everything runs inside one try, so if anything throws before apply, neither value is
        // stored and the whole step is tried again on the next launch.
        if (!prefs.contains(StringDecryptor.decode("ScKit-776c595266fcc591a54df42b47bc77df","ScKit-ec5f6129f7b78eda"))) {
            try {
				String path = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
				File myNewFolder = new File(path);
				if (!myNewFolder.exists()) {
					// mkdir creates only the last directory in the path, not missing parents, and
					// its result is not checked. The path is stored whether or not the folder now
					// exists.
					myNewFolder.mkdir();
				}
                SharedPreferences.Editor pathEditor = prefs.edit();
                pathEditor.putString(StringDecryptor.decode("ScKit-776c595266fcc591a54df42b47bc77df","ScKit-ec5f6129f7b78eda"), path);
                pathEditor.putString(StringDecryptor.decode("ScKit-201ecb21fb9e1919e087bee565721a8294cf7d9dcc7cc9ee4ad68950b9253402","ScKit-ec5f6129f7b78eda"),
                        StringDecryptor.decode("ScKit-d8fe4d54bc8fbdf4f5d8e19806c30a122aa658052bbf4cd844db9b2ad8481972","ScKit-e844fc80312511dd"));
                pathEditor.apply();
                pathEditor.commit();
			} catch (Exception e) {
			}
        }
    }
}
