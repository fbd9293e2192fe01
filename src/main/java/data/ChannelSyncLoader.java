/*
 * Creating one only calls ChannelApi.init with the screen's context; it keeps no state of its own.
 */
package data;

import android.content.Context;

import api.ChannelApi;

/**
 * Readies the channel lookups (ChannelApi) for a screen when it is created.
 */
public class ChannelSyncLoader {

    public ChannelSyncLoader(Context context) {
        ChannelApi.init(context);
    }
}
