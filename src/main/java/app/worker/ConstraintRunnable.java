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
        // Holds the lock on worker.i so the j_3 check and the call chosen from it happen together.
        synchronized (this.worker.i) {
            // When j_3 is set, h() runs and callback is never passed to k_3.
            if(this.worker.j_3){
                this.worker.h();
            }else{
                this.worker.k_3.l(callback);
            }
        }
    }
}
