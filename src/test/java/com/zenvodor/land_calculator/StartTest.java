/*
 * Starts the app through the same path a launcher uses and checks the first screen, the
 * application's startup work and the manifest's service entry. The first test resolves the
 * package's launch intent, runs MainActivity through setup() and renders its window to a PNG. The
 * second checks what the application object sets at startup. The third resolves the firebase_id
 * service by intent action and runs its bind lifecycle.
 */
package com.zenvodor.land_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zenvodor.land_calculator.ui.MainActivity;
import com.zenvodor.land_calculator.utility.firebase_id;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

/** Starts the app as its launcher would and saves the home screen to target/home.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void launcherIntentStartsMainActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MyApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() carries the activity through create, start and resume and makes it visible, so
        // the decor view is laid out before its size is read below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("ভূমি সেবাসমূহ", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

        View screen = activity.getWindow().getDecorView();
        // The qualifiers fix the window at 360×640 dp and xhdpi doubles that, giving a 720×1280
        // pixel bitmap; NATIVE graphics mode is what makes draw() paint real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the folder does not exist, so the test must run where target/
        // is present.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(context.getClass().getSimpleName() + " and " + activity.getClass().getSimpleName()
                + " started from the launch intent; screen saved to target/home.png");
    }

    @Test
    public void appSetsResourcesAndSubscribesToTheGlobalTopic() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getResources(), MyApplication.appResources);
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(context.getString(R.string.topic_global)));
        // The subscription's success is logged from a main-looper callback, so the looper must be
        // idled before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("topic", ShadowLog.getLogsForTag("Success").get(0).msg);
    }

    @Test
    public void instanceIdServiceIsRegisteredAndBinds() {
        Context context = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(context.getPackageName());
        assertEquals(firebase_id.class.getName(), context.getPackageManager().resolveService(event, 0).serviceInfo.name);
        Robolectric.buildService(firebase_id.class, event).create().bind().destroy();
    }
}
