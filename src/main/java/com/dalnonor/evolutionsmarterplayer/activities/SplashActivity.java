/*
 * Shows a splash screen and then moves on. It locks orientation by screen size, binds the title
 * and logo, sets a custom font and starts the logo animation. After 1000 ms it opens login or
 * import depending on the stored login status, then finishes. onResume reapplies the locale for
 * non-English settings, and onDestroy cancels a route that is still pending.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;

public class SplashActivity extends AppCompatActivity {
    VideoView videoView;
    @BindView(R.id.text)
    TextView appname;
    @BindView(R.id.img)
    ImageView logo;
    private int delayMillis = 1000;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        int orientation;

        // Masking screenLayout keeps only the size class, and only an exact LARGE match gives
        // landscape; an XLARGE or NORMAL screen falls to the else branch and gets portrait.
        if((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK)==
                Configuration.SCREENLAYOUT_SIZE_LARGE)
        {
            orientation= ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        else {
            orientation= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        setRequestedOrientation(orientation);    // large screens use landscape, all others portrait

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // Must follow setContentView, since it looks up appname and logo in the inflated layout;
        // until it runs, both fields are null.
        ButterKnife.bind(this);

        videoView =  findViewById(R.id.videoView);

        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "Fonts/CanelaBarkBoldPersonal.ttf");
        appname.setTypeface(custom_font);

        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.logo_animation);

        logo.startAnimation(myAnim);

        handler = new Handler();
        // After delayMillis, 1000 ms, the runnable routes to the next screen on the main thread,
        // unless onDestroy removed it first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The comparison ignores case, so "no" or "NO" opens login. Any other stored value
                // opens the import screen with AppConstants.ACTION_IMPORT as its action.
                if (AppPreferences.getLoginStatus(getApplicationContext()).equalsIgnoreCase("no")) {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashActivity.this, ImportActivity.class);
                    intent.setAction(AppConstants.ACTION_IMPORT);
                    startActivity(intent);
                }

                // Finishing removes the splash from the back stack, so Back on the next screen
                // does not return here.
                finish();
            }
        }, delayMillis);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // applyLocale runs only when the stored language is not "en", and it runs again on every
        // resume.
        if (!AppPreferences.getLanguage(this).equalsIgnoreCase("en"))
            AppUtils.applyLocale(this);
    }

    @Override
    protected void onDestroy() {
        // A splash left before its delay ends opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



}
