/*
 * Home screen that shows full-screen interstitial ads from two ad libraries, asks for runtime
 * permissions, and routes two buttons to the random call and advice screens. On creation it starts
 * an AdMob interstitial request and a Facebook interstitial request. The Facebook ad is shown as
 * soon as it loads, while the AdMob ad waits until a button is tapped. A progress overlay covers
 * the screen while the Facebook ad loads. It is hidden when that ad shows, two seconds after the
 * ad fails, or five seconds after creation, whichever comes first. On Android 6.0 and later,
 * permissions not yet granted are requested in one batch.
 */
package com.ixlevex.randomvideochat.Activitis;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.ixlevex.randomvideochat.R;
import com.ixlevex.randomvideochat.RandomCall.MainActivity;
import com.ixlevex.randomvideochat.videocallAdvice.VideoCallAdviceActivity;

import helper.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class DefaultActivity extends AppCompatActivity {
    /**
     * Loaded once in onCreate and requested again after every close, so a later button tap can
     * show a fresh ad once it has loaded.
     */
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    InterstitialAd facebookInterstitial;
    PermissionHelper permissionHelper;
/**
 * Overlay shown while the Facebook interstitial loads; several timers and callbacks may each set
 * it GONE, and repeating that has no further effect.
 */
RelativeLayout adProgressLayout;
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.CAMERA};
     /**
      * API level from which runtime permissions are checked and requested; below it, install-time
      * grants apply and no check is made.
      */
     private int permissionApiLevel = Build.VERSION_CODES.M;


    /**
     * Adds the permission to the list when it is not granted on a device at or above
     * permissionApiLevel. Returns false only when it was added and the system says no rationale
     * should be shown, which is also the case before the first request. It returns true otherwise,
     * including on older devices.
     */
    private boolean addPermissionIfMissing(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= permissionApiLevel && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    /**
     * Requests a new AdMob ad; the unit id must already be set, so the first call comes only after
     * setAdUnitId in onCreate.
     */
    final void loadAdRequest() {
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Admob
        // create the interstitial ad for admob
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(DefaultActivity.this);
        adMobInterstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public final void a() {
            }

            @Override
            public final void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public final void b() {
            }

            // request the next ad
            @Override
            public final void onAdClosed() {
                // Each closed ad starts a new AdMob request.
                loadAdRequest();
            }
        });
        // load the first admob ad
        loadAdRequest();


        // Facebook Ad
        adProgressLayout=findViewById(R.id.ll_Ad_Progress);
adProgressLayout.setVisibility(View.VISIBLE);
        // Fallback that hides the overlay after 5000 ms even if the Facebook ad has neither loaded
        // nor failed by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adProgressLayout.setVisibility(View.GONE);

            }
        }, 5000);
        facebookInterstitial = new InterstitialAd(this, getString(R.string.fb_interstitial));
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                // On a load error the overlay stays up 2000 ms longer before hiding, unless the
                // 5000 ms timer has already hidden it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adProgressLayout.setVisibility(View.GONE);

                    }
                }, 2000);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad at once on load, hiding the overlay first; the null and isAdLoaded
                // checks guard the call to show().
                if (facebookInterstitial != null) {
                    if (facebookInterstitial.isAdLoaded()) {

                        adProgressLayout.setVisibility(View.GONE);
                        facebookInterstitial.show();

                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
        });

        // Starts the asynchronous load; the listener above decides when the overlay hides and when
        // the ad appears.
        facebookInterstitial.loadAd();

        // An exception in this block is only printed, and the steps after the failing one are
        // skipped.
        try {
            permissionHelper = new PermissionHelper(this);

            permissionHelper = new PermissionHelper(this);

            // Each call below adds its permission to permissionsNeeded only when it is missing, so
            // granted permissions are never requested again.
            if (Build.VERSION.SDK_INT >= permissionApiLevel) {
                List<String> permissionsList = new ArrayList<String>();
                List<String> permissionsNeeded = new ArrayList<String>();

                if (!addPermissionIfMissing(permissionsNeeded, Manifest.permission.READ_EXTERNAL_STORAGE))
                    permissionsList.add("Read Storage");
                if (!addPermissionIfMissing(permissionsNeeded, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    permissionsList.add("Read Storage");
                if (!addPermissionIfMissing(permissionsNeeded, Manifest.permission.READ_PHONE_STATE))
                    permissionsList.add("Read Storage");
                if (!addPermissionIfMissing(permissionsNeeded, Manifest.permission.MODIFY_AUDIO_SETTINGS))
                    permissionsList.add("Read Storage");
                if (!addPermissionIfMissing(permissionsNeeded, Manifest.permission.CAMERA))
                    permissionsList.add("Read Storage");
                if (permissionsNeeded.size() > 0) {
                    // Asks for every missing permission in one request; the result callback
                    // receives 124 as its request code.
                    requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 124);
                }
            }
            // Launches the call screen, then shows the AdMob ad if one is loaded; when none is
            // loaded yet, navigation goes ahead with no ad.
            findViewById(R.id.LL_Video_Call).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(DefaultActivity.this, MainActivity.class));

                    if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                        adMobInterstitial.show();
                    }
                }
            });
            // Same pattern as the call button, leading to the advice screen instead.
            findViewById(R.id.LL_Live).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(DefaultActivity.this, VideoCallAdviceActivity.class));

                    if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                        adMobInterstitial.show();
                    }
                }
            });



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
