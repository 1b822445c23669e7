package cn.bmob.v3;

import java.lang.reflect.Field;

/** Test access to the Bmob stand-in's store: empties it, and puts a row in under a given objectId. */
public class BmobTestStore {
    public static void clear() {
        synchronized (BmobObject.tables) {
            BmobObject.tables.clear();
        }
    }

    public static void put(BmobObject row, String objectId) throws Exception {
        Field id = BmobObject.class.getDeclaredField("objectId");
        id.setAccessible(true);
        id.set(row, objectId);
        synchronized (BmobObject.tables) {
            BmobObject.rows(row.getClass()).add(BmobObject.copy(row));
        }
    }

    public static int count(Class<? extends BmobObject> table) {
        synchronized (BmobObject.tables) {
            return BmobObject.rows(table).size();
        }
    }
}
