/*
 * Settings screen where the user picks an app theme, a video player, a language and a drawer style
 * from four collapsible sections, and can open an animation screen. ButterKnife binds the views
 * and sends every listed click to onclick, which switches on the view id. A header click collapses
 * the other sections, toggles its own, and refreshes the marks that show the stored choice. An
 * option click writes the choice through AppPreferences, closes its section and shows a toast.
 * Theme and language choices set AppConstants.restartRequired and call AppUtils.restartActivity at
 * once; drawer style choices only set the flag, and player choices do neither.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;

/**
 * Each section has a header row, a label, an arrow icon, a hidden options panel and one mark icon
 * per option, all bound from R.layout.activity_setting. The fields stay null until
 * ButterKnife.bind runs in onCreate.
 */
public class SettingActivity extends AppCompatActivity {
    @BindView(R.id.rl_apptheme)
    RelativeLayout rl_apptheme;
    /**
     * Panel holding the five theme rows. The theme header toggles it, and any theme choice hides
     * it again.
     */
    @BindView(R.id.ll_hide_apptheme_option)
    LinearLayout ll_hide_apptheme_option;
    @BindView(R.id.tv_theme)
    TextView tv_theme;
    /**
     * Arrow for the theme header: it shows ic_up while the panel is open and ic_down when it is
     * closed.
     */
    @BindView(R.id.iv_apptheme_down)
    ImageView iv_apptheme_down;
    /**
     * Open flags for the four sections. Every header case clears the other three flags before it
     * toggles its own, and option cases only clear their own, so at most one flag is true at a
     * time. They are boxed Booleans but start at false, so unboxing them in the if tests never
     * meets null.
     */
    Boolean themeMenuOpen = false;
    Boolean playerMenuOpen = false;
    Boolean languageMenuOpen = false;
    Boolean styleMenuOpen = false;
    @BindView(R.id.ll_blue_theme)
    LinearLayout ll_blue_theme;
    @BindView(R.id.ll_Orange_theme)
    LinearLayout ll_Orange_theme;
    @BindView(R.id.ll_purple_theme)
    LinearLayout ll_purple_theme;
    @BindView(R.id.ll_red_theme)
    LinearLayout ll_red_theme;
    @BindView(R.id.ll_black_theme)
    LinearLayout ll_black_theme;
    /**
     * Tick icons for the theme rows. After updateThemeTicks runs, exactly one of the five is
     * VISIBLE.
     */
    @BindView(R.id.iv_blue_tick)
    ImageView iv_blue_tick;
    @BindView(R.id.iv_orange_tick)
    ImageView iv_orange_tick;
    @BindView(R.id.iv_purple_tick)
    ImageView iv_purple_tick;
    @BindView(R.id.iv_red_tick)
    ImageView iv_red_tick;
    @BindView(R.id.iv_black_tick)
    ImageView iv_black_tick;
    /**
     * Called after a player choice. It closes the player panel, clears its flag and resets its
     * arrow, but leaves the other sections and the restart flag alone.
     */
    public void hidePlayerOptions() {
        ll_hide_select_player.setVisibility(View.GONE);
        playerMenuOpen = false;
        iv_selectplayer_down.setImageResource(R.drawable.ic_down);

    }

