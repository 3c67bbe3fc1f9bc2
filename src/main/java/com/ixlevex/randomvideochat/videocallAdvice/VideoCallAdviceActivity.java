/*
 * Hub screen with four blinking texts that open two detail pages and two advice screens, all under
 * request code 500. A native ad banner is requested only when a network is active and is filled in
 * once it loads. When a launched screen returns RESULT_OK, a progress overlay appears and an
 * interstitial is loaded and shown the moment it arrives. onDestroy releases whichever ads exist.
 */
package com.ixlevex.randomvideochat.videocallAdvice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.ixlevex.randomvideochat.R;

import java.util.ArrayList;
import java.util.List;

public class VideoCallAdviceActivity extends AppCompatActivity {
    TextView  joinLiveText;
    TextView joinVideoText;
    private TextView option3Text;
    private TextView option4Text;
    /**
     * Looked up only in onActivityResult, then hidden by a 5-second timer, by the interstitial's
     * load callback or 2 seconds after a load error, whichever comes first.
     */
    RelativeLayout adProgressLayout;
    /**
     * Replaced on every qualifying activity result; the previous instance is destroyed in
     * onActivityResult and the last one in onDestroy.
     */
    InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Both ads may be absent. The interstitial exists only after a RESULT_OK return, and the
        // native ad only if a network was active in onCreate.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call_advice);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The banner request starts before the text views are wired; the two steps are independent
        // of each other.
        initNativeBanner();

        new common.ActivityInitializer(this);

        joinLiveText=findViewById(R.id.txtjoinLive);
        joinVideoText=findViewById(R.id.txtjoinVideo);
        option3Text=findViewById(R.id.tv3);
        option4Text=findViewById(R.id.tv4);

        Animation blinkAnimation= AnimationUtils.loadAnimation(this,R.anim.blink_animation);
        joinLiveText.startAnimation(blinkAnimation);
        joinVideoText.startAnimation(blinkAnimation);
        option3Text.startAnimation(blinkAnimation);
        option4Text.startAnimation(blinkAnimation);
    }

    NativeAdLayout nativeAdContainer;
    String logTag;
    private void initNativeBanner() {
        nativeAdContainer = findViewById(R.id.native_ad_container);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network. isConnectedOrConnecting() also counts a
        // network that is still connecting as connected.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

        if (isConnected) {

            // The container is shown only when a request is actually made; otherwise it is set to
            // GONE so it takes no layout space.
            nativeAdContainer.setVisibility(View.VISIBLE);
            nativeAd = new NativeAd(this, getString(R.string.native_fb));
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.e(logTag, "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("abc","abc"+adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Callbacks for any ad other than the current nativeAd field are ignored, so a
                    // stale or replaced request cannot inflate into the container.
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }
                    // Inflate Native Ad into Container
                    inflateAd(nativeAd);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(logTag, "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(logTag, "Native ad impression logged!");
                }
            });

            // Request an ad
            nativeAd.loadAd();

        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }

    }
    NativeAd nativeAd;
    LinearLayout adUnitView;
    /**
     * Called from onAdLoaded with the nativeAd field. It builds the ad card from ad_unit, adds the
     * options view, fills the text fields from the ad's metadata and registers the views for
     * clicks and impressions.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Unregister last ad
        nativeAd.unregisterView();

        nativeAdContainer = findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(VideoCallAdviceActivity.this);
        // Inflating with attachToRoot false gets the layout parameters of the container without
        // adding the view; it is added explicitly on the next line.
        adUnitView = (LinearLayout) inflater.inflate(R.layout.ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(adUnitView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(VideoCallAdviceActivity.this, nativeAd, nativeAdContainer);
        // Clearing before adding keeps exactly one AdOptionsView in the choices container, placed
        // first at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adUnitView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adUnitView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adUnitView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adUnitView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adUnitView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adUnitView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adUnitView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are clickable; the media and icon views are
        // passed separately to the registration below.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adUnitView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * All four targets start under request code 500, so onActivityResult handles returns from any
     * of them. For example, tapping txtjoinVideo opens DetailActivity, whose back handler sets
     * RESULT_OK, so the interstitial path below runs.
     */
    public void AllClick(View v){
        Intent intent = null;
        switch (v.getId()){
            case R.id.tv3:
                intent = new Intent(VideoCallAdviceActivity.this, ScreenOneActivity.class);
                break;
            case R.id.tv4:
                intent = new Intent(VideoCallAdviceActivity.this, ScreenTwoActivity.class);
                break;
            case R.id.txtjoinLive:
                intent = new Intent(VideoCallAdviceActivity.this, DetailActivity1.class);
                break;
            case R.id.txtjoinVideo:
                intent = new Intent(VideoCallAdviceActivity.this, DetailActivity.class);
                break;
        }
        if (intent==null)return;
        startActivityForResult(intent,500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and results other than RESULT_OK such as the default
        // RESULT_CANCELED, leave the screen unchanged.
        if(requestCode==500 && resultCode==Activity.RESULT_OK){
            adProgressLayout = findViewById(R.id.ll_Ad_Progress);
            adProgressLayout.setVisibility(View.VISIBLE);
            // This timer hides the overlay 5000 ms after the return even if no ad callback
            // arrives. For example, a load error at 1 s hides it at 3 s through the error
            // callback, and a silent load leaves it visible until 5 s.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adProgressLayout.setVisibility(View.GONE);

                }
            }, 5000);


            // A new interstitial is built on every qualifying return, and the one it replaces is
            // destroyed.
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            interstitialAd = new InterstitialAd(VideoCallAdviceActivity.this, getString(R.string.fb_interstitial));
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }


                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    // Show the ad
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        adProgressLayout.setVisibility(View.GONE);
                        interstitialAd.show();
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.i("hr", "onError:n " + adError.getErrorCode()+" "+adError.getErrorMessage());
                    // Ad error callback
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adProgressLayout.setVisibility(View.GONE);

                        }
                    }, 2000);
                }
                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };

            // The listener is attached before loadAd() so the load and error callbacks reach it.
            interstitialAd.setAdListener(interstitialAdListener);
            interstitialAd.loadAd();

        }
    }

}
