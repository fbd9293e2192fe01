/*
 * startTest marks a run, shows progress and calls measure on a new thread. The result, or the
 * error text, is posted back to the main looper, which clears the flag and shows it. measure times
 * one full HTTP download of testUrl and turns the byte count into Mbit/s. The running flag is only
 * read and written on the main thread, so pressing Start during a run does nothing.
 */
package com.synolix.worldwidemediaxc.speedtest;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Locale;

/**
 * Measures the download speed: fetches the test file at the address the setting points at and
 * shows the rate in Mbit/s. The test starts when the screen opens and again on Start.
 */
public class SpeedTestActivity extends Activity {

    /** The test file's address: a setting that points at this machine unless the property is set. */
    public static String testUrl() {
        // Read at each test, so a changed property takes effect at the next run.
        return System.getProperty("orplayer.speedtest.url", "http://localhost:8080/speedtest.bin");
    }

    public TextView resultText;
    public ProgressBar progressBar;
    public Button startButton;
    /**
     * Set when a run starts and cleared only when its result is shown.
     */
    public boolean running;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);
        resultText = findViewById(R.id.txt_speed_result);
        progressBar = findViewById(R.id.progress_speed);
        startButton = findViewById(R.id.btn_speed_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTest();
            }
        });
        // The first test runs as soon as the screen opens.
        startTest();
    }

    /** Starts one measurement on its own thread, unless one is running. */
    public final void startTest() {
        if (running) {
            return;
        }
        running = true;
        progressBar.setVisibility(View.VISIBLE);
        resultText.setText(R.string.speed_test_running);
        final String url = testUrl();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result;
                try {
                    // Two decimals with a point whatever the device locale, for example 40.00
                    // Mbit/s.
                    result = String.format(Locale.US, "%.2f Mbit/s", measure(url));
                } catch (Exception e) {
                    // The failure text is the string resource followed by the exception message,
                    // which may be null.
                    result = getString(R.string.speed_test_failed) + e.getMessage();
                }
                final String text = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        running = false;
                        progressBar.setVisibility(View.INVISIBLE);
                        resultText.setText(text);
                    }
                });
            }
        }).start();
    }

    /** Downloads the whole file and returns the rate in megabits per second. */
    public static double measure(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // These 15 s limits apply to connecting and to each read, not to the whole download.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setUseCaches(false);
        // Timing starts before the response code is fetched, so connection setup counts toward the
        // rate.
        long start = new Date().getTime();
        long bytes = 0;
        try {
            int code = connection.getResponseCode();
            // Any answer outside 2xx fails the test and reports its code.
            if (code < 200 || code >= 300) {
                throw new java.io.IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[16384];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Bytes are only counted, then discarded.
                    bytes += read;
                }
            }
        } finally {
            connection.disconnect();
        }
        // At least 1 ms, so a very fast download never divides by zero.
        long millis = Math.max(1, new Date().getTime() - start);
        // Bits over seconds: 10,000,000 bytes in 2,000 ms give 80 Mbit / 2 s = 40 Mbit/s.
        return bytes * 8.0 / 1e6 / (millis / 1e3);
    }
}
