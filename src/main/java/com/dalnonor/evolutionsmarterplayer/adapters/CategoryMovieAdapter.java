/*
 * Shows one category's movies as poster cards in a RecyclerView and lets the user act on each one.
 * Binding fills a card from the LiveStream at that index, loads the poster with Picasso, and shows
 * the heart icon when FavouriteStore already holds the stream. A tap opens MovieDetailActivity
 * with the stream's fields as extras. A long press opens a popup menu that plays the stream in an
 * external player, adds it to a playlist, or adds or removes it as a favourite. The movie list is
 * the caller's own list, and unfavouriting inside the favourites category deletes the entry from
 * it.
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
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;

import java.util.ArrayList;

public class CategoryMovieAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<LiveStream> movies;
    /**
     * Created once per adapter and queried on every bind, so the heart icon reflects the store as
     * it was when the card was last bound.
     */
    FavouriteStore favouriteDatabase;
    int lastLength=0;
    /**
     * Replaced by the constructor argument. It is compared case-insensitively with
     * AppConstants.favouritesCategory to decide whether unfavouriting also removes the row, so the
     * name passed in must not be null.
     */
    String category = AppConstants.defaultCategory;

    /**
     * Keeps the given list itself rather than a copy, so removals made here also change the
     * caller's list.
     */
    public CategoryMovieAdapter(ArrayList<LiveStream> movies, Context context, String categoryName) {
        this.movies = movies;
        this.context = context;
        this.favouriteDatabase = new FavouriteStore(context);
        this.category = categoryName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createCategoryViewHolder(viewGroup, i);
    }

    @NonNull
    public CategoryViewHolder createCategoryViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent but not attached (false), so the layout's own layout
        // parameters apply and RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category_fragment, viewGroup, false);

        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // The cast holds because onCreateViewHolder only ever returns a CategoryViewHolder.
        bindMovie((CategoryViewHolder) viewHolder, i);
    }

    public void bindMovie(@NonNull final CategoryViewHolder holder, int i) {

        holder.title.setText(movies.get(i).getName() != null ? movies.get(i).getName() : "");
        // There are three cases. A non-empty icon URL is loaded by Picasso, while an empty URL and
        // a null URL both fall back to the placeholder drawable directly.
        if (movies.get(i).getStreamIcon() != null) {
            if (!movies.get(i).getStreamIcon().equalsIgnoreCase("")) {
                try {
                    // Picasso scales the image to 120 by 160 pixels and shows the placeholder both
                    // while loading and when loading fails. The catch only sees exceptions raised
                    // while building the request, and shows their text as a toast.
                    Picasso.with(context)
                            .load(movies.get(i).getStreamIcon())
                            .resize(120, 160)
                            .error(R.drawable.movie_placeholder)
                            .placeholder(R.drawable.movie_placeholder)
                            .into(holder.poster);
                } catch (Exception e) {
                    Toast.makeText(context, e + "", Toast.LENGTH_SHORT).show();
                }
            } else {
                holder.poster.setImageResource(R.drawable.movie_placeholder);
            }
        } else {
            holder.poster.setImageDrawable(context.getResources().getDrawable(R.drawable.movie_placeholder));
        }
        // The listener reads holder.getAdapterPosition() at tap time instead of capturing i. After
        // rows are removed, a tap therefore still opens the movie the card shows now.
        holder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Six fields of the stream travel as extras under plain string keys, so the
                // receiving screen has to use exactly these spellings.
                Intent intent = new Intent(context, MovieDetailActivity.class);
                intent.putExtra("streamId",movies.get(holder.getAdapterPosition()).getStreamId());
                intent.putExtra("MovieName",movies.get(holder.getAdapterPosition()).getName());
                intent.putExtra("stream_type", movies.get(holder.getAdapterPosition()).getStreamType());
                intent.putExtra("ContainerExtension",movies.get(holder.getAdapterPosition()).getContainerExtension());
                intent.putExtra("ImageUrl", movies.get(holder.getAdapterPosition()).getStreamIcon());
                intent.putExtra("catid", movies.get(holder.getAdapterPosition()).getCategoryId());
                context.startActivity(intent);
            }
        });

        Boolean isExists = false;
        // Looked up on every bind, so a recycled card never keeps the heart state of the movie it
        // showed before.
        isExists = favouriteDatabase.isFavourite((movies.get(holder.getAdapterPosition())).getStreamId());
        if (isExists){
            holder.favouriteIcon.setVisibility(View.VISIBLE);
        }else {
            holder.favouriteIcon.setVisibility(View.GONE);
        }

        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The stream's fields are read once at long-press time and fixed as the menu's
                // arguments. The menu actions therefore stay on this movie even if the list
                // changes while the menu is open.
                showPopupMenu(holder,movies.get(holder.getAdapterPosition()).getStreamId(),movies.get(holder.getAdapterPosition()).getCategoryId(),movies.get(holder.getAdapterPosition()).getName(),movies.get(holder.getAdapterPosition()).getStreamType(),movies.get(holder.getAdapterPosition()).getStreamIcon(),movies.get(holder.getAdapterPosition()).getContainerExtension());

                // Returning true consumes the long press, so the tap listener does not also open
                // the detail screen.
                return true;
            }
        });

    }

    /**
     * Does nothing when context is null. Otherwise a fresh menu anchored under the card's title is
     * built on each long press, so the favourite toggle it offers matches the store at that
     * moment.
     */
    private void showPopupMenu(final CategoryViewHolder holder, final int streamId, final String categoryId, final String name, final String streamType, final String streamIcon, final String containerExtension){
        if (context != null){
            final PopupMenu popupMenu = new PopupMenu(context,holder.title);
            popupMenu.inflate(R.menu.menu_option_vls_mx_dwnld_fav);
            Boolean isExists = false;

            // Show the menu entry that matches the current favourite state
            isExists = favouriteDatabase.isFavourite(streamId);
            if (isExists){
                // Entries are chosen by position: position 3 is made visible for a stored
                // favourite and position 4 otherwise. Reordering the menu resource changes which
                // toggle appears.
                popupMenu.getMenu().getItem(3).setVisible(true);
            }else{
                popupMenu.getMenu().getItem(4).setVisible(true);
            }

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Every action dismisses the menu except download, which only shows a toast
                    // and leaves the menu open.
                    switch (item.getItemId()){
                        case R.id.play_with_vlc:
                            AppUtils.openLivePlayer(context,streamId,containerExtension,"vlc", AppConstants.STREAM_TYPE_MOVIE);
                            popupMenu.dismiss();
                            break;
                        case R.id.play_with_mx:
                            AppUtils.openLivePlayer(context,streamId,containerExtension,"mx", AppConstants.STREAM_TYPE_MOVIE);

                            popupMenu.dismiss();
                            break;
                        case R.id.add_to_playlist:
                            // Only the stream's id, name, type, icon and extension are passed; the
                            // nine remaining string arguments are empty.
                            AppUtils.showPlaylistPopup(context,streamId,name,streamType,streamIcon,containerExtension,"","",
                                    "","","",
                                    "","","","");
                            popupMenu.dismiss();
                            break;
                        case R.id.favoirte:
                            addToFavourites(name,streamType,streamId,streamIcon,containerExtension);
                            popupMenu.dismiss();
                            break;
                        case R.id.unfavorite:
                            // The position is taken when the menu item is chosen, not when the
                            // menu opened, so it is the row's current index.
                            removeFromFavourites(streamId,holder.getAdapterPosition());
                            popupMenu.dismiss();
                            break;
                        case R.id.download:
                            Toast.makeText(context, "Comming soon", Toast.LENGTH_SHORT).show();
                            break;
                    }
                    return false;
                }

                // A return above zero from addFavourite counts as success. Any other value hides
                // the heart and shows an error toast. The MovieCache update runs only after a
                // successful write.
                private void addToFavourites(String name, String streamType, int streamId, String streamIcon, String containerExtension) {
                    if (favouriteDatabase.addFavourite(name, streamType, streamId, streamIcon, containerExtension)> 0){

                        MovieCache.getInstance().update(null);
                        holder.favouriteIcon.setVisibility(View.VISIBLE);
                        AppUtils.showToast(context,context.getResources().getString(R.string.add_to_fav));

                    }else{

                        holder.favouriteIcon.setVisibility(View.GONE);
                        AppUtils.showToast(context,context.getResources().getString(R.string.error_on_adding_fav));

                    }
                }

                // Uses the same success rule as adding: above zero means the favourite was
                // removed. Outside the favourites category only the heart is hidden, and the movie
                // stays in the list.
                private void removeFromFavourites(int streamId, int pos) {
                    if (favouriteDatabase.removeFavourite(streamId) > 0){
                        AppUtils.showToast(context,context.getString(R.string.remove_from_fav));
                        holder.favouriteIcon.setVisibility(View.GONE);
                        // In the favourites list the removed item also leaves the list
                        if (category.equalsIgnoreCase(AppConstants.favouritesCategory)){
                            // favouritesChanged is a static flag, visible to any other code that
                            // reads AppConstants.
                            AppConstants.favouritesChanged = true;
                            MovieCache.getInstance().update(null);
                            // Removing from movies shrinks the caller's list too. With five movies
                            // and pos 2, the items formerly at 3 and 4 move to 2 and 3, and
                            // getItemCount drops to 4.
                            movies.remove(pos);
                            CategoryMovieAdapter.this.notifyDataSetChanged();
                            CategoryMovieAdapter.this.notifyItemRemoved(pos);
                        }
                    }else{
                        AppUtils.showToast(context,context.getResources().getString(R.string.error_on_remove_tofav));

                        holder.favouriteIcon.setVisibility(View.VISIBLE);

                    }
                }
            });
            popupMenu.show();
        }
    }


    @Override
    public int getItemCount() {
        // Counts the shared list directly, so it follows removals at once; the list must not be
        // null.
        return movies.size();
    }

    /**
     * The holder also implements `AnimatedViewHolder`. Its methods set the start state and run 300 ms
     * slide-and-fade animations over 30% of the item height.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder implements AnimatedViewHolder {

        /**
         * Views are looked up once per holder, so binding does no repeated findViewById calls.
         */
        private ImageView poster;
        private TextView title;
        private CardView card;
        private ImageView favouriteIcon;
        private LinearLayout container;

        /**
         * The ids must exist in custom_movie_sub_category_fragment. findViewById returns null
         * otherwise, and binding would then fail on first use.
         */
        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tv_title);
            card = itemView.findViewById(R.id.card_movie_sub_cat);
            favouriteIcon = itemView.findViewById(R.id.iv_heart);
            container = itemView.findViewById(R.id.ll_outer);
        }

        @Override
        public void prepareAdd(RecyclerView.ViewHolder holder) {
            // Start state for an add: an item 200 pixels tall sits 60 pixels above its slot and is
            // fully transparent.
            ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
            ViewCompat.setAlpha(itemView, 0);
        }

        @Override
        public void animateAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // Returns the item to offset 0 and full opacity. The listener receives start, end and
            // cancel events, so the caller can finish the add.
            ViewCompat.animate(itemView)
                    .translationY(0)
                    .alpha(1)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }

        /**
         * Left empty, so a removal starts from whatever translation and alpha the item already
         * has.
         */
        @Override
        public void prepareRemove(RecyclerView.ViewHolder holder) {

        }

        @Override
        public void animateRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // Runs the add animation in reverse. An item 200 pixels tall slides 60 pixels up while
            // fading to transparent over the same 300 ms.
            ViewCompat.animate(itemView)
                    .translationY(-itemView.getHeight() * 0.3f)
                    .alpha(0)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }
    }
}
