/*
 * Shows one row per VOD category, each with a title, a horizontal strip of that category's series
 * and a button that opens the full category screen. The constructor may sort the given list by
 * display name, based on a stored preference. bindCategory looks up each category's series through
 * the CacheCleaner store and wraps a MovieSubCategoryAdapter2 in the animation adapter chosen in
 * preferences. It also hides or marks rows that have no series. filterSeries narrows the shown
 * list by category name on a worker thread and swaps the result in on the UI thread, and allSeries
 * keeps the full list for an empty query.
 */
package com.dalnonor.evolutionsmarterplayer.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.activities.SeriesSubcategoryActivity;
import com.dalnonor.evolutionsmarterplayer.fragments.SeriesCatFragment;
import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.models.VodCategory;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.CacheCleaner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import ui.list.animation.adapters.WrapperAnimatorAdapter;
import ui.list.animation.adapters.DefaultAnimatorAdapter;
import ui.list.animation.adapters.SlideInLeftAnimatorAdapter;
import ui.list.animation.adapters.SlideInRightAnimatorAdapter;
import ui.list.animation.animators.holder.AnimatedViewHolder;

public class MovieCategoryAdapter4 extends RecyclerView.Adapter {

    Context context;
    /**
     * The list currently bound to rows; getItemCount, every bind and the more-button click read
     * it, and filterSeries replaces it.
     */
    ArrayList<VodCategory> displayedSeries;
    CacheCleaner seriesStore;
    /**
     * Holds the series fetched for the row bound last; each bind overwrites it, so it describes
     * only the latest row.
     */
    ArrayList<Series> categoryMovies;
    ArrayList<VodCategory> seriesBuffer;
    /**
     * Full category list used as the filter source and restored for an empty query; it is the
     * constructor's list object itself, so the constructor's sort orders it too.
     */
    private ArrayList<VodCategory> allSeries;
    /**
     * Query of the latest filterSeries call; a worker result computed for any other query is
     * dropped.
     */
    private String newestQuery;
    private TextView emptyView;
    SeriesCatFragment fragment;

