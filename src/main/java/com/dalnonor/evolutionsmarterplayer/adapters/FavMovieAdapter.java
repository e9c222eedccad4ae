/*
 * Shows the saved favourite movie streams as poster cards in a RecyclerView. Each card loads its
 * poster with Picasso or falls back to a placeholder, and shows a heart when FavouriteStore lists
 * the stream. A tap opens MovieDetailActivity with the row's stream data. A long press opens a
 * popup menu that plays the stream through AppUtils, toggles the favourite or adds the stream to a
 * playlist. Removing a favourite deletes the row from the list given to the constructor, sets
 * AppConstants.refreshRequired and calls MovieCache's update; when the list empties, the owning
 * fragment reloads its categories. The row holder also provides slide-and-fade add and remove
 * animations.
 */
package com.dalnonor.evolutionsmarterplayer.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.CardView;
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

import ui.list.animation.animators.holder.AnimatedViewHolder;
import com.squareup.picasso.Picasso;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.activities.MovieDetailActivity;
import com.dalnonor.evolutionsmarterplayer.fragments.FavMovieSeriesCatFragment;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;

import java.util.ArrayList;

public class FavMovieAdapter extends RecyclerView.Adapter<FavMovieAdapter.MovieViewHolder> {

    /**
     * Kept by reference, so removals made here also change the caller's list, and adapter
     * positions index straight into it.
     */
    private ArrayList<LiveStream> movies;
    private Context context;
    /**
     * Created once in the constructor, then queried on every bind and every time a popup opens.
     */
    FavouriteStore favorites;
    FavMovieSeriesCatFragment fragment;

    int viewMode = 0;
    String category = AppConstants.allCategories;

    public FavMovieAdapter(ArrayList<LiveStream> movies, Context context, FavMovieSeriesCatFragment fragment) {
        this.movies = movies;
        this.context = context;
        this.favorites = new FavouriteStore(context);
        this.fragment = fragment;
    }

