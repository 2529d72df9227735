// Stand-in for the mobile ads SDK's interstitial load callback.
package c.c.b.b.a.z;

import c.c.b.b.a.l;

public interface b_2 {
    void onAdLoaded(a_2 interstitialAd);

    void onAdFailedToLoad(l loadAdError);
}
