// Stand-in for Firebase Instance ID (no Firebase server here): the token is made on the device (random) and kept
// in the SharedPreferences file "firebase_iid" of the running application (found through AppGlobals, as the
// callers pass no Context); handed back through a completed Task.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        SharedPreferences preferences = preferences();
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        String result = token;
        return Tasks.forResult(() -> result);
    }

    private static SharedPreferences preferences() {
        try {
            Context app = (Context) Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null);
            return app.getSharedPreferences("firebase_iid", Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
