package com.zenvodor.land_calculator;

import android.content.res.Resources;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import d.b.b.c.i.f_2;

/**
 * Application entry point. appResources is set in onCreate, before any activity starts, and then
 * this install subscribes to the global topic named in resources.
 */
public class MyApplication extends c.o.b_2 {

    public static Resources appResources;

    private void subscribeGlobalTopic() {
        FirebaseMessaging.d().j(getApplicationContext().getResources().getString(R.string.topic_global))
                .d(new f_2<Void>() {
                    @Override
                    public void a(Void aVoid) {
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
