package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import ab.CategoryItem;
import ab.ChannelItem;
import fb.SettingsStore;
import g7.ServiceLocator;
import h7.ChannelParser;
import app.overlay.ChannelAdapter;
import wa.AppDatabaseHelper;
import wa.ChannelCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ChannelListActivity extends Activity {

    /**
     * These fields are static, so they are shared by every instance of this activity and outlive
     * any single instance.
     */
    public static GridView channelGrid;
    public static String categoryId;
    public ProgressBar progressBar;
    public ArrayList<HashMap<String, String>> channelItems;
    public ArrayList<HashMap<String, String>> filteredChannels;
    public AppDatabaseHelper channelStore;
    public ChannelCipher channelCipher;
    public ImageButton actionButton;
    public EditText searchInput;
    public ChannelListActivity activity = this;
    public ArrayList<CategoryItem> categories = new ArrayList<>();
    public ArrayList<ChannelItem> phg = new ArrayList<>();
    public String loadMode;
    public String searchText;
    public String currentCategoryId;

    // Rebuilds the channel list in the background for the current mode and category.
    public final class ChannelLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            // The search text is read here, on the UI thread, because doInBackground must not
            // touch views. The background work uses only this copy.
            searchText = searchInput.getText().toString();
        }

        @Override
        public final Void doInBackground(Void... voids) {
            // Each run starts from a new list. onPostExecute runs only after doInBackground
            // returns, so it sees the list that was built.
            filteredChannels = new ArrayList<>();
            new ArrayList<>();
            Objects.requireNonNull(ChannelListActivity.this);
            // loadMode and currentCategoryId are compared with equals, so both must be non-null
            // before the task runs.
            String mode = loadMode;
            String searchMode = StringDecoder.decode("ScKit-e20f98dd7b9d7bad6c0fb6db671b7deb", "ScKit-b17c4188b806d158");
            if (mode.equals(searchMode)) {
                filteredChannels.clear();
                filteredChannels = ChannelParser.getChannels(activity, true, searchText, categoryId, StringDecoder.decode("ScKit-9e89779d500748d2e90c90bcc28cb98b", "ScKit-b17c4188b806d158"), "");
                // Resets the mode after one search, so the next run falls through to the category
                // branches unless search mode is set again.
                loadMode = StringDecoder.decode("ScKit-7ba88741de45df7e24026600a703bad5", "ScKit-b17c4188b806d158");
            } else if (currentCategoryId.equals(StringDecoder.decode("ScKit-698e60651071ae99070b1f910d46c9d3", "ScKit-b17c4188b806d158"))) {
                filteredChannels.clear();
                filteredChannels = ChannelParser.getChannels(activity, false, searchText, categoryId, StringDecoder.decode("ScKit-698e60651071ae99070b1f910d46c9d3", "ScKit-b17c4188b806d158"), "");
            } else if (currentCategoryId.equals(StringDecoder.decode("ScKit-c47594b2e1606b7254764f038d8c0a08", "ScKit-b17c4188b806d158"))) {
                filteredChannels.clear();
                filteredChannels = ChannelParser.getChannels(activity, false, searchText, categoryId, StringDecoder.decode("ScKit-c47594b2e1606b7254764f038d8c0a08", "ScKit-b17c4188b806d158"), "");
            } else if (currentCategoryId.equals(StringDecoder.decode("ScKit-98f9238e360e56152eb8f7f7674da83c", "ScKit-b17c4188b806d158"))) {
                filteredChannels.clear();
                phg = channelStore.getChannelItems();
                if (phg.size() > 0) {
                    ChannelListActivity context = activity;
                    String category = categoryId;
                    // The full channel list is fetched once, before the loop, and every matching
                    // stored item is looked up in it. Cost grows as stored items times channels,
                    // for example 50 × 2,000 = 100,000 comparisons.
                    ArrayList<HashMap<String, String>> allChannels = ChannelParser.getChannels(context, true, StringDecoder.decode("ScKit-4b67886416082524429e7cd619bd899c", "ScKit-20cbe6bc52a4f7d4"), category, StringDecoder.decode("ScKit-0d352dc4d34484259d712f489682d237", "ScKit-20cbe6bc52a4f7d4"), "");
                    for (int i = 0; i < phg.size(); i++) {
                        // Each stored key must contain the separator: parts[0] is checked against
                        // a setting, and parts[1] is read as a channel id once that check passes.
                        String[] parts = phg.get(i).key.split(StringDecoder.decode("ScKit-5110c9aebb687f2c52c94bc651a132ce", "ScKit-20cbe6bc52a4f7d4"));
                        String prefix = parts[0];
                        SettingsStore settings = (SettingsStore) ServiceLocator.get();
                        String settingsKey = StringDecoder.decode("ScKit-488fba4bc712159865db3d8faf9e3b5e", "ScKit-20cbe6bc52a4f7d4");
                        // Only stored items whose prefix matches the current setting are kept. If
                        // the setting is absent it reads as an empty string, so only keys with an
                        // empty prefix match.
                        if (settings.getString(settingsKey, "").equals(prefix)) {
                            for (int j = 0; j < allChannels.size(); j++) {
                                String suffix = parts[1];
                                HashMap<String, String> channel = allChannels.get(j);
                                String idKey = StringDecoder.decode("ScKit-2cb8ec395a7d662de301d9aaa1d5e854", "ScKit-20cbe6bc52a4f7d4");
                                // Every channel whose id matches is added. Two stored items with
                                // the same id, or two channels sharing one id, each produce
                                // another row.
                                if (suffix.equals(channel.get(idKey))) {
                                    SettingsStore settings1 = (SettingsStore) ServiceLocator.get();
                                    String flagDefault = StringDecoder.decode("ScKit-2487893fec5db25e1baeee1acfb47e7a", "ScKit-20cbe6bc52a4f7d4");
                                    // This is true when the setting is missing or holds its
                                    // default value. Only then is the transform check applied.
                                    boolean isDefault = settings1.getString(StringDecoder.decode("ScKit-198476c906dd495e69e9c9c02a90a1644b413c108bfde8fc3223f2121f6d7523", "ScKit-20cbe6bc52a4f7d4"), flagDefault).equals(flagDefault);
                                    String key1 = StringDecoder.decode("ScKit-95c3df272bff077c641f5e7949df1463", "ScKit-20cbe6bc52a4f7d4");
                                    String key2 = StringDecoder.decode("ScKit-2a9933c52efb7bf8915a40c4c3d64847", "ScKit-20cbe6bc52a4f7d4");
                                    String key3 = StringDecoder.decode("ScKit-4ae3c7a8400015a0a8bc1e5f079aa899af5542695ec652b3b3b7cece4fcae6f1", "ScKit-20cbe6bc52a4f7d4");
                                    String key4 = StringDecoder.decode("ScKit-a7974eb624c46f8b72b9eed7487c5073", "ScKit-bd651da0627e8f33");
                                    String key5 = StringDecoder.decode("ScKit-3ff4da6d6fc90455e419f56bab65025a", "ScKit-bd651da0627e8f33");
                                    String key6 = StringDecoder.decode("ScKit-4a8dd3a60e2bfd128d8dbeb0737da3b7", "ScKit-bd651da0627e8f33");
                                    String key7 = StringDecoder.decode("ScKit-14f8aec9c77165ede5294bf67d3140f7", "ScKit-bd651da0627e8f33");
                                    String key8 = StringDecoder.decode("ScKit-9fdbe4d7529beaeaf7bbddedb8a42f41", "ScKit-bd651da0627e8f33");
                                    String key9 = StringDecoder.decode("ScKit-67e9da267f0e56755fb7cb835c95ddf5", "ScKit-bd651da0627e8f33");
                                    String key10 = StringDecoder.decode("ScKit-bb1f8cd4663dc83570b08aa8395bc2cb", "ScKit-bd651da0627e8f33");
                                    String key11 = StringDecoder.decode("ScKit-31a0e7720ba9ff4ff359fadae39355b8", "ScKit-bd651da0627e8f33");
                                    if (isDefault) {
                                        ChannelCipher cipher = channelCipher;
                                        String streamValue = allChannels.get(j).get(key11);
                                        String settingValue = ((SettingsStore) ServiceLocator.get()).getString(settingsKey, "");
                                        // When the flag is at its default, channels whose
                                        // transformed stream value equals the search-mode marker
                                        // are left out. Any other value, or a non-default flag,
                                        // keeps the channel.
                                        if (!cipher.transform(streamValue,
                                                StringDecoder.decode("ScKit-06151387c26357e722eeee2937f4901a", "ScKit-bd651da0627e8f33"),
                                                settingValue).equals(searchMode)) {
                                            // Copies the same twelve fields the adapter reads, so
                                            // the row has the same shape as rows from the parser
                                            // branches.
                                            HashMap<String, String> hashMap = new HashMap<>();
                                            hashMap.put(key10, allChannels.get(j).get(key10));
                                            hashMap.put(key9, allChannels.get(j).get(key9));
                                            hashMap.put(key8, allChannels.get(j).get(key8));
                                            hashMap.put(idKey, allChannels.get(j).get(idKey));
                                            hashMap.put(key7, allChannels.get(j).get(key7));
                                            hashMap.put(key6, allChannels.get(j).get(key6));
                                            hashMap.put(key5, allChannels.get(j).get(key5));
                                            hashMap.put(key4, allChannels.get(j).get(key4));
                                            hashMap.put(key11, allChannels.get(j).get(key11));
                                            hashMap.put(key3, allChannels.get(j).get(key3));
                                            hashMap.put(key2, allChannels.get(j).get(key2));
                                            hashMap.put(key1, allChannels.get(j).get(key1));
                                            filteredChannels.add(hashMap);
                                        }
                                    } else {
                                        HashMap<String, String> hashMap2 = new HashMap<>();
                                        hashMap2.put(key10, allChannels.get(j).get(key10));
                                        hashMap2.put(key9, allChannels.get(j).get(key9));
                                        hashMap2.put(key8, allChannels.get(j).get(key8));
                                        hashMap2.put(idKey, allChannels.get(j).get(idKey));
                                        hashMap2.put(key7, allChannels.get(j).get(key7));
                                        hashMap2.put(key6, allChannels.get(j).get(key6));
                                        hashMap2.put(key5, allChannels.get(j).get(key5));
                                        hashMap2.put(key4, allChannels.get(j).get(key4));
                                        hashMap2.put(key11, allChannels.get(j).get(key11));
                                        hashMap2.put(key3, allChannels.get(j).get(key3));
                                        hashMap2.put(key2, allChannels.get(j).get(key2));
                                        hashMap2.put(key1, allChannels.get(j).get(key1));
                                        filteredChannels.add(hashMap2);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                filteredChannels.clear();
                ChannelListActivity context = activity;
                String category = categoryId;
                String filter = currentCategoryId;
                // Any category id that matches none of the fixed ids above is passed through as
                // the filter argument.
                filteredChannels = ChannelParser.getChannels(context, false, StringDecoder.decode("ScKit-51d60ee6ca927a1d5845c425c438e4a4", "ScKit-05bf6e5a49159d21"), category, StringDecoder.decode("ScKit-85ba7bebd38785af72490fc8f360774d", "ScKit-05bf6e5a49159d21"), filter);
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The bar is made INVISIBLE rather than GONE, so it keeps its space in the layout.
            progressBar.setVisibility(View.INVISIBLE);
            // A new adapter is built on every run, which replaces whatever the grid showed before,
            // including an empty result.
            ChannelAdapter adapter = new ChannelAdapter(ChannelListActivity.this, filteredChannels);
            channelGrid.setAdapter(adapter);
        }
    }

}
