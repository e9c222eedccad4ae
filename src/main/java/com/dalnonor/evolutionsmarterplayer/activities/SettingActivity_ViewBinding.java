/*
 * Connects SettingActivity to its inflated layout. The constructor looks up each required view by
 * resource id and stores it in the activity's matching field. Clickable views also get a
 * debouncing listener that forwards the click to target.onclick. Views that only show state, such
 * as the tick images and the hide containers, are looked up and cast in one call and get no
 * listener. The binding keeps its own reference to every view it gave a listener, because unbind
 * first nulls the activity's fields and then uses those private references to detach the
 * listeners; unbind may run only once.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnonor.evolutionsmarterplayer.R;

/**
 * Implements butterknife's Unbinder, so whoever created this binding can release it with one
 * unbind call. The activity's bound fields must be visible from this package, because they are
 * assigned directly rather than through setters.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and nulled by unbind, and unbind
     * treats a null value as proof that it already ran.
     */
    private SettingActivity target;
    /**
     * Each viewX field below holds one view that received a click listener, 33 in all. None is
     * read outside unbind, where it is the only way left to reach the view after the activity's
     * fields are cleared.
     */
    private View viewTvTheme;
    private View viewTvLanguage;
    private View viewLlRedTheme;
    private View viewLlBlueTheme;
    private View viewLlPurpleTheme;
    private View viewLlOrangeTheme;
    private View viewLlBlackTheme;
    private View viewRlApptheme;
    private View viewIvAppthemeDown;
    private View viewRlLanguage;
    private View viewIvLangaugeDown;
    private View viewRlSelectPlayer;
    private View viewIvSelectplayerDown;
    private View viewRlSelectDrawerStyle;
    private View viewIvSelectDrawerStyle;
    private View viewRlAnimation;
    private View viewLlEnglishLanguage;
    private View viewLlIndianLanguage;
    private View viewIvBack;
    private View viewLlDefault;
    private View viewLlVlcPlayer;
    private View viewLlMxPlayer;
    private View viewTvSelectPlayer;
    private View viewTvSelectDrawerStyle;
    private View viewTvAnimation;
    private View viewLlConcave;
    private View viewLlConvex;
    private View viewLlFullRound;
    private View viewLlRoundedrect;
    private View viewLlWave;
    private View viewLlWavesIndefinite;
    private View viewLlBottomRound;
    private View viewCardAnimation;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. It holds the raw View just long enough to cast it into
        // the activity field, keep it in a viewX field and attach the listener.
        View view;
        // The description names both the field and the onclick method, so an error from a missing
        // id points at both bindings.
        view = Utils.findRequiredView(source, R.id.tv_theme, "field 'tv_theme' and method 'onclick'");
        // Casting the view already found avoids a second lookup; the uncast View is the one that
        // gets the listener.
        target.tv_theme = Utils.castView(view, R.id.tv_theme, "field 'tv_theme'", TextView.class);
        viewTvTheme = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has finished
        // handling the previous one, so a fast double tap runs onclick once. Its check is shared
        // by all listeners of this kind, so taps on two different bound views in that window also
        // collapse to one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to this same method and passes the
                // clicked view, which is the only thing onclick receives to tell the controls
                // apart.
                target.onclick(p0);
            }
        });
        // Each clickable view goes through the same four steps as tv_theme: find, cast into the
        // field, keep in a viewX field, attach the listener. Keeping them together means a view
        // never gets a listener without also being kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_language, "field 'tv_language' and method 'onclick'");
        target.tv_language = Utils.castView(view, R.id.tv_language, "field 'tv_language'", TextView.class);
        viewTvLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // These two containers get no listener, so findRequiredViewAsType does the lookup and cast
        // in one step and no viewX copy is kept; unbind only nulls their activity fields.
        target.ll_hide_apptheme_option = Utils.findRequiredViewAsType(source, R.id.ll_hide_apptheme_option, "field 'll_hide_apptheme_option'", LinearLayout.class);
        target.ll_hide_Language_option = Utils.findRequiredViewAsType(source, R.id.ll_hide_Language_option, "field 'll_hide_Language_option'", LinearLayout.class);
        // ll_red_theme through ll_black_theme are five clickable rows wired the same way. Adding
        // another row needs the find, cast, keep and listener lines here, plus a matching null and
        // listener removal in unbind, or its listener would outlive the binding.
        view = Utils.findRequiredView(source, R.id.ll_red_theme, "field 'll_red_theme' and method 'onclick'");
        target.ll_red_theme = Utils.castView(view, R.id.ll_red_theme, "field 'll_red_theme'", LinearLayout.class);
        viewLlRedTheme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_blue_theme, "field 'll_blue_theme' and method 'onclick'");
        target.ll_blue_theme = Utils.castView(view, R.id.ll_blue_theme, "field 'll_blue_theme'", LinearLayout.class);
        viewLlBlueTheme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_purple_theme, "field 'll_purple_theme' and method 'onclick'");
        target.ll_purple_theme = Utils.castView(view, R.id.ll_purple_theme, "field 'll_purple_theme'", LinearLayout.class);
        viewLlPurpleTheme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Orange_theme, "field 'll_Orange_theme' and method 'onclick'");
        target.ll_Orange_theme = Utils.castView(view, R.id.ll_Orange_theme, "field 'll_Orange_theme'", LinearLayout.class);
        viewLlOrangeTheme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_black_theme, "field 'll_black_theme' and method 'onclick'");
        target.ll_black_theme = Utils.castView(view, R.id.ll_black_theme, "field 'll_black_theme'", LinearLayout.class);
        viewLlBlackTheme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // From here each rl_* row and its iv_*_down image are bound as separate clickable views. A
        // tap on the image and a tap on the row both reach onclick, each passing its own view.
        view = Utils.findRequiredView(source, R.id.rl_apptheme, "field 'rl_apptheme' and method 'onclick'");
        target.rl_apptheme = Utils.castView(view, R.id.rl_apptheme, "field 'rl_apptheme'", RelativeLayout.class);
        viewRlApptheme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_apptheme_down, "field 'iv_apptheme_down' and method 'onclick'");
        target.iv_apptheme_down = Utils.castView(view, R.id.iv_apptheme_down, "field 'iv_apptheme_down'", ImageView.class);
        viewIvAppthemeDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The language row and its iv_langauge_down image follow the same row-plus-image pattern
        // as the theme header above.
        view = Utils.findRequiredView(source, R.id.rl_language, "field 'rl_language' and method 'onclick'");
        target.rl_language = Utils.castView(view, R.id.rl_language, "field 'rl_language'", RelativeLayout.class);
        viewRlLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_langauge_down, "field 'iv_langauge_down' and method 'onclick'");
        target.iv_langauge_down = Utils.castView(view, R.id.iv_langauge_down, "field 'iv_langauge_down'", ImageView.class);
        viewIvLangaugeDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The select-player row and its image are bound the same way, each with its own listener
        // and viewX copy.
        view = Utils.findRequiredView(source, R.id.rl_select_player, "field 'rl_select_player' and method 'onclick'");
        target.rl_select_player = Utils.castView(view, R.id.rl_select_player, "field 'rl_select_player'", RelativeLayout.class);
        viewRlSelectPlayer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_selectplayer_down, "field 'iv_selectplayer_down' and method 'onclick'");
        target.iv_selectplayer_down = Utils.castView(view, R.id.iv_selectplayer_down, "field 'iv_selectplayer_down'", ImageView.class);
        viewIvSelectplayerDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The drawer-style row and iv_select_drawer_style follow the same pattern.
        view = Utils.findRequiredView(source, R.id.rl_select_drawer_style, "field 'rl_select_drawer_style' and method 'onclick'");
        target.rl_select_drawer_style = Utils.castView(view, R.id.rl_select_drawer_style, "field 'rl_select_drawer_style'", RelativeLayout.class);
        viewRlSelectDrawerStyle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_drawer_style, "field 'iv_select_drawer_style' and method 'onclick'");
        target.iv_select_drawer_style = Utils.castView(view, R.id.iv_select_drawer_style, "field 'iv_select_drawer_style'", ImageView.class);
        viewIvSelectDrawerStyle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_animation, "field 'rl_animation' and method 'onclick'");
        target.rl_animation = Utils.castView(view, R.id.rl_animation, "field 'rl_animation'", RelativeLayout.class);
        viewRlAnimation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Unlike the iv_*_down images above, iv_animation gets no listener, so this binding never
        // forwards its taps to onclick.
        target.iv_animation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'iv_animation'", ImageView.class);
        // Both language rows are clickable. Their images, iv_english_language and
        // iv_hindi_language, are bound further down without listeners.
        view = Utils.findRequiredView(source, R.id.ll_English_language, "field 'll_English_language' and method 'onclick'");
        target.ll_English_language = Utils.castView(view, R.id.ll_English_language, "field 'll_English_language'", LinearLayout.class);
        viewLlEnglishLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_indian_language, "field 'll_indian_language' and method 'onclick'");
        target.ll_indian_language = Utils.castView(view, R.id.ll_indian_language, "field 'll_indian_language'", LinearLayout.class);
        viewLlIndianLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // tv_title is bound for display only and gets no listener.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // iv_back goes through onclick like every other control; this binding adds no separate
        // back handling.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onclick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // These tick and status images only show state, so they are bound without listeners and
        // without viewX copies.
        target.iv_blue_tick = Utils.findRequiredViewAsType(source, R.id.iv_blue_tick, "field 'iv_blue_tick'", ImageView.class);
        target.iv_orange_tick = Utils.findRequiredViewAsType(source, R.id.iv_orange_tick, "field 'iv_orange_tick'", ImageView.class);
        target.iv_purple_tick = Utils.findRequiredViewAsType(source, R.id.iv_purple_tick, "field 'iv_purple_tick'", ImageView.class);
        target.iv_red_tick = Utils.findRequiredViewAsType(source, R.id.iv_red_tick, "field 'iv_red_tick'", ImageView.class);
        target.iv_black_tick = Utils.findRequiredViewAsType(source, R.id.iv_black_tick, "field 'iv_black_tick'", ImageView.class);
        target.iv_default = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'iv_default'", ImageView.class);
        target.iv_vlc_player = Utils.findRequiredViewAsType(source, R.id.iv_vlc_player, "field 'iv_vlc_player'", ImageView.class);
        target.iv_mx_player = Utils.findRequiredViewAsType(source, R.id.iv_mx_player, "field 'iv_mx_player'", ImageView.class);
        // ll_default, ll_vlc_player and ll_mx_player are clickable, unlike the iv_default,
        // iv_vlc_player and iv_mx_player images bound just above.
        view = Utils.findRequiredView(source, R.id.ll_default, "field 'll_default' and method 'onclick'");
        target.ll_default = Utils.castView(view, R.id.ll_default, "field 'll_default'", LinearLayout.class);
        viewLlDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vlc_player, "field 'll_vlc_player' and method 'onclick'");
        target.ll_vlc_player = Utils.castView(view, R.id.ll_vlc_player, "field 'll_vlc_player'", LinearLayout.class);
        viewLlVlcPlayer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mx_player, "field 'll_mx_player' and method 'onclick'");
        target.ll_mx_player = Utils.castView(view, R.id.ll_mx_player, "field 'll_mx_player'", LinearLayout.class);
        viewLlMxPlayer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // tv_select_player, tv_select_drawer_style and tv_Animation are clickable text views. The
        // ll_hide_* containers bound between them are plain fields.
        view = Utils.findRequiredView(source, R.id.tv_select_player, "field 'tv_select_player' and method 'onclick'");
        target.tv_select_player = Utils.castView(view, R.id.tv_select_player, "field 'tv_select_player'", TextView.class);
        viewTvSelectPlayer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.ll_hide_select_player = Utils.findRequiredViewAsType(source, R.id.ll_hide_select_player, "field 'll_hide_select_player'", LinearLayout.class);
        target.ll_hide_select_drawer_style = Utils.findRequiredViewAsType(source, R.id.ll_hide_select_drawer_style, "field 'll_hide_select_drawer_style'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_select_drawer_style, "field 'tv_select_drawer_style' and method 'onclick'");
        target.tv_select_drawer_style = Utils.castView(view, R.id.tv_select_drawer_style, "field 'tv_select_drawer_style'", TextView.class);
        viewTvSelectDrawerStyle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Animation, "field 'tv_Animation' and method 'onclick'");
        target.tv_Animation = Utils.castView(view, R.id.tv_Animation, "field 'tv_Animation'", TextView.class);
        viewTvAnimation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // ll_concave through ll_bottom_round are seven clickable rows wired the same way. Their
        // seven images are bound after them, without listeners.
        view = Utils.findRequiredView(source, R.id.ll_concave, "field 'll_concave' and method 'onclick'");
        target.ll_concave = Utils.castView(view, R.id.ll_concave, "field 'll_concave'", LinearLayout.class);
        viewLlConcave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_convex, "field 'll_convex' and method 'onclick'");
        target.ll_convex = Utils.castView(view, R.id.ll_convex, "field 'll_convex'", LinearLayout.class);
        viewLlConvex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_full_round, "field 'll_full_round' and method 'onclick'");
        target.ll_full_round = Utils.castView(view, R.id.ll_full_round, "field 'll_full_round'", LinearLayout.class);
        viewLlFullRound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_roundedrect, "field 'll_roundedrect' and method 'onclick'");
        target.ll_roundedrect = Utils.castView(view, R.id.ll_roundedrect, "field 'll_roundedrect'", LinearLayout.class);
        viewLlRoundedrect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wave, "field 'll_wave' and method 'onclick'");
        target.ll_wave = Utils.castView(view, R.id.ll_wave, "field 'll_wave'", LinearLayout.class);
        viewLlWave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_waves_indefinite, "field 'll_waves_indefinite' and method 'onclick'");
        target.ll_waves_indefinite = Utils.castView(view, R.id.ll_waves_indefinite, "field 'll_waves_indefinite'", LinearLayout.class);
        viewLlWavesIndefinite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottom_round, "field 'll_bottom_round' and method 'onclick'");
        target.ll_bottom_round = Utils.castView(view, R.id.ll_bottom_round, "field 'll_bottom_round'", LinearLayout.class);
        viewLlBottomRound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // These images are looked up in a different order from the rows above. Each lookup is
        // independent, so the order does not change the result.
        target.iv_concave = Utils.findRequiredViewAsType(source, R.id.iv_concave, "field 'iv_concave'", ImageView.class);
        target.iv_convex = Utils.findRequiredViewAsType(source, R.id.iv_convex, "field 'iv_convex'", ImageView.class);
        target.iv_roundedrect = Utils.findRequiredViewAsType(source, R.id.iv_roundedrect, "field 'iv_roundedrect'", ImageView.class);
        target.iv_bottom_round = Utils.findRequiredViewAsType(source, R.id.iv_bottom_round, "field 'iv_bottom_round'", ImageView.class);
        target.iv_wave = Utils.findRequiredViewAsType(source, R.id.iv_wave, "field 'iv_wave'", ImageView.class);
        target.iv_waves_indefinite = Utils.findRequiredViewAsType(source, R.id.iv_waves_indefinite, "field 'iv_waves_indefinite'", ImageView.class);
        target.iv_full_round = Utils.findRequiredViewAsType(source, R.id.iv_full_round, "field 'iv_full_round'", ImageView.class);
        target.iv_english_language = Utils.findRequiredViewAsType(source, R.id.iv_english_language, "field 'iv_english_language'", ImageView.class);
        target.iv_hindi_language = Utils.findRequiredViewAsType(source, R.id.iv_hindi_language, "field 'iv_hindi_language'", ImageView.class);
        // card_animation is the last clickable view. If any lookup or cast earlier in the
        // constructor throws, every view after it is left unbound and its field keeps its default
        // null.
        view = Utils.findRequiredView(source, R.id.card_animation, "field 'card_animation' and method 'onclick'");
        target.card_animation = Utils.castView(view, R.id.card_animation, "field 'card_animation'", CardView.class);
        viewCardAnimation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because the field is nulled right after the check, and the rest of the
        // method still needs the activity.
        SettingActivity target = this.target;
        // A second call finds target already null and throws instead of quietly doing nothing, so
        // callers must make sure they unbind only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so the binding stops referencing the activity even if a
        // later line throws.
        this.target = null;

        // Nulls all 56 activity fields the constructor set, clickable or not. Code in the activity
        // that runs after unbind therefore sees null rather than a detached view.
        target.tv_theme = null;
        target.tv_language = null;
        target.ll_hide_apptheme_option = null;
        target.ll_hide_Language_option = null;
        target.ll_red_theme = null;
        target.ll_blue_theme = null;
        target.ll_purple_theme = null;
        target.ll_Orange_theme = null;
        target.ll_black_theme = null;
        target.rl_apptheme = null;
        target.iv_apptheme_down = null;
        target.rl_language = null;
        target.iv_langauge_down = null;
        target.rl_select_player = null;
        target.iv_selectplayer_down = null;
        target.rl_select_drawer_style = null;
        target.iv_select_drawer_style = null;
        target.rl_animation = null;
        target.iv_animation = null;
        target.ll_English_language = null;
        target.ll_indian_language = null;
        target.tv_title = null;
        target.iv_back = null;
        target.iv_blue_tick = null;
        target.iv_orange_tick = null;
        target.iv_purple_tick = null;
        target.iv_red_tick = null;
        target.iv_black_tick = null;
        target.iv_default = null;
        target.iv_vlc_player = null;
        target.iv_mx_player = null;
        target.ll_default = null;
        target.ll_vlc_player = null;
        target.ll_mx_player = null;
        target.tv_select_player = null;
        target.ll_hide_select_player = null;
        target.ll_hide_select_drawer_style = null;
        target.tv_select_drawer_style = null;
        target.tv_Animation = null;
        target.ll_concave = null;
        target.ll_convex = null;
        target.ll_full_round = null;
        target.ll_roundedrect = null;
        target.ll_wave = null;
        target.ll_waves_indefinite = null;
        target.ll_bottom_round = null;
        target.iv_concave = null;
        target.iv_convex = null;
        target.iv_roundedrect = null;
        target.iv_bottom_round = null;
        target.iv_wave = null;
        target.iv_waves_indefinite = null;
        target.iv_full_round = null;
        target.iv_english_language = null;
        target.iv_hindi_language = null;
        target.card_animation = null;

        // Listeners are removed through the binding's own view references, because the activity
        // fields pointing at the same views were nulled above. Removing them also drops the
        // anonymous listeners, which capture the activity.
        viewTvTheme.setOnClickListener(null);
        // Each reference is nulled right after its listener is cleared, so the binding holds no
        // views once unbind returns.
        viewTvTheme = null;
        viewTvLanguage.setOnClickListener(null);
        viewTvLanguage = null;
        viewLlRedTheme.setOnClickListener(null);
        viewLlRedTheme = null;
        viewLlBlueTheme.setOnClickListener(null);
        viewLlBlueTheme = null;
        viewLlPurpleTheme.setOnClickListener(null);
        viewLlPurpleTheme = null;
        viewLlOrangeTheme.setOnClickListener(null);
        viewLlOrangeTheme = null;
        viewLlBlackTheme.setOnClickListener(null);
        viewLlBlackTheme = null;
        viewRlApptheme.setOnClickListener(null);
        viewRlApptheme = null;
        viewIvAppthemeDown.setOnClickListener(null);
        viewIvAppthemeDown = null;
        viewRlLanguage.setOnClickListener(null);
        viewRlLanguage = null;
        viewIvLangaugeDown.setOnClickListener(null);
        viewIvLangaugeDown = null;
        viewRlSelectPlayer.setOnClickListener(null);
        viewRlSelectPlayer = null;
        viewIvSelectplayerDown.setOnClickListener(null);
        viewIvSelectplayerDown = null;
        viewRlSelectDrawerStyle.setOnClickListener(null);
        viewRlSelectDrawerStyle = null;
        viewIvSelectDrawerStyle.setOnClickListener(null);
        viewIvSelectDrawerStyle = null;
        viewRlAnimation.setOnClickListener(null);
        viewRlAnimation = null;
        viewLlEnglishLanguage.setOnClickListener(null);
        viewLlEnglishLanguage = null;
        viewLlIndianLanguage.setOnClickListener(null);
        viewLlIndianLanguage = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlDefault.setOnClickListener(null);
        viewLlDefault = null;
        viewLlVlcPlayer.setOnClickListener(null);
        viewLlVlcPlayer = null;
        viewLlMxPlayer.setOnClickListener(null);
        viewLlMxPlayer = null;
        viewTvSelectPlayer.setOnClickListener(null);
        viewTvSelectPlayer = null;
        viewTvSelectDrawerStyle.setOnClickListener(null);
        viewTvSelectDrawerStyle = null;
        viewTvAnimation.setOnClickListener(null);
        viewTvAnimation = null;
        viewLlConcave.setOnClickListener(null);
        viewLlConcave = null;
        viewLlConvex.setOnClickListener(null);
        viewLlConvex = null;
        viewLlFullRound.setOnClickListener(null);
        viewLlFullRound = null;
        viewLlRoundedrect.setOnClickListener(null);
        viewLlRoundedrect = null;
        viewLlWave.setOnClickListener(null);
        viewLlWave = null;
        viewLlWavesIndefinite.setOnClickListener(null);
        viewLlWavesIndefinite = null;
        viewLlBottomRound.setOnClickListener(null);
        viewLlBottomRound = null;
        // card_animation comes last, as in the constructor; every viewX field set there has its
        // pair of lines here.
        viewCardAnimation.setOnClickListener(null);
        viewCardAnimation = null;
    }
}
