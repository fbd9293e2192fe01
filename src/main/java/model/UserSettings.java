/*
 * Plain holder; set settings and profileId to the same profile key.
 */
package model;

/**
 * The profile a screen acts for: the key that scopes its parental locks. The callers read it
 * under two names, so both hold the same value.
 */
public class UserSettings {
    public String settings;
    public String profileId;
}
