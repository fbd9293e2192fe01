/*
 * Runs a receiver's follow-up on the UI thread, chosen by which; only 4 is handled, which fills
 * the login screen's focused field from the intent and moves focus to the next one.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Intent;

import com.synolix.worldwidemediaxc.LoginActivity;

import strings.decoder.StringDecoder;

/**
 * The UI-thread part of a broadcast receiver; which tells the receiver apart: 4 the login
 * screen's remote text, which fills the focused field and moves on to the next one.
 */
public class ReceiverRunnable implements Runnable {

    /** The extra that carries the remote text, as the saved-profiles screen reads it. */
    public static final String EXTRA_TEXT = StringDecoder.decode("ScKit-c45b18557e69487dbf390aa7234a8efd", "ScKit-8f07201c486053ae");

    public final BroadcastReceiver receiver;
    public final Intent intent;
    public final int which;

    public ReceiverRunnable(BroadcastReceiver receiver, Intent intent, int which) {
        this.receiver = receiver;
        this.intent = intent;
        this.which = which;
    }

    @Override
    public void run() {
        switch (which) {
            case 4: {
                // login screen: server, then username, then password, then the login button
                if (!intent.hasExtra(EXTRA_TEXT)) {
                    break;
                }
                String text = intent.getStringExtra(EXTRA_TEXT);
                // Exactly one branch runs per intent, so each text fills one field; focus then
                // moves from server to username to password to the login button, so the next text
                // lands in the next field. When none of the three fields has focus, the text is
                // dropped.
                if (LoginActivity.edServer.isFocused()) {
                    LoginActivity.edServer.setText(text);
                    LoginActivity.edUsername.requestFocus();
                } else if (LoginActivity.edUsername.isFocused()) {
                    LoginActivity.edUsername.setText(text);
                    LoginActivity.edPassword.requestFocus();
                } else if (LoginActivity.edPassword.isFocused()) {
                    LoginActivity.edPassword.setText(text);
                    LoginActivity.btnLogin.requestFocus();
                }
                break;
            }

            default:
                break;
        }
    }
}
