package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.synolix.worldwidemediaxc.util.Methods;
import data.AdListener;
import data.AppDatabaseHelper;
import data.ChannelCache;
import data.ChannelCipher;
import service.ServiceLocator;
import store.SettingsStore;

public class ChannelListActivity extends Activity{

    public AdListener channelAdapter;
    public static GridView channelGrid;
    public static String categoryId;
    public AppDatabaseHelper channelStore;
    public ChannelCipher channelCipher;
    public ChannelCache channelRepository;
    public EditText searchInput;
    public FrameLayout searchContainer;
    public ClockThread loadThread;
    public ChannelGroupHelper networkReceiver;
    public ProgressBar progressBar;
    public FrameLayout adContainer;
    public ChannelListActivity activity = this;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((SettingsStore) ServiceLocator.get()).setFlag(StringDecryptor.decrypt("ScKit-0714734e4c565eb034256e0f1ceddda367dc32a101d855cd1078bc9f3cfe5f98f188e716d3ca9e2c23c1cef2c54b200e", "ScKit-adafbe690826f029"), false);
        if (loadThread != null)
        {
            // Interrupting only signals the thread; clearing the field keeps a later interrupt
            // from reaching a finished thread.
            loadThread.interrupt();
            loadThread = null;
        }
        Log.v(StringDecryptor.decrypt("ScKit-431cae259e055246ba6be1066362ebe9", "ScKit-adafbe690826f029"), StringDecryptor.decrypt("ScKit-24d7d1169d50864eb04f1f53a12a535b4bb6bb1f513ef5bfb61cbcafd2c69dd9d70558f4ce6dc59bf98565a7582d84ac", "ScKit-adafbe690826f029"));
        if (networkReceiver.isOrderedBroadcast())
            LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
        // categoryId is static and outlives this instance, so it is reset here before the next
        // instance reads it.
        categoryId = StringDecryptor.decrypt("ScKit-e5b126a2479741f32ac954f2ea5f50d2", "ScKit-adafbe690826f029");
        channelStore.close();
        channelAdapter.close();
        channelCipher.close();
        channelRepository.close();
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((SettingsStore) ServiceLocator.get()).setFlag(StringDecryptor.decrypt("ScKit-0714734e4c565eb034256e0f1ceddda367dc32a101d855cd1078bc9f3cfe5f98f188e716d3ca9e2c23c1cef2c54b200e", "ScKit-adafbe690826f029"), false);
        if (loadThread != null)
        {
            loadThread.interrupt();
            loadThread = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String finalLog = StringDecryptor.decrypt("ScKit-5e8ca328c285502082f7504d77765eac", "ScKit-adafbe690826f029");
        String logPrefix = StringDecryptor.decrypt("ScKit-f1c16b4f28a1e8d22553039aa918546d", "ScKit-adafbe690826f029");
        String activityName = StringDecryptor.decrypt("ScKit-431cae259e055246ba6be1066362ebe9", "ScKit-adafbe690826f029");
        switch (requestCode)
        {
            // Codes 2 and 3 differ only in the debug message; any other request code is ignored.
            case 2:
            case 3:
                Log.d(activityName, requestCode == 2? StringDecryptor.decrypt("ScKit-c8c98bf600a7fa287a90c42f8a6f83017774ebac4744b6b64306d8a5252185ed", "ScKit-adafbe690826f029") : StringDecryptor.decrypt("ScKit-c8c98bf600a7fa287a90c42f8a6f83016929c7565fc772d39571580745b37c71", "ScKit-adafbe690826f029"));
                // An empty grantResults means the request was cancelled; 0 equals
                // PackageManager.PERMISSION_GRANTED, so only an explicit grant starts loading.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    Log.v(activityName, new StringBuilder(logPrefix).append(permissions[0]).append(finalLog).append(grantResults[0]).toString());
                    startLoading();
                } else
                    progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((SettingsStore) ServiceLocator.get()).setFlag(StringDecryptor.decrypt("ScKit-0714734e4c565eb034256e0f1ceddda367dc32a101d855cd1078bc9f3cfe5f98f188e716d3ca9e2c23c1cef2c54b200e", "ScKit-adafbe690826f029"), true);
        // Redraws the existing cells so changes made while paused show without rebuilding the
        // adapter.
        channelGrid.invalidateViews();
        // The keyboard is reopened only while the search box is on screen.
        if (searchContainer.isShown())
            ((InputMethodManager) getSystemService(StringDecryptor.decrypt("ScKit-9fb8b9234ecf6aa344706be4cd658d7d", "ScKit-adafbe690826f029"))).showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
        if (!networkReceiver.isOrderedBroadcast())
            LocalBroadcastManager.getInstance(this).registerReceiver(networkReceiver, new IntentFilter(StringDecryptor.decrypt("ScKit-24d7d1169d50864eb04f1f53a12a535b49fd132db39be44c8e7c498cefda7fc0", "ScKit-adafbe690826f029")));
        // onPause interrupts and clears the previous thread, so each resume starts exactly one new
        // ClockThread instead of stacking them.
        loadThread = new ClockThread(this);
        loadThread.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((SettingsStore) ServiceLocator.get()).setFlag(StringDecryptor.decrypt("ScKit-0714734e4c565eb034256e0f1ceddda367dc32a101d855cd1078bc9f3cfe5f98f188e716d3ca9e2c23c1cef2c54b200e", "ScKit-adafbe690826f029"), false);
        // The ad area stays hidden until something shows it again.
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
        {
            // When both checks pass, the system bars are left as they are.
            if (Methods.N() && Methods.R(activity))
                return;
            if (Build.VERSION.SDK_INT >= 30) {
                getWindow().setDecorFitsSystemWindows(false);
                // The insets controller can be null, so hiding the bars is skipped rather than
                // risking a crash.
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    getWindow().getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                // Each setSystemUiVisibility call replaces the whole flag set, so these flags are
                // the ones that stay in effect.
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

    public static native String bi();

    @Override
    public final void onStart() {
        super.onStart();
    }

}
