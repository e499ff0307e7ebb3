// Stand-in for io.realm.Realm: only the app's change hub (no Realm database here; AppDataManager keeps the data).
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class Realm {
    private static Realm sDefault;
    private final CopyOnWriteArrayList<RealmChangeListener<Realm>> mListeners = new CopyOnWriteArrayList<>();

    /** Sets up a fresh default instance, without listeners. */
    public static synchronized void init(Context context) {
        sDefault = new Realm();
    }

    public static synchronized Realm getDefaultInstance() {
        return sDefault;
    }

    public void beginTransaction() {
    }

    /** Every listener hears the commit on the main looper, as Realm's notifications arrive. */
    public void commitTransaction() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (RealmChangeListener<Realm> l : mListeners) l.onChange(this);
        });
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        mListeners.addIfAbsent(listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        mListeners.remove(listener);
    }
}
