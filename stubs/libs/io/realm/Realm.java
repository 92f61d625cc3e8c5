// Stand-in for Realm (the real one needs native code): an in-memory store shared by all instances in the process.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm (the real one needs native code): an in-memory store shared by all instances in the process,
 * holding the objects of each class keyed by their @PrimaryKey field. Nothing is written to disk.
 */
public final class Realm {

    private static final Object LOCK = new Object();
    private static Map<Class<?>, LinkedHashMap<Object, Object>> sTables;

    private boolean mInTransaction;
    private boolean mClosed;

    private Realm() {
    }

    /**
     * Starts the process's store, empty.
     */
    public static void init(Context context) {
        synchronized (LOCK) {
            sTables = new HashMap<>();
        }
    }

    public static Realm getDefaultInstance() {
        synchronized (LOCK) {
            if (sTables == null) {
                throw new IllegalStateException("Call Realm.init(Context) before using Realm");
            }
        }
        return new Realm();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Runs the transaction; if it throws, the store goes back to how it was before and the exception is rethrown.
     */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (LOCK) {
            Map<Class<?>, LinkedHashMap<Object, Object>> backup = new HashMap<>();
            for (Map.Entry<Class<?>, LinkedHashMap<Object, Object>> table : sTables.entrySet()) {
                backup.put(table.getKey(), new LinkedHashMap<>(table.getValue()));
            }
            mInTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                sTables = backup;
                throw e;
            } finally {
                mInTransaction = false;
            }
        }
    }

    /**
     * Stores object, replacing the stored one with the same primary key. Only inside executeTransaction.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        if (!mInTransaction) {
            throw new IllegalStateException("copyToRealmOrUpdate must run inside executeTransaction");
        }
        synchronized (LOCK) {
            LinkedHashMap<Object, Object> table = sTables.get(object.getClass());
            if (table == null) {
                table = new LinkedHashMap<>();
                sTables.put(object.getClass(), table);
            }
            table.put(primaryKey(object), object);
        }
        return object;
    }

    public void close() {
        mClosed = true;
    }

    <E> List<E> rows(Class<E> clazz) {
        checkOpen();
        synchronized (LOCK) {
            LinkedHashMap<Object, Object> table = sTables.get(clazz);
            List<E> rows = new ArrayList<>();
            if (table != null) {
                for (Object row : table.values()) {
                    rows.add(clazz.cast(row));
                }
            }
            return rows;
        }
    }

    private void checkOpen() {
        if (mClosed) {
            throw new IllegalStateException("This Realm instance has been closed");
        }
    }

    /**
     * @return the @PrimaryKey field's value; an object of a class without one gets a key of its own
     */
    private static Object primaryKey(Object object) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    try {
                        field.setAccessible(true);
                        return field.get(object);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return new Object();
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