    public MovieCategoryAdapter4(ArrayList<VodCategory> displayedSeries, Context context, TextView emptyView, SeriesCatFragment seriesCatFragment) {
        this.displayedSeries = displayedSeries;
        this.context = context;
        seriesStore = new CacheCleaner(context);
        categoryMovies = new ArrayList<>();
        seriesBuffer = new ArrayList<>();
        this.allSeries = displayedSeries;
        this.emptyView=emptyView;
        this.fragment = seriesCatFragment;
        // Sort mode "2" orders by display name ascending and "3" descending, sorting the caller's
        // list in place; any other value keeps the given order. String.compareTo is
        // case-sensitive, so ascending puts "Zoo" before "apple" because 'Z' is 90 and 'a' is 97.
        String sortmode = AppPreferences.getSeriesSort(context);
        if(sortmode.equals("2")){
            Collections.sort(displayedSeries, new Comparator<VodCategory>() {
                @Override
                public int compare(VodCategory o1, VodCategory o2) {
                    return o1.getDisplayName().compareTo(o2.getDisplayName());
                }
            });
        }

        if(sortmode.equals("3")){
            Collections.sort(displayedSeries, new Comparator<VodCategory>() {
                @Override
                public int compare(VodCategory o1, VodCategory o2) {
                    return o2.getDisplayName().compareTo(o1.getDisplayName());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup,i);

    }
    /**
     * Every row uses the same layout, so viewType is not read.
     */
    public CategoryViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_cat_fragment, parent, false);
        return new CategoryViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rViewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates CategoryViewHolder instances.
        bindCategory((CategoryViewHolder)rViewHolder, i);
    }

    public void bindCategory(@NonNull final CategoryViewHolder holder, final int position) {
        String name=displayedSeries.get(position).getCategoryName();
         final String catId = displayedSeries.get(position).getCategoryId();
        // An empty name is shown as empty, so a recycled holder keeps no earlier title.
        if(name!=null){
            holder.titleView.setText(name);
        }
        else{
            holder.titleView.setText("");
        }
        // Looks up this category's series by id; a null or empty result takes the no-series branch
        // below.
        categoryMovies = seriesStore.getSeriesByCategory(catId);
        if (categoryMovies != null && categoryMovies.size() > 0) {
            // A recycled holder may come from a hidden or empty row.
            holder.outerLayout.setVisibility(View.VISIBLE);
            holder.moviesRecycler.setVisibility(View.VISIBLE);
            holder.noMoviesView.setVisibility(View.GONE);
            // A fresh layout manager and inner adapter are built on every bind, so a recycled row
            // never keeps another category's series.
            holder.moviesRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            MovieSubCategoryAdapter2 categoryAdapter = new MovieSubCategoryAdapter2(categoryMovies, context);
            // The stored animation name is compared ignoring case, and any value other than the
            // two slide names falls back to DefaultAnimatorAdapter. All three run for 1000 ms,
            // animate every time an item appears rather than only on first show, and are wrapped
            // in WrapperAnimatorAdapter before being set.
            String listAnimation = AppPreferences.getAnimationType(context);
            if (listAnimation.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                SlideInLeftAnimatorAdapter slideInLeftAnimationAdapter = new SlideInLeftAnimatorAdapter(categoryAdapter);
                slideInLeftAnimationAdapter.setDuration(1000);
                slideInLeftAnimationAdapter.setFirstOnly(false);
                holder.moviesRecycler.setAdapter(new WrapperAnimatorAdapter(slideInLeftAnimationAdapter));
            } else {
                if (listAnimation.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                    SlideInRightAnimatorAdapter slideInRightAnimationAdapter = new SlideInRightAnimatorAdapter(categoryAdapter);
                    slideInRightAnimationAdapter.setDuration(1000);
                    slideInRightAnimationAdapter.setFirstOnly(false);
                    holder.moviesRecycler.setAdapter(new WrapperAnimatorAdapter(slideInRightAnimationAdapter));
                } else {
                    DefaultAnimatorAdapter slideInBottomAnimationAdapter = new DefaultAnimatorAdapter(categoryAdapter);
                    slideInBottomAnimationAdapter.setDuration(1000);
                    slideInBottomAnimationAdapter.setFirstOnly(false);
                    holder.moviesRecycler.setAdapter(new WrapperAnimatorAdapter(slideInBottomAnimationAdapter));

                }
            }

        } else {
            // A category with id "-2" and no series hides its whole row. Any other empty category
            // keeps its title and shows the no-movies text in place of the strip.
            if (catId.equalsIgnoreCase("-2")) {

                holder.outerLayout.setVisibility(View.GONE);
                holder.moviesRecycler.setVisibility(View.GONE);
                holder.noMoviesView.setVisibility(View.GONE);
            } else {

                holder.outerLayout.setVisibility(View.VISIBLE);
                holder.moviesRecycler.setVisibility(View.GONE);
                holder.noMoviesView.setVisibility(View.VISIBLE);


            }
            // When the only shown category has a non-null but empty series list, the fragment is
            // told to hide its content; a null lookup result does not trigger this.
            if (displayedSeries != null && displayedSeries.size() == 1
                    && categoryMovies != null && categoryMovies.size() == 0
                    && fragment!=null
                    ) {
                fragment.setContentVisible(false);
            }
        }

        // The position is read at click time, not at bind, so after a filter the click opens the
        // category the row now shows. The id goes under the key "CategeoryId" and the name under
        // "categoryName".
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String categoryId = displayedSeries.get(holder.getAdapterPosition()).getCategoryId();
                String categoryName = displayedSeries.get(holder.getAdapterPosition()).getCategoryName();
                Intent subCategoryIntent = new Intent(context, SeriesSubcategoryActivity.class);
                subCategoryIntent.putExtra("CategeoryId", categoryId);
                subCategoryIntent.putExtra("categoryName",categoryName);
                context.startActivity(subCategoryIntent);
            }
        });
    }

    // Filters on a worker thread, then swaps the shown list on the UI thread.
    public void filterSeries(final String query, final TextView emptyTextView) {
        // Each call filters its own copy of the full list into its own result, and only the
        // newest query's result is shown.
        newestQuery = query;
        // The copy is taken on the calling thread before the worker starts, so the worker never
        // reads allSeries itself.
        final ArrayList<VodCategory> source = new ArrayList<>(allSeries);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<VodCategory> filteredSeries = new ArrayList<>();

                if (TextUtils.isEmpty(query)) {
                    filteredSeries.addAll(source);
                } else {
                    // Both sides are lowercased, so the query "act" keeps names such as "Action"
                    // and "Live ACTION".
                    for (VodCategory series : source) {
                        // A category without a name matches no query.
                        if (series.getCategoryName() != null && series.getCategoryName().toLowerCase().contains(query.toLowerCase())) {
                            filteredSeries.add(series);
                        }
                    }
                }
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: typing "ac" and then "act" starts two workers. If the "ac"
                        // worker finishes last, newestQuery is already "act", so the "ac" result
                        // is discarded.
                        if (!query.equals(newestQuery)) {
                            return;
                        }
                        if (TextUtils.isEmpty(query)) {
                            // An empty query restores the full list object itself rather than the
                            // worker's copy.
                            displayedSeries = allSeries;
                        } else {
                            // This condition holds for every list, so the filtered result, even an
                            // empty one, always becomes the shown list.
                            if (!filteredSeries.isEmpty()||filteredSeries.isEmpty()) {
                                displayedSeries = filteredSeries;
                            }


                        }
                        // The empty text shows for an empty result and hides again for any other.
                        if(displayedSeries!=null && displayedSeries.size()==0) {
                            emptyTextView.setVisibility(View.VISIBLE);
                            String emptySeries = context.getResources().getString(R.string.no_movie_category_found);
                            emptyTextView.setText(emptySeries);
                        } else {
                            emptyTextView.setVisibility(View.GONE);
                        }

                        // A full refresh rebinds every row, which also rebuilds each row's inner
                        // strip and adapter.
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();


    }

    @Override
    public int getItemCount() {
        // Requires displayedSeries to be non-null.
        return displayedSeries.size();
    }


    /**
     * Provides the row's entry and exit animations through the AnimatedViewHolder callbacks.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder implements AnimatedViewHolder {
        TextView titleView,moreButton,noMoviesView;
        RecyclerView moviesRecycler;
        LinearLayout outerLayout;

        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            moreButton = itemView.findViewById(R.id.tv_more);
            titleView = itemView.findViewById(R.id.tv_title);
            moviesRecycler = itemView.findViewById(R.id.recyclerView);
            noMoviesView = itemView.findViewById(R.id.tv_no_movie_found);
            outerLayout = itemView.findViewById(R.id.ll_outer_movie_cat);

        }

        @Override
        public void prepareAdd(RecyclerView.ViewHolder item) {
            // Before the add animation the row starts 30% of its height above its place and fully
            // transparent; for a 200 px row that is -60 px.
            ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
            ViewCompat.setAlpha(itemView, 0);
        }

        @Override
        public void animateAdd(RecyclerView.ViewHolder item, ViewPropertyAnimatorListener animatorListener) {
            // Slides the row back to its place and fades it in over 300 ms, reporting to the given
            // listener so the animator can finish the add.
            ViewCompat.animate(itemView)
                    .translationY(0)
                    .alpha(1)
                    .setDuration(300)
                    .setListener(animatorListener)
                    .start();
        }

        /**
         * Nothing is prepared, so removal starts from the row's current position and opacity.
         */
        @Override
        public void prepareRemove(RecyclerView.ViewHolder item) {

        }

        @Override
        public void animateRemove(RecyclerView.ViewHolder item, ViewPropertyAnimatorListener animatorListener) {
            // Mirrors the add animation: the row moves up by 30% of its height and fades out over
            // 300 ms.
            ViewCompat.animate(itemView)
                    .translationY(-itemView.getHeight() * 0.3f)
                    .alpha(0)
                    .setDuration(300)
                    .setListener(animatorListener)
                    .start();
        }
    }
}
