/*
 * Handles a tap in the category list by saving the tapped position, redrawing the list and setting
 * the parent's selected category id and name. It then saves that name and starts a LoadStreamsTask
 * for the selection. Row 0 is handled separately as favorites. Every other row reads its id and
 * name from the matching entry of the parent's categories.
 */
package com.synolix.worldwidemediaxc;

import android.view.View;
import android.widget.AdapterView;

import com.boxbr.orplayer731S8TD.R;

import strings.decoder.StringDecoder;

import settings.SettingsStore;
import locator.ServiceLocator;

public final class CategoryItemClickListener2 implements AdapterView.OnItemClickListener {
    public final MultiScreenActivityEXO.LoadCategoriesTask categoryHolder;

    public CategoryItemClickListener2(MultiScreenActivityEXO.LoadCategoriesTask categoryHolder) {
        this.categoryHolder = categoryHolder;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Remember the selected position
        SettingsStore loader = (SettingsStore) ServiceLocator.getStore();
        loader.putInt(StringDecoder.decode("ScKit-92d64c630986406aad3cfcc76ad3d74b91dd1e6dae2a6671f0c511a1cb0c9ebb", "ScKit-f4c7318a6a416c59"), position);
        // Makes the list rebind its visible rows, so they are redrawn after the stored position
        // changes.
        categoryHolder.parent.categoryListView.invalidateViews();
        String categoryNameKey = StringDecoder.decode("ScKit-0e084c1f99f7cfb5a3b32470f69d8692", "ScKit-f4c7318a6a416c59");
        // Row 0 does not read categories: it gets a fixed decoded id and the localized favorites
        // label. A tap at position 3 reads categories entry 3, while a tap at 0 never touches the
        // list.
        if (position == 0) {
            categoryHolder.parent.selectedCategoryId = StringDecoder.decode("ScKit-e511bce02e278dfcb1633504d30a120b", "ScKit-f4c7318a6a416c59");
            categoryHolder.parent.selectedCategoryName = categoryHolder.parent.context.getString(R.string.xc_favorites);
            ((SettingsStore) ServiceLocator.getStore()).putString(categoryNameKey, categoryHolder.parent.selectedCategoryName);
        } else {
            categoryHolder.parent.selectedCategoryId = categoryHolder.parent.categories.get(position).get(StringDecoder.decode("ScKit-525af4ca6aca7499582a30d5ee71c707", "ScKit-f4c7318a6a416c59"));
            categoryHolder.parent.selectedCategoryName = categoryHolder.parent.categories.get(position).get(StringDecoder.decode("ScKit-f6b1c941fa55aa85fe32fe96cb56e0cd", "ScKit-f4c7318a6a416c59"));
            ((SettingsStore) ServiceLocator.getStore()).putString(categoryNameKey, categoryHolder.parent.selectedCategoryName);
        }
        // Started last, so the selected id and name are already set on the parent; a fresh task is
        // created on every tap.
        categoryHolder.parent.new LoadStreamsTask().execute();
    }
}
