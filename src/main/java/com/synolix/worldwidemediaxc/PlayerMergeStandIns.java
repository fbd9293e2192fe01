package com.synolix.worldwidemediaxc;

// TO DELETE AT MERGE. The player reads five statics of other areas' screens, which are not in the
// build of this branch: SeriesActivity (home), CategoriesActivity (home, excluded) and
// ChannelListActivity (channel list, excluded). These package-private stand-ins hold just those
// statics so that the player compiles and its tests run here; once the real classes are in the
// build (javac then reports them as duplicate classes), this file goes.

class SeriesActivity {
    static String currentTitle;
    static int selectedIndex;
    static org.json.JSONArray episodeArray;
}

class CategoriesActivity {
    static boolean reloadOnReturn;
}

class ChannelListActivity {
    static String categoryId;
}
