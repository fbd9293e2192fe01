/*
 * Builds the home page view each time the fragment creates it. One AppDatabaseHelper created here
 * serves the three counts, the continue-watching list and, later, the long-press deletion. The
 * list shows only each entry's name. The full entry maps stay captured for the long-press handler,
 * which passes the entry's url to ORPlayerMainActivity.showConfirmDialog.
 */
package app.overlay;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.ORPlayerMainActivity;

import java.util.ArrayList;
import java.util.HashMap;

import data.AppDatabaseHelper;
import strings.decoder.StringDecoder;

/**
 * The home page of the side-menu home screen: a welcome, how many channels, movies and series the
 * content database holds, and the streams to continue watching; a long press on one asks whether
 * to delete it from the list.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Final because the long-press lambda below still uses it after onCreateView has returned.
        final AppDatabaseHelper database = new AppDatabaseHelper(getActivity());
        ((TextView) view.findViewById(R.id.txt_home_live)).setText(
                getString(R.string.home_live_count, database.countByType(AppDatabaseHelper.LIVE)));
        ((TextView) view.findViewById(R.id.txt_home_movies)).setText(
                getString(R.string.home_movie_count, database.countByType(AppDatabaseHelper.MOVIE)));
        ((TextView) view.findViewById(R.id.txt_home_series)).setText(
                getString(R.string.home_series_count, database.countByType(AppDatabaseHelper.SERIES)));
        final ArrayList<HashMap<String, String>> entries = database.getResumeEntries();
        // names is filled in the order of entries, so a row's position indexes the same entry in
        // both lists. This is what lets the long-press handler find the url by position.
        ArrayList<String> names = new ArrayList<>();
        for (HashMap<String, String> entry : entries) {
            names.add(entry.get("name"));
        }
        ListView continueList = view.findViewById(R.id.list_continue_watching);
        continueList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        continueList.setOnItemLongClickListener((parent, row, position, id) -> {
            // The type the dialog deletes a continue-watching entry by.
            ORPlayerMainActivity.showConfirmDialog(database, entries.get(position).get("url"), getActivity(),
                    StringDecoder.decode("ScKit-f5778dca2199692ea03a2a1fdc86e6d7", "ScKit-d843fc770fc2c282"));
            // Returning true consumes the long press, so no item click is delivered after it.
            return true;
        });
        return view;
    }
}
