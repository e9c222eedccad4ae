/*
 * Shows favourite movies as poster cards and lets the user open, play, favourite or unfavourite
 * each one. Binding reads each LiveStream from the movies list and asks FavouriteStore whether its
 * stream id is stored, which decides the heart icon. A tap opens MovieDetailActivity with the
 * movie's fields as extras, and a long press opens the popup menu built in showPopupMenu.
 * Unfavouriting deletes the stored row, takes the item out of the list, animates its removal
 * through the holder and then calls the activity's startLoading. The constructor keeps the
 * caller's list object rather than a copy, so the adapter and its caller share it.
 */
package com.dalnonor.evolutionsmarterplayer.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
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
import com.dalnonor.evolutionsmarterplayer.activities.FavMoviesubCatActivity;
import com.dalnonor.evolutionsmarterplayer.activities.MovieDetailActivity;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;

import java.util.ArrayList;

import ui.list.animation.animators.holder.AnimatedViewHolder;

public class FavMoviesAdapter extends RecyclerView.Adapter<FavMoviesAdapter.MovieViewHolder> {

    /**
     * Set to the position of each bind, so it holds the most recently bound position rather than
     * the highest one.
     */
    int lastPosition = 0;
    /**
     * Queried on every bind and on every popup, to decide the heart icon and which favourite entry
     * the menu offers.
     */
    private FavouriteStore favoritesDb;
    private FavMoviesubCatActivity activity;
    private ArrayList<LiveStream> movies;
    private ArrayList<LiveStream> filteredMovies;
    private Context context;


    public FavMoviesAdapter(ArrayList<LiveStream> movies, Context context, FavMoviesubCatActivity activity) {
        this.movies = movies;
        this.context = context;
        // filteredMovies gets the same list object as movies, not a copy, so a removal made
        // through movies is seen through both fields.
        this.filteredMovies = movies;
        this.activity = activity;
        favoritesDb = new FavouriteStore(context);
    }

    /**
     * The movie's fields are read from the list at long-press time and captured by the listener,
     * so the menu actions still use them if the list changes while the popup is open. Nothing
     * happens when context is null.
     */
    private void showPopupMenu(final MovieViewHolder holder, final int streamId, final String categoryId, final String name, final String streamType
            , final String streamIcon, final String containerExtension) {
        // inflate menu
        if (context != null) {
            // Anchoring to the title view places the popup at the pressed card.
            PopupMenu popup = new PopupMenu(context, holder.title);
            popup.inflate(R.menu.menu_option_vls_mx_dwnld_fav);
            Boolean isFavorite = false;
            // Only one of the two favourite entries is made visible: index 3 when the movie is
            // stored, index 4 otherwise. These indices must follow the order of entries in
            // menu_option_vls_mx_dwnld_fav.
            if (favoritesDb.isFavourite(streamId)) {
                popup.getMenu().getItem(3).setVisible(true);
            } else {
                popup.getMenu().getItem(4).setVisible(true);
            }
            PopupMenu.OnMenuItemClickListener menuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Handled actions break out of the switch so the popup is dismissed; download
                    // and unknown ids return early without dismissing it.
                    switch (item.getItemId()) {
                        case R.id.favoirte:
                            addToFavorites(name, streamType, streamId, streamIcon, containerExtension);
                            break;
                        case R.id.add_to_playlist:
                            AppUtils.showPlaylistPopup(context, streamId, name, "movie", streamIcon, containerExtension, "", "", "", "", "", "", "", "", "");
                            break;
                        case R.id.unfavorite:
                            // The holder's position is read when the entry is chosen, so it is
                            // still correct after earlier rows were removed. It is NO_POSITION if
                            // the row has already left the list.
                            removeFromFavorites(streamId, holder.getAdapterPosition());
                            break;
                        case R.id.play_with_vlc:
                            // The two player entries differ only in the player key passed, "vlc"
                            // or "mx".
                            AppUtils.openLivePlayer(context, streamId, containerExtension, "vlc", AppConstants.STREAM_TYPE_MOVIE);
                            break;
                        case R.id.play_with_mx:
                            AppUtils.openLivePlayer(context, streamId, containerExtension, "mx", AppConstants.STREAM_TYPE_MOVIE);
                            break;
                        case R.id.download:
                            Toast.makeText(context, "Comming soon", Toast.LENGTH_SHORT).show();
                            return false;
                        default:
                            return false;
                    }
                    popup.dismiss();
                    return false;
                }

                private void removeFromFavorites(int streamId, int adapterPosition) {
                    // A result above zero means at least one stored row was removed.
                    int isRemoved = favoritesDb.removeFavourite(streamId);
                    if (isRemoved > 0) {
                        //notify that movie is removed from favorites
                        AppUtils.showToast(context, context.getString(R.string.remove_from_fav));
                        //hide the heart icon from image
                        holder.heart.setVisibility(View.GONE);
                        //take the item out of the list and notify that it was removed
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            // The list must change before notifyItemRemoved, so getItemCount
                            // already matches when the removal animates. The index is valid for
                            // filteredMovies as well, because both fields refer to one list.
                            movies.remove(adapterPosition);
                            notifyItemRemoved(adapterPosition);
                        }
                        // tells the Favourites tab to reload when it is shown again
                        AppConstants.refreshRequired = true;
                        MovieCache.getInstance().update(null);
                        // Called only on a successful removal and only after the local list has
                        // dropped the movie.
                        activity.startLoading();
                    } else {
                        //notify that movie is not removed from favorite due to some error
                        AppUtils.showToast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        // On failure the item stays in the list and its heart stays shown.
                        holder.heart.setVisibility(View.VISIBLE);
                    }
                }

