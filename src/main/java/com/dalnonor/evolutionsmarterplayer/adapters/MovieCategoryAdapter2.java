/*
 * Shows movie categories as vertical rows, each with its name and a horizontal, slide-in-animated
 * list of that category's movies read from the movie repository when the row is bound. The
 * constructor may sort the categories by display name according to a stored preference. A "more"
 * label on each row opens the subcategory screen for that category. filterCategories narrows the
 * shown categories by name in the background and swaps the result in on the UI thread. Row holders
 * supply their own fade-and-slide add and remove animations.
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
import com.dalnonor.evolutionsmarterplayer.activities.MovieSubcategoryActivity;
import com.dalnonor.evolutionsmarterplayer.models.LiveCategory;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.MovieRepository;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import ui.list.animation.adapters.SlideInRightAnimatorAdapter;
import ui.list.animation.adapters.WrapperAnimatorAdapter;
import ui.list.animation.animators.holder.AnimatedViewHolder;

public class MovieCategoryAdapter2 extends RecyclerView.Adapter {

    /**
     * The shown list that getItemCount counts; allCategories starts as the same object, so the
     * constructor's in-place sort reorders both.
     */
    ArrayList<LiveCategory> categories;
    Context context;
    MovieRepository movieDatabase;
    /**
     * Overwritten on every bind, so it holds the movies of the most recently bound row.
     */
    ArrayList<LiveStream> categoryMovies;
    ArrayList<LiveStream> emptyMovies;
    private ArrayList<LiveCategory> allCategories;
    /**
     * Query of the latest filterCategories call, compared by each UI-thread callback to drop stale
     * results.
     */
    private String newestQuery;

    public MovieCategoryAdapter2(ArrayList<LiveCategory> categories, Context context) {
        this.categories = categories;
        this.context = context;
        movieDatabase = new MovieRepository(context);
        categoryMovies = new ArrayList<>();
        emptyMovies = new ArrayList<>();
        this.allCategories = categories;

        // "2" sorts the categories ascending, "3" descending
        String sortOrder = AppPreferences.getMovieSort(context);
        // Sorts the caller's list in place by display name using case-sensitive String.compareTo.
        // Example: "Drama", "Action", "Comedy" become Action, Comedy, Drama for "2" and Drama,
        // Comedy, Action for "3". Any other value keeps the given order.
        if (sortOrder.equals("2")) {
            Collections.sort(categories, new Comparator<LiveCategory>() {
                @Override
                public int compare(LiveCategory o1, LiveCategory o2) {
                    return o1.getDisplayName().compareTo(o2.getDisplayName());
                }
            });
        }
        if (sortOrder.equals("3")) {
            Collections.sort(categories, new Comparator<LiveCategory>() {
                @Override
                public int compare(LiveCategory o1, LiveCategory o2) {
                    return o2.getDisplayName().compareTo(o1.getDisplayName());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CategoryViewHolder instances.
        bindCategoryViewHolder((CategoryViewHolder) holder, position);
    }

    @NonNull
    public CategoryViewHolder createCategoryViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_cat_fragment, parent, false);
        return new CategoryViewHolder(view);
    }

    public void bindCategoryViewHolder(@NonNull final CategoryViewHolder holder, int position) {
        String title = categories.get(position).getCategoryName();
        String catId = categories.get(position).getCategoryId();

        // An empty title is shown as empty, so a recycled holder keeps no earlier title.
        if (title != null) {
            holder.titleView.setText(title);
        } else {
            holder.titleView.setText("");
        }

        // The repository is queried on every bind and a new inner adapter is built, so a row
        // scrolled back into view loads its movies again.
        categoryMovies = movieDatabase.getMoviesByCategory(catId);

        if (categoryMovies != null && categoryMovies.size() > 0) {
            holder.movieList.setVisibility(View.VISIBLE);
            holder.noMoviesLabel.setVisibility(View.GONE);
            holder.movieList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            CategoryMovieAdapter catMovieAdapter = new CategoryMovieAdapter(categoryMovies, context, AppConstants.defaultCategory);

            // The inner movie adapter is wrapped in a slide-in animator with a 1000 ms duration
            // and firstOnly set to false before being set on the row's list.
            SlideInRightAnimatorAdapter animationAdapter = new SlideInRightAnimatorAdapter(catMovieAdapter);
            animationAdapter.setDuration(1000);
            animationAdapter.setFirstOnly(false);
            holder.movieList.setAdapter(new WrapperAnimatorAdapter(animationAdapter));
        } else {
            // Only this branch sets the outer container visible; the branch with movies leaves its
            // visibility unchanged.
            holder.container.setVisibility(View.VISIBLE);
            holder.movieList.setVisibility(View.GONE);
            holder.noMoviesLabel.setVisibility(View.VISIBLE);
        }

        holder.moreLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category fields are read from the holder's position at click time, so a filtered
                // or reordered list still opens the category now shown.
                String catId = categories.get(holder.getAdapterPosition()).getCategoryId();
                String catName = categories.get(holder.getAdapterPosition()).getCategoryName();

                Intent intent = new Intent(context, MovieSubcategoryActivity.class);
                intent.putExtra("CategeoryId", catId);
                intent.putExtra("categoryName", catName);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * This filter works the same way as the movie filter. It runs on a background thread, needs an
     * Activity context for runOnUiThread, and searches the whole category list each time.
     */
    public void filterCategories(final String query, final TextView emptyTextView) {
        // Each call filters its own copy of the full list into its own result, and only the
        // newest query's result is shown.
        newestQuery = query;
        // Copied on the calling thread so the background loop iterates a snapshot that later
        // changes to the list cannot affect.
        final ArrayList<LiveCategory> source = new ArrayList<>(allCategories);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<LiveCategory> filteredCategories = new ArrayList<>();
                // An empty query keeps every category.
                if (TextUtils.isEmpty(query)) {
                    filteredCategories.addAll(source);
                } else {
                    for (LiveCategory category : source) {
                        // Matches on category name, ignoring case. A category without a name
                        // matches no query.
                        if (category.getCategoryName() != null && category.getCategoryName().toLowerCase().contains(query.toLowerCase())) {
                            filteredCategories.add(category);
                        }
                    }
                }

                // The context must be an Activity; any other Context makes this cast throw
                // ClassCastException.
                Activity activity = (Activity) context;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A result whose query is no longer the newest is dropped, so only the
                        // latest typed text decides what is shown.
                        if (!query.equals(newestQuery)) {
                            return;
                        }
                        if (TextUtils.isEmpty(query)) {
                            // An empty query restores the full list object itself, not the
                            // filtered copy.
                            categories = allCategories;
                        } else if (!filteredCategories.isEmpty() || filteredCategories.isEmpty()) {
                            // The condition holds for any result, so a non-empty query with no
                            // match shows an empty list and the empty message.
                            categories = filteredCategories;
                        }

                        if (categories != null && categories.size() == 0) {
                            emptyTextView.setVisibility(View.VISIBLE);
                            emptyTextView.setText(context.getResources().getString(R.string.no_movie_category_found));
                        } else {
                            emptyTextView.setVisibility(View.GONE);
                        }
                        // A full refresh because the filtered list can differ from the old one in
                        // any way.
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }


    /**
     * Holds the row's views and implements the add and remove animations used by the animator
     * adapter.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder implements AnimatedViewHolder {

        TextView moreLabel;
        TextView titleView;
        RecyclerView movieList;
        TextView noMoviesLabel;
        LinearLayout container;

        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            moreLabel = itemView.findViewById(R.id.tv_more);
            titleView = itemView.findViewById(R.id.tv_title);
            movieList = itemView.findViewById(R.id.recyclerView);
            noMoviesLabel = itemView.findViewById(R.id.tv_no_movie_found);
            container = itemView.findViewById(R.id.ll_outer_movie_cat);
        }

        @Override
        public void prepareAdd(RecyclerView.ViewHolder viewHolder) {
            // The row starts 30% of its height above its place and fully transparent; a 200 px row
            // starts at -60 px.
            ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
            ViewCompat.setAlpha(itemView, 0);
        }

        @Override
        public void animateAdd(RecyclerView.ViewHolder viewHolder, ViewPropertyAnimatorListener listener) {
            // Slides the row back to its place and fades it in over 300 ms, passing the listener
            // so the caller learns when it ends.
            ViewCompat.animate(itemView)
                    .translationY(0)
                    .alpha(1)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }

        @Override
        public void prepareRemove(RecyclerView.ViewHolder viewHolder) {

        }

        @Override
        public void animateRemove(RecyclerView.ViewHolder viewHolder, ViewPropertyAnimatorListener listener) {
            // Reverses the add: moves the row up by 30% of its height and fades it out over 300
            // ms.
            ViewCompat.animate(itemView)
                    .translationY(-itemView.getHeight() * 0.3f)
                    .alpha(0)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }
    }
}
