package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import lib.concurrent.base.async.future.PendingResult;

public class ConstraintRunnable implements Runnable {


    public final ConstraintTrackingWorker worker;
    public final PendingResult callback;

    public ConstraintRunnable(ConstraintTrackingWorker worker, PendingResult callback) {

        this.worker = worker;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Holds worker.mLock so the mAreConstraintsUnmet check and the call chosen from it happen
        // together.
        synchronized (this.worker.mLock) {
            // When mAreConstraintsUnmet is set, setFutureRetry() runs and callback is never passed to
            // mFuture.
            if(this.worker.mAreConstraintsUnmet){
                this.worker.setFutureRetry();
            }else{
                this.worker.mFuture.setFuture(callback);
            }
        }
    }
}
