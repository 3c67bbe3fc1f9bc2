/*
 * Second full-screen detail page, opened from VideoCallAdviceActivity's txtjoinLive text with
 * request code 500. It blinks its download prompt, routes its three buttons to the first, fourth
 * and fifth advice screens, and returns RESULT_OK on back so the caller loads an interstitial.
 */
package com.ixlevex.randomvideochat.videocallAdvice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ixlevex.randomvideochat.R;

public class DetailActivity1 extends AppCompatActivity {


    TextView joinDownloadText;


    @Override
    public void onBackPressed() {
        // setResult runs before super.onBackPressed() because the result is delivered only if it
        // is set before the activity finishes.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details1);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        new common.ActivityInitializer(this);


        joinDownloadText=findViewById(R.id.txtjoinDownload);


        Animation blinkAnimation= AnimationUtils.loadAnimation(this,R.anim.blink_animation);
        joinDownloadText.startAnimation(blinkAnimation);



    }


    /**
     * Same routing shape as the other detail page, but btn2 and btn3 lead to ScreenFourActivity
     * and ScreenFiveActivity. Unknown ids leave intent null and return early.
     */
    public void AllClick(View v){
        Intent intent = null;
        switch (v.getId()){
            case R.id.btn1:
                intent = new Intent(DetailActivity1.this, ScreenOneActivity.class);
                break;
            case R.id.btn2:
                intent = new Intent(DetailActivity1.this, ScreenFourActivity.class);
                break;
            case R.id.btn3:
                intent = new Intent(DetailActivity1.this, ScreenFiveActivity.class);
                break;
        }
        if (intent==null)return;
        startActivity(intent);
    }


}
