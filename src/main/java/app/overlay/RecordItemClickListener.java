/*
 * Handles a row tap only when which is 1. The tapped map is taken from activity.recordMaps at the
 * row's position, so that list must be in the adapter's row order. Five values are copied into the
 * activity's pending fields before showRemoveDialog runs, so the dialog's buttons, such as
 * PlayClickListener, read the tapped entry's values.
 */
package app.overlay;

import android.view.View;
import android.widget.AdapterView;

import com.synolix.worldwidemediaxc.RecordsActivity;

import java.util.HashMap;

import strings.decoder.StringDecoder;

/**
 * A row click on the records screen's list; which tells the list apart: 1 the recordings and
 * schedules. The clicked entry is kept in the screen's pending fields and its remove, play and
 * cancel dialog opens.
 */
public class RecordItemClickListener implements AdapterView.OnItemClickListener {

    public final RecordsActivity activity;
    public final int which;

    public RecordItemClickListener(RecordsActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (which) {
            case 1:
                // The keys of the maps loadRecords builds.
                HashMap<String, String> entry = activity.recordMaps.get(position);
                activity.pendingId = entry.get(StringDecoder.decode("ScKit-7c75bd0a4f36e1688b4ef25570d8e260", "ScKit-824c154951a9b97e"));
                // The name key is the same decoded key RecordsAdapter uses for the row's name, so
                // the title shown in the list and the title passed to the player agree.
                activity.pendingName = entry.get(StringDecoder.decode("ScKit-9badec16c14983f9357609c8e48c0e52", "ScKit-824c154951a9b97e"));
                activity.pendingUrl = entry.get(StringDecoder.decode("ScKit-aa8888551ae1108e9b89c2184077189f", "ScKit-824c154951a9b97e"));
                activity.pendingPath = entry.get(StringDecoder.decode("ScKit-f31badde604a64a0445ecfd3ee4abefb", "ScKit-824c154951a9b97e"));
                activity.pendingType = entry.get(StringDecoder.decode("ScKit-71ce4bf411f87fbb5d7796ed13aa9199", "ScKit-824c154951a9b97e"));
                activity.showRemoveDialog(activity.pendingId, activity.pendingPath, activity.pendingType);
                break;

            default:
                break;
        }
    }
}
