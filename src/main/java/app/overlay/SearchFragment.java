/*
 * Runs a live search. onCreateView inflates the page, keeps its field, list and empty-label views,
 * and attaches a watcher whose afterTextChanged passes the trimmed text to search. search rebuilds
 * the shared results list from ChannelApi.getChannels and shows each result's "name" in a plain
 * text list. It shows the empty label only when a non-empty query found nothing. Every change of
 * the text replaces the adapter, so the list always matches the latest text.
 */
package app.overlay;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;

import java.util.ArrayList;
import java.util.HashMap;

import api.ChannelApi;

/**
 * The search page: as the text changes, lists the channels, movies and series of the content
 * database whose name contains it.
 */
public class SearchFragment extends Fragment {

    public EditText searchField;
    public ListView resultList;
    public TextView emptyText;
    public final ArrayList<HashMap<String, String>> results = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        searchField = (EditText) view.findViewById(R.id.edit_search);
        resultList = (ListView) view.findViewById(R.id.list_search_results);
        emptyText = (TextView) view.findViewById(R.id.txt_search_empty);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Trimming means text made only of spaces counts as empty and clears the list
                // without running a query.
                search(text.toString().trim());
            }
        });
        return view;
    }

    /** Shows the streams whose name contains the text; an empty text clears the list. */
    public void search(String text) {
        results.clear();
        if (!text.isEmpty()) {
            // getChannels returns its results directly and is called from the watcher, so its work
            // runs on the UI thread before the list is redrawn.
            results.addAll(ChannelApi.getChannels(getActivity(), true, text, "", "", ""));
        }
        ArrayList<String> names = new ArrayList<>();
        for (HashMap<String, String> stream : results) {
            names.add(stream.get("name"));
        }
        resultList.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.list_item_text, R.id.txt_item, names));
        // Example: the query "abc" with no match shows the label. An empty query hides it, even
        // though the list is then empty too.
        emptyText.setVisibility(!text.isEmpty() && results.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