    /**
     * Called after a drawer style choice. It closes the style panel, clears its flag and resets
     * its arrow; the caller sets the restart flag itself.
     */
    public void hideDrawerStyleOptions() {
        styleMenuOpen = false;
        ll_hide_select_drawer_style.setVisibility(View.GONE);
        iv_select_drawer_style.setImageResource(R.drawable.ic_down);

    }
    /**
     * Shows the tick next to the stored theme and hides the rest. It runs only when the theme
     * panel opens, so the ticks match the preference each time the panel appears.
     */
    public void updateThemeTicks() {
        String selectedTheme = AppPreferences.getAppTheme(activityContext);
        // Matching ignores case, so a stored "Orange" or "ORANGE" selects the orange tick the same
        // way "orange" does.
        if (selectedTheme.equalsIgnoreCase("orange")) {
            iv_blue_tick.setVisibility(View.GONE);
            iv_orange_tick.setVisibility(View.VISIBLE);
            iv_purple_tick.setVisibility(View.GONE);
            iv_red_tick.setVisibility(View.GONE);

        } else if (selectedTheme.equalsIgnoreCase("purple")) {
            iv_blue_tick.setVisibility(View.GONE);
            iv_orange_tick.setVisibility(View.GONE);
            iv_purple_tick.setVisibility(View.VISIBLE);
            iv_red_tick.setVisibility(View.GONE);

        } else if (selectedTheme.equalsIgnoreCase("red")) {
            iv_blue_tick.setVisibility(View.GONE);
            iv_orange_tick.setVisibility(View.GONE);
            iv_purple_tick.setVisibility(View.GONE);
            iv_red_tick.setVisibility(View.VISIBLE);

        }else if (selectedTheme.equalsIgnoreCase("black")) {
            // The black branch handles all five ticks itself and returns. The line after the
            // chain, which hides the black tick, must not run here.
            iv_blue_tick.setVisibility(View.GONE);
            iv_orange_tick.setVisibility(View.GONE);
            iv_purple_tick.setVisibility(View.GONE);
            iv_red_tick.setVisibility(View.GONE);
            iv_black_tick.setVisibility(View.VISIBLE);
            return;

        } else {
            iv_blue_tick.setVisibility(View.VISIBLE);
            iv_orange_tick.setVisibility(View.GONE);
            iv_purple_tick.setVisibility(View.GONE);
            iv_red_tick.setVisibility(View.GONE);

        }
        // Reached by every branch except black, so the black tick is hidden whenever another theme
        // is marked.
        iv_black_tick.setVisibility(View.GONE);
    }

