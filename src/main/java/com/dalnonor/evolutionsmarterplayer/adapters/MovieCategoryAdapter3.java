/*
 * Shows movie streams from a list of LiveStream as poster cards with a title and a favourite
 * heart, with all favourites kept in one FavouriteStore. Binding loads the poster, sets the heart
 * from the store and wires a click that opens the movie detail screen and a long click that opens
 * an options popup. The popup's handlers add or remove the favourite, update the heart of the
 * holder it was opened from and, on removal, ask the adapter to rebind. The holder also gives an
 * item animator slide-and-fade animations for rows being added and removed.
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

import com.squareup.picasso.Picasso;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.activities.MovieDetailActivity;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;

import java.util.ArrayList;

import ui.list.animation.animators.holder.AnimatedViewHolder;

public class MovieCategoryAdapter3 extends RecyclerView.Adapter {

    /**
     * Held by reference; getItemCount reads its size, and every bind and click reads entries from
     * it by position.
     */
    private ArrayList<LiveStream> items;
    private Context context;

    /**
     * The one favourite store for all rows, created once in the constructor and used by binding
     * and by the popup handlers.
     */
    FavouriteStore movieFavorites;

    public MovieCategoryAdapter3(ArrayList<LiveStream> items, Context context) {
        this.items = items;
        this.context = context;
        movieFavorites = new FavouriteStore(context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateItemView(viewGroup, i);
    }

    /**
     * The view type is not used; every row inflates the same layout, not attached to the parent.
     */
    @NonNull
    public CardViewHolder inflateItemView(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category_fragment, viewGroup, false);
        return new CardViewHolder(view);
    }


    /**
     * The cast holds because onCreateViewHolder only returns a CardViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItemView((CardViewHolder) viewHolder, i);
    }

    public void bindItemView(@NonNull final CardViewHolder holder, final int position) {

        holder.title.setText(items.get(position).getName() != null ? items.get(position).getName() : "");
        // Null and empty icon URLs show the placeholder directly; any other URL is loaded by
        // Picasso at 120 by 160 pixels, with the placeholder shown while loading and on error.
        if (items.get(position).getStreamIcon() != null) {
            if (items.get(position).getStreamIcon().equalsIgnoreCase("")) {
                holder.thumbnail.setImageResource(R.drawable.movie_placeholder);
            } else {
                try {

                    Picasso.with(context).load(items.get(position).getStreamIcon())
                            .resize(120, 160)
                            .error(R.drawable.movie_placeholder)
                            .placeholder(R.drawable.movie_placeholder).into(holder.thumbnail);
                } catch (Exception ex) {
                    // A failure while building the request is shown as a toast of the exception
                    // text and leaves the thumbnail unchanged.
                    Toast.makeText(context, "" + ex, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            holder.thumbnail.setImageDrawable(context.getResources().getDrawable(R.drawable.movie_placeholder));
        }


        // Every entry opens the movie detail screen whatever its stream type, with the intent
        // action "backdrop" and the category id as the catid extra.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MovieDetailActivity.class);
                intent.setAction("backdrop");
                intent.putExtra("streamId", items.get(holder.getAdapterPosition()).getStreamId());
                intent.putExtra("MovieName", items.get(holder.getAdapterPosition()).getName());
                intent.putExtra("stream_type", items.get(holder.getAdapterPosition()).getStreamType());
                intent.putExtra("ContainerExtension", items.get(holder.getAdapterPosition()).getContainerExtension());
                intent.putExtra("ImageUrl", items.get(holder.getAdapterPosition()).getStreamIcon());
                intent.putExtra("catid", items.get(holder.getAdapterPosition()).getCategoryId());
                context.startActivity(intent);
            }
        });

         // The heart is set both ways on every bind so a recycled card never keeps the previous
         // item's marker.
         Boolean  isFavourite =  movieFavorites.isFavourite(items.get(holder.getAdapterPosition()).getStreamId());

         if(isFavourite) holder.heart.setVisibility(View.VISIBLE);
         else
             holder.heart.setVisibility(View.GONE);




        // Returns true so the long press is consumed and the click listener does not also fire.
        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showItemMenu(holder, items.get(holder.getAdapterPosition()).getStreamId(), items.get(holder.getAdapterPosition()).getCategoryId(), items.get(holder.getAdapterPosition()).getName(),
                        items.get(holder.getAdapterPosition()).getStreamType(),
                        items.get(holder.getAdapterPosition()).getStreamIcon()
                        , items.get(holder.getAdapterPosition()).getContainerExtension());

                return true;
            }
        });

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Besides holding the card views, implements the add and remove hooks an item animator calls:
     * prepareAdd sets the starting state and animateAdd moves from it.
     */
    class CardViewHolder extends RecyclerView.ViewHolder implements AnimatedViewHolder {

        private ImageView thumbnail;
        private TextView title;
        private CardView cardView;
        private LinearLayout container;
        private ImageView heart;


        CardViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tv_title);
            cardView = itemView.findViewById(R.id.card_movie_sub_cat);
            heart = itemView.findViewById(R.id.iv_heart);
            container = itemView.findViewById(R.id.ll_outer);
        }

        @Override
        public void prepareAdd(RecyclerView.ViewHolder viewHolder) {
            // Starts the row above its place by 30 percent of its height and fully transparent; a
            // 200 pixel row starts at a translation of -60 pixels.
            ViewCompat.setTranslationY(itemView, 0.3f * -itemView.getHeight());
            ViewCompat.setAlpha(itemView, 0);
        }

        @Override
        public void animateAdd(RecyclerView.ViewHolder viewHolder,ViewPropertyAnimatorListener viewPropertyAnimatorListener) {
            // Animates back to zero offset and full opacity over 300 ms, attaching the given
            // listener so the animator learns when the animation ends.
            ViewCompat.animate(itemView)
                    .translationY(0)
                    .alpha(1)
                    .setDuration(300)
                    .setListener(viewPropertyAnimatorListener)
                    .start();
        }

        /**
         * Removal needs no starting state, since animateRemove runs from wherever the row
         * currently is.
         */
        @Override
        public void prepareRemove(RecyclerView.ViewHolder viewHolder) {
            //do nothing
        }

        @Override
        public void animateRemove(RecyclerView.ViewHolder viewHolder,ViewPropertyAnimatorListener viewPropertyAnimatorListener) {
            // Mirrors the add animation: slides up by 30 percent of the height while fading to
            // zero over 300 ms.
            ViewCompat.animate(itemView)
                    .translationY(0.3f * -itemView.getHeight())
                    .alpha(0)
                    .setDuration(300)
                    .setListener(viewPropertyAnimatorListener)
                    .start();
        }
    }


    /**
     * Builds and shows the options popup for one movie, anchored to the title view; the fields are
     * finals so the listener below can use them after this method returns.
     */
    private void showItemMenu(final CardViewHolder holder, final int streamId,
                              final String categoryId, final String name, final String type, final String streamIcon, final String containerExtension) {
        // With no context there is nothing to inflate the menu against, so nothing is shown.
        if (context == null) {
            return;
        }


        PopupMenu popupMenu = new PopupMenu(context, holder.title);
        popupMenu.inflate(R.menu.menu_option_vls_mx_dwnld_fav);
        Boolean  isFavrt =false;
        MenuItem menuItem;

        // One of two menu entries is turned on: index 3 when the id is already a favourite, index
        // 4 otherwise; the other entries keep the visibility set in the menu resource.
        if (movieFavorites.isFavourite(streamId)) menuItem = popupMenu.getMenu().getItem(3);
        else  menuItem = popupMenu.getMenu().getItem(4);

        menuItem.setVisible(true);

        PopupMenu.OnMenuItemClickListener listener = new PopupMenu.OnMenuItemClickListener() {


            private void removeFavorite(int streamId) {


                int result = movieFavorites.removeFavourite(streamId);


                // A removed count above zero is success: the heart hides and the cache update is
                // called with null before the rebind, while failure shows the heart again with an
                // error toast.
                if (result > 0) {
                    AppUtils.showToast(context, context.getString(R.string.remove_from_fav));
                    holder.heart.setVisibility(View.GONE);
                    MovieCache.getInstance().update(null);
                    try {
                        // The item stays in the items list, so the row is only redrawn, not taken
                        // out.
                        notifyDataSetChanged();
                    } catch (Exception ex) {

                    }
                } else {
                    AppUtils.showToast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                    holder.heart.setVisibility(View.VISIBLE);
                }

            }

            private void addFavorite(String streamName, String type, int streamId, String streamIcon, String containerExtension) {
                // A result above zero is success, which calls the cache update, shows the heart
                // and the added toast; otherwise the heart is hidden and the error toast shown.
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

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.play_with_vlc:

                        // Both external-player cases pass the movie constant as the type, whatever
                        // type the entry itself has.
                        AppUtils.openLivePlayer(context, streamId, containerExtension, "vlc", AppConstants.STREAM_TYPE_MOVIE);


                        break;
                    case R.id.play_with_mx:

                        AppUtils.openLivePlayer(context, streamId, containerExtension, "mx", AppConstants.STREAM_TYPE_MOVIE);//Play in Mxplayer


                        break;
                    case R.id.add_to_playlist:
                        // Every detail slot of the playlist call is passed as an empty string.
                        AppUtils.showPlaylistPopup(context, streamId, name, type, streamIcon, containerExtension, "", "", "", "", "", "", "", "", "");
                        break;
                    case R.id.favoirte:
                        addFavorite(name, type, streamId, streamIcon, containerExtension);


                        break;
                    case R.id.unfavorite:

                        removeFavorite(streamId);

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
