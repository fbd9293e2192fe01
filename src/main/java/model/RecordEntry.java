/*
 * Plain holder of one recordings row; every column, including id, date and status, is kept as
 * text.
 */
package model;

/**
 * One row of the recordings table: a recording made or a recording scheduled.
 */
public class RecordEntry {
    public String id;
    public String name;
    public String url;
    public String path;
    public String type;
    public String date;
    public String status;
}