    /**
     * Each listed id routes its click here. ButterKnife treats these bindings as required when
     * bind runs, so every id must exist in the layout. An id listed without a matching case below
     * does nothing when clicked.
     */
    @OnClick({R.id.rl_apptheme, R.id.tv_theme, R.id.iv_apptheme_down, R.id.ll_blue_theme,
            R.id.ll_Orange_theme, R.id.ll_purple_theme, R.id.ll_red_theme, R.id.ll_black_theme,
            R.id.ll_English_language, R.id.ll_indian_language,
            R.id.ll_default, R.id.ll_vlc_player, R.id.ll_mx_player,
            R.id.iv_concave, R.id.iv_convex, R.id.iv_full_round, R.id.iv_bottom_round, R.id.iv_roundedrect, R.id.iv_wave,
            R.id.ll_concave, R.id.ll_convex, R.id.ll_full_round, R.id.ll_bottom_round, R.id.ll_roundedrect, R.id.ll_wave,
            R.id.rl_select_player, R.id.tv_select_player, R.id.iv_selectplayer_down,
            R.id.rl_select_drawer_style, R.id.tv_select_drawer_style, R.id.iv_select_drawer_style,
            R.id.rl_language, R.id.tv_language, R.id.iv_langauge_down, R.id.iv_back,
            R.id.iv_animation, R.id.card_animation, R.id.rl_animation, R.id.tv_Animation,
            R.id.ll_waves_indefinite, R.id.iv_waves_indefinite
    })
    public void onclick(View v) {


        // The row, label and arrow of one header share a case, so tapping any of the three has the
        // same effect. The icon and the row of each drawer style option also share a case.
        switch (v.getId()) {


            case R.id.rl_apptheme:
            case R.id.tv_theme:
            case R.id.iv_apptheme_down:

                // Only one section is open at a time. Opening this one collapses the others,
                // resets their arrows and clears their open flags.
                ll_hide_Language_option.setVisibility(View.GONE);
                ll_hide_select_drawer_style.setVisibility(View.GONE);
                ll_hide_select_player.setVisibility(View.GONE);
                languageMenuOpen = styleMenuOpen = playerMenuOpen = false;

                iv_langauge_down.setImageResource(R.drawable.ic_down);
                iv_select_drawer_style.setImageResource(R.drawable.ic_down);
                iv_selectplayer_down.setImageResource(R.drawable.ic_down);

                // The toggle reads the flag that the lines above left untouched for this section.
                // An open panel closes, and a closed one opens and refreshes its ticks.
                if (!themeMenuOpen) {
                    themeMenuOpen = true;
                    ll_hide_apptheme_option.setVisibility(View.VISIBLE);
                    iv_apptheme_down.setImageResource(R.drawable.ic_up);
                    updateThemeTicks();
                } else {
                    themeMenuOpen = false;
                    ll_hide_apptheme_option.setVisibility(View.GONE);
                    iv_apptheme_down.setImageResource(R.drawable.ic_down);
                }
                break;


            // In each theme case the preference is written and the flag set before
            // AppUtils.restartActivity is called. Whatever that restart reads therefore already
            // holds the new theme.
            case R.id.ll_Orange_theme:

                AppPreferences.setAppTheme("orange", activityContext);
                ll_hide_apptheme_option.setVisibility(View.GONE);
                // The flag is cleared together with hiding the panel, so the next header click
                // opens the panel again rather than closing it.
                themeMenuOpen = false;
                // restartRequired is set for theme, language and drawer style choices, but not for
                // player choices.
                AppConstants.restartRequired = true;
                Toast.makeText(activityContext, "Orange Theme selected", Toast.LENGTH_SHORT).show();
                AppUtils.restartActivity(this);

                break;

            case R.id.ll_blue_theme:
                AppPreferences.setAppTheme("blue", activityContext);
                ll_hide_apptheme_option.setVisibility(View.GONE);
                themeMenuOpen = false;
                AppConstants.restartRequired = true;
                Toast.makeText(activityContext, "Blue Theme selected", Toast.LENGTH_SHORT).show();
                AppUtils.restartActivity(this);


                break;

            case R.id.ll_purple_theme:
                AppPreferences.setAppTheme("purple", activityContext);
                ll_hide_apptheme_option.setVisibility(View.GONE);
                themeMenuOpen = false;
                AppConstants.restartRequired = true;
                Toast.makeText(activityContext, "Purple Theme selected", Toast.LENGTH_SHORT).show();
                AppUtils.restartActivity(this);

                break;

            case R.id.ll_red_theme:

                AppPreferences.setAppTheme("red", activityContext);
                ll_hide_apptheme_option.setVisibility(View.GONE);
                themeMenuOpen = false;
                AppConstants.restartRequired = true;
                Toast.makeText(activityContext, "Red Theme selected", Toast.LENGTH_SHORT).show();
                AppUtils.restartActivity(this);

                break;

            // Here the flag is set before the preference, unlike the other theme cases. All three
            // writes still come before the restart call, which is the order that matters.
            case R.id.ll_black_theme:
                AppConstants.restartRequired = true;
                AppPreferences.setAppTheme("black", activityContext);
                ll_hide_apptheme_option.setVisibility(View.GONE);
                themeMenuOpen = false;
                Toast.makeText(activityContext, "Black Theme selected", Toast.LENGTH_SHORT).show();
                AppUtils.restartActivity(this);
                break;


            // Player header: it collapses theme, style and language and resets their arrows, then
            // toggles the player panel.
            case R.id.rl_select_player:
            case R.id.tv_select_player:
            case R.id.iv_selectplayer_down:

                ll_hide_apptheme_option.setVisibility(View.GONE);
                ll_hide_select_drawer_style.setVisibility(View.GONE);
                ll_hide_Language_option.setVisibility(View.GONE);
                themeMenuOpen = styleMenuOpen = languageMenuOpen = false;

                iv_select_drawer_style.setImageResource(R.drawable.ic_down);
                iv_langauge_down.setImageResource(R.drawable.ic_down);
                iv_apptheme_down.setImageResource(R.drawable.ic_down);
                if (!playerMenuOpen) {
                    playerMenuOpen = true;
                    ll_hide_select_player.setVisibility(View.VISIBLE);
                    iv_selectplayer_down.setImageResource(R.drawable.ic_up);

                    //selection of player
                    String selectedPlayer = AppPreferences.getSelectedPlayer(activityContext);
                    if (selectedPlayer.equalsIgnoreCase("vlc")) {
                        iv_default.setImageResource(R.drawable.ic_empty_circle);
                        iv_vlc_player.setImageResource(R.drawable.ic_tick_inside_circle);
                        iv_mx_player.setImageResource(R.drawable.ic_empty_circle);
                    } else if (selectedPlayer.equalsIgnoreCase("mx")) {
                        iv_default.setImageResource(R.drawable.ic_empty_circle);
                        iv_vlc_player.setImageResource(R.drawable.ic_empty_circle);
                        iv_mx_player.setImageResource(R.drawable.ic_tick_inside_circle);
                    } else {
                        iv_default.setImageResource(R.drawable.ic_tick_inside_circle);
                        iv_vlc_player.setImageResource(R.drawable.ic_empty_circle);
                        iv_mx_player.setImageResource(R.drawable.ic_empty_circle);

                    }
                } else {
                    playerMenuOpen = false;
                    iv_selectplayer_down.setImageResource(R.drawable.ic_down);
                    ll_hide_select_player.setVisibility(View.GONE);
                }
                break;

            // English stores the code "en", then calls applyLocale and restarts the activity, so
            // the code is in place before both calls.
            case R.id.ll_English_language:
                AppConstants.restartRequired = true;
                AppUtils.showToast(activityContext, "English Language Selected");
                AppPreferences.setLanguage("en",activityContext);
                AppUtils.applyLocale(activityContext);
                AppUtils.restartActivity(this);
                break;

            // Hindi stores "hi". The flag is set after the locale call here, but it still precedes
            // the restart.
            case R.id.ll_indian_language:
                AppUtils.showToast(activityContext, "Hindi Language Selected");
                AppPreferences.setLanguage("hi",activityContext);
                AppUtils.applyLocale(activityContext);
                AppConstants.restartRequired = true;
                AppUtils.restartActivity(this);
                break;
            ////player////////
            case R.id.ll_default:
                AppPreferences.setPlayer("default", activityContext);
                hidePlayerOptions();
                AppUtils.showToast(activityContext, "Default Player Selected");
                break;
            case R.id.ll_vlc_player:
                AppPreferences.setPlayer("vlc", activityContext);
                hidePlayerOptions();
                AppUtils.showToast(activityContext, "VLC Player Selected");
                break;
            case R.id.ll_mx_player:
                AppPreferences.setPlayer("mx", activityContext);
                hidePlayerOptions();
                AppUtils.showToast(activityContext, "MX Player Selected");
                break;


            // Each drawer style case stores one string key; updateStyleTicks matches the same
            // keys. These cases raise restartRequired but, unlike theme and language, call no
            // restart here. Changing a key on either side breaks the match, and the concave mark
            // is then shown as the fallback.
            case R.id.iv_concave:
            case R.id.ll_concave:
                AppConstants.restartRequired = true;
                AppPreferences.setDrawerStyle("arcConcave", activityContext);
                hideDrawerStyleOptions();
                AppUtils.showToast(activityContext, "Concave Style Selected");
                break;
            case R.id.iv_convex:
            case R.id.ll_convex:
                AppConstants.restartRequired = true;
                AppPreferences.setDrawerStyle("arcConvex", activityContext);
                hideDrawerStyleOptions();
                AppUtils.showToast(activityContext, "Convex Style Selected");
                break;
            case R.id.iv_full_round:
            case R.id.ll_full_round:
                AppConstants.restartRequired = true;
                AppPreferences.setDrawerStyle("full_round", activityContext);
                hideDrawerStyleOptions();
                AppUtils.showToast(activityContext, "Full Rounded Style Selected");
                break;
            case R.id.iv_bottom_round:
            case R.id.ll_bottom_round:
                AppConstants.restartRequired = true;
                AppPreferences.setDrawerStyle("bottom_round", activityContext);
                hideDrawerStyleOptions();
                AppUtils.showToast(activityContext, "Bottom Rounded Style Selected");
                break;
            case R.id.iv_roundedrect:
            case R.id.ll_roundedrect:
                AppConstants.restartRequired = true;
                AppPreferences.setDrawerStyle("roundedRect", activityContext);
                hideDrawerStyleOptions();
                AppUtils.showToast(activityContext, "RoundedRect Style Selected");
                break;
            case R.id.iv_wave:
            case R.id.ll_wave:
                AppConstants.restartRequired = true;
                AppPreferences.setDrawerStyle("wave", activityContext);
                hideDrawerStyleOptions();
                AppUtils.showToast(activityContext, "Wave Style Selected");
                break;
            case R.id.iv_waves_indefinite:
            case R.id.ll_waves_indefinite:
                AppConstants.restartRequired = true;
                AppPreferences.setDrawerStyle("waves_indefinite", activityContext);
                hideDrawerStyleOptions();
                AppUtils.showToast(activityContext, "Wave Indefinite Style Selected");
                break;

            // Style header: it collapses the other three sections and resets their arrows, then
            // toggles the style panel and refreshes its marks on opening.
            case R.id.rl_select_drawer_style:
            case R.id.tv_select_drawer_style:
            case R.id.iv_select_drawer_style:

                ll_hide_apptheme_option.setVisibility(View.GONE);
                ll_hide_select_player.setVisibility(View.GONE);
                ll_hide_Language_option.setVisibility(View.GONE);
                themeMenuOpen = playerMenuOpen = languageMenuOpen = false;
                iv_langauge_down.setImageResource(R.drawable.ic_down);
                iv_selectplayer_down.setImageResource(R.drawable.ic_down);
                iv_apptheme_down.setImageResource(R.drawable.ic_down);

                if (!styleMenuOpen) {
                    styleMenuOpen = true;
                    ll_hide_select_drawer_style.setVisibility(View.VISIBLE);
                    iv_select_drawer_style.setImageResource(R.drawable.ic_up);
                    updateStyleTicks();
                } else {
                    styleMenuOpen = false;
                    ll_hide_select_drawer_style.setVisibility(View.GONE);
                    iv_select_drawer_style.setImageResource(R.drawable.ic_down);
                }
                break;

            // Starts the dashboard and finishes this activity, so pressing back from the dashboard
            // does not return to settings.
            case R.id.iv_back:
                startActivity(new Intent(this, NewDashboardActivity.class));
                finish();
                break;

            // Language header: it collapses theme, style and player and resets their arrows before
            // it toggles its own panel.
            case R.id.rl_language:
            case R.id.tv_language:
            case R.id.iv_langauge_down:

                ll_hide_apptheme_option.setVisibility(View.GONE);
                ll_hide_select_drawer_style.setVisibility(View.GONE);
                ll_hide_select_player.setVisibility(View.GONE);
                themeMenuOpen = styleMenuOpen = playerMenuOpen = false;

                iv_select_drawer_style.setImageResource(R.drawable.ic_down);
                iv_selectplayer_down.setImageResource(R.drawable.ic_down);
                iv_apptheme_down.setImageResource(R.drawable.ic_down);

                //SELECTION OF LANGUAGE
                if (AppPreferences.getLanguage(activityContext).equalsIgnoreCase("hi")) {
                    iv_hindi_language.setImageResource(R.drawable.ic_tick_inside_circle);
                    iv_english_language.setImageResource(R.drawable.ic_empty_circle);
                } else {
                    iv_hindi_language.setImageResource(R.drawable.ic_empty_circle);
                    iv_english_language.setImageResource(R.drawable.ic_tick_inside_circle);

                }

                if (!languageMenuOpen) {
                    languageMenuOpen = true;
                    ll_hide_Language_option.setVisibility(View.VISIBLE);
                    iv_langauge_down.setImageResource(R.drawable.ic_up);

                } else {
                    languageMenuOpen = false;
                    ll_hide_Language_option.setVisibility(View.GONE);
                    iv_langauge_down.setImageResource(R.drawable.ic_down);

                }
                break;

            // The card opens the animation screen directly. The row, its label and its icon first
            // collapse every section.
            case R.id.card_animation:
                startActivity(new Intent(this, AnimationActivity.class));
                break;
            // Row, label and icon close all four sections and reset every arrow before opening the
            // animation screen. Settings is therefore fully collapsed when the user comes back.
            case R.id.rl_animation:
            case R.id.tv_Animation:
            case R.id.iv_animation:
                ll_hide_apptheme_option.setVisibility(View.GONE);
                ll_hide_select_drawer_style.setVisibility(View.GONE);
                ll_hide_select_player.setVisibility(View.GONE);
                ll_hide_Language_option.setVisibility(View.GONE);
                themeMenuOpen = styleMenuOpen = playerMenuOpen = languageMenuOpen = false;
                iv_langauge_down.setImageResource(R.drawable.ic_down);
                iv_select_drawer_style.setImageResource(R.drawable.ic_down);
                iv_selectplayer_down.setImageResource(R.drawable.ic_down);
                iv_apptheme_down.setImageResource(R.drawable.ic_down);
                startActivity(new Intent(this, AnimationActivity.class));
                break;

        }
    }

