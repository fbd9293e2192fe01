/*
 * Settings holder for a bandwidth meter. The constructor takes the context, the starting bitrate
 * estimates per network, the sliding window weight, the clock and the reset flag, and stores each
 * in a final field.
 */
package upstream;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import common.DefaultConstants;

/**
 * The video player's bandwidth meter: its starting bitrate estimates, how many samples its
 * sliding window weighs, its clock and whether a network change resets it.
 */
public class PlayerFactoryHelper {

    public final Context context;
    public final Map<Integer, Long> initialBitrateEstimates;
    public final int slidingWindowMaxWeight;
    public final DefaultConstants clock;
    public final boolean resetOnNetworkTypeChange;

    public PlayerFactoryHelper(Context context, Map<Integer, Long> initialBitrateEstimates, int slidingWindowMaxWeight,
                               DefaultConstants clock, boolean resetOnNetworkTypeChange) {
        this.context = context;
        // The estimates are copied into a new HashMap, so later changes to the caller's map do not
        // reach this holder. The copy itself can still be changed through the public field.
        this.initialBitrateEstimates = new HashMap<>(initialBitrateEstimates);
        this.slidingWindowMaxWeight = slidingWindowMaxWeight;
        this.clock = clock;
        this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
    }
}
