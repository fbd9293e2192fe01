/*
 * Runs a VPN screen that lists stored server entries, lets the user pick one, imports an OpenVPN
 * config file, starts it through the library's LaunchVPN activity, and shows connection state and
 * traffic totals. onCreate wires the views, preferences, the request queue and the ConfigUploader
 * database helper, then asks for the public IP. onResume either fetches server info remotely or
 * loads the list from the database, depending on a stored preference. onStart and onStop register
 * the VpnStatus listeners and bind or unbind OpenVPNService, whose binder stopVpn uses. The launch
 * methods need a profile with one fixed name, which importConfigAndConnect clears and re-imports
 * first; updateLayoutVisibility re-reads the first saved entry after most state changes.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.BoxBRSettings;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import strings.decoder.StringDecoder;

import app.overlay.RecordsAdapter;
import app.overlay.VpnSwitchListener;
import app.overlay.CancelClickListener;
import app.overlay.LocationClickListener;
import app.overlay.ConnectClickListener;

import model.ServerEntry;
import c2.p_2;
import d2.l_2;
import settings.SettingsStore;
import locator.ServiceLocator;
import tools.NameSanitizer;
import data.ConfigUploader;
import errors.ServerInfoErrorListener;
import responses.ServerInfoListener;
import requests.PublicIpListener;
import requests.SilentErrorListener;
import handlers.CloseClickListener;
import handlers.AddConfigClickListener;

/**
 * VpnStatus calls updateState and updateByteCount on this activity, possibly from a non-UI thread,
 * which is why both hand their view updates to runOnUiThread.
 */
public class OpenVPNActivity extends Activity implements VpnStatus.ByteCountListener, VpnStatus.StateListener {

	//Switch
	public Switch onOffSwitch;
	public SharedPreferences prefs;
	/**
	 * Set to this both here and again in onCreate; the helpers, the adapter and
	 * importConfigAndConnect take it as their Context.
	 */
	public OpenVPNActivity context = this;
	/**
	 * Default for selectedMode; requestServerInfo only compares selectedMode with 1.
	 */
	public static final int MODE_NONE = 0;

	/**
	 * Replaced as a whole by loadServerList; its index order matches profileMaps and
	 * selectedIndex.
	 */
	public ArrayList<ServerEntry> serverEntries = new ArrayList<ServerEntry>();
	/**
	 * Refilled by updateLayoutVisibility from getEntries(true); only element 0 is ever read.
	 */
	public ArrayList<ServerEntry> savedEntries = new ArrayList<ServerEntry>();
	/**
	 * One map per server entry, in serverEntries order, so a list position is both an adapter row
	 * and an index into this list.
	 */
	public ArrayList<HashMap<String, String>> profileMaps;
	/**
	 * Index of the entry whose selected flag matches in loadServerList; stays 0 when no entry
	 * matches.
	 */
	public int selectedIndex = 0;
	/**
	 * Built in onCreate; requestServerInfo and refreshPublicIp pass their l_2 objects to its a
	 * method.
	 */
	public p_2 requestQueue;
	/**
	 * Source of the server entries and of the writable database used by loadServerList and
	 * updateSelectedServer.
	 */
	public ConfigUploader dbHelper;
	public int selectedMode = MODE_NONE;
	//EditView
	public EditText configUrlInput;
	public EditText usernameInput;
	public EditText passwordInput;
	//Layout
	public LinearLayout usernameLayout;
	public LinearLayout passwordLayout;
	public LinearLayout configUrlLayout;
	//ImageView
	public ImageView flagImage;
	public FrameLayout listHolder;
	public ListView serverList;
	public ProfileManager profileManager;
	/**
	 * Null until onServiceConnected runs after binding, and null again after
	 * onServiceDisconnected; stopVpn relies on its try block for the null case.
	 */
	public IOpenVPNServiceInternal vpnService;
	/**
	 * Written only by updateState: true for the connected state, false for every other state.
	 */
	public boolean isConnected;
	public TextView statusView;
	public ImageButton closeButton;
	public Button connectButton;
	public TextView uploadView;
	public TextView downloadView;
	public TextView currentIpView;
	public Button locationButton;
	public Button cancelButton;
	public Button addConfigButton;
	
    /**
     * Both are implemented in the native library loaded by the static block below, so calling them
     * before that load succeeds would throw.
     */
    public static native String pri();
    public static native String sec();

    static
    {
    	// Runs once when the class is initialized; if the library cannot be loaded,
    	// System.loadLibrary throws and the activity class cannot be used.
    	String libraryName = StringDecoder.decode("ScKit-08f3a3b31e9ef0eec67ab667a6bd3924", "ScKit-7d557166d02e2296");
		System.loadLibrary(libraryName);
    }
    
	/**
	 * Every view lookup and listener hookup is in one try block, so the first exception skips all
	 * later steps and is only logged; refreshPublicIp runs after the block either way.
	 */
	@Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //Init views
        setContentView(R.layout.activity_openvpn);

