/*
 * Shows the episodes of the series whose id arrives in the "series_id" extra, as a grid. onCreate
 * sizes the grid. It then either shows the episode list already held by CacheManager, when the
 * shared AppConstants flags say that list belongs to this series, or starts a VodSeriesLoader with
 * this activity as its VodCallback. onLoaded, onError and onWarning keep those shared flags in
 * step with the outcome. The first two feed showEpisodes, which swaps the progress view for the
 * grid or for the empty message; the third leaves the screen.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.adapters.SubCategoryAdapter;
import com.dalnonor.evolutionsmarterplayer.episodes.callbacks.VodCallback;
import com.dalnonor.evolutionsmarterplayer.models.VodItem;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.VodSeriesLoader;
import com.dalnonor.evolutionsmarterplayer.utils.cache.CacheManager;

import ui.list.animation.adapters.DefaultAnimatorAdapter;
import ui.list.animation.adapters.SlideInLeftAnimatorAdapter;
import ui.list.animation.adapters.SlideInRightAnimatorAdapter;
import ui.list.animation.adapters.WrapperAnimatorAdapter;

import java.util.ArrayList;

/**
 * Lists every episode of one series (all seasons), given by the "series_id" extra. The episodes
 * come from the shared episode cache when it holds that series, otherwise they are loaded.
 */
public class EpisodeActivity extends AppCompatActivity implements VodCallback {

    RecyclerView recyclerView;
    TextView tv_no_epsiode_found;
    LinearLayout ll_progress;
    ImageView iv_back;
    TextView tv_title;
    SubCategoryAdapter adapter;
    private Context context;
    /**
     * Stays 0 when the intent carries no "series_id" extra, and that 0 is then matched against the
     * cached series id and passed to the loader.
     */
    private int seriesId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_episode);
        context = this;
        // There is no generated binding for this screen, so the views are looked up directly.
        recyclerView = findViewById(R.id.recyclerView);
        tv_no_epsiode_found = findViewById(R.id.tv_no_epsiode_found);
        ll_progress = findViewById(R.id.ll_progress);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);

        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("Episodes");
        seriesId = getIntent().getIntExtra("series_id", 0);

        // Large screens get a computed column count, others a fixed three columns
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, AppUtils.calculateColumnCount(context)));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }

        // Reuse the cached episodes when they belong to this series
        if (AppConstants.cachedSeriesId == seriesId && AppConstants.isSeriesCached
                && CacheManager.getInstance().getEpisodeList() != null) {
            // The flag and id can still match after loadEpisodes has set the manager's list to
            // null, so the list itself is checked too. For example, reopening series 12 while the
            // manager still holds its list shows that list without starting a load.
            showEpisodes(CacheManager.getInstance().getEpisodeList());
        } else {
            loadEpisodes();
        }
    }

    public void loadEpisodes() {
        ll_progress.setVisibility(View.VISIBLE);
        tv_no_epsiode_found.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // Clearing the shared list first makes the cache check in onCreate fail until a load
        // refills it, even if the flags from an earlier series still match.
        CacheManager.getInstance().setEpisodeList(null);
        VodSeriesLoader loader = new VodSeriesLoader(context, this);
        // The result comes back through one of the three VodCallback methods below, each of which
        // hides or replaces the progress view shown above.
        loader.loadSeriesEpisodes(seriesId);
    }

    @Override
    public void onLoaded(ArrayList<VodItem> items) {
        // Only the two flags are set here; this method does not store the episode list that the
        // cache check reads.
        AppConstants.isSeriesCached = true;
        AppConstants.cachedSeriesId = seriesId;
        showEpisodes(items);
    }

    @Override
    public void onError(String error) {
        AppConstants.isSeriesCached = false;
        // Passing null takes the empty branch of showEpisodes, so a failed load hides the progress
        // view and shows the no-episode message.
        showEpisodes(null);
    }

    @Override
    public void onWarning(String warning) {
        AppUtils.showToast(context, warning);
        AppConstants.isSeriesCached = false;
        // A warning closes the screen after the toast instead of showing an empty list.
        onBackPressed();
    }

    public void showEpisodes(ArrayList<VodItem> itemList) {
        ll_progress.setVisibility(View.GONE);
        // A null list and an empty list both end in the no-episode message.
        if (itemList != null && itemList.size() > 0) {
            tv_no_epsiode_found.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Every call builds a new adapter and a new animation wrapper.
            adapter = new SubCategoryAdapter(itemList, context);
            String animationType = AppPreferences.getAnimationType(context);
            // The stored animation type picks one of three wrappers around the same adapter. The
            // names are compared ignoring case, and any value other than the two slide names gets
            // the default animator.
            if (animationType.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                SlideInLeftAnimatorAdapter animation = new SlideInLeftAnimatorAdapter(adapter);
                animation.setDuration(1000);
                animation.setFirstOnly(false);
                recyclerView.setAdapter(new WrapperAnimatorAdapter(animation));
            } else if (animationType.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                SlideInRightAnimatorAdapter animation = new SlideInRightAnimatorAdapter(adapter);
                animation.setDuration(1000);
                animation.setFirstOnly(false);
                recyclerView.setAdapter(new WrapperAnimatorAdapter(animation));
            } else {
                DefaultAnimatorAdapter animation = new DefaultAnimatorAdapter(adapter);
                animation.setDuration(1000);
                animation.setFirstOnly(false);
                recyclerView.setAdapter(new WrapperAnimatorAdapter(animation));
            }
            adapter.notifyDataSetChanged();
        } else {
            tv_no_epsiode_found.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
