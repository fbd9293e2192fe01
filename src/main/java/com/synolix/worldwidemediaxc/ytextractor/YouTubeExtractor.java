/*
 * extract stores the address and runs the task. doInBackground fetches the page with
 * ResponseDecoder, takes the first title tag and collects every itag and url pair. onPostExecute
 * then hands both results to the subclass's onExtractionComplete on the main thread. An AsyncTask
 * instance executes only once, so each video needs a new extractor.
 */
package com.synolix.worldwidemediaxc.ytextractor;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.ResponseDecoder;

/**
 * Reads the streams of a video page off the main thread: each "itag" with its "url" in the page's
 * player data. The result goes to onExtractionComplete on the main thread: the streams by itag, or
 * null when the page could not be read or lists no stream.
 */
public abstract class YouTubeExtractor extends AsyncTask<String, Void, SparseArray<YtFile>> {

    /**
     * Matches only when the url comes right after the itag and holds no quote. A later match for
     * the same itag replaces an earlier one.
     */
    private static final Pattern STREAM = Pattern.compile("\"itag\":(\\d+),\"url\":\"([^\"]+)\"");
    private static final Pattern TITLE = Pattern.compile("<title>([^<]*)</title>");

    protected final Context context;
    private String videoUrl;
    private String title;

    public YouTubeExtractor(Context context) {
        this.context = context;
    }

    /** Starts reading the page at the address. */
    public void extract(String videoUrl, boolean parseDashManifest, boolean includeWebM) {
        this.videoUrl = videoUrl;
        execute(videoUrl);
    }

    @Override
    protected SparseArray<YtFile> doInBackground(String... urls) {
        String page;
        try {
            page = new ResponseDecoder().fetch(urls[0]);
        } catch (Exception e) {
            return null;
        }
        Matcher title = TITLE.matcher(page);
        this.title = title.find() ? title.group(1) : null;
        SparseArray<YtFile> files = new SparseArray<>();
        Matcher stream = STREAM.matcher(page);
        while (stream.find()) {
            int itag = Integer.parseInt(stream.group(1));
            files.put(itag, new YtFile(itag, stream.group(2).replace("\\u0026", "&")));
        }
        return files.size() == 0 ? null : files;
    }

    @Override
    protected void onPostExecute(SparseArray<YtFile> files) {
        // Sent even when files is null, so the subclass always gets the address.
        onExtractionComplete(files, new VideoMeta(videoUrl, title));
    }

    public abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);
}
