/*
 * Holds one shared DefaultConstants object that every caller reaches through DEFAULT.
 */
package common;

/**
 * The clock the video player measures with: the device's own.
 */
public class DefaultConstants {

    public static final DefaultConstants DEFAULT = new DefaultConstants();
}
