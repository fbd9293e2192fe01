/*
 * Click handler that moves the player's side list to the next category by raising retryCount2,
 * flagging epgRetryPending and starting a new EpgLoadTask2.
 */
package handlers;

import android.view.View;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

/**
 * The side list's next-category button (btn_right_cat, which = 3): the counterpart of
 * scheduleEpgRetry; the category after the current one is loaded into the list.
 */
public class NextCategoryClickListener implements View.OnClickListener {

    public final PlayStreamEPGActivity activity;
    public final int which;

    public NextCategoryClickListener(PlayStreamEPGActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        // retryCount2 serves as the category index and must be below the last index before the
        // increment, so with 5 categories clicks stop at index 4.
        if (which == 3 && activity.retryCount2 < activity.categoryIds.length - 1) {
            activity.epgRetryPending = true;
            activity.retryCount2 += 1;
            activity.new EpgLoadTask2().execute();
        }
    }
}
