/*
 * Fetches one value from Config.SERVER_API on a worker thread, stores it in the caller's
 * one-element slots and then posts it to whichever home screen built the loader. Each constructor
 * sets exactly one of the two screen fields, and run uses that field to pick the callback. Any
 * exception during the fetch returns early, so nothing is written or posted.
 */
package loader;

import com.synolix.worldwidemediaxc.CategoriesActivity;
import com.synolix.worldwidemediaxc.ORPlayerMainActivity;
import com.synolix.worldwidemediaxc.util.Config;

import net.ResponseDecoder;
import result.ResultBox;

/**
 * Thread body that fetches the start-up value from the maker's server for a home screen: writes
 * the value into out[0] and its result into box[0], and hands it to the screen, which stores it
 * (on its main thread). A failed fetch leaves the slots and the stored value as they are.
 */
public class TokenLoader implements Runnable {

    private final ORPlayerMainActivity mainHome;
    private final CategoriesActivity tileHome;
    private final ResultBox.ResultItem[] box;
    private final String[] out;

    public TokenLoader(ORPlayerMainActivity home, ResultBox.ResultItem[] box, String[] out) {
        this.mainHome = home;
        this.tileHome = null;
        this.box = box;
        this.out = out;
    }

    public TokenLoader(CategoriesActivity home, ResultBox.ResultItem[] box, String[] out) {
        this.mainHome = null;
        this.tileHome = home;
        this.box = box;
        this.out = out;
    }

    @Override
    public void run() {
        // Declared final so the posted runnables can capture it; the catch always returns, so the
        // value is assigned wherever it is used.
        final String value;
        try {
            value = new ResponseDecoder().fetch(Config.SERVER_API).trim();
        } catch (Exception e) {
            return;
        }
        // The slots are written on this worker thread, before the screen's save is queued for its
        // main thread.
        out[0] = value;
        box[0] = new ResultBox.ResultItem(value);
        // Fully qualified because the imported net.ResponseDecoder has the same simple name.
        cache.ResponseDecoder.markCached();
        if (mainHome != null) {
            mainHome.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainHome.saveStartupResult(value);
                }
            });
        } else {
            tileHome.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tileHome.saveSetting(value);
                }
            });
        }
    }
}
