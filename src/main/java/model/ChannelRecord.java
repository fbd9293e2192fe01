/*
 * Plain holder of one series row as sixteen positional strings; each field's ordinal is its place
 * in the class comment's list, so the series id sits in third and the category id in sixteenth.
 */
package model;

/**
 * One series of the content database, its sixteen columns in the panel's order: number, name,
 * series id, cover, plot, cast, director, genre, release date, last modified, rating, rating out
 * of 5, backdrop, trailer, episode run time and category id.
 */
public class ChannelRecord {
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
    public String thirteenth;
    public String fourteenth;
    public String fifteenth;
    public String sixteenth;
}
