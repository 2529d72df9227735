/*
 * Sets up process-wide static state when the application starts: preference handles, a database
 * reference and a device id that persists across launches. Other classes read these statics
 * directly, so they hold values only after onCreate has run.
 */
package com.elnodex.randomvideocall;

import android.app.Application;
import android.content.SharedPreferences;

import c.c.d.m.e;
import c.c.d.m.h;

import java.util.UUID;

public class MyApplication extends Application {
    /**
     * SP_ keys name preference entries and DB_ keys name database path segments, so the two
     * "callCount" keys address separate stores.
     */
    public static final String SP_CALL_COUNT = "callCount";
    public static final String SP_OPENED_VIDEO_ARRAY = "openedVideoArray";
    public static final String SP_DEVICE_ID = "deviceId";
    public static final String DB_USERS = "users";
    public static final String DB_CALL_COUNT = "callCount";

    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    public static e mDatabase;
    public static String deviceId;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        editor = sharedPreferences.edit();
        mDatabase = h.a().b();
        // Made once per install and kept, so the call count stays under the same users entry.
        deviceId = sharedPreferences.getString(SP_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once and writes to disk later, so the id
            // can be read back right away.
            editor.putString(SP_DEVICE_ID, deviceId).apply();
        }
    }
}
