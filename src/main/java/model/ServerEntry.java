/*
 * Plain holder of one VPN server row; every column is a string, including selected and status, and
 * the default credentials sit beside the user's own.
 */
package model;

/**
 * One VPN server of the VPN database, with the credentials saved for it and whether it is the
 * selected one.
 */
public class ServerEntry {
    public String id;
    public String serverId;
    public String name;
    public String address;
    public String countryCode;
    public String city;
    public String configUrl;
    public String configFile;
    public String authType;
    public String protocol;
    public String username;
    public String defaultUsername;
    public String defaultPassword;
    public String password;
    public String selected;
    public String status;
}
