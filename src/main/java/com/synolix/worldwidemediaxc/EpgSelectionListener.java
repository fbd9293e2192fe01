/*
 * Handles a selection change in a channel list by reading the entry at the selected position from
 * the parent activity's channelsArray and switching activeSource to that entry's source when it
 * differs. A stored setting, read through ServiceLocator, picks one of two paths. The first path
 * may repopulate the EPG list and updates the category label. The second path logs, stores the
 * entry's stream URL in streamUrl2 and restarts the activity's timer. The listener keeps only the
 * task reference; all state it reads or changes lives on owner.parent.
 */
package com.synolix.worldwidemediaxc;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONException;

import strings.decoder.StringDecoder;

/**
 * EpgSelectionListener — OnItemSelectedListener registered on the channel list
 * in PlayStreamEPGActivity.EpgLoadTask2.
 */
public final class EpgSelectionListener implements AdapterView.OnItemSelectedListener {

    /**
     * The task that registered this listener; its parent field is the activity whose channel
     * array, source, flags and views each selection reads and changes.
     */
    public final PlayStreamEPGActivity.EpgLoadTask2 owner;

    public EpgSelectionListener(PlayStreamEPGActivity.EpgLoadTask2 task) {
        this.owner = task;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        final String streamUrlKey = StringDecoder.decode("ScKit-4f36262d42c82c5465d1d4696b6342fd", "ScKit-6ab1925153baed43");
        final String TAG = StringDecoder.decode("ScKit-26f2d1f5fffe74e13127d0edf39bc8f8", "ScKit-6ab1925153baed43");
        final String settingKey = StringDecoder.decode("ScKit-37e4d16658c9f92cd263857ffcba87d8", "ScKit-6ab1925153baed43");
        final String expectedValue = StringDecoder.decode("ScKit-315fc8a971449a1dcd83234f8bc8696d", "ScKit-6ab1925153baed43");
        try {
            // The branch is chosen by comparing the setting stored under settingKey with
            // expectedValue, which is also passed to c as its second argument.
            boolean matchesExpected = ((settings.SettingsStore) locator.ServiceLocator.e()).c(settingKey, expectedValue).equals(expectedValue);
            final String sourceKey = StringDecoder.decode("ScKit-274239571d1acdfd8f6d2d09731d0d8b", "ScKit-6ab1925153baed43");
            if (matchesExpected) {
                // Both branches act only when the selected channel's source differs from
                // activeSource, so selecting an entry with the current source again changes
                // nothing.
                if (!owner.parent.activeSource.equals(owner.parent.channelsArray.getJSONObject(position).getString(sourceKey))) {
                    owner.parent.activeSource = owner.parent.channelsArray.getJSONObject(position).getString(sourceKey);
                    owner.parent.epgRetryPending = true;
                    // The EPG list is repopulated only when this second stored number is 0, while
                    // the category label below is updated either way.
                    if (((settings.SettingsStore) locator.ServiceLocator.e()).b(StringDecoder.decode("ScKit-e1a5e4d95501ffca7a8af9124a76ee1ff8954bbff01d03a9a9b161c87d71d1ce", "ScKit-6ab1925153baed43")) == 0) {
                        owner.parent.populateEpgList(owner.parent.channelsArray.getJSONObject(position).getString(StringDecoder.decode("ScKit-9bdc080deacc86da6d1857ecf8c463c9", "ScKit-6ab1925153baed43")), StringDecoder.decode("ScKit-48e4c27a2b3aafcc7c6856b82156dd93", "ScKit-6ab1925153baed43"));
                    }
                    // The label shows a fixed decoded prefix followed by the newly selected
                    // source.
                    owner.parent.categoryView.setText(StringDecoder.decode("ScKit-52522ed52e8f986bfe7014e9708d893df4d04d8d57ee72659638fd899fd6e38e5141d1038191c43ebbfd1cd5bde643a0", "ScKit-6ab1925153baed43") + owner.parent.channelsArray.getJSONObject(position).getString(sourceKey));
                }
            } else {
                // This path runs only when the setting equals a second constant; a setting
                // matching neither value makes the selection do nothing.
                if(((settings.SettingsStore) locator.ServiceLocator.e()).c(settingKey, expectedValue).equals(StringDecoder.decode("ScKit-b84c64f1e3f22e0872be1d7bedb9235d", "ScKit-6ab1925153baed43"))) {
                    Log.d(TAG, StringDecoder.decode("ScKit-5211fce509889187c1ceb0ae90b607688f7032bbf3202a043251e2c5bc746fc84bf3e32b47225f0cb1ea7a6bf8d5371a1cd104c79f729941cb22708e679096c28f7032bbf3202a043251e2c5bc746fc84ed24d4f2fcd17717a18fc88ec12b4ce", "ScKit-6ab1925153baed43"));
                    if (!owner.parent.activeSource.equals(owner.parent.channelsArray.getJSONObject(position).getString(sourceKey))) {
                        owner.parent.activeSource = owner.parent.channelsArray.getJSONObject(position).getString(sourceKey);
                        owner.parent.epgRetryPending = true;
                        Log.d(TAG,owner.parent.channelsArray.getJSONObject(position).getString(streamUrlKey));
                        // streamUrl2 is assigned before restartTimer is called, so the new URL is
                        // already in place when the timer restarts.
                        owner.parent.streamUrl2 = owner.parent.channelsArray.getJSONObject(position).getString(streamUrlKey);
                        PlayStreamEPGActivity.restartTimer(owner.parent);
                    }
                }
            }
        } catch (JSONException e) { }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // no-op
    }
}
