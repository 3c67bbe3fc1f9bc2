/*
 * Full-screen page with a blinking download prompt and three buttons, each opening a different
 * advice screen. Pressing back hands RESULT_OK to the caller. VideoCallAdviceActivity starts this
 * page with request code 500 and answers that result by showing a progress overlay and loading an
 * interstitial.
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

public class DetailActivity extends AppCompatActivity {


    TextView  joinDownloadText;


    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed() finishes the activity, or the caller
        // receives RESULT_CANCELED instead.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Passing FLAG_FULLSCREEN as both value and mask sets only that bit and leaves the other
        // window flags as they were.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        new common.ActivityInitializer(this);


        joinDownloadText=findViewById(R.id.txtjoinDownload);


        Animation blinkAnimation= AnimationUtils.loadAnimation(this,R.anim.blink_animation);
        joinDownloadText.startAnimation(blinkAnimation);



    }


    public void AllButtonOnClick(View v){
        Intent intent = null;
        switch (v.getId()){
            case R.id.btn1:
                intent = new Intent(DetailActivity.this, ScreenOneActivity.class);
                break;
            case R.id.btn2:
                intent = new Intent(DetailActivity.this, ScreenTwoActivity.class);
                break;
            case R.id.btn3:
                intent = new Intent(DetailActivity.this, ScreenThreeActivity.class);
                break;
        }
        // Any view id other than the three buttons leaves intent null, so nothing is started.
        if (intent==null)return;
        startActivity(intent);
    }

}
