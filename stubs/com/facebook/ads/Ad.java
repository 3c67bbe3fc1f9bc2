// Stand-in for Facebook Audience Network's Ad (no ad network here): every load answers
// later, on the main thread, as the network answers when it has no ad, through onError.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class Ad {
    AdListener listener;

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(Ad.this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    /**
     * Always false here, whereas the real Ad reports true after a successful load.
     */
    public boolean isAdLoaded() {
        return false;
    }
}
