/*
 * Shows the favourite series as poster cards, backed by FavoritesDatabase, with the same poster
 * loading, heart marker and long-press menu as the movie list. A tap opens
 * NewSeriesDetailActivity, passing the series metadata as extras. The menu can add or remove the
 * favourite, or add the series to a playlist. Removing a favourite deletes the row from the list
 * given to the constructor and calls EventTracker's update. When no rows remain, the owning
 * fragment reloads its categories.
 */
package com.dalnonor.evolutionsmarterplayer.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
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
import com.dalnonor.evolutionsmarterplayer.fragments.FavMovieSeriesCatFragment;
import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.storage.FavoritesDatabase;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.EventTracker;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;

import java.util.ArrayList;

public class FavSeriesAdapter extends RecyclerView.Adapter<FavSeriesAdapter.SeriesViewHolder> {

    /**
     * Kept by reference, so removals made here also change the caller's list.
     */
    private ArrayList<Series> series;
    private Context context;
    FavoritesDatabase seriesFavorites;
    FavMovieSeriesCatFragment fragment;
    int viewMode = 0;

    public FavSeriesAdapter(ArrayList<Series> series, Context context, FavMovieSeriesCatFragment fragment) {
        this.series = series;
        this.context = context;
        seriesFavorites = new FavoritesDatabase(context);
        this.fragment = fragment;
    }

    /**
     * All twelve series fields are read from the row when the long press happens; the favourite
     * record and the playlist entry are both built from these values.
     */
    private void showPopupMenu(SeriesViewHolder holder, final  int series_id, final String name, final String cover, final String plot, final String cast, final String director, final String genre, final String releaseDate, final String lastModified, final String rating,final  String backdrop_path,final  String youtube_trailer) {
        if (context != null) {
            PopupMenu popup = new PopupMenu(context, holder.title);
            popup.inflate(R.menu.menu_option_playlist_fav);
            //  Need to check for favorites here as well
            Boolean isFavorite = false;

            // The stored state chooses which of the first two menu items becomes visible; the
            // other keeps the visibility set in the menu resource.
            isFavorite = seriesFavorites.isFavourite(series_id);

            if (isFavorite) {
                popup.getMenu().getItem(0).setVisible(true);
            } else {
                popup.getMenu().getItem(1).setVisible(true);
            }
            //registering popup with OnMenuItemClickListener
            PopupMenu.OnMenuItemClickListener popupListener = new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Only an unrecognised item clears this flag, so each handled action ends with
                    // an explicit dismiss.
                    boolean isProcessAllowed = true;
                    switch (item.getItemId()) {
                        case R.id.favoirte: {
                            // Stores the full metadata read when the menu opened, not just the id.
                            addFavorite(series_id, name, cover, plot, cast, director, genre, releaseDate, lastModified, rating,backdrop_path,youtube_trailer);
                            break;
                        }
                        case R.id.unfavorite: {
                            // The position is read from the holder when the item is clicked, not
                            // when the row was bound.
                            removeFavorite(series_id, holder.getAdapterPosition());
                            break;
                        }
                        case R.id.add_to_playlist:
                            // The type is always "series" and the extension slot is blank; the
                            // other slots carry the series metadata in the order the playlist
                            // popup expects.
                            AppUtils.showPlaylistPopup(context,series_id,name,"series",cover,"",plot,genre,cast,director,rating,"",releaseDate,backdrop_path,youtube_trailer);
                            break;
                        default: {
                            isProcessAllowed = false;
                            break;
                        }
                    }

                    if (isProcessAllowed) {
                        popup.dismiss();
                    }

                    return false;
                }


                // Success is a positive count from removeFavourite. The row is removed and the
                // adapter notified before EventTracker's update is called and the list is checked
                // for emptiness.
                void removeFavorite(int series_id, int position) {
                    if (seriesFavorites.removeFavourite(series_id) > 0) {
                        AppUtils.showToast(context, context.getString(R.string.remove_from_fav));
                        holder.heart.setVisibility(View.GONE);
                        series.remove(position);
                        notifyDataSetChanged();
                        notifyItemRemoved(position);
                        EventTracker.getInstance().update(null);

                        // Once the last series is gone, the fragment reloads its categories.
                        if (series != null && series.size() == 0 && fragment != null) {
                            fragment.loadCategories();
                        }

                    } else {
                        AppUtils.showToast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        // On failure the series is still stored, so the heart is kept visible.
                        holder.heart.setVisibility(View.VISIBLE);
                    }
                }

                private void addFavorite(int series_id, String name, String cover, String plot, String cast, String director, String genre, String releaseDate, String lastModified, String rating,String backdrop_path,String youtube_trailer) {
                    // A positive return means the row was stored. On success this path calls
                    // MovieCache's update, while removal calls EventTracker's.
                    if (seriesFavorites.addFavourite(series_id, name, cover, plot, cast, director, genre, releaseDate, lastModified, rating, backdrop_path, youtube_trailer) > 0) {
                        MovieCache.getInstance().update(null);
                        holder.heart.setVisibility(View.VISIBLE);
                        AppUtils.showToast(context, context.getResources().getString(R.string.add_to_fav));
                    } else {
                        holder.heart.setVisibility(View.GONE);
                        AppUtils.showToast(context, context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }
            };

            popup.setOnMenuItemClickListener(popupListener);
            //displaying the popup
            popup.show();
        }
    }

