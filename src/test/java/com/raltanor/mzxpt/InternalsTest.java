/*
 * Exercises two library internals directly, with no screen involved. The first test runs a
 * ConstraintRunnable twice. With constraints met, the worker's future stays unset until the
 * callback is set, then holds the callback's value. With mAreConstraintsUnmet set, the future
 * holds "retry" even after the callback completes. The second test calls MainThreadExecutor from a
 * plain thread and checks that the task ran on the main Looper.
 */
package com.raltanor.mzxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import app.executor.MainThreadExecutor;
import app.worker.ConstraintRunnable;
import lib.concurrent.base.async.future.PendingResult;

/** Job 24: the library internals. */
public class InternalsTest extends AppTestBase {
    @Test
    public void constraintRunnableRetriesOrTakesTheCallbacksResult() {
        ConstraintTrackingWorker waiting = new ConstraintTrackingWorker();
        PendingResult callback = new PendingResult();
        new ConstraintRunnable(waiting, callback).run();
        assertFalse(waiting.mFuture.isSet);
        callback.set("success");
        assertEquals("success", waiting.mFuture.get());

        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        unmet.mAreConstraintsUnmet = true;
        PendingResult ignored = new PendingResult();
        new ConstraintRunnable(unmet, ignored).run();
        ignored.set("success");
        assertEquals("retry", unmet.mFuture.get());
    }

    @Test
    public void mainThreadExecutorRunsOnTheMainLooper() throws Exception {
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        // A new Thread has no Looper of its own, so if ranOn holds the main Looper, the task was
        // posted to the main thread rather than run inline on this worker.
        Thread worker = new Thread(() -> new MainThreadExecutor(Runnable::run).executor.execute(() -> ranOn.set(Looper.myLooper())));
        worker.start();
        worker.join();
        waitFor(() -> ranOn.get() != null);
        assertEquals(Looper.getMainLooper(), ranOn.get());
    }
}