    /**
     * Set to this activity in onCreate after binding. Every preference read and write, toast and
     * locale call in onclick and the tick helpers goes through it, and it is null before onCreate.
     */
    Context activityContext;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;


    @BindView(R.id.rl_select_drawer_style)
    RelativeLayout rl_select_drawer_style;
    @BindView(R.id.ll_hide_select_drawer_style)
    LinearLayout ll_hide_select_drawer_style;
    @BindView(R.id.iv_concave)
    ImageView iv_concave;
    @BindView(R.id.iv_convex)
    ImageView iv_convex;
    @BindView(R.id.iv_full_round)
    ImageView iv_full_round;
    @BindView(R.id.iv_bottom_round)
    ImageView iv_bottom_round;
    @BindView(R.id.iv_roundedrect)
    ImageView iv_roundedrect;
    @BindView(R.id.iv_wave)
    ImageView iv_wave;
    @BindView(R.id.ll_concave)
    LinearLayout ll_concave;
    @BindView(R.id.ll_convex)
    LinearLayout ll_convex;
    @BindView(R.id.ll_full_round)
    LinearLayout ll_full_round;
    @BindView(R.id.ll_bottom_round)
    LinearLayout ll_bottom_round;
    @BindView(R.id.ll_wave)
    LinearLayout ll_wave;
    @BindView(R.id.ll_roundedrect)
    LinearLayout ll_roundedrect;
    @BindView(R.id.tv_select_drawer_style)
    TextView tv_select_drawer_style;
    @BindView(R.id.iv_select_drawer_style)
    ImageView iv_select_drawer_style;

