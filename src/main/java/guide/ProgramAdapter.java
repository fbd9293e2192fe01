/*
 * Builds the guide's programme grid. For each row, getView queries the shared EPG cache with the
 * row's guide id for the span between from and the last shown hour. It clips each programme to
 * that span and adds one TextView per programme, sized by its clipped length. Focus fills the
 * guide screen's static info panel, and a click also opens the catch-up player for a programme
 * already under way. Creating the adapter swaps any queued ScrollRunnable on the shared
 * main-thread handler for a new one, and one SimpleDateFormat parses and formats every time.
 */
package guide;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.CatchupPlayerActivity;
import com.synolix.worldwidemediaxc.epg.EPGActivityXMLTV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import font.FontLoader;
import strings.decoder.StringDecoder;
import xa.EpgResponse;

/**
 * The programme grid of the guide: per channel row, the programmes of its guide channel from the
 * EPG store that run between now and the end of the time header, each as wide as its share of
 * the hour columns. Choosing a programme shows it in the info panel, and one that has begun plays
 * from its start in the catch-up player. Once the grid is set, the loading dialog is closed.
 */
public class ProgramAdapter extends BaseAdapter {

    /** The key the guide screen stores the sixth value (the guide channel id) under. */
    static final String GUIDE_ID_KEY = StringDecoder.decode("ScKit-192af7aa7bed867c190e54277049ff40", "ScKit-05e89e43ffd5e0d6");

    /** The guide's time format (XMLTV): text order is time order within one offset. */
    private static final String XMLTV_TIME = "yyyyMMddHHmmss Z";

    private final EPGActivityXMLTV activity;
    private final ArrayList<HashMap<String, String>> rows;
    /**
     * SimpleDateFormat is not thread-safe, so the binding, listeners and time parsing that share
     * it must stay on one thread.
     */
    private final SimpleDateFormat format = new SimpleDateFormat(XMLTV_TIME, Locale.US);
    /**
     * Fixed at construction, so every row covers the same window however late it is bound.
     */
    private final long from = System.currentTimeMillis();

    public ProgramAdapter(EPGActivityXMLTV activity, ArrayList<HashMap<String, String>> rows) {
        this.activity = activity;
        this.rows = rows;
        // Created lazily on the main looper so the runnable runs on the UI thread; the earlier
        // runnable is removed first, which leaves only one queued at a time.
        if (EPGActivityXMLTV.handler == null) {
            EPGActivityXMLTV.handler = new Handler(Looper.getMainLooper());
        }
        if (EPGActivityXMLTV.myr != null) {
            EPGActivityXMLTV.handler.removeCallbacks(EPGActivityXMLTV.myr);
        }
        EPGActivityXMLTV.myr = new ScrollRunnable(activity);
        EPGActivityXMLTV.handler.post(EPGActivityXMLTV.myr);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is built on every bind and convertView is ignored, since each channel has a
        // different number of cells.
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // One more hour than hoursToShow: with hoursToShow 2, the row is 3 * C_WIDTH wide and the
        // window ends three hours after from.
        int hours = EPGActivityXMLTV.hoursToShow + 1;
        row.setLayoutParams(new AbsListView.LayoutParams(hours * EPGActivityXMLTV.C_WIDTH, EPGActivityXMLTV.rowHeight));
        long to = from + hours * 3600000L;
        List<EpgResponse.EpgProgram> programs = EPGActivityXMLTV.cacheManager.getPrograms(format.format(new Date(from)),
                format.format(new Date(to)), rows.get(position).get(GUIDE_ID_KEY));
        for (EpgResponse.EpgProgram program : programs) {
            // A missing or unparseable start falls back to from and an end to to; max and min then
            // clip the programme to the window.
            long start = Math.max(time(program.startTime, from), from);
            long stop = Math.min(time(program.endTime, to), to);
            // Programmes outside the window clip to zero or negative length and get no cell.
            if (stop <= start) {
                continue;
            }
            // Width is hours times C_WIDTH, multiplied in long before dividing: 30 minutes with
            // C_WIDTH 300 gives 1800000 * 300 / 3600000 = 150 pixels.
            row.addView(cell(rows.get(position), program, (int) ((stop - start) * EPGActivityXMLTV.C_WIDTH / 3600000L)));
        }
        return row;
    }

