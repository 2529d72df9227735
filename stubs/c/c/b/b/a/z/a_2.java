// Stand-in for the mobile ads SDK's interstitial ad: there is no ad service here, so every load
// answers with a stand-in ad that shows nothing.
package c.c.b.b.a.z;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.b.a.f;

public class a_2 {
    /** Answers later, on the main looper, as the real SDK does. */
    public static void a(Context context, String adUnitId, f request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new a_2()));
    }

    /** Shows the ad over the activity; the stand-in shows nothing. */
    public void d(Activity activity) {
    }
}
