// Stand-in for the work runtime's ConstraintTrackingWorker (androidx.work.impl.workers), only what ConstraintRunnable uses.
package androidx.work.impl.workers;

import lib.concurrent.base.async.future.PendingResult;

public class ConstraintTrackingWorker {
    // lock for j_3 and k_3
    public final Object i = new Object();
    // the constraints are not met
    public boolean j_3;
    // the result of the work
    public final PendingResult k_3 = new PendingResult();

    // mark for retry
    public void h() {
        k_3.set("retry");
    }
}
