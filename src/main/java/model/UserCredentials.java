/*
 * Holds one saved profile and spreads each stored value across its alias fields, so every caller
 * finds it under the name it reads.
 */
package model;

/**
 * One saved login profile. Its strings are kept as stored, that is encrypted with Encrypt. The
 * callers read the same value under several names, so each alias is filled with its value.
 */
public class UserCredentials {
    public String id;
    /** The panel key the profile is saved under. */
    public String name;
    public String firstName;
    public String setting;
    public String type;
    public String savedKeys;
    public String username;
    public String userName;
    public String password;
    /** The server address. */
    public String serverUrl;
    public String server;
    public String host;
    public String encryptedUrl;
    public String apiKey;
    public String lastName;
    public String serverPort;
    public String email;
    public String mPin;

    public UserCredentials() {
    }

    public UserCredentials(String id, String panel, String username, String password, String server) {
        this.id = id;
        // The five-argument form copies panel into five fields, username into two and server into
        // six; email, mPin and serverPort stay null, as every field does with the empty
        // constructor.
        this.name = this.firstName = this.setting = this.type = this.savedKeys = panel;
        this.username = this.userName = username;
        this.password = password;
        // Chained assignment gives all six fields the same string reference; the strings stay
        // encrypted, just as they were passed in.
        this.serverUrl = this.server = this.host = this.encryptedUrl = this.apiKey = this.lastName = server;
    }
}
