/*
 * Shows the seasons of one series as a list. onCreate picks a layout manager, then either reuses
 * the episodes CacheManager holds for the same series id or asks VodSeriesLoader to fetch them,
 * with this activity as the callback. onLoaded marks the cache as belonging to this series and
 * passes the episodes to displaySessions. That method turns them into sorted, distinct season
 * labels for a CategoryAdapter, wrapped in the animation set in preferences. onError shows the
 * empty state and onWarning leaves the screen; both reset the shared cached flag in AppConstants.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import ui.list.animation.adapters.WrapperAnimatorAdapter;
import ui.list.animation.adapters.DefaultAnimatorAdapter;
import ui.list.animation.adapters.SlideInLeftAnimatorAdapter;
import ui.list.animation.adapters.SlideInRightAnimatorAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.adapters.CategoryAdapter;
import com.dalnonor.evolutionsmarterplayer.episodes.callbacks.VodCallback;
import com.dalnonor.evolutionsmarterplayer.models.VodItem;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.VodSeriesLoader;
import com.dalnonor.evolutionsmarterplayer.utils.cache.CacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SessonCatActivity extends AppCompatActivity implements VodCallback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_epsiode_found)
    TextView tv_no_epsiode_found;
    @BindView(R.id.ll_search_appbar)
    LinearLayout ll_search_appbar;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.et_searchText)
    EditText et_searchText;
    @BindView(R.id.iv_searchicon)
    ImageView iv_searchicon;
    @BindView(R.id.rl_appbar)
    RelativeLayout rl_appbar;
    @BindView(R.id.iv_option)
    ImageView iv_option;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.tv_title)
    TextView tv_title;
    CategoryAdapter adapter;
    private Context context;
    /**
     * Defaults to 0 when the Intent has no series_id extra; the cache check then matches only if
     * the cached id is also 0.
     */
    private int seriesId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_episode);
        // Must follow setContentView, because the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        context = this;
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("Sessons");
        Intent intent = getIntent();
        seriesId = intent.getIntExtra("series_id", 0);

        // Two columns on large screens, a single list otherwise
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(manager);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }

        // Reuse the cached episodes when they belong to this series
        if (AppConstants.cachedSeriesId == seriesId && AppConstants.isSeriesCached
                && CacheManager.getInstance().getEpisodeList() != null) {
            displaySessions(CacheManager.getInstance().getEpisodeList());
        } else {
            loadSessions();
        }
    }

    /**
     * Hides the list and the empty message while loading and clears the shared episode list, so
     * the cache check in onCreate fails until a list is stored again. The result arrives through
     * onLoaded, onError or onWarning.
     */
    public void loadSessions() {
        ll_progress.setVisibility(View.VISIBLE);
        tv_no_epsiode_found.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        CacheManager.getInstance().setEpisodeList(null);
        VodSeriesLoader loader = new VodSeriesLoader(context, this);
        loader.loadSeriesEpisodes(seriesId);
    }


    @Override
    public void onLoaded(ArrayList<VodItem> episodes) {
        AppConstants.isSeriesCached = true;
        AppConstants.cachedSeriesId = seriesId;

        displaySessions(episodes);
    }

    @Override
    public void onError(String error) {
        AppConstants.isSeriesCached = false;

            showEmptyState();
    }
    @Override
    public void onWarning(String warning) {
        AppUtils.showToast(context, warning);
        AppConstants.isSeriesCached = false;

        onBackPressed();
    }
    public void showEmptyState() {


            tv_no_epsiode_found.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ll_progress.setVisibility(View.GONE);

    }
    public void displaySessions(ArrayList<VodItem> episodes) {
        // A null or empty list falls through to showEmptyState. Seasons go through a HashSet to
        // drop duplicates and are then sorted in their natural order. For episodes in seasons 2,
        // 1, 2 this gives [1, 2] and the labels "Sesson 1" and "Sesson 2".
        if(episodes!=null && episodes.size()>0) {
            // Collect the distinct seasons of all episodes, sorted
            ArrayList seasonNumbersList = new ArrayList<>();
            Set seasons = new HashSet<>();
            for(int i=0;i<episodes.size();i++){
                seasons.add(episodes.get(i).getSeason());
            }
            seasons.addAll(seasonNumbersList);
            seasonNumbersList.addAll(seasons);
            Collections.sort(seasonNumbersList);
            ArrayList<String> sessionList = new ArrayList<>();
            for(int i=0;i<seasonNumbersList.size();i++){
                sessionList.add("Sesson "+seasonNumbersList.get(i));
            }
            tv_no_epsiode_found.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            ll_progress.setVisibility(View.GONE);
            adapter = new CategoryAdapter(sessionList, context);
            // The stored animation name is matched case-insensitively against two adapter names;
            // any other value uses DefaultAnimatorAdapter. Each choice gets a duration of 1000 and
            // setFirstOnly(false), and is then wrapped in WrapperAnimatorAdapter for the
            // RecyclerView.
            String selectedAnimation = AppPreferences.getAnimationType(context);
            if (selectedAnimation.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                SlideInLeftAnimatorAdapter anim = new SlideInLeftAnimatorAdapter(adapter);
                anim.setDuration(1000);
                anim.setFirstOnly(false);
                recyclerView.setAdapter(new WrapperAnimatorAdapter(anim));
            } else if (selectedAnimation.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                SlideInRightAnimatorAdapter anim = new SlideInRightAnimatorAdapter(adapter);
                anim.setDuration(1000);
                anim.setFirstOnly(false);
                recyclerView.setAdapter(new WrapperAnimatorAdapter(anim));
            } else {
                DefaultAnimatorAdapter animation = new DefaultAnimatorAdapter(adapter);
                animation.setDuration(1000);
                animation.setFirstOnly(false);
                recyclerView.setAdapter(new WrapperAnimatorAdapter(animation));
            }

            adapter.notifyDataSetChanged();
        }else {
            showEmptyState();
        }
    }


}
