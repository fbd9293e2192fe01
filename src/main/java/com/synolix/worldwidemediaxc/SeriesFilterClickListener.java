/*
 * One click handler serves two kinds of buttons, and a stored setting chooses which meaning
 * applies, not the view itself. In the season mode the clicked view's tag selects a season, and
 * the episode list is rebuilt from JSON. Season data comes either from the static seasonArray by
 * index or from activity.seasonsObject by key, depending on seasonKey. Each usable episode becomes
 * a map of fixed string fields in activity.episodes, and a new SeriesListAdapter over that list
 * replaces the one on the static episodeList. In the other mode the button's text gives a page
 * number, and a new PageLoadTask is started.
 */
package com.synolix.worldwidemediaxc;

import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.decoder.StringDecoder;

import app.overlay.SeriesListAdapter;

/**
 * SeriesFilterClickListener — handles clicks on the season buttons and page buttons
 * in SeriesActivity.
 */
public final class SeriesFilterClickListener implements View.OnClickListener {

    /**
     * The activity whose instance fields and static list, arrays and adapter this handler reads
     * and replaces.
     */
    public final SeriesActivity activity;

    public SeriesFilterClickListener(SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // When the setting does not match, the else path casts the view to Button, so clicks in
        // that mode must come from Button views.
        if (((settings.SettingsStore) locator.ServiceLocator.e()).c(StringDecoder.decode("ScKit-f5692855ea928d1c79dbe90c3888fcc1", "ScKit-7182189b1ab5d868"), StringDecoder.decode("ScKit-d4cee6c16291c176a5ce6f80f20a6b34", "ScKit-7182189b1ab5d868")).equals(StringDecoder.decode("ScKit-d4cee6c16291c176a5ce6f80f20a6b34", "ScKit-7182189b1ab5d868"))) {
            // seasonKey picks index mode, where the tag must be a decimal integer, for example "2"
            // giving seasonIndex 2; Integer.parseInt throws on any other text.
            if (activity.seasonKey.equals(StringDecoder.decode("ScKit-4b715fa2b0441dd10148632217b4901e", "ScKit-7182189b1ab5d868"))) {
                String tabTag = view.getTag().toString();
                activity.seasonIndex = Integer.parseInt(tabTag);
            } else {
                // In key mode the tag text is kept as it is and later serves both as the JSON key
                // and as the value each episode must match.
                activity.selectedSeason = view.getTag().toString();
            }

            // The old episode list is dropped by replacing it, and the adapter is detached at the
            // same point; a new adapter is set only after rebuilding.
            activity.episodes = null;
            activity.episodes = new ArrayList<>();
            SeriesActivity.episodeList.setAdapter(null);
            if(activity.seasonKey.equals(StringDecoder.decode("ScKit-4b715fa2b0441dd10148632217b4901e", "ScKit-7182189b1ab5d868"))) {
                SeriesActivity.episodeArray = null;
                SeriesActivity.episodeArray = new JSONArray();
                try {
                    // An out-of-range seasonIndex makes getJSONArray throw, and the empty array
                    // created just before is kept, so the loop runs zero times and the list ends
                    // empty.
                    SeriesActivity.episodeArray  = SeriesActivity.seasonArray.getJSONArray(activity.seasonIndex);
                } catch (JSONException e) {}
                for (int i = 0; i < SeriesActivity.episodeArray.length(); i++) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = SeriesActivity.episodeArray.getJSONObject(i);
                    } catch (JSONException e) {
                        // Item is not a JSON object; skip it
                        continue;
                    }
                    // Defaults to an empty string when the nested object or its key is absent, or
                    // when reading them throws any exception.
                    String nestedValue = "";
                    try {
                        if (jsonObject.has(StringDecoder.decode("ScKit-e1cd15dbbe202c29eaec53793f47fb0e", "ScKit-1b0d132315350a6f"))) {
                            JSONObject nestedObject = jsonObject.getJSONObject(StringDecoder.decode("ScKit-e1cd15dbbe202c29eaec53793f47fb0e", "ScKit-1b0d132315350a6f"));
                            if (nestedObject.has(StringDecoder.decode("ScKit-657afba1ebe3634853105ffd1bfc6708", "ScKit-1b0d132315350a6f"))) {
                                nestedValue =  nestedObject.getString(StringDecoder.decode("ScKit-657afba1ebe3634853105ffd1bfc6708", "ScKit-1b0d132315350a6f"));
                            }
                        }
                    } catch (Exception e) {}

                    try {
                        // All required fields are read inside one try with add last, so an episode
                        // missing any of them is dropped whole rather than added half-filled.
                        HashMap<String, String> episodeDictionary = new HashMap<>();
                        episodeDictionary.put(StringDecoder.decode("ScKit-54aaf732c2986442b47b3d41dee92564", "ScKit-1b0d132315350a6f"), jsonObject.getString(StringDecoder.decode("ScKit-54aaf732c2986442b47b3d41dee92564", "ScKit-1b0d132315350a6f")));
                        episodeDictionary.put(StringDecoder.decode("ScKit-e0241aeb5b919a7121ffbed84a058118", "ScKit-1b0d132315350a6f"), jsonObject.getString(StringDecoder.decode("ScKit-e0241aeb5b919a7121ffbed84a058118", "ScKit-1b0d132315350a6f")));
                        episodeDictionary.put(StringDecoder.decode("ScKit-999431c309df36b91b9fd9c65489ad89", "ScKit-1b0d132315350a6f"), jsonObject.getString(StringDecoder.decode("ScKit-999431c309df36b91b9fd9c65489ad89", "ScKit-1b0d132315350a6f")));
                        episodeDictionary.put(StringDecoder.decode("ScKit-d28e8b551d1f3ff5bf477b94b5a546bb223475842acc16e2e9d794255abdd6a0", "ScKit-1b0d132315350a6f"), jsonObject.getString(StringDecoder.decode("ScKit-d28e8b551d1f3ff5bf477b94b5a546bb223475842acc16e2e9d794255abdd6a0", "ScKit-1b0d132315350a6f")));

                        episodeDictionary.put(StringDecoder.decode("ScKit-d024918ea2cb88612fb20da361cccc04", "ScKit-1b0d132315350a6f"), jsonObject.getString(StringDecoder.decode("ScKit-d024918ea2cb88612fb20da361cccc04", "ScKit-1b0d132315350a6f")));
                        // The value read from inside the nested object is stored at the top level
                        // of the map under the same key.
                        episodeDictionary.put(StringDecoder.decode("ScKit-657afba1ebe3634853105ffd1bfc6708", "ScKit-1b0d132315350a6f"), nestedValue);
                        episodeDictionary.put(StringDecoder.decode("ScKit-21b71c5732d7e8ecc7f5d7f5efcdcd95", "ScKit-1b0d132315350a6f"), jsonObject.getString(StringDecoder.decode("ScKit-21b71c5732d7e8ecc7f5d7f5efcdcd95", "ScKit-1b0d132315350a6f")));
                        activity.episodes.add(episodeDictionary);
                    } catch (JSONException e) {}
                }
            } else {
                try {
                    // A season key absent from seasonsObject yields an empty array, so the episode
                    // list is shown empty.
                    SeriesActivity.episodeArray = activity.seasonsObject.getJSONArray(String.valueOf(activity.selectedSeason));
                } catch (JSONException e) {
                    SeriesActivity.episodeArray = new JSONArray();
                }
                for (int i = 0; i < SeriesActivity.episodeArray.length(); i++) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = SeriesActivity.episodeArray.getJSONObject(i);
                        // Entries are kept only when the field also copied into each map equals
                        // selectedSeason exactly as a string, so "1" does not match "01". An entry
                        // without that field throws and is skipped by the catch below.
                        if (!activity.selectedSeason.equals(jsonObject.getString(StringDecoder.decode("ScKit-d024918ea2cb88612fb20da361cccc04", "ScKit-1b0d132315350a6f")))) {
                            continue;
                        }
                    } catch (JSONException e) {
                        // Item is not a JSON object; skip it
                        continue;
                    }
                    String nestedValue = "";
                    try {
                        if (jsonObject.has(StringDecoder.decode("ScKit-e1cd15dbbe202c29eaec53793f47fb0e", "ScKit-1b0d132315350a6f"))) {
                            JSONObject nestedObject = jsonObject.getJSONObject(StringDecoder.decode("ScKit-e1cd15dbbe202c29eaec53793f47fb0e", "ScKit-1b0d132315350a6f"));
                            if (nestedObject.has(StringDecoder.decode("ScKit-657afba1ebe3634853105ffd1bfc6708", "ScKit-1b0d132315350a6f"))) {
                                nestedValue =  nestedObject.getString(StringDecoder.decode("ScKit-657afba1ebe3634853105ffd1bfc6708", "ScKit-1b0d132315350a6f"));
                            }
                        }
                    } catch (Exception e) {}

