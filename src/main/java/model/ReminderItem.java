/*
 * Plain holder of one reminder; all twelve values, times and ids alike, are strings, and a new
 * instance has every field null.
 */
package model;

/**
 * One programme reminder: the programme, its channel and the address to play it from.
 */
public class ReminderItem {
    public String id;
    public String channelId;
    public String channelIcon;
    public String title;
    public String channelName;
    public String startTime;
    public String endTime;
    public String streamId;
    public String dateLabel;
    public String description;
    public String streamUrl;
    public String epgId;
}
