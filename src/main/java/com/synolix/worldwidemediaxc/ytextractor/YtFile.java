/*
 * An immutable stream entry: itag is the number the extractor keys it by, and url is the address
 * with & already unescaped. toString shows both.
 */
package com.synolix.worldwidemediaxc.ytextractor;

/**
 * One stream of a video: its format number (itag) and address.
 */
public class YtFile {

    private final int itag;
    private final String url;

    public YtFile(int itag, String url) {
        this.itag = itag;
        this.url = url;
    }

    public int getItag() {
        return itag;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "YtFile{itag=" + itag + ", url=" + url + "}";
    }
}
