/*
 * Starts loading the users list in UsersHistoryActivity when a view is clicked, with behaviour
 * fixed by the action string given at construction. For one specific action it first compares a
 * stored setting with an expected constant. On a match it starts a new LoadUsersTask; otherwise it
 * shows the account-not-set-up message instead. Every other action starts the task directly.
 */
package com.synolix.worldwidemediaxc;

import android.view.View;

import com.boxbr.orplayer731S8TD.R;

import strings.decoder.StringDecoder;

/**
 * UsersHistoryClickListener — starts loading the users list in UsersHistoryActivity,
 * checking the account setup first for one of the actions.
 */
public final class UsersHistoryClickListener implements View.OnClickListener {

    public final UsersHistoryActivity activity;
    /**
     * Fixed when the listener is created and compared with a decoded constant on each click to
     * decide whether the setting check applies.
     */
    public final String action;

    public UsersHistoryClickListener(UsersHistoryActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action.equals(StringDecoder.decode("ScKit-ba274b006699622a470a36150a703595", "ScKit-867757c1ffebf94a"))) {
            String storedValue = ((settings.SettingsStore) locator.ServiceLocator.e()).c(StringDecoder.decode("ScKit-ba0f78277781fb7f4bb57a44bd919883", "ScKit-867757c1ffebf94a"), StringDecoder.decode("ScKit-f7202b9a7839ca636dfd657ced1225ba", "ScKit-867757c1ffebf94a"));
            String expectedValue = StringDecoder.decode("ScKit-438fd29d90ee8fa4501eeb5c4fe42b9d", "ScKit-867757c1ffebf94a");
            // Only an exact string match lets the guarded action load; any other stored value,
            // including the second argument passed to c, leads to the message dialog.
            if (storedValue.equals(expectedValue)) {
                // Each permitted click creates and runs a new LoadUsersTask instance.
                activity.new LoadUsersTask().execute();
            } else {
                UsersHistoryActivity.showMessageDialog(activity, activity.getString(R.string.account_is_not_setup));
            }
        } else {
            activity.new LoadUsersTask().execute();
        }
    }
}