    private TextView cell(final HashMap<String, String> channel, final EpgResponse.EpgProgram program, int width) {
        TextView cell = new TextView(activity);
        cell.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        cell.setGravity(Gravity.CENTER_VERTICAL);
        cell.setPadding(EPGActivityXMLTV.screenDensity * 5, 0, EPGActivityXMLTV.screenDensity * 5, 0);
        cell.setSingleLine(true);
        cell.setTextSize(EPGActivityXMLTV.TEXTSIZE);
        cell.setTextColor(activity.getColor(R.color.epg_text));
        cell.setBackgroundResource(R.drawable.epg_program);
        cell.setTypeface(FontLoader.loadFont(activity, R.font.quicksand_regular));
        cell.setText(program.title);
        cell.setFocusable(true);
        // A click both fills the panel and may start playback, while focus only fills it, so
        // moving through the grid previews without playing.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(program);
                watchFromStart(channel, program);
            }
        });
        cell.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    show(program);
                }
            }
        });
        return cell;
    }

    private void show(EpgResponse.EpgProgram program) {
        // Shown in the device's locale and default zone; a time that fails to parse shows as the
        // window start.
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm", Locale.getDefault());
        EPGActivityXMLTV.Text_EPG_Title.setText(program.title);
        EPGActivityXMLTV.Text_EPG_Time.setText(clock.format(new Date(time(program.startTime, from))) + " - "
                + clock.format(new Date(time(program.endTime, from))));
        EPGActivityXMLTV.Text_EPG_Desc.setText(program.description);
    }

    /**
     * A programme that has begun is played from its start in the catch-up player: the channel's
     * stream id and direct source (the fourth and eleventh values of the row), the programme's
     * length in minutes, its start and its title.
     */
    private void watchFromStart(HashMap<String, String> channel, EpgResponse.EpgProgram program) {
        // A bad start falls back to from, which is already past, so such a programme is still
        // treated as begun.
        long start = time(program.startTime, from);
        if (start >= System.currentTimeMillis()) {
            return;
        }
        // A bad end falls back to start, giving 0; otherwise 20:00 to 21:30 gives 5400000 / 60000
        // = 90, with partial minutes dropped.
        long minutes = (time(program.endTime, start) - start) / 60000L;
        Intent intent = new Intent(activity, CatchupPlayerActivity.class);
        // Each extra key is decoded on every click; the length goes as a string and the start as
        // the raw guide text, not milliseconds.
        intent.putExtra(StringDecoder.decode("ScKit-67859b3e7a66bae96ef181ee40a3311e", "ScKit-fd5fe6fde2be642d"),
                channel.get(StringDecoder.decode("ScKit-1aade28729266343952137e20daca698", "ScKit-05e89e43ffd5e0d6")));
        intent.putExtra(StringDecoder.decode("ScKit-0fcd87331a967b8d0d00085dff86d488", "ScKit-fd5fe6fde2be642d"),
                channel.get(StringDecoder.decode("ScKit-e60ff90daa758cc011ffccc345e762f3", "ScKit-8c0c5931d0d2d120")));
        intent.putExtra(StringDecoder.decode("ScKit-5c944159d91ab79b551d58606ea2336c", "ScKit-fd5fe6fde2be642d"), String.valueOf(minutes));
        intent.putExtra(StringDecoder.decode("ScKit-a14c5c0ea7c98a202ff713632f1483a8", "ScKit-fd5fe6fde2be642d"), program.startTime);
        intent.putExtra(StringDecoder.decode("ScKit-2bc33d62fc9618275f725ff15a223ed9", "ScKit-fd5fe6fde2be642d"), program.title);
        activity.startActivity(intent);
    }

    /** A guide time in milliseconds, or the fallback when it does not parse. */
    private long time(String text, long fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            return fallback;
        }
    }

    /**
     * Runs once the grid is set: closes the loading dialog and scrolls the category strip to the
     * selected category's button.
     */
    public static class ScrollRunnable implements Runnable {

        private final EPGActivityXMLTV activity;

        public ScrollRunnable(EPGActivityXMLTV activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The dialog is static on the guide screen and may be missing or already closed, so
            // both cases are checked before dismissing.
            if (EPGActivityXMLTV.Loading != null && EPGActivityXMLTV.Loading.isShowing()) {
                EPGActivityXMLTV.Loading.dismiss();
            }
            // getChildAt gives null when L_Position is outside the strip, and then no scroll
            // happens.
            View selected = activity.layout_Buttons.getChildAt(activity.L_Position);
            if (selected != null) {
                activity.scrollView.smoothScrollTo(selected.getLeft(), 0);
            }
        }
    }
}
