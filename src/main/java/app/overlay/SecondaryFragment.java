/*
 * Builds a page whose root view is the ListView itself, so the layout's root must be a ListView or
 * the cast fails. onCreateView loads the categories from ChannelApi.loadChannelList and shows each
 * one's "category_name" through a plain text adapter. The list is filled once, when the view is
 * created.
 */
package app.overlay;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.boxbr.orplayer731S8TD.R;

import java.util.ArrayList;
import java.util.HashMap;

import api.ChannelApi;

/**
 * The TV page of the side-menu home screen: the live categories of the content database.
 */
public class SecondaryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.fragment_secondary, container, false);
        ArrayList<String> names = new ArrayList<>();
        for (HashMap<String, String> category : ChannelApi.loadChannelList(getActivity())) {
            names.add(category.get("category_name"));
        }
        list.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.list_item_text, R.id.txt_item, names));
        return list;
    }
}
