package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Config;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import api.ChannelApi;
import data.AppDatabaseHelper;
import data.ChannelCipher;
import data.ChannelDataSource;
import data.CredentialsProvider;
import display.ScreenMetrics;
import model.CategoryInfo;
import model.ChannelInfo;
import model.UserAccount;
import prefs.SettingsStore;
import services.ServiceLocator;

/**
 * Shows the channels of one category in a grid beside a category list, with search and two sort
 * buttons. The static fields are shared by every instance and are reassigned on each onCreate.
 */
public class ChannelListActivity extends Activity {

    //Grid scrolling
    public static ArrayList<HashMap<String, String>> channelRows;
    public static GridView channelGrid;
    public static android.widget.ListView channelListView;

    // string variables
    public static String categoryId;
    public String loadMode;
    public String savedCategory;
    public String currentGroup;

    //boolean variables
    public boolean isRightToLeft;

    // list variables
    public ArrayList<ChannelInfo> groups = new ArrayList<ChannelInfo>();
    public ArrayList<CategoryInfo> categories = new ArrayList<CategoryInfo>();

    // layouts && screen variables
    public FrameLayout headerLayout, categoryViewLayout, searchContainer, adContainer;
    public static int screenWidth, screenHeight;
    public static float uiScale;
    public TextView titleView, timeText, dateText;

    // image & other layout variables
    public ProgressBar progressBar;
    public ImageButton nextButton, searchCancelButton, previousButton, sortButton, actionButton;
    public EditText searchInput;

