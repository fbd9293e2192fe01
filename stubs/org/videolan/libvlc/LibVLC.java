// Stand-in for LibVLC's library instance: keeps its options and user agent, loads no native code.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {

    private final List<String> options;
    private String userAgentName;
    private String userAgentHttp;

    public LibVLC(Context context, List<String> options) {
        this.options = options == null ? new ArrayList<>() : new ArrayList<>(options);
    }

    /** Lets go of the instance; the stand-in holds nothing native to free. */
    public void release() {
    }

    public void setUserAgent(String name, String http) {
        userAgentName = name;
        userAgentHttp = http;
    }
}
