/*
 * Empty marker interface with no methods, implemented by MainThreadExecutor.
 */
package app.executor;

public interface TaskExecutor {
}
