package listeners;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * The side list's previous-category button (btn_left_cat, which = 2): the category before;
 * scheduleEpgRetry steps the category index (retryCount2) back one and loads that category.
 */
public class PreviousCategoryClickListener implements View.OnClickListener {

    public final PlayStreamEPGActivity activity;
    public final int which;

    public PreviousCategoryClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which == 2) {
            activity.scheduleEpgRetry();
        }
    }
}