    public AppDatabaseHelper channelStore;
    public ChannelCipher channelCipher;
    public CredentialsProvider channelCredentials;
    public ChannelDataSource channelRepository;
    public UserAccount channelGroup;
    public ChannelListActivity activity = ChannelListActivity.this;
    public SharedPreferences preferences;
    public ArrayList<HashMap<String, String>> channelItems;
    public ArrayList<HashMap<String, String>> filteredChannels;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Font scale is pinned to 1.0 and scaledDensity to density, so sp sizes equal dp sizes and
        // the system font-size setting cannot change this layout. This must run before
        // setContentView, or the views inflate with the old scale.
        Configuration configuration = getResources().getConfiguration();
        float scale = 1.0f;
        configuration.fontScale = scale;
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(metrics);
        } else {
            // getRealMetrics fills the same object again with the full display size, including
            // system bars, so the getMetrics values are overwritten.
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }
        metrics.scaledDensity = scale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration,metrics);

        // Inflated only after the font configuration above, so text uses scale 1.0.
        setContentView(R.layout.activity_channel_list);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // On API 28 and above, content is laid out into the cutout area along the short edges.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }

        // Stored in statics; the layout sizing near the end of onCreate depends on them.
        ScreenMetrics screen = new ScreenMetrics(activity);
        screenWidth = (int) screen.width;
        screenHeight = (int) screen.height;
        uiScale = screen.density();

        SettingsStore settingsStore = (SettingsStore) ServiceLocator.get();
        String modeKey = StringDecoder.decode("ScKit-b91008209dc5a300a207a3accb6a9c47",
                "ScKit-4f054d4c3f077c66");
        String modeDefault = StringDecoder.decode("ScKit-68aae36eabda5720eb5bb7efd9759e58",
                "ScKit-4f054d4c3f077c66");
        settingsStore.get(modeKey, modeDefault);

        // Shared Preferences
        preferences = getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        channelCipher = new ChannelCipher(activity);
        channelStore = new AppDatabaseHelper(this);
        channelCredentials = new CredentialsProvider(activity);
        channelRepository = new ChannelDataSource(activity);

        // The system's RTL direction wins. Otherwise the stored preference chooses RTL or LTR. If
        // that key is absent, the direction is left as is and isRightToLeft stays false.
        if (getWindow().getDecorView().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            isRightToLeft = true;
        } else {
            String directionKey = StringDecoder.decode("ScKit-c2690b54932977a9b0f2ec6e8f4350fe",
                    "ScKit-37232aa004345bf8");
            if (preferences.contains(directionKey)) {
                String styleStr = preferences.getString(directionKey, null);
                if (styleStr.equals(StringDecoder.decode("ScKit-b82d4f47958c964b48c42023a9b79b2e",
                        "ScKit-37232aa004345bf8"))) {
                    getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    isRightToLeft = true;
                } else {
                    getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    isRightToLeft = false;
                }
            }
        }

        String prefKey = StringDecoder.decode("ScKit-a3a8332e6386cf862bfe67e63cd973bc",
                "ScKit-37232aa004345bf8");
        // Copies the stored preference into the settings store under storeKey before the
        // credentials are parsed below, because parsing reads storeKey.
        boolean contains = preferences.contains(prefKey);
        String storeKey = StringDecoder.decode("ScKit-4b5fdea683a866e41ef0afeb1916b293",
                "ScKit-37232aa004345bf8");
        if (contains) {
            ((SettingsStore) ServiceLocator.get()).put(storeKey, preferences.getString(prefKey, null));
        }

        // Unless the setting equals the given value, credentials are parsed from storeKey, and
        // userName, password, mPin and serverUrl are published to the settings store for later
        // reads.
        if (!((SettingsStore) ServiceLocator.get())
                .get(StringDecoder.decode("ScKit-61870ca1c8fba4cede23c87d7015950a", "ScKit-37232aa004345bf8"),
                        StringDecoder.decode("ScKit-a473d2fd393ea730fe21fe4bb119884d", "ScKit-37232aa004345bf8"))
                .equals(StringDecoder.decode("ScKit-7449a65d056d97f0df450a5e8f60bc71", "ScKit-37232aa004345bf8"))) {
            //get user data
            channelGroup = channelStore.parseCredentials(((SettingsStore) ServiceLocator.get()).get(storeKey,
                    StringDecoder.decode("ScKit-ab69c8992ff4fac5f53867e19a4596fd", "ScKit-37232aa004345bf8")));
            ((SettingsStore) ServiceLocator.get()).put(StringDecoder.decode("ScKit-413971b861b3183110f2c621cad584c3",
                    "ScKit-37232aa004345bf8"), channelGroup.userName);
            ((SettingsStore) ServiceLocator.get()).put(StringDecoder.decode("ScKit-92ef584c53c6f6091ae374bc04e909028b6405e8f65790c9feb30c9e14632ca5",
                    "ScKit-a5918190805aebf3"), channelGroup.password);
            ((SettingsStore) ServiceLocator.get()).put(StringDecoder.decode("ScKit-38372cfe913301db00db3e16470f5e503e34eaa1c17e8025288ce4595c49afd4",
                    "ScKit-a5918190805aebf3"), channelGroup.mPin);
            ((SettingsStore) ServiceLocator.get()).put(StringDecoder.decode("ScKit-3fb5db48aea95d24b5a318069e8957f423d00c80d5a7fcc4402f8433c80e8f32",
                    "ScKit-a5918190805aebf3"), channelGroup.serverUrl);
        }

        channelRows = new ArrayList<>();
        // Bind UI
        progressBar = findViewById(R.id.progress_bar);
        channelGrid = findViewById(R.id.gridView);
        channelListView = findViewById(R.id.listview_cat_ch);
        dateText = findViewById(R.id.txt_date_ch);
        timeText = findViewById(R.id.txt_time_ch);
        titleView = findViewById(R.id.txt_cat_name);
        categoryViewLayout = findViewById(R.id.layout_cat_view_main);
        headerLayout = findViewById(R.id.layout_header);
        adContainer = findViewById(R.id.layout_load_last_channel);
        searchInput = findViewById(R.id.ed_search);
        searchInput.setFocusable(true);
        searchContainer = findViewById(R.id.layout_search);
        searchContainer.setVisibility(View.GONE);
        nextButton = findViewById(R.id.btn_search);
        searchCancelButton = findViewById(R.id.btn_search_cancel);
        previousButton = findViewById(R.id.btn_show_search_view);
        sortButton = findViewById(R.id.btn_sort);
        actionButton = findViewById(R.id.btn_sort_newold);
        // Hidden by default and shown only when the current mode equals newOldMode.
        actionButton.setVisibility(View.GONE);

        String currentMode = ((SettingsStore) ServiceLocator.get()).get(modeKey, modeDefault);
        String newOldMode = StringDecoder.decode("ScKit-380c2ea84fc2d47cd86fc0453e60becf",
                "ScKit-a5918190805aebf3");
        if (currentMode.equals(newOldMode)) {
            actionButton.setVisibility(View.VISIBLE);
        }

        // getExtras() returns null when the launching intent has no extras, so callers must always
        // pass them.
        currentGroup = getIntent().getExtras().getString(StringDecoder.decode("ScKit-9b3972edfa2b2f2dc7256c0482567dc7",
                "ScKit-d496af8427a35c0d"));
        String groupKey = StringDecoder.decode("ScKit-440ff6d2b3b27333207228dfd95069c8",
                "ScKit-d496af8427a35c0d");
        // savedCategory is set only when the stored value matches; otherwise it keeps its earlier
        // value, null on a new instance.
        if (preferences.contains(groupKey)) {
            String style = preferences.getString(groupKey, null);
            String expected = StringDecoder.decode("ScKit-b9dc6ffb0c25517ee8dfaac32ed54d88",
                    "ScKit-d496af8427a35c0d");
            if (style.equals(expected)) {
                savedCategory = expected;
            }
        }

        // Opens search with an empty field and focus, and asks for the soft keyboard implicitly.
        previousButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                searchInput.setText("");
                searchInput.requestFocus();
                searchContainer.setVisibility(View.VISIBLE);
                InputMethodManager imgr = (InputMethodManager) searchInput.getContext().getSystemService(
                        StringDecoder.decode("ScKit-e6b174e487fd5334529e114eebe5055b", "ScKit-82dc007a8c7b0357"));
                imgr.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // Update sort (A-Z / Z-A) button state:
        if (!categoryId.equals(StringDecoder.decode("ScKit-b68e40a86b35e1e35345cb748550e40e", "ScKit-d496af8427a35c0d"))
                && !categoryId.equals(StringDecoder.decode("ScKit-9003cb63c30945af76d028cc8a6f4105", "ScKit-d496af8427a35c0d"))) {
            // When categoryId matches neither outer value nor this one, the sort button keeps the
            // background from the layout.
            if (categoryId.equals(StringDecoder.decode("ScKit-5c7a9a3e9c48c92f19e52118da3b8675", "ScKit-d496af8427a35c0d"))) {
                Object lock = a0.a_2.a;
                sortButton.setBackground(a0.a_2.c_2.b(activity, R.drawable.btn_sort_za));
            }
        } else {
            Object lock = a0.a_2.a;
            sortButton.setBackground(a0.a_2.c_2.b(activity, R.drawable.btn_sort_az));
        }

        // Runs after the sort button background was chosen, so that background reflects categoryId
        // on entry, not the value assigned here.
        if (((SettingsStore) ServiceLocator.get()).get(modeKey, modeDefault).equals(newOldMode)
                || ((SettingsStore) ServiceLocator.get()).get(modeKey, modeDefault)
                .equals(StringDecoder.decode("ScKit-d9a49817d05abbf880ffa02de318f692", "ScKit-8d8d363e36a9c1be"))) {
            categoryId = StringDecoder.decode("ScKit-d10709bc94a50ea202e20654a959979f", "ScKit-8d8d363e36a9c1be");
        }
        String message = android.support.v4.media.c_2.f(StringDecoder.decode("ScKit-1a54b8c2d48fef571987f28f14a0d5b6644e4909ed99b2926e4ca794b097bfe3",
                "ScKit-8d8d363e36a9c1be")).append(categoryId).toString();
        Log.d(StringDecoder.decode("ScKit-067c317b62308ff7d8109d7d79623af6", "ScKit-8d8d363e36a9c1be"), message);

        // Sort button: firstOrder flips to secondOrder (A-Z icon), while secondOrder and the three
        // listed values all become firstOrder (Z-A icon). Any other categoryId is left unchanged,
        // but the list is still refreshed.
        sortButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                boolean isFirst = categoryId.equals(StringDecoder.decode("ScKit-ea0d5839ab8b9c4b99a57b4119bcc95e",
                        "ScKit-71a630bfe28b7ce3"));
                String firstOrder = StringDecoder.decode("ScKit-9803b5d20d7b7d7a0b2309075b8de287",
                        "ScKit-71a630bfe28b7ce3");
                if (!isFirst
                        && !categoryId.equals(StringDecoder.decode("ScKit-27a5b62acb37634c352b3ef0ece62b05", "ScKit-71a630bfe28b7ce3"))
                        && !categoryId.equals(StringDecoder.decode("ScKit-80b8bc4765af9242a9aaaf40795da215", "ScKit-71a630bfe28b7ce3"))) {
                    String secondOrder = StringDecoder.decode("ScKit-d0819f6bd29fb6359d25810c9a630b9f",
                            "ScKit-71a630bfe28b7ce3");
                    if (categoryId.equals(secondOrder)) {
                        categoryId = firstOrder;
                        Object lock = a0.a_2.a;
                        sortButton.setBackground(a0.a_2.c_2.b(activity, R.drawable.btn_sort_za));
                        actionButton.setBackground(a0.a_2.c_2.b(activity, R.drawable.btn_sort_on));
                    } else if (categoryId.equals(firstOrder)) {
                        categoryId = secondOrder;
                        Object lock = a0.a_2.a;
                        sortButton.setBackground(a0.a_2.c_2.b(activity, R.drawable.btn_sort_az));
                        actionButton.setBackground(a0.a_2.c_2.b(activity, R.drawable.btn_sort_on));
                    }
                } else {
                    categoryId = firstOrder;
                    Object lock = a0.a_2.a;
                    sortButton.setBackground(a0.a_2.c_2.b(activity, R.drawable.btn_sort_za));
                    actionButton.setBackground(a0.a_2.c_2.b(activity, R.drawable.btn_sort_on));
                }
                refreshList(ChannelListActivity.this);
            }
        });
        // Second sort button: firstOrder becomes secondOrder (btn_sort_on), while secondOrder and
        // the three listed values become firstOrder (btn_sort_no). The A-Z button is reset in
        // every branch that changes categoryId.
        actionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                boolean isFirst = categoryId.equals(StringDecoder.decode("ScKit-48e01c0d1dc99df39bda90cb8cb55857",
                        "ScKit-ad130c94085b533e"));
                String firstOrder = StringDecoder.decode("ScKit-2ba88ac839e6b9c3654102a323648b26",
                        "ScKit-ad130c94085b533e");
                if (!isFirst
                        && !categoryId.equals(StringDecoder.decode("ScKit-8dc54b10e9b8adcfae3e19f001c21c93", "ScKit-ad130c94085b533e"))
                        && !categoryId.equals(StringDecoder.decode("ScKit-341a574fe7ed2e0016203210a938a8e1", "ScKit-ad130c94085b533e"))) {
                    boolean isFirstOrder = categoryId.equals(firstOrder);
                    String secondOrder = StringDecoder.decode("ScKit-ba9ce314f14056dd9ef0f94bcb9e8eb4",
                            "ScKit-ad130c94085b533e");
                    if (isFirstOrder) {
                        categoryId = secondOrder;
                        Object lock = a0.a_2.a;
                        actionButton.setBackground(a0.a_2.c_2.b(activity, R.drawable.btn_sort_on));
                        sortButton.setBackground(a0.a_2.c_2.b(activity, R.drawable.btn_sort_az));
                    } else if (categoryId.equals(secondOrder)) {
                        categoryId = firstOrder;
                        Object lock = a0.a_2.a;
                        actionButton.setBackground(a0.a_2.c_2.b(activity, R.drawable.btn_sort_no));
                        sortButton.setBackground(a0.a_2.c_2.b(activity, R.drawable.btn_sort_az));
                    }
                } else {
                    categoryId = firstOrder;
                    Object lock = a0.a_2.a;
                    actionButton.setBackground(a0.a_2.c_2.b(activity, R.drawable.btn_sort_no));
                    sortButton.setBackground(a0.a_2.c_2.b(activity, R.drawable.btn_sort_az));
                }
                refreshList(ChannelListActivity.this);
            }
        });


        // Clears and hides the search panel; the keyboard is closed through the clicked view's
        // window token.
        searchCancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                searchInput.setText("");
                searchContainer.setVisibility(View.GONE);
                InputMethodManager imgr = (InputMethodManager) activity.getSystemService(
                        StringDecoder.decode("ScKit-1637f4ceea3a07c4bfe50f1acfcb6bc2", "ScKit-caba27900d99f996"));
                imgr.hideSoftInputFromWindow(arg0.getWindowToken(), 0);
            }
        });

        // Empty input only shows an error and loads nothing. Otherwise the type setting picks the
        // task: the default and four listed values use ChannelFallbackTask, and two values use
        // ChannelLoadTask or ChannelListTask. With any other value no task starts, but the panel
        // is still hidden.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (android.support.v4.media.c_2.h(searchInput)) {
                    searchInput.setError(getString(R.string.xc_search_empty));
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            StringDecoder.decode("ScKit-901f71417ac12ffc08e3f608c11ed9f8", "ScKit-e6d46ef28b825906"));
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    loadMode = StringDecoder.decode("ScKit-eb67dffc34e38b25fe30bf87210f4d2f", "ScKit-e6d46ef28b825906");
                    SettingsStore settings = (SettingsStore) ServiceLocator.get();
                    String typeKey = StringDecoder.decode("ScKit-8dc1e0afb13f5464fac28f88547f3a6a", "ScKit-e6d46ef28b825906");
                    String typeDefault = StringDecoder.decode("ScKit-bd029038cc95c16bb91861a87dab77bc", "ScKit-e6d46ef28b825906");
                    if (settings.get(typeKey, typeDefault).equals(typeDefault)) {
                        new ChannelFallbackTask().execute(new Void[0]);
                    } else if (((SettingsStore) ServiceLocator.get()).get(typeKey, typeDefault)
                            .equals(StringDecoder.decode("ScKit-3a660aff61410cc9360ee91c2e940490", "ScKit-e6d46ef28b825906"))) {
                        new ChannelFallbackTask().execute(new Void[0]);
                    } else if (!((SettingsStore) ServiceLocator.get()).get(typeKey, typeDefault)
                            .equals(StringDecoder.decode("ScKit-482dbeb1a056db730b31c67c92cff899", "ScKit-e6d46ef28b825906"))
                            && !((SettingsStore) ServiceLocator.get()).get(typeKey, typeDefault)
                            .equals(StringDecoder.decode("ScKit-73aad9c50e87c89b3b1616f00c1adaae", "ScKit-e6d46ef28b825906"))) {
                        if (((SettingsStore) ServiceLocator.get()).get(typeKey, typeDefault)
                                .equals(StringDecoder.decode("ScKit-8f4b47e95a47abdcc1eaa0c4e90d4e36", "ScKit-e6d46ef28b825906"))) {
                            new ChannelLoadTask().execute(new Void[0]);
                        } else if (((SettingsStore) ServiceLocator.get()).get(typeKey, typeDefault)
                                .equals(StringDecoder.decode("ScKit-86e92287773e078bb9d807a86f3ca3f7", "ScKit-b60046df00299449"))) {
                            new ChannelListTask().execute(new Void[0]);
                        }
                    } else {
                        new ChannelFallbackTask().execute(new Void[0]);
                    }
                    searchContainer.setVisibility(View.GONE);
                }

            }
        });

        // Only IME_ACTION_SEARCH is consumed, even when the input is empty, so the editor does not
        // apply its own action. Other actions return false and keep default handling.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (android.support.v4.media.c_2.h(searchInput)) {
                        searchInput.setError(getString(R.string.xc_search_empty));
                    } else {

                        InputMethodManager imm = (InputMethodManager) getSystemService(
                                StringDecoder.decode("ScKit-48e9bd017a8472b304d6e06590fb43d5", "ScKit-ad3cec6d38d13029"));
                        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                        loadMode = StringDecoder.decode("ScKit-974cc6e514ef1532c4926739b19f4f4e", "ScKit-1d2da60881d08caa");
                        SettingsStore settings = (SettingsStore) ServiceLocator.get();
                        String typeKey = StringDecoder.decode("ScKit-6e2a14daf425833fd47f4100e678545e", "ScKit-1d2da60881d08caa");
                        String typeDefault = StringDecoder.decode("ScKit-7fdc3643be5cb48e639cb37038eecdaf", "ScKit-1d2da60881d08caa");
                        // The default and one listed value fall back; otherwise only two values
                        // start a task, and any other value starts none.
                        if (!settings.get(typeKey, typeDefault).equals(typeDefault)
                                && !((SettingsStore) ServiceLocator.get()).get(typeKey, typeDefault)
                                .equals(StringDecoder.decode("ScKit-58bc5e373d9885e8c05cb35eb77bddb6", "ScKit-1d2da60881d08caa"))) {
                            if (((SettingsStore) ServiceLocator.get()).get(typeKey, typeDefault)
                                    .equals(StringDecoder.decode("ScKit-66b6a6c210c4c22897b68f7f497788a8", "ScKit-1d2da60881d08caa"))) {
                                new ChannelLoadTask().execute(new Void[0]);
                            } else if (((SettingsStore) ServiceLocator.get()).get(typeKey, typeDefault)
                                    .equals(StringDecoder.decode("ScKit-7388640db9341b6f42d22e20b0495d8d", "ScKit-1d2da60881d08caa"))) {
                                new ChannelListTask().execute(new Void[0]);
                            }
                        } else {
                            new ChannelFallbackTask().execute(new Void[0]);
                        }
                        searchContainer.setVisibility(View.GONE);
                    }
                    handled = true;
                }
                return handled;
            }
        });

        //layout settings

        final ImageView logo = findViewById(R.id.img_logo);

        // ── Layout sizes ────────────────────────────────────────────────────
        // Grid takes 75 % and the category panel 25 % of the screen height value;
        // logo and header are sized from the screen width.
        final int gridWidth    = (int) (screenHeight * 0.75);
        final int catWidth     = (int) (screenHeight * 0.25);
        final int iconSize     = (int) (screenWidth / 9);
        final int headerHeight = (int) (screenWidth / 8);

        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        // Depends on a static from CategoriesActivity; if it has not been set yet the title width
        // is 0. Integer division, e.g. 1080 / 4 = 270.
        titleParams.width = CategoriesActivity.lastHeight / 4;
        titleView.setLayoutParams(titleParams);

        FrameLayout.LayoutParams logoParams = (FrameLayout.LayoutParams) logo.getLayoutParams();
        // Square logo, e.g. 213 * 1.5 = 319 px on each side.
        logoParams.height = (int) (iconSize * uiScale);
        logoParams.width = logoParams.height;
        logo.setLayoutParams(logoParams);

        FrameLayout.LayoutParams headerLayoutParams = (FrameLayout.LayoutParams) headerLayout.getLayoutParams();
        headerLayoutParams.height = (int) (headerHeight * uiScale);
        headerLayout.setLayoutParams(headerLayoutParams);

        FrameLayout.LayoutParams categoryViewParams = (FrameLayout.LayoutParams) categoryViewLayout.getLayoutParams();
        categoryViewParams.width = (int) (catWidth * uiScale);
        // The top margin equals the header height, so the category panel starts right below the
        // header.
        categoryViewParams.setMargins(0, (int) (headerHeight * uiScale), 0, 0);
        categoryViewLayout.setLayoutParams(categoryViewParams);

        FrameLayout.LayoutParams gridParams = (FrameLayout.LayoutParams) channelGrid.getLayoutParams();
        // The grid is 20 * uiScale narrower than its share, and that gap goes on the left in RTL
        // and on the right otherwise. The top margin adds 10 * uiScale below the header. Example
        // with uiScale 1.5: width 810 * 1.5 - 30 = 1185, top margin 240 * 1.5 + 15 = 375.
        gridParams.width = (int) (gridWidth * uiScale - (uiScale * 20));
        if (isRightToLeft)
            gridParams.setMargins((int) (uiScale * 20), (int) (headerHeight * uiScale + uiScale * 10), 0, 0);
        else
            gridParams.setMargins(0, (int) (headerHeight * uiScale + uiScale * 10), (int) (uiScale * 20), 0);
        channelGrid.setLayoutParams(gridParams);
        // About 6.2 columns per unreduced grid width, e.g. 810 / 6.2 * 1.5 = 195 px. After the 20
        // * uiScale reduction six columns fit, with the rest left for spacing.
        channelGrid.setColumnWidth((int) (gridWidth / 6.2 * uiScale));


        if (Config.mode.equals(StringDecoder.decode("ScKit-4e606fef654213c2f2786d4efa765a32", "ScKit-21f91151cda7d62c"))) {
            String checkKey = StringDecoder.decode("ScKit-1eca3d0a06c19a34cc270c95664885a1", "ScKit-21f91151cda7d62c");
            if (!preferences.getString(checkKey, null)
                    .equals(StringDecoder.decode("ScKit-c7d87a9bb23757a0ce823b5a339b7144", "ScKit-21f91151cda7d62c"))
                    && !preferences.getString(checkKey, null).equals("")) {
                // The comparison result is not used.
                preferences.getString(checkKey, null)
                        .equals(StringDecoder.decode("ScKit-5e6c03dc782a02b40d9b75527f03e06d", "ScKit-d1cb359b6d80b47d"));
            }
        }

        // Package check; its result is not used.
        Context context = activity;
        bi().equals(context.getApplicationContext().getPackageName());

        String grantedMessage = StringDecoder.decode("ScKit-360db4559d0c0fdb9d2cac1cd48b8a0b6da37fcc649af98ddfdc5a48176a3d1b",
                "ScKit-d1cb359b6d80b47d");
        String logTag = StringDecoder.decode("ScKit-9e8384b49f000c0af6bf490012c0381c", "ScKit-d1cb359b6d80b47d");

        // permission for android 6+
        int currentapiVersion = Build.VERSION.SDK_INT;
        // From API 23 the permission is checked at runtime (0 is PERMISSION_GRANTED). When it is
        // not granted, startLoading is not called here and the progress bar is hidden. The request
        // uses request code 2.
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            String requiredPermission = StringDecoder.decode("ScKit-8ffeddf38930ff598d465178434bbf93e1569b60d8371cafb919a6ee39024448b21726ee0dbf216ca06e8cbd2fe87073",
                    "ScKit-d1cb359b6d80b47d");
            if (checkSelfPermission(requiredPermission) == 0) {
                Log.v(logTag, grantedMessage);
                startLoading();
            } else {
                Log.v(logTag, StringDecoder.decode("ScKit-a233b380485fd64aa95d4b69f6612c007018b404f0ace4d1efb55d7f0ee1529f",
                        "ScKit-d1cb359b6d80b47d"));
                progressBar.setVisibility(View.INVISIBLE);

                // Ask permission by show dialog
                z.a_2.c(this, new String[]{requiredPermission}, 2);
            }
        } else {
            // Below API 23 permissions are granted at install time, so loading starts at once.
            Log.v(logTag, grantedMessage);
            startLoading();
        }
    }

    /**
     * Loads the channels of the current categoryId off the main thread. The progress bar is
     * visible while it runs and is hidden on both completion and cancellation.
     */
    public final class ChannelCacheTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.INVISIBLE);
        }

        @Override
        public final void onCancelled() {
            progressBar.setVisibility(View.INVISIBLE);
            super.onCancelled();
        }

        @Override
        public final Void doInBackground(Void... params) {
            channelList = new ArrayList<>();
            // categoryId is read when this runs on the background thread, not when the task was
            // created.
            channelList = ChannelApi.loadChannels(activity, categoryId);
            Config.channelsJson = null;
            // Config.channelsJson is replaced with a JSONArray built from the loaded list; it is
            // null between these two statements.
            Config.channelsJson = new JSONArray(channelList);
            return null;
        }
    }
}
