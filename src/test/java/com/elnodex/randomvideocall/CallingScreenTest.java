/*
 * Robolectric tests for CallingScreen, each driving its own ActivityController and checking views,
 * toasts, camera state, preferences and the in-memory database. call() grants camera permission
 * and runs the full create/start/resume setup. wait() advances the main looper so posted callbacks
 * and delayed timers run. The helpers find buttons by text, read a button's foreground resource id
 * and read the private mCamera field by reflection.
 */
package com.elnodex.randomvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.View;
import android.widget.Button;

import c.c.d.m.a_2;
import c.c.d.m.b_2;
import c.c.d.m.e;
import c.c.d.m.h;
import c.c.d.m.l;
import c.c.d.m.o;
import c.c.d.m.s.r0;
import c.c.d.m.s.z0.k;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CallingScreenTest {
    // Written once: a later write would also reach the listeners of earlier tests' open screens.
    static {
        // "total" holds the count, and keys "0" to "2" hold the three video URIs.
        h.a().b().a("vdo-list").c(Map.of("total", 3, "0", "video-0", "1", "video-1", "2", "video-2"));
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own controller and screen.
     */
    private ActivityController<CallingScreen> controller = Robolectric.buildActivity(CallingScreen.class);

    private CallingScreen call() {
        // Permission must be granted before setup, because the camera is opened during creation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return controller.setup().get();
    }

    private static void wait(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private static Button button(Activity screen, String word) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view whose text contains the word, ignoring case; it throws
        // IndexOutOfBoundsException when none matches.
        return (Button) found.get(0);
    }

    private static int icon(View button) {
        // The button's icon is its foreground drawable; the shadow reports the resource it came
        // from, so it can be compared with R.mipmap ids.
        return shadowOf(button.getForeground()).getCreatedFromResId();
    }

    private static Camera camera(CallingScreen screen) {
        return ReflectionHelpers.getField(screen, "mCamera");
    }

    @Test
    public void openingACallNamesTheStrangerShowsLoadingOpensTheFrontCameraAndRequestsTheAd() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CallingScreen screen = controller.create().get();
        // Letters, spaces or dots, then an optional "-" or "@", then a one- or two-digit number.
        assertTrue(screen.tv_name.getText().toString().matches("[A-Za-z .]+[-@]?\\d{1,2}"));
        assertTrue(screen.loadingFragment.isAdded());
        assertEquals(R.id.calling_activity_container, screen.loadingFragment.getId());
        assertNotNull(camera(screen));
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        // Only create ran, so the ad answer is still queued on the main looper; idling at zero
        // time delivers it and sets interstitialAdMain.
        wait(0);
        assertNotNull(screen.interstitialAdMain);
    }

    @Test
    public void openingWithoutCameraPermissionWarnsAndShowsNoCamera() {
        // No permission is granted here, so the camera open is expected to be skipped.
        CallingScreen screen = controller.setup().get();
        assertEquals(null, camera(screen));
        assertTrue(ShadowToast.showedToast("Your camera access permission is DENIED \nUser cannot see your face"));
    }

    @Test
    public void connectingPlaysAVideoNotYetShownAndCountsTheCall() {
        // Indices 0 and 2 are recorded as shown, so 1 is the only unshown one of the three seeded
        // videos, and the stored list grows to ",0,2,1".
        MyApplication.editor.putString(MyApplication.SP_OPENED_VIDEO_ARRAY, ",0,2").apply();
        CallingScreen screen = call();
        assertEquals("video-1", shadowOf(screen.videoView).getVideoURIString());
        assertEquals(",0,2,1", MyApplication.sharedPreferences.getString(MyApplication.SP_OPENED_VIDEO_ARRAY, ""));
        assertEquals(1, MyApplication.sharedPreferences.getInt(MyApplication.SP_CALL_COUNT, 0));
        e count = MyApplication.mDatabase.a(MyApplication.DB_USERS).a(MyApplication.deviceId).a(MyApplication.DB_CALL_COUNT);
        Object[] value = new Object[1];
        // Registering through this task reads the current value synchronously, so value[0] is
        // filled before the assertion without idling the looper.
        new l(count, new r0(count.a, new o() {
            @Override
            public void onDataChange(a_2 dataSnapshot) {
                value[0] = dataSnapshot.a.c_4.getValue();
            }

            @Override
            public void onCancelled(b_2 error) {
            }
        }, k.a(count.b))).run();
        assertEquals(1, value[0]);
    }

    @Test
    public void aNewRoundStartsOnceEveryVideoWasShownAndLeavesOutTheFirstTwo() throws InterruptedException {
        // With all three recorded, a new round begins: the list restarts with just the new pick.
        // Indices 0 and 1 are left out of that draw, so 2 is chosen and stored as ",2".
        MyApplication.editor.putString(MyApplication.SP_OPENED_VIDEO_ARRAY, ",0,1,2").apply();
        CallingScreen screen = call();
        assertEquals("video-2", shadowOf(screen.videoView).getVideoURIString());
        assertEquals(",2", MyApplication.sharedPreferences.getString(MyApplication.SP_OPENED_VIDEO_ARRAY, ""));
        MyApplication.editor.putString(MyApplication.SP_OPENED_VIDEO_ARRAY, ",0,1").apply();
        // With 0 and 1 recorded and a count of two, the test only requires generateVideoNumber to
        // return. The daemon thread and ten-second join keep a call that never returns from
        // hanging the run.
        Thread pick = new Thread(() -> screen.generateVideoNumber(2));
        pick.setDaemon(true);
        pick.start();
        pick.join(10000);
        assertFalse(pick.isAlive());
    }

    @Test
    public void aConnectedCallCountsItsTimeUntilTheStrangerStops() {
        CallingScreen screen = call();
        assertTrue(ShadowToast.showedToast("Connected"));
        assertEquals(View.INVISIBLE, screen.tv_connect.getVisibility());
        assertFalse(screen.loadingFragment.isAdded());
        assertEquals(View.GONE, screen.findViewById(R.id.calling_activity_container).getVisibility());
        // Two seconds of looper time give "0:02", minutes then zero-padded seconds.
        wait(2);
        assertEquals("0:02", screen.tv_time_count.getText().toString());
        screen.videoView.stopPlayback();
        // One more looper second is enough for the screen to show the stranger toast and finish.
        wait(1);
        assertEquals("Call disconnected by stranger ", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void hangingUpDisconnectsAfterASecond() {
        CallingScreen screen = call();
        // Captured before the click, so the same camera object can be checked after the hang-up.
        Camera camera = camera(screen);
        button(screen, "End").performClick();
        assertEquals("Disconnecting...", screen.tv_connect.getText().toString());
        // Right after the click, only the status text has changed; the stop, the release and the
        // finish come one second later.
        assertFalse(screen.isFinishing());
        wait(1);
        assertTrue(ShadowToast.showedToast("Call Disconnected"));
        assertFalse(screen.videoView.isPlaying());
        assertTrue(shadowOf(camera).isReleased());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theMicButtonTogglesTheMic() {
        CallingScreen screen = call();
        Button mic = button(screen, "Mic");
        // Each click flips the mic field and swaps the icon between mic_on and mic_off in step.
        mic.performClick();
        assertTrue(screen.mic);
        assertEquals(R.mipmap.mic_on, icon(mic));
        mic.performClick();
        assertFalse(screen.mic);
        assertEquals(R.mipmap.mic_off, icon(mic));
    }

    @Test
    public void theCameraButtonRemovesThePreviewAndPutsItBack() {
        CallingScreen screen = call();
        Button cameraButton = button(screen, "Camera");
        // The first child of cPreview is kept, so the test can see the same view detached and then
        // re-attached.
        View preview = screen.<android.view.ViewGroup>findViewById(R.id.cPreview).getChildAt(0);
        cameraButton.performClick();
        assertTrue(screen.camera);
        assertEquals(null, preview.getParent());
        assertEquals(R.mipmap.camera_on, icon(cameraButton));
        cameraButton.performClick();
        assertFalse(screen.camera);
        // A second click puts back the same view object, not a new preview.
        assertNotNull(preview.getParent());
        assertEquals(R.mipmap.camera_off, icon(cameraButton));
    }

    @Test
    public void backPressWarnsAndTheCallGoesOn() {
        CallingScreen screen = call();
        screen.onBackPressed();
        assertEquals("Press Red button to disconnect the call", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void pauseReleasesTheCamera() {
        Camera camera = camera(call());
        // Pause alone is enough to release the camera; stop and destroy are not needed.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void leavingShowsTheLoadedInterstitial() {
        CallingScreen screen = call();
        Activity[] shownOver = new Activity[1];
        // The subclass records the activity it is asked to show over, because the ad stub's own
        // show does nothing.
        screen.interstitialAdMain = new c.c.b.b.a.z.a_2() {
            @Override
            public void d(Activity activity) {
                shownOver[0] = activity;
            }
        };
        controller.pause().stop().destroy();
        assertSame(screen, shownOver[0]);
        // The screen's database listener is removed by a task posted to the main looper, so idling
        // runs that removal before the next write.
        wait(0);
        screen.videoUri = null;
        // The write reaches any listener on vdo-list, since vdo-list/total lies under it; videoUri
        // staying null shows the destroyed screen no longer listens.
        h.a().b().a("vdo-list").a("total").c(3);
        wait(0);
        assertEquals(null, screen.videoUri);
    }
}
