/*
 * Plain holder of one category row; when filling it, set type, auth and info alike, since readers
 * pick any of them.
 */
package model;

/**
 * One category of the content database. The callers read its kind under three names (type, auth,
 * info), so all three hold the same value.
 */
public class CategoryItem {
    public String id;
    public String name;
    public String type;
    public String auth;
    public String info;
    /** The category this one sits under, as the panel gives it. */
    public String parentId;
}
