/*
 * Builds a vertical list of favourite rows, one per category, each holding a horizontal inner
 * list. A category whose id is "1" shows the favourite movies through FavMovieAdapter, and any
 * other id shows the favourite series through FavSeriesAdapter. A row with nothing to show is
 * hidden. The inner adapter is wrapped in a slide-in animation adapter, chosen from the animation
 * type stored in AppPreferences. The "more" link opens the movie or series sub-category screen.
 * When both favourite lists are empty, the empty-message view supplied by the caller is made
 * visible.
 */
package com.dalnonor.evolutionsmarterplayer.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.activities.FavMoviesubCatActivity;
import com.dalnonor.evolutionsmarterplayer.activities.FavSeriesSubCatActivity;
import com.dalnonor.evolutionsmarterplayer.fragments.FavMovieSeriesCatFragment;
import com.dalnonor.evolutionsmarterplayer.models.LiveCategory;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.FavoritesDatabase;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;

import java.util.ArrayList;

import ui.list.animation.adapters.DefaultAnimatorAdapter;
import ui.list.animation.adapters.SlideInLeftAnimatorAdapter;
import ui.list.animation.adapters.SlideInRightAnimatorAdapter;
import ui.list.animation.adapters.WrapperAnimatorAdapter;
import ui.list.animation.animators.ListItemAnimator;
import ui.list.animation.animators.holder.AnimatedViewHolder;

