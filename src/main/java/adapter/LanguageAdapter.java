/*
 * Shows each language name from the array in its own row of the language picker, the row at
 * position i showing languages[i]; item ids are simply the positions.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;

/**
 * The rows of the language picker: one name per row, in the order of the array. The status
 * column stays empty until a tap marks the row.
 */
public class LanguageAdapter extends BaseAdapter {

    private final Context context;
    private final String[] languages;

    public LanguageAdapter(Context context, String[] languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public int getCount() {
        return languages.length;
    }

    @Override
    public Object getItem(int position) {
        return languages[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused rather than inflated again, which is why the status text is
        // blanked on every call: otherwise a mark set on one row would show on whichever language
        // reuses its view.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.settings_row_language, parent, false);
        ((TextView) row.findViewById(R.id.txt_language_name)).setText(languages[position]);
        ((TextView) row.findViewById(R.id.txt_status)).setText("");
        return row;
    }
}
