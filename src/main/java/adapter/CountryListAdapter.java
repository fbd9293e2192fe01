/*
 * Feeds the country names to a list as single-line platform rows, so row i shows countries[i].
 */
package adapter;

import android.app.Activity;
import android.widget.ArrayAdapter;

/**
 * The rows of the VPN country list: one country name per row, in the order given.
 */
public class CountryListAdapter extends ArrayAdapter<String> {

    public CountryListAdapter(Activity activity, String[] countries) {
        super(activity, android.R.layout.simple_list_item_1, countries);
    }
}
