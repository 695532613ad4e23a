/*
 * Runs once per process before any activity starts. On create it stores the app's Resources in a
 * public static field, then subscribes the device to the messaging topic named by the topic_global
 * string, logging only on success.
 */
package com.zenvodor.land_calculator;

import android.content.res.Resources;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.OnSuccessListener;

public class MyApplication extends MultiDexApplication {

    public static Resources appResources;

    private void subscribeGlobalTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic(getApplicationContext().getResources().getString(R.string.topic_global))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.e("Success", "topic");
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appResources = getResources();
        subscribeGlobalTopic();
    }
}
