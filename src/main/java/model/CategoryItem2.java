/*
 * Plain holder of one live-channel row, kept as two parallel sets of twelve string fields.
 */
package model;

/**
 * One live channel of the content database, its twelve columns in the panel's order: number,
 * name, stream type, stream id, icon, guide channel id, added, category id, custom sid, archive
 * flag, direct source and archive days. The guide screen reads the same twelve values under its
 * own names, so both sets are filled (id = first … stopTimestamp = twelfth).
 */
public class CategoryItem2 {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String sixth;
    public String seventh;
    public String eighth;
    public String ninth;
    public String tenth;
    public String eleventh;
    public String twelfth;

    /**
     * Positional aliases of the twelve fields above: the n-th name here holds the n-th value
     * there, so any change made to one set must be repeated in the other, position for position.
     */
    public String id;
    public String channelId;
    public String channelName;
    public String channelIcon;
    public String categoryId;
    public String title;
    public String description;
    public String epgId;
    public String start;
    public String stop;
    public String startTimestamp;
    public String stopTimestamp;
}
