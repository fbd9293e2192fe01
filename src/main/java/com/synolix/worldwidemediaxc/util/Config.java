/*
 * Holds fixed constants plus mutable static fields. The mutable fields last as long as the process
 * and start at false or null.
 */
package com.synolix.worldwidemediaxc.util;

import org.json.JSONArray;

/**
 * Build constants of this app, and the few values that screens share while it runs.
 */
public class Config {

    /** The application id: the preferences file and the package that the code looks itself up by. */
    public static final String BUNDLE_ID = "com.boxbr.orplayer731S8TD";

    /** The maker's server, a setting that points at this machine unless the system property is set. */
    public static final String SERVER_API = System.getProperty("orplayer.server.api", "http://localhost:8080/");

    public static final String MODE = "xc";
    /**
     * Unlike MODE, this copy can be changed while the app runs.
     */
    public static String mode = "xc";
    public static final String appType = "iptv";
    public static final String variant = "default";
    public static final String flavor = "default";
    public static final String provider = "default";
    public static final String appCode = "731";
    public static final String permissionLabel = "ORPlayer";

    /** Key of the activation portal's cipher (crypto.ChannelApi). */
    public static final String KEY = "orplayer731";
    public static final String APP_KEY = "orplayer731";
    /** Shown in the about dialog, last twelve characters; nothing checks it. */
    public static final String licenseKey = "000000000000";

    public static final String USER_AGENT = "ORPlayer/7.3.1";
    /**
     * Both aliases hold the same string as USER_AGENT.
     */
    public static final String userAgent = USER_AGENT;
    public static final String defaultUserAgent = USER_AGENT;

    /**
     * These flags start false in every new process; nothing here saves them.
     */
    public static boolean adsEnabled = false;
    public static boolean loaded = false;
    public static boolean remoteRequestEnabled = false;
    public static boolean restartOnResume = false;

    /**
     * Null until some screen assigns them, so every reader must handle null.
     */
    public static JSONArray channelArray;
    public static JSONArray channelJson;
    public static JSONArray channelsJson;
    public static JSONArray itemsJson;
    public static JSONArray jsonData;
}
