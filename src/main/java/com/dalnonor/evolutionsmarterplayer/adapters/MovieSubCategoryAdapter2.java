/*
 * Lists series with a poster, a title and a heart icon that shows whether each series is stored in
 * FavoritesDatabase. Tapping a row opens NewSeriesDetailActivity with the series fields as extras.
 * Long-pressing opens a popup to add a favorite, remove one or add the series to a playlist. A
 * favorite change writes to the database, toggles the heart, shows a toast and calls update(null)
 * on MovieCache after an add or on EventTracker after a removal. Each bind queries the database
 * for the heart state.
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
import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.storage.FavoritesDatabase;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.EventTracker;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;

import java.util.ArrayList;

public class MovieSubCategoryAdapter2 extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<Series> seriesList;

    int selectedIndex = 0;
    /**
     * One database helper per adapter, shared by the heart check in bindMovieHolder and by the
     * popup's add and remove actions.
     */
    private FavoritesDatabase favoritesDb;


    public MovieSubCategoryAdapter2(ArrayList<Series> seriesList, Context context) {
        this.seriesList = seriesList;
        this.context = context;
        favoritesDb = new FavoritesDatabase(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindMovieHolder((MovieViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createMovieHolder(parent, viewType);
    }

    /**
     * Every series field is passed in so the menu handlers can save a full favorite record or
     * playlist entry without reading the list again. The popup is anchored to the row's title.
     */
    private void showFavoriteMenu(final MovieSubCategoryAdapter2.MovieViewHolder holder, final int seriesId,
                                  String name, String cover, String plot, String cast, String director,
                                  String genre, final String releaseDate,
                                  String lastModified,String rating,String backDrop,String youtubeTrailer) {


        // When context is null, no menu is built and the long press has no effect.
        if (context != null) {
            final PopupMenu popupMenu = new PopupMenu(context, holder.titleView);
            popupMenu.inflate(R.menu.menu_option_playlist_fav);
            Boolean isFave = false;
            // Only one of the first two menu items is made visible, depending on whether seriesId
            // is already a favorite, so the menu offers either remove or add.
            if (favoritesDb.isFavourite(seriesId)) {
                popupMenu.getMenu().getItem(0).setVisible(true);
            } else {
                popupMenu.getMenu().getItem(1).setVisible(true);
            }

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Favorite calls insertFavorite, add_to_playlist opens
                    // AppUtils.showPlaylistPopup with type "series" and empty strings in two
                    // slots, and unfavorite calls removeFavorite. Unknown items return false
                    // without dismissing the popup.
                    switch (item.getItemId()) {

                        case R.id.favoirte:
                            insertFavorite(seriesId, name, cover, plot, cast, director, genre,
                                    releaseDate, lastModified,rating,backDrop,youtubeTrailer);
                            break;
                        case R.id.add_to_playlist:
                            AppUtils.showPlaylistPopup(context, seriesId, name, "series", cover, "", plot, genre, cast, director, rating, "", releaseDate, backDrop, youtubeTrailer);
                            break;
                        case R.id.unfavorite:
                            removeFavorite(seriesId);
                            break;
                        default:
                            return false;
                    }
                    popupMenu.dismiss();
                    return false;
                }

                // addFavourite's result decides the outcome: any value above zero counts as
                // success, which refreshes MovieCache, shows the heart and shows a confirmation
                // toast. Zero or below hides the heart and shows an error toast.
                void insertFavorite(int seriesId, String name, String cover, String plot, String cast, String director, String genre,
                                    final String releaseDate, String lastModified,String rating,String backDrop,String youtubeTrailer) {
                    long res = favoritesDb.addFavourite(seriesId, name, cover, plot, cast, director, genre,
                            releaseDate, lastModified, rating, backDrop, youtubeTrailer);

                    if (res > 0) {
                        MovieCache.getInstance().update(null);


                        holder.favoriteIcon.setVisibility(View.VISIBLE);

                        AppUtils.showToast(context, context.getResources().getString(R.string.add_to_fav));
                    } else {
                        holder.favoriteIcon.setVisibility(View.GONE);

                        AppUtils.showToast(context, context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }

                // A removal count above zero counts as success: the heart is hidden, the adapter
                // is redrawn and EventTracker is told. Otherwise an error toast is shown and the
                // heart stays visible.
                void removeFavorite(int seriesId) {
                    if (favoritesDb.removeFavourite(seriesId) > 0) {
                        AppUtils.showToast(context, context.getString(R.string.remove_from_fav));
                        holder.favoriteIcon.setVisibility(View.GONE);
                        // The series stays in its category, so its row is only redrawn.
                        MovieSubCategoryAdapter2.this.notifyDataSetChanged();

                        EventTracker.getInstance().update(null);
                    } else {
                        AppUtils.showToast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        holder.favoriteIcon.setVisibility(View.VISIBLE);

                    }
                }
            });
            popupMenu.show();
        }
    }

    @NonNull
    public MovieSubCategoryAdapter2.MovieViewHolder createMovieHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows come from custom_movie_sub_category_fragment and are attached later by the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category_fragment, parent, false);
        return new MovieSubCategoryAdapter2.MovieViewHolder(view);

    }

    public void bindMovieHolder(@NonNull final MovieSubCategoryAdapter2.MovieViewHolder holder, final int position) {

        // A null name is written as empty text, so a recycled row never keeps an older title.
        if (this.seriesList.get(position).getName() != null) {
            holder.titleView.setText(this.seriesList.get(position).getName());
        } else {
            holder.titleView.setText("");
        }

        // A null cover sets the placeholder drawable, an empty cover sets the placeholder
        // resource, and any other value is loaded by Picasso and resized to 120 by 160 pixels.
        // That keeps empty strings away from Picasso.
        if (this.seriesList.get(position).getCover() != null) {

            if (!this.seriesList.get(position).getCover().equalsIgnoreCase("")) {
                try {
                    Picasso.with(context).load(this.seriesList.get(position).getCover())
                            .resize(120, 160)
                            .error(R.drawable.movie_placeholder)
                            .placeholder(R.drawable.movie_placeholder)
                            .into(holder.posterView);
                } catch (Exception ex) {
                    // Any exception from building the Picasso request is shown to the user as a
                    // short toast with its text, and the poster then keeps whatever it had.
                    Toast.makeText(context, "" + ex, Toast.LENGTH_SHORT).show();
                }
            } else {
                holder.posterView.setImageResource(R.drawable.movie_placeholder);
            }

        } else {
            holder.posterView.setImageDrawable(context.getResources().getDrawable(R.drawable.movie_placeholder));
        }

        // The tap reads the list at the position captured in this bind and sends twelve extras;
        // series_id is sent as an int and the rest come straight from the Series getters.
        holder.outerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                int seriesId = seriesList.get(position).getSeriesId();
                String seriesname = seriesList.get(position).getName();


                Intent intent = new Intent(context, NewSeriesDetailActivity.class);
                intent.putExtra("series_id", seriesId);
                intent.putExtra("seriesname", seriesname);
                intent.putExtra("plot", seriesList.get(position).getPlot());
                intent.putExtra("genre", seriesList.get(position).getGenre());
                intent.putExtra("cover", seriesList.get(position).getCover());
                intent.putExtra("cast", seriesList.get(position).getCast());
                intent.putExtra("director", seriesList.get(position).getDirector());
                intent.putExtra("rating", seriesList.get(position).getRating());
                intent.putExtra("release_date", seriesList.get(position).getReleaseDate());
                intent.putExtra("catid", seriesList.get(position).getCategoryId());
                intent.putExtra("back_drop", seriesList.get(position).getBackdropPath());
                intent.putExtra("youtube_trailer", seriesList.get(position).getYoutubeTrailer());


                context.startActivity(intent);

            }
        });

        // check for favourite
        Boolean isFave = false;
        // The favorite check reads the bound position.
        if (favoritesDb.isFavourite(this.seriesList.get(position).getSeriesId())) {
            holder.favoriteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.favoriteIcon.setVisibility(View.GONE);
        }

        // The long press reads getAdapterPosition at press time, unlike the tap, which uses the
        // bind-time position. Returning true keeps the tap listener from also firing.
        holder.outerLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // insertFavorite passes these on in FavoritesDatabase's order.
                showFavoriteMenu(holder, seriesList.get(holder.getAdapterPosition()).getSeriesId(),
                        seriesList.get(holder.getAdapterPosition()).getName(), seriesList.get(holder.getAdapterPosition()).getCover(),
                        seriesList.get(holder.getAdapterPosition()).getPlot(), seriesList.get(holder.getAdapterPosition()).getCast(),
                        seriesList.get(holder.getAdapterPosition()).getDirector(), seriesList.get(holder.getAdapterPosition()).getGenre(),
                        seriesList.get(holder.getAdapterPosition()).getReleaseDate(),
                        seriesList.get(holder.getAdapterPosition()).getLastModified(),
                        seriesList.get(holder.getAdapterPosition()).getRating(),
                        seriesList.get(holder.getAdapterPosition()).getBackdropPath(),
                        seriesList.get(holder.getAdapterPosition()).getYoutubeTrailer());
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {

        // The row count comes from the list the adapter was built with, so changes to that list
        // need a notify call.
        return seriesList.size();
    }

    /**
     * Holds the four views of one row; favoriteIcon is the heart that binding and the favorite
     * menu show or hide.
     */
    class MovieViewHolder extends RecyclerView.ViewHolder {

        private ImageView favoriteIcon;
        private TextView titleView;
        private ImageView posterView;
        private LinearLayout outerLayout;

        MovieViewHolder(@NonNull View itemView) {
            super(itemView);
            // The ids must exist in the inflated layout; a missing one leaves a null field, and
            // binding then fails on it.
            posterView = itemView.findViewById(R.id.iv_image);
            titleView = itemView.findViewById(R.id.tv_title);
            favoriteIcon = itemView.findViewById(R.id.iv_heart);
            outerLayout = itemView.findViewById(R.id.ll_outer);

        }


    }
}
