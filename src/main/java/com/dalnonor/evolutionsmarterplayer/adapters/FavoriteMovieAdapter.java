/*
 * Lists the user's favourite movie streams in a RecyclerView, each row showing a poster, a title
 * and a heart marker read from the favourite store. Tapping a row opens the movie detail screen
 * with the stream's fields as extras. A long press opens a popup menu to play, add or remove the
 * favourite, or add to a playlist. Removing a favourite drops the row from the shown list,
 * refreshes the movie cache and asks the owning fragment to reload. filterMovies narrows the shown
 * list by name on a background thread and swaps the result in on the UI thread.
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
import com.dalnonor.evolutionsmarterplayer.activities.MovieDetailActivity;
import com.dalnonor.evolutionsmarterplayer.fragments.FavoriteMovieFragment;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;

import java.util.ArrayList;

public class FavoriteMovieAdapter extends RecyclerView.Adapter {

    /**
     * Set to the position of the most recently bound row.
     */
    int lastPosition = 0;
    /**
     * The list the RecyclerView shows and getItemCount counts; filterMovies replaces it and
     * removeFromFavorites shrinks it.
     */
    private ArrayList<LiveStream> movies;
    /**
     * Starts as the same list object as movies, so a removal made before any filter also shortens
     * this full list.
     */
    private ArrayList<LiveStream> allMovies;
    /**
     * Query of the latest filterMovies call; each UI-thread callback compares its own query
     * against it so an older, slower filter cannot overwrite a newer result.
     */
    private String newestQuery;

    private Context context;
    private FavoriteMovieFragment fragment;

    /**
     * Read on every bind for the heart marker and written by the popup menu's add and remove
     * actions.
     */
    private FavouriteStore favoritesDatabase;

    public FavoriteMovieAdapter(ArrayList<LiveStream> movies, Context context, FavoriteMovieFragment fragment) {
        this.movies = movies;
        this.context = context;
        this.allMovies = movies;
        this.fragment = fragment;
        favoritesDatabase = new FavouriteStore(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createFavoriteViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FavoriteViewHolder instances.
        bindFavoriteViewHolder((FavoriteViewHolder) holder, position);
    }

    @NonNull
    public FavoriteViewHolder createFavoriteViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, parent, false);
        return new FavoriteViewHolder(v);
    }

    public void bindFavoriteViewHolder(@NonNull final FavoriteViewHolder holder, int position) {

        this.lastPosition = position;
        // A null name is shown as empty text so a recycled holder never keeps the previous row's
        // title.
        if (movies.get(position).getName() != null) {
            holder.titleView.setText(movies.get(position).getName());
        } else {
            holder.titleView.setText("");
        }

        // A null or empty icon URL sets the placeholder directly; otherwise Picasso loads the icon
        // resized to 120x160, showing the placeholder while loading and on error. An exception
        // while setting up the load is shown as a toast with its text.
        if (movies.get(position).getStreamIcon() != null && !movies.get(position).getStreamIcon().equalsIgnoreCase("")) {
            try {
                Picasso.with(context).load(movies.get(position).getStreamIcon()).resize(120,160)
                .error(R.drawable.movie_placeholder)
                        .placeholder(R.drawable.movie_placeholder).into(holder.posterImage);

            } catch (Exception e) {
                Toast.makeText(context, ""+e, Toast.LENGTH_SHORT).show();
            }
        } else {
            holder.posterImage.setImageResource(R.drawable.movie_placeholder);
        }

        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up by the holder's position at click time, not the bound
                // position, so rows shifted by a removal or filter still open the movie now shown.
                int streamId = movies.get(holder.getAdapterPosition()).getStreamId();
                String containerExtension = movies.get(holder.getAdapterPosition()).getContainerExtension();
                String movieName = movies.get(holder.getAdapterPosition()).getName();

                Intent intent = new Intent(context, MovieDetailActivity.class);
                intent.setAction("favlist");
                intent.putExtra("streamId", streamId);
                intent.putExtra("stream_type", movies.get(holder.getAdapterPosition()).getStreamType());
                intent.putExtra("MovieName", movieName);
                intent.putExtra("ContainerExtension", containerExtension);
                intent.putExtra("ImageUrl", movies.get(holder.getAdapterPosition()).getStreamIcon());
                intent.putExtra("catid", movies.get(holder.getAdapterPosition()).getCategoryId());
                context.startActivity(intent);
            }
        });

        holder.cardLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Fields are read from the holder's current position when the long press happens;
                // returning true consumes the event so the click listener does not also fire.
                showPopupMenu(holder,
                        movies.get(holder.getAdapterPosition()).getStreamId(),
                        movies.get(holder.getAdapterPosition()).getCategoryId(),
                        movies.get(holder.getAdapterPosition()).getName(),
                        movies.get(holder.getAdapterPosition()).getStreamType(),
                        movies.get(holder.getAdapterPosition()).getStreamIcon(),
                        movies.get(holder.getAdapterPosition()).getContainerExtension());
                return true;
            }
        });

        Boolean findFavorite = false;
        // One store lookup per bind decides the heart: visible only when the stream is already a
        // favourite.
        findFavorite = favoritesDatabase.isFavourite(movies.get(position).getStreamId());

        if (findFavorite) {
            holder.heartImage.setVisibility(View.VISIBLE);
        } else {
            holder.heartImage.setVisibility(View.GONE);
        }
    }

    /**
     * Anchors the popup to the row's title and shows nothing when context is null. The item at
     * index 3 is made visible when the stream is a favourite, otherwise the item at index 4, so
     * the menu offers the action that fits the current state.
     */
    private void showPopupMenu(FavoriteViewHolder holder, int streamId, String categoryId, String name, String streamType, String streamIcon, String containerExtension) {
        if (this.context != null) {
            PopupMenu popupMenu = new PopupMenu(this.context, holder.titleView);
            popupMenu.inflate(R.menu.menu_option_vls_mx_dwnld_fav);
            Boolean popFav = false;
            if (favoritesDatabase.isFavourite(streamId)) {
                popupMenu.getMenu().getItem(3).setVisible(true);
            } else {
                popupMenu.getMenu().getItem(4).setVisible(true);
            }
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Every path returns false; the popup is dismissed only after the play,
                    // favourite, unfavourite and playlist actions.
                    int menuId = item.getItemId();
                    switch (menuId) {
                        case R.id.play_with_vlc:
                        case R.id.play_with_mx:
                            AppUtils.openVodPlayer(context, streamId, containerExtension, "", "", "", "", AppConstants.STREAM_TYPE_MOVIE);
                            break;
                        // Both player choices open the same VOD player call.
                        case R.id.favoirte:
                            addToFavorites(name, streamType, streamId, streamIcon, containerExtension);
                            break;
                        case R.id.unfavorite:
                            // The position is taken when the menu item is chosen, so it reflects
                            // any change since the row was bound.
                            removeFromFavorites(streamId, holder.getAdapterPosition());
                            break;
                        case R.id.add_to_playlist:
                            AppUtils.showPlaylistPopup(context, streamId, name, streamType, streamIcon, containerExtension, "", "", "", "", "", "", "", "", "");
                            break;
                        case R.id.download:
                            Toast.makeText(context, "Comming soon", Toast.LENGTH_SHORT).show();
                            return false;
                        default:
                            return false;
                    }
                    popupMenu.dismiss();
                    return false;
                }


                // A result above zero counts as success. The row is removed from movies only while
                // the holder still has a position; RecyclerView.NO_POSITION skips it. For example,
                // removing position 2 of 5 rows leaves 4, and notifyItemRemoved(2) animates that
                // row out. On failure the heart stays visible.
                private void removeFromFavorites(int streamId, int adapterPosition) {
                    int result = favoritesDatabase.removeFavourite(streamId);

                    if (result > 0) {
                        AppUtils.showToast(context, context.getString(R.string.remove_from_fav));

                        holder.heartImage.setVisibility(View.GONE);
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            movies.remove(adapterPosition);
                            notifyItemRemoved(adapterPosition);
                        }

                        // After the list change, the movie cache is updated with null and the
                        // fragment reloads its movies.
                        MovieCache.getInstance().update(null);
                        fragment.reloadMovies();
                    } else {
                        AppUtils.showToast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        holder.heartImage.setVisibility(View.VISIBLE);
                    }
                }

                // The cache is updated and the heart shown only when the store returns a result
                // above zero; otherwise the heart is hidden and an error toast shown.
                private void addToFavorites(String name, String streamType, int streamId, String streamIcon, String containerExtension) {
                    long result = favoritesDatabase.addFavourite(name, streamType, streamId, streamIcon, containerExtension);

                    if (result > 0) {
                        MovieCache.getInstance().update(null);
                        holder.heartImage.setVisibility(View.VISIBLE);
                        AppUtils.showToast(context, context.getResources().getString(R.string.add_to_fav));
                    } else {
                        holder.heartImage.setVisibility(View.GONE);
                        AppUtils.showToast(context, context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }
            });
            popupMenu.show();
        }
    }

    public void filterMovies(final String query, final TextView emptyTextView) {
        // Each call filters its own copy of the full list into its own result, and only the
        // newest query's result is shown.
        newestQuery = query;
        // Copied on the calling thread so the background loop never iterates a list the UI thread
        // may change, such as by a removal.
        final ArrayList<LiveStream> source = new ArrayList<>(allMovies);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<LiveStream> filteredMovies = new ArrayList<>();
                // An empty query keeps every movie.
                if (TextUtils.isEmpty(query)) {
                    filteredMovies.addAll(source);
                } else {
                    for (LiveStream movie : source) {
                        // The match is a case-insensitive substring check. A movie without a
                        // name matches no query.
                        if (movie.getName() != null && movie.getName().toLowerCase().contains(query.toLowerCase())) {
                            filteredMovies.add(movie);
                        }
                    }
                }

                // The context must be an Activity for runOnUiThread; any other Context makes this
                // cast throw ClassCastException.
                Activity activity = (Activity) context;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: typing "ab" then "abc" starts two filters; if the "ab" filter
                        // finishes last, its callback sees newestQuery is "abc" and returns
                        // without touching the list.
                        if (!query.equals(newestQuery)) {
                            return;
                        }
                        if (TextUtils.isEmpty(query)) {
                            // An empty query restores the full list object itself rather than a
                            // copy, so later removals act on allMovies again.
                            movies = allMovies;
                        } else if (!filteredMovies.isEmpty() || filteredMovies.isEmpty()) {
                            // The condition holds for any result, so a non-empty query that
                            // matches nothing shows an empty list.
                            movies = filteredMovies;
                        }

                        // Zero rows shows the empty message; any rows hide it.
                        if (movies != null && movies.size() == 0) {
                            emptyTextView.setVisibility(View.VISIBLE);
                            emptyTextView.setText(context.getResources().getString(R.string.no_movies_found));
                        } else {
                            emptyTextView.setVisibility(View.GONE);
                        }
                        // A full refresh because the new list can differ from the old one in any
                        // way.
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Looks up the row's views once so binds only set their content.
     */
    class FavoriteViewHolder extends RecyclerView.ViewHolder {

        private ImageView posterImage;
        private TextView titleView;
        private ImageView heartImage;
        private LinearLayout cardLayout;

        FavoriteViewHolder(@NonNull View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.iv_image);
            titleView = itemView.findViewById(R.id.tv_title);
            cardLayout = itemView.findViewById(R.id.card_movie_sub_cat);
            heartImage = itemView.findViewById(R.id.iv_heart);
        }
    }
}
