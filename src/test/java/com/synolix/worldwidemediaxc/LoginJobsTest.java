/*
 * Drives the login, saved-profile, service-status and basic-auth code from the points where the
 * program starts it, under Robolectric, and checks where each job ends. Several tests expect a
 * throw: failure runs the job and flattens its exception chain, with every stack frame, into text,
 * so assertStopsAtMethods and assertUnknownColour can check both the message and that a named
 * method appears among the frames. The network tests start a loopback HttpServer with serve, point
 * the code at address(server), and stop the server in finally so a failed assertion doesn't leave
 * the port open. await polls for an asynchronous answer while idling the main looper.
 */
package com.synolix.worldwidemediaxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.BroadcastReceiver;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.boxbr.orplayer731S8TD.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.auth.BasicAuthRequest;
import app.auth.ResponseCallback;
import app.overlay.FolderClickListener;
import c2.RequestError;
import clicks.AddScheduleClickListener;
import listeners.ActionClickListener;
import strings.decoder.StringDecoder;

/**
 * The login screen, saved profiles, service status and basic-auth request jobs, each from where
 * the program starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    // ---- the login screen

    @Test
    public void loginScreenStopsAtMethodsInOnCreate() {
        // setup() runs the lifecycle through onCreate, and the frame text requires the failure to
        // come from inside onCreate rather than a later callback.
        assertStopsAtMethods(() -> Robolectric.buildActivity(LoginActivity.class).setup(),
                "LoginActivity.onCreate(");
    }

    @Test
    public void panelPickerStopsAtItsHiddenDialogColour() {
        // get() only constructs the activity, without running onCreate, so the listener acts on an
        // activity whose lifecycle never started; the frame pinned is showPanelDialog.
        Activity login = Robolectric.buildActivity(LoginActivity.class).get();
        View.OnClickListener selectPanel = new AddScheduleClickListener(login, 1);
        assertUnknownColour(() -> selectPanel.onClick(null), "LoginActivity.showPanelDialog(");
    }

    @Test
    public void showPasswordTogglesThePasswordField() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).get();
        // The layout is set by hand because get() skipped onCreate; without it findViewById would
        // not find ed_password.
        login.setContentView(R.layout.activity_login);
        EditText password = login.findViewById(R.id.ed_password);
        FolderClickListener toggle = new FolderClickListener(login, 0);
        // The first click must turn the password transformation off and the second must bring it
        // back, so the listener toggles state kept between calls.
        toggle.onClick(null);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        toggle.onClick(null);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void vpnButtonOpensOpenVPNActivity() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).get();
        new ActionClickListener(login, 1).onClick(null);
        // The shadow records the started intent instead of launching it, and its component must
        // name OpenVPNActivity.
        assertEquals(OpenVPNActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void finishReceiverIgnoresTheActionItIsRegisteredFor() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).get();
        // FinishReceiver is an inner class, so it is built bound to this activity; after receiving
        // the intent with the decoded action, the activity must not be finishing.
        BroadcastReceiver finish = login.new FinishReceiver();
        finish.onReceive(login, new Intent(StringDecoder.decode("ScKit-0e8eead10869f26726bbcb19b44582142b47244c30a840b0eae69715ff46b24f", "ScKit-a29885704ea294f8")));
        assertFalse(login.isFinishing());
    }

    @Test
    public void m3uCheckOfAServerThatAnswers404Fails() throws Exception {
        // The header reference is thrown away; this test only needs the 404 status.
        HttpServer server = serve(404, "", new AtomicReference<>());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).get();
        // These fields are filled in by hand because onCreate never ran on this activity.
        LoginActivity.edServer = new EditText(login);
        login.serverUrl = address(server);
        login.progressDialog = new ProgressDialog(login);
        try {
            // get() blocks the test thread until the task's background work is done, before
            // m3uFailed is read.
            login.new M3uCheckTask().execute().get();
        } finally {
            server.stop(0);
        }
        assertTrue(login.m3uFailed);
    }

    // ---- saved profiles

    @Test
    public void savedProfilesStopAtMethodsInOnCreate() {
        assertStopsAtMethods(() -> Robolectric.buildActivity(UsersHistoryActivity.class).setup(),
                "UsersHistoryActivity.onCreate(");
    }

    @Test
    public void addProfileDialogStopsAtItsHiddenColour() {
        UsersHistoryActivity history = Robolectric.buildActivity(UsersHistoryActivity.class).get();
        assertUnknownColour(() -> UsersHistoryActivity.showUserDialog(history),
                "UsersHistoryActivity.showUserDialog(");
    }

    @Test
    public void removeOrUpdateProfileDialogStopsAtItsHiddenColour() {
        UsersHistoryActivity history = Robolectric.buildActivity(UsersHistoryActivity.class).get();
        assertUnknownColour(() -> UsersHistoryActivity.showRemoveDialog(history, "server", "password", "user"),
                "UsersHistoryActivity.showRemoveDialog(");
    }

    @Test
    public void otherProfileLoginRunsLoadUsersTaskAndStopsAtMethods() {
        UsersHistoryActivity history = Robolectric.buildActivity(UsersHistoryActivity.class).get();
        View.OnClickListener login = new UsersHistoryClickListener(history, "any");
        // The click must get as far as starting LoadUsersTask, whose onPreExecute is where the
        // failure is expected.
        assertStopsAtMethods(() -> login.onClick(null), "UsersHistoryActivity$LoadUsersTask.onPreExecute(");
    }

    @Test
    public void profileTextBeforeAnyAddProfileDialogIsLetGo() {
        UsersHistoryActivity history = Robolectric.buildActivity(UsersHistoryActivity.class).get();
        // The intent carries one extra under that key with the value "name"; since no add-profile
        // dialog was shown, nameField must still be null afterwards.
        history.intentReceiver.onReceive(history, new Intent().putExtra("ScKit-c45b18557e69487dbf390aa7234a8efd", "name"));
        assertNull(UsersHistoryActivity.nameField);
    }

    // ---- service status

    @Test
    public void serviceStatusStopsAtMethodsInOnCreate() {
        assertStopsAtMethods(() -> Robolectric.buildActivity(ServiceStatusActivity.class).setup(),
                "ServiceStatusActivity.onCreate(");
    }

    // ---- basic-auth request

    @Test
    public void basicAuthRequestSendsTheHeaderAndTheAnswerReachesTheCallback() throws Exception {
        AtomicReference<String> header = new AtomicReference<>();
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        // header receives the Authorization header the request sent; the 11-byte JSON body carries
        // days = 30.
        HttpServer server = serve(200, "{\"days\":30}", header);
        try {
            new BasicAuthRequest(Robolectric.buildActivity(Activity.class).get(), new ResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    answer.set(response);
                }
            }, address(server), Collections.emptyMap(), "user", "pass");
            await(answer);
        } finally {
            server.stop(0);
        }
        // The expected value is "Basic " followed by the Base64 form of the user and password
        // joined by a colon.
        assertEquals("Basic dXNlcjpwYXNz", header.get());
        assertEquals(30, answer.get().getInt("days"));
    }

    @Test
    public void basicAuthRequestRefusedReachesOnFailure() throws Exception {
        AtomicReference<RequestError> error = new AtomicReference<>();
        HttpServer server = serve(401, "", new AtomicReference<>());
        try {
            new BasicAuthRequest(Robolectric.buildActivity(Activity.class).get(), new ResponseCallback() {
                @Override
                public void onFailure(RequestError e) {
                    error.set(e);
                }
            }, address(server), Collections.emptyMap(), "user", "wrong");
            await(error);
        } finally {
            server.stop(0);
        }
        // The server's 401 must reach the callback as the error's statusCode.
        assertEquals(401, error.get().statusCode);
    }

    // ---- helpers

    private interface Job {
        /**
         * Unlike Runnable, run may throw any Throwable, so the lambdas passed in need no try
         * blocks.
         */
        void run() throws Throwable;
    }

    /** The first use of Methods fails in its static block, later uses find the class unusable. */
    private static void assertStopsAtMethods(Job job, String where) {
        String chain = failure(job);
        // Either message is accepted because which one appears depends on whether an earlier test
        // in the same JVM already triggered the static block, so test order doesn't matter.
        assertTrue(chain, chain.contains("Illegal pattern character")
                || chain.contains("Could not initialize class com.synolix.worldwidemediaxc.util.Methods"));
        assertTrue(chain, chain.contains(where));
    }

    private static void assertUnknownColour(Job job, String where) {
        String chain = failure(job);
        // startsWith requires the outermost exception itself, not a cause, to be the
        // IllegalArgumentException.
        assertTrue(chain, chain.startsWith("java.lang.IllegalArgumentException: Unknown color"));
        assertTrue(chain, chain.contains(where));
    }

    /** The error the job stops with and the frames of each cause, as text. */
    private static String failure(Job job) {
        try {
            job.run();
        } catch (Throwable t) {
            StringBuilder out = new StringBuilder();
            // Each cause's text is followed by its own frames, so a method named only in a wrapped
            // cause still matches.
            for (Throwable cause = t; cause != null; cause = cause.getCause()) {
                out.append(cause).append('\n');
                for (StackTraceElement frame : cause.getStackTrace()) {
                    out.append(frame).append('\n');
                }
            }
            return out.toString();
        }
        // Reached only when the job returns normally; fail throws, so the return exists only to
        // satisfy the compiler.
        fail("the job did not stop");
        return null;
    }

    private static HttpServer serve(int status, String body, AtomicReference<String> header) throws Exception {
        // Port 0 lets the system pick a free port, read back later by address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Stores the Authorization header of the request, or null when none was sent.
            header.set(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 means no body: the 404 and 401 tests send "" and get -1, while
            // {"days":30} sends 11 bytes.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String address(HttpServer server) {
        // The context registered at "/" also matches "/status", so the handler answers this path.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/status";
    }

    /** Lets the queue's worker answer, and the main looper hand the answer on. */
    private static void await(AtomicReference<?> result) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 seconds; if time runs out the reference stays null
        // for the assertions that follow.
        for (int i = 0; i < 400 && result.get() == null; i++) {
            Thread.sleep(25);
            // Runs work posted to the main looper, where the callback is handed the answer.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
