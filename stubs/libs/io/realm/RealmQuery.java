// Stand-in for Realm's RealmQuery: the objects of one class in the in-memory Realm.
package io.realm;

/**
 * Stand-in for Realm's RealmQuery: the objects of one class in the in-memory Realm.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm mRealm;
    private final Class<E> mClass;

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
    }

    /**
     * @return a snapshot of the stored objects of this class, in the order they were first stored
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(mRealm.rows(mClass));
    }
}
