/*
 * Performs plain GET requests over HttpURLConnection and reads the whole reply into a string;
 * decode and decodeResponse are aliases of fetch, and isOnline checks only the local network
 * interfaces.
 */
package net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Blocking HTTP GET that hands back the reply's body as text.
 */
public class ResponseDecoder {

    public String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and each read may block for up to 30 s; a timeout or an HTTP error status
        // surfaces as an IOException from getInputStream.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        try (InputStream in = connection.getInputStream()) {
            return read(in);
        } finally {
            // The try-with-resources closes the stream before the connection is released here.
            connection.disconnect();
        }
    }

    /** The whole stream as UTF-8 text. */
    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        // Decoding happens once, after all bytes are in, so a multi-byte UTF-8 character split
        // across two 8192-byte reads stays intact.
        return out.toString(StandardCharsets.UTF_8.name());
    }

    public String decode(String url) throws IOException {
        return fetch(url);
    }

    public String decodeResponse(String url) throws IOException {
        return fetch(url);
    }

    /** True when a network interface other than loopback is up. */
    public static boolean isOnline() {
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Any interface that is up and not loopback counts as online, even without a route
                // to the internet.
                if (network.isUp() && !network.isLoopback()) {
                    return true;
                }
            }
        } catch (SocketException ignored) {
        }
        return false;
    }
}
