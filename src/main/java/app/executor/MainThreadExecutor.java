/*
 * Runs work on Android's main thread: handler is bound to the main looper, and executor forwards
 * each runnable to that handler.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import background.jobs.internal.utils.SerialExecutor;

public class MainThreadExecutor implements TaskExecutor {

    public final Handler handler = new Handler(Looper.getMainLooper());
    // Posts every runnable to the main looper.
    public final Executor executor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    };
    public final SerialExecutor serialExecutor;


    /**
     * The parameter shadows the field, so serialExecutor wraps the caller's executor rather than
     * the main-thread one.
     */
    public MainThreadExecutor(Executor executor) {
        serialExecutor = new SerialExecutor(executor);
    }


}
