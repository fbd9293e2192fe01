/*
 * An immutable pair of the requested address and the page title. The title is null when the page
 * had none or could not be read.
 */
package com.synolix.worldwidemediaxc.ytextractor;

/**
 * What is known of the video besides its streams.
 */
public class VideoMeta {

    private final String videoUrl;
    private final String title;

    public VideoMeta(String videoUrl, String title) {
        this.videoUrl = videoUrl;
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }
}
