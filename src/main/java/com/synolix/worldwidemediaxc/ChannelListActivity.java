/*
 * Drives a two-pane channel browser: a category ListView beside a channel GridView, both filled by
 * AsyncTask inner classes chosen from stored settings. onCreate sizes the views from screen
 * metrics, copies stored credentials into the SettingsStore, wires the search and sort controls
 * and, once the permission check passes, calls loadAll. loadAll starts a category task, in most
 * branches after a data task that fills list and Config.channelsJson; the category task's
 * onPostExecute sets currentCategoryId and then starts a grid task. Grid tasks read the shared
 * fields categoryId, loadMode, searchText and currentCategoryId, which the UI thread sets before
 * execute. Lifecycle callbacks toggle a stored flag, the broadcast receiver and a ClockThread.
 */
package com.synolix.worldwidemediaxc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;

import adapter.ChannelListAdapter;
import api.ChannelApi;
import app.overlay.ChannelAdapter;
import data.AdListener;
import data.AppDatabaseHelper;
import data.ChannelCache;
import data.ChannelCipher;
import display.ScreenMetrics;
import factory.EntryFactory;
import locator.ServiceLocator;
import model.CategoryItem;
import model.ChannelInfo;
import model.ChannelItem;
import model.ChannelRecord;
import model.UserCredentials;
import settings.SettingsStore;

import strings.decoder.StringDecoder;

/**
 * Many fields are static, so every instance shares them, and so do tasks that outlive an instance.
 * Each onCreate rebinds channelGrid and channelListView to the new layout, and a task from an
 * older instance that finishes later sets its adapter on whichever views the statics hold at that
 * moment. Instance fields such as filteredChannels and channelItems carry a task's result from its
 * doInBackground to its onPostExecute.
 */
@SuppressWarnings("deprecation")
public class ChannelListActivity extends Activity {

    public static int gridColumns;

    public static int listPosition;

    /**
     * Bound in onCreate. The grid tasks replace its adapter with a new ChannelAdapter in
     * onPostExecute, and onResume calls invalidateViews on it so the visible cells redraw.
     */
    public static GridView channelGrid;

    /**
     * Category list. In onPostExecute the category tasks give it a ChannelListAdapter, then set
     * the selected row, then attach the item click listener, in that order.
     */
    public static ListView channelListView;

    public static ArrayList<HashMap<String, String>> channelEntries;

    public static String THEME = StringDecoder.decode("ScKit-78fa64779166f6e3d54cc7d7eb435e74", "ScKit-ad7063bb0d619e8f");

    public static String listKey;

    public static ArrayList<ChannelItem> groupItems;

    public static boolean reloadRequested;

    /**
     * Final static, so it is assigned exactly once, in the static initializer, after the native
     * library has been loaded.
     */
    public static final String logoIcon;

    /**
     * Private preferences under Config.BUNDLE_ID. Several reads here and in the tasks use
     * getString(key, null) and then call equals on the result, so those keys must exist unless
     * contains was checked first.
     */
    public SharedPreferences preferences;

    /**
     * Shared by all tasks: each one sets it VISIBLE in onPreExecute and INVISIBLE when it ends.
     * When loadAll starts two tasks, whichever ends first hides the bar while the other is still
     * running.
     */
    public ProgressBar progressBar;

    public ArrayList<HashMap<String, String>> allChannels;

    /**
     * Hand-off slot for the grid tasks: doInBackground replaces it with a new list, and
     * onPostExecute wraps it in a ChannelAdapter. The result travels in this field, not in a
     * task-local variable, so two grid tasks in flight write to the same field. The default serial
     * executor used by AsyncTask.execute runs their background parts one after the other.
     */
    public ArrayList<HashMap<String, String>> filteredChannels;

    public ArrayList<HashMap<String, String>> loadedChannels;

    public ImageButton menuButton;

    public ImageButton favoriteButton;

    public ImageButton sortButton;

    public ImageButton refreshButton;

    public TextView categoryText;

    public EditText searchInput;

    public FrameLayout gridFrame;

    public FrameLayout listFrame;

    /**
     * ChannelListLoadTask replaces it on its worker thread with channelStore.getCategoryItems. The
     * clear call just before that empties the old list object, which anything still holding that
     * object will see.
     */
    public ArrayList<CategoryItem> categories = new ArrayList<>();

    public static String defaultCategoryId = StringDecoder.decode("ScKit-1cce6b247452dab48746abdba791d112", "ScKit-ad7063bb0d619e8f");

    public String filterText = "";

    /**
     * Relies on field initializer order: defaultCategoryId is declared above, so it is already set
     * here. Moving it below would leave categoryId null. Static, so every instance and every task
     * shares it; onDestroy resets it before the next instance reads it.
     */
    public static String categoryId = defaultCategoryId;

    /**
     * Same initializer-order rule as categoryId: this field must stay above groupId, which copies
     * it when the instance is constructed.
     */
    public String defaultGroupId = StringDecoder.decode("ScKit-89554900cb1e5e5a95ce5e55ac63b2bf", "ScKit-ad7063bb0d619e8f");

    public String groupId = defaultGroupId;

    /**
     * The search button and the keyboard search action set this to a fixed value just before they
     * start a grid task. ChannelListTask, ChannelLoadTask and ChannelFallbackTask test it before
     * anything else. On a match they query with the typed search text and then overwrite it with
     * another fixed value.
     */
    public String loadMode = StringDecoder.decode("ScKit-ac7da5ac5f79701e027a2d2a91275185", "ScKit-ad7063bb0d619e8f");

    public boolean searchMode = false;

    //Grid scrolling
    public static ArrayList<HashMap<String, String>> channelRows;

    // string variables
    public String savedCategory;
    /**
     * Read from the launching intent's extras in onCreate, so the intent must carry extras.
     * ChannelCountTask compares it with a fixed value to decide whether favorites is selected
     * first, and it must be non-null by then.
     */
    public String currentGroup;

    //boolean variables
    public boolean isRightToLeft;

    // list variables
    public ArrayList<ChannelItem> groups = new ArrayList<>();

    // layouts && screen variables
    public FrameLayout headerLayout, categoryViewLayout, searchContainer, adContainer;
    /**
     * Screen size from ScreenMetrics, stored statically in onCreate. The layout sizes computed
     * later in onCreate are derived from these two values.
     */
    public static int screenWidth, screenHeight;
    /**
     * Density from ScreenMetrics. Every size computed in onCreate is multiplied by it, including
     * the fixed 20- and 10-unit margins.
     */
    public static float uiScale;
    public TextView titleView, timeText, dateText;

    // image & other layout variables
    public ImageButton nextButton, searchCancelButton, previousButton, actionButton;

    /**
     * These four helpers are created once in onCreate and closed in onDestroy. EpgLoadTask,
     * ChannelListLoadTask and the two record tasks also build extra helper instances inside
     * doInBackground for their per-row checks.
     */
    public AppDatabaseHelper channelStore;
    public ChannelCipher channelCipher;
    public AdListener channelCredentials;
    public ChannelCache channelRepository;
    /**
     * Credentials parsed from the stored string in onCreate. It is assigned only when the stored
     * setting differs from the fixed value checked there; otherwise it stays null.
     */
    public UserCredentials channelGroup;
    /**
     * The same object as this, kept in a field so anonymous listeners and inner tasks can pass it
     * wherever a Context or the activity is needed.
     */
    public ChannelListActivity activity = ChannelListActivity.this;
    /**
     * Rows for the category list. EpgLoadTask and ChannelListLoadTask place their fixed rows ahead
     * of the stored categories, so a non-empty list has favorites at index 0 and another fixed row
     * at index 1. Their onPostExecute reads these indexes to choose the first selection.
     */
    public ArrayList<HashMap<String, String>> channelItems;

    /**
     * onResume creates and starts a new ClockThread each time. onPause and onDestroy interrupt it
     * and clear this field, so an instance holds no more than one at a time.
     */
    public ClockThread loadThread;

    /**
     * Static, so every instance of this activity shares one list; whichever task finishes last
     * sets it.
     */
    public static ArrayList<CategoryItem> categoryList;
    public static ArrayList<HashMap<String, String>> categoryRows;

    /** Text read from the search field before each load. */
    public String searchText;

    /**
     * Picks the branch ChannelListTask takes. It must be non-null before the task runs unless the
     * load-mode branch matches first, because equals is called on it.
     * Until a category is chosen it holds "", the id of no category.
     */
    public String currentCategoryId = "";
    /**
     * Name of the selected category. The category tasks show it in titleView and write it to the
     * SettingsStore under a fixed key.
     */
    public String currentCategoryName;
    /**
     * Static results of the last search run through ChannelFallbackTask. That task shows them
     * again without a new query whenever currentCategoryId equals the search id, and this holds
     * across instances.
     */
    public static ArrayList<HashMap<String, String>> cachedChannels;
    /**
     * ChannelCountTask fills it from Methods.loadSavedList, but only in four stored modes and when
     * a preference key exists; otherwise it keeps its previous value.
     */
    public static ArrayList<HashMap<String, String>> savedList;
    /** The channels the cache tasks load and publish in Config.channelsJson. */
    public ArrayList<HashMap<String, String>> list;

