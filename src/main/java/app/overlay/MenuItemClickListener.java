/*
 * Handles a tap on a side-menu row by looking up the drawable id at the same position in the
 * activity's menuIconArray and branching on it. That array must therefore list icons in the menu's
 * row order. The menu is hidden on every tap, before any screen starts. An icon that matches no
 * branch only closes the menu.
 */
package app.overlay;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.a_2;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.ChannelListActivity;
import com.synolix.worldwidemediaxc.ORPlayerMainActivity;
import com.synolix.worldwidemediaxc.SettingsMenuActivity;
import com.synolix.worldwidemediaxc.UsersHistoryActivity;
import com.synolix.worldwidemediaxc.epg.EPGActivityXMLTV;

/**
 * A side-menu entry, known by its icon (the titles vary with the provider): home shows the home
 * page, TV, VOD and shows open the channel list, catch-up the guide (whose programmes play from
 * their start), radio the channel list whose channels play in the radio player, account the saved
 * accounts, settings the settings, exit asks before leaving. The menu closes first.
 */
public class MenuItemClickListener implements AdapterView.OnItemClickListener {

    private final ORPlayerMainActivity activity;

    public MenuItemClickListener(ORPlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int icon = activity.menuIconArray[position];
        activity.hideMenu();
        if (icon == R.drawable.orplayer_menu_home_icon) {
            // Each home tap puts a new object on activity.fragmentTransaction and makes a new
            // HomeFragment. That fragment's onCreateView reads the counts and the
            // continue-watching list afresh.
            activity.fragmentTransaction = new a_2(activity.r());
            activity.fragmentTransaction.d(R.id.layout_fragment_holder, new HomeFragment());
            activity.fragmentTransaction.f();
        } else if (icon == R.drawable.orplayer_menu_tv_icon || icon == R.drawable.orplayer_menu_vod_icon
                || icon == R.drawable.orplayer_menu_tv_show) {
            activity.startActivity(new Intent(activity, ChannelListActivity.class));
        } else if (icon == R.drawable.orplayer_menu_catchup_icon) {
            activity.startActivity(new Intent(activity, EPGActivityXMLTV.class));
        } else if (icon == R.drawable.orplayer_menu_radio_icon) {
            // Radio opens the same ChannelListActivity as TV, VOD and shows. Only the boolean
            // extra under ChannelAdapter.RADIO, set to true, tells it apart.
            activity.startActivity(new Intent(activity, ChannelListActivity.class).putExtra(ChannelAdapter.RADIO, true));
        } else if (icon == R.drawable.settings_account) {
            activity.startActivity(new Intent(activity, UsersHistoryActivity.class));
        } else if (icon == R.drawable.orplayer_menu_settings_icon) {
            activity.startActivity(new Intent(activity, SettingsMenuActivity.class));
        } else if (icon == R.drawable.orplayer_menu_exit_icon) {
            activity.showExitDialog();
        }
    }
}
