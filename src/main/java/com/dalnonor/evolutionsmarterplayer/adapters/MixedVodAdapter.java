/*
 * Shows a grid of mixed movie and series entries from a list of SeriesInfo, each as a poster, a
 * title and a heart that marks favourites. Binding loads the poster with Picasso, picks the movie
 * store or the series store by stream type to set the heart, and wires a click that opens the
 * matching detail activity and a long click that opens a popup menu. The menu's handlers write to
 * the same two stores and change the heart of the holder the menu was opened from, so the heart
 * follows each add or remove without a rebind.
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
import com.dalnonor.evolutionsmarterplayer.activities.MovieDetailActivity;
import com.dalnonor.evolutionsmarterplayer.activities.NewSeriesDetailActivity;
import com.dalnonor.evolutionsmarterplayer.models.SeriesInfo;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;
import com.dalnonor.evolutionsmarterplayer.storage.FavoritesDatabase;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;

import java.util.ArrayList;

public class MixedVodAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and read on every bind, click and count; getItemCount returns its size, so
     * changes made to this list appear only after the adapter is notified.
     */
    private ArrayList<SeriesInfo> items;
    private Context context;
    /**
     * Favourite store for entries whose stream type is movie; it is created once in the
     * constructor and shared by binding and the menu handlers.
     */
    FavouriteStore movieFavorites;
    /**
     * Favourite store for every entry that is not a movie; both stores are built from the context
     * given to the constructor.
     */
    private FavoritesDatabase seriesFavorites;


    public MixedVodAdapter(ArrayList<SeriesInfo> items, Context context) {
        this.items = items;
        this.context = context;
        movieFavorites = new FavouriteStore(context);
        seriesFavorites = new FavoritesDatabase(context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateItemView(viewGroup, i);
    }

    /**
     * The view type argument is not used: every row inflates the same layout, not attached to the
     * parent, and its views are looked up once in the holder.
     */
    @NonNull
    public ItemViewHolder inflateItemView(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category_fragment, viewGroup, false);
        return new ItemViewHolder(view);
    }


    /**
     * The cast holds because onCreateViewHolder only ever returns an ItemViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItemView((ItemViewHolder) viewHolder, i);
    }

    public void bindItemView(@NonNull final ItemViewHolder holder, final int position) {

        // A null name is shown as an empty title rather than the text "null".
        holder.title.setText(items.get(position).getName() != null ? items.get(position).getName() : "");
        // Three poster cases: a null URL and an empty URL both show the placeholder at once, while
        // any other URL goes to Picasso, scaled to 120 by 160 pixels, with the placeholder shown
        // while loading and again if the load fails.
        if (items.get(position).getMovieSeriesImage() != null) {
            if (items.get(position).getMovieSeriesImage().equalsIgnoreCase("")) {
                holder.thumbnail.setImageResource(R.drawable.movie_placeholder);
            } else {
                try {
                    Picasso.with(context).load(items.get(position).getMovieSeriesImage())
                            .resize(120, 160)
                            .error(R.drawable.movie_placeholder)
                            .placeholder(R.drawable.movie_placeholder).into(holder.thumbnail);
                } catch (Exception ex) {
                    // An exception thrown while building the Picasso request is shown as a short
                    // toast with its text, and the thumbnail is left as it was.
                    Toast.makeText(context, "" + ex, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            holder.thumbnail.setImageDrawable(context.getResources().getDrawable(R.drawable.movie_placeholder));
        }


        // The listener is set anew on every bind, replacing the one left from the row's previous
        // item when the holder is recycled.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the stream type "movie", in any letter case, opens the movie detail screen;
                // every other type, including an unknown one, is handled as a series.
                if (items.get(position).getStreamType().equalsIgnoreCase("movie")) {

                    // Extras are read back by key in the receiving screen, so the key strings used
                    // here and there have to stay the same; the action is set to "playlist".
                    Intent intent = new Intent(context, MovieDetailActivity.class);
                    intent.setAction("playlist");
                    intent.putExtra("streamId", items.get(holder.getAdapterPosition()).getMovieSeriesId());
                    intent.putExtra("MovieName", items.get(holder.getAdapterPosition()).getName());
                    intent.putExtra("stream_type", items.get(holder.getAdapterPosition()).getStreamType());
                    intent.putExtra("ContainerExtension", items.get(holder.getAdapterPosition()).getContainerExtension());
                    intent.putExtra("ImageUrl", items.get(holder.getAdapterPosition()).getMovieSeriesImage());
                    intent.putExtra("catid", items.get(holder.getAdapterPosition()).getPlaylistCatId());
                    context.startActivity(intent);
                } else {
                    int series_id = items.get(position).getMovieSeriesId();
                    String seriesName = items.get(position).getName();

                    // The series screen is handed every detail field the entry holds, not only its
                    // id and name.
                    Intent intent = new Intent(context, NewSeriesDetailActivity.class);
                    intent.putExtra("series_id", series_id);
                    intent.putExtra("seriesname", seriesName);
                    intent.putExtra("plot", items.get(position).getPlot());
                    intent.putExtra("genre", items.get(position).getGenre());
                    intent.putExtra("cover", items.get(position).getMovieSeriesImage());
                    intent.putExtra("cast", items.get(position).getCast());
                    intent.putExtra("director", items.get(position).getDirector());
                    intent.putExtra("rating", items.get(position).getRating());
                    intent.putExtra("release_date", items.get(position).getReleaseDate());
                    intent.putExtra("back_drop", items.get(position).getBackdropPath());
                    intent.putExtra("youtube_trailer", items.get(position).getYoutubeTrailer());
                    context.startActivity(intent);
                }
            }
        });

        // The heart uses the same movie-or-not split as the click: movie ids are looked up in
        // movieFavorites and all others in seriesFavorites, and it is set to GONE as well as
        // VISIBLE because a recycled row keeps the last item's state.
        if (items.get(position).getStreamType().equalsIgnoreCase("movie")) {
            Boolean isFavrt = false;
            if (movieFavorites.isFavourite(items.get(holder.getAdapterPosition()).getMovieSeriesId())) {
                holder.heart.setVisibility(View.VISIBLE);
            } else {
                holder.heart.setVisibility(View.GONE);
            }
        } else {
            Boolean isFavrt = false;
            if (seriesFavorites.isFavourite(items.get(holder.getAdapterPosition()).getMovieSeriesId())) {
                holder.heart.setVisibility(View.VISIBLE);
            } else {
                holder.heart.setVisibility(View.GONE);
            }

        }


        // Returns true so the long press is consumed and the ordinary click listener does not also
        // fire for the same touch.
        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showItemMenu(holder, items.get(holder.getAdapterPosition()).getMovieSeriesId(), items.get(holder.getAdapterPosition()).getName(),
                        items.get(holder.getAdapterPosition()).getStreamType(),
                        items.get(holder.getAdapterPosition()).getMovieSeriesImage()
                        , items.get(holder.getAdapterPosition()).getContainerExtension(),
                        items.get(position).getPlot(), items.get(position).getCast(), items.get(position).getBackdropPath(), items.get(position).getDirector(),
                        items.get(position).getGenre()
                        , items.get(position).getRating(), items.get(position).getReleaseDate(), items.get(position).getYoutubeTrailer());
                return true;
            }
        });

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Holds the four views of one row, looked up once so binding does not search the layout again;
     * the outer layout takes both click listeners and the heart is the favourite marker.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnail;
        private TextView title;
        private LinearLayout container;
        private ImageView heart;


        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tv_title);
            heart = itemView.findViewById(R.id.iv_heart);
            container = itemView.findViewById(R.id.ll_outer);

        }
    }


    /**
     * Builds and shows the options popup for one entry, anchored to the title view; the entry's
     * fields arrive as finals so the listener below can use them after the bind that set it up has
     * returned.
     */
    private void showItemMenu(final ItemViewHolder holder, final int streamId,
                              final String name, final String type, final String movieSeriesImage, final String containerExtension, final String plot, final String cast,
                              final String backDrop, final String director, final String genre, final String rating, final String releaseDate, final String youtubeTrailer) {
        // With no context there is nothing to inflate the menu against, so nothing is shown.
        if (context == null) {
            return;
        }


        PopupMenu popupMenu = new PopupMenu(context, holder.title);
        popupMenu.inflate(R.menu.menu_option_vls_mx_dwnld_fav);
        Boolean isFavrt = false;
        MenuItem menuItem = null;

        // Only the type "series" hides the first three menu entries; any other type shows them.
        // Then one of two entries is turned on: index 3 when the id is already in the matching
        // store, index 4 when it is not; which actions those are is set by the menu resource.
        if (type.equalsIgnoreCase("series")) {
            popupMenu.getMenu().getItem(0).setVisible(false);
            popupMenu.getMenu().getItem(1).setVisible(false);
            popupMenu.getMenu().getItem(2).setVisible(false);
            if (!seriesFavorites.isFavourite(streamId)) {
                menuItem = popupMenu.getMenu().getItem(4);
            } else {
                menuItem = popupMenu.getMenu().getItem(3);
            }

        } else {
            popupMenu.getMenu().getItem(0).setVisible(true);
            popupMenu.getMenu().getItem(1).setVisible(true);
            popupMenu.getMenu().getItem(2).setVisible(true);
            if (!movieFavorites.isFavourite(streamId)) {
                menuItem = popupMenu.getMenu().getItem(4);
            } else {
                menuItem = popupMenu.getMenu().getItem(3);
            }
        }


        // Each branch above assigns menuItem, so it is set by the time it is shown here.
        menuItem.setVisible(true);

        PopupMenu.OnMenuItemClickListener listener = new PopupMenu.OnMenuItemClickListener() {


            // Removes by id from the movie store when the type matches the movie constant, else
            // from the series store; a count above zero is success, which hides the heart and
            // calls the cache update with null, while zero forces the heart visible again with an
            // error toast.
            private void removeFavorite(int streamId, String type) {

                boolean removeResult;

                if (type != null && type.equalsIgnoreCase(AppConstants.STREAM_TYPE_MOVIE)) {
                    int result = movieFavorites.removeFavourite(streamId);

                    removeResult = result > 0 ? true : false;

                } else {
                    int result = seriesFavorites.removeFavourite(streamId);

                    removeResult = result > 0 ? true : false;

                }
                if (removeResult) {
                    AppUtils.showToast(context, context.getString(R.string.remove_from_fav));
                    holder.heart.setVisibility(View.GONE);
                    MovieCache.getInstance().update(null);
                } else {
                    AppUtils.showToast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                    holder.heart.setVisibility(View.VISIBLE);
                }

            }

            // The store returns a long; above zero is taken as stored, which calls the cache
            // update, shows the heart and the added toast, while zero or below hides the heart and
            // shows the error toast.
            private void addMovieToFavorites(FavouriteStore movieFavorites, String streamName, String type, int streamId, String streamIcon, String containerExtension) {
                long result = movieFavorites.addFavourite(streamName, type, streamId, streamIcon, containerExtension);
                if (result > 0) {
                    MovieCache.getInstance().update(null);
                    holder.heart.setVisibility(View.VISIBLE);
                    AppUtils.showToast(context, context.getResources().getString(R.string.add_to_fav));
                } else {
                    holder.heart.setVisibility(View.GONE);
                    AppUtils.showToast(context, context.getResources().getString(R.string.error_on_adding_fav));
                }
            }

            // The series store is created again if the field has become null, then given every
            // detail field; success and failure are handled as for movies.
            private void addSeriesToFavorites(int streamId, String streamName, String streamIcon, String plot, String cast, String director, String genre, String releaseDate, String lastModified, String rating, String backdrop, String youtubeTrailer) {

                if (seriesFavorites == null) {
                    seriesFavorites = new FavoritesDatabase(context);
                }

                long result = seriesFavorites.addFavourite(streamId, streamName, streamIcon, plot, cast, director, genre, releaseDate, lastModified, rating, backdrop, youtubeTrailer);
                if (result > 0) {
                    MovieCache.getInstance().update(null);
                    holder.heart.setVisibility(View.VISIBLE);
                    AppUtils.showToast(context, context.getResources().getString(R.string.add_to_fav));
                } else {
                    holder.heart.setVisibility(View.GONE);
                    AppUtils.showToast(context, context.getResources().getString(R.string.error_on_adding_fav));
                }
            }

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The VLC and MX cases act only for the type "movie"; for other types they do
                // nothing but still reach the dismiss below.
                switch (menuItem.getItemId()) {
                    case R.id.play_with_vlc:
                        if (type.equalsIgnoreCase("movie")) {
                            AppUtils.openLivePlayer(context, streamId, containerExtension, "vlc", type);
                        }
                        break;
                    case R.id.play_with_mx:
                        if (type.equalsIgnoreCase("movie")) {
                            AppUtils.openLivePlayer(context, streamId, containerExtension, "mx", type);
                        }
                        break;
                    case R.id.add_to_playlist:
                        // The playlist call gets the entry's detail fields, with an empty string
                        // in the slot between rating and release date.
                        AppUtils.showPlaylistPopup(context, streamId, name, type, movieSeriesImage, containerExtension, plot, genre,
                                cast, director, rating, "", releaseDate, backDrop, youtubeTrailer);
                        break;
                    case R.id.favoirte:

                        // The movie-or-series choice here compares with the movie constant, not
                        // the literal used by the click handler.
                        if (type != null && type.equalsIgnoreCase(AppConstants.STREAM_TYPE_MOVIE)) {
                            addMovieToFavorites(movieFavorites, name, type, streamId, movieSeriesImage, containerExtension);
                        } else {
                            // Series favourites store the full detail fields so the item can be
                            // shown later without a fetch. Last modified is stored empty.
                            addSeriesToFavorites(streamId, name, movieSeriesImage, plot, cast, director, genre, releaseDate, "", rating, backDrop, youtubeTrailer);

                        }


                        break;
                    case R.id.unfavorite:

                        removeFavorite(streamId, type);

                        break;
                    // Download only shows a toast and, like any unknown id, returns false before
                    // the explicit dismiss.
                    case R.id.download:
                        Toast.makeText(context, "Comming soon", Toast.LENGTH_SHORT).show();
                        return false;
                    default:
                        return false;
                }

                // Reached only by the handled cases, and the listener returns false for all of
                // them.
                popupMenu.dismiss();

                return false;
            }

        };

        popupMenu.setOnMenuItemClickListener(listener);
        popupMenu.show();

    }


}
