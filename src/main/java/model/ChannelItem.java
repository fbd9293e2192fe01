/*
 * Plain data holder used for two kinds of channel: favourites fill only name, reference and key,
 * while stream rows fill the remaining fields.
 */
package model;

/**
 * One channel: either a saved favourite (name and its key, which the callers read as reference or
 * key) or a stream row of the content database with the panel's live-stream fields.
 */
public class ChannelItem {
    public String name;
    /** The favourite's key: the user key, a separator and the stream id. */
    public String reference;
    /**
     * Holds the same value as reference, for callers that read it under this name.
     */
    public String key;
    public String number;
    public String streamType;
    public String streamId;
    public String streamIcon;
    public String epgChannelId;
    public String added;
    public String categoryId;
    public String customSid;
    public String tvArchive;
    public String directSource;
    public String archiveDuration;

    public ChannelItem() {
    }
}
