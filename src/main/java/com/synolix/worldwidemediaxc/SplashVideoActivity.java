/*
 * Landscape start screen that plays a video in a full-size VideoView, then moves on to
 * SplashActivity. The video address joins three values, each passed through Encrypt.dx. When
 * playback completes, or when building the address or starting playback throws, SplashActivity is
 * started and this activity finishes, so both paths lead to the same next screen. While the window
 * has focus, the system bars are hidden, except when both Methods.isSpecialDeviceModel and
 * Methods.isTelevision return true.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.BoxBRSettings;
import com.synolix.worldwidemediaxc.util.Methods;

import strings.decoder.StringDecoder;

public class SplashVideoActivity extends Activity {

	public VideoView videoView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_video);

		videoView = (VideoView) findViewById(R.id.videoView);
		// MATCH_PARENT in both directions with the parent top, left and right rules makes the
		// VideoView fill its RelativeLayout parent.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.ALIGN_TOP);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		videoView.setLayoutParams(layoutParams);

		// Only exceptions thrown synchronously in this block take the fallback path that opens
		// SplashActivity directly.
		try {
			Uri videoUri = Uri.parse(Encrypt.dx(BoxBRSettings.PANEL_API) + Encrypt.dx(StringDecoder.decode("ScKit-a032808044b49af47d7fffce4674ca73fe63ceca88a4d07c458ba086446f2b3b677c807bd8a9ebcff573efd766b74dff9b298121a971daf065e411f0ad3b496ce9cb3160c5f9296e7486e2c2b2c1e26f", "ScKit-9d46eb1fbe0b5e22")) + Encrypt.dx(StringDecoder.decode("ScKit-c73fe7d2cae136f0ed7711bd7fbd7380edc17897599759a168dc7bccfe7bbf65e9cb3160c5f9296e7486e2c2b2c1e26f", "ScKit-9d46eb1fbe0b5e22")));
			videoView.setVideoURI(videoUri);
			// The completion listener is registered before start, so it is already in place when
			// playback ends.
			videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					SplashVideoActivity.this.startActivity(new Intent(SplashVideoActivity.this, SplashActivity.class));
					SplashVideoActivity.this.finish();
				}
			});
			videoView.start();
		} catch (Exception e) {
			startActivity(new Intent(this, SplashActivity.class));
			this.finish();
		}
	}

	/* Hide the system bars while the window has focus */
	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The bars are hidden again on each focus gain, so they are hidden once more after focus
		// returns from another window.
		if (hasFocus && !(Methods.isSpecialDeviceModel() && Methods.isTelevision(this))) {
			// API level 30 and above uses the window insets controller; older versions fall back
			// to system UI visibility flags.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				getWindow().setDecorFitsSystemWindows(false);
				// The null check skips hiding when the window returns no insets controller.
				if (getWindow().getInsetsController() != null) {
					getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars() );
					// With this behavior, swiping from an edge shows the bars only temporarily.
					getWindow().getInsetsController().setSystemBarsBehavior( WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE );
				}
			} else {
		    	// setSystemUiVisibility replaces rather than adds flags, so the second call below
		    	// decides the final state: stable full-screen layout, with status and navigation
		    	// bars hidden and IMMERSIVE in place of IMMERSIVE_STICKY.
		    	getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
		            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		        getWindow().getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_LAYOUT_STABLE
		            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
		            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
		            | View.SYSTEM_UI_FLAG_FULLSCREEN
				    | View.SYSTEM_UI_FLAG_IMMERSIVE));
		    }
		}
	}
}
