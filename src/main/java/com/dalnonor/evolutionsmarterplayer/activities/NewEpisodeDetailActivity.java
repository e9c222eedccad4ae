/*
 * Shows the details of one series episode passed in through the launching Intent and lets the user
 * play it or go back. onCreate fixes the orientation, applies the theme, inflates the layout and
 * binds the views. It then copies nine string extras into fields and fills the views from them in
 * bindEpisodeDetails. onclick handles the back image and the floating play button, which hands the
 * episode id, container extension and show name to the series player. A nested focus listener
 * makes the play button grow when it gains focus and shrink back when it loses it.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;

public class NewEpisodeDetailActivity extends AppCompatActivity {
    /**
     * These start as empty strings, but onCreate overwrites each with getStringExtra, which yields
     * null for a missing extra, so the later checks test for both null and empty.
     */
    String episodeId = "", showName = "", episodeName = "", plot = "", episodeImage = "", duration = "", containerExtension = "", rating = "", releaseDate = "";
    Context context;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_release_date)
    TextView tv_release_date;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.tv_plot)
    TextView tv_plot;
    @BindView(R.id.tv_episode_name)
    TextView tv_episode_name;
    @BindView(R.id.iv_videoimage)
    ImageView iv_videoimage;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.float_play)
    FloatingActionButton float_play;
    @BindView(R.id.video_progrssbar)
    ProgressBar video_progrssbar;

    /**
     * The orientation is requested before super.onCreate. The size bits are compared for equality,
     * so only a screen whose layout size is exactly large gets landscape, while small, normal and
     * extra-large ones get portrait.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Large screens run in landscape, everything else in portrait
        setRequestedOrientation((getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the layout is inflated after it.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_new_episode_detail);
        context = this;
        // Binding has to follow setContentView, because the required lookups throw if the views
        // are not yet in the window.
        ButterKnife.bind(this);
        // Each key must match what the launching screen puts in the Intent; the show title arrives
        // under "name" and is only passed to the player, never displayed here.
        Intent i = getIntent();
        episodeId = i.getStringExtra("episode_id");
        showName = i.getStringExtra("name");
        episodeName = i.getStringExtra("episode_name");
        plot = i.getStringExtra("plot");
        episodeImage = i.getStringExtra("episode_image");
        duration = i.getStringExtra("duration");
        containerExtension = i.getStringExtra("container_extension");
        rating = i.getStringExtra("rating");
        releaseDate = i.getStringExtra("release_date");
        bindEpisodeDetails();
        // Only the play button gets the scaling focus listener.
        float_play.setOnFocusChangeListener(new FocusScaleListener(float_play));
    }

    /**
     * The binding class attaches this one method to both iv_back and float_play, so it branches on
     * the clicked view's id; any other id falls through and does nothing.
     */
    @OnClick
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.float_play:
                // Passes an empty fifth argument and the series stream type; the episode id and
                // container extension come straight from the Intent and are null if those extras
                // were absent.
                AppUtils.openSeriesPlayer(context, episodeId, containerExtension, showName, "", AppConstants.STREAM_TYPE_SERIES);
                break;


        }
    }

    /**
     * A null or empty value shows the n_a string, with two exceptions: an empty episode name
     * leaves the layout's own text in place, and an empty plot hides its view entirely.
     */
    private void bindEpisodeDetails() {
        if (episodeName != null && !episodeName.isEmpty()) {
            tv_episode_name.setText(episodeName);
        }
        // The value is shown as given plus a suffix, so "7.5" becomes "7.5/10"; it is neither
        // parsed nor range-checked.
        if (rating != null && !rating.equalsIgnoreCase(""))
            tv_rating.setText(rating +"/10");
        else
            tv_rating.setText(getResources().getString(R.string.n_a));
        if (duration != null && !duration.isEmpty())
            tv_duration.setText(duration);
        else
            tv_duration.setText(getResources().getString(R.string.n_a));
        if (releaseDate != null && !releaseDate.equalsIgnoreCase(""))
            tv_release_date.setText(releaseDate);
        else
            tv_release_date.setText(getResources().getString(R.string.n_a));
        // On an empty plot the n_a text is set and the view is then hidden, so the text is never
        // seen.
        if (plot != null && !plot.equalsIgnoreCase("")) {
            tv_plot.setText(plot);
        }else {
            tv_plot.setText(getResources().getString(R.string.n_a));
            tv_plot.setVisibility(View.GONE);
        }
        if (episodeImage!= null && !episodeImage.equalsIgnoreCase("")) {
            // Picasso shows movie_placeholder while loading and on failure; the callback hides the
            // progress bar on both outcomes so it does not stay over a loaded or failed image.
            Picasso
                    .with(context)
                    .load(episodeImage)
                    .placeholder(R.drawable.movie_placeholder)
                    .error(R.drawable.movie_placeholder)

                    .into(iv_videoimage, new Callback() {
                        @Override
                        public void onSuccess() {
                            video_progrssbar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            // On failure a fixed background colour is also set behind the error
                            // placeholder.
                            video_progrssbar.setVisibility(View.GONE);
                            iv_videoimage.setBackgroundColor(
                                    Color.parseColor("#748b8b8b"));
                        }
                    });
        }else {
            // Without a URL the placeholder is set as the background instead of the image, and
            // Picasso is not started.
            iv_videoimage.setBackground(getResources().getDrawable(R.drawable.movie_placeholder));
        }
    }

    /**
     * Static, so it holds no reference to the activity, only to the view it animates.
     */
    private static class FocusScaleListener implements View.OnFocusChangeListener {
        private final View focusedView;

        public FocusScaleListener(View focusedView) {
            this.focusedView = focusedView;
        }

        /**
         * ObjectAnimator.ofFloat with a single value starts from the property's current value, so
         * a focus change during a running 150 ms animation continues from the present scale
         * instead of jumping.
         */
        private void animateScaleX(float newScaleX) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(focusedView, "scaleX", newScaleX);
            anim.setDuration(150);
            anim.start();
        }

        private void animateAlpha(boolean hasFocus) {
            if (hasFocus) {
                float alpha = hasFocus ? (float) 0.6 : (float) 0.5;
                ObjectAnimator anim = ObjectAnimator.ofFloat(focusedView, "alpha", alpha);
                anim.setDuration(150);
                anim.start();
            }
        }

        private void animateScaleY(float newScaleY) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(focusedView, "scaleY", newScaleY);
            anim.setDuration(150);
            anim.start();
        }

        @SuppressLint("ResourceType")
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onFocusChange(View view, boolean hasFocus) {
            // On focus both axes go to 1.15, so a view 100 pixels wide animates to 115 pixels; on
            // blur both return to 1.
            if (hasFocus) {
                animateScaleX(1.15f);
                animateScaleY(1.15f);
            }
            else {
                animateScaleX(1f);
                animateScaleY(1f);
                animateAlpha(hasFocus);

            }
        }
    }


}
