/*
 * Shows this process's system log lines in a text view, loading them when the screen opens and
 * again on each Refresh press. loadLog sets a loading message, runs readLog on a new thread and
 * posts the text back to the main thread. readLog starts logcat as a child process and collects
 * its whole output as one string. If anything goes wrong, the failure message and the exception
 * text are shown instead.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Shows the app's log: the system log lines of this process, read with logcat when the screen
 * opens and on Refresh.
 */
public class LogViewActivity extends Activity {

    public TextView logText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_view);
        logText = findViewById(R.id.txt_log);
        Button refreshButton = findViewById(R.id.btn_log_refresh);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLog();
            }
        });
        loadLog();
    }

    /** Reads the log on its own thread and shows it. */
    public final void loadLog() {
        logText.setText(R.string.log_loading);
        // Views may only be changed on the main thread, so the result is posted back through this
        // handler.
        final Handler main = new Handler(Looper.getMainLooper());
        // logcat blocks while it reads, so the work runs off the main thread. Each press starts
        // another thread, and the last one to finish sets the text.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String text;
                try {
                    text = readLog();
                } catch (Exception e) {
                    // Any exception, including a failure to start logcat, becomes a visible
                    // message rather than a crash.
                    text = getString(R.string.log_failed) + e.getMessage();
                }
                final String shown = text;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        logText.setText(shown);
                    }
                });
            }
        }).start();
    }

    /** The log lines of this process, oldest first. */
    public static String readLog() throws Exception {
        // -d dumps the current buffer and exits, -v time adds timestamps, and --pid keeps only
        // this process's lines. Error output is merged in, so logcat's own errors appear in the
        // text.
        java.lang.Process logcat = new ProcessBuilder("logcat", "-d", "-v", "time", "--pid=" + Process.myPid())
                .redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(logcat.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
        }
        // The output is read to its end first, so logcat is never blocked on a full pipe while
        // this waits for it to exit.
        logcat.waitFor();
        return out.toString();
    }
}
