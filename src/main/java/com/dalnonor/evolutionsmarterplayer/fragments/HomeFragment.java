/*
 * Builds a home screen with a pager of featured movie and series cards above two horizontal lists
 * of recent movies and recent series. onCreateView binds the views, creates the stores and starts
 * LoadDataTask. Its background step, loadData, fills the recentMovies, recentSeries and
 * featuredItems fields. Its UI-thread step then reads those fields to switch between the progress,
 * empty and list layouts, and ends by building the pager through updateBackdrop. Each card, built
 * by FeaturedPagerAdapter, can open a detail screen, add or remove a favourite through the outer
 * helpers, or open the playlist popup.
 */
package com.dalnonor.evolutionsmarterplayer.fragments;

import ui.list.animation.adapters.WrapperAnimatorAdapter;
import ui.list.animation.adapters.DefaultAnimatorAdapter;
import ui.list.animation.adapters.SlideInLeftAnimatorAdapter;
import ui.list.animation.adapters.SlideInRightAnimatorAdapter;
import ui.list.animation.animators.ListItemAnimator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.adapters.MovieCategoryAdapter3;
import com.dalnonor.evolutionsmarterplayer.adapters.MovieSubCategoryAdapter2;
import com.dalnonor.evolutionsmarterplayer.activities.MovieDetailActivity;
import com.dalnonor.evolutionsmarterplayer.activities.NewSeriesDetailActivity;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.CacheCleaner;
import com.dalnonor.evolutionsmarterplayer.storage.DataWriter;
import com.dalnonor.evolutionsmarterplayer.storage.FavoritesDatabase;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;
import com.dalnonor.evolutionsmarterplayer.storage.MovieRepository;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.models.SeriesInfo;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.ContentCache;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;
import com.dalnonor.evolutionsmarterplayer.utils.animations.Transformations.CardPageTransformer;
import com.dalnonor.evolutionsmarterplayer.utils.animations.Transformations.GifImageView;
import com.flaviofaria.kenburnsview.KenBurnsView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The context field is set only in onCreateView. Every helper and task below that uses it
 * therefore assumes the view has already been created.
 */
