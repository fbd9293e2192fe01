/*
 * Gives the screens their channel and category lists from one shared AppDatabaseHelper. Every
 * lookup goes through database(context), which opens the helper on first use, so no call order is
 * required and init or sync only open it early. The methods with other names forward to
 * loadChannels, getChannels or loadChannelList, and every result is whatever the helper's find
 * methods return.
 */
package api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import data.AppDatabaseHelper;

/**
 * The channel and category lists the screens show, read from the content database that the update
 * screens fill. Each row is a map keyed by the panel's field names (see AppDatabaseHelper).
 */
public class ChannelApi {

    /**
     * Shared by all calls for the life of the process; it is created once and not replaced.
     */
    private static AppDatabaseHelper database;

    /** Opens the content database for the lookups below (once for the app). */
    public static synchronized void init(Context context) {
        // The method is synchronized so that two threads calling at once can't both see null and
        // build two helpers; the application context is used so the helper holds no screen.
        if (database == null) {
            database = new AppDatabaseHelper(context.getApplicationContext());
        }
    }

    /**
     * Same as init: it opens the database if needed and fetches nothing.
     */
    public static void sync(Context context) {
        init(context);
    }

    private static AppDatabaseHelper database(Context context) {
        init(context);
        return database;
    }

    /** The streams of a category. */
    public static ArrayList<HashMap<String, String>> loadChannels(Context context, String categoryId) {
        // Passes search false with null text and type, so only the category narrows the result.
        return database(context).findStreams(false, null, categoryId, null);
    }

    public static ArrayList<HashMap<String, String>> fetchChannels(Context context, String categoryId) {
        return loadChannels(context, categoryId);
    }

    public static ArrayList<HashMap<String, String>> fetch(Context context, String categoryId) {
        return loadChannels(context, categoryId);
    }

    /**
     * The streams whose name contains the text when search is set, else the streams of the
     * category. The sort order is the caller's: rows come in the order they were stored.
     */
    public static ArrayList<HashMap<String, String>> getChannels(Context context, boolean search, String text,
                                                                 String sortOrder, String categoryId) {
        // The type argument is null here, so no type filter applies.
        return database(context).findStreams(search, text, categoryId, null);
    }

    /** As above, keeping only the streams of the type when the type is not empty. */
    public static ArrayList<HashMap<String, String>> getChannels(Context context, boolean search, String text,
                                                                 String sortOrder, String categoryId, String type) {
        return database(context).findStreams(search, text, categoryId, type);
    }

    // The other names the callers use for getChannels with five arguments.

    public static ArrayList<HashMap<String, String>> fetchChannels(Context context, boolean search, String text,
                                                                   String sortOrder, String categoryId) {
        return getChannels(context, search, text, sortOrder, categoryId);
    }

    public static ArrayList<HashMap<String, String>> loadCategoryChannels(Context context, boolean search, String text,
                                                                          String sortOrder, String categoryId) {
        return getChannels(context, search, text, sortOrder, categoryId);
    }

    public static ArrayList<HashMap<String, String>> loadStreams(Context context, boolean search, String text,
                                                                 String sortOrder, String categoryId) {
        return getChannels(context, search, text, sortOrder, categoryId);
    }

    public static ArrayList<HashMap<String, String>> findAllStreams(Context context, boolean search, String text,
                                                                    String sortOrder, String categoryId) {
        return getChannels(context, search, text, sortOrder, categoryId);
    }

    /** The live categories. */
    public static ArrayList<HashMap<String, String>> loadChannelList(Context context) {
        // Asks the helper only for categories of the LIVE kind.
        return database(context).findCategories(AppDatabaseHelper.LIVE);
    }

    public static ArrayList<HashMap<String, String>> loadCategories(Context context) {
        return loadChannelList(context);
    }

    public static ArrayList<HashMap<String, String>> getCategories(Context context) {
        return loadChannelList(context);
    }
}
