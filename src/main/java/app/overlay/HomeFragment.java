package app.overlay;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;

import data.AppDatabaseHelper;

/**
 * The home page of the side-menu home screen: a welcome and how many channels, movies and series
 * the content database holds.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        AppDatabaseHelper database = new AppDatabaseHelper(getActivity());
        try {
            ((TextView) view.findViewById(R.id.txt_home_live)).setText(
                    getString(R.string.home_live_count, database.countByType(AppDatabaseHelper.LIVE)));
            ((TextView) view.findViewById(R.id.txt_home_movies)).setText(
                    getString(R.string.home_movie_count, database.countByType(AppDatabaseHelper.MOVIE)));
            ((TextView) view.findViewById(R.id.txt_home_series)).setText(
                    getString(R.string.home_series_count, database.countByType(AppDatabaseHelper.SERIES)));
        } finally {
            database.close();
        }
        return view;
    }
}
