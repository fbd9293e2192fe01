/*
 * Walks the app's start route and prints it instead of asserting anything. Starting from the
 * package manager's launch intent, it builds each activity with the intent that started it, idles
 * the main looper, prints the visible texts, fires completion on every VideoView, idles again and
 * follows the next started activity. A throwable ends the walk: it is printed together with, for
 * each cause, its first frame outside the platform, library and runner packages.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The start runner: does the host's part and no more. It launches the app's launcher activity,
 * ends the intro video as the device would, follows each activity the app starts and prints each
 * screen's name and visible texts, or the exception where the app stops.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names the first screen; if the package has none it is null and the
        // loop does not run.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most 12 screens, so a cycle of screens cannot run forever.
        for (int step = 0; next != null && step < 12; step++) {
            String name = next.getComponent().getClassName();
            System.out.println("== screen " + (step + 1) + ": " + name);
            Activity activity = null;
            try {
                // asSubclass throws ClassCastException when the component is not an Activity; it
                // is caught below like any other stop.
                Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                // Lets posted work run, such as texts set after setup.
                ShadowLooper.idleMainLooper();
                System.out.println("   texts: " + texts(activity.getWindow().getDecorView()));
                for (VideoView video : videos(activity.getWindow().getDecorView())) {
                    System.out.println("   the intro video ends");
                    // Fires the completion listener as the device would when the video ends.
                    Shadows.shadowOf(video).getOnCompletionListener().onCompletion(null);
                }
                // Idles again so that a screen started from the completion handler is recorded.
                ShadowLooper.idleMainLooper();
            } catch (Throwable t) {
                System.out.println("   stopped: " + t);
                printCause(t);
            }
            // If setup threw, activity is still null and the walk ends; if a later step threw, any
            // screen already started is still followed.
            next = activity == null ? null : Shadows.shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("== end of the route");
    }

    private static void printCause(Throwable t) {
        // Walks the cause chain and labels every cause after the first.
        for (Throwable cause = t; cause != null; cause = cause.getCause()) {
            if (cause != t) {
                System.out.println("   caused by: " + cause);
            }
            for (StackTraceElement frame : cause.getStackTrace()) {
                // For each cause only the first frame in the app's own code is printed; if there
                // is none, no frame is printed for that cause.
                if (!frame.getClassName().startsWith("android.") && !frame.getClassName().startsWith("java.")
                        && !frame.getClassName().startsWith("org.robolectric") && !frame.getClassName().startsWith("jdk.")
                        && !frame.getClassName().startsWith("sun.") && !frame.getClassName().startsWith("org.junit")
                        && !frame.getClassName().startsWith("start.")) {
                    System.out.println("   at " + frame);
                    break;
                }
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // An invisible or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are skipped; the order of the list is depth-first, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static List<VideoView> videos(View view) {
        List<VideoView> out = new ArrayList<>();
        // Unlike texts, this ignores visibility, so hidden videos are ended too.
        if (view instanceof VideoView) {
            out.add((VideoView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(videos(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
