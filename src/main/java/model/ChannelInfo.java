/*
 * Plain holder of one movie row as twelve strings named by position, so the column order in the
 * class comment is the only key to each field; numbers stay as text.
 */
package model;

/**
 * One movie of the content database, its twelve columns in the panel's order: number, name,
 * stream type, stream id, icon, rating, rating out of 5, added, category id, container extension,
 * custom sid and direct source.
 */
public class ChannelInfo {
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
}
