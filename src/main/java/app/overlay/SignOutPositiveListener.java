/*
 * onClick clears every key of the activity's preferences, deletes the local file through Methods
 * and dismisses the dialog. It then restarts at SplashActivity and finishes the menu.
 */
package app.overlay;

import android.content.DialogInterface;
import android.content.Intent;

import com.synolix.worldwidemediaxc.SettingsMenuActivity;
import com.synolix.worldwidemediaxc.SplashActivity;
import com.synolix.worldwidemediaxc.util.Methods;

/**
 * The Yes button of the sign-out question: wipes the stored session (the settings file and the
 * local file) and starts the app again at the splash screen, closing every open screen.
 */
public final class SignOutPositiveListener implements DialogInterface.OnClickListener {

    public final SettingsMenuActivity activity;

    public SignOutPositiveListener(SettingsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // commit writes the cleared preferences synchronously, so they are written before the
        // restart below begins.
        activity.prefs.edit().clear().commit();
        Methods.deleteLocalFile();
        dialog.dismiss();
        Intent intent = new Intent(activity, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the task, so Back cannot
        // return to the screens that were open before sign-out.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