public class MovieCategoryAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<LiveCategory> categories;
    FavouriteStore cacheStore;
    TextView emptyMessage;
    String emptyFlag = "no";

    FavMovieSeriesCatFragment fragment;
    /**
     * These two lists come from the caller and are kept as references, so their sizes at bind time
     * decide which rows are shown.
     */
    ArrayList<LiveStream> movieItems;
    ArrayList<Series> seriesItems;

    private FavoritesDatabase favoriteStore;

    /**
     * The categories, movie list and series list are stored as given, so changes the caller makes
     * to them appear on the next bind; emptyMessage is only ever switched to visible here.
     */
    public MovieCategoryAdapter(ArrayList<LiveCategory> categories, Context context, FavMovieSeriesCatFragment fragment, TextView emptyMessage, ArrayList<LiveStream> movieItems, ArrayList<Series> seriesItems) {
        this.categories = categories;
        this.context = context;
        this.movieItems = new ArrayList<>();
        this.emptyMessage = emptyMessage;
        favoriteStore = new FavoritesDatabase(context);
        cacheStore = new FavouriteStore(context);
        this.fragment = fragment;
        this.movieItems = movieItems;
        this.seriesItems = seriesItems;
    }


    @NonNull
    @Override
    public MovieCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row RecyclerView layout params
        // while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_cat_fragment, parent, false);
        return new MovieCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MovieCategoryViewHolder
        // instances.
        bindItem((MovieCategoryViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // One row per category, counted even when the row ends up hidden.
        return categories.size();
    }

    /**
     * Fills one category row: it sets the title, picks the movie or series list by category id,
     * installs a fresh inner adapter on every bind, and wires the "more" link.
     */
    public void bindItem(@NonNull final MovieCategoryViewHolder holder, final int position) {

        String categoryName = categories.get(position).getCategoryName();
        final String categoryId = categories.get(position).getCategoryId();

        // A null name clears the title, while an empty name leaves whatever text the recycled row
        // still holds from an earlier bind.
        if (categoryName != null) {
            if (!categoryName.equalsIgnoreCase("")) {
                holder.titleView.setText(categoryName);
            }
        } else {
            holder.titleView.setText("");
        }


        // Id "1" is the movie row; every other id, "2" included, falls through to the series
        // branch below.
        if (categoryId.equalsIgnoreCase("1")) {
            if (movieItems != null && movieItems.size() > 0) {
                holder.outerLayout.setVisibility(View.VISIBLE);
                FavMovieAdapter movieAdapter = new FavMovieAdapter(movieItems, context, fragment);
                // A new horizontal layout manager and a new adapter are made on every bind, so a
                // recycled row never keeps the previous category's inner list.
                holder.innerList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                // Only the movie row sets this item animator, with an overshoot tension of 1; the
                // series row keeps whatever animator its inner list already had.
                ListItemAnimator slideInUpAnimator = new ListItemAnimator(new OvershootInterpolator(1f));
                holder.innerList.setItemAnimator(slideInUpAnimator);
                // The stored name is compared, ignoring case, with two adapter class names; any
                // other value falls back to DefaultAnimatorAdapter.
                String animationName = AppPreferences.getAnimationType(context);

                if (animationName.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimatorAdapter slideInLeftAnimatorAdapter = new SlideInLeftAnimatorAdapter(movieAdapter);
                    // Movie items animate over 500 ms, half of the 1000 ms the series row uses
                    // below.
                    slideInLeftAnimatorAdapter.setDuration(500);
                    slideInLeftAnimatorAdapter.setFirstOnly(false);
                    // The inner RecyclerView holds the wrapper, not movieAdapter directly.
                    holder.innerList.setAdapter(new WrapperAnimatorAdapter(slideInLeftAnimatorAdapter));
                } else if (animationName.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                    SlideInRightAnimatorAdapter slideInRightAnimatorAdapter = new SlideInRightAnimatorAdapter(movieAdapter);
                    slideInRightAnimatorAdapter.setDuration(500);
                    slideInRightAnimatorAdapter.setFirstOnly(false);
                    holder.innerList.setAdapter(new WrapperAnimatorAdapter(slideInRightAnimatorAdapter));
                } else {
                    DefaultAnimatorAdapter slideInBottomAnimatorAdapter = new DefaultAnimatorAdapter(movieAdapter);
                    slideInBottomAnimatorAdapter.setDuration(500);
                    slideInBottomAnimatorAdapter.setFirstOnly(false);
                    holder.innerList.setAdapter(new WrapperAnimatorAdapter(slideInBottomAnimatorAdapter));
                }

                // The adapter has only just been attached, so this simply asks the inner list for
                // a full refresh.
                movieAdapter.notifyDataSetChanged();
            } else {
                emptyFlag = "yes";
                // A null or empty movie list hides the whole row, including its title and "more"
                // link.
                holder.outerLayout.setVisibility(View.GONE);
            }

        } else {
            // The series branch matches the movie branch, except for the 1000 ms duration and the
            // lack of a custom item animator.
            if (seriesItems != null && seriesItems.size() > 0) {
                holder.outerLayout.setVisibility(View.VISIBLE);
                FavSeriesAdapter seriesAdapter = new FavSeriesAdapter(seriesItems, context, fragment);
                holder.innerList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                String animationName = AppPreferences.getAnimationType(context);
                if (animationName.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimatorAdapter slideInLeftAnimatorAdapter = new SlideInLeftAnimatorAdapter(seriesAdapter);
                    slideInLeftAnimatorAdapter.setDuration(1000);
                    slideInLeftAnimatorAdapter.setFirstOnly(false);
                    holder.innerList.setAdapter(new WrapperAnimatorAdapter(slideInLeftAnimatorAdapter));
                } else if (animationName.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                    SlideInRightAnimatorAdapter slideInRightAnimatorAdapter = new SlideInRightAnimatorAdapter(seriesAdapter);
                    slideInRightAnimatorAdapter.setDuration(1000);
                    slideInRightAnimatorAdapter.setFirstOnly(false);
                    holder.innerList.setAdapter(new WrapperAnimatorAdapter(slideInRightAnimatorAdapter));
                } else {
                    DefaultAnimatorAdapter slideInBottomAnimatorAdapter = new DefaultAnimatorAdapter(seriesAdapter);
                    slideInBottomAnimatorAdapter.setDuration(1000);
                    slideInBottomAnimatorAdapter.setFirstOnly(false);
                    holder.innerList.setAdapter(new WrapperAnimatorAdapter(slideInBottomAnimatorAdapter));
                }

                seriesAdapter.notifyDataSetChanged();

            } else {
                // A null or empty series list hides this row in the same way.
                holder.outerLayout.setVisibility(View.GONE);
            }

        }

        // Hides this row too when both categories are empty and reveals the shared empty message;
        // nothing here hides that message again.
        if ((movieItems == null || movieItems.size() == 0) && (seriesItems == null || seriesItems.size() == 0)) {
            holder.outerLayout.setVisibility(View.GONE);
            emptyMessage.setVisibility(View.VISIBLE);
        }

        // For movie category more
        holder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String cat_id = categories.get(holder.getAdapterPosition()).getCategoryId();
                String cat_name = categories.get(holder.getAdapterPosition()).getCategoryName();
                Intent intent;
                // Uses the categoryId captured at bind time: "2" opens the series sub-category
                // screen, and every other id, "1" included, opens the movie screen.
                if (categoryId.equalsIgnoreCase("2")) {
                    intent = new Intent(context, FavSeriesSubCatActivity.class);
                } else {
                    intent = new Intent(context, FavMoviesubCatActivity.class);
                }
                // The intent carries no extras, so the opened screen gets no category information
                // from this adapter.
                context.startActivity(intent);
            }
        });

    }

    /**
     * Also implements AnimatedViewHolder so the row can supply its own add and remove animations:
     * it slides down from 30% of its height above its place while fading in, and reverses this on
     * removal.
     */
    class MovieCategoryViewHolder extends RecyclerView.ViewHolder implements AnimatedViewHolder {


        TextView moreView;
        TextView titleView;
        RecyclerView innerList;
        TextView emptyView;
        LinearLayout outerLayout;

        MovieCategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            moreView = itemView.findViewById(R.id.tv_more);
            titleView = itemView.findViewById(R.id.tv_title);
            innerList = itemView.findViewById(R.id.recyclerView);
            emptyView = itemView.findViewById(R.id.tv_no_movie_found);
            outerLayout = itemView.findViewById(R.id.ll_outer_movie_cat);
        }


        @Override
        public void prepareAdd(RecyclerView.ViewHolder holder) {
            // For example, a 200 px tall row starts 60 px above its resting place and fully
            // transparent before animateAdd runs.
            ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
            ViewCompat.setAlpha(itemView, 0);
        }

        @Override
        public void animateAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // Over 300 ms the row returns to offset 0 and full opacity; the listener is passed on
            // so the caller learns when the animation ends.
            ViewCompat.animate(itemView).translationY(0).alpha(1).setDuration(300).setListener(listener).start();
        }

        /**
         * Nothing is set up before removal, so animateRemove starts from the row's current
         * position and opacity.
         */
        @Override
        public void prepareRemove(RecyclerView.ViewHolder holder) {

        }

        @Override
        public void animateRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // The reverse of the add animation: over 300 ms the row moves up by 30% of its height
            // and fades out.
            ViewCompat.animate(itemView).translationY(-itemView.getHeight() * 0.3f).alpha(0).setDuration(300).setListener(listener).start();
        }
    }
}
