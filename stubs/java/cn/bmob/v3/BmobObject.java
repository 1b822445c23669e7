// Stand-in for the Bmob cloud SDK's row (cn.bmob.v3.BmobObject): an in-process store that starts empty.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BmobObject {
    // table name (the row class's simple name) -> rows
    static final Map<String, List<BmobObject>> tables = new HashMap<>();
    private static long lastTime;

    private String objectId;
    private String createdAt;
    private String updatedAt;

    public String getObjectId() {
        return objectId;
    }

    public void save(final SaveListener<String> listener) {
        synchronized (tables) {
            objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            createdAt = updatedAt = now();
            rows(getClass()).add(copy(this));
        }
        final String id = objectId;
        post(() -> listener.done(id, null));
    }

    public void update(String objectId, final UpdateListener listener) {
        BmobException error = null;
        synchronized (tables) {
            BmobObject row = find(getClass(), objectId);
            if (row == null) {
                error = notFound(objectId);
            } else {
                copyFields(this, row, BmobObject.class);
                row.updatedAt = updatedAt = now();
            }
        }
        final BmobException e = error;
        post(() -> listener.done(e));
    }

    public void delete(final UpdateListener listener) {
        BmobException error = null;
        synchronized (tables) {
            BmobObject row = find(getClass(), objectId);
            if (row == null) {
                error = notFound(objectId);
            } else {
                rows(getClass()).remove(row);
            }
        }
        final BmobException e = error;
        post(() -> listener.done(e));
    }

    static List<BmobObject> rows(Class<?> type) {
        List<BmobObject> rows = tables.get(type.getSimpleName());
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(type.getSimpleName(), rows);
        }
        return rows;
    }

    static BmobObject find(Class<?> type, String objectId) {
        for (BmobObject row : rows(type)) {
            if (row.objectId.equals(objectId)) {
                return row;
            }
        }
        return null;
    }

    static BmobException notFound(String objectId) {
        return new BmobException(101, "object not found for " + objectId + ".");
    }

    static BmobObject copy(BmobObject source) {
        try {
            BmobObject copy = source.getClass().getDeclaredConstructor().newInstance();
            copyFields(source, copy, Object.class);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // copies every non-static field declared below the class "upTo"
    private static void copyFields(Object source, Object target, Class<?> upTo) {
        for (Class<?> c = source.getClass(); c != upTo && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        field.set(target, field.get(source));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    static Object value(Object row, String name) {
        for (Class<?> c = row.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    // strictly increasing, so rows saved or updated one after another keep their order
    private static String now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(lastTime));
    }
}
