// Stand-in for io.realm.RealmChangeListener: the callback the Realm stand-in calls after each commit (no Realm here).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