        // Fetched here and again inside the try block; each launch method fetches it once more
        // before use.
        profileManager = ProfileManager.getInstance(this);
        //Init some stuff
        context = OpenVPNActivity.this;
        // Preference key under which the on/off switch state is stored and compared below.
        String switchKey = StringDecoder.decode("ScKit-ddf6a9f2d1dc3406ad247bdb0a94b897", "ScKit-4a63b220587e671e");
		try
		{
            // On API 28 and above the window is allowed to extend into the short-edge display
            // cutout.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				WindowManager.LayoutParams attributes = getWindow().getAttributes();
				attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
				getWindow().setAttributes(attributes);
            }
            //Load background image
            ImageView bgImage = (ImageView) findViewById(R.id.img_bg);
            // The background drawable depends on whether Methods reports a stored flag for this
            // context.
            if(Methods.isFlagStored(context)){
        		bgImage.setBackgroundResource(R.drawable.corner_shadow);
        	} else {
        		bgImage.setBackgroundResource(R.drawable.bg2);
        	}

            //Initialize Views
            connectButton = (Button) findViewById(R.id.btn_connect);
            locationButton = (Button) findViewById(R.id.btn_location);
            addConfigButton = (Button) findViewById(R.id.btn_add_config);
            cancelButton = (Button) findViewById(R.id.btn_cancel);
            closeButton = (ImageButton) findViewById(R.id.btn_close);
            currentIpView = (TextView) findViewById(R.id.txt_current_ip);
            uploadView = (TextView) findViewById(R.id.txt_upload);
            downloadView = (TextView) findViewById(R.id.txt_download);
            serverList = (ListView) findViewById(R.id.listView);
            statusView = (TextView) findViewById(R.id.status);
			listHolder = (FrameLayout) findViewById(R.id.layout_listview_holder);
			// The list holder starts hidden; a row click in loadServerList hides it again after a
			// choice.
			listHolder.setVisibility(View.GONE);
			flagImage = (ImageView) findViewById(R.id.img_flag);
			