    @NonNull
    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category_fragment, viewGroup, false);
        return new SeriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesViewHolder holder, final int position) {
        // A null name becomes empty text, so a recycled row never keeps the previous title.
        if (series.get(position).getName() != null)
            holder.title.setText(series.get(position).getName());
        else
            holder.title.setText("");

        // A non-empty cover URL is loaded at 120x160, with the placeholder shown while loading and
        // on error; an empty or null cover sets the placeholder directly.
        if (series.get(position).getCover() != null) {
            if (!series.get(position).getCover().equalsIgnoreCase("")) {
                try {
                    Picasso.with(context)
                            .load(series.get(position).getCover())
                            .resize(120,160)
                            .error(R.drawable.movie_placeholder)
                            .placeholder(R.drawable.movie_placeholder)
                            .into(holder.poster);
                }
                catch (Exception ex)
                {
                    // An exception thrown while building the request is shown as a toast, and the
                    // bind continues.
                    Toast.makeText(context, ""+ex, Toast.LENGTH_SHORT).show();
                }
            }

            else
                holder.poster.setImageResource(R.drawable.movie_placeholder);

        } else {
            holder.poster.setImageDrawable(context.getResources().getDrawable(R.drawable.movie_placeholder));
        }


        // This listener reads the row at the position captured when the row was bound, not the
        // holder's current adapter position.
        holder.outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int seriesid = series.get(position).getSeriesId();
                String seriesName = series.get(position).getName();
                // The extras carry the id, name, plot, genre, cover, cast, director, rating,
                // release date, category, backdrop and trailer to the detail screen.
                Intent intent = new Intent(context, NewSeriesDetailActivity.class);
                intent.putExtra("series_id", seriesid);
                intent.putExtra("seriesname", seriesName);
                intent.putExtra("plot", series.get(position).getPlot());
                intent.putExtra("genre", series.get(position).getGenre());
                intent.putExtra("cover", series.get(position).getCover());
                intent.putExtra("cast", series.get(position).getCast());
                intent.putExtra("director", series.get(position).getDirector());
                intent.putExtra("rating", series.get(position).getRating());
                intent.putExtra("release_date", series.get(position).getReleaseDate());
                intent.putExtra("catid", series.get(position).getCategoryId());
                intent.putExtra("back_drop", series.get(position).getBackdropPath());
                intent.putExtra("youtube_trailer", series.get(position).getYoutubeTrailer());

                context.startActivity(intent);
            }
        });

        Boolean isFavorite = false;

        // Looked up through the holder's adapter position during the bind. It is refreshed on
        // every bind because holders are recycled.
        isFavorite = seriesFavorites.isFavourite(series.get(holder.getAdapterPosition()).getSeriesId());

        if (isFavorite) {
            holder.heart.setVisibility(View.VISIBLE);
        } else {
            holder.heart.setVisibility(View.GONE);
        }

        // Reads the current adapter position when pressed and returns true, so the tap listener
        // does not also fire.
        holder.outer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopupMenu(holder, series.get(holder.getAdapterPosition()).getSeriesId(),series.get(holder.getAdapterPosition()).getName(),series.get(holder.getAdapterPosition()).getCover(), series.get(holder.getAdapterPosition()).getPlot(), series.get(holder.getAdapterPosition()).getCast(), series.get(holder.getAdapterPosition()).getDirector(), series.get(holder.getAdapterPosition()).getGenre(), series.get(holder.getAdapterPosition()).getReleaseDate(), series.get(holder.getAdapterPosition()).getLastModified(), series.get(holder.getAdapterPosition()).getRating(),series.get(holder.getAdapterPosition()).getBackdropPath(),series.get(holder.getAdapterPosition()).getYoutubeTrailer());
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return series.size();
    }

    /**
     * A plain holder without animation callbacks; it finds the poster, title, heart and outer
     * views in the same row layout the movie list uses.
     */
    class SeriesViewHolder extends RecyclerView.ViewHolder {

        private ImageView poster;
        private TextView title;
        private ImageView heart;
        private LinearLayout outer;


        SeriesViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tv_title);
            heart = itemView.findViewById(R.id.iv_heart);
            outer = itemView.findViewById(R.id.ll_outer);
        }
    }
}
