/*
 * Runnable that, on whatever thread runs it, loads the channels of ChannelListActivity's current
 * category through ChannelApi. It then replaces Config.channelsJson with a new JSON array built
 * from the result.
 */
package workers;

import com.synolix.worldwidemediaxc.ChannelListActivity;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.OTRApp;

import org.json.JSONArray;

import api.ChannelApi;

/**
 * The channel list's "refresh" command, run on its own thread: reloads the channels of the
 * current list from the content database and publishes them again in Config.channelsJson, as the
 * channel list's cache task does.
 */
public class RefreshWorker implements Runnable {

    @Override
    public void run() {
        // categoryId is read when run executes, not when the worker is built, so the latest
        // category is used.
        Config.channelsJson = new JSONArray(ChannelApi.loadChannels(OTRApp.appContext, ChannelListActivity.categoryId));
    }
}