    /**
     * The arguments are read from the row when the long press happens, so add, play and playlist
     * act on those values; only unfavourite reads the holder position again, at the moment the
     * item is chosen. Nothing is shown when context is null.
     */
    private void showPopupMenu(final FavMovieAdapter.MovieViewHolder holder, final int streamId, final String categoryId, final String name, final String type, final String streamIcon, final String extension) {
        if (context != null) {
            PopupMenu popup = new PopupMenu(context, holder.title);
            popup.inflate(R.menu.menu_option_vls_mx_dwnld_fav);

            //  Need to check for favorites here as well
            Boolean isFavorite = false;

            // Only one of the two toggle items is made visible, chosen from the stored state; the
            // other keeps the visibility set in the menu resource.
            isFavorite = favorites.isFavourite(streamId);

            if (isFavorite) {
                popup.getMenu().getItem(3).setVisible(true);
            } else {
                popup.getMenu().getItem(4).setVisible(true);
            }
            //registering popup with OnMenuItemClickListener
            popup.setOnMenuItemClickListener(

            new PopupMenu.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Cleared for download and for unrecognised items, so the popup is dismissed
                    // explicitly only after an action that did real work.
                    boolean isProcessAllowed = true;

                    switch (item.getItemId()) {
                        case R.id.play_with_mx: {
                            // Both play items pass the stream id, the container extension and a
                            // player key string, tagged as a movie stream type.
                            AppUtils.openLivePlayer(context, streamId, extension, "mx", AppConstants.STREAM_TYPE_MOVIE);
                            break;
                        }
                        case R.id.play_with_vlc: {
                            AppUtils.openLivePlayer(context, streamId, extension, "vlc", AppConstants.STREAM_TYPE_MOVIE);
                            break;
                        }
                        case R.id.download: {
                            Toast.makeText(context, "Comming soon", Toast.LENGTH_SHORT).show();
                            isProcessAllowed = false;
                            break;
                        }
                        case R.id.favoirte: {

                            // The name, type, icon and extension saved with the favourite are the
                            // ones captured when the menu opened.
                            addFavorite(name, type, streamId, streamIcon, extension);
                            break;
                        }
                        case R.id.unfavorite: {
                            removeFavorite(streamId, holder.getAdapterPosition());
                            break;
                        }
                        case R.id.add_to_playlist:
                            // The trailing empty strings take the plot, genre, cast and other
                            // detail slots that the series list fills in; movies pass them blank.
                            AppUtils.showPlaylistPopup(context,streamId,name,type,streamIcon,extension, "","","","","","","","","");
                            break;
                        default: {
                            isProcessAllowed = false;
                            break;
                        }

                    }

                    if (isProcessAllowed) {
                        popup.dismiss();
                    }

                    // Returning false tells PopupMenu the click was not consumed here.
                    return false;
                }

                // Only a positive count from removeFavourite counts as success. The row is removed
                // and the adapter notified before the emptiness check, so the fragment reload sees
                // the shortened list.
                private void removeFavorite(int streamId, int position) {
                    if (favorites.removeFavourite(streamId) > 0) {
                        AppUtils.showToast(context, context.getString(R.string.remove_from_fav));
                        holder.heart.setVisibility(View.GONE);
                        // Both the global refresh flag and the MovieCache update reach outside
                        // this adapter's own list.
                        AppConstants.refreshRequired = true;
                        MovieCache.getInstance().update(null);
                        // The position comes from holder.getAdapterPosition() when the menu item
                        // was clicked, not from the original bind.
                        movies.remove(position);
                        notifyDataSetChanged();
                        notifyItemRemoved(position);

                        // Once the last favourite is gone, the fragment reloads its categories
                        // instead of keeping an empty list on screen.
                        if (movies != null && movies.size() == 0 && fragment != null) {
                            fragment.loadCategories();
                        }

                    } else {
                        AppUtils.showToast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        // On failure the stream is still stored, so the heart is kept visible.
                        holder.heart.setVisibility(View.VISIBLE);
                    }
                }

                private void addFavorite(String name, String type, int streamId, String streamIcon, String containerExtension) {
                    // A positive return means the favourite was stored; any other value hides the
                    // heart and shows the error toast.
                    if (favorites.addFavourite(name, type, streamId, streamIcon, containerExtension) > 0) {
                        MovieCache.getInstance().update(null);
                        holder.heart.setVisibility(View.VISIBLE);
                        AppUtils.showToast(context, context.getResources().getString(R.string.add_to_fav));
                    } else {
                        holder.heart.setVisibility(View.GONE);
                        AppUtils.showToast(context, context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }
            });
            //displaying the popup
            popup.show();
        }
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category_fragment, viewGroup, false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MovieViewHolder holder, int position) {
        // A null name is shown as empty text, so a recycled row never keeps the previous title.
        if (movies.get(position).getName() != null)
            holder.title.setText(movies.get(position).getName());
        else
            holder.title.setText("");


        // There are three cases: a non-empty URL is loaded by Picasso at 120x160, showing the
        // placeholder while loading and on error; an empty URL or a null URL sets the placeholder
        // directly.
        if (movies.get(position).getStreamIcon() != null) {
            if (!movies.get(position).getStreamIcon().equalsIgnoreCase(""))
            {
                try {
                    Picasso.with(context)
                            .load(movies.get(position).getStreamIcon())
                            .resize(120,160)
                            .error(R.drawable.movie_placeholder)
                            .placeholder(R.drawable.movie_placeholder)
                            .into(holder.poster);
                }
                catch (Exception ex)
                {
                    // An exception thrown while building the Picasso request is shown as a toast
                    // with its text, and the bind continues.
                    Toast.makeText(context, ""+ex, Toast.LENGTH_SHORT).show();
                }
            }

            else
                holder.poster.setImageResource(R.drawable.movie_placeholder);

        } else {
            holder.poster.setImageDrawable(context.getResources().getDrawable(R.drawable.movie_placeholder));
        }




        // Reads the holder's current adapter position at tap time, so taps still match the right
        // movie after earlier rows are removed.
        holder.outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row on its way out has no position left and opens nothing.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The "favlist" action and the extras carry the id, name, type, extension, icon
                // URL and category id to the detail screen.
                Intent intent = new Intent(context, MovieDetailActivity.class);
                intent.setAction("favlist");
                intent.putExtra("streamId", movies.get(holder.getAdapterPosition()).getStreamId());
                intent.putExtra("MovieName", movies.get(holder.getAdapterPosition()).getName());
                intent.putExtra("stream_type", movies.get(holder.getAdapterPosition()).getStreamType());
                intent.putExtra("ContainerExtension", movies.get(holder.getAdapterPosition()).getContainerExtension());
                intent.putExtra("ImageUrl", movies.get(holder.getAdapterPosition()).getStreamIcon());
                intent.putExtra("catid", movies.get(holder.getAdapterPosition()).getCategoryId());
                context.startActivity(intent);
            }
        });

        Boolean isFavorite = false;

        // Set on every bind, because a recycled holder still shows the heart state of its previous
        // row.
        isFavorite = favorites.isFavourite(movies.get(position).getStreamId());

        if (isFavorite) {
            holder.heart.setVisibility(View.VISIBLE);
        } else {
            holder.heart.setVisibility(View.GONE);
        }

        // Returning true consumes the long press, so the tap listener does not also fire.
        holder.outer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopupMenu(holder, movies.get(holder.getAdapterPosition()).getStreamId(), movies.get(holder.getAdapterPosition()).getCategoryId(), movies.get(holder.getAdapterPosition()).getName(), movies.get(holder.getAdapterPosition()).getStreamType(), movies.get(holder.getAdapterPosition()).getStreamIcon(), movies.get(holder.getAdapterPosition()).getContainerExtension());
                return true;
            }
        });



    }

    @Override
    public int getItemCount() {
        // The count reads the list directly, so every removal from the list has to be followed by
        // a notify call.
        return movies.size();
    }


    /**
     * Also implements the AnimatedViewHolder callbacks, which set and animate the row's translation and alpha.
     */
    class MovieViewHolder extends RecyclerView.ViewHolder implements AnimatedViewHolder {

        /**
         * Looked up once in the constructor from the row layout; heart marks favourites and outer
         * receives taps and long presses.
         */
        private ImageView poster;
        private TextView title;
        private CardView card;
        private ImageView heart;
        private LinearLayout outer;

        MovieViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tv_title);
            card = itemView.findViewById(R.id.card_movie_sub_cat);
            heart = itemView.findViewById(R.id.iv_heart);
            outer = itemView.findViewById(R.id.ll_outer);
        }



        @Override
        public void prepareAdd(RecyclerView.ViewHolder holder) {
            // Puts the row 30% of its height above its slot and makes it invisible; for example, a
            // 200px row starts at -60px with alpha 0.
            ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
            ViewCompat.setAlpha(itemView, 0);
        }

        @Override
        public void animateAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // Brings the row back to its resting place at full opacity over 300 ms, using the
            // animator's listener to report when it ends.
            ViewCompat.animate(itemView)
                    .translationY(0)
                    .alpha(1)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }

        @Override
        public void prepareRemove(RecyclerView.ViewHolder holder) {

        }

        @Override
        public void animateRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // The reverse of add: the row moves up by 30% of its height and fades to 0 over 300
            // ms; prepareRemove needs no setup because removal starts from the resting state.
            ViewCompat.animate(itemView)
                    .translationY(-itemView.getHeight() * 0.3f)
                    .alpha(0)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }
    }
}
