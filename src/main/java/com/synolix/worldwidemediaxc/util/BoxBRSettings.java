/*
 * Both values are read once, when the class loads; setting the properties afterwards changes
 * nothing.
 */
package com.synolix.worldwidemediaxc.util;

/**
 * Base addresses of the maker's panel and VPN panel: settings that point at this machine unless
 * the system properties are set.
 */
public class BoxBRSettings {

    public static final String PANEL_API = System.getProperty("orplayer.panel.api", "http://localhost:8080/");
    public static final String VPN_API = System.getProperty("orplayer.vpn.api", "http://localhost:8080/");
}
