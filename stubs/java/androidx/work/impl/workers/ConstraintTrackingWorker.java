// Stand-in for the work runtime's ConstraintTrackingWorker (androidx.work.impl.workers), only what ConstraintRunnable uses.
package androidx.work.impl.workers;

import lib.concurrent.base.async.future.PendingResult;

public class ConstraintTrackingWorker {
    // lock for mAreConstraintsUnmet and mFuture
    public final Object mLock = new Object();
    // the constraints are not met
    public boolean mAreConstraintsUnmet;
    // the result of the work
    public final PendingResult mFuture = new PendingResult();

    // mark for retry
    public void setFutureRetry() {
        mFuture.set("retry");
    }
}
