/*
 * Adapter for the parental-control category lists. For each row it asks the activity's data helper
 * for the row's lock state and shows a lock icon to match. The constructor picks the mode by
 * object identity: only the exact list held in owner.list_series selects the series lookups.
 * Series rows are looked up by id with the profile id, and VOD rows by name with the loader's
 * settings value. Each returned state is compared with a fixed string to decide locked.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.ParentalControlActivity;

import java.util.ArrayList;
import java.util.HashMap;

import strings.decoder.StringDecoder;

/**
 * The VOD and series category rows of the parental control: the category name, and the lock icon
 * shown while the category is locked. The series list is told apart by being the screen's series
 * list; its rows are locked by id, the VOD rows by name, as their click listeners lock them.
 */
public class VodCategoryAdapter extends BaseAdapter {

    private final ParentalControlActivity owner;
    private final ArrayList<HashMap<String, String>> rows;
    private final boolean series;

    public VodCategoryAdapter(ParentalControlActivity owner, ArrayList<HashMap<String, String>> rows) {
        this.owner = owner;
        this.rows = rows;
        // The comparison uses ==, so an equal copy of the series list would be treated as a VOD
        // list. The mode never changes for the adapter's life.
        this.series = rows == owner.list_series;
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
        // A recycled row is reused. Both the name and the lock visibility are set below, so no
        // state from an earlier row carries over.
        View row = convertView != null ? convertView
                : LayoutInflater.from(owner).inflate(R.layout.settings_row_category, parent, false);
        HashMap<String, String> item = rows.get(position);
        boolean locked;
        String name;
        if (series) {
            name = item.get(StringDecoder.decode("ScKit-733b12c8f96404a8497a21052b3e4e01", "ScKit-4a3f020017dd6a49"));
            String itemId = item.get(StringDecoder.decode("ScKit-ab633a0c2857f739c5ff733d75f7982f", "ScKit-4a3f020017dd6a49"));
            // equals is called on findLock's result, so findLock must return a non-null string
            // here.
            locked = owner.dataHelper.findLock(itemId, StringDecoder.decode("ScKit-5b9a01c17a792a61551e55aad6fd0842", "ScKit-3c6019357c6c7eba"),
                    owner.settingsLoader.profileId).equals(StringDecoder.decode("ScKit-1397dcad14767a2989764d1c58860d1f", "ScKit-3c6019357c6c7eba"));
        } else {
            name = item.get(StringDecoder.decode("ScKit-7ce87ab9744c68a5477e93cc123fa5d1", "ScKit-b156567b43538998"));
            locked = owner.dataHelper.findLock(name, StringDecoder.decode("ScKit-c33dd43b9a6299bc6686cde72bb00697", "ScKit-50a327dcd4af9375"),
                    owner.settingsLoader.settings).equals(StringDecoder.decode("ScKit-9b55ab9a785be13776e62f4bec934ed5", "ScKit-50a327dcd4af9375"));
        }
        ((TextView) row.findViewById(R.id.txt_category_name)).setText(name);
        // INVISIBLE keeps the icon's space in the layout, so a row looks the same size whether or
        // not it is locked.
        row.findViewById(R.id.img_lock).setVisibility(locked ? View.VISIBLE : View.INVISIBLE);
        return row;
    }
}
