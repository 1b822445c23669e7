// Stand-in for the Bmob cloud SDK's query (cn.bmob.v3.BmobQuery), reading the in-process store of BmobObject.
package cn.bmob.v3;

import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BmobQuery<T> {
    private final Map<String, Object> equalTo = new LinkedHashMap<>();
    private final List<String> exists = new ArrayList<>();
    private int limit = 10;
    private String order;

    public void addWhereEqualTo(String key, Object value) {
        equalTo.put(key, value);
    }

    public void addWhereExists(String key) {
        exists.add(key);
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void order(String order) {
        this.order = order;
    }

    public void findObjects(final FindListener<T> listener) {
        final List<T> found = new ArrayList<>();
        synchronized (BmobObject.tables) {
            List<BmobObject> rows = new ArrayList<>(BmobObject.rows(table(listener)));
            if (order != null) {
                final String key = order.replace("-", "");
                Comparator<BmobObject> byKey = Comparator.comparing(row -> (Comparable) BmobObject.value(row, key),
                        Comparator.nullsFirst(Comparator.naturalOrder()));
                rows.sort(order.startsWith("-") ? byKey.reversed() : byKey);
            }
            for (BmobObject row : rows) {
                if (found.size() < limit && matches(row)) {
                    found.add((T) BmobObject.copy(row));
                }
            }
        }
        BmobObject.post(() -> listener.done(found, null));
    }

    public void getObject(final String objectId, final QueryListener<T> listener) {
        final BmobObject row;
        synchronized (BmobObject.tables) {
            BmobObject stored = BmobObject.find(table(listener), objectId);
            row = stored == null ? null : BmobObject.copy(stored);
        }
        BmobObject.post(() -> listener.done((T) row, row == null ? BmobObject.notFound(objectId) : null));
    }

    private boolean matches(BmobObject row) {
        for (Map.Entry<String, Object> entry : equalTo.entrySet()) {
            Object value = BmobObject.value(row, entry.getKey());
            if (value == null || !String.valueOf(value).equals(String.valueOf(entry.getValue()))) {
                return false;
            }
        }
        for (String key : exists) {
            if (BmobObject.value(row, key) == null) {
                return false;
            }
        }
        return true;
    }

    // the row class is the type argument the listener gives its listener superclass
    private static Class<?> table(Object listener) {
        for (Class<?> c = listener.getClass(); c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
            }
        }
        throw new IllegalArgumentException("no row class in " + listener.getClass());
    }
}