            //ConfigUrl
            configUrlInput = (EditText) findViewById(R.id.ed_config_url);
            //Username
            usernameInput = (EditText) findViewById(R.id.ed_username);
            //Password
            passwordInput = (EditText) findViewById(R.id.ed_password);
            //Username Layout
            usernameLayout = (LinearLayout) findViewById(R.id.layout_username);
            // The credential and URL panels all start hidden; updateLayoutVisibility decides later
            // which ones to show.
            usernameLayout.setVisibility(View.GONE);
            //Password Layout
            passwordLayout = (LinearLayout) findViewById(R.id.layout_password);
            passwordLayout.setVisibility(View.GONE);
            //Config Url Layout
            configUrlLayout = (LinearLayout) findViewById(R.id.layout_config_url);
            configUrlLayout.setVisibility(View.GONE);
            onOffSwitch = (Switch) findViewById(R.id.on_off_switch);
            // Private preferences named by Config.BUNDLE_ID; onResume and updateLayoutVisibility
            // read from the same store.
            prefs = getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
    		profileManager = ProfileManager.getInstance(this);
    		requestQueue = d2.n.a(this, null);
    		dbHelper = new ConfigUploader(context);
    		// Set listener for toggle switch button.
            onOffSwitch.setOnCheckedChangeListener( new VpnSwitchListener(this) );
    		// The switch is restored only when the key exists; otherwise it keeps its layout
    		// default. Because the listener is attached first, a restore that changes the checked
    		// state also calls VpnSwitchListener.
    		if (prefs.contains(switchKey)) {
    			if (prefs.getString(switchKey,null).equals(StringDecoder.decode("ScKit-9f4d29cfe86317f0ad44b89005930c61", "ScKit-4a63b220587e671e"))) {
					onOffSwitch.setChecked(true);
				} else {
					onOffSwitch.setChecked(false);
				}
    		} 
    		// Set listeners for the buttons.
            locationButton.setOnClickListener(new LocationClickListener(this,2));
            connectButton.setOnClickListener(new ConnectClickListener(this,1));
            closeButton.setOnClickListener(new CloseClickListener(this,2));
            addConfigButton.setOnClickListener(new AddConfigClickListener(this,3));
            cancelButton.setOnClickListener(new CancelClickListener(this));

        } catch (Exception e)
		{
			// Any failure during view setup ends up here, leaving later fields null for the rest
			// of the activity's life.
			Log.e(StringDecoder.decode("ScKit-50edfc30ffc6fb7f5a6d45cbb5c3662a", "ScKit-4a63b220587e671e"), StringDecoder.decode("ScKit-37ff52da0a3ddeeaea1be9b9e49e7e79", "ScKit-4a63b220587e671e"), e);
		}

        // Outside the try block, so it runs even if setup failed part way; it needs requestQueue
        // and currentIpView to be set.
        refreshPublicIp();
    }

    /**
     * Runs on every resume: if the decoded stored value differs from the fixed string, server info
     * is requested remotely and ServerInfoListener handles the reply; otherwise the list is built
     * straight from the database.
     */
    @Override
    public final void onResume()
    {
        super.onResume();
        if (!Encrypt.decode(prefs.getString(StringDecoder.decode("ScKit-8266a801fdc83026ab79213dbdecfcb0", "ScKit-4a63b220587e671e"),null)).equals(StringDecoder.decode("ScKit-f816407a9a98eb2dc0e50335dcaf1940", "ScKit-d66d298a58da9090"))) {
			requestServerInfo();
    	} else {
    		loadServerList();
    	}
    }

    /**
     * Paired with onStop, which removes the same two listeners and unbinds mConnection. Binding is
     * asynchronous, so vpnService can still be null right after this returns.
     */
    @Override
    public final void onStart()
    {
        super.onStart();
        VpnStatus.addStateListener(this);
        VpnStatus.addByteCountListener(this);

        Intent intent = new Intent(this, OpenVPNService.class);
        intent.setAction(StringDecoder.decode("ScKit-b43e945a93375895d2e54aedb53f55ddd694175211500d03c8ac0898abe9b335", "ScKit-d66d298a58da9090"));
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

    }

	/**
	 * Builds one GET URL by appending, in order, the decoded endpoint, a decoded path, two stored
	 * preference values with decoded separators between them, and the MD5 hash of Config.APP_KEY.
	 * A missing preference is appended as the text null by StringBuilder.
	 */
	public final void requestServerInfo()
    {
        String endpoint = Encrypt.dx(BoxBRSettings.VPN_API);

        // Both branches yield the same endpoint, so selectedMode does not change the URL.
        if(selectedMode==1) {
        	endpoint = Encrypt.dx(BoxBRSettings.VPN_API);
        }

        String url = new StringBuilder()
            .append(endpoint)
            .append(Encrypt.dx(StringDecoder.decode("ScKit-506fffe96d86a0c39371c923ab9697c5a4ba15271f7371fdbf4ec2a15f96093597c28f6c998b1eca964756480b1e2df3fcbea187e564c9769d8f0d3a9af52233ee0767dc24c2858ee25c1f3cbde56d6f471411f947cc91cb7ee54746b16265f678e6c8d0a0078e568024b01341957801", "ScKit-7d08ae152e41118a")))
            .append(prefs.getString(StringDecoder.decode("ScKit-3381dced24e8ebe570126862a723c45a", "ScKit-7d08ae152e41118a"), null))
            .append(StringDecoder.decode("ScKit-ea831308ec702b0f700d6c09eaa37fc2", "ScKit-7d08ae152e41118a"))
            .append(prefs.getString(StringDecoder.decode("ScKit-dbbca6507048dd72459c2ae31d904d0c", "ScKit-7d08ae152e41118a"), null))
            .append(StringDecoder.decode("ScKit-2361d9231e15ec1fd5d0ca3fbd898f5e", "ScKit-7d08ae152e41118a"))
            .append(Methods.hashMd5(Config.APP_KEY))
            .toString();

        // The reply goes to ServerInfoListener and failures go to ServerInfoErrorListener; each
        // holds this activity to update it.
        l_2 jsObjRequest = new l_2(
        	url,
        	new ServerInfoListener(this),
            new ServerInfoErrorListener(this));
        
        // Only enqueued here; results arrive later through the listeners above.
        requestQueue.a(jsObjRequest);
    }
    
    /**
     * Rebuilds the on-screen server list from the database: each entry becomes a string map for
     * RecordsAdapter, and the selected entry's flag and label are shown.
     */
    public final void loadServerList() {
		// Empties the old list object before the field is pointed at the fresh list from
		// getEntries(false).
		serverEntries.clear();
		serverEntries = dbHelper.getEntries(false);
		// Reset before the loop so a list with no flagged entry selects its first row.
		selectedIndex = 0;
		profileMaps = new ArrayList<HashMap<String, String>>();
		for(int i = 0; i < serverEntries.size(); i++){
			HashMap<String, String> profileMap = new HashMap<String, String>();
			// Each entry field is stored under its own decoded key; RecordsAdapter and the click
			// handler read rows back by these keys.
			profileMap.put(StringDecoder.decode("ScKit-394754432b5c317ce84b2614c12b7602", "ScKit-7d08ae152e41118a"), serverEntries.get(i).id);
			profileMap.put(StringDecoder.decode("ScKit-35e61d295b64a36bf1f6a24ef99635b7", "ScKit-7d08ae152e41118a"), serverEntries.get(i).serverId);
			profileMap.put(StringDecoder.decode("ScKit-1f8dc4ce174a741087299c7848d447ef", "ScKit-7d08ae152e41118a"), serverEntries.get(i).name);
			profileMap.put(StringDecoder.decode("ScKit-95fd58f9d1e40ae640c069d476a83964", "ScKit-7d08ae152e41118a"), serverEntries.get(i).address);			
			profileMap.put(StringDecoder.decode("ScKit-a033627f5ab4f04fa1146d54f14fd651", "ScKit-7d08ae152e41118a"), serverEntries.get(i).countryCode);
			profileMap.put(StringDecoder.decode("ScKit-a61c10b3a9c2d2f354fd7262a04fc3ec", "ScKit-7d08ae152e41118a"), serverEntries.get(i).city);
			profileMap.put(StringDecoder.decode("ScKit-a85f0a8dd130b72ed48541269f989172", "ScKit-7d08ae152e41118a"), serverEntries.get(i).configUrl);
			profileMap.put(StringDecoder.decode("ScKit-72a17f3e2256204f675f75a4b7d8dab0", "ScKit-3e3ce636d6ac46b7"), serverEntries.get(i).configFile);
			profileMap.put(StringDecoder.decode("ScKit-d85b49c62c582bd3b83f4abe1de42da3", "ScKit-3e3ce636d6ac46b7"), serverEntries.get(i).authType);	
			profileMap.put(StringDecoder.decode("ScKit-bfe1ab5e853d37f801118c882de04ad4", "ScKit-3e3ce636d6ac46b7"), serverEntries.get(i).protocol);	
			profileMap.put(StringDecoder.decode("ScKit-ba19487ecbafc2e7de4f76787aeeb29b", "ScKit-3e3ce636d6ac46b7"), serverEntries.get(i).username);	
			profileMap.put(StringDecoder.decode("ScKit-3907c9af5134ca191dc78ca4a387ccfbcdd3b8d7b2fc2cb553796622eb90d993", "ScKit-3e3ce636d6ac46b7"), serverEntries.get(i).defaultUsername);	
			profileMap.put(StringDecoder.decode("ScKot-6s1il09369313zm33br195ui980378s0wzn7h9k2u8hf9si834896021zp43d196", "ScKit-3e3ce636d6ac46b7"), serverEntries.get(i).defaultPassword);	
			profileMap.put(StringDecoder.decode("ScDxf-r6d5f6w5224t38704o71r0880721it45", "ScKit-3e3ce636d6ac46b7"), serverEntries.get(i).password);	
			profileMap.put(StringDecoder.decode("ScKit-1c734ab19d5afb1c6ca982f650deaba7", "ScKit-3e3ce636d6ac46b7"), serverEntries.get(i).selected);	
			profileMap.put(StringDecoder.decode("ScKit-6de360d9eca8696892a9cd1447b9f7bd", "ScKit-3e3ce636d6ac46b7"), serverEntries.get(i).status);	
			profileMaps.add(profileMap);
			// The loop does not break, so the last matching entry wins: if rows 1 and 3 both
			// match, selectedIndex ends at 3.
			if (serverEntries.get(i).selected.equals(StringDecoder.decode("ScKit-2f433ceb609705fc60524365513a102e", "ScKit-3e3ce636d6ac46b7"))) { selectedIndex = i; }
		}

		// The label is the country name from NameSanitizer, then a decoded separator, the city and
		// a decoded suffix.
		if(serverEntries.size() > 0) {
			// Display selected info
			showServerInfo(serverEntries.get(selectedIndex).countryCode, NameSanitizer.countryName(serverEntries.get(selectedIndex).countryCode) + StringDecoder.decode("ScKit-c1335a4159ce44456b14e15ec6ee99ff", "ScKit-3e3ce636d6ac46b7") + serverEntries.get(selectedIndex).city + StringDecoder.decode("ScKit-a9abb3a1c5611a34d12903b87f1d4be9", "ScKit-3e3ce636d6ac46b7"));
			// The selection is written back only when the stored boolean is false; its default is
			// true, so a missing value skips the write.
			if(!dbHelper.getBoolean(StringDecoder.decode("ScKit-213828fdf3c1cfa63bc6861e27c4e9e5", "ScKit-3e3ce636d6ac46b7"), true)) {
				updateSelectedServer(serverEntries.get(selectedIndex).serverId);
			}
		} else {
			// With no entries, every row of one table is deleted, since a null where clause
			// matches all rows.
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.delete( StringDecoder.decode("ScKit-313ad759e93f780bccab5ce5769e6cfa", "ScKit-f811ace9136f59ab"), null, null);
			db.close();
		}
		// Runs before the adapter is set, so the fields reflect the first saved entry even for an
		// empty list.
		updateLayoutVisibility();
		RecordsAdapter adapter = new RecordsAdapter(context, profileMaps, 0);
		serverList.setAdapter(adapter);
		
		// Clicks are resolved by position in profileMaps, which matches the adapter rows built
		// above.
		serverList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The list is hidden before the new selection is shown and stored, and the input
				// fields are refreshed last.
				listHolder.setVisibility(View.GONE);
				showServerInfo(profileMaps.get(position).get(StringDecoder.decode("ScKit-57eefcd464380431799c0004d97d7739", "ScKit-10a0ffff55454b17")), NameSanitizer.countryName(profileMaps.get(position).get(StringDecoder.decode("ScKit-57eefcd464380431799c0004d97d7739", "ScKit-10a0ffff55454b17"))) + StringDecoder.decode("ScKit-f46b0813cf12f718e1591a989787756e", "ScKit-10a0ffff55454b17") + profileMaps.get(position).get(StringDecoder.decode("ScKit-a26d199fc180d81f94d3a5920914a1d6", "ScKit-10a0ffff55454b17")) + StringDecoder.decode("ScKit-6b4b00936e2f82e69ce9988c9f9555ea", "ScKit-10a0ffff55454b17"));
				updateSelectedServer(profileMaps.get(position).get(StringDecoder.decode("ScKit-1113ace1e793c687519a5c79869cf4ec", "ScKit-10a0ffff55454b17")));
				updateLayoutVisibility();
			}
        }); 
    }
    
    /**
     * Its signature fits a layout onClick handler; it only delegates to stopVpn.
     */
    public void disconnect(View v)
    {
        stopVpn();
    }

    /**
     * If the service is not bound yet, vpnService is null and the resulting exception is caught
     * and logged instead of crashing.
     */
    public final void stopVpn()
    {
        try
        {
            vpnService.stopVPN(false);
        } catch (Exception e)
        {
        	Log.e(StringDecoder.decode("ScKit-04105f9e74f4db4ba82b3658626e6d66", "ScKit-f811ace9136f59ab"), StringDecoder.decode("ScKit-045b8eed4183823b306986d7afe1096f", "ScKit-f811ace9136f59ab"), e);
        }
    }

    /**
     * Runs two parameterized queries on the writable database, the second with the given server
     * id, and closes each cursor whatever its row count; the layout is refreshed afterwards.
     */
    public final void updateSelectedServer(String selectedServerId) {
    	SQLiteDatabase db = dbHelper.getWritableDatabase();
    	Cursor c; 
    	c = db.rawQuery( StringDecoder.decode("ScKit-77fff70b079f033709ce8605b411a7d2e1b96a3875ba8b124daef77417a68bb8e4235b0055b909179db0dc2e3457c155", "ScKit-f811ace9136f59ab"), new String[] { StringDecoder.decode("ScKit-f74b80d07b90cce9374ec2183255f364", "ScKit-f811ace9136f59ab") });
    	if (c.getCount() > 0) { 
    		c.close();
    	}else{
    		c.close();
    	}
    	
    	// The helper is asked for the writable database a second time before the second query.
    	db = dbHelper.getWritableDatabase();
    	
    	c = db.rawQuery( StringDecoder.decode("ScKit-77fff70b079f033709ce8605b411a7d2e1b96a3875ba8b124daef77417a68bb8f4b4da44b69767cc0b6d35c44f80868f", "ScKit-f811ace9136f59ab"), new String[] { StringDecoder.decode("ScKit-bffb784f11bef9c61438000c3fc397b0", "ScKit-f811ace9136f59ab"), selectedServerId });
    	if (c.getCount() > 0) {  
    		c.close();
    	}else{
    		c.close();
    	}
    	updateLayoutVisibility();
    }

    /**
     * Keeps the service binder in vpnService while bound and clears it on disconnect, so stopVpn
     * always sees the latest connection.
     */
    public ServiceConnection mConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service)
        {
            vpnService = IOpenVPNServiceInternal.Stub.asInterface(service);

        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            vpnService = null;
        }

    };

    /**
     * Undoes onStart in the same pairs, so state and byte-count callbacks stop while the activity
     * is not visible.
     */
    @Override
    public final void onStop()
    {
        super.onStop();
        VpnStatus.removeStateListener(this);
        VpnStatus.removeByteCountListener(this);
        unbindService(mConnection);
    }

	/**
	 * Logs the raw state, message and level, then updates views on the UI thread. One decoded
	 * state shows the disconnected look, another the connected look; any other state just shows
	 * its text and sets isConnected to false.
	 */
	@Override
	public final void updateState(final String state, String logmessage, int localizedResId, ConnectionStatus level, Intent Intent) {
		
		String tag = StringDecoder.decode("ScKit-bedc5a3a75f46dffb2f35d9a9ae06536", "ScKit-d66d298a58da9090");
		Log.d(tag, StringDecoder.decode("ScKit-1365ef2c27b5bc4426dc5a78227ec3470675b32f5c1a5b4094135490fe444802", "ScKit-d66d298a58da9090") + state);      
		Log.d(tag, StringDecoder.decode("ScKit-d10cfdc7b4b1f37f5093f7f51470627006f85070145764dc0bfe34a6661831b2", "ScKit-d66d298a58da9090") + logmessage);
		Log.d(tag, StringDecoder.decode("ScKit-367484bdd6b9f7bb56cd8b23a52d66f10484303f9482fffdf524e8a70e7eefae4a491f5cb9df16319f1ddfd208b0c359", "ScKit-d66d298a58da9090") + level);
		runOnUiThread(new Runnable() {
	    	
	        @Override
	        public void run() {
				// The disconnected and connected branches both re-fetch the public IP and refresh
				// the layout, since the address and the visible inputs change with the tunnel.
				if(state.equals(StringDecoder.decode("ScKit-ac73e97dc6acbedd8df66755ecb617aa", "ScKit-0486be2d99bbb246"))) {
	            	isConnected = false;
	        		statusView.setText(StringDecoder.decode("ScKit-70d4ddb975b7c2360cae84512f310976", "ScKit-0486be2d99bbb246"));
	        		statusView.setTextColor(Color.parseColor(StringDecoder.decode("ScKit-eea7d58bba5dc3145a99c1940eba4ee1", "ScKit-0486be2d99bbb246")));
	        		connectButton.setText(StringDecoder.decode("ScKit-0df06984bef751f1510564315f6d29c3", "ScKit-0486be2d99bbb246"));
	        		connectButton.setBackgroundResource(R.drawable.btn);
	        		refreshPublicIp();
	            	updateLayoutVisibility();
	        	} else {
		    		if(state.equals(StringDecoder.decode("ScKit-15f8de2b3b639c7c21cd18a41c7e1d4c", "ScKit-0486be2d99bbb246"))) {
		            	isConnected = true;
		        		// The status text is the same decoded string that was just matched as the
		        		// state.
		        		statusView.setText(StringDecoder.decode("ScKit-15f8de2b3b639c7c21cd18a41c7e1d4c", "ScKit-0486be2d99bbb246"));
		        		statusView.setTextColor(Color.parseColor(StringDecoder.decode("ScKit-13804ae8fa424103be25de69ac3cfddc", "ScKit-0486be2d99bbb246")));
		        		connectButton.setText(StringDecoder.decode("ScKit-01ffa0039472080e8572d27dc7388cc5", "ScKit-0486be2d99bbb246"));
		        		connectButton.setBackgroundResource(R.drawable.btn_green);
		        		refreshPublicIp();
		            	updateLayoutVisibility();
		    		} else {
		            	isConnected = false;
		        		statusView.setText(state);
		    		}
	        	} 
	        }
	    });		
		
	}

	/**
	 * Required by VpnStatus.StateListener; this screen does nothing with the connected profile's
	 * UUID.
	 */
	@Override
	public final void setConnectedVPN(String uuid) {}
	
	/**
	 * Looks up the profile by a fixed decoded name; if it is missing, getUUID throws a
	 * NullPointerException. The UUID goes into LaunchVPN as an extra under a decoded key with a
	 * decoded action.
	 */
	public final void launchVpn()
	{
		profileManager = ProfileManager.getInstance(this);
		VpnProfile vpnProfile = profileManager.getProfileByName(StringDecoder.decode("ScKit-37bd1a7309e0206faedde88aedf5fcf7", "ScKit-7d557166d02e2296"));


		Intent intent = new Intent(getApplicationContext(), LaunchVPN.class);
		String vpnUUID = vpnProfile.getUUID().toString();
		intent.putExtra(StringDecoder.decode("ScKit-6dab73cbe869a7f67b9f40ab5ced074956f7217b60a7ee8b63ef7f7ca96f777efd7a519edaca489ec3dafdacd7cc0619", "ScKit-7d557166d02e2296"), vpnUUID);
		intent.setAction(StringDecoder.decode("ScKit-e8679acdb2893571f0d89140fdb5cfb09e59ae0e4377c139970d1f658bb0087c", "ScKit-7d557166d02e2296"));
		startActivity(intent);
	}
	
	/**
	 * Same launch as launchVpn, but first copies the username and password fields into the profile
	 * object.
	 */
	public final void launchVpnWithCredentials()
	{
		profileManager = ProfileManager.getInstance(this);
		VpnProfile vpnProfile = profileManager.getProfileByName(StringDecoder.decode("ScKit-37bd1a7309e0206faedde88aedf5fcf7", "ScKit-7d557166d02e2296"));
		vpnProfile.mUsername = usernameInput.getText().toString();
		vpnProfile.mPassword = passwordInput.getText().toString();

		Intent intent = new Intent(getApplicationContext(), LaunchVPN.class);
		String vpnUUID = vpnProfile.getUUID().toString();
		intent.putExtra(StringDecoder.decode("ScKit-6dab73cbe869a7f67b9f40ab5ced074956f7217b60a7ee8b63ef7f7ca96f777efd7a519edaca489ec3dafdacd7cc0619", "ScKit-7d557166d02e2296"), vpnUUID);
		intent.setAction(StringDecoder.decode("ScKit-e8679acdb2893571f0d89140fdb5cfb09e59ae0e4377c139970d1f658bb0087c", "ScKit-7d557166d02e2296"));
		startActivity(intent);
	}
	
	/**
	 * Same launch as launchVpn, but first copies the password field into the profile's key
	 * password.
	 */
	public final void launchVpnWithKeyPassword()
	{
		profileManager = ProfileManager.getInstance(this);
		VpnProfile vpnProfile = profileManager.getProfileByName(StringDecoder.decode("ScKit-37bd1a7309e0206faedde88aedf5fcf7", "ScKit-7d557166d02e2296"));
		vpnProfile.mKeyPassword = passwordInput.getText().toString();

		Intent intent = new Intent(getApplicationContext(), LaunchVPN.class);
		String vpnUUID = vpnProfile.getUUID().toString();
		intent.putExtra(StringDecoder.decode("ScKit-6dab73cbe869a7f67b9f40ab5ced074956f7217b60a7ee8b63ef7f7ca96f777efd7a519edaca489ec3dafdacd7cc0619", "ScKit-7d557166d02e2296"), vpnUUID);
		intent.setAction(StringDecoder.decode("ScKit-e8679acdb2893571f0d89140fdb5cfb09e59ae0e4377c139970d1f658bb0087c", "ScKit-7d557166d02e2296"));
		startActivity(intent);
	}

	/**
	 * Chooses the config source: if the URL field contains either decoded marker, a fixed file
	 * under the app's files directory is used, otherwise the field text itself is used as the file
	 * path.
	 */
	public final void importConfigAndConnect() {

		String url;
		if(configUrlInput.getText().toString().contains(StringDecoder.decode("ScKit-72726701b1581aa5f42fe176a7e2e79c", "ScKit-7d557166d02e2296")) || configUrlInput.getText().toString().contains(StringDecoder.decode("ScKit-bb9bddb689aa9201ee055f24d0dfe7e0", "ScKit-7d557166d02e2296"))){
			url = context.getFilesDir().getAbsolutePath() + StringDecoder.decode("ScKit-1f090f41eab444b7f3bb101dacc7ebe7", "ScKit-7d557166d02e2296");
		}else{
			url = configUrlInput.getText().toString();
		}

		// Logs the path that will be opened.
		Log.d(StringDecoder.decode("ScKit-10496802c4c107a55072e7b5442a9bef", "ScKit-7d08ae152e41118a"), StringDecoder.decode("ScKit-9439517bed888d90c8ae55357369825f02b599f97287d03a91ac6ae6cc55dfe5", "ScKit-7d08ae152e41118a") + url);

		try {
			
			FileInputStream inputStream = null;
			// Any profile with the fixed name is removed first, so the import below starts from a
			// new profile under that name.
			profileManager = ProfileManager.getInstance(this.context);
			Collection<VpnProfile> Profiles=profileManager.getProfiles();
			String vpnProfileName=StringDecoder.decode("ScKit-3aff29ad7a08ef77da1b491438e5f688", "ScKit-7d08ae152e41118a");
			try{
				if ((Profiles != null) || (Profiles.size() != 0)) {
					if (profileManager.getProfileByName(vpnProfileName) != null) {
						profileManager.removeProfile(this.context, profileManager.getProfileByName(vpnProfileName));
					}
				}

				profileManager = ProfileManager.getInstance(this.context);
				// The path is read as a local file; a path that does not exist throws and is
				// swallowed below without any message.
				inputStream = new FileInputStream(url);
				NameSanitizer.importConfig(inputStream,context);
				// This local list shadows the field, so the field serverEntries is left unchanged
				// here.
				ArrayList<ServerEntry> serverEntries = new ArrayList<>();
				serverEntries = dbHelper.getEntries(true);
				// Only the first saved entry's authType picks the launch method; an unmatched type
				// imports the config without launching. An empty list throws
				// IndexOutOfBoundsException, which is swallowed.
				if(serverEntries.get(0).authType.equals(StringDecoder.decode("ScKit-112e7eb0feb83cb23c7faf211e697f32", "ScKit-7d08ae152e41118a"))){
					launchVpnWithCredentials();
				}else if(serverEntries.get(0).authType.equals(StringDecoder.decode("ScKit-bc8e034d432e6046400dd2fac36f1738", "ScKit-7d08ae152e41118a"))) {
					launchVpn();
				}else if(serverEntries.get(0).authType.equals(StringDecoder.decode("ScKit-37079eb85b0b20fa83db89500aef6d21", "ScKit-7d08ae152e41118a"))){
					launchVpnWithKeyPassword();
				}

			}catch(Exception ignore){}

		}catch (Exception ignore){}

	}
	
	/**
	 * Reads a setting from the SettingsStore returned by ServiceLocator; when it equals its own
	 * default, which also covers a missing value, the public IP is requested, otherwise the IP
	 * text is cleared.
	 */
	public final void refreshPublicIp() {
		// Show public IP
		SettingsStore settings = (SettingsStore) ServiceLocator.get();
		String showIpKey = StringDecoder.decode("ScKit-5443af9dce7f9b814f8778fe14c58277013530a0d2f55dcbadf92da221968532", "ScKit-f811ace9136f59ab");
		String showIpDefault = StringDecoder.decode("ScKit-fc7f1594c07f7e7b091cf5574663497a", "ScKit-f811ace9136f59ab");
		if(settings.get(showIpKey, showIpDefault).equals(showIpDefault)){
			String url = StringDecoder.decode("ScKit-27d2eefb30659c36ace7d0aae92c3741871d8f0093024babc6353cfa953dffe7ede3af35affc3b68dab4332e54e47b27", "ScKit-f811ace9136f59ab");
			try {
				// Replies go to PublicIpListener with this activity; failures go to the shared
				// SilentErrorListener.
				l_2 jsObjRequest = new l_2(url, new PublicIpListener(this,5), SilentErrorListener.INSTANCE);
				
				requestQueue.a(jsObjRequest);
				
			} catch (Exception e) {
				// Only exceptions thrown while building or enqueuing the request land here;
				// network errors go to the error listener.
				Log.d(StringDecoder.decode("ScKit-04105f9e74f4db4ba82b3658626e6d66", "ScKit-f811ace9136f59ab"), StringDecoder.decode("ScKit-304d9f8e000d8ef1b9b47bddacccae9e", "ScKit-f811ace9136f59ab") + e);
			}
		}else{
			currentIpView.setText("");
		}
	}

	/**
	 * Shows the running totals in and out as download and upload, not the per-interval diffIn and
	 * diffOut; view updates are posted to the UI thread.
	 */
	@Override
	public final void updateByteCount(final long in, final long out, final long diffIn, final long diffOut) {
		runOnUiThread(new Runnable() {
	    	
	        @Override
	        public void run() {
	        	downloadView.setText(OpenVPNService.humanReadableByteCount(in, false, getResources()));
	        	uploadView.setText(OpenVPNService.humanReadableByteCount(out, false, getResources()));
	        }
	    });
		
	}
	
	//change visibility of config url, username, password
	public final void updateLayoutVisibility() {
		
		// Re-reads saved entries on every call; only entry 0 decides which inputs are shown and
		// what they contain.
		savedEntries = dbHelper.getEntries(true);

		// While a VPN is active, all input panels and the add-config button are hidden so settings
		// cannot change mid-session.
		if(VpnStatus.isVPNActive()) {
			configUrlLayout.setVisibility(View.GONE);
			usernameLayout.setVisibility(View.GONE);
			passwordLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.VISIBLE);//cancel visible
			addConfigButton.setVisibility(View.GONE);
		} else {
			// The cancel button is visible in every branch of this method.
			cancelButton.setVisibility(View.VISIBLE);
			// In the mode chosen by the decoded preference, only the add-config button shows, and
			// the hidden fields are still filled from the first entry so a later launch can read
			// them.
			if (Encrypt.decode(prefs.getString(StringDecoder.decode("ScKit-dfd5871f888dba91f31784e1a2520a53", "ScKit-f811ace9136f59ab"), null)).equals(StringDecoder.decode("ScKit-6029b0d130055dbce4dead32f722e7f8", "ScKit-f811ace9136f59ab"))) {
				addConfigButton.setVisibility(View.VISIBLE);
				configUrlLayout.setVisibility(View.GONE);
				usernameLayout.setVisibility(View.GONE);
				passwordLayout.setVisibility(View.GONE);
				if(savedEntries.size() > 0) {
					configUrlInput.setText(savedEntries.get(0).configUrl);
					usernameInput.setText(savedEntries.get(0).username);
					passwordInput.setText(savedEntries.get(0).password);
				}
			} else {

				addConfigButton.setVisibility(View.GONE);

				if (savedEntries.size() > 0) {
					// First auth type: a stored username fills the fields and hides them; else a
					// default username pre-fills the fields and shows username and password; else
					// both are cleared and shown.
					if (savedEntries.get(0).authType.equals(StringDecoder.decode("ScKit-dbc867f08b3c42e45888ba8dd486b746", "ScKit-c82c131e60854ec5"))) {
						if(savedEntries.get(0).username != null && !savedEntries.get(0).username.equals("")){
							configUrlInput.setText(savedEntries.get(0).configUrl);
							usernameInput.setText(savedEntries.get(0).username);
							passwordInput.setText(savedEntries.get(0).password);
							configUrlLayout.setVisibility(View.GONE);
							usernameLayout.setVisibility(View.GONE);
							passwordLayout.setVisibility(View.GONE);
						} else if(savedEntries.get(0).defaultUsername != null && !savedEntries.get(0).defaultUsername.equals("")){
							configUrlInput.setText(savedEntries.get(0).configUrl);
							usernameInput.setText(savedEntries.get(0).defaultUsername);
							passwordInput.setText(savedEntries.get(0).defaultPassword);
							configUrlLayout.setVisibility(View.GONE);
							usernameLayout.setVisibility(View.VISIBLE);
							passwordLayout.setVisibility(View.VISIBLE);
						}else {
							configUrlInput.setText(savedEntries.get(0).configUrl);
							usernameInput.setText("");
							passwordInput.setText("");
							configUrlLayout.setVisibility(View.GONE);
							usernameLayout.setVisibility(View.VISIBLE);
							passwordLayout.setVisibility(View.VISIBLE);
						}
					} else if (savedEntries.get(0).authType.equals(StringDecoder.decode("ScKit-b64dc6b735fca44b1c67f98bdacf6c33", "ScKit-c82c131e60854ec5"))) {
						configUrlInput.setText(savedEntries.get(0).configUrl);
						usernameInput.setText(savedEntries.get(0).username);
						passwordInput.setText(savedEntries.get(0).password);
						configUrlLayout.setVisibility(View.GONE);
						usernameLayout.setVisibility(View.GONE);
						passwordLayout.setVisibility(View.GONE);
					} else if (savedEntries.get(0).authType.equals(StringDecoder.decode("ScKit-0637341f234cf59c7b9fab0729bcff5d", "ScKit-c82c131e60854ec5"))) {
						if(savedEntries.get(0).password != null && !savedEntries.get(0).password.equals("")) {
							configUrlInput.setText(savedEntries.get(0).configUrl);
							passwordInput.setText(savedEntries.get(0).password);
							configUrlLayout.setVisibility(View.GONE);
							usernameLayout.setVisibility(View.GONE);
							passwordLayout.setVisibility(View.GONE);
						}else if(savedEntries.get(0).defaultPassword != null && !savedEntries.get(0).defaultPassword.equals("")) {
							configUrlInput.setText(savedEntries.get(0).configUrl);
							passwordInput.setText(savedEntries.get(0).defaultPassword);
							configUrlLayout.setVisibility(View.GONE);
							usernameLayout.setVisibility(View.GONE);
							passwordLayout.setVisibility(View.VISIBLE);
						}else {
							configUrlInput.setText(savedEntries.get(0).configUrl);
							passwordInput.setText("");
							configUrlLayout.setVisibility(View.GONE);
							usernameLayout.setVisibility(View.GONE);
							passwordLayout.setVisibility(View.VISIBLE);
						}
					}
				} else {
					// With no saved entries, all panels are hidden.
					configUrlLayout.setVisibility(View.GONE);
					usernameLayout.setVisibility(View.GONE);
					passwordLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * The flag drawable name is a decoded prefix plus the lower-cased id, so an id of US looks up
	 * the suffix us. getIdentifier returns 0 when nothing matches, and a null id throws. The
	 * second parameter is shown as the location button text, whatever it contains.
	 */
	public final void showServerInfo(String id, String city) {
		int resID = context.getResources().getIdentifier(StringDecoder.decode("ScKit-9346de6644da156d495bd65a59e0390b", "ScKit-f811ace9136f59ab") + id.toLowerCase() , StringDecoder.decode("ScKit-b3f47867068522d8a1c44e6a4db554bd", "ScKit-f811ace9136f59ab"), Config.BUNDLE_ID);
		flagImage.setImageResource(resID);
		locationButton.setText(city);
	}	
}
