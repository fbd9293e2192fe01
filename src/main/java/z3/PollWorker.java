/*
 * Runnable for the background service. A which of 3 calls the service's fetchServerStatus, then
 * hands the service to Methods.ensureRecordingService; other values do nothing.
 */
package z3;

import com.synolix.worldwidemediaxc.services.OTRServices;
import com.synolix.worldwidemediaxc.util.Methods;

/**
 * The body of the background service's worker thread; which picks the job: 3 the 20-second poll,
 * which asks the panel for its status and then starts or stops the recording service for the
 * scheduled recordings that are due.
 */
public class PollWorker implements Runnable {

    public final OTRServices service;
    public final int which;

    public PollWorker(OTRServices service, int which) {
        this.service = service;
        this.which = which;
    }

    @Override
    public void run() {
        switch (which) {
            case 3:
                // Both calls run in order on this runnable's thread, so the recording check starts
                // only after the status fetch returns.
                service.fetchServerStatus();
                Methods.ensureRecordingService(service);
                break;

            default:
                break;
        }
    }
}
