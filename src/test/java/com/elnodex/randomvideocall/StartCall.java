/*
 * Launches the app's launcher activity under Robolectric and prints what it shows at each of six
 * readings, from 0 to 5 seconds. Camera permission is granted first. The activity class comes from
 * the manifest's launch intent. Advancing the main looper one second between readings lets posted
 * and delayed work such as the call timer run.
 */
package com.elnodex.randomvideocall;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the host's part, run as
 * mvn test -Dtest=StartCall -Ddatabase.file=stubs/database.json
 * Launches the manifest's launcher activity and prints what the screen shows each second.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCall {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The launch intent is null when no launcher activity is declared, in which case
        // getComponent fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).create().start().resume().get();
        for (int second = 0; second <= 5; second++) {
            TextView status = screen.findViewById(R.id.tv_connect);
            // Each line shows the elapsed second, the name, the status text and whether it is
            // visible, the timer text and whether the video is playing.
            System.out.printf("%ds: %s | %s (%s) | time %s | video playing: %s%n", second,
                    ((TextView) screen.findViewById(R.id.tv_name)).getText(), status.getText(),
                    status.getVisibility() == View.VISIBLE ? "shown" : "hidden",
                    ((TextView) screen.findViewById(R.id.tv_time_count)).getText(),
                    ((VideoView) screen.findViewById(R.id.videoView)).isPlaying());
            // Idling the main looper for one second runs everything posted or delayed up to that
            // time, and that is what moves the displayed state between readings.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
    }
}