                    try {
                        HashMap<String, String> episodeDictionary = new HashMap<>();
                        episodeDictionary.put(StringDecoder.decode("ScKit-54aaf732c2986442b47b3d41dee92564", "ScKit-1b0d132315350a6f"), jsonObject.getString(StringDecoder.decode("ScKit-54aaf732c2986442b47b3d41dee92564", "ScKit-1b0d132315350a6f")));
                        episodeDictionary.put(StringDecoder.decode("ScKit-e0241aeb5b919a7121ffbed84a058118", "ScKit-1b0d132315350a6f"), jsonObject.getString(StringDecoder.decode("ScKit-e0241aeb5b919a7121ffbed84a058118", "ScKit-1b0d132315350a6f")));
                        episodeDictionary.put(StringDecoder.decode("ScKit-999431c309df36b91b9fd9c65489ad89", "ScKit-1b0d132315350a6f"), jsonObject.getString(StringDecoder.decode("ScKit-999431c309df36b91b9fd9c65489ad89", "ScKit-1b0d132315350a6f")));
                        episodeDictionary.put(StringDecoder.decode("ScKit-d28e8b551d1f3ff5bf477b94b5a546bb223475842acc16e2e9d794255abdd6a0", "ScKit-1b0d132315350a6f"), jsonObject.getString(StringDecoder.decode("ScKit-d28e8b551d1f3ff5bf477b94b5a546bb223475842acc16e2e9d794255abdd6a0", "ScKit-1b0d132315350a6f")));

                        episodeDictionary.put(StringDecoder.decode("ScKit-d024918ea2cb88612fb20da361cccc04", "ScKit-1b0d132315350a6f"), jsonObject.getString(StringDecoder.decode("ScKit-d024918ea2cb88612fb20da361cccc04", "ScKit-1b0d132315350a6f")));
                        episodeDictionary.put(StringDecoder.decode("ScKit-657afba1ebe3634853105ffd1bfc6708", "ScKit-1b0d132315350a6f"), nestedValue);
                        episodeDictionary.put(StringDecoder.decode("ScKit-21b71c5732d7e8ecc7f5d7f5efcdcd95", "ScKit-1b0d132315350a6f"), jsonObject.getString(StringDecoder.decode("ScKit-21b71c5732d7e8ecc7f5d7f5efcdcd95", "ScKit-1b0d132315350a6f")));
                        activity.episodes.add(episodeDictionary);
                    } catch (JSONException e) {}
                }
            }
            
            SeriesActivity.episodeList.setAdapter(null);
            // The new adapter wraps the list just filled; an empty list gives an empty view.
            activity.episodeAdapter = new SeriesListAdapter(activity, activity.episodes);
            SeriesActivity.episodeList.setAdapter(activity.episodeAdapter);
            SeriesActivity.episodeList.requestFocus();
        } else {
            // Every match of the decoded regular expression is removed from the button text, and
            // the rest must parse as an int; for example, text that reduces to "3" sets page 3.
            String pageStr = ((Button) view).getText().toString().replaceAll(StringDecoder.decode("ScKit-68f5442ab99e3623b23f26a990a2fa18", "ScKit-1b0d132315350a6f"), "");
            activity.page = Integer.parseInt(pageStr);
            // A new PageLoadTask is created on every click, after page has been assigned.
            activity.new PageLoadTask().execute();
        }
    }
}