    /** Either starts a refresh or puts received text into the focused search field */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Activity activity = ChannelListActivity.this;
            if (activity == null) {
                return;
            }
            // The handler touches searchInput and nextButton, so it is posted with runOnUiThread.
            // The intent used inside is captured from the enclosing onReceive call.
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Intents without this extra are ignored. The extra's value is compared with
                    // one fixed value, which starts a RefreshWorker on a new plain thread; any
                    // other value is treated as text for the search field.
                    String extraKey = StringDecoder.decode("ScKit-d73c564ad5c9051e9a577ee205fc5651", "ScKit-87ccceeda35f3d8d");
                    if (intent.hasExtra(extraKey)) {
                        String stringExtra = intent.getStringExtra(extraKey);
                        ChannelListActivity channelActivity = ChannelListActivity.this;
                        if (stringExtra.equals(StringDecoder.decode("ScKit-8965ef169cacc5f766d8ea3be46d1bda", "ScKit-87ccceeda35f3d8d"))) {
                            new Thread(new workers.RefreshWorker()).start();
                        } else if (channelActivity.searchInput.isFocused()) {
                            // The text is placed only while the search field has focus. Focus then
                            // moves to the search button, so the next confirm press lands on it.
                            channelActivity.searchInput.setText(stringExtra);
                            channelActivity.nextButton.requestFocus();
                        }
                    }
                }
            });
        }
    };

    static {
        // Loaded in the static initializer, so the native bi() is linked before any instance
        // reaches onCreate. If the library cannot be loaded, class initialization fails and the
        // activity cannot start.
        System.loadLibrary(StringDecoder.decode("ScKit-9e3614bbb14c889d482f6c55bdceaac5", "ScKit-ad7063bb0d619e8f"));
        listKey = StringDecoder.decode("ScKit-b459a4194ed41a87200f182e13e69bdc", "ScKit-ad7063bb0d619e8f");
        groupItems = new ArrayList<>();
        reloadRequested = false;
        // Computed once per process, when the class is first initialized.
        logoIcon = Methods.getLogoSizeKb();
    }

    /** Starts the loading task that matches the stored setting */
    public static void startLoad(ChannelListActivity context) {
        // Every read of the setting uses ServiceLocator.instance() with the same key and fallback,
        // so the checks see one stored value unless it changes in between. The fallback and three
        // further values lead to ChannelFallbackTask. Among the remaining values, one starts
        // ChannelLoadTask, another ChannelListTask, and anything else ChannelFallbackTask. The
        // tasks are inner classes created with context.new and need an activity instance, which is
        // why this static method takes one.
        SettingsStore store = (SettingsStore) ServiceLocator.instance();
        String key = StringDecoder.decode("ScKit-509236cd34016bdc1a5aee563b0edc72", "ScKit-ad7063bb0d619e8f");
        String fallback = StringDecoder.decode("ScKit-d80c82bd424bfd7a9dc593e0c4fec0ba", "ScKit-ad7063bb0d619e8f");
        if (!store.read(key, fallback).equals(fallback)
                && !((SettingsStore) ServiceLocator.instance()).read(key, fallback)
                .equals(StringDecoder.decode("ScKit-1a691d821af880ee99d9410b51765861", "ScKit-ad7063bb0d619e8f"))
                && !((SettingsStore) ServiceLocator.instance()).read(key, fallback)
                .equals(StringDecoder.decode("ScKit-46a0d9a4ce30530d10ab1ef1604e8824", "ScKit-ad7063bb0d619e8f"))
                && !((SettingsStore) ServiceLocator.instance()).read(key, fallback)
                .equals(StringDecoder.decode("ScKit-2aa6c348c18c91e56facb75cc4a76070", "ScKit-ad7063bb0d619e8f"))) {
            if (((SettingsStore) ServiceLocator.instance()).read(key, fallback)
                    .equals(StringDecoder.decode("ScKit-1b6d7bc1bbdc764a09973c55aafada59", "ScKit-ad7063bb0d619e8f"))) {
                context.new ChannelLoadTask().execute(new Void[0]);
            } else if (((SettingsStore) ServiceLocator.instance()).read(key, fallback)
                    .equals(StringDecoder.decode("ScKit-93ed8b2a488c7694420e76488e92c6f8", "ScKit-ad7063bb0d619e8f"))) {
                context.new ChannelListTask().execute(new Void[0]);
            } else {
                context.new ChannelFallbackTask().execute(new Void[0]);
            }
        } else {
            context.new ChannelFallbackTask().execute(new Void[0]);
        }
    }

    /** Starts the list loading tasks that match the stored setting */
    public final void loadAll() {
        // Every branch starts a category task, and all but one branch start a data task before it.
        // The fallback value starts ChannelCacheTask and ChannelCountTask and leaves adContainer
        // alone. Three listed values start the same pair but hide adContainer. One value pairs
        // ChannelRecordLoadTask with EpgLoadTask, another pairs ChannelInfoLoadTask with
        // ChannelListLoadTask, and any other value hides adContainer and starts only
        // ChannelCountTask. Under the default serial executor, the data task's background work
        // finishes before the category task's begins.
        SettingsStore store = (SettingsStore) ServiceLocator.instance();
        String key = StringDecoder.decode("ScKit-b91008209dc5a300a207a3accb6a9c47", "ScKit-4f054d4c3f077c66");
        String fallback = StringDecoder.decode("ScKit-68aae36eabda5720eb5bb7efd9759e58", "ScKit-4f054d4c3f077c66");
        if (store.read(key, fallback).equals(fallback)) {
            new ChannelCacheTask().execute(new Void[0]);
            new ChannelCountTask().execute(new Void[0]);
        } else if (!((SettingsStore) ServiceLocator.instance()).read(key, fallback)
                .equals(StringDecoder.decode("ScKit-abf5e66f3a51f10b90acabcb51c598a1", "ScKit-4f054d4c3f077c66"))
                && !((SettingsStore) ServiceLocator.instance()).read(key, fallback)
                .equals(StringDecoder.decode("ScKit-aed8f8eea095282a6f788ea23d4e584e", "ScKit-4f054d4c3f077c66"))
                && !((SettingsStore) ServiceLocator.instance()).read(key, fallback)
                .equals(StringDecoder.decode("ScKit-0950b03e6b55897125dd3634a3f80a24", "ScKit-4f054d4c3f077c66"))) {
            if (((SettingsStore) ServiceLocator.instance()).read(key, fallback)
                    .equals(StringDecoder.decode("ScKit-e6f03abb3da5a34aa8e239ce6eca94cb", "ScKit-4f054d4c3f077c66"))) {
                adContainer.setVisibility(View.GONE);
                new ChannelRecordLoadTask().execute(new Void[0]);
                new EpgLoadTask().execute(new Void[0]);
            } else if (((SettingsStore) ServiceLocator.instance()).read(key, fallback)
                    .equals(StringDecoder.decode("ScKit-404edf252fbc44dcf6642f2bf6d44c49", "ScKit-4f054d4c3f077c66"))) {
                adContainer.setVisibility(View.GONE);
                new ChannelInfoLoadTask().execute(new Void[0]);
                new ChannelListLoadTask().execute(new Void[0]);
            } else {
                adContainer.setVisibility(View.GONE);
                new ChannelCountTask().execute(new Void[0]);
            }
        } else {
            adContainer.setVisibility(View.GONE);
            new ChannelCacheTask().execute(new Void[0]);
            new ChannelCountTask().execute(new Void[0]);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forcing fontScale to 1.0, with scaledDensity set to density below, makes sp units equal
        // dp units. Text then keeps the sizes the layout math expects, whatever the system font
        // setting is.
        Configuration configuration = getResources().getConfiguration();
        float scale = 1.0f;
        configuration.fontScale = scale;
        DisplayMetrics metrics = new DisplayMetrics();
        // On API 30 and up the real size is read from the activity's display. Older versions call
        // getMetrics and then getRealMetrics on the same object, so the real size, including
        // system bars, is what remains.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(metrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }
        metrics.scaledDensity = scale * metrics.density;
        // Applied before setContentView, so the layout inflated just below already uses the fixed
        // font scale.
        getBaseContext().getResources().updateConfiguration(configuration,metrics);

        setContentView(R.layout.activity_channel_list);

        // On API 28 and up the window may draw into a display cutout on the short edges, which
        // fits the full-screen flags set in onWindowFocusChanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }

        // Screen size and density go into static fields, so other code that reads them sees the
        // values from the latest onCreate.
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
        // The four helpers are created before the credential block below, which uses channelStore,
        // and before loadAll, whose tasks use all four.
        channelCipher = new ChannelCipher(activity);
        channelStore = new AppDatabaseHelper(this);
        channelCredentials = new AdListener(activity);
        channelRepository = new ChannelCache(activity);

        // A window that is already right-to-left wins. Otherwise a stored preference, when
        // present, forces the direction either way and sets isRightToLeft to match. With no
        // preference the direction is left as it is and isRightToLeft stays false.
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

        // When this preference exists, its value is copied into the SettingsStore under storeKey.
        // The credential parsing below reads storeKey with its own default when nothing was
        // copied.
        String prefKey = StringDecoder.decode("ScKit-a3a8332e6386cf862bfe67e63cd973bc",
                "ScKit-37232aa004345bf8");
        boolean contains = preferences.contains(prefKey);
        String storeKey = StringDecoder.decode("ScKit-4b5fdea683a866e41ef0afeb1916b293",
                "ScKit-37232aa004345bf8");
        if (contains) {
            ((SettingsStore) ServiceLocator.get()).put(storeKey, preferences.getString(prefKey, null));
        }

        // Unless the stored setting equals the fixed value, channelStore parses the credential
        // string under storeKey. Its userName, password, mPin and serverUrl are then written back
        // to the SettingsStore under separate keys, where later code reads them. In the other case
        // channelGroup stays null.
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
        // Made focusable so D-pad navigation and the receiver's focus check can reach it. The
        // search bar around it starts hidden.
        searchInput = findViewById(R.id.ed_search);
        searchInput.setFocusable(true);
        searchContainer = findViewById(R.id.layout_search);
        searchContainer.setVisibility(View.GONE);
        nextButton = findViewById(R.id.btn_search);
        searchCancelButton = findViewById(R.id.btn_search_cancel);
        previousButton = findViewById(R.id.btn_show_search_view);
        sortButton = findViewById(R.id.btn_sort);
        // actionButton is hidden first and shown again only when the stored mode equals
        // newOldMode, the same mode that is compared again further down.
        actionButton = findViewById(R.id.btn_sort_newold);
        actionButton.setVisibility(View.GONE);

        String currentMode = ((SettingsStore) ServiceLocator.get()).get(modeKey, modeDefault);
        String newOldMode = StringDecoder.decode("ScKit-380c2ea84fc2d47cd86fc0453e60becf",
                "ScKit-a5918190805aebf3");
        if (currentMode.equals(newOldMode)) {
            actionButton.setVisibility(View.VISIBLE);
        }

        currentGroup = getIntent().getExtras().getString(StringDecoder.decode("ScKit-9b3972edfa2b2f2dc7256c0482567dc7",
                "ScKit-d496af8427a35c0d"));
        String groupKey = StringDecoder.decode("ScKit-440ff6d2b3b27333207228dfd95069c8",
                "ScKit-d496af8427a35c0d");
        // savedCategory is set only when the stored style equals the expected value; in every
        // other case it keeps its default of null.
        if (preferences.contains(groupKey)) {
            String style = preferences.getString(groupKey, null);
            String expected = StringDecoder.decode("ScKit-b9dc6ffb0c25517ee8dfaac32ed54d88",
                    "ScKit-d496af8427a35c0d");
            if (style.equals(expected)) {
                savedCategory = expected;
            }
        }

        // Opens the search bar with an empty field, moves focus into it and asks for the soft
        // keyboard. With SHOW_IMPLICIT the system may decline when the user did not explicitly ask
        // for input.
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
            if (categoryId.equals(StringDecoder.decode("ScKit-5c7a9a3e9c48c92f19e52118da3b8675", "ScKit-d496af8427a35c0d"))) {
                Object lock = a0.a_2.a;
                sortButton.setBackground(a0.a_2.c_2.b(activity, R.drawable.btn_sort_za));
            }
        } else {
            Object lock = a0.a_2.a;
            sortButton.setBackground(a0.a_2.c_2.b(activity, R.drawable.btn_sort_az));
        }

        // In two stored modes categoryId is overwritten with a fixed value. This happens after the
        // icon above was chosen, so the icon reflects the value from before this step.
        if (((SettingsStore) ServiceLocator.get()).get(modeKey, modeDefault).equals(newOldMode)
                || ((SettingsStore) ServiceLocator.get()).get(modeKey, modeDefault)
                .equals(StringDecoder.decode("ScKit-d9a49817d05abbf880ffa02de318f692", "ScKit-8d8d363e36a9c1be"))) {
            categoryId = StringDecoder.decode("ScKit-d10709bc94a50ea202e20654a959979f", "ScKit-8d8d363e36a9c1be");
        }
        // The debug log records the categoryId value the first load will use.
        String message = android.support.v4.media.c_2.f(StringDecoder.decode("ScKit-1a54b8c2d48fef571987f28f14a0d5b6644e4909ed99b2926e4ca794b097bfe3",
                "ScKit-8d8d363e36a9c1be")).append(categoryId).toString();
        Log.d(StringDecoder.decode("ScKit-067c317b62308ff7d8109d7d79623af6", "ScKit-8d8d363e36a9c1be"), message);

        // Toggles the order held in categoryId. If it equals isFirst's value or either of two more
        // listed values, it becomes firstOrder; otherwise secondOrder and firstOrder swap, and any
        // other value stays unchanged. Each change sets the Z–A or A–Z icon and marks actionButton
        // on. startLoad reloads the grid after every click, even when categoryId did not change.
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
                startLoad(ChannelListActivity.this);
            }
        });
        // Mirrors the sort handler with different icons. firstOrder becomes secondOrder and marks
        // actionButton on. secondOrder and the three listed values become firstOrder and mark it
        // off. In each case sortButton shows A–Z, and startLoad reloads the grid after the click.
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
                startLoad(ChannelListActivity.this);
            }
        });


        // Clears and hides the search bar, then hides the keyboard using the clicked button's
        // window token. The button and searchInput share one window, so this token also closes the
        // keyboard opened for the field.
        searchCancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                searchInput.setText("");
                searchContainer.setVisibility(View.GONE);
                InputMethodManager imgr = (InputMethodManager) activity.getSystemService(
                        StringDecoder.decode("ScKit-1637f4ceea3a07c4bfe50f1acfcb6bc2", "ScKit-caba27900d99f996"));
                imgr.hideSoftInputFromWindow(arg0.getWindowToken(), 0);
            }
        });

        // When the check on searchInput returns true, an error message is set on the field and
        // nothing loads. Otherwise the keyboard is hidden, loadMode is set to a fixed value for
        // the grid task to read, and a task is chosen from a stored type.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (android.support.v4.media.c_2.h(searchInput)) {
                    searchInput.setError(getString(R.string.xc_search_empty));
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            StringDecoder.decode("ScKit-901f71417ac12ffc08e3f608c11ed9f8", "ScKit-e6d46ef28b825906"));
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    // Dispatch on the stored type: its default, one listed value and two further
                    // values start ChannelFallbackTask. Of the remaining values, one starts
                    // ChannelLoadTask and another ChannelListTask, and a value matching none of
                    // these starts no task. After the choice the search bar is hidden in every
                    // case.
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

        // Handles only the keyboard's search action and returns true for it, so the IME takes no
        // further default action; other actions return false. After the same field check and
        // keyboard hiding as the search button, this dispatch tests fewer values. The default and
        // one value go to ChannelFallbackTask, two values pick ChannelLoadTask or ChannelListTask,
        // and any other value starts nothing.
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
        // Worked example with screenWidth 1920, screenHeight 1080 and uiScale 1: gridWidth 810,
        // catWidth 270, iconSize 213 and headerHeight 240. The divisions by 9 and 8 are integer
        // divisions, so fractions are dropped before the cast.
        final int catWidth     = (int) (screenHeight * 0.25);
        final int iconSize     = (int) (screenWidth / 9);
        final int headerHeight = (int) (screenWidth / 8);

        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        // The title width comes from CategoriesActivity's static lastHeight as it stands at this
        // moment. Integer division by 4 turns a lastHeight of 1080 into 270, and an unset value of
        // 0 into a width of 0.
        titleParams.width = CategoriesActivity.lastHeight / 4;
        titleView.setLayoutParams(titleParams);

        FrameLayout.LayoutParams logoParams = (FrameLayout.LayoutParams) logo.getLayoutParams();
        // The logo is square: its height is iconSize scaled by uiScale, and its width copies the
        // height, giving 213 by 213 in the example above.
        logoParams.height = (int) (iconSize * uiScale);
        logoParams.width = logoParams.height;
        logo.setLayoutParams(logoParams);

        FrameLayout.LayoutParams headerLayoutParams = (FrameLayout.LayoutParams) headerLayout.getLayoutParams();
        // The header height, 240 in the example, is also the category panel's top margin and, plus
        // 10 scaled units, the grid's top margin, so both start below the header.
        headerLayoutParams.height = (int) (headerHeight * uiScale);
        headerLayout.setLayoutParams(headerLayoutParams);

        FrameLayout.LayoutParams categoryViewParams = (FrameLayout.LayoutParams) categoryViewLayout.getLayoutParams();
        // The category panel gets the 25 % width, 270 in the example, and sits directly under the
        // header.
        categoryViewParams.width = (int) (catWidth * uiScale);
        categoryViewParams.setMargins(0, (int) (headerHeight * uiScale), 0, 0);
        categoryViewLayout.setLayoutParams(categoryViewParams);

        FrameLayout.LayoutParams gridParams = (FrameLayout.LayoutParams) channelGrid.getLayoutParams();
        // The grid width loses 20 scaled units for its side margin: 810 − 20 = 790 in the example.
        // That margin goes on the left in right-to-left layouts and on the right otherwise, and
        // the top margin is 240 + 10 = 250.
        gridParams.width = (int) (gridWidth * uiScale - (uiScale * 20));
        if (isRightToLeft)
            gridParams.setMargins((int) (uiScale * 20), (int) (headerHeight * uiScale + uiScale * 10), 0, 0);
        else
            gridParams.setMargins(0, (int) (headerHeight * uiScale + uiScale * 10), (int) (uiScale * 20), 0);
        channelGrid.setLayoutParams(gridParams);
        // Column width is gridWidth / 6.2, scaled: about 130.6 in the example, cut to 130. This
        // division is done in floating point, unlike the integer divisions above.
        channelGrid.setColumnWidth((int) (gridWidth / 6.2 * uiScale));


        if (Config.mode.equals(StringDecoder.decode("ScKit-4e606fef654213c2f2786d4efa765a32", "ScKit-21f91151cda7d62c"))) {
            // When Config.mode matches, this preference is read with a null default and equals is
            // called on it, so the key must already exist in that mode.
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
        // bi is the native method declared further down, linked through the library loaded in the
        // static initializer.
        bi().equals(context.getApplicationContext().getPackageName());

        String grantedMessage = StringDecoder.decode("ScKit-360db4559d0c0fdb9d2cac1cd48b8a0b6da37fcc649af98ddfdc5a48176a3d1b",
                "ScKit-d1cb359b6d80b47d");
        String logTag = StringDecoder.decode("ScKit-9e8384b49f000c0af6bf490012c0381c", "ScKit-d1cb359b6d80b47d");

        // permission for android 6+
        int currentapiVersion = Build.VERSION.SDK_INT;
        // On API 23 and up the permission is checked at run time; 0 is PERMISSION_GRANTED. If it
        // is granted, loadAll runs now. If not, the bar is hidden and a request with code 2 is
        // made, and onRequestPermissionsResult calls loadAll once the user grants it. Older
        // versions grant permissions at install time, so loadAll runs directly.
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            String requiredPermission = StringDecoder.decode("ScKit-8ffeddf38930ff598d465178434bbf93e1569b60d8371cafb919a6ee39024448b21726ee0dbf216ca06e8cbd2fe87073",
                    "ScKit-d1cb359b6d80b47d");
            if (checkSelfPermission(requiredPermission) == 0) {
                Log.v(logTag, grantedMessage);
                loadAll();
            } else {
                Log.v(logTag, StringDecoder.decode("ScKit-a233b380485fd64aa95d4b69f6612c007018b404f0ace4d1efb55d7f0ee1529f",
                        "ScKit-d1cb359b6d80b47d"));
                progressBar.setVisibility(View.INVISIBLE);

                // Ask permission by show dialog
                z.a_2.c(this, new String[]{requiredPermission}, 2);
            }
        } else {
            Log.v(logTag, grantedMessage);
            loadAll();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((SettingsStore) ServiceLocator.get()).setFlag(StringDecoder.decrypt("ScKit-0714734e4c565eb034256e0f1ceddda367dc32a101d855cd1078bc9f3cfe5f98f188e716d3ca9e2c23c1cef2c54b200e", "ScKit-adafbe690826f029"), false);
        if (loadThread != null)
        {
            // interrupt only asks the thread to stop; whether it ends depends on how ClockThread
            // reacts to interruption.
            loadThread.interrupt();
            loadThread = null;
        }
        Log.v(StringDecoder.decrypt("ScKit-431cae259e055246ba6be1066362ebe9", "ScKit-adafbe690826f029"), StringDecoder.decrypt("ScKit-24d7d1169d50864eb04f1f53a12a535b4bb6bb1f513ef5bfb61cbcafd2c69dd9d70558f4ce6dc59bf98565a7582d84ac", "ScKit-adafbe690826f029"));
        if (networkReceiver.isOrderedBroadcast())
            LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
        categoryId = StringDecoder.decrypt("ScKit-e5b126a2479741f32ac954f2ea5f50d2", "ScKit-adafbe690826f029");
        channelStore.close();
        channelCredentials.close();
        channelCipher.close();
        channelRepository.close();
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((SettingsStore) ServiceLocator.get()).setFlag(StringDecoder.decrypt("ScKit-0714734e4c565eb034256e0f1ceddda367dc32a101d855cd1078bc9f3cfe5f98f188e716d3ca9e2c23c1cef2c54b200e", "ScKit-adafbe690826f029"), false);
        if (loadThread != null)
        {
            loadThread.interrupt();
            loadThread = null;
        }
        // onResume registers the receiver again.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String finalLog = StringDecoder.decrypt("ScKit-5e8ca328c285502082f7504d77765eac", "ScKit-adafbe690826f029");
        String logPrefix = StringDecoder.decrypt("ScKit-f1c16b4f28a1e8d22553039aa918546d", "ScKit-adafbe690826f029");
        String activityName = StringDecoder.decrypt("ScKit-431cae259e055246ba6be1066362ebe9", "ScKit-adafbe690826f029");
        switch (requestCode)
        {
            case 2:
            case 3:
                Log.d(activityName, requestCode == 2? StringDecoder.decrypt("ScKit-c8c98bf600a7fa287a90c42f8a6f83017774ebac4744b6b64306d8a5252185ed", "ScKit-adafbe690826f029") : StringDecoder.decrypt("ScKit-c8c98bf600a7fa287a90c42f8a6f83016929c7565fc772d39571580745b37c71", "ScKit-adafbe690826f029"));
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    Log.v(activityName, new StringBuilder(logPrefix).append(permissions[0]).append(finalLog).append(grantResults[0]).toString());
                    loadAll();
                } else
                    progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((SettingsStore) ServiceLocator.get()).setFlag(StringDecoder.decrypt("ScKit-0714734e4c565eb034256e0f1ceddda367dc32a101d855cd1078bc9f3cfe5f98f188e716d3ca9e2c23c1cef2c54b200e", "ScKit-adafbe690826f029"), true);
        channelGrid.invalidateViews();
        if (searchContainer.isShown())
            ((InputMethodManager) getSystemService(StringDecoder.decrypt("ScKit-9fb8b9234ecf6aa344706be4cd658d7d", "ScKit-adafbe690826f029"))).showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
        if (!networkReceiver.isOrderedBroadcast())
            LocalBroadcastManager.getInstance(this).registerReceiver(networkReceiver, new IntentFilter(StringDecoder.decrypt("ScKit-24d7d1169d50864eb04f1f53a12a535b49fd132db39be44c8e7c498cefda7fc0", "ScKit-adafbe690826f029")));
        loadThread = new ClockThread(this);
        loadThread.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((SettingsStore) ServiceLocator.get()).setFlag(StringDecoder.decrypt("ScKit-0714734e4c565eb034256e0f1ceddda367dc32a101d855cd1078bc9f3cfe5f98f188e716d3ca9e2c23c1cef2c54b200e", "ScKit-adafbe690826f029"), false);
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
        {
            if (Methods.N() && Methods.R(activity))
                return;
            // API 30 and up use the WindowInsetsController. Content is laid out behind the bars,
            // both bar types are hidden, and a swipe shows them only transiently.
            if (Build.VERSION.SDK_INT >= 30) {
                getWindow().setDecorFitsSystemWindows(false);
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    getWindow().getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                // Below API 30 the second setSystemUiVisibility call replaces the flags set by the
                // first, so the final state is the second set. That set lays content out behind
                // hidden navigation and status bars and uses IMMERSIVE rather than
                // IMMERSIVE_STICKY.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION// hide nav bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                | View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        }
    }

    /**
     * Implemented in the native library loaded by the static initializer; onCreate compares its
     * result with the package name.
     */
    public static native String bi();

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Data task: loads channels for the static categoryId through ChannelApi.loadChannels, keeps
     * them in list and publishes them as Config.channelsJson. On the UI thread it only shows and
     * hides the progress bar, so another task fills the grid.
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
            // categoryId is read here on the worker thread, so a sort click made after execute but
            // before this line changes what gets loaded.
            list = new ArrayList<>();
            list = ChannelApi.loadChannels(activity, categoryId);
            Config.channelsJson = null;
            Config.channelsJson = new JSONArray(list);
            return null;
        }
    }

    /**
     * Background task that loads the channels to show, either for the current
     * category or from the saved groups, and puts them into the grid.
     */
    public final class ChannelListTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            // searchText is copied from the view here, on the UI thread, because doInBackground
            // runs on a worker thread where views must not be touched.
            searchText = searchInput.getText().toString();
        }

        @Override
        protected final Void doInBackground(Void[] voidArr) {
            filteredChannels = new ArrayList<>();
            new ArrayList<>();
            String modeFlag = StringDecoder.decrypt("ScKit-74da4ab8d1df60da2f346f817263beb6", "ScKit-00d0490cf054066f");
            // Branches are tried in order. A pending search comes first. Next come two category
            // ids that are passed on as the fifth argument, then the id whose rows come from saved
            // groups. Any other id is passed as the last argument, together with a fixed search
            // text.
            if (loadMode.equals(modeFlag)) {
                filteredChannels.clear();
                filteredChannels = ChannelApi.getChannels(activity, true, searchText, categoryId, StringDecoder.decrypt("ScKit-4255e7b47708ef9d0d6556b059049edf", "ScKit-00d0490cf054066f"), StringDecoder.decrypt("ScKit-1fc62fb1b8e65ee8fde587a51f0aafe4", "ScKit-9451aa0469d5030b"));
                // After the search query, loadMode is overwritten with a fixed value, which the
                // next load compares again.
                loadMode = StringDecoder.decrypt("ScKit-3e50e931ff1ca055a658d1d2f73642ce", "ScKit-9451aa0469d5030b");
            } else if (currentCategoryId.equals(StringDecoder.decrypt("ScKit-4a9a8d4ddad25e2ef070cc2e3cc5d6c4", "ScKit-9451aa0469d5030b"))) {
                filteredChannels.clear();
                filteredChannels = ChannelApi.getChannels(activity, false, searchText, categoryId, StringDecoder.decrypt("ScKit-4a9a8d4ddad25e2ef070cc2e3cc5d6c4", "ScKit-9451aa0469d5030b"), StringDecoder.decrypt("ScKit-1fc62fb1b8e65ee8fde587a51f0aafe4", "ScKit-9451aa0469d5030b"));
            } else if (currentCategoryId.equals(StringDecoder.decrypt("ScKit-2fa528f5112068d0c99ccf185ce366d5", "ScKit-9451aa0469d5030b"))) {
                filteredChannels.clear();
                filteredChannels = ChannelApi.getChannels(activity, false, searchText, categoryId, StringDecoder.decrypt("ScKit-2fa528f5112068d0c99ccf185ce366d5", "ScKit-9451aa0469d5030b"), StringDecoder.decrypt("ScKit-1fc62fb1b8e65ee8fde587a51f0aafe4", "ScKit-9451aa0469d5030b"));
            } else if (currentCategoryId.equals(StringDecoder.decrypt("ScKit-e88e3439a2ad8c250582e9c2e483b46f", "ScKit-9451aa0469d5030b"))) {
                // Saved groups are read straight from the database. store.groupItems is cleared
                // first, so repeated loads do not add the rows twice. Each row supplies name from
                // column 1 and reference from column 2; columns 0 and 3 are read and not kept.
                filteredChannels.clear();
                AppDatabaseHelper store = channelStore;
                store.groupItems.clear();
                SQLiteDatabase writableDatabase = store.getWritableDatabase();
                Cursor cursor = null;
                // Read the saved groups; errors leave the list as far as it was read
                try {
                    cursor = writableDatabase.rawQuery(StringDecoder.decrypt("ScKit-bc662d812382adb9810b0095c4a98771cd2abf2f9aef30e8a803221cea858efe47be6a9a3042fcb241590791cd5e2ed7", "ScKit-d2c45587af619936"), null);
                    if (cursor.moveToFirst()) {
                        do {
                            ChannelItem item = new ChannelItem();
                            cursor.getString(0);
                            item.name = cursor.getString(1);
                            item.reference = cursor.getString(2);
                            cursor.getString(3);
                            store.groupItems.add(item);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable ignored) {
                }
                if (cursor != null) {
                    cursor.close();
                }
                // groups now refers to the same list object as store.groupItems, not a copy, so
                // the next load's clear empties this field as well.
                groups = store.groupItems;
                if (groups.size() > 0) {
                    // One full channel list is fetched once and then matched against every saved
                    // reference. Each reference is split into a prefix and an id: the prefix must
                    // equal the stored setting under settingsKey, and the id must equal the
                    // channel's idKey value. For example, 3 saved references and 500 channels give
                    // up to 1,500 id comparisons, and a reference whose prefix differs contributes
                    // nothing.
                    ArrayList<HashMap<String, String>> list = ChannelApi.getChannels(activity, true, StringDecoder.decrypt("ScKit-360bfac358783e27ce0daffb5d438f7d", "ScKit-d2c45587af619936"), categoryId, StringDecoder.decrypt("ScKit-a6f1659616c928c457e74980ced9b343", "ScKit-d2c45587af619936"), StringDecoder.decrypt("ScKit-a6f1659616c928c457e74980ced9b343", "ScKit-d2c45587af619936"));
                    for (int i = 0; i < groups.size(); i++) {
                        // References must hold text on both sides of the separator, because
                        // parts[1] is read for each channel whenever the prefix matches.
                        String[] parts = groups.get(i).reference.split(StringDecoder.decrypt("ScKit-07c77200e56abcc6e613884efab1fb4c", "ScKit-d2c45587af619936"));
                        String prefix = parts[0];
                        SettingsStore settings = (SettingsStore) ServiceLocator.get();
                        String settingsKey = StringDecoder.decrypt("ScKit-5fccd5f864a8cd547ee11a216e710e65", "ScKit-d2c45587af619936");
                        if (settings.getString(settingsKey, "").equals(prefix)) {
                            for (int i2 = 0; i2 < list.size(); i2++) {
                                String entryId = parts[1];
                                HashMap<String, String> map = list.get(i2);
                                String idKey = StringDecoder.decrypt("ScKit-5122c4b2169b625f2d1c01f7da16c136", "ScKit-d2c45587af619936");
                                if (entryId.equals(map.get(idKey))) {
                                    SettingsStore settings1 = (SettingsStore) ServiceLocator.get();
                                    String defaultFlag = StringDecoder.decrypt("ScKit-2b0b06aa5c253ff08338e58869762771", "ScKit-d2c45587af619936");
                                    // When the flag under this key equals its default, each match
                                    // also goes through channelCipher.check with the stored
                                    // setting and is dropped if the result equals modeFlag;
                                    // otherwise every match is kept. A kept channel is copied into
                                    // a new map with just sixteen keys: idKey, checkedKey and key1
                                    // to key14. A channel matched by two saved references is added
                                    // twice.
                                    boolean usesDefault = settings1.getString(StringDecoder.decrypt("ScKit-cc529f85ef500494ed7f83369e6dded17192590483a446f2aaa972058638305e", "ScKit-8f95bbc411bdf4d3"), defaultFlag).equals(defaultFlag);
                                    String key14 = StringDecoder.decrypt("ScKit-6e418d56f902167d2a9d27be80f7c2cacec1aaceb91c87ecc584e3a55606cf82", "ScKit-8f95bbc411bdf4d3");
                                    String key13 = StringDecoder.decrypt("ScKit-63aac22233c94c35d9cc824596aa2f17", "ScKit-8f95bbc411bdf4d3");
                                    String key12 = StringDecoder.decrypt("ScKit-4087d2214eca3118838c1446273d727d", "ScKit-8f95bbc411bdf4d3");
                                    String key11 = StringDecoder.decrypt("ScKit-2fd05d291bdb2c6d97f78b025659eee9", "ScKit-8f95bbc411bdf4d3");
                                    String key10 = StringDecoder.decrypt("ScKit-f8b824f8e2f12dd66f63bb1883c5f5f5", "ScKit-8f95bbc411bdf4d3");
                                    String key9 = StringDecoder.decrypt("ScKit-1c1a94756e8a21fc18c648274b86a0a5", "ScKit-8f95bbc411bdf4d3");
                                    String key8 = StringDecoder.decrypt("ScKit-cfd7812016f796acc9251d72006f9239", "ScKit-8f95bbc411bdf4d3");
                                    String key7 = StringDecoder.decrypt("ScKit-4cdc010e890f31939b7d085043b0de1c", "ScKit-8f95bbc411bdf4d3");
                                    String key6 = StringDecoder.decrypt("ScKit-b00d18fb731c78f04ab4e8b0235a734e", "ScKit-8f95bbc411bdf4d3");
                                    String key5 = StringDecoder.decrypt("ScKit-65c14d696dd1d41d9a6aabf9469bf0ac", "ScKit-cba316013d0cc449");
                                    String key4 = StringDecoder.decrypt("ScKit-8e11af1ddb7524ed77103d45ac451ed8", "ScKit-cba316013d0cc449");
                                    String key3 = StringDecoder.decrypt("ScKit-4a054841f22dfafbda0a38d41cc7b7e1", "ScKit-cba316013d0cc449");
                                    String key2 = StringDecoder.decrypt("ScKit-e4b5d3761ed6f07eeaa236e7457a0b3a", "ScKit-cba316013d0cc449");
                                    String key1 = StringDecoder.decrypt("ScKit-6fb3d8f8e09a807db077167385dcffba", "ScKit-cba316013d0cc449");
                                    String checkedKey = StringDecoder.decrypt("ScKit-0f077162f4c6fb3f99ae9a4d7d49075b", "ScKit-cba316013d0cc449");
                                    if (usesDefault) {
                                        ChannelCipher cipher = channelCipher;
                                        String checkedValue = list.get(i2).get(checkedKey);
                                        String selected = ((SettingsStore) ServiceLocator.get()).getString(settingsKey, "");
                                        if (!cipher.check(checkedValue, StringDecoder.decrypt("ScKit-53240af086ad3fded19583f69427bf09", "ScKit-cba316013d0cc449"), selected).equals(modeFlag)) {
                                            HashMap<String, String> hashMap = new HashMap<>();
                                            hashMap.put(key1, list.get(i2).get(key1));
                                            hashMap.put(idKey, list.get(i2).get(idKey));
                                            hashMap.put(key2, list.get(i2).get(key2));
                                            hashMap.put(key3, list.get(i2).get(key3));
                                            hashMap.put(key4, list.get(i2).get(key4));
                                            hashMap.put(key5, list.get(i2).get(key5));
                                            hashMap.put(key6, list.get(i2).get(key6));
                                            hashMap.put(key7, list.get(i2).get(key7));
                                            hashMap.put(key8, list.get(i2).get(key8));
                                            hashMap.put(key9, list.get(i2).get(key9));
                                            hashMap.put(key10, list.get(i2).get(key10));
                                            hashMap.put(key11, list.get(i2).get(key11));
                                            hashMap.put(key12, list.get(i2).get(key12));
                                            hashMap.put(key13, list.get(i2).get(key13));
                                            hashMap.put(key14, list.get(i2).get(key14));
                                            hashMap.put(checkedKey, list.get(i2).get(checkedKey));
                                            filteredChannels.add(hashMap);
                                        }
                                    } else {
                                        HashMap<String, String> hashMap2 = new HashMap<>();
                                        hashMap2.put(key1, list.get(i2).get(key1));
                                        hashMap2.put(idKey, list.get(i2).get(idKey));
                                        hashMap2.put(key2, list.get(i2).get(key2));
                                        hashMap2.put(key3, list.get(i2).get(key3));
                                        hashMap2.put(key4, list.get(i2).get(key4));
                                        hashMap2.put(key5, list.get(i2).get(key5));
                                        hashMap2.put(key6, list.get(i2).get(key6));
                                        hashMap2.put(key7, list.get(i2).get(key7));
                                        hashMap2.put(key8, list.get(i2).get(key8));
                                        hashMap2.put(key9, list.get(i2).get(key9));
                                        hashMap2.put(key10, list.get(i2).get(key10));
                                        hashMap2.put(key11, list.get(i2).get(key11));
                                        hashMap2.put(key12, list.get(i2).get(key12));
                                        hashMap2.put(key13, list.get(i2).get(key13));
                                        hashMap2.put(key14, list.get(i2).get(key14));
                                        hashMap2.put(checkedKey, list.get(i2).get(checkedKey));
                                        filteredChannels.add(hashMap2);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                filteredChannels.clear();
                // Any other category id is passed as the last argument, with a fixed search text
                // and a fixed fifth argument, so the typed search text does not filter this
                // branch.
                filteredChannels = ChannelApi.getChannels(activity, false, StringDecoder.decrypt("ScKit-d2ef05bb06874d3267fef54e294d568c", "ScKit-3bd8e0fe089cee96"), categoryId, StringDecoder.decrypt("ScKit-2ab911faecb5ec3702d705601272a998", "ScKit-3bd8e0fe089cee96"), currentCategoryId);
            }
            return null;
        }

        @Override
        protected final void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.INVISIBLE);
            // A new ChannelAdapter replaces the grid's adapter on every load, so the grid shows
            // exactly the list this task produced.
            ChannelAdapter channelGridAdapter = new ChannelAdapter(activity, filteredChannels);
            channelGrid.setAdapter(channelGridAdapter);
        }
    }

    /**
     * Category task paired with ChannelRecordLoadTask. In the background it builds the category
     * rows: three fixed rows, then each stored category that has streams of listType and passes
     * the checks below. On the UI thread it chooses the first selection, starts the grid load
     * through startLoad, and only then attaches CategoryItemClickListener.
     */
    public final class EpgLoadTask extends AsyncTask {
        /** The activity the category listener writes the selection to. */
        public final ChannelListActivity activity = ChannelListActivity.this;

        @Override
        public void onPreExecute() {super.onPreExecute(); progressBar.setVisibility(View.VISIBLE); }
        @Override
        public Object doInBackground(Object[] objArr) {
            String listType = StringDecoder.decode("ScKit-9800de32206690d47b8564b3cef2f85c","ScKit-a15dc2256fe31bfa");
            // The static categoryList is set from the activity's channelStore. The per-row checks
            // below use the fresh helpers db, cipher and cipherApp made for this run.
            categoryList = channelStore.getStreamCategories(listType);
            channelItems = new ArrayList<>();
            channelItems.clear();

            AppDatabaseHelper db = new AppDatabaseHelper(activity);
            ChannelCipher cipher = new ChannelCipher(activity);
            ChannelCache cipherApp = new ChannelCache(activity);

            SharedPreferences spref = activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
            boolean modeMatches = Config.mode.equals(StringDecoder.decode("ScKit-167aeca5c86cdd6215bd4804d964a9e7","ScKit-a15dc2256fe31bfa"));
            String matchMode = StringDecoder.decode("ScKit-916368369b77eb9dee2aebd53b0fa151","ScKit-a15dc2256fe31bfa");
            String selectedMode = StringDecoder.decode("ScKit-9abed553b9a478cab83e4687d053de7e","ScKit-a15dc2256fe31bfa");
            // the saved mode may switch the category filter to matchMode
            if (modeMatches) {
                // The saved mode is read with a null default and equals is then called on it, so
                // the key must exist whenever Config.mode matches. Any value other than
                // selectedMode, the empty string and one more fixed value switches selectedMode to
                // matchMode, which turns on the name check below.
                String savedMode = spref.getString(StringDecoder.decode("ScKit-6efad243b0b9677ef215dae99164b29a","ScKit-a15dc2256fe31bfa"), null);
                if (!savedMode.equals(selectedMode) && !savedMode.equals("") && !savedMode.equals(StringDecoder.decode("ScKit-4296c5e0a683368bc4ffe445bbaee92b","ScKit-a15dc2256fe31bfa"))) {
                    selectedMode = matchMode;
                }
            }
            ArrayList<HashMap<String, String>> hiddenCatList = new ArrayList<>();
            hiddenCatList.clear();

            ArrayList<CategoryItem> categoryList1 = db.getCategories();
            ArrayList<HashMap<String, String>> epgItems = new ArrayList<>();

            for (int i = 0; i < categoryList1.size(); i++) {
                // The fixed rows are added inside the loop when i is 0, so they come first. An
                // empty category table therefore gives an empty list, with no favorites row. The
                // first fixed row gets its id through EntryFactory.mapOf; the other two are built
                // by hand.
                if (i == 0) {
                    HashMap<String, String> epgItem10 = EntryFactory.mapOf(StringDecoder.decode("ScKit-317c61b805016660b552613aa4954d0e","ScKit-a15dc2256fe31bfa"), StringDecoder.decode("ScKit-a958ce416e449733491562eda65b0aa1","ScKit-99e1e6ac9fd81d88"));
                    epgItem10.put(StringDecoder.decode("ScKit-30242077ba195bbed9df928822673b62","ScKit-a15dc2256fe31bfa"), activity.getString(com.boxbr.orplayer731S8TD.R.string.xc_favorites));
                    epgItem10.put(StringDecoder.decode("ScKit-c22610f641b2e3069552cc0a69414b40","ScKit-a15dc2256fe31bfa"), StringDecoder.decode("ScKit-05565864f164ef5afbc1b792e73397c8","ScKit-99e1e6ac9fd81d88"));
                    epgItems.add(epgItem10);
                    HashMap<String, String> epgItem11 = new HashMap<>();
                    epgItem11.put(StringDecoder.decode("ScKit-317c61b805016660b552613aa4954d0e","ScKit-a15dc2256fe31bfa"), StringDecoder.decode("ScKit-66ce8dab17ff79efaacebfd700c60f45","ScKit-99e1e6ac9fd81d88"));
                    epgItem11.put(StringDecoder.decode("ScKit-30242077ba195bbed9df928822673b62","ScKit-a15dc2256fe31bfa"), activity.getString(com.boxbr.orplayer731S8TD.R.string.xc_recently_added));
                    epgItem11.put(StringDecoder.decode("ScKit-c22610f641b2e3069552cc0a69414b40","ScKit-a15dc2256fe31bfa"), StringDecoder.decode("ScKit-05565864f164ef5afbc1b792e73397c8","ScKit-99e1e6ac9fd81d88"));
                    epgItems.add(epgItem11);
                    HashMap<String, String> epgItem12 = new HashMap<>();
                    epgItem12.put(StringDecoder.decode("ScKit-317c61b805016660b552613aa4954d0e","ScKit-a15dc2256fe31bfa"), StringDecoder.decode("ScKit-fb2a58285ccf42bf66f4adb9c8c0314b","ScKit-99e1e6ac9fd81d88"));
                    epgItem12.put(StringDecoder.decode("ScKit-30242077ba195bbed9df928822673b62","ScKit-a15dc2256fe31bfa"), StringDecoder.decode("ScKit-e20ef6dcd5f003562b336516a672b5a018c530f546a4352c804217b6caba9260","ScKit-99e1e6ac9fd81d88"));
                    epgItem12.put(StringDecoder.decode("ScKit-c22610f641b2e3069552cc0a69414b40","ScKit-a15dc2256fe31bfa"), StringDecoder.decode("ScKit-05565864f164ef5afbc1b792e73397c8","ScKit-99e1e6ac9fd81d88"));
                    epgItems.add(epgItem12);
                }

                // A category is listed only when it holds at least one stream of listType. If the
                // flag under the first key equals its default, a checkAccess result equal to the
                // marker value skips the category. In matchMode, cipherApp.checkName must return
                // that same marker for it to be kept, whatever the flag. Example: categories A, B
                // and C, where B has no streams and C fails checkAccess, give the three fixed rows
                // followed by A.
                if (db.onCheckCountTVStream(listType, categoryList1.get(i).id) > 0) {
                    if (((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-0dc5743ba3efda34b66e6d525efd8f2fc87ddbd2f52ab4de6cad308fa453d382","ScKit-99e1e6ac9fd81d88"), StringDecoder.decode("ScKit-3e9389c3f8e3d8afbfeb3b8debe5dae3","ScKit-99e1e6ac9fd81d88")).equals(StringDecoder.decode("ScKit-3e9389c3f8e3d8afbfeb3b8debe5dae3","ScKit-99e1e6ac9fd81d88"))) {
                        if (cipher.checkAccess(categoryList1.get(i).id, listType, ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-1703374a54d13bb199929a023837afed","ScKit-99e1e6ac9fd81d88"), "")).equals(StringDecoder.decode("ScKit-a0c713b0b0bca9def97b9e116d8f7bee","ScKit-99e1e6ac9fd81d88"))) {
                            continue;
                        }
                        if (selectedMode.equals(matchMode)) {
                            if (!cipherApp.checkName(categoryList1.get(i).name, StringDecoder.decode("ScKit-37816be0fd92f556fdb3034c032006a0","ScKit-99e1e6ac9fd81d88")).equals(StringDecoder.decode("ScKit-a0c713b0b0bca9def97b9e116d8f7bee","ScKit-99e1e6ac9fd81d88"))) {
                                continue;
                            }
                            HashMap<String, String> epgItem = new HashMap<>();
                            epgItem.put(StringDecoder.decode("ScKit-317c61b805016660b552613aa4954d0e","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).id);
                            epgItem.put(StringDecoder.decode("ScKit-30242077ba195bbed9df928822673b62","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).name);
                            epgItem.put(StringDecoder.decode("ScKit-c22610f641b2e3069552cc0a69414b40","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).type);
                            epgItems.add(epgItem);
                        } else {
                            HashMap<String, String> epgItem = new HashMap<>();
                            epgItem.put(StringDecoder.decode("ScKit-317c61b805016660b552613aa4954d0e","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).id);
                            epgItem.put(StringDecoder.decode("ScKit-30242077ba195bbed9df928822673b62","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).name);
                            epgItem.put(StringDecoder.decode("ScKit-c22610f641b2e3069552cc0a69414b40","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).type);
                            epgItems.add(epgItem);
                        }
                    }
                    else {
                        if (selectedMode.equals(matchMode)) {
                            if (!cipherApp.checkName(categoryList1.get(i).name, StringDecoder.decode("ScKit-37816be0fd92f556fdb3034c032006a0","ScKit-99e1e6ac9fd81d88")).equals(StringDecoder.decode("ScKit-a0c713b0b0bca9def97b9e116d8f7bee","ScKit-99e1e6ac9fd81d88"))) {
                                continue;
                            }
                            HashMap<String, String> epgItem = new HashMap<>();
                            epgItem.put(StringDecoder.decode("ScKit-317c61b805016660b552613aa4954d0e","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).id);
                            epgItem.put(StringDecoder.decode("ScKit-30242077ba195bbed9df928822673b62","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).name);
                            epgItem.put(StringDecoder.decode("ScKit-c22610f641b2e3069552cc0a69414b40","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).type);
                            epgItems.add(epgItem);

                        } else {
                            HashMap<String, String> epgItem = new HashMap<>();
                            epgItem.put(StringDecoder.decode("ScKit-317c61b805016660b552613aa4954d0e","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).id);
                            epgItem.put(StringDecoder.decode("ScKit-30242077ba195bbed9df928822673b62","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).name);
                            epgItem.put(StringDecoder.decode("ScKit-c22610f641b2e3069552cc0a69414b40","ScKit-a15dc2256fe31bfa"), categoryList1.get(i).type);
                            epgItems.add(epgItem);
                        }
                    }
                }

            }

            // channelItems is set to an empty list at the start and replaced in one assignment
            // here; onPostExecute reads what this assignment left.
            channelItems = epgItems;

            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((Void) result);
            progressBar.setVisibility(View.INVISIBLE);
            ChannelListAdapter programAdapter = new ChannelListAdapter(ChannelListActivity.this, channelItems);
            channelListView.setAdapter(programAdapter);
            if (channelStore.getFavoritesFlag(((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decode("ScKit-2dfc57f72fe63637472479241fd6df46","ScKit-70940c22bf45470a"), "")).equals(StringDecoder.decode("ScKit-ccf93fb92a6df72f0385575968a9d1ab","ScKit-70940c22bf45470a"))) {
                channelListView.setSelection(0);
                currentCategoryId = StringDecoder.decode("ScKit-8a846b894a4c2a023bc7680274654e9c","ScKit-70940c22bf45470a");
                currentCategoryName = activity.getString(com.boxbr.orplayer731S8TD.R.string.xc_favorites);
                ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecoder.decode("ScKit-7269005c6b9675afc0866e904650720f","ScKit-70940c22bf45470a"), currentCategoryName);
                titleView.setText(activity.getString(com.boxbr.orplayer731S8TD.R.string.xc_favorites));
                ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecoder.decode("ScKit-15f2670c1b732f2989c8f061367b047ece44331c2385407f4c59ed42e3b6c5a0","ScKit-70940c22bf45470a"),0);
            } else {
                if (channelItems.size() > 1) {
                    channelListView.setSelection(1);
                    ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecoder.decode("ScKit-15f2670c1b732f2989c8f061367b047ece44331c2385407f4c59ed42e3b6c5a0","ScKit-70940c22bf45470a"),1);
                    currentCategoryName = channelItems.get(1).get(StringDecoder.decode("ScKit-f7ea51e3485afc2c38d0fa53c6c042a4","ScKit-70940c22bf45470a"));
                    ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecoder.decode("ScKit-7269005c6b9675afc0866e904650720f","ScKit-70940c22bf45470a"), currentCategoryName);
                    currentCategoryId = channelItems.get(1).get(StringDecoder.decode("ScKit-396beac0bf66015ab9286a576e810e3d","ScKit-70940c22bf45470a"));
                    titleView.setText(currentCategoryName);
                } else {
                    titleView.setText(StringDecoder.decode("ScKit-0482c2017440fc5160bf587891621460","ScKit-70940c22bf45470a"));
                }
            }
            channelListView.requestFocus();
            // The grid task that startLoad starts reads the currentCategoryId set just above, so
            // this call must stay after the selection. The click listener is attached after it,
            // and clicks before this point find no listener.
            startLoad(ChannelListActivity.this);
            channelListView.setOnItemClickListener(new CategoryItemClickListener(EpgLoadTask.this));
        }
    }

    // Rebuilds the channel list in the background for the current mode and category.
    public final class ChannelLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            // As in ChannelListTask, the text is taken from the view on the UI thread, before
            // doInBackground runs.
            searchText = searchInput.getText().toString();
        }

        @Override
        public final Void doInBackground(Void... voids) {
            filteredChannels = new ArrayList<>();
            new ArrayList<>();
            Objects.requireNonNull(ChannelListActivity.this);
            String mode = loadMode;
            // This local String hides the boolean field searchMode inside this method. It is also
            // compared below with the result of channelCipher.transform.
            String searchMode = StringDecoder.decode("ScKit-e20f98dd7b9d7bad6c0fb6db671b7deb", "ScKit-b17c4188b806d158");
            // Branch order matches ChannelListTask, but here the search branch and the two
            // category branches pass an empty string as the last argument.
            if (mode.equals(searchMode)) {
                filteredChannels.clear();
                filteredChannels = ChannelApi.getChannels(activity, true, searchText, categoryId, StringDecoder.decode("ScKit-9e89779d500748d2e90c90bcc28cb98b", "ScKit-b17c4188b806d158"), "");
                loadMode = StringDecoder.decode("ScKit-7ba88741de45df7e24026600a703bad5", "ScKit-b17c4188b806d158");
            } else if (currentCategoryId.equals(StringDecoder.decode("ScKit-698e60651071ae99070b1f910d46c9d3", "ScKit-b17c4188b806d158"))) {
                filteredChannels.clear();
                filteredChannels = ChannelApi.getChannels(activity, false, searchText, categoryId, StringDecoder.decode("ScKit-698e60651071ae99070b1f910d46c9d3", "ScKit-b17c4188b806d158"), "");
            } else if (currentCategoryId.equals(StringDecoder.decode("ScKit-c47594b2e1606b7254764f038d8c0a08", "ScKit-b17c4188b806d158"))) {
                filteredChannels.clear();
                filteredChannels = ChannelApi.getChannels(activity, false, searchText, categoryId, StringDecoder.decode("ScKit-c47594b2e1606b7254764f038d8c0a08", "ScKit-b17c4188b806d158"), "");
            } else if (currentCategoryId.equals(StringDecoder.decode("ScKit-98f9238e360e56152eb8f7f7674da83c", "ScKit-b17c4188b806d158"))) {
                filteredChannels.clear();
                // Groups come from channelStore.getChannelItems and are split on each item's key.
                // The fetched list, the prefix rule and the per-reference loop work as in
                // ChannelListTask.
                groups = channelStore.getChannelItems();
                if (groups.size() > 0) {
                    ChannelListActivity context = activity;
                    String category = categoryId;
                    ArrayList<HashMap<String, String>> allChannels = ChannelApi.getChannels(context, true, StringDecoder.decode("ScKit-4b67886416082524429e7cd619bd899c", "ScKit-20cbe6bc52a4f7d4"), category, StringDecoder.decode("ScKit-0d352dc4d34484259d712f489682d237", "ScKit-20cbe6bc52a4f7d4"), "");
                    for (int i = 0; i < groups.size(); i++) {
                        String[] parts = groups.get(i).key.split(StringDecoder.decode("ScKit-5110c9aebb687f2c52c94bc651a132ce", "ScKit-20cbe6bc52a4f7d4"));
                        String prefix = parts[0];
                        SettingsStore settings = (SettingsStore) ServiceLocator.get();
                        String settingsKey = StringDecoder.decode("ScKit-488fba4bc712159865db3d8faf9e3b5e", "ScKit-20cbe6bc52a4f7d4");
                        if (settings.getString(settingsKey, "").equals(prefix)) {
                            for (int j = 0; j < allChannels.size(); j++) {
                                String suffix = parts[1];
                                HashMap<String, String> channel = allChannels.get(j);
                                String idKey = StringDecoder.decode("ScKit-2cb8ec395a7d662de301d9aaa1d5e854", "ScKit-20cbe6bc52a4f7d4");
                                if (suffix.equals(channel.get(idKey))) {
                                    SettingsStore settings1 = (SettingsStore) ServiceLocator.get();
                                    String flagDefault = StringDecoder.decode("ScKit-2487893fec5db25e1baeee1acfb47e7a", "ScKit-20cbe6bc52a4f7d4");
                                    // With the flag at its default, a match is dropped when
                                    // channelCipher.transform of its key11 value equals the search
                                    // value; otherwise all matches are kept. Kept channels are
                                    // copied with twelve keys: idKey and key1 to key11.
                                    boolean isDefault = settings1.getString(StringDecoder.decode("ScKit-198476c906dd495e69e9c9c02a90a1644b413c108bfde8fc3223f2121f6d7523", "ScKit-20cbe6bc52a4f7d4"), flagDefault).equals(flagDefault);
                                    String key1 = StringDecoder.decode("ScKit-95c3df272bff077c641f5e7949df1463", "ScKit-20cbe6bc52a4f7d4");
                                    String key2 = StringDecoder.decode("ScKit-2a9933c52efb7bf8915a40c4c3d64847", "ScKit-20cbe6bc52a4f7d4");
                                    String key3 = StringDecoder.decode("ScKit-4ae3c7a8400015a0a8bc1e5f079aa899af5542695ec652b3b3b7cece4fcae6f1", "ScKit-20cbe6bc52a4f7d4");
                                    String key4 = StringDecoder.decode("ScKit-a7974eb624c46f8b72b9eed7487c5073", "ScKit-bd651da0627e8f33");
                                    String key5 = StringDecoder.decode("ScKit-3ff4da6d6fc90455e419f56bab65025a", "ScKit-bd651da0627e8f33");
                                    String key6 = StringDecoder.decode("ScKit-4a8dd3a60e2bfd128d8dbeb0737da3b7", "ScKit-bd651da0627e8f33");
                                    String key7 = StringDecoder.decode("ScKit-14f8aec9c77165ede5294bf67d3140f7", "ScKit-bd651da0627e8f33");
                                    String key8 = StringDecoder.decode("ScKit-9fdbe4d7529beaeaf7bbddedb8a42f41", "ScKit-bd651da0627e8f33");
                                    String key9 = StringDecoder.decode("ScKit-67e9da267f0e56755fb7cb835c95ddf5", "ScKit-bd651da0627e8f33");
                                    String key10 = StringDecoder.decode("ScKit-bb1f8cd4663dc83570b08aa8395bc2cb", "ScKit-bd651da0627e8f33");
                                    String key11 = StringDecoder.decode("ScKit-31a0e7720ba9ff4ff359fadae39355b8", "ScKit-bd651da0627e8f33");
                                    if (isDefault) {
                                        ChannelCipher cipher = channelCipher;
                                        String streamValue = allChannels.get(j).get(key11);
                                        String settingValue = ((SettingsStore) ServiceLocator.get()).getString(settingsKey, "");
                                        if (!cipher.transform(streamValue,
                                                StringDecoder.decode("ScKit-06151387c26357e722eeee2937f4901a", "ScKit-bd651da0627e8f33"),
                                                settingValue).equals(searchMode)) {
                                            HashMap<String, String> hashMap = new HashMap<>();
                                            hashMap.put(key10, allChannels.get(j).get(key10));
                                            hashMap.put(key9, allChannels.get(j).get(key9));
                                            hashMap.put(key8, allChannels.get(j).get(key8));
                                            hashMap.put(idKey, allChannels.get(j).get(idKey));
                                            hashMap.put(key7, allChannels.get(j).get(key7));
                                            hashMap.put(key6, allChannels.get(j).get(key6));
                                            hashMap.put(key5, allChannels.get(j).get(key5));
                                            hashMap.put(key4, allChannels.get(j).get(key4));
                                            hashMap.put(key11, allChannels.get(j).get(key11));
                                            hashMap.put(key3, allChannels.get(j).get(key3));
                                            hashMap.put(key2, allChannels.get(j).get(key2));
                                            hashMap.put(key1, allChannels.get(j).get(key1));
                                            filteredChannels.add(hashMap);
                                        }
                                    } else {
                                        HashMap<String, String> hashMap2 = new HashMap<>();
                                        hashMap2.put(key10, allChannels.get(j).get(key10));
                                        hashMap2.put(key9, allChannels.get(j).get(key9));
                                        hashMap2.put(key8, allChannels.get(j).get(key8));
                                        hashMap2.put(idKey, allChannels.get(j).get(idKey));
                                        hashMap2.put(key7, allChannels.get(j).get(key7));
                                        hashMap2.put(key6, allChannels.get(j).get(key6));
                                        hashMap2.put(key5, allChannels.get(j).get(key5));
                                        hashMap2.put(key4, allChannels.get(j).get(key4));
                                        hashMap2.put(key11, allChannels.get(j).get(key11));
                                        hashMap2.put(key3, allChannels.get(j).get(key3));
                                        hashMap2.put(key2, allChannels.get(j).get(key2));
                                        hashMap2.put(key1, allChannels.get(j).get(key1));
                                        filteredChannels.add(hashMap2);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                filteredChannels.clear();
                ChannelListActivity context = activity;
                String category = categoryId;
                String filter = currentCategoryId;
                // Any other id is passed as the last argument, with a fixed search text and a
                // fixed fifth argument, as in ChannelListTask.
                filteredChannels = ChannelApi.getChannels(context, false, StringDecoder.decode("ScKit-51d60ee6ca927a1d5845c425c438e4a4", "ScKit-05bf6e5a49159d21"), category, StringDecoder.decode("ScKit-85ba7bebd38785af72490fc8f360774d", "ScKit-05bf6e5a49159d21"), filter);
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.INVISIBLE);
            ChannelAdapter adapter = new ChannelAdapter(ChannelListActivity.this, filteredChannels);
            channelGrid.setAdapter(adapter);
        }
    }

    /**
     * Category task paired with ChannelInfoLoadTask. It builds rows from db.getCategoryItems:
     * favorites, an optional recently-added row and a third fixed row, then the categories with
     * entries that pass computeKey and, in filtered mode, lookupCache. onPostExecute selects the
     * first category, starts the grid through startLoad and attaches SubCategoryItemClickListener.
     */
    public final class ChannelListLoadTask extends AsyncTask<Void, Void, Void> {
        /** The activity the category listener writes the selection to. */
        public final ChannelListActivity activity = ChannelListActivity.this;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(ProgressBar.VISIBLE);
        }

        @Override
        public final Void doInBackground(Void... voids) {
            String queryKey = StringDecoder.decrypt("ScKit-6cb55d0d8cd79c7d27827d90a338ef61", "ScKit-6018f687f5d2b594");
            // Both the static categoryList and the instance field categories are replaced from
            // channelStore on the worker thread; categories.clear() empties the old list object
            // first.
            categoryList = channelStore.queryCategories(queryKey);
            categories.clear();
            categories = channelStore.getCategoryItems();
            channelItems = new ArrayList<>();
            channelItems.clear();
            Context context = activity;
            AppDatabaseHelper db = new AppDatabaseHelper(context);
            ChannelCipher cipher = new ChannelCipher(context);
            ChannelCache vaultStore = new ChannelCache(context);
            SharedPreferences prefs = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
            String modeFiltered = StringDecoder.decrypt("ScKit-036e7fe7959cda3e79d1a2e60461e408", "ScKit-6018f687f5d2b594");
            String modeAll = StringDecoder.decrypt("ScKit-a508409d21b363f10d96d85a17f0689c", "ScKit-6018f687f5d2b594");
            // The filtered mode applies only when the stored profile value is set to something else
            String mode = modeAll;
            if (Config.appType.equals(StringDecoder.decrypt("ScKit-982a7f1faeb5e5ec79b7ac63bcc82677", "ScKit-6018f687f5d2b594"))) {
                // When Config.appType matches, the profile is read with a null default and equals
                // is called on it, so the key must exist then. Example: an empty profile keeps
                // modeAll, and the list starts with favorites, recently added and the third row.
                // Any profile outside the three listed values gives modeFiltered, and the list
                // starts with favorites and the third row, so position 1, selected later, is the
                // third row rather than recently added.
                String profile = prefs.getString(StringDecoder.decrypt("ScKit-58950adf801014a04a6233bf5404236e", "ScKit-6018f687f5d2b594"), null);
                mode = modeFiltered;
                if (profile.equals(modeAll) || profile.equals("") || profile.equals(StringDecoder.decrypt("ScKit-e42d4418d21c054006b882464ddb783f", "ScKit-6018f687f5d2b594")))
                    mode = modeAll;
            }
            ArrayList<HashMap<String, String>> cats = new ArrayList<>();
            cats.clear();
            ArrayList<CategoryItem> catItems = db.getCategoryItems();
            for (int i = 0; i < catItems.size(); i++) {
                String nameKey = StringDecoder.decrypt("ScKit-9b2af3ab12a7da6aa7898c514cc68b31", "ScKit-6018f687f5d2b594");
                String idKey = StringDecoder.decrypt("ScKit-5933464d3fef0e554fc323f31e815631", "ScKit-6018f687f5d2b594");
                String authKey = StringDecoder.decrypt("ScHsz-9k826e1t7h513xosl1256334la860m90", "ScKit-6018f687f5d2b594");
                // As in EpgLoadTask, the fixed rows are added when i is 0, so an empty category
                // table yields no fixed rows either. Whether the recently-added row appears
                // depends on mode.
                if (i == 0) {
                    HashMap<String, String> fav = EntryFactory.create(idKey, StringDecoder.decrypt("ScKit-17c110a3bac1defe87599dccda359ae8", "ScKit-6018f687f5d2b594"));
                    fav.put(nameKey, context.getString(R.string.xc_favorites));
                    fav.put(authKey, StringDecoder.decrypt("ScKit-2982140776e1557ea45316fecabdb659", "ScKit-6018f687f5d2b594"));
                    cats.add(fav);
                    if (mode.equals(modeAll)) {
                        HashMap<String, String> recent = EntryFactory.create(idKey, StringDecoder.decrypt("ScKit-1e588c88464f781d307ec8d6419696e4", "ScKit-8c884fcb3529f7b5"));
                        recent.put(nameKey, context.getString(R.string.xc_recently_added));
                        recent.put(authKey, StringDecoder.decrypt("ScKit-2982140776e1557ea45316fecabdb659", "ScKit-6018f687f5d2b594"));
                        cats.add(recent);
                    }
                    HashMap<String, String> all = EntryFactory.create(idKey, StringDecoder.decrypt("ScKit-90c3a0e06c1cbb2c19b9f6c28a926cbe", "ScKit-8c884fcb3529f7b5"), nameKey, StringDecoder.decrypt("ScKit-a28b997728ebd5977e27eecd8e7f69b87c88a3815bd0e3a6ff2b28327a5ea226", "ScKit-8c884fcb3529f7b5"));
                    all.put(authKey, StringDecoder.decrypt("ScKit-2982140776e1557ea45316fecabdb659", "ScKit-6018f687f5d2b594"));
                    cats.add(all);
                }
                // Only categories that hold entries are listed
                if (db.countMatches(queryKey, catItems.get(i).id) > 0) {
                    String enabledValue = StringDecoder.decrypt("ScKit-fd099c3787465727c138c7b386154057", "ScKit-8c884fcb3529f7b5");
                    boolean filterEnabled = ((SettingsStore) ServiceLocator.get())
                            .getString(StringDecoder.decrypt("ScKit-c9de61751624ff17e72af27c9dea663ed156fe4cbbf65f646b78634061456077", "ScKit-8c884fcb3529f7b5"), enabledValue)
                            .equals(enabledValue);
                    // drop is set when the flag under the first key equals enabledValue and
                    // computeKey for the category returns the marker value. A dropped category
                    // skips both the mode check and its row.
                    boolean drop = false;
                    if (filterEnabled) {
                        String h = cipher.computeKey(catItems.get(i).id, queryKey, ((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decrypt("ScKit-0c91f8bd1a650ab091edd81add765dea", "ScKit-8c884fcb3529f7b5"), ""));
                        if (h.equals(StringDecoder.decrypt("ScKit-5fcbb6dc52fe3c4c3568f011862694e4", "ScKit-8c884fcb3529f7b5")))
                            drop = true;
                    }
                    if (drop)
                        continue;
                    // In modeFiltered a category is listed only when lookupCache for its name
                    // returns the marker value. In modeAll every category that survived the drop
                    // check is listed with its id, name and auth.
                    if (mode.equals(modeFiltered)) {
                        String cached = vaultStore.lookupCache(catItems.get(i).name, queryKey);
                        if (cached.equals(StringDecoder.decrypt("ScKit-5fcbb6dc52fe3c4c3568f011862694e4", "ScKit-8c884fcb3529f7b5"))) {
                            HashMap<String, String> hp = new HashMap<>();
                            hp.put(idKey, catItems.get(i).id);
                            hp.put(nameKey, catItems.get(i).name);
                            hp.put(authKey, catItems.get(i).auth);
                            cats.add(hp);
                        }
                    } else {
                        HashMap<String, String> hp = new HashMap<>();
                        hp.put(idKey, catItems.get(i).id);
                        hp.put(nameKey, catItems.get(i).name);
                        hp.put(authKey, catItems.get(i).auth);
                        cats.add(hp);
                    }
                }
            }
            channelItems = cats;
            return null;
        }

        @Override
        public final void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            progressBar.setVisibility(ProgressBar.INVISIBLE);
            ChannelListAdapter adapter = new ChannelListAdapter(ChannelListActivity.this, channelItems);
            channelListView.setAdapter(adapter);
            String mode = ((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decrypt("ScKit-2d5aee9584620277ebbd6058b25b03d0", "ScKit-472f5eee65b602db"), "");
            boolean isFav = channelStore.readSetting(mode).equals(StringDecoder.decrypt("ScKit-3ec7ed89bce8ce81eebc03028e73c438", "ScKit-472f5eee65b602db"));
            if (isFav) {
                currentCategoryId = StringDecoder.decrypt("ScKit-0144cba1086ee5b937214fe9c0787161", "ScKit-472f5eee65b602db");
                currentCategoryName = activity.getString(R.string.xc_favorites);
                ((SettingsStore) ServiceLocator.get()).putString(StringDecoder.decrypt("ScKit-5a6acf59bc5ca33c16fdef2afade1a27", "ScKit-472f5eee65b602db"), currentCategoryName);
                titleView.setText(activity.getString(R.string.xc_favorites));
                channelListView.setSelection(0);
                ((SettingsStore) ServiceLocator.get()).putInt(StringDecoder.decrypt("ScKit-4fb74e9df5409decc8131c40ab7109163da23c899887e59018e0971cd49ff09b", "ScKit-472f5eee65b602db"), 0);
            } else {
                if (channelItems.size() > 1) {
                    currentCategoryName = channelItems.get(1).get(StringDecoder.decrypt("ScKit-f42428bf44caf4ee02bd45b179ed0884", "ScKit-472f5eee65b602db"));
                    ((SettingsStore) ServiceLocator.get()).putString(StringDecoder.decrypt("ScKit-5a6acf59bc5ca33c16fdef2afade1a27", "ScKit-472f5eee65b602db"), currentCategoryName);
                    currentCategoryId = channelItems.get(1).get(StringDecoder.decrypt("ScKit-d98b0d3f14dc46fe7c83aed7341cd1c8", "ScKit-472f5eee65b602db"));
                    titleView.setText(currentCategoryName);
                    ((SettingsStore) ServiceLocator.get()).putInt(StringDecoder.decrypt("ScKit-4fb74e9df5409decc8131c40ab7109163da23c899887e59018e0971cd49ff09b", "ScKit-472f5eee65b602db"), 1);
                    channelListView.setSelection(1);
                } else {
                    titleView.setText(StringDecoder.decrypt("ScKit-9dbf547fc20f3bb4e45c4339d8375612", "ScKit-472f5eee65b602db"));
                }
            }
            channelListView.requestFocus();
            // startLoad comes after the selection, so the grid task it starts reads the new
            // currentCategoryId. The listener receives this task and reaches the activity through
            // it.
            ChannelListActivity.startLoad(ChannelListActivity.this);
            channelListView.setOnItemClickListener(new SubCategoryItemClickListener(this));
        }
    }
    /**
     * Grid task that serves searches from a cache; it is also the default choice of startLoad and
     * of the search handlers. A search's results go into the static cachedChannels and are saved
     * with Methods.saveList. Later loads whose currentCategoryId equals the search id show that
     * cache without querying. ChannelCountTask starts this task directly after choosing its
     * category.
     */
    public final class ChannelFallbackTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(ProgressBar.VISIBLE);
            searchText = searchInput.getText().toString();
            // For a search, onPreExecute makes the search id current and stores position 1 on the
            // UI thread, before doInBackground reads currentCategoryId. This is what lets
            // onPostExecute show the cached results.
            if (loadMode.equals(StringDecoder.decrypt("ScKit-d9510c0f8e550ae1ec13000eb0be5b9c", "ScKit-526bb830076c65de"))) {
                currentCategoryName = StringDecoder.decrypt("ScKit-95e34a1fb1144de721cef6c145b8bb53", "ScKit-526bb830076c65de");
                currentCategoryId = StringDecoder.decrypt("ScKit-1859f2f7448f39f3497c169928f04f31", "ScKit-526bb830076c65de");
                ((SettingsStore) ServiceLocator.get()).putInt(StringDecoder.decrypt("ScKit-7621ce0903f30ee3d984122316f6a017ffc944dc1aec67deb25660083b119989", "ScKit-f6d12da19d1c1a43"), 1);
            }
        }

        @Override
        public final Void doInBackground(Void... voids) {
            filteredChannels = new ArrayList<>();
            filteredChannels.clear();
            if (loadMode.equals(StringDecoder.decrypt("ScKit-d9510c0f8e550ae1ec13000eb0be5b9c", "ScKit-526bb830076c65de"))) {
                // This is the five-argument getChannels, unlike the six-argument calls in the
                // other grid tasks.
                filteredChannels = ChannelApi.getChannels(activity, true, searchText, categoryId, StringDecoder.decrypt("ScKit-05ce88c6a2b235e82f860546e2d48686", "ScKit-526bb830076c65de"));
                loadMode = StringDecoder.decrypt("ScKit-681c6e4b43fdd7e25b2a3568703209e6", "ScKit-526bb830076c65de");
                cachedChannels = filteredChannels;
                Methods.saveList(cachedChannels, activity);
            } else {
                // Without a pending search, one id reloads through ChannelApi.loadChannels for
                // categoryId, the search id reuses cachedChannels as they stand, and any other id
                // goes to getChannels with the typed search text.
                if (currentCategoryId.equals(StringDecoder.decrypt("ScKit-280bf0d5324c88f2ccf042c8cac58ca1", "ScKit-526bb830076c65de"))) {
                    filteredChannels = ChannelApi.loadChannels(activity, categoryId);
                } else if (currentCategoryId.equals(StringDecoder.decrypt("ScKit-1859f2f7448f39f3497c169928f04f31", "ScKit-526bb830076c65de"))) {
                    filteredChannels = cachedChannels;
                } else {
                    filteredChannels = ChannelApi.getChannels(activity, false, searchText, categoryId, currentCategoryId);
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            progressBar.setVisibility(ProgressBar.INVISIBLE);
            ChannelAdapter adapter;
            // For the search id, the grid shows cachedChannels and the category name is written to
            // the SettingsStore; for any other id it shows filteredChannels.
            if (currentCategoryId.equals(StringDecoder.decrypt("ScKit-1859f2f7448f39f3497c169928f04f31", "ScKit-526bb830076c65de"))) {
                currentCategoryId = StringDecoder.decrypt("ScKit-1859f2f7448f39f3497c169928f04f31", "ScKit-526bb830076c65de");
                currentCategoryName = StringDecoder.decrypt("ScKit-95e34a1fb1144de721cef6c145b8bb53", "ScKit-526bb830076c65de");
                ((SettingsStore) ServiceLocator.get()).putString(StringDecoder.decrypt("ScKit-195234d5c4f92c6966eabdc087341396", "ScKit-526bb830076c65de"), currentCategoryName);
                adapter = new ChannelAdapter(ChannelListActivity.this, cachedChannels);
            } else {
                adapter = new ChannelAdapter(ChannelListActivity.this, filteredChannels);
            }
            channelGrid.setAdapter(adapter);
            // adContainer is hidden unless the stored boolean under this key is true; the default
            // of false hides it.
            if (!((SettingsStore) ServiceLocator.get()).getBoolean(StringDecoder.decrypt("ScKit-9c644507605acbf57dfa0b275b4428f48c7729707e9bf4ed660a1011f1c2620a", "ScKit-526bb830076c65de"), false)) {
                adContainer.setVisibility(FrameLayout.GONE);
            }
        }

        @Override
        public final void onCancelled() {
            progressBar.setVisibility(ProgressBar.INVISIBLE);
            super.onCancelled();
        }
    }

	/**
	 * Data task paired with EpgLoadTask. It reads ChannelRecord rows from a new AppDatabaseHelper
	 * for categoryId and a stored value, maps each row to a sixteen-key HashMap, and publishes the
	 * result in list and Config.channelsJson. On the UI thread it only drives the progress bar.
	 */
	@SuppressLint("StaticFieldLeak")
	public final class ChannelRecordLoadTask extends AsyncTask<Void, Void, Void> {

		@Override
		public final Void doInBackground(Void... params) {

			// list is emptied here at the start and replaced with the built list_tem only at the
			// end, so code that reads list in between sees an empty list.
			list = new ArrayList<>();
			list.clear();
			ChannelListActivity acti = ChannelListActivity.this;
			AppDatabaseHelper mDb = new AppDatabaseHelper(acti.activity);
			ChannelCipher cipher = new ChannelCipher(activity);
			ArrayList<HashMap<String, String>> list_tem = new ArrayList<>();
			list_tem.clear();
			// The rows come from the local database for the static categoryId as it stands when
			// this runs in the background, not when the task was created.
			ArrayList<ChannelRecord> mADD = mDb.loadChannels(categoryId, ((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-a5ba2773516942d89b7c938bc25d4231", "ScKit-a434bfc57f2ebdd2"), ""));
			for (int i = 0; i < mADD.size(); i++) {
				String data;
				// When the flag under this key equals its default, each record's sixteenth field
				// is decrypted with a fixed argument and the stored value before the marker test.
				// With any other flag value, every record is kept without decrypting.
				if (((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-5dcc07d9e81d5fad6476dd0cd8520c4b682706338c8e8269c1e42fa870865d4c", "ScKit-a434bfc57f2ebdd2"), StringDecoder.decode("ScKit-9b94eb82cdab019cd0448f1f8693724d", "ScKit-a434bfc57f2ebdd2")).equals(StringDecoder.decode("ScKit-9b94eb82cdab019cd0448f1f8693724d", "ScKit-a434bfc57f2ebdd2"))) {
					String dataServerID = mADD.get(i).sixteenth;
					data = cipher.decrypt(dataServerID, StringDecoder.decode("ScKit-f37955dfc00589670ac0e0680bdd2ca1", "ScKit-26a855847cf5a982"), ((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-a5ba2773516942d89b7c938bc25d4231", "ScKit-a434bfc57f2ebdd2"), ""));
					// Only channels whose decrypted value differs from the marker are listed
					if (!data.equals(StringDecoder.decode("ScKit-ca117f2c93abdf105ced4eebef011a15", "ScKit-26a855847cf5a982"))) {
						HashMap<String, String> map = new HashMap<>();
						map.put(StringDecoder.decode("ScKit-098df92179658335d353458cb83dbc02", "ScKit-26a855847cf5a982"), mADD.get(i).first);
						map.put(StringDecoder.decode("ScKit-41419260f572ba8a9cec53cd999db147", "ScKit-26a855847cf5a982"), mADD.get(i).second);
						map.put(StringDecoder.decode("ScKit-1f0c8c5900adf7ed8676ab0a404e148d", "ScKit-26a855847cf5a982"), mADD.get(i).third);
						map.put(StringDecoder.decode("ScKit-62ef48bf5e24814ad94e1a445d650604", "ScKit-26a855847cf5a982"), mADD.get(i).fourth);
						map.put(StringDecoder.decode("ScKit-4bbdff13c43b2da2276da953c9d40301", "ScKit-26a855847cf5a982"), mADD.get(i).fifth);
						map.put(StringDecoder.decode("ScKit-2fffa1147a39de5a5d4bffffcc20d0af", "ScKit-26a855847cf5a982"), mADD.get(i).sixth);
						map.put(StringDecoder.decode("ScKit-a56d743475b2914a874dec53e2a4ecc5", "ScKit-26a855847cf5a982"), mADD.get(i).seventh);
						map.put(StringDecoder.decode("ScKit-c59a7fcc5d44534d0052eb6e0f3fb805", "ScKit-26a855847cf5a982"), mADD.get(i).eighth);
						map.put(StringDecoder.decode("ScKit-5ff594fa2d8de6d2a931e83be4fdcd5c", "ScKit-26a855847cf5a982"), mADD.get(i).ninth);
						map.put(StringDecoder.decode("ScKit-b589e0b91b6cd3bf6ca318410df600d9", "ScKit-26a855847cf5a982"), mADD.get(i).tenth);
						map.put(StringDecoder.decode("ScKit-66c6b2b689b834c9ff11c69fac49fb2b", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).eleventh);
						map.put(StringDecoder.decode("ScKit-9ddf2954052327c7ad7b947fb8bed9bb", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).twelfth);
						map.put(StringDecoder.decode("ScKit-bb7b81e515f6f12c7501a49e05fd9617", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).thirteenth);
						map.put(StringDecoder.decode("ScKit-0515ab6404035e2a66918aaa394764cf", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).fourteenth);
						map.put(StringDecoder.decode("ScKit-91831233eed9ad21ee132376293c844db1aff03022ee93bcc20a7a9588933027", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).fifteenth);
						map.put(StringDecoder.decode("ScKit-bd7796df416d8a5221cf9763ff1ca516", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).sixteenth);
						list_tem.add(map);
					}
				} else {
					HashMap<String, String> map = new HashMap<>();
					map.put(StringDecoder.decode("ScKit-098df92179658335d353458cb83dbc02", "ScKit-26a855847cf5a982"), mADD.get(i).first);
					map.put(StringDecoder.decode("ScKit-41419260f572ba8a9cec53cd999db147", "ScKit-26a855847cf5a982"), mADD.get(i).second);
					map.put(StringDecoder.decode("ScKit-1f0c8c5900adf7ed8676ab0a404e148d", "ScKit-26a855847cf5a982"), mADD.get(i).third);
					map.put(StringDecoder.decode("ScKit-62ef48bf5e24814ad94e1a445d650604", "ScKit-26a855847cf5a982"), mADD.get(i).fourth);
					map.put(StringDecoder.decode("ScKit-4bbdff13c43b2da2276da953c9d40301", "ScKit-26a855847cf5a982"), mADD.get(i).fifth);
					map.put(StringDecoder.decode("ScKit-2fffa1147a39de5a5d4bffffcc20d0af", "ScKit-26a855847cf5a982"), mADD.get(i).sixth);
					map.put(StringDecoder.decode("ScKit-a56d743475b2914a874dec53e2a4ecc5", "ScKit-26a855847cf5a982"), mADD.get(i).seventh);
					map.put(StringDecoder.decode("ScKit-c59a7fcc5d44534d0052eb6e0f3fb805", "ScKit-26a855847cf5a982"), mADD.get(i).eighth);
					map.put(StringDecoder.decode("ScKit-5ff594fa2d8de6d2a931e83be4fdcd5c", "ScKit-26a855847cf5a982"), mADD.get(i).ninth);
					map.put(StringDecoder.decode("ScKit-b589e0b91b6cd3bf6ca318410df600d9", "ScKit-26a855847cf5a982"), mADD.get(i).tenth);
					map.put(StringDecoder.decode("ScKit-66c6b2b689b834c9ff11c69fac49fb2b", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).eleventh);
					map.put(StringDecoder.decode("ScKit-9ddf2954052327c7ad7b947fb8bed9bb", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).twelfth);
					map.put(StringDecoder.decode("ScKit-bb7b81e515f6f12c7501a49e05fd9617", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).thirteenth);
					map.put(StringDecoder.decode("ScKit-0515ab6404035e2a66918aaa394764cf", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).fourteenth);
					map.put(StringDecoder.decode("ScKit-91831233eed9ad21ee132376293c844db1aff03022ee93bcc20a7a9588933027", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).fifteenth);
					map.put(StringDecoder.decode("ScKit-bd7796df416d8a5221cf9763ff1ca516", "ScKit-a434bfc57f2ebdd2"), mADD.get(i).sixteenth);
					list_tem.add(map);
				}


			}
			list = list_tem;
			Config.channelsJson = null;
			// Config.channelsJson is rebuilt from the finished list, as in ChannelCacheTask, so
			// whichever data task finishes last decides its content.
			Config.channelsJson = new JSONArray(list);

			return null;
		}

		@Override
		public final void onCancelled() {
			progressBar.setVisibility(View.INVISIBLE);
			super.onCancelled();
		}

		@Override
		public final void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressBar.setVisibility(View.INVISIBLE);

		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * This is an inner class for the same reason as ChannelRecordLoadTask, reading the same
	 * categoryId.
	 */
	@SuppressLint("StaticFieldLeak")
	public final class ChannelInfoLoadTask extends AsyncTask<Void, Void, Void> {

		@Override
		public final Void doInBackground(Void... params) {

			list = new ArrayList<>();
			list.clear();
			ChannelListActivity acti = ChannelListActivity.this;
			AppDatabaseHelper mDb = new AppDatabaseHelper(acti.activity);
			ChannelCipher cipher = new ChannelCipher(activity);
			ArrayList<HashMap<String, String>> list_tem = new ArrayList<>();
			list_tem.clear();
			// Same flow as ChannelRecordLoadTask, but with ChannelInfo rows from loadChannelInfos:
			// the ninth field is decrypted for the test, and twelve fields are copied per row.
			ArrayList<ChannelInfo> mADD = mDb.loadChannelInfos(categoryId, ((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-d892f352d06bb91c0151804623e4b250", "ScKit-5f2f09d2ba351cb1"), ""));
			for (int i = 0; i < mADD.size(); i++) {
				String data;
				// With the flag at its default, the decrypted ninth field is tested against the
				// marker; with any other value, all rows are copied unchecked.
				if (((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-b731dd1f7e13f416ecf2237c722fa32cc80ab99fb46dd9977c7154beec0a3203", "ScKit-5f2f09d2ba351cb1"), StringDecoder.decode("ScKit-fe6b5f785717b82f69927c79f1446bea", "ScKit-5f2f09d2ba351cb1")).equals(StringDecoder.decode("ScKit-fe6b5f785717b82f69927c79f1446bea", "ScKit-5f2f09d2ba351cb1"))) {
					String dataServerID = mADD.get(i).ninth;
					data = cipher.decrypt(dataServerID, StringDecoder.decode("ScKit-d6ab957a443f8d8feabedbae7f5078b1", "ScKit-bcc1f48584469638"), ((SettingsStore) ServiceLocator.get()).getString(StringDecoder.decode("ScKit-d892f352d06bb91c0151804623e4b250", "ScKit-5f2f09d2ba351cb1"), ""));

					// Only channels whose decrypted value differs from the marker are listed
					if (!data.equals(StringDecoder.decode("ScKit-485c67c8954284402c5afaad1beb833b", "ScKit-bcc1f48584469638"))) {
						HashMap<String, String> map = new HashMap<>();

						map.put(StringDecoder.decode("ScKit-c7800f1ac784de898410f698b5cbb578", "ScKit-bcc1f48584469638"), mADD.get(i).first);
						map.put(StringDecoder.decode("ScKit-eecb37e575de21d1003e3df2d9ac9d92", "ScKit-bcc1f48584469638"), mADD.get(i).second);
						map.put(StringDecoder.decode("ScKit-19d05adbed5b140554b8a4d87d020314", "ScKit-bcc1f48584469638"), mADD.get(i).third);
						map.put(StringDecoder.decode("ScKit-a84f5d42a71d59ed935d61c077891280", "ScKit-bcc1f48584469638"), mADD.get(i).fourth);
						map.put(StringDecoder.decode("ScKit-35bcee8c0e4c24279b21a45e4f7630ab", "ScKit-bcc1f48584469638"), mADD.get(i).fifth);
						map.put(StringDecoder.decode("ScKit-0e03c01ee5eff35baa42846be4332ba6", "ScKit-bcc1f48584469638"), mADD.get(i).sixth);
						map.put(StringDecoder.decode("ScKit-c691d625af18814d6d3e67b141a78627", "ScKit-bcc1f48584469638"), mADD.get(i).seventh);
						map.put(StringDecoder.decode("ScKit-da342a7decef91534f8bde44a47e3beb", "ScKit-bcc1f48584469638"), mADD.get(i).eighth);
						map.put(StringDecoder.decode("ScKit-329c1ca09e19189b9411c16b0fe63464", "ScKit-bcc1f48584469638"), mADD.get(i).ninth);
						map.put(StringDecoder.decode("ScKit-de9eb9b9fe874b0ef26460c8fff4bd6614c82f7f8b481be55e86bf3f40d64422", "ScKit-bcc1f48584469638"), mADD.get(i).tenth);
						map.put(StringDecoder.decode("ScKit-289cd318bdb57055d68dbd48cbce4f5d", "ScKit-bcc1f48584469638"), mADD.get(i).eleventh);
						map.put(StringDecoder.decode("ScKit-dda60f05532f3afe59ec69cea890894d", "ScKit-5f2f09d2ba351cb1"), mADD.get(i).twelfth);
						list_tem.add(map);
					}
				} else {
					HashMap<String, String> map = new HashMap<>();

					map.put(StringDecoder.decode("ScKit-c7800f1ac784de898410f698b5cbb578", "ScKit-bcc1f48584469638"), mADD.get(i).first);
					map.put(StringDecoder.decode("ScKit-eecb37e575de21d1003e3df2d9ac9d92", "ScKit-bcc1f48584469638"), mADD.get(i).second);
					map.put(StringDecoder.decode("ScKit-19d05adbed5b140554b8a4d87d020314", "ScKit-bcc1f48584469638"), mADD.get(i).third);
					map.put(StringDecoder.decode("ScKit-a84f5d42a71d59ed935d61c077891280", "ScKit-bcc1f48584469638"), mADD.get(i).fourth);
					map.put(StringDecoder.decode("ScKit-35bcee8c0e4c24279b21a45e4f7630ab", "ScKit-bcc1f48584469638"), mADD.get(i).fifth);
					map.put(StringDecoder.decode("ScKit-0e03c01ee5eff35baa42846be4332ba6", "ScKit-bcc1f48584469638"), mADD.get(i).sixth);
					map.put(StringDecoder.decode("ScKit-c691d625af18814d6d3e67b141a78627", "ScKit-bcc1f48584469638"), mADD.get(i).seventh);
					map.put(StringDecoder.decode("ScKit-da342a7decef91534f8bde44a47e3beb", "ScKit-bcc1f48584469638"), mADD.get(i).eighth);
					map.put(StringDecoder.decode("ScKit-329c1ca09e19189b9411c16b0fe63464", "ScKit-bcc1f48584469638"), mADD.get(i).ninth);
					map.put(StringDecoder.decode("ScKit-de9eb9b9fe874b0ef26460c8fff4bd6614c82f7f8b481be55e86bf3f40d64422", "ScKit-bcc1f48584469638"), mADD.get(i).tenth);
					map.put(StringDecoder.decode("ScKit-289cd318bdb57055d68dbd48cbce4f5d", "ScKit-bcc1f48584469638"), mADD.get(i).eleventh);
					map.put(StringDecoder.decode("ScKit-dda60f05532f3afe59ec69cea890894d", "ScKit-5f2f09d2ba351cb1"), mADD.get(i).twelfth);
					list_tem.add(map);
				}
			}
			list = list_tem;
			Config.channelsJson = null;
			Config.channelsJson = new JSONArray(list);

			return null;
		}

		@Override
		public final void onCancelled() {
			progressBar.setVisibility(View.INVISIBLE);
			super.onCancelled();
		}

		@Override
		public final void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressBar.setVisibility(View.INVISIBLE);

		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);
		}
	}

    // Loads the categories and channel groups, then picks the group shown first.
    public final class ChannelCountTask extends AsyncTask<Void, Void, Void> {
        /** The activity the category listener writes the selection to. */
        public final ChannelListActivity activity = ChannelListActivity.this;


        @Override // android.os.AsyncTask
        public void onPreExecute() {
            super.onPreExecute();
            // 0 is View.VISIBLE; onPostExecute passes 4, which is View.INVISIBLE.
            progressBar.setVisibility(0);
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            // categoryList is queried with string2 when the stored value equals it, and with
            // defaultValue otherwise, so the query argument is always one of these two values.
            String key = StringDecoder.decrypt("ScKit-8ce094b890d59eb9c9050a49bf659e54", "ScKit-a9a95a82c1d1d316");
            String defaultValue = StringDecoder.decrypt("ScKit-f9a52b1345fd8e35288ea29e6075537d", "ScKit-a9a95a82c1d1d316");
            String string = ((SettingsStore) ServiceLocator.getInstance()).getString(key, defaultValue);
            String string2 = StringDecoder.decrypt("ScKit-d1081ad196849b629a0d6f5347bddbca", "ScKit-a9a95a82c1d1d316");
            if (string.equals(string2)) {
                categoryList = channelStore.queryCategories(string2);
            } else {
                categoryList = channelStore.queryCategories(defaultValue);
            }
            channelItems = new ArrayList<>();
            // channelItems comes whole from ChannelApi.loadChannelList; the empty list assigned
            // just before is replaced.
            channelItems = ChannelApi.loadChannelList(activity);
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            progressBar.setVisibility(4);
            ChannelListAdapter adapter = new ChannelListAdapter(activity, channelItems);
            channelListView.setAdapter(adapter);
            if (((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decrypt("ScKit-c22998dc349f3bebecd34698a221ba02", "ScKit-1a9e1dbbf2b441b6"), StringDecoder.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6")).equals(StringDecoder.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6"))) {
                // When the stored boolean is true, the last category's id and name are restored,
                // position 5 is stored, and PlayStreamEPGActivity starts with four values copied
                // from the SettingsStore. The code after this block still runs, so the grid load
                // starts behind the new activity.
                if (((SettingsStore) ServiceLocator.getInstance()).getBoolean(StringDecoder.decrypt("ScKit-e5a0d496e728579d780fecc8c0ef8ad65b042419766e10fbdf99a583140ac7f2", "ScKit-1a9e1dbbf2b441b6"), false)) {
                    currentCategoryId = ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decrypt("ScKit-dad7418cff949efe6cc85768d28ac35ecfe0d504434d2047bf3e30e9d5852cde", "ScKit-1a9e1dbbf2b441b6"), "");
                    currentCategoryName = ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decrypt("ScKit-096b0f5ebc44036af7266c3b23937344b578024ab59ca800c4a8400145014f2a", "ScKit-076384a3c70308c3"), "");
                    ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecoder.decrypt("ScKit-f76e5a29051e9a4ec3bfdb59f7ae04be", "ScKit-1a9e1dbbf2b441b6"), currentCategoryName);
                    titleView.setText(currentCategoryName);
                    ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecoder.decrypt("ScKit-0637599c1b4bab371d6fe33503e1f8a9e281b1010b12d5d847925443b932f8c0", "ScKit-1a9e1dbbf2b441b6"), 5);
                    Intent intent = new Intent(activity, PlayStreamEPGActivity.class);
                    intent.putExtra(StringDecoder.decrypt("ScKit-2fcc7950c1507a1239a358340ee87a2b", "ScKit-076384a3c70308c3"), ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decrypt("ScKit-9a9248851c41cec0f6010f7558d914db2a7cfb75fee728605f849d93f8757147", "ScKit-076384a3c70308c3"), ""));
                    intent.putExtra(StringDecoder.decrypt("ScKit-92b22c73ab3f98ae9e26a4490503632d", "ScKit-076384a3c70308c3"), ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decrypt("ScKit-15d405a923d3e7d0cbcfd0205460c275f694c60046a328255b1f8dd8ced3f164", "ScKit-076384a3c70308c3"), ""));
                    intent.putExtra(StringDecoder.decrypt("ScKit-942812e0d6eafb4c3e45b23b3361c111", "ScKit-076384a3c70308c3"), ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decrypt("ScKit-9a9248851c41cec0f6010f7558d914db0e3f214ed92b057b94e49d181650140f", "ScKit-076384a3c70308c3"), ""));
                    intent.putExtra(StringDecoder.decrypt("ScKit-a1a5d024528382cf5993c6a73cbbe75d", "ScKit-076384a3c70308c3"), ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decrypt("ScKit-15d405a923d3e7d0cbcfd0205460c27570aa66e723c4ec8386f705cc113d8341", "ScKit-076384a3c70308c3"), ""));
                    activity.startActivity(intent);
                } else if (channelItems.size() > 2) {
                    // currentGroup must be non-null here, which requires the launching intent to
                    // carry that extra.
                    if (currentGroup.equals(StringDecoder.decrypt("ScKit-b9d90e3686059b7d740331f7f9550367", "ScKit-076384a3c70308c3"))) {
                        currentCategoryId = StringDecoder.decrypt("ScKit-86275162c18d428c70a1db1568e74b08", "ScKit-076384a3c70308c3");
                        currentCategoryName = activity.getString(R.string.xc_favorites);
                        ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecoder.decrypt("ScKit-f76e5a29051e9a4ec3bfdb59f7ae04be", "ScKit-1a9e1dbbf2b441b6"), currentCategoryName);
                        titleView.setText(activity.getString(R.string.xc_favorites));
                        ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecoder.decrypt("ScKit-0637599c1b4bab371d6fe33503e1f8a9e281b1010b12d5d847925443b932f8c0", "ScKit-1a9e1dbbf2b441b6"), 0);
                    } else if (channelStore.findValue(((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decrypt("ScKit-615c1e2940a7f8b6bba0c0c607fc9a2e", "ScKit-d5e01f15bbfe6771"), "")).equals(StringDecoder.decrypt("ScKit-b9d90e3686059b7d740331f7f9550367", "ScKit-076384a3c70308c3"))) {
                        currentCategoryId = StringDecoder.decrypt("ScKit-86275162c18d428c70a1db1568e74b08", "ScKit-076384a3c70308c3");
                        currentCategoryName = activity.getString(R.string.xc_favorites);
                        ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecoder.decrypt("ScKit-f76e5a29051e9a4ec3bfdb59f7ae04be", "ScKit-1a9e1dbbf2b441b6"), currentCategoryName);
                        titleView.setText(activity.getString(R.string.xc_favorites));
                        ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecoder.decrypt("ScKit-0637599c1b4bab371d6fe33503e1f8a9e281b1010b12d5d847925443b932f8c0", "ScKit-1a9e1dbbf2b441b6"), 0);
                    } else {
                        currentCategoryName = channelItems.get(2).get(StringDecoder.decrypt("ScKit-5062b941319d7f1517e390fed7ce8db7", "ScKit-1a9e1dbbf2b441b6"));
                        ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecoder.decrypt("ScKit-f76e5a29051e9a4ec3bfdb59f7ae04be", "ScKit-1a9e1dbbf2b441b6"), currentCategoryName);
                        currentCategoryId = channelItems.get(2).get(StringDecoder.decrypt("ScKit-c153c2a13ec1ab96e7ed1a4af3377943", "ScKit-1a9e1dbbf2b441b6"));
                        titleView.setText(currentCategoryName);
                        ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecoder.decrypt("ScKit-0637599c1b4bab371d6fe33503e1f8a9e281b1010b12d5d847925443b932f8c0", "ScKit-1a9e1dbbf2b441b6"), 2);
                    }
                } else {
                    ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecoder.decrypt("ScKit-f76e5a29051e9a4ec3bfdb59f7ae04be", "ScKit-1a9e1dbbf2b441b6"), StringDecoder.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6"));
                    titleView.setText(StringDecoder.decrypt("ScKit-4a1b79562e6956e5604735d105bd9cf6", "ScKit-1a9e1dbbf2b441b6"));
                }
            } else if (((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decrypt("ScKit-c22998dc349f3bebecd34698a221ba02", "ScKit-1a9e1dbbf2b441b6"), StringDecoder.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6")).equals(StringDecoder.decrypt("ScKit-64f44e9e519868cd7c8cbfa4d3f45bdc", "ScKit-1a9e1dbbf2b441b6")) || ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decrypt("ScKit-c22998dc349f3bebecd34698a221ba02", "ScKit-1a9e1dbbf2b441b6"), StringDecoder.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6")).equals(StringDecoder.decrypt("ScKit-6b3a4d5cd11a5ce958e482c1777d18b8", "ScKit-1a9e1dbbf2b441b6"))) {
                if (channelItems.size() > 0) {
                    currentCategoryName = channelItems.get(0).get(StringDecoder.decrypt("ScKit-5062b941319d7f1517e390fed7ce8db7", "ScKit-1a9e1dbbf2b441b6"));
                    ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecoder.decrypt("ScKit-f76e5a29051e9a4ec3bfdb59f7ae04be", "ScKit-1a9e1dbbf2b441b6"), currentCategoryName);
                    currentCategoryId = channelItems.get(0).get(StringDecoder.decrypt("ScKit-c153c2a13ec1ab96e7ed1a4af3377943", "ScKit-1a9e1dbbf2b441b6"));
                    titleView.setText(currentCategoryName);
                } else {
                    ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecoder.decrypt("ScKit-f76e5a29051e9a4ec3bfdb59f7ae04be", "ScKit-1a9e1dbbf2b441b6"), StringDecoder.decrypt("ScKit-6b3a4d5cd11a5ce958e482c1777d18b8", "ScKit-1a9e1dbbf2b441b6"));
                    titleView.setText(StringDecoder.decrypt("ScKit-4a1b79562e6956e5604735d105bd9cf6", "ScKit-1a9e1dbbf2b441b6"));
                }
            } else {
                // Like the branch above, this one checks the size before reading the first item.
                if (channelItems.size() > 0) {
                    currentCategoryName = channelItems.get(0).get(StringDecoder.decrypt("ScKit-5062b941319d7f1517e390fed7ce8db7", "ScKit-1a9e1dbbf2b441b6"));
                    ((SettingsStore) ServiceLocator.getInstance()).putString(StringDecoder.decrypt("ScKit-f76e5a29051e9a4ec3bfdb59f7ae04be", "ScKit-1a9e1dbbf2b441b6"), currentCategoryName);
                    currentCategoryId = channelItems.get(0).get(StringDecoder.decrypt("ScKit-c153c2a13ec1ab96e7ed1a4af3377943", "ScKit-1a9e1dbbf2b441b6"));
                    titleView.setText(currentCategoryName);
                    ((SettingsStore) ServiceLocator.getInstance()).putInt(StringDecoder.decrypt("ScKit-0637599c1b4bab371d6fe33503e1f8a9e281b1010b12d5d847925443b932f8c0", "ScKit-1a9e1dbbf2b441b6"), 0);
                } else {
                    titleView.setText(StringDecoder.decrypt("ScKit-4a1b79562e6956e5604735d105bd9cf6", "ScKit-1a9e1dbbf2b441b6"));
                }
            }
            channelListView.requestFocus();
            // Unlike the other category tasks, this one starts ChannelFallbackTask directly rather
            // than through startLoad, so the stored task type is not consulted here.
            new ChannelFallbackTask().execute(new Void[0]);
            // ChannelItemClickListener receives this task. It is attached after the load starts,
            // so clicks that arrive earlier find no listener.
            channelListView.setOnItemClickListener(new ChannelItemClickListener(this));
            // savedList is reloaded from Methods.loadSavedList only in four stored modes and only
            // when the preference key exists; otherwise the static keeps what it held.
            if ((((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decrypt("ScKit-c22998dc349f3bebecd34698a221ba02", "ScKit-1a9e1dbbf2b441b6"), StringDecoder.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6")).equals(StringDecoder.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6")) || ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decrypt("ScKit-c22998dc349f3bebecd34698a221ba02", "ScKit-1a9e1dbbf2b441b6"), StringDecoder.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6")).equals(StringDecoder.decrypt("ScKit-aec66040d4dba768dac04375cd5cd984", "ScKit-de7b343f5ec75952")) || ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decrypt("ScKit-c22998dc349f3bebecd34698a221ba02", "ScKit-1a9e1dbbf2b441b6"), StringDecoder.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6")).equals(StringDecoder.decrypt("ScKit-64f44e9e519868cd7c8cbfa4d3f45bdc", "ScKit-1a9e1dbbf2b441b6")) || ((SettingsStore) ServiceLocator.getInstance()).getString(StringDecoder.decrypt("ScKit-c22998dc349f3bebecd34698a221ba02", "ScKit-1a9e1dbbf2b441b6"), StringDecoder.decrypt("ScKit-15c6d6c3590a8a1c17141ec21fe6d7a5", "ScKit-1a9e1dbbf2b441b6")).equals(StringDecoder.decrypt("ScKit-6b3a4d5cd11a5ce958e482c1777d18b8", "ScKit-1a9e1dbbf2b441b6"))) && preferences.contains(StringDecoder.decrypt("ScKit-f83034df71c8d6c0e4326891c32a6921f3216bbacfb19d9d6d213178d4a670f3", "ScKit-de7b343f5ec75952"))) {
                savedList = Methods.loadSavedList(activity);
            }
        }
    }
}
