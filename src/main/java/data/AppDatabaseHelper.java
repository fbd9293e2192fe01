/*
 * Stores panel content in four SQLite tables and serves it back in several model shapes. The
 * insert and save writers each pass a JSON array to replaceCategories or replaceStreams, which
 * replace every row of one kind inside a transaction and store each value as text, "" when it is
 * missing. Readers build a selection, run it through categories or streamRows, and map the
 * resulting text rows by position onto CategoryItem, CategoryItem2, ChannelItem, ChannelRecord,
 * ChannelInfo or field maps. Favourites and resume positions have their own tables, download
 * failures are only recorded in public flags, and profile lookups are handed to AdListener.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import model.CategoryItem;
import model.CategoryItem2;
import model.ChannelInfo;
import model.ChannelItem;
import model.ChannelRecord;
import model.UserCredentials;

/**
 * The content database: the categories and streams the update screens download from the panel
 * (live, movies, series), the saved favourites and the "continue watching" positions.
 * <p>
 * Categories and streams are stored with the panel's own field names as columns. Each row also
 * keeps its kind ({@link #LIVE}, {@link #MOVIE}, {@link #SERIES}), set by the method that stored
 * it. Where a caller passes a "type", it is matched against a stream's stream_type (a row stored
 * without one gets its kind there) and against a category's kind.
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {

    /**
     * These kind strings go into every row's kind column and also fill stream_type when a stream
     * arrives without one, so a query for type "series" finds series rows.
     */
    public static final String LIVE = "live";
    public static final String MOVIE = "movie";
    public static final String SERIES = "series";

    private static final String CATEGORIES = "categories";
    private static final String STREAMS = "streams";
    private static final String FAVORITES = "favorites";
    private static final String RESUME = "resume";

    /** The panel's fields of a category. */
    private static final String[] CATEGORY_FIELDS = {"category_id", "category_name", "parent_id"};
    /** The panel's fields of a live stream, in its order. */
    private static final String[] LIVE_FIELDS = {"num", "name", "stream_type", "stream_id", "stream_icon",
            "epg_channel_id", "added", "category_id", "custom_sid", "tv_archive", "direct_source",
            "tv_archive_duration"};
    /** The panel's fields of a movie, in its order. */
    private static final String[] MOVIE_FIELDS = {"num", "name", "stream_type", "stream_id", "stream_icon",
            "rating", "rating_5based", "added", "category_id", "container_extension", "custom_sid",
            "direct_source"};
    /** The panel's fields of a series, in its order. */
    private static final String[] SERIES_FIELDS = {"num", "name", "series_id", "cover", "plot", "cast",
            "director", "genre", "releaseDate", "last_modified", "rating", "rating_5based", "backdrop_path",
            "youtube_trailer", "episode_run_time", "category_id"};
    /** Every stream field, each once. */
    private static final String[] STREAM_FIELDS;

    static {
        // A LinkedHashSet drops repeats and keeps first-seen order: the 12 live fields, then the 3
        // new movie ones (rating, rating_5based, container_extension), then the 11 new series
        // ones, 26 in all. That order fixes the streams table's column order and the keys of
        // findStreams' maps.
        LinkedHashSet<String> fields = new LinkedHashSet<>();
        for (String[] set : new String[][]{LIVE_FIELDS, MOVIE_FIELDS, SERIES_FIELDS}) {
            for (String field : set) {
                fields.add(field);
            }
        }
        STREAM_FIELDS = fields.toArray(new String[0]);
    }

    /**
     * Kept only to open AdListener in parseCredentials.
     */
    private final Context context;

    /** The saved favourites a caller reads itself; kept here for it. */
    public ArrayList<ChannelItem> groupItems = new ArrayList<>();

    /** Which downloads of the content update failed (set through the on…Failed calls). */
    public boolean tvFailed, vodFailed, seriesFailed, liveFailed, epgFailed, extraFailed;

    public AppDatabaseHelper(Context context) {
        // content.db is separate from the profile database, so upgrading one leaves the other
        // untouched.
        super(context, "content.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + CATEGORIES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT,"
                + " category_id TEXT, category_name TEXT, parent_id TEXT)");
        // Each stream field becomes a TEXT column through column(), so "cast" is stored as
        // cast_list, and numbers such as num or added are kept as text.
        StringBuilder streams = new StringBuilder("CREATE TABLE " + STREAMS
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT");
        for (String field : STREAM_FIELDS) {
            streams.append(", ").append(column(field)).append(" TEXT");
        }
        db.execSQL(streams.append(")").toString());
        // Nothing makes a favourite unique, so the same reference can be stored more than once.
        db.execSQL("CREATE TABLE " + FAVORITES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                + " reference TEXT, type TEXT)");
        // The UNIQUE url lets saveResumePosition keep a single position per stream address.
        db.execSQL("CREATE TABLE " + RESUME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                + " url TEXT UNIQUE, position TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops all four tables, so favourites and resume positions are lost along with
        // the downloaded content.
        for (String table : new String[]{CATEGORIES, STREAMS, FAVORITES, RESUME}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    // ---- Writers: each call replaces the rows of its kind with the given array ----

    public void insertLiveCategories(JSONArray categories) {
        // Each writer clears its kind before inserting, so calling it again with a shorter array
        // leaves only the new rows.
        replaceCategories(LIVE, categories);
    }

    public void insertVodCategories(JSONArray categories) {
        replaceCategories(MOVIE, categories);
    }

    public void insertSeriesCategories(JSONArray categories) {
        replaceCategories(SERIES, categories);
    }

    public void insertLiveStreams(JSONArray streams) {
        replaceStreams(LIVE, streams);
    }

    public void insertVodStreams(JSONArray streams) {
        replaceStreams(MOVIE, streams);
    }

    public void insertSeries(JSONArray series) {
        replaceStreams(SERIES, series);
    }

    /** The playlist's categories (one entry per group): they replace the live categories. */
    public void saveUniqueChannels(JSONArray categories) {
        // Shares the live kind with insertLiveCategories, so whichever of the two runs last
        // decides which live categories are stored.
        replaceCategories(LIVE, categories);
    }

    /** Every entry of the playlist: they replace the live streams. */
    public void saveAllChannels(JSONArray channels) {
        // Likewise shares the live kind with insertLiveStreams, and the later call wins.
        replaceStreams(LIVE, channels);
    }

    public void onTvFailed() {
        // Nothing in this class clears these flags, so once set they stay true for this helper's
        // lifetime.
        tvFailed = true;
    }

    public void onVodFailed() {
        vodFailed = true;
    }

    public void onSeriesFailed() {
        seriesFailed = true;
    }

    public void onLiveFailed() {
        liveFailed = true;
    }

    public void onEpgFailed() {
        epgFailed = true;
    }

    public void onExtraFailed() {
        extraFailed = true;
    }

    // ---- Categories ----

    /** The categories of a type: those of that kind and those holding streams of that type. */
    public ArrayList<CategoryItem> queryCategories(String type) {
        // The subquery widens the match by id. With type "live", a movie category is also returned
        // when a stream of type live carries its category_id. Each category row still appears at
        // most once.
        return categories("kind = ? OR category_id IN (SELECT category_id FROM " + STREAMS
                + " WHERE stream_type = ?)", new String[]{arg(type), arg(type)});
    }

    public ArrayList<CategoryItem> getStreamCategories(String type) {
        return queryCategories(type);
    }

    /** The live categories. */
    public ArrayList<CategoryItem> getCategories() {
        // Unlike getLiveCategories, this goes through queryCategories, so it also returns
        // categories of other kinds that hold live streams.
        return queryCategories(LIVE);
    }

    public ArrayList<CategoryItem> getCategoryItems() {
        return getCategories();
    }

    public ArrayList<CategoryItem> getLiveCategories() {
        return categories("kind = ?", new String[]{LIVE});
    }

    public ArrayList<CategoryItem> getVodCategories() {
        return categories("kind = ?", new String[]{MOVIE});
    }

    public ArrayList<CategoryItem> getSeriesCategories() {
        return categories("kind = ?", new String[]{SERIES});
    }

    /** The name of the category with this id, or "" when there is none. */
    public String resolveValue(String categoryId) {
        // Ordered by id and limited to one row. When the same category_id is stored under two
        // kinds, the kind rewritten less recently wins, because its rows keep the lower ids.
        try (Cursor cursor = getReadableDatabase().query(CATEGORIES, new String[]{"category_name"},
                "category_id = ?", new String[]{arg(categoryId)}, null, null, "id", "1")) {
            return cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "";
        }
    }

    public String lookup(String categoryId) {
        return resolveValue(categoryId);
    }

    public String resolveCategory(String categoryId) {
        return resolveValue(categoryId);
    }

    /** How many categories of this kind are stored. */
    public int countByType(String type) {
        // Counts categories by their kind column, whereas totalByType counts streams by
        // stream_type.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), CATEGORIES, "kind = ?",
                new String[]{arg(type)});
    }

    /** How many streams of this type are stored. */
    public int totalByType(String type) {
        // Matches on stream_type, so rows stored without one are counted under their kind.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), STREAMS, "stream_type = ?",
                new String[]{arg(type)});
    }

    /** How many streams of this type the category holds. */
    public int onCheckCountTVStream(String type, String categoryId) {
        // Both conditions must hold, and a null argument is compared as "".
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), STREAMS,
                "stream_type = ? AND category_id = ?", new String[]{arg(type), arg(categoryId)});
    }

    public int countMatches(String type, String categoryId) {
        return onCheckCountTVStream(type, categoryId);
    }

    // ---- Streams ----

    /**
     * The streams of a type as live-channel rows. The user key is the caller's lock profile; the
     * caller filters the locked rows itself.
     */
    public ArrayList<CategoryItem2> parseCategories(String type, String userKey) {
        ArrayList<CategoryItem2> items = new ArrayList<>();
        // Rows are read with LIVE_FIELDS whatever the type. For movies, the rating columns are not
        // read, and live-only columns such as epg_channel_id come back as "".
        for (String[] row : streamRows(LIVE_FIELDS, "stream_type = ?", new String[]{arg(type)})) {
            items.add(categoryItem2(row));
        }
        return items;
    }

    public ArrayList<CategoryItem2> queryChannels(String type, String userKey) {
        return parseCategories(type, userKey);
    }

    /** The streams of a category as live-channel rows (the user key as in parseCategories). */
    public ArrayList<CategoryItem2> queryItems(String categoryId, String userKey) {
        ArrayList<CategoryItem2> items = new ArrayList<>();
        // Only the category is matched, so streams of every type stored under this category_id
        // come back together.
        for (String[] row : streamRows(LIVE_FIELDS, "category_id = ?", new String[]{arg(categoryId)})) {
            items.add(categoryItem2(row));
        }
        return items;
    }

    /**
     * The streams of a type in a category as live-channel rows. The first argument names the
     * field the caller matches on; the category is always matched on its id.
     */
    public ArrayList<CategoryItem2> queryChannelsOn(String field, String categoryId, String type) {
        ArrayList<CategoryItem2> items = new ArrayList<>();
        // Uses the same LIVE_FIELDS projection as parseCategories, filtered on both the category
        // id and the stream type.
        for (String[] row : streamRows(LIVE_FIELDS, "category_id = ? AND stream_type = ?",
                new String[]{arg(categoryId), arg(type)})) {
            items.add(categoryItem2(row));
        }
        return items;
    }

    /** The streams of a category as series rows (the user key as in parseCategories). */
    public ArrayList<ChannelRecord> loadChannels(String categoryId, String userKey) {
        ArrayList<ChannelRecord> records = new ArrayList<>();
        // Fields map by SERIES_FIELDS position: record.third is series_id, record.sixth is cast
        // (read from cast_list), and record.sixteenth is category_id.
        for (String[] row : streamRows(SERIES_FIELDS, "category_id = ?", new String[]{arg(categoryId)})) {
            ChannelRecord record = new ChannelRecord();
            record.first = row[0];
            record.second = row[1];
            record.third = row[2];
            record.fourth = row[3];
            record.fifth = row[4];
            record.sixth = row[5];
            record.seventh = row[6];
            record.eighth = row[7];
            record.ninth = row[8];
            record.tenth = row[9];
            record.eleventh = row[10];
            record.twelfth = row[11];
            record.thirteenth = row[12];
            record.fourteenth = row[13];
            record.fifteenth = row[14];
            record.sixteenth = row[15];
            records.add(record);
        }
        return records;
    }

    /** The streams of a category as movie rows (the user key as in parseCategories). */
    public ArrayList<ChannelInfo> loadChannelInfos(String categoryId, String userKey) {
        ArrayList<ChannelInfo> infos = new ArrayList<>();
        // Fields map by MOVIE_FIELDS position: info.sixth is rating, info.ninth is category_id,
        // and info.tenth is container_extension.
        for (String[] row : streamRows(MOVIE_FIELDS, "category_id = ?", new String[]{arg(categoryId)})) {
            ChannelInfo info = new ChannelInfo();
            info.first = row[0];
            info.second = row[1];
            info.third = row[2];
            info.fourth = row[3];
            info.fifth = row[4];
            info.sixth = row[5];
            info.seventh = row[6];
            info.eighth = row[7];
            info.ninth = row[8];
            info.tenth = row[9];
            info.eleventh = row[10];
            info.twelfth = row[11];
            infos.add(info);
        }
        return infos;
    }

    /** Every stream of a type (the user key as in parseCategories). */
    public ArrayList<ChannelItem> getAllChannels(String type, String userKey) {
        // Same selection as parseCategories, but mapped onto ChannelItem's named fields.
        return channelItems(streamRows(LIVE_FIELDS, "stream_type = ?", new String[]{arg(type)}));
    }

    /** The streams of a type in a category; the source is the caller's and not a filter. */
    public ArrayList<ChannelItem> getChannels(String type, String categoryId, String source) {
        // Filters on both type and category, with the same LIVE_FIELDS projection as
        // getAllChannels.
        return channelItems(streamRows(LIVE_FIELDS, "stream_type = ? AND category_id = ?",
                new String[]{arg(type), arg(categoryId)}));
    }

    /** The guide channel id of a stream, or "" when the stream is not stored. */
    public String getEpgId(String streamId) {
        // The first stored row wins when a stream_id repeats across kinds. A stream stored without
        // a guide id also gives "".
        try (Cursor cursor = getReadableDatabase().query(STREAMS, new String[]{"epg_channel_id"},
                "stream_id = ?", new String[]{arg(streamId)}, null, null, "id", "1")) {
            return cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "";
        }
    }

    public String getChannelId(String streamId) {
        return getEpgId(streamId);
    }

    public String getEpgData(String streamId) {
        return getEpgId(streamId);
    }

    /**
     * The streams matching a search, as maps keyed by the panel's field names: those whose name
     * contains the text when search is set, else those of the category; when the type is not
     * empty, only streams of that type.
     */
    public ArrayList<HashMap<String, String>> findStreams(boolean search, String text, String categoryId,
                                                          String type) {
        StringBuilder selection = new StringBuilder();
        ArrayList<String> args = new ArrayList<>();
        if (search) {
            // instr on lowered text is a case-insensitive substring test with no LIKE wildcards,
            // so % and _ in the search text match only themselves.
            selection.append("instr(lower(name), lower(?)) > 0");
            args.add(arg(text));
        } else {
            selection.append("category_id = ?");
            args.add(arg(categoryId));
        }
        // A null or empty type adds no filter. The type skips arg() because it is known to be
        // non-null here.
        if (type != null && !type.isEmpty()) {
            selection.append(" AND stream_type = ?");
            args.add(type);
        }
        ArrayList<HashMap<String, String>> maps = new ArrayList<>();
        // The projection is all 26 stream fields, so every map has the same keys, with "" for
        // fields that a row's kind does not have.
        for (String[] row : streamRows(STREAM_FIELDS, selection.toString(), args.toArray(new String[0]))) {
            HashMap<String, String> map = new HashMap<>();
            for (int i = 0; i < STREAM_FIELDS.length; i++) {
                // Keys use the panel names from STREAM_FIELDS, so the cast column appears under
                // "cast", not cast_list.
                map.put(STREAM_FIELDS[i], row[i]);
            }
            maps.add(map);
        }
        return maps;
    }

    /** The categories of a kind as maps keyed by the panel's field names. */
    public ArrayList<HashMap<String, String>> findCategories(String kind) {
        ArrayList<HashMap<String, String>> maps = new ArrayList<>();
        // Reuses categories() with a strict kind match and copies the three stored fields back
        // under the panel's names.
        for (CategoryItem item : categories("kind = ?", new String[]{arg(kind)})) {
            HashMap<String, String> map = new HashMap<>();
            map.put("category_id", item.id);
            map.put("category_name", item.name);
            map.put("parent_id", item.parentId);
            maps.add(map);
        }
        return maps;
    }

    // ---- Favourites ----

    /** The saved favourites: name, and the key (user key, separator, stream id). */
    public ArrayList<ChannelItem> getChannelItems() {
        ArrayList<ChannelItem> items = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(FAVORITES, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                ChannelItem item = new ChannelItem();
                item.name = text(cursor, "name");
                // The stored reference fills both reference and key. The row's type column is not
                // read.
                item.reference = item.key = text(cursor, "reference");
                items.add(item);
            }
        }
        return items;
    }

    /** "1" when favourites are saved under this user key, else "0". */
    public String getFavoritesFlag(String userKey) {
        // The key is compared as a prefix of reference: key "u1" matches a reference made of "u1",
        // the separator and a stream id.
        long count = DatabaseUtils.queryNumEntries(getReadableDatabase(), FAVORITES,
                "substr(reference, 1, length(?)) = ?", new String[]{arg(userKey), arg(userKey)});
        return count > 0 ? "1" : "0";
    }

    public String readSetting(String userKey) {
        return getFavoritesFlag(userKey);
    }

    public String findValue(String userKey) {
        return getFavoritesFlag(userKey);
    }

    public String getUserSetting(String userKey) {
        return getFavoritesFlag(userKey);
    }

    /** Deletes the favourite with this id. */
    public void deleteEntryById(String id) {
        getWritableDatabase().delete(FAVORITES, "id = ?", new String[]{arg(id)});
    }

    // ---- Continue watching ----

    /** Saves where playback of a stream stopped, replacing the position saved before for it. */
    public void saveResumePosition(String name, String url, String position) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("url", url);
        values.put("position", position);
        // REPLACE on the unique url deletes the old row and inserts a new one with a higher id, so
        // saving a stream again moves it to the top of getResumeEntries.
        getWritableDatabase().insertWithOnConflict(RESUME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteResumePosition(String url) {
        // Matches the address exactly, and at most one row exists per url.
        getWritableDatabase().delete(RESUME, "url = ?", new String[]{arg(url)});
    }

    /** The "continue watching" entries, newest first: name and stream address. */
    public ArrayList<HashMap<String, String>> getResumeEntries() {
        ArrayList<HashMap<String, String>> entries = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(RESUME, new String[]{"name", "url"}, null, null, null, null,
                "id DESC")) {
            while (cursor.moveToNext()) {
                HashMap<String, String> entry = new HashMap<>();
                entry.put("name", cursor.getString(0));
                entry.put("url", cursor.getString(1));
                entries.add(entry);
            }
        }
        return entries;
    }

    /** Deletes a "continue watching" entry. */
    public void deleteEntry(String url) {
        deleteResumePosition(url);
    }

    /** How many positions are saved for this stream (0 or 1). */
    public int lookupIndex(String url) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), RESUME, "url = ?",
                new String[]{arg(url)});
    }

    public int countRecords(String url) {
        return lookupIndex(url);
    }

    /** The position saved for this stream, or "0" when none is saved. */
    public String loadRecord(String url) {
        try (Cursor cursor = getReadableDatabase().query(RESUME, new String[]{"position"}, "url = ?",
                new String[]{arg(url)}, null, null, null)) {
            // Also gives "0" when a row exists but its position is null. The position is returned
            // as stored text and is not parsed.
            return cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "0";
        }
    }

    public String saveEntry(String url) {
        // Despite its name, this only reads: it returns loadRecord's position.
        return loadRecord(url);
    }

    // ---- Accounts ----

    /** The login profile saved under this key (see AdListener). */
    public UserCredentials parseCredentials(String key) {
        // A fresh AdListener is opened for each call and closed in finally, even when the lookup
        // throws, so no handle to the profile database stays open between calls.
        AdListener accounts = new AdListener(context);
        try {
            return accounts.parseCredentials(key);
        } finally {
            accounts.close();
        }
    }

    // ---- Helpers ----

    private void replaceCategories(String kind, JSONArray categories) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // The delete and the inserts share one transaction. If any insert throws,
            // endTransaction runs without the success mark and the old rows of this kind are
            // restored. A null array just empties the kind.
            db.delete(CATEGORIES, "kind = ?", new String[]{kind});
            for (int i = 0; categories != null && i < categories.length(); i++) {
                JSONObject category = categories.optJSONObject(i);
                // Entries that are not JSON objects are skipped rather than stored as empty rows.
                if (category == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("kind", kind);
                // Fields the object lacks are stored as "", never as null.
                for (String field : CATEGORY_FIELDS) {
                    values.put(field, field(category, field));
                }
                db.insert(CATEGORIES, null, values);
            }
            // Reached only when every insert succeeded, and this mark is what makes endTransaction
            // commit.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void replaceStreams(String kind, JSONArray streams) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(STREAMS, "kind = ?", new String[]{kind});
            for (int i = 0; streams != null && i < streams.length(); i++) {
                JSONObject stream = streams.optJSONObject(i);
                if (stream == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("kind", kind);
                for (String field : STREAM_FIELDS) {
                    values.put(column(field), field(stream, field));
                }
                // getAsString cannot be null here because field() always gives text. For example,
                // a series object with no stream_type is stored with stream_type "series", so
                // totalByType("series") counts it.
                if (values.getAsString("stream_type").isEmpty()) {
                    values.put("stream_type", kind);
                }
                db.insert(STREAMS, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private ArrayList<CategoryItem> categories(String selection, String[] args) {
        ArrayList<CategoryItem> items = new ArrayList<>();
        // Ordered by id, which is insertion order within the last replace of each kind.
        try (Cursor cursor = getReadableDatabase().query(CATEGORIES, null, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                CategoryItem item = new CategoryItem();
                item.id = text(cursor, "category_id");
                item.name = text(cursor, "category_name");
                item.type = item.auth = item.info = text(cursor, "kind");
                item.parentId = text(cursor, "parent_id");
                items.add(item);
            }
        }
        return items;
    }

    /** The given fields of the matching streams, in the order they were stored. */
    private ArrayList<String[]> streamRows(String[] fields, String selection, String[] args) {
        // Maps panel names to column names so "cast" is read from cast_list. Cursor column i then
        // matches fields[i].
        String[] columns = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            columns[i] = column(fields[i]);
        }
        ArrayList<String[]> rows = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(STREAMS, columns, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                String[] row = new String[fields.length];
                for (int i = 0; i < fields.length; i++) {
                    // NULL columns become "", so callers never get null from this method.
                    row[i] = cursor.isNull(i) ? "" : cursor.getString(i);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** A live-stream row (LIVE_FIELDS order) under both sets of names. */
    private static CategoryItem2 categoryItem2(String[] row) {
        CategoryItem2 item = new CategoryItem2();
        // Mapping is by LIVE_FIELDS position, not by name: id holds num, channelId holds name,
        // channelName holds stream_type, epgId holds category_id and stopTimestamp holds
        // tv_archive_duration. Each value is also copied into first to twelfth.
        item.first = item.id = row[0];
        item.second = item.channelId = row[1];
        item.third = item.channelName = row[2];
        item.fourth = item.channelIcon = row[3];
        item.fifth = item.categoryId = row[4];
        item.sixth = item.title = row[5];
        item.seventh = item.description = row[6];
        item.eighth = item.epgId = row[7];
        item.ninth = item.start = row[8];
        item.tenth = item.stop = row[9];
        item.eleventh = item.startTimestamp = row[10];
        item.twelfth = item.stopTimestamp = row[11];
        return item;
    }

    /** Live-stream rows (LIVE_FIELDS order) as channel items. */
    private static ArrayList<ChannelItem> channelItems(ArrayList<String[]> rows) {
        ArrayList<ChannelItem> items = new ArrayList<>();
        for (String[] row : rows) {
            ChannelItem item = new ChannelItem();
            // Here the positions line up with the field names: number is num, streamId is
            // stream_id, and archiveDuration is tv_archive_duration.
            item.number = row[0];
            item.name = row[1];
            item.streamType = row[2];
            item.streamId = row[3];
            item.streamIcon = row[4];
            item.epgChannelId = row[5];
            item.added = row[6];
            item.categoryId = row[7];
            item.customSid = row[8];
            item.tvArchive = row[9];
            item.directSource = row[10];
            item.archiveDuration = row[11];
            items.add(item);
        }
        return items;
    }

    /** The table column of a panel field ("cast" is an SQL word). */
    private static String column(String field) {
        // Table creation, writes and reads all go through this. Changing a name here changes the
        // schema, which an existing content.db only picks up through onUpgrade.
        return field.equals("cast") ? "cast_list" : field;
    }

    /** A field of a panel object as text; "" when it is absent or null. */
    private static String field(JSONObject object, String name) {
        // isNull is true for a missing key and for JSON null. optString turns other values into
        // text, so {"num": 3} gives "3".
        return object.isNull(name) ? "" : object.optString(name, "");
    }

    private static String text(Cursor cursor, String column) {
        // Throws when the column is absent from the cursor, so callers must have queried it.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    /** A selection argument; SQLite takes no null there, so null is matched as "". */
    private static String arg(String value) {
        return value == null ? "" : value;
    }
}