public class HomeFragment extends Fragment {
    /**
     * Static, so a single value is shared by every instance of this fragment. The page-change
     * listener writes it.
     */
    private static int currentPage = 0;
    private static int lastPageState = 0;
    /**
     * Created in onCreateView. loadData reads featured items from it when ContentCache has none,
     * so loadData must not run before onCreateView.
     */
    DataWriter localDatabase;
    Context context;
    FeaturedPagerAdapter pagerAdapter;
    @BindView(R.id.rl_backdrop)
    RelativeLayout rl_backdrop;
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.recycler_view_recent_movie)
    RecyclerView recyclerViewRecentMovie;
    @BindView(R.id.recycler_view_recent_series)
    RecyclerView recyclerViewRecentSeries;
    @BindView(R.id.ll_outer_recent_movie)
    LinearLayout ll_outer_recent_movie;
    @BindView(R.id.ll_outer_recent_series)
    LinearLayout ll_outer_recent_series;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * These lists are replaced as a whole by loadData on a background thread, then read by
     * onPostExecute on the UI thread. The empty starting values are what onPostExecute sees if a
     * store was never created.
     */
    ArrayList<LiveStream> recentMovies = new ArrayList<>();
    ArrayList<Series> recentSeries = new ArrayList<>();
    ArrayList<String> names = new ArrayList<>();
    ArrayList<SeriesInfo> featuredItems = new ArrayList<>();
    String selectedTitle = "";
    String movieName = "";
    /**
     * The info click on a movie card writes streamId, imageUrl, containerExtension and movieName
     * just before it starts the detail screen. containerExtension stays "mp4" only until the first
     * such click overwrites it with the item's value.
     */
    int streamId = 0;
    String imageUrl = "";
    String containerExtension = "mp4";
    private MovieRepository movieRepository;
    private CacheCleaner cacheCleaner;
    private MovieCategoryAdapter3 movieAdapter;
    private MovieSubCategoryAdapter2 seriesAdapter;

    /**
     * Inserts a series favourite with all twelve metadata fields and updates the card to match the
     * result. On success it notifies MovieCache, shows the unfavorite label and the filled heart,
     * and shows a success toast. On failure it shows the favorite label, the empty heart and an
     * error toast. The toggle and heart views may each be null, and a null view is simply skipped.
     */
    private void updateSeriesFavouriteButton(int seriesId, String name,
                                             String cover, String plot,
                                             String cast, String director,
                                             String genre, String releaseDate,
                                             String lastModified, String rating,
                                             String backdropPath, String youtubeTrailer,
                                             FavoritesDatabase seriesDb,
                                             TextView toggle, ImageView heart) {
        // Only a result greater than zero counts as success. For example, 7 takes the success
        // branch, while 0 or -1 takes the error branch.
        long result = seriesDb.addFavourite(
                seriesId, name, cover, plot, cast, director,
                genre, releaseDate, lastModified, rating,
                backdropPath, youtubeTrailer
        );

        if (result > 0) {
            // Only the success branch notifies MovieCache, so a failed insert leaves that shared
            // cache alone.
            MovieCache.getInstance().update(null);

            if (toggle != null) {
                toggle.setText(context.getResources().getString(R.string.unfavorite));
            }

            if (heart != null) {
                heart.setImageResource(R.drawable.ic_heart_selected);
            }

            AppUtils.showToast(context, context.getResources().getString(R.string.add_to_fav));

        } else {
            if (toggle != null) {
                toggle.setText(context.getResources().getString(R.string.favorite));
            }

            if (heart != null) {
                heart.setImageResource(R.drawable.ic_heart_unselected);
            }

            AppUtils.showToast(context, context.getResources().getString(R.string.error_on_adding_fav));
        }
    }


    /**
     * Works the same way as the series version but stores five movie fields. The card always
     * passes the movie stream type constant as streamType. Success is again a result above zero.
     */
    private void updateMovieFavouriteButton(FavouriteStore movieDb, String movieName, String streamType, int streamId, String imageUrl, String containerExtension, TextView toggle, ImageView heart) {
        if (movieDb.addFavourite(movieName, streamType, streamId, imageUrl, containerExtension) > 0) {
            MovieCache.getInstance().update(null);
            if (toggle != null)
                toggle.setText(context.getResources().getString(R.string.unfavorite));
            if (heart != null)
                heart.setImageResource(R.drawable.ic_heart_selected);
            AppUtils.showToast(context, context.getResources().getString(R.string.add_to_fav));
        } else {
            if (toggle != null)
                toggle.setText(context.getResources().getString(R.string.favorite));
            if (heart != null)
                heart.setImageResource(R.drawable.ic_heart_unselected);
            AppUtils.showToast(context, context.getResources().getString(R.string.error_on_adding_fav));

        }
    }

    /**
     * Each call creates a new FeaturedPagerAdapter over the given list, replacing any earlier
     * adapter and listener on the ViewPager. Any exception is caught and dropped here, so it never
     * reaches the catch in updateBackdrop.
     */
    private void setupFeaturedPager(ArrayList<SeriesInfo> items) {
        try {
            CardPageTransformer transformer = new CardPageTransformer();
            pagerAdapter = new FeaturedPagerAdapter(context, items);
            viewPager.setAdapter(pagerAdapter);
            // Passing true reverses the drawing order, so earlier pages are drawn after later ones
            // and sit on top while CardPageTransformer overlaps them.
            viewPager.setPageTransformer(true, transformer);
            // setOnPageChangeListener replaces the previous listener rather than adding another
            // one, so repeated setup calls do not stack listeners.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    currentPage = state;
                }
            });

        } catch (Exception ex) {

        }
    }

    /**
     * The backdrop area is shown only when featuredItems is non-null with at least one entry. A
     * null or empty list hides it. Any exception while showing it or building the pager also ends
     * with the area hidden.
     */
    private void updateBackdrop() {
        try {
            if (featuredItems != null && featuredItems.size() > 0) {
                rl_backdrop.setVisibility(View.VISIBLE);
                setupFeaturedPager(featuredItems);
            } else {
                rl_backdrop.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            rl_backdrop.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on LoadDataTask's background thread. Each recent list is fetched only if its store
     * exists. Featured items come from ContentCache first. localDatabase is read only when the
     * cache returns null, not when it returns an empty list. A database result is cached only if
     * it is non-empty, so an empty result is fetched again on the next load. It always returns
     * true; failures surface as exceptions, which LoadDataTask turns into false.
     */
    public Boolean loadData() {
        if (movieRepository != null)
            recentMovies = movieRepository.getRecentMovies();
        if (cacheCleaner != null)
            recentSeries = cacheCleaner.getRecentSeries();
        featuredItems = ContentCache.getInstance().getFeaturedItems();
        if (featuredItems == null) {
            featuredItems = localDatabase.loadFeaturedItems();
            if (featuredItems != null && featuredItems.size() > 0) {
                ContentCache.getInstance().setFeaturedItems(featuredItems);
            }
        }
        return true;
    }

    /**
     * Removes a favourite by id, choosing the movie store or the series store by a
     * case-insensitive match on streamType. The seriesId parameter carries the movie id too. A
     * removal count above zero shows the favorite label and empty heart and notifies MovieCache.
     * Any other count keeps the unfavorite label and filled heart and shows an error toast. A null
     * stream type, or one matching neither constant, changes nothing.
     */
    public void toggleFavourite(FavouriteStore movieDb,
                                FavoritesDatabase seriesDb,
                                int seriesId, TextView toggle,
                                ImageView heart, String streamType) {

        if (streamType != null &&
                streamType.equalsIgnoreCase(AppConstants.STREAM_TYPE_MOVIE)) {

            // For example, a count of 1 means the row was removed, while 0 means nothing with that
            // id was stored.
            if (movieDb.removeFavourite(seriesId) > 0) {
                AppUtils.showToast(context, context.getString(R.string.remove_from_fav));

                if (toggle != null) {
                    toggle.setText(context.getResources().getString(R.string.favorite));
                }

                if (heart != null) {
                    heart.setImageResource(R.drawable.ic_heart_unselected);
                }

                MovieCache.getInstance().update(null);
            } else {
                AppUtils.showToast(context, context.getResources().getString(R.string.error_on_remove_tofav));

                if (toggle != null) {
                    toggle.setText(context.getResources().getString(R.string.unfavorite));
                }

                if (heart != null) {
                    heart.setImageResource(R.drawable.ic_heart_selected);
                }
            }

        } else if (streamType != null &&
                streamType.equalsIgnoreCase(AppConstants.STREAM_TYPE_SERIES)) {

            if (seriesDb.removeFavourite(seriesId) > 0) {
                AppUtils.showToast(context, context.getString(R.string.remove_from_fav));

                if (toggle != null) {
                    toggle.setText(context.getResources().getString(R.string.favorite));
                }

                if (heart != null) {
                    heart.setImageResource(R.drawable.ic_heart_unselected);
                }

                MovieCache.getInstance().update(null);
            } else {
                AppUtils.showToast(context, context.getResources().getString(R.string.error_on_remove_tofav));

                if (toggle != null) {
                    toggle.setText(context.getResources().getString(R.string.unfavorite));
                }

                if (heart != null) {
                    heart.setImageResource(R.drawable.ic_heart_selected);
                }
            }
        }
    }

    /**
     * Each call starts a fresh LoadDataTask on the shared thread pool, so it does not wait behind
     * other AsyncTasks. Two overlapping calls can both write the shared list fields.
     */
    public void refreshContent() {
        LoadDataTask task = new LoadDataTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The order matters: views are bound first, context is captured next, and the stores are
     * created before refreshContent. This is because loadData reads movieRepository, cacheCleaner
     * and localDatabase.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Every @BindView field stays null until this call, so nothing below may touch those views
        // before it.
        ButterKnife.bind(this, view);
        context = getContext();
        GifImageView gifImageView = view.findViewById(R.id.gifImageView);
        gifImageView.setImageResource(R.drawable.sorry);
        // Both recent lists scroll horizontally in normal, non-reversed order.
        recyclerViewRecentMovie.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewRecentSeries.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        movieRepository = new MovieRepository(getContext());
        cacheCleaner = new CacheCleaner(getContext());
        localDatabase = new DataWriter(context);
        // Must stay after the three stores are created, because the background task dereferences
        // localDatabase whenever the featured cache is empty.
        refreshContent();
        return view;
    }

    /**
     * A non-static inner class, so card clicks can write the outer movie fields and call the outer
     * favourite helpers. Its own context field hides the fragment's field of the same name. Both
     * favourite stores are opened once per adapter and shared by all of its cards.
     */
    public class FeaturedPagerAdapter extends PagerAdapter {

        private Context context;
        private ArrayList<SeriesInfo> items;
        private FavouriteStore movieFavourites;
        private FavoritesDatabase seriesFavourites;

        public FeaturedPagerAdapter(Context context, ArrayList<SeriesInfo> items) {
            this.context = context;
            this.items = items;
            movieFavourites =new FavouriteStore(context);
            seriesFavourites = new FavoritesDatabase(context);
        }

        /**
         * A null list yields zero pages instead of throwing.
         */
        @Override
        public int getCount() {
            if (items != null)
                return items.size();
            else
                return 0;
        }

        /**
         * The key returned by instantiateItem is the inflated root view itself. The cast therefore
         * requires that root to be a RelativeLayout.
         */
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == ((RelativeLayout) object);
        }

        /**
         * Removes the same root view that instantiateItem added to the container.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ((ViewPager) container).removeView((RelativeLayout) object);
        }

        /**
         * Inflates one card, fills in its title, backdrop image and favourite state, and wires
         * three click listeners that capture position. It then adds the card to the pager and
         * returns it as the page key. The listeners re-read items at click time, so they act on
         * whatever entry sits at that index then.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.viewpagerswipe_layout, container, false);
            KenBurnsView imageView = view.findViewById(R.id.iv_videoimage_motion);
            TextView title = view.findViewById(R.id.tv_movie_name);
            LinearLayout linearLayoutInfo = view.findViewById(R.id.ll_info);
            LinearLayout linearlayout_favorites = view.findViewById(R.id.ll_heart_favourite);
            LinearLayout linearlayout_playlist = view.findViewById(R.id.ll_add_playlist);
            ImageView iv_favourite_heart = view.findViewById(R.id.iv_favourite_heart);
            TextView textview_favorites = view.findViewById(R.id.tv_favourite);
            String name = items.get(position).getName();
            // A null or empty name hides the title, so the card shows no blank text line.
            if (name != null && !name.isEmpty()) {
                title.setVisibility(View.VISIBLE);
                title.setText(name);
            } else {
                title.setVisibility(View.GONE);
            }
            // The backdrop path holds comma-separated image paths, and only the first is used. For
            // example, "a.jpg,b.jpg" gives "a.jpg".
            String backdrop = "";
            String backdropImages = items.get(position).getBackdropPath();
            if (backdropImages != null && !backdropImages.isEmpty()) {
                ArrayList<String> photosList = new ArrayList<>(Arrays.asList(backdropImages.split(",")));
                if (photosList != null && photosList.size() > 0) {
                    backdrop = photosList.get(0);
                }
            }
            // Picasso loads the image asynchronously into the KenBurnsView. Both callbacks are
            // empty, so a failed load leaves the view without an image.
            Picasso.with(context).load(backdrop).into(imageView, new Callback() {
                @Override
                public void onError() {

                }

                @Override
                public void onSuccess() {

                }
            });
            // Opens a detail screen based on the stream type read at click time. Movies go to
            // MovieDetailActivity with action "backdrop" and the id, name, type, extension and
            // cover. Series go to NewSeriesDetailActivity with all the series metadata. A null,
            // empty or unrecognised type starts nothing.
            linearLayoutInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String streamType = items.get(position).getStreamType();
                    Intent intent = null;
                    if (streamType != null && !streamType.isEmpty()) {
                        if (streamType.equalsIgnoreCase(AppConstants.STREAM_TYPE_MOVIE)) {
                            // These four assignments write the outer fragment fields, so the most
                            // recently clicked movie card is the one those fields describe.
                            streamId = items.get(position).getMovieSeriesId();
                            containerExtension = items.get(position).getContainerExtension();
                            imageUrl = items.get(position).getMovieSeriesImage();
                            movieName = items.get(position).getName();
                            intent = new Intent(FeaturedPagerAdapter.this.context, MovieDetailActivity.class);
                            intent.setAction("backdrop");
                            intent.putExtra("streamId", streamId);
                            intent.putExtra("MovieName", name);
                            intent.putExtra("stream_type", streamType);
                            intent.putExtra("ContainerExtension", containerExtension);
                            // The detail screen keeps "ImageUrl" as the cover for favourites,
                            // playlists and the player; its backdrops come from get_vod_info.
                            intent.putExtra("ImageUrl", imageUrl);
                        } else if (streamType.equalsIgnoreCase(AppConstants.STREAM_TYPE_SERIES)) {
                            int movie_seriesId = items.get(position).getMovieSeriesId();
                            String mSeriesName = items.get(position).getName();
                            intent = new Intent(FeaturedPagerAdapter.this.context, NewSeriesDetailActivity.class);
                            intent.putExtra("series_id", movie_seriesId);
                            intent.putExtra("seriesname", mSeriesName);
                            intent.putExtra("plot", items.get(position).getPlot());
                            intent.putExtra("genre", items.get(position).getGenre());
                            intent.putExtra("cover", items.get(position).getMovieSeriesImage());
                            intent.putExtra("cast", items.get(position).getCast());
                            intent.putExtra("director", items.get(position).getDirector());
                            intent.putExtra("rating", items.get(position).getRating());
                            intent.putExtra("release_date", items.get(position).getReleaseDate());
                            intent.putExtra("back_drop", items.get(position).getBackdropPath());
                            intent.putExtra("youtube_trailer", items.get(position).getYoutubeTrailer());
                        } else {
                            return;
                        }
                        FeaturedPagerAdapter.this.context.startActivity(intent);
                    }
                }
            });
            // Sets the card's starting favourite label and heart from the stored state. Any type
            // other than movie is looked up in the series store. getStreamType is dereferenced
            // here with no null check, so every featured item must carry a non-null stream type.
            if (items.get(position).getStreamType().equalsIgnoreCase(AppConstants.STREAM_TYPE_MOVIE)) {
                if (!movieFavourites.isFavourite(items.get(position).getMovieSeriesId())) {
                    textview_favorites.setText(context.getResources().getString(R.string.favorite));
                    iv_favourite_heart.setImageResource(R.drawable.ic_heart_unselected);
                } else {
                    textview_favorites.setText(context.getResources().getString(R.string.unfavorite));
                    iv_favourite_heart.setImageResource(R.drawable.ic_heart_selected);
                }
            } else {
                if (!seriesFavourites.isFavourite(items.get(position).getMovieSeriesId())) {
                    textview_favorites.setText(context.getResources().getString(R.string.favorite));
                    iv_favourite_heart.setImageResource(R.drawable.ic_heart_unselected);
                } else {
                    textview_favorites.setText(context.getResources().getString(R.string.unfavorite));
                    iv_favourite_heart.setImageResource(R.drawable.ic_heart_selected);
                }
            }
            // Adds the item when the label is not "unfavorite"; otherwise removes it if it is still stored
            linearlayout_favorites.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String streamType = items.get(position).getStreamType();
                    // The label text, compared case-insensitively against the localized unfavorite
                    // string, decides between the add path and the remove path. For example, a
                    // series whose label reads favorite but is already stored only shows the
                    // "Already Favourite" toast.
                    if (streamType.equalsIgnoreCase(AppConstants.STREAM_TYPE_SERIES)) {
                        if (!textview_favorites.getText().toString().equalsIgnoreCase(context.getString(R.string.unfavorite))) {
                            if (seriesFavourites.isFavourite(items.get(position).getMovieSeriesId())) {
                                AppUtils.showToast(FeaturedPagerAdapter.this.context, "Already Favourite");
                                return;
                            }
                            int seriesId = items.get(position).getMovieSeriesId();
                            String mSeriesName = items.get(position).getName();
                            String cover = items.get(position).getMovieSeriesImage();
                            String plot = items.get(position).getPlot();
                            String cast = items.get(position).getCast();
                            String director = items.get(position).getDirector();
                            String genre = items.get(position).getGenre();
                            String releaseDate = items.get(position).getReleaseDate();
                            // The card has no last-modified value, so the series favourite is
                            // stored with an empty one.
                            String lastModified = "";
                            String rating = items.get(position).getRating();
                            String backDrop = items.get(position).getBackdropPath();
                            String ytTrailer = items.get(position).getYoutubeTrailer();
                            updateSeriesFavouriteButton(seriesId, mSeriesName,
                                    cover, plot,
                                    cast, director,
                                    genre, releaseDate,
                                    lastModified, rating,
                                    backDrop, ytTrailer,
                                    seriesFavourites, textview_favorites,
                                    iv_favourite_heart);
                            return;
                        }
                        // On the remove path, an item that is no longer stored only shows a toast.
                        // Otherwise control falls through to toggleFavourite below.
                        if (!seriesFavourites.isFavourite(items.get(position).getMovieSeriesId())) {
                            AppUtils.showToast(FeaturedPagerAdapter.this.context, "Already Removed From Favourite");
                            return;
                        }
                    } else {
                        // Every type that is not series takes this branch and uses the movie
                        // store. toggleFavourite, however, acts only on the movie and series
                        // constants.
                        if (!textview_favorites.getText().toString().equalsIgnoreCase(context.getString(R.string.unfavorite))) {
                            if (movieFavourites.isFavourite(items.get(position).getMovieSeriesId())) {
                                AppUtils.showToast(FeaturedPagerAdapter.this.context, "Already Favourite");
                                return;
                            }
                            String movieTitle = items.get(position).getName();
                            int movieId = items.get(position).getMovieSeriesId();
                            String containerExtension = items.get(position).getContainerExtension();
                            String cover = items.get(position).getMovieSeriesImage();
                            updateMovieFavouriteButton(movieFavourites, movieTitle, AppConstants.STREAM_TYPE_MOVIE, movieId, cover, containerExtension, textview_favorites, iv_favourite_heart);
                            return;
                        }
                        if (!movieFavourites.isFavourite(items.get(position).getMovieSeriesId())) {
                            AppUtils.showToast(FeaturedPagerAdapter.this.context, "Already Removed From Favourite");
                            return;
                        }
                    }
                    // Reached only when the label reads unfavorite and the item is still stored.
                    // The stream type is passed through so toggleFavourite picks the matching
                    // store.
                    toggleFavourite(movieFavourites, seriesFavourites,
                            items.get(position).getMovieSeriesId(),
                            textview_favorites, iv_favourite_heart, streamType);
                }
            });
            linearlayout_playlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gathers the card's metadata at click time and hands it to the shared
                    // playlist popup, passing an empty string in the slot between rating and
                    // release date.
                    int seriesId = items.get(position).getMovieSeriesId();
                    String containerExtension = items.get(position).getContainerExtension();
                    String cover = items.get(position).getMovieSeriesImage();
                    String streamType = items.get(position).getStreamType();
                    String mSeriesName = items.get(position).getName();
                    String plot = items.get(position).getPlot();
                    String cast = items.get(position).getCast();
                    String director = items.get(position).getDirector();
                    String genre = items.get(position).getGenre();
                    String releaseDate = items.get(position).getReleaseDate();
                    String rating = items.get(position).getRating();
                    String backDrop = items.get(position).getBackdropPath();
                    String ytTrailer = items.get(position).getYoutubeTrailer();
                    AppUtils.showPlaylistPopup(FeaturedPagerAdapter.this.context,
                            seriesId, mSeriesName, streamType, cover,
                            containerExtension, plot, genre,
                            cast, director, rating,
                            "", releaseDate, backDrop, ytTrailer);
                }
            });
            ((ViewPager) container).addView(view);
            // This root view is the object that isViewFromObject and destroyItem later receive.
            return view;
        }
    }

    /**
     * A non-static inner task that reads and writes the fragment's fields directly. doInBackground
     * only fills the lists; all view changes happen in onPreExecute and onPostExecute on the UI
     * thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadDataTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            // Any exception from loadData becomes false. onPostExecute then only hides the
            // progress, leaving the lists, the empty view and the backdrop as they were.
            try {
                return loadData();
            } catch (Exception ignore) {
            }
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ll_progress.setVisibility(View.VISIBLE);
            ll_outer_recent_series.setVisibility(View.GONE);
            ll_no_data_found.setVisibility(View.GONE);
            ll_outer_recent_movie.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(Boolean isDataAvailable) {
            super.onPostExecute(isDataAvailable);
            ll_progress.setVisibility(View.GONE);
            if (isDataAvailable) {
                if (recentMovies != null && recentSeries != null
                        && recentMovies.size() == 0 && recentSeries.size() == 0) {
                    ll_progress.setVisibility(View.GONE);
                    ll_outer_recent_series.setVisibility(View.GONE);
                    ll_no_data_found.setVisibility(View.VISIBLE);
                    ll_outer_recent_movie.setVisibility(View.GONE);
                } else {
                    // The movie section is shown first and hidden again below when there are no
                    // movies, so the series-only case still ends with it hidden.
                    ll_outer_recent_movie.setVisibility(View.VISIBLE);
                    ll_no_data_found.setVisibility(View.GONE);
                    if (recentMovies != null && recentMovies.size() > 0) {
                        movieAdapter = new MovieCategoryAdapter3(recentMovies, context);
                        WrapperAnimatorAdapter animatedAdapter = null;
                        // OvershootInterpolator with tension 1 lets each item animation go
                        // slightly past its end point before settling.
                        ListItemAnimator itemAnimator = new ListItemAnimator(new OvershootInterpolator(1f));
                        recyclerViewRecentMovie.setItemAnimator(itemAnimator);
                        // The preference value picks the wrapper by a case-insensitive name match.
                        // Any other value uses DefaultAnimatorAdapter. The preference must not
                        // return null, because equalsIgnoreCase is called on it. Every choice uses
                        // a 1000 ms duration and setFirstOnly(false).
                        String mAnimation = AppPreferences.getAnimationType(context);
                        if (mAnimation.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                            SlideInLeftAnimatorAdapter leftAnimation = new SlideInLeftAnimatorAdapter(movieAdapter);
                            leftAnimation.setDuration(1000);
                            leftAnimation.setFirstOnly(false);
                            animatedAdapter = new WrapperAnimatorAdapter(leftAnimation);
                        } else if (mAnimation.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                            SlideInRightAnimatorAdapter adapter = new SlideInRightAnimatorAdapter(movieAdapter);
                            adapter.setDuration(1000);
                            adapter.setFirstOnly(false);
                            animatedAdapter = new WrapperAnimatorAdapter(adapter);
                        } else {
                            DefaultAnimatorAdapter adapter = new DefaultAnimatorAdapter(movieAdapter);
                            adapter.setDuration(1000);
                            adapter.setFirstOnly(false);
                            animatedAdapter = new WrapperAnimatorAdapter(adapter);
                        }
                        recyclerViewRecentMovie.setAdapter(animatedAdapter);
                    } else {
                        ll_outer_recent_movie.setVisibility(View.GONE);
                    }
                    // Sets up the series list the same way as the movie list, with its own item
                    // animator and wrapper, so the two lists never share adapter instances.
                    if (recentSeries != null && recentSeries.size() > 0) {
                        ll_outer_recent_series.setVisibility(View.VISIBLE);
                        ll_no_data_found.setVisibility(View.GONE);
                        recyclerViewRecentSeries.setVisibility(View.VISIBLE);
                        seriesAdapter = new MovieSubCategoryAdapter2(recentSeries, getContext());
                        WrapperAnimatorAdapter animatedAdapter = null;
                        ListItemAnimator itemAnimator = new ListItemAnimator(new OvershootInterpolator(1f));
                        recyclerViewRecentSeries.setItemAnimator(itemAnimator);
                        String mAnimation = AppPreferences.getAnimationType(context);
                        if (mAnimation.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                            SlideInLeftAnimatorAdapter leftAnimation = new SlideInLeftAnimatorAdapter(seriesAdapter);
                            leftAnimation.setDuration(1000);
                            leftAnimation.setFirstOnly(false);
                            animatedAdapter = new WrapperAnimatorAdapter(leftAnimation);
                        } else if (mAnimation.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                            SlideInRightAnimatorAdapter adapter = new SlideInRightAnimatorAdapter(seriesAdapter);
                            adapter.setDuration(1000);
                            adapter.setFirstOnly(false);
                            animatedAdapter = new WrapperAnimatorAdapter(adapter);
                        } else {
                            DefaultAnimatorAdapter adapter = new DefaultAnimatorAdapter(seriesAdapter);
                            adapter.setDuration(1000);
                            adapter.setFirstOnly(false);
                            animatedAdapter = new WrapperAnimatorAdapter(adapter);
                        }
                        recyclerViewRecentSeries.setAdapter(animatedAdapter);
                    } else {
                        ll_outer_recent_series.setVisibility(View.GONE);
                    }
                }
                // Runs after every successful load, including when both recent lists are empty, so
                // the featured pager can still appear above the empty view. It does not run when
                // loading failed.
                updateBackdrop();
            }
        }
    }
}