    @BindView(R.id.tv_select_player)
    TextView tv_select_player;
    @BindView(R.id.rl_select_player)
    RelativeLayout rl_select_player;
    @BindView(R.id.ll_hide_select_player)
    LinearLayout ll_hide_select_player;
    @BindView(R.id.iv_selectplayer_down)
    ImageView iv_selectplayer_down;
    @BindView(R.id.ll_default)
    LinearLayout ll_default;
    @BindView(R.id.ll_vlc_player)
    LinearLayout ll_vlc_player;
    @BindView(R.id.ll_mx_player)
    LinearLayout ll_mx_player;
    @BindView(R.id.iv_default)
    ImageView iv_default;
    @BindView(R.id.iv_vlc_player)
    ImageView iv_vlc_player;
    @BindView(R.id.iv_mx_player)
    ImageView iv_mx_player;


    @BindView(R.id.rl_language)
    RelativeLayout rl_language;
    @BindView(R.id.tv_language)
    TextView tv_language;
    /**
     * Panel with the two language rows. Its marks are iv_english_language and iv_hindi_language,
     * and iv_langauge_down is its arrow.
     */
    @BindView(R.id.ll_hide_Language_option)
    LinearLayout ll_hide_Language_option;
    @BindView(R.id.ll_English_language)
    LinearLayout ll_English_language;
    @BindView(R.id.iv_english_language)
    ImageView iv_english_language;
    @BindView(R.id.ll_indian_language)
    LinearLayout ll_indian_language;
    @BindView(R.id.iv_hindi_language)
    ImageView iv_hindi_language;
    @BindView(R.id.iv_langauge_down)
    ImageView iv_langauge_down;
    /////////ANIMATION CARD/////
    @BindView(R.id.iv_animation)
    ImageView iv_animation;
    @BindView(R.id.card_animation)
    CardView card_animation;
    @BindView(R.id.tv_Animation)
    TextView tv_Animation;
    @BindView(R.id.rl_animation)
    RelativeLayout rl_animation;
    @BindView(R.id.iv_waves_indefinite)
    ImageView iv_waves_indefinite;
    @BindView(R.id.ll_waves_indefinite)
    LinearLayout ll_waves_indefinite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Masks out every bit of screenLayout except the size class. Example: on a large-screen
        // device the masked value equals SCREENLAYOUT_SIZE_LARGE while bits such as long-screen or
        // layout-direction flags are dropped.
        int screenSize = (this.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK);

