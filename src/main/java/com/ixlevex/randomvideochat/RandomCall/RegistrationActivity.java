/*
 * Collects the user's gender, name and phone number, stores them through UserPrefs, then opens
 * DefaultActivity and finishes this screen. While the form is up, an ad-loading overlay is shown
 * and a Facebook interstitial is requested. The overlay is hidden when the ad loads (just before
 * it is shown), two seconds after a load error, or in any case after five seconds. The gender
 * buttons set both the static gender string and genderIndex, and the Next button checks
 * genderIndex before the text fields.
 */
package com.ixlevex.randomvideochat.RandomCall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixlevex.randomvideochat.Activitis.DefaultActivity;
import com.ixlevex.randomvideochat.R;

import prefs.UserPrefs;

public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so the last value chosen here ("girl" or "boy") outlives this activity instance; it
     * stays empty until a gender button is clicked.
     */
    public static String gender = "";
    TextView femaleButton, nextButton, maleButton;
    EditText nameEditText, phoneEditText;
    /**
     * -1 means no gender is picked yet, 0 means female and 1 means male; Next refuses to continue
     * while it is -1.
     */
    int genderIndex = -1;
    RelativeLayout adProgressLayout;
    UserPrefs userPrefs;


    InterstitialAd interstitialAd;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txtFemale) {
            gender = "girl";
            this.genderIndex = 0;
            // The chosen button gets the filled background and white text, and the other gets the
            // unselected background and dark text; the male branch mirrors this.
            this.maleButton.setBackgroundResource(R.drawable.login_unsign);
            this.maleButton.setTextColor(Color.parseColor("#1a1b1c"));
            this.femaleButton.setTextColor(Color.parseColor("#ffffff"));
            this.femaleButton.setBackgroundResource(R.drawable.login_text_fill);
            return;
        } else if (id == R.id.txtMale) {
            gender = "boy";
            this.genderIndex = 1;
            this.maleButton.setBackgroundResource(R.drawable.login_text_fill);
            this.maleButton.setTextColor(Color.parseColor("#ffffff"));
            this.femaleButton.setTextColor(Color.parseColor("#1a1b1c"));
            this.femaleButton.setBackgroundResource(R.drawable.login_unsign);
            return;
        } else if (id == R.id.txtNext) {
            // Checks run in order and stop at the first failure: gender, then a non-empty name,
            // then a phone of exactly 10 characters. For example, a 9-digit entry puts an error on
            // the phone field and nothing is saved.
            if (this.genderIndex == -1) {
                Toast.makeText(this, "Please Select Gender", Toast.LENGTH_SHORT).show();
            } else if (this.nameEditText.length() == 0) {
                this.nameEditText.setError("Please Enter Your Name");
            } else if (this.phoneEditText.length() != 10) {
                this.phoneEditText.setError("Please Enter 10 Digits");
            } else {

                // commit writes synchronously, so both values are stored before the next activity
                // starts.
                userPrefs.editor.putString(userPrefs.nameKey, nameEditText.getText().toString()).commit();
                userPrefs.editor.putString(userPrefs.phoneKey, phoneEditText.getText().toString()).commit();

                // Saves the visible label of the selected button, not the "girl" or "boy" value
                // held in gender.
                userPrefs.saveGender(genderIndex == 1 ? maleButton.getText().toString() : femaleButton.getText().toString());

                startActivity(new Intent(this, DefaultActivity.class));
                // Finishing removes registration from the back stack, so Back from DefaultActivity
                // does not return to this form.
                finish();

            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_registration);
        // Fullscreen window
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // The overlay is shown at startup, and this five-second task hides it even if the ad never
        // calls back.
        this.adProgressLayout = findViewById(R.id.ll_Ad_Progress);
        this.adProgressLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adProgressLayout.setVisibility(View.GONE);
            }
        }, 5000);

        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On a load error, the code and message are logged and the overlay is hidden after
                // a two-second delay rather than at once.
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adProgressLayout.setVisibility(View.GONE);
                    }
                }, 2000);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown only when the SDK reports it as loaded, and the overlay is
                // hidden first.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    adProgressLayout.setVisibility(View.GONE);
                    interstitialAd.show();
                }

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }


        });

        // Loading starts before userPrefs and the form views are set up; the callbacks touch only
        // the overlay, which is already assigned.
        interstitialAd.loadAd();


        // Created before the click listeners are attached, so Next always has it available.
        this.userPrefs = new UserPrefs(this);
        this.femaleButton = findViewById(R.id.txtFemale);
        this.maleButton = findViewById(R.id.txtMale);
        this.nextButton = findViewById(R.id.txtNext);
        this.nameEditText = findViewById(R.id.txtEmail);
        this.phoneEditText = findViewById(R.id.txtPassword);
        this.femaleButton.setOnClickListener(this);
        this.maleButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
    }
}
