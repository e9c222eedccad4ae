/*
 * Lists the episodes of one season in a grid. onCreate reads the season name from the launching
 * intent, titles the screen with it, picks the grid's column count and then calls filterEpisodes.
 * filterEpisodes takes the episode list from the CacheManager singleton, keeps the items whose
 * season equals the number found in the name, and hands them to showEpisodes. showEpisodes either
 * fills the grid through an animated wrapper chosen from a stored preference or shows the
 * no-episode message, and both paths hide the progress view.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import ui.list.animation.adapters.WrapperAnimatorAdapter;
import ui.list.animation.adapters.DefaultAnimatorAdapter;
import ui.list.animation.adapters.SlideInLeftAnimatorAdapter;
import ui.list.animation.adapters.SlideInRightAnimatorAdapter;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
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
import com.dalnonor.evolutionsmarterplayer.adapters.SubCategoryAdapter;
import com.dalnonor.evolutionsmarterplayer.models.VodItem;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.CacheManager;

import java.util.ArrayList;

public class SessonSubCatActivity extends AppCompatActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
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
    @BindView(R.id.tv_title)
    TextView tv_title;
    SubCategoryAdapter adapter;
    /**
     * Holds the whole cached episode list, replaced from CacheManager on each filterEpisodes call.
     */
    ArrayList<VodItem> episodes;
    private Context context;
    /**
     * Starts empty but is overwritten in onCreate with the intent extra, which can be null when
     * the extra is absent.
     */
    private String sessonName = "";
    /**
     * Receives the episodes that match the season and is the list rendered by showEpisodes.
     */
    ArrayList<VodItem> filteredEpisodes=new ArrayList<>();
    /**
     * Gets the season number by removing the literal text "Sesson" and trimming, so a name of
     * "Sesson 3" becomes "3", which AppUtils.parseIntOrZero converts to the number compared
     * against each item's getSeason(). With a null or empty name nothing is filtered and
     * showEpisodes is never called.
     */
    public void filterEpisodes(){
        if(sessonName != null && !sessonName.isEmpty()){
            episodes = CacheManager.getInstance().getEpisodeList();
            String seasonText=sessonName.replace("Sesson","").trim();
            int seasonNumber= AppUtils.parseIntOrZero(seasonText);
            // Matches are appended in cache order, so the grid keeps the cached episode order.
            for (int i=0;i<episodes.size();i++){
                if(episodes.get(i).getSeason().intValue()==seasonNumber){
                    filteredEpisodes.add(episodes.get(i));
                }
            }
            // Reached even when nothing matched, so an empty result still goes to showEpisodes and
            // shows the no-episode text.
            showEpisodes(filteredEpisodes);
        }
    }

    /**
     * Switches between the grid and the empty message. In either case the progress view is hidden,
     * so calling this ends the loading state.
     */
    public void setContentVisible(Boolean value) {
        if (value) {
            tv_no_epsiode_found.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tv_no_epsiode_found.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        ll_progress.setVisibility(View.GONE);
    }

    /**
     * A null or empty list shows the empty message. Otherwise a new SubCategoryAdapter is built on
     * every call and wrapped in one of three animator adapters before it is attached.
     */
    public void showEpisodes(ArrayList<VodItem> itemList) {
        if (itemList != null && itemList.size() > 0) {
            setContentVisible(true);
            adapter = new SubCategoryAdapter(itemList, this.context);
            // The preference is compared, ignoring case, against two adapter class names, and any
            // other value falls through to DefaultAnimatorAdapter.
            String animationType = AppPreferences.getAnimationType(this.context);
            if (animationType.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                SlideInLeftAnimatorAdapter animation = new SlideInLeftAnimatorAdapter(adapter);
                animation.setDuration(1000);
                animation.setFirstOnly(false);
                // The RecyclerView gets the WrapperAnimatorAdapter around the animator, while the
                // item data stays in the inner adapter.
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
            setContentVisible(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(SessonSubCatActivity.this);
        setContentView(R.layout.activity_episode);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        // Every @BindView field is null before this call.
        ButterKnife.bind(this);

        // Assigned before filterEpisodes and calculateColumnCount run, because both paths read
        // this.context.
        context = this;
        iv_back.setVisibility(View.VISIBLE);
        // getStringExtra returns null when the extra is missing, which is why the title and
        // filterEpisodes check for null as well as empty.
        sessonName = getIntent().getStringExtra("sesson_name");
        if (sessonName != null && !sessonName.isEmpty()) {
            tv_title.setText(sessonName);
        } else {
            tv_title.setText("Episodes");
        }
        // Large screens get a computed column count, others a fixed three columns
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            int column = AppUtils.calculateColumnCount(this.context);
            recyclerView.setLayoutManager(new GridLayoutManager(this, column));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }
      // Runs last, after the layout manager is set, so the adapter attaches to a configured grid.
      filterEpisodes();
    }

}