        // Only the LARGE size class is locked to landscape. Small, normal, xlarge and undefined
        // sizes all fall to the else branch and are locked to portrait.
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The orientation is requested before super.onCreate and before any layout is inflated.
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any theme it applies is in effect when the layout is
        // inflated. Moving it after inflation would leave views styled by the previous theme.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_setting);

        // Must follow setContentView, because the bound views and click handlers are looked up in
        // the inflated layout.
        ButterKnife.bind(this);
        activityContext = this;
        tv_title.setText(getResources().getString(R.string.settings));

        // Each focusable header and option row gets its own listener instance, which holds that
        // row and animates it on focus changes. The animation card and the icons are not given
        // one.
        rl_apptheme.setOnFocusChangeListener(new FocusScaleListener(rl_apptheme));
        rl_language.setOnFocusChangeListener(new FocusScaleListener(rl_language));
        rl_select_player.setOnFocusChangeListener(new FocusScaleListener(rl_select_player));
        rl_select_drawer_style.setOnFocusChangeListener(new FocusScaleListener(rl_select_drawer_style));

        rl_animation.setOnFocusChangeListener(new FocusScaleListener(rl_animation));
        ll_blue_theme.setOnFocusChangeListener(new FocusScaleListener(ll_blue_theme));
        ll_Orange_theme.setOnFocusChangeListener(new FocusScaleListener(ll_Orange_theme));
        ll_purple_theme.setOnFocusChangeListener(new FocusScaleListener(ll_purple_theme));
        ll_red_theme.setOnFocusChangeListener(new FocusScaleListener(ll_red_theme));
        ll_black_theme.setOnFocusChangeListener(new FocusScaleListener(ll_black_theme));
        ll_English_language.setOnFocusChangeListener(new FocusScaleListener(ll_English_language));
        ll_indian_language.setOnFocusChangeListener(new FocusScaleListener(ll_indian_language));
        ll_default.setOnFocusChangeListener(new FocusScaleListener(ll_default));
        ll_vlc_player.setOnFocusChangeListener(new FocusScaleListener(ll_vlc_player));
        ll_mx_player.setOnFocusChangeListener(new FocusScaleListener(ll_mx_player));
        ll_concave.setOnFocusChangeListener(new FocusScaleListener(ll_concave));
        ll_convex.setOnFocusChangeListener(new FocusScaleListener(ll_convex));
        ll_full_round.setOnFocusChangeListener(new FocusScaleListener(ll_full_round));
        ll_bottom_round.setOnFocusChangeListener(new FocusScaleListener(ll_bottom_round));
        ll_roundedrect.setOnFocusChangeListener(new FocusScaleListener(ll_roundedrect));
        ll_wave.setOnFocusChangeListener(new FocusScaleListener(ll_wave));
        ll_waves_indefinite.setOnFocusChangeListener(new FocusScaleListener(ll_waves_indefinite));
    }
    /**
     * Marks the stored drawer style with ic_right_arrow_circle and clears the others to
     * ic_empty_circle. It is called only when the style panel opens.
     */
    public void updateStyleTicks() {
        String selectedStyle = AppPreferences.getDrawerStyle(activityContext);

        // The keys compared here match the strings written by the style cases in onclick, ignoring
        // case.
        if (selectedStyle.equalsIgnoreCase("arcConvex")) {
            iv_concave.setImageResource(R.drawable.ic_empty_circle);
            iv_convex.setImageResource(R.drawable.ic_right_arrow_circle);
            iv_full_round.setImageResource(R.drawable.ic_empty_circle);
            iv_bottom_round.setImageResource(R.drawable.ic_empty_circle);
            iv_roundedrect.setImageResource(R.drawable.ic_empty_circle);
            iv_wave.setImageResource(R.drawable.ic_empty_circle);

        } else if (selectedStyle.equalsIgnoreCase("full_round")) {
            iv_concave.setImageResource(R.drawable.ic_empty_circle);
            iv_convex.setImageResource(R.drawable.ic_empty_circle);
            iv_full_round.setImageResource(R.drawable.ic_right_arrow_circle);
            iv_bottom_round.setImageResource(R.drawable.ic_empty_circle);
            iv_roundedrect.setImageResource(R.drawable.ic_empty_circle);
            iv_wave.setImageResource(R.drawable.ic_empty_circle);

        } else if (selectedStyle.equalsIgnoreCase("bottom_round")) {
            iv_concave.setImageResource(R.drawable.ic_empty_circle);
            iv_convex.setImageResource(R.drawable.ic_empty_circle);
            iv_full_round.setImageResource(R.drawable.ic_empty_circle);
            iv_bottom_round.setImageResource(R.drawable.ic_right_arrow_circle);
            iv_roundedrect.setImageResource(R.drawable.ic_empty_circle);
            iv_wave.setImageResource(R.drawable.ic_empty_circle);

        } else if (selectedStyle.equalsIgnoreCase("roundedRect")) {
            iv_concave.setImageResource(R.drawable.ic_empty_circle);
            iv_convex.setImageResource(R.drawable.ic_empty_circle);
            iv_full_round.setImageResource(R.drawable.ic_empty_circle);
            iv_bottom_round.setImageResource(R.drawable.ic_empty_circle);
            iv_roundedrect.setImageResource(R.drawable.ic_right_arrow_circle);
            iv_wave.setImageResource(R.drawable.ic_empty_circle);

        } else if (selectedStyle.equalsIgnoreCase("wave")) {
            iv_concave.setImageResource(R.drawable.ic_empty_circle);
            iv_convex.setImageResource(R.drawable.ic_empty_circle);
            iv_full_round.setImageResource(R.drawable.ic_empty_circle);
            iv_bottom_round.setImageResource(R.drawable.ic_empty_circle);
            iv_roundedrect.setImageResource(R.drawable.ic_empty_circle);
            iv_wave.setImageResource(R.drawable.ic_right_arrow_circle);

        }
        else if(selectedStyle.equalsIgnoreCase("waves_indefinite")) {
            iv_concave.setImageResource(R.drawable.ic_empty_circle);
            iv_convex.setImageResource(R.drawable.ic_empty_circle);
            iv_full_round.setImageResource(R.drawable.ic_empty_circle);
            iv_bottom_round.setImageResource(R.drawable.ic_empty_circle);
            iv_roundedrect.setImageResource(R.drawable.ic_empty_circle);
            iv_wave.setImageResource(R.drawable.ic_empty_circle);
            iv_waves_indefinite.setImageResource(R.drawable.ic_right_arrow_circle);
            return;
        }
        else {
            iv_concave.setImageResource(R.drawable.ic_right_arrow_circle);
            iv_convex.setImageResource(R.drawable.ic_empty_circle);
            iv_full_round.setImageResource(R.drawable.ic_empty_circle);
            iv_bottom_round.setImageResource(R.drawable.ic_empty_circle);
            iv_roundedrect.setImageResource(R.drawable.ic_empty_circle);
            iv_wave.setImageResource(R.drawable.ic_empty_circle);

        }
        // Reached by every branch except waves_indefinite, which clears that icon whenever another
        // style is marked.
        iv_waves_indefinite.setImageResource(R.drawable.ic_empty_circle);

    }
    /**
     * Focus feedback for rows navigated by focus. It widens the focused row and returns it to
     * normal size when focus leaves, using 150 ms ObjectAnimator property animations on the view
     * it was built with.
     */
    private static class FocusScaleListener implements View.OnFocusChangeListener {
        /**
         * The row this listener animates. onFocusChange ignores its view argument and always
         * animates this field.
         */
        private final View focusedView;

        public FocusScaleListener(View view) {
            focusedView = view;
        }

        /**
         * An ofFloat call with a single value animates from the property's current value to the
         * target. If focus changes mid-animation, the next animation starts from the partly scaled
         * width rather than jumping.
         */
        private void animateScaleX(float scaleX) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(focusedView, "scaleX", scaleX);
            anim.setDuration(150);
            anim.start();
        }
        /**
         * When dim is true it fades the view to alpha 0.6 over 150 ms; when dim is false it starts
         * no animation.
         */
        private void animateAlpha(boolean dim) {
            if (dim) {
                // Inside this branch dim is true, so the fade target is 0.6.
                float alphaValue = dim ? 0.6f : 0.5f;
                ObjectAnimator anim = ObjectAnimator.ofFloat(focusedView, "alpha", alphaValue);
                anim.setDuration(150);
                anim.start();
            }
        }

        /**
         * Same single-value pattern as animateScaleX, applied to height.
         */
        private void animateScaleY(float scaleY) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(focusedView, "scaleY", scaleY);
            anim.setDuration(150);
            anim.start();
        }



        /**
         * Gaining focus stretches only the width to 1.06 around the view's pivot, centred by
         * default, so a 500 px wide row appears 530 px wide. Losing focus returns both scales to
         * 1.0 and passes focused, which is false here, to animateAlpha, so no fade starts.
         */
        @Override
        @SuppressLint("ResourceType")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onFocusChange(View view, boolean focused) {
            if (focused) {
                animateScaleX(1.06F);

            } else {

                animateScaleX(1.0f);
                animateScaleY(1.0f);
                animateAlpha(focused);
            }
        }
    }
}
