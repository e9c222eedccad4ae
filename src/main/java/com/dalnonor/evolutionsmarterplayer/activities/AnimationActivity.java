package com.dalnonor.evolutionsmarterplayer.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;

/**
 * Picks how list items animate in. The choice is stored under the name of the animator adapter
 * the list screens compare with: "SlideInLeftAnimatorAdapter", "SlideInRightAnimatorAdapter", or
 * "DefaultAnimatorAdapter" for the default.
 */
public class AnimationActivity extends AppCompatActivity {

    Context context;
    RadioGroup rg_animation;
    RadioButton rb_default;
    RadioButton rb_slide_left;
    RadioButton rb_slide_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_animation);
        context = this;

        rg_animation = findViewById(R.id.rg_animation);
        rb_default = findViewById(R.id.rb_default);
        rb_slide_left = findViewById(R.id.rb_slide_left);
        rb_slide_right = findViewById(R.id.rb_slide_right);

        // The stored choice is checked before the listener is set, so opening the screen stores
        // nothing.
        String current = AppPreferences.getAnimationType(context);
        // The literal is the receiver, so a null stored value also checks the default button, as
        // does any unknown name. Case is ignored.
        if ("SlideInLeftAnimatorAdapter".equalsIgnoreCase(current)) {
            rb_slide_left.setChecked(true);
        } else if ("SlideInRightAnimatorAdapter".equalsIgnoreCase(current)) {
            rb_slide_right.setChecked(true);
        } else {
            rb_default.setChecked(true);
        }

        // Each change is stored at once, with no save step. Any id other than the two slide
        // buttons, rb_default included, stores DefaultAnimatorAdapter.
        rg_animation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_slide_left) {
                    AppPreferences.setAnimationType("SlideInLeftAnimatorAdapter", context);
                } else if (checkedId == R.id.rb_slide_right) {
                    AppPreferences.setAnimationType("SlideInRightAnimatorAdapter", context);
                } else {
                    AppPreferences.setAnimationType("DefaultAnimatorAdapter", context);
                }
            }
        });
    }
}
