/*
 * Binds series into poster cards, each showing a title, a cover image and a heart icon for
 * favourites. Tapping a card opens the series detail screen with the series fields as intent
 * extras. A long press opens a popup that adds the series to FavoritesDatabase, removes it from
 * there or opens the playlist popup, and the heart updates in place. filterMovies narrows the
 * shown list by name on a worker thread and swaps it in on the UI thread, restoring allMovies for
 * an empty query. movies and allMovies start as the same list object passed to the constructor.
 */
package com.dalnonor.evolutionsmarterplayer.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.activities.NewSeriesDetailActivity;
import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.storage.FavoritesDatabase;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.EventTracker;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;

import java.util.ArrayList;

public class MovieSubCategoryAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list currently bound to cards; getItemCount, binding and both card listeners read it,
     * and filterMovies replaces it.
     */
    private ArrayList<Series> movies;
    private FavoritesDatabase favouritesDb;
    /**
     * Full list used as the filter source and restored for an empty query.
     */
    private ArrayList<Series> allMovies;
    /**
     * Query of the latest filterMovies call; a worker result for any other query is dropped.
     */
    private String newestQuery;
    String label = "";



    public MovieSubCategoryAdapter(ArrayList<Series> movies, Context context) {
        this.movies = movies;
        this.context = context;
        this.allMovies = movies;
        // One database helper serves every bind check and menu action of this adapter.
        favouritesDb = new FavoritesDatabase(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public SubCategoryViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, parent, false);
        return new SubCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerViewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates SubCategoryViewHolder instances.
        bindMovie((SubCategoryViewHolder) recyclerViewHolder, i);
    }

    public void bindMovie(@NonNull final SubCategoryViewHolder holder, final int position) {
        // A null name clears the title, so a recycled card shows no earlier name.
        if (movies.get(position).getName() != null) {
            holder.titleView.setText(movies.get(position).getName());
        } else {
            holder.titleView.setText("");
        }

        // Only a non-null, non-empty cover URL is loaded. The image is resized to 120 by 160 and
        // shows the placeholder while loading and on failure.
        if (movies.get(position).getCover() != null && !movies.get(position).getCover().equalsIgnoreCase("")) {

            try {
                Picasso.with(context)
                        .load(movies.get(position).getCover())
                        .resize(120, 160)
                        .error(R.drawable.movie_placeholder)
                        .placeholder(R.drawable.movie_placeholder)
                        .into(holder.posterImage);

            } catch (Exception e) {
                // An exception thrown while building the request is shown as a short toast with
                // the exception's text, and no image is set in this branch.
                Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();

            }
        } else {
            // Without a cover the placeholder is set directly, replacing any poster left from a
            // recycled card.
            holder.posterImage.setImageResource(R.drawable.movie_placeholder);
        }

        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The series id, name and category id come from the position at click time. Plot,
                // genre, cover, cast, director, rating, release date, backdrop and trailer come
                // from the position captured at bind. Both positions agree as long as the row has
                // been rebound since the list changed.
                int movieId = movies.get(holder.getAdapterPosition()).getSeriesId();
                String movieName = movies.get(holder.getAdapterPosition()).getName();

                Intent movieDetailIntent = new Intent(context, NewSeriesDetailActivity.class);
                movieDetailIntent.putExtra("series_id", movieId);
                movieDetailIntent.putExtra("seriesname", movieName);
                movieDetailIntent.putExtra("plot",movies.get(position).getPlot());
                movieDetailIntent.putExtra("genre",movies.get(position).getGenre());
                movieDetailIntent.putExtra("cover",movies.get(position).getCover());
                movieDetailIntent.putExtra("cast",movies.get(position).getCast());
                movieDetailIntent.putExtra("director",movies.get(position).getDirector());
                movieDetailIntent.putExtra("rating",movies.get(position).getRating());
                movieDetailIntent.putExtra("release_date",movies.get(position).getReleaseDate());
                movieDetailIntent.putExtra("back_drop",movies.get(position).getBackdropPath());
                movieDetailIntent.putExtra("youtube_trailer",movies.get(position).getYoutubeTrailer());
                movieDetailIntent.putExtra("catid",movies.get(holder.getAdapterPosition()).getCategoryId());

                context.startActivity(movieDetailIntent);
            }
        });

        holder.cardLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Every field is read at the card's current position and handed to the popup, so
                // menu actions act on the series the card now shows.
                showFavoriteMenu(holder,
                        movies.get(holder.getAdapterPosition()).getSeriesId(),
                        movies.get(holder.getAdapterPosition()).getName(),
                        movies.get(holder.getAdapterPosition()).getCover(),
                        movies.get(holder.getAdapterPosition()).getPlot(),
                        movies.get(holder.getAdapterPosition()).getCast(),
                        movies.get(holder.getAdapterPosition()).getDirector(),
                        movies.get(holder.getAdapterPosition()).getGenre(),
                        movies.get(holder.getAdapterPosition()).getReleaseDate(),
                        movies.get(holder.getAdapterPosition()).getLastModified(),
                        movies.get(holder.getAdapterPosition()).getRating(),
                        movies.get(holder.getAdapterPosition()).getBackdropPath(),
                        movies.get(holder.getAdapterPosition()).getYoutubeTrailer());
                // Returning true consumes the long press, so the tap listener does not fire as
                // well.
                return true;
            }
        });
            Boolean isFavourite = false;
            // The heart is set on each bind whether the series is a favourite or not, because
            // holders are recycled between series.
            if (favouritesDb.isFavourite(movies.get(position).getSeriesId())) {
                holder.favouriteIcon.setVisibility(View.VISIBLE);
            } else {
                holder.favouriteIcon.setVisibility(View.GONE);
            }
        }
        /**
         * Builds a popup anchored at the card's title. The final parameters are captured by the
         * menu listener and used only when an item is picked.
         */
        private void showFavoriteMenu(final SubCategoryViewHolder holder, final int id, String movieName, final String cover, final String plot, final String cast, final String director, final String genre, final String releaseDate, final String lastModified, final String rating, final String backDropPath, final String youtubeTrailer) {


            // Without a context no menu is shown.
            if (context != null) {
                final PopupMenu popup = new PopupMenu(context, holder.titleView);
                popup.inflate(R.menu.menu_option_playlist_fav);

                Boolean isFavourite = false;
                MenuItem item;
                // Makes the menu's first item visible for a series already in favourites and the
                // second item otherwise. The other items keep the visibility set in the menu
                // resource.
                if (favouritesDb.isFavourite(id)) {
                    item = popup.getMenu().getItem(0);
                } else {
                    item = popup.getMenu().getItem(1);
                }
                item.setVisible(true);

                final PopupMenu.OnMenuItemClickListener listener = new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Handled items dismiss the popup, and an unknown item returns false
                        // without dismissing. Handled items also return false.
                        switch (item.getItemId()) {
                            case R.id.favoirte:
                                addFavorite(id, movieName, cover, plot, cast, director, genre, releaseDate, lastModified, rating, backDropPath, youtubeTrailer);
                                break;

                            case R.id.unfavorite:
                                removeFavorite(id);
                                break;
                            case R.id.add_to_playlist:
                                // The playlist popup receives the type "series" and empty strings
                                // for two of its arguments.
                                AppUtils.showPlaylistPopup(context,id,movieName,"series",cover,"",plot,genre,cast,director,rating,"",releaseDate,backDropPath,youtubeTrailer);
                                break;
                            default:
                                return false;
                        }
                        popup.dismiss();
                        return false;
                    }


                    private void addFavorite(int id, String movieName, String cover, String plot, String cast, String director, String genre, String releaseDate, String lastModified, String rating, String backDropPath, String youtubeTrailer) {
                        // A positive row id from addFavourite counts as success. On success the
                        // movie cache gets update(null), the heart shows and a toast confirms; on
                        // failure the heart hides and an error toast shows.
                        long inserted = favouritesDb.addFavourite(id, movieName, cover,plot,cast,director,genre,releaseDate,lastModified,rating,backDropPath,youtubeTrailer);
                        if (inserted > 0) {
                            MovieCache.getInstance().update(null);
                            holder.favouriteIcon.setVisibility(View.VISIBLE);
                            AppUtils.showToast(context, context.getResources().getString(R.string.add_to_fav));
                        } else {
                            holder.favouriteIcon.setVisibility(View.GONE);
                            AppUtils.showToast(context, context.getResources().getString(R.string.error_on_adding_fav));
                        }
                    }

                    void removeFavorite(int id) {
                        // A positive count of deleted rows counts as success. On success the heart
                        // hides and EventTracker gets update(null) after the toast; on failure the
                        // heart stays visible.
                        int deleted = favouritesDb.removeFavourite(id);
                        if (deleted > 0) {
                            AppUtils.showToast(context, context.getString(R.string.remove_from_fav));
                            holder.favouriteIcon.setVisibility(View.GONE);
                            EventTracker.getInstance().update(null);
                        } else {
                            AppUtils.showToast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                            holder.favouriteIcon.setVisibility(View.VISIBLE);
                        }
                    }
                };

                popup.setOnMenuItemClickListener(listener);
                popup.show();
            }


        }

        // Filters on a worker thread, then swaps the shown list on the UI thread.
        public void filterMovies(final String query, final LinearLayout linearLayout) {
            // Each call filters its own copy of the full list into its own result, and only the
            // newest query's result is shown.
            newestQuery = query;
            // The copy is taken before the worker starts, so the worker never reads allMovies
            // directly.
            final ArrayList<Series> source = new ArrayList<>(allMovies);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<Series> filteredMovies = new ArrayList<>();
                    if (TextUtils.isEmpty(query)) {
                        filteredMovies.addAll(source);
                    } else {
                        // Names and query are both lowercased, so "star" keeps "Star Trek" and
                        // "Lone STAR".
                        for (Series movie : source) {
                            // A series without a name matches no query.
                            if (movie.getName() != null && movie.getName().toLowerCase().contains(query.toLowerCase())) {
                                filteredMovies.add(movie);
                            }
                        }
                    }
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!query.equals(newestQuery)) {
                                return;
                            }
                            if (TextUtils.isEmpty(query)) {
                                // An empty query restores the full list object itself rather than
                                // the worker's copy.
                                movies = allMovies;
                            } else {
                                // This condition holds for every list, so the filtered result,
                                // empty or not, always becomes the shown list.
                                if (!filteredMovies.isEmpty()||filteredMovies.isEmpty()) {
                                    movies = filteredMovies;
                                }


                            }
                            // The given layout shows for an empty result and hides for any other,
                            // so it never stays visible after a match.
                            if(movies!=null && movies.size()==0) {
                                linearLayout.setVisibility(View.VISIBLE);
                            }
                            else{
                                linearLayout.setVisibility(View.GONE);
                            }

                            notifyDataSetChanged();
                        }
                    });
                }
            }).start();


        }

    @Override
    public int getItemCount() {
        // Requires movies to be non-null.
        return movies.size();
    }

    /**
     * Holds a card's views, looked up once when the holder is created and reused on every rebind.
     */
    class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView posterImage, favouriteIcon;
        private TextView titleView;
        private LinearLayout cardLayout;

        SubCategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            posterImage = itemView.findViewById(R.id.iv_image);
            titleView = itemView.findViewById(R.id.tv_title);
            cardLayout = itemView.findViewById(R.id.card_movie_sub_cat);
            favouriteIcon = itemView.findViewById(R.id.iv_heart);

        }
    }
}
