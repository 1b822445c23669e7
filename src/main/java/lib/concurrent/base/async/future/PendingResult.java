package lib.concurrent.base.async.future;

import java.util.ArrayList;
import java.util.List;

/**
 * A result set once; results linked with setFuture take its value when it is set.
 */
public class PendingResult {
    public Object value;
    public boolean isSet;
    public final List<PendingResult> linked = new ArrayList<>();

    public synchronized void set(Object value) {
        if (isSet) {
            return;
        }
        this.value = value;
        this.isSet = true;
        for (PendingResult result : linked) {
            result.set(value);
        }
    }

    public synchronized Object get() {
        return value;
    }

    /**
     * This result takes other's value: now if other is already set, else when it is set.
     */
    public void setFuture(PendingResult other) {
        synchronized (other) {
            if (!other.isSet) {
                other.linked.add(this);
                return;
            }
        }
        set(other.get());
    }
}
