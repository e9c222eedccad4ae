/*
 * Shows the details of one series episode along with a grid of the other episodes held in the
 * shared cache. onCreate reads the episode fields from the launching Intent's extras. It then
 * calls populateDetails, which fills the rating, release date, plot and poster, and
 * loadEpisodeData, which sets the title, builds seriesUrl from the stored account values and
 * passes the cached episode list to showRelatedVideos. setEpisodeDetails replaces the same fields
 * and runs the same two steps on the screen that is already showing. Tapping the title opens or
 * closes the detail panel, and isExpanded tracks which state it is in.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.adapters.EpisodeAdapter;
import com.dalnonor.evolutionsmarterplayer.storage.AccountPrefs;
import com.dalnonor.evolutionsmarterplayer.models.VodItem;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.CacheManager;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;

public class EpisodeDetailActivity extends AppCompatActivity {
    Context context;
    @BindView(R.id.tv_movie_name)
    TextView tv_movie_name;
    @BindView(R.id.tv_favourite)
    TextView tv_favourite;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.ll_movie_detail)
    LinearLayout ll_movie_detail;
    @BindView(R.id.tv_no_Detail_found)
    TextView tv_no_Detail_found;
    @BindView(R.id.tv_cast)
    TextView tv_cast;
    @BindView(R.id.tv_genre)
    TextView tv_genre;
    @BindView(R.id.tv_director)
    TextView tv_director;
    @BindView(R.id.iv_videoimage)
    ImageView iv_videoimage;
    @BindView(R.id.tv_release_date)
    TextView tv_release_date;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.ll_inner_movie_detail)
    LinearLayout ll_inner_movie_detail;
    @BindView(R.id.rl_videolayout)
    RelativeLayout rl_videolayout;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_plot)
    TextView tv_plot;
    @BindView(R.id.ll_relatedVideos)
    LinearLayout ll_relatedVideos;
    @BindView(R.id.progress_relatedVideos)
    SpinKitView progress_relatedVideos;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_related_movies)
    TextView tv_related_movies;
    @BindView(R.id.tv_playlist)
    TextView tv_playlist;
    @BindView(R.id.tv_no_related_movies_found)
    TextView tv_no_related_movies_found;
    @BindView(R.id.tv_episode)
    TextView tv_episode;
    @BindView(R.id.tv_session)
    TextView tv_session;
    @BindView(R.id.tv_youtube_trailer)
    TextView tv_youtube_trailer;
    String cachedTitle = "";
    /**
     * Whether ll_movie_detail is open; onclick flips it and onBackPressed resets it.
     */
    Boolean isExpanded = false;
    Boolean isLoaded = false;
    Boolean isDownloading = false;
    int selectedIndex = 0;
    int currentPage = 0;
    String language = "";
    String categoryId = "";
    private String categoryName = "";
    private ArrayList<VodItem> relatedVideos;
    /**
     * Position the current episode held in the cached list before it was taken out of
     * relatedVideos; when no entry matches it keeps its previous value, which starts at 0.
     */
    private int relatedIndex = 0;

    private static int maxPosterWidth;
    private static int maxPosterHeight;

    final long retryDelayMs = 3000;
    final long pollIntervalMs = 3000;

    /**
     * Base address for series streams, rebuilt by every loadEpisodeData call from the stored
     * server URL, username and password.
     */
    String seriesUrl = "";
    String episodeId = "";
    String seriesName = "";
    String episodeName = "";
    String plot = "";
    String imageUrl = "";
    String duration = "";
    String containerExtension = "";
    String rating = "";
    String releaseDate = "";

    private ArrayList<VodItem> allVideos;


    /**
     * Fills the grid with every cached episode except the current one, or shows the empty-list
     * message when none remain. For example, five cached episodes with the current one at index 2
     * give relatedIndex 2 and a grid of four; a list holding only the current episode ends in the
     * empty branch.
     */
    private void showRelatedVideos() {
        progress_relatedVideos.setVisibility(View.VISIBLE);
        // With nested scrolling off, the grid does not take part in nested scrolling with an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        // A copy, so the removal below leaves the cached episode list whole.
        relatedVideos = new ArrayList<>(allVideos);

        // The current episode is not listed among the related ones
        for (int i = 0; i < relatedVideos.size(); i++) {
            if (relatedVideos.get(i).getId().equals(episodeId)) {
                relatedIndex = i;
                // Removes only the first entry whose id matches episodeId, then stops, so the loop
                // never runs on with shifted indices. relatedIndex keeps that entry's old
                // position.
                relatedVideos.remove(relatedVideos.get(i));
                break;
            }
        }

        if (relatedVideos != null && relatedVideos.size() > 0) {
            int spanCount = AppUtils.calculateColumnCount(context);
            // Uses one column more than calculateColumnCount returns, so a count of 3 gives a
            // 4-column grid.
            recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount + 1));
            tv_related_movies.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // The spinner shown at the start is hidden in both branches once the outcome is known.
            progress_relatedVideos.setVisibility(View.GONE);
            EpisodeAdapter adapter = new EpisodeAdapter(context, relatedVideos, EpisodeDetailActivity.this, categoryName);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } else {
            tv_related_movies.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            tv_no_related_movies_found.setVisibility(View.VISIBLE);
            progress_relatedVideos.setVisibility(View.GONE);
        }
    }

    /**
     * Each text falls back to the n_a string when its value is null or empty. A rating of "7.5" is
     * shown as "7.5/10". The method ends by revealing the inner detail layout and hiding the
     * progress bar.
     */
    private void populateDetails() {
        tv_rating.setText(rating != null && !rating.equalsIgnoreCase("") ? rating + "/10" : getResources().getString(R.string.n_a));

        tv_release_date.setText(releaseDate != null && !releaseDate.equalsIgnoreCase("") ? releaseDate : getResources().getString(R.string.n_a));

        tv_plot.setText(plot != null && !plot.equalsIgnoreCase("") ? plot : getResources().getString(R.string.n_a));

        // Picasso shows the placeholder while loading and on error. Without a URL, the placeholder
        // is set as the view's background, not its image.
        if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {
            Picasso.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.movie_placeholder)
                    .error(R.drawable.movie_placeholder)
                    .into(iv_videoimage);
        } else {
            iv_videoimage.setBackground(getResources().getDrawable(R.drawable.movie_placeholder));
        }
        ll_inner_movie_detail.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    /**
     * With server URL S, username U and password P, seriesUrl becomes Sseries/U/P/ before
     * encodeSpaces runs on it, so no separator is inserted between S and "series".
     */
    public void loadEpisodeData() {

        seriesUrl = AccountPrefs.getServerUrl(context) +
                "series" + "/" +
                AccountPrefs.getUsername(context) + "/" +
                AccountPrefs.getPassword(context) + "/";
        seriesUrl = AppUtils.encodeSpaces(seriesUrl);

        // An empty or null name leaves the title as it was, whether from the layout or from an
        // earlier episode.
        if (episodeName != null && !episodeName.equalsIgnoreCase("")) {
            tv_movie_name.setText(episodeName);
        }


        // The list is read from the CacheManager singleton on each call, so the grid reflects
        // whatever was cached most recently.
        allVideos = CacheManager.getInstance().getEpisodeList();
        showRelatedVideos();
        // Empty in this class; it runs after the related grid has been set up.
        onDataLoaded();

    }

    /**
     * Replaces all episode fields and reloads the details, the title and the related list.
     */
    public void setEpisodeDetails(String episode_id, String series_Name,
                                  String episode_Name, String plot,
                                  String image, String duration,
                                  String container_extension, String rating,
                                  String release_date) {

        this.episodeId = episode_id;
        this.seriesName = series_Name;
        this.plot = plot;
        this.episodeName = episode_Name;
        this.imageUrl = image;
        this.duration = duration;
        this.containerExtension = container_extension;
        this.rating = rating;
        this.releaseDate = release_date;

        // Both calls read the fields assigned above instead of taking parameters, so the
        // assignments have to come first.
        populateDetails();
        loadEpisodeData();
    }

    public void onDataLoaded() {

    }

    @Override
    public void onBackPressed() {
        // Both flags are cleared before the default back handling runs.
        isExpanded = false;
        isLoaded = false;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated layout uses it.
        // ButterKnife.bind comes after setContentView because it looks up views in that layout.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_episode_detail);
        context = this;
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra leaves its field null. populateDetails then shows n_a, and a null
        // episodeId matches no cached id, so every cached episode is listed.
        episodeId = intent.getStringExtra("episode_id");
        seriesName = intent.getStringExtra("name");
        episodeName = intent.getStringExtra("episode_name");
        plot = intent.getStringExtra("plot");
        imageUrl = intent.getStringExtra("episode_image");
        duration = intent.getStringExtra("duration");
        containerExtension = intent.getStringExtra("container_extension");
        rating = intent.getStringExtra("rating");
        releaseDate = intent.getStringExtra("release_date");

        populateDetails();
        loadEpisodeData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Toggles the detail panel, showing an up arrow on the title when it is open and a down arrow
     * when it is closed. The binding registers this handler only on tv_movie_name, which is why
     * the switch has a single case.
     */
    @OnClick(R.id.tv_movie_name)
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_movie_name:
                if (!isExpanded) {
                    isExpanded = true;
                    tv_movie_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0);
                    ll_movie_detail.setVisibility(View.VISIBLE);
                } else {
                    isExpanded = false;
                    tv_movie_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0);
                    ll_movie_detail.setVisibility(View.GONE);
                }
                break;
        }
    }
}
