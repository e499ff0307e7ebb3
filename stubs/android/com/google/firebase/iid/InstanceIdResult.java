// Stand-in for Firebase's InstanceIdResult (no Firebase server here): the device's token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
