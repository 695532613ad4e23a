// Stand-in for Firebase's FirebaseInstanceIdService (no served version holds it): a Service that
// receives instance-id events and binds to nothing.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Has no onTokenRefresh, unlike Firebase's class.
 */
public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
