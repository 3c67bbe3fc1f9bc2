// Stand-in for Facebook Audience Network's InterstitialAd: it never loads, so there is nothing to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    /**
     * Always false here; the real one returns true when it shows a loaded ad.
     */
    public boolean show() {
        return false;
    }
}