                private void addToFavorites(String name, String streamType, int streamId, String streamIcon, String containerExtension) {
                    // A result above zero counts as success. Zero or less hides the heart and
                    // shows the error toast, and the list itself is never changed here.
                    long res = favoritesDb.addFavourite(name, streamType, streamId, streamIcon, containerExtension);
                    if (res > 0) {
                        MovieCache.getInstance().update(null);
                        holder.heart.setVisibility(View.VISIBLE);
                        AppUtils.showToast(context, context.getResources().getString(R.string.add_to_fav));
                    } else {
                        holder.heart.setVisibility(View.GONE);
                        AppUtils.showToast(context, context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }
            };
            popup.setOnMenuItemClickListener(menuItemClickListener);
            popup.show();
        }
    }

    @Override
    public int getItemCount() {
        // Counts movies, the list that unfavouriting shrinks.
        return movies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FavMoviesAdapter.MovieViewHolder holder, int position) {
        bindMovieHolder(holder, position);
    }

    /**
     * Runs for each position the RecyclerView shows. Every view and both listeners are set again
     * because the holder may have been recycled from another movie.
     */
    public void bindMovieHolder(@NonNull final MovieViewHolder holder, final int position) {
        lastPosition = position;
        if (movies.get(position).getName() != null) {
            holder.title.setText(movies.get(position).getName());
        } else {
            // A null name shows empty text, so a recycled holder does not keep the previous title.
            holder.title.setText("");
        }
        // A null or empty icon URL skips Picasso and shows the placeholder directly; the
        // equalsIgnoreCase against "" only tests for emptiness.
        if (movies.get(position).getStreamIcon() != null && !movies.get(position).getStreamIcon().equalsIgnoreCase("")) {
            try {
                // Picasso scales the image to 120 by 160 pixels and shows the placeholder while
                // loading and when loading fails. An exception thrown while building the request
                // is shown as a toast with its text.
                Picasso.with(context).load(movies.get(position).getStreamIcon())
                        .resize(120, 160)
                        .error(R.drawable.movie_placeholder)
                        .placeholder(R.drawable.movie_placeholder)
                        .into(holder.poster);
            } catch (Exception e) {
                Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
            }
        } else {
            holder.poster.setImageResource(R.drawable.movie_placeholder);
        }
        holder.card.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The click reads the holder's current adapter position instead of the bind-time
                // position, so the right movie opens after earlier items are removed. A holder no
                // longer in the adapter has no position and opens nothing.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                int streamId = movies.get
                        (holder.getAdapterPosition()).getStreamId();
                String containerExt = movies.get(holder.getAdapterPosition()).getContainerExtension();
                String movieName = movies.get(holder.getAdapterPosition()).getName();
                // The action and the extra keys are string literals, so whatever reads this intent
                // must use exactly the same strings.
                Intent intent = new Intent(context, MovieDetailActivity.class);
                intent.setAction("favlist");
                intent.putExtra("streamId", streamId);
                intent.putExtra("stream_type", movies.get(holder.getAdapterPosition()).getStreamType());
                intent.putExtra("MovieName", movieName);
                intent.putExtra("ContainerExtension", containerExt);
                intent.putExtra("ImageUrl", movies.get(holder.getAdapterPosition()).getStreamIcon());
                intent.putExtra("catid", movies.get(holder.getAdapterPosition()).getCategoryId());
                context.startActivity(intent);
            }
        });
        holder.card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Reads the movie at the holder's current position and returns true, so the long
                // click is reported as consumed.
                showPopupMenu(holder, movies.get(holder.getAdapterPosition()).getStreamId(), movies.get(holder.getAdapterPosition()).getCategoryId(), movies.get(holder.getAdapterPosition()).getName(), movies.get(holder.getAdapterPosition()).getStreamType()
                        , movies.get(holder.getAdapterPosition()).getStreamIcon(), movies.get(holder.getAdapterPosition()).getContainerExtension());
                return true;
            }
        });
        Boolean isFavorite = false;
        // The heart is set on every bind because holders are recycled and would otherwise keep the
        // previous item's state.
        if (favoritesDb.isFavourite(movies.get(position).getStreamId())) {
            holder.heart.setVisibility(View.VISIBLE);
        } else {
            holder.heart.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createMovieHolder(viewGroup, i);
    }

    @NonNull
    public MovieViewHolder createMovieHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View v = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, viewGroup, false);
        MovieViewHolder holder = new MovieViewHolder(v);
        return holder;
    }


    // holder with slide and fade animations for added and removed items
    class MovieViewHolder extends RecyclerView.ViewHolder implements AnimatedViewHolder {
        /**
         * The four views are looked up once per holder, so binding does not search the layout
         * again.
         */
        private TextView title;
        private ImageView poster;
        private LinearLayout card;
        private ImageView heart;

        MovieViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tv_title);
            card = itemView.findViewById(R.id.card_movie_sub_cat);
            heart = itemView.findViewById(R.id.iv_heart);

        }

        @Override
        public void prepareAdd(RecyclerView.ViewHolder holder) {
            // Starts the view 30% of its height above its place and fully transparent; for a
            // 200-pixel card that is a shift of -60 pixels.
            ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
            ViewCompat.setAlpha(itemView, 0);
        }

        @Override
        public void animateAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // Slides back to its place and fades in over 300 ms, with the given listener attached
            // to this animation.
            ViewCompat.animate(itemView).translationY(0).alpha(1).setDuration(300).setListener(listener).start();

        }

        @Override
        public void animateRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // The reverse of the add: the view moves up 30% of its height and fades out over 300
            // ms.
            ViewCompat.animate(itemView).translationY(-itemView.getHeight() * 0.3f).alpha(0).setDuration(300).setListener(listener).start();

        }

        /**
         * Nothing is set before removal; animateRemove starts from the view's current translation
         * and alpha.
         */
        @Override
        public void prepareRemove(RecyclerView.ViewHolder holder) {

        }

    }
}
