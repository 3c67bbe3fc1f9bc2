// Stand-in for AdMob's InterstitialAd (no ad network here): every load answers later, on the
// main thread, as the network answers when it has no ad, through onAdFailedToLoad. The field a
// says whether an ad is loaded (a()) and shows it (c()); nothing ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Loaded a = new Loaded();
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public static class Loaded {
        public boolean a() {
            return false;
        }

        public void c() {
        }
    }
}
