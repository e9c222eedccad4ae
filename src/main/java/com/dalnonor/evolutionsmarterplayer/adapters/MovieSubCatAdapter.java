/*
 * Turns a list of SeriesInfo records into poster cards in a RecyclerView and handles what the user
 * does with each card. Binding fills the title and poster, then shows the heart icon according to
 * one of two favourite stores, chosen by stream type. A tap starts the series or movie detail
 * screen with the item's fields as intent extras. A long press builds a popup menu whose visible
 * entries follow the stream type; its choices play the stream, add or remove a favourite, copy or
 * move the item through AppUtils.showPlaylistPopup, or remove it from the playlist. Moves and
 * removals talk to the rest of the app through the static AppConstants fields playlistsUpdated,
 * moveToPlaylist and moveFromPlaylistId.
 */
package com.dalnonor.evolutionsmarterplayer.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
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
import com.dalnonor.evolutionsmarterplayer.activities.PlayListSubCatActivity;
import com.dalnonor.evolutionsmarterplayer.models.SeriesInfo;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;
import com.dalnonor.evolutionsmarterplayer.storage.FavoritesDatabase;
import com.dalnonor.evolutionsmarterplayer.storage.PlaylistDatabase2;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;

import java.util.ArrayList;

/**
 * Binds each SeriesInfo as a poster card. A tap opens the movie or series details, and a long
 * press opens a menu of playback, favourite and playlist actions.
 */
public class MovieSubCatAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Backing list for binding, click handlers and getItemCount; the constructor stores the
     * caller's list object itself, so later changes to it show on the next bind.
     */
    private ArrayList<SeriesInfo> items;
    /**
     * Set to the same list object as items in the constructor.
     */
    private ArrayList<SeriesInfo> displayItems;
    /**
     * Movie favourites are kept in FavouriteStore and series favourites in FavoritesDatabase;
     * every favourite check or change picks one of the two by stream type.
     */
    private FavouriteStore movieFavDb;
    private FavoritesDatabase seriesFavDb;
    private PlaylistDatabase2 playlistDb;
    /**
     * Needed only after a confirmed playlist removal, to call loadData so the screen's list is
     * rebuilt.
     */
    private PlayListSubCatActivity activity;

    /**
     * All three stores are opened here from the given context, so the adapter needs a usable
     * context before any binding.
     */
    public MovieSubCatAdapter(ArrayList<SeriesInfo> items, Context context, PlayListSubCatActivity activity) {
        this.items = items;
        this.context = context;
        this.displayItems = items;
        this.activity = activity;

        movieFavDb = new FavouriteStore(context);
        seriesFavDb = new FavoritesDatabase(context);
        playlistDb = new PlaylistDatabase2(context);

    }

    /**
     * Holds the four views found once per inflated card, so binding does no view lookups.
     */
    class MovieViewHolder extends RecyclerView.ViewHolder {

        private ImageView poster , favIcon;
        private TextView title;
        private LinearLayout card;

        MovieViewHolder(@NonNull View itemView) {
            super(itemView);

            poster = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tv_title);
            card = itemView.findViewById(R.id.card_movie_sub_cat);
            favIcon = itemView.findViewById(R.id.iv_heart);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public MovieViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {

         // attachToRoot is false because RecyclerView attaches the view itself, while the parent
         // still supplies layout params.
         View view  = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, parent, false);

        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MovieViewHolder instances.
        bindHolder((MovieViewHolder) holder, position);
    }

    /**
     * Every view it touches (title, poster, both listeners and the heart) is set on each call, so
     * a recycled holder keeps nothing from its previous item.
     */
    public void bindHolder(@NonNull final MovieViewHolder holder, final int position) {

        // A null name becomes empty text rather than leaving the recycled holder's old title.
        if (items.get(position).getName()!=null) {
            holder.title.setText(items.get(position).getName());
        }else {
            holder.title.setText("");
        }

        // A null or empty URL sets the placeholder directly and sends no Picasso request; for
        // example "" gives the placeholder at once.
        if (items.get(position).getMovieSeriesImage() == null || items.get(position).getMovieSeriesImage().equalsIgnoreCase("")) {
            holder.poster.setImageResource(R.drawable.movie_placeholder);

        } else {

            try {


                // Picasso scales the image to 120 by 160 pixels and shows the placeholder both
                // while loading and when the load fails.
                Picasso.with(context)
                        .load(items.get(position).getMovieSeriesImage())
                        .resize(120, 160)
                        .error(R.drawable.movie_placeholder)
                        .placeholder(R.drawable.movie_placeholder)
                        .into(holder.poster);

            }catch (Exception e){
                // Only exceptions thrown while building the request land here, shown as the
                // exception's string.
                Toast.makeText(context, ""+e, Toast.LENGTH_SHORT).show();

            }


        }


        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The stream type and the detail extras below come from the bind-time position,
                // while id, name and extension are read at the holder's current adapter position.
                String streamType = items.get(position).getStreamType();
                int streamId = items.get(holder.getAdapterPosition()).getMovieSeriesId();
                String containerExtension = items.get(holder.getAdapterPosition()).getContainerExtension();
                String name = items.get(holder.getAdapterPosition()).getName();

                // A null type or any value other than "movie" (case ignored) opens the series
                // screen; "series" and "live" both take this branch.
                if ((streamType == null || !streamType.equalsIgnoreCase("movie"))){

                    // The series intent opens the series screen, which reads series_id as an int
                    int seriesId = items.get(holder.getAdapterPosition()).getMovieSeriesId();
                    Intent intent = new Intent(context, NewSeriesDetailActivity.class);
                    intent.putExtra("series_id", seriesId);
                    intent.putExtra("seriesname",name);
                    intent.putExtra("plot",items.get(position).getPlot());
                    intent.putExtra("genre",items.get(position).getGenre());
                    intent.putExtra("cover",items.get(position).getMovieSeriesImage());
                    intent.putExtra("cast",items.get(position).getCast());
                    intent.putExtra("director",items.get(position).getDirector());
                    intent.putExtra("rating",items.get(position).getRating());
                    intent.putExtra("release_date",items.get(position).getReleaseDate());
                    intent.putExtra("back_drop",items.get(position).getBackdropPath());
                    intent.putExtra("youtube_trailer",items.get(position).getYoutubeTrailer());
                    context.startActivity(intent);
                }
                else {
                    // The movie screen uses its own extra keys (streamId, MovieName, ImageUrl) and
                    // the "playlist" action, unlike the series keys above.
                    Intent intent = new Intent(context, MovieDetailActivity.class);
                    intent.setAction("playlist"); 
                    intent.putExtra("streamId", streamId);
                    intent.putExtra("stream_type", items.get(holder.getAdapterPosition()).getStreamType());
                    intent.putExtra("MovieName", name);
                    intent.putExtra("ContainerExtension", containerExtension);
                    intent.putExtra("ImageUrl", items.get(holder.getAdapterPosition()).getMovieSeriesImage());
                    // catid carries the item's playlist category id.
                    intent.putExtra("catid", items.get(holder.getAdapterPosition()).getPlaylistCatId());

                    context.startActivity(intent);
                }



            }
        });

        holder.card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Arguments are positional. getPlaylistCatId lands in both playlistCatId and catId.
                showPopupMenu(holder,items.get(holder.getAdapterPosition()).getMovieSeriesId(), items.get(holder.getAdapterPosition()).getName(), items.get(holder.getAdapterPosition()).getStreamType(), items.get(holder.getAdapterPosition()).getMovieSeriesImage(), items.get(holder.getAdapterPosition()).getContainerExtension(),items.get(position).getPlot(),items.get(position).getCast(),items.get(position).getGenre(),items.get(position).getDirector(),items.get(position).getPlaylistCatId(),items.get(position).getPlaylistCatId(),items.get(position).getBackdropPath(),items.get(position).getYoutubeTrailer(),items.get(position).getStreamType(), items.get(position).getRating(),items.get(position).getReleaseDate());
                // Returning true consumes the long press, so the tap listener does not also run.
                return true;
            }
        });


        // Here the stream type must be non-null, because equalsIgnoreCase is called on it
        // directly.
        if (items.get(position).getStreamType().equalsIgnoreCase("movie")){
            Boolean flag = false;
            if (movieFavDb.isFavourite(items.get(holder.getAdapterPosition()).getMovieSeriesId())){
                flag = true;
            }

            if (flag){
                holder.favIcon.setVisibility(View.VISIBLE);
            }else {
                holder.favIcon.setVisibility(View.GONE);
            }
        }

        else {
            // Every type other than "movie" is looked up in the series favourite store.
            Boolean flag = false;
            if (seriesFavDb.isFavourite(items.get(holder.getAdapterPosition()).getMovieSeriesId())){
                flag = true;
            }

            if (flag){
                holder.favIcon.setVisibility(View.VISIBLE);
            }else {
                holder.favIcon.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The popup is anchored to the card's title, and the listener below captures these arguments
     * for its handlers.
     */
    private void showPopupMenu(MovieViewHolder holder, int streamId, String name, String streamType, String streamIcon ,String containerExtension,String plot,String cast,String genre,String director,String playlistCatId,String catId, String backDrop,String youtubeTrailer, String mediaType,String rating,String releaseDate) {

        // With a null context no menu is shown.
        if (context!=null) {
            // inflate menu
            final PopupMenu popup = new PopupMenu(context, holder.title);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_playlist, popup.getMenu());

            Boolean flag = false;
            // Only "series" hides the first two entries; any other type, "movie" included, shows
            // them. Entry 4 is shown when the item is not a favourite and entry 3 when it is; only
            // setVisible(true) is called on them, so their other state comes from the menu
            // resource.
            if (streamType.equalsIgnoreCase("series")) {

                popup.getMenu().getItem(0).setVisible(false);
                popup.getMenu().getItem(1).setVisible(false);
                if (seriesFavDb.isFavourite(streamId)){
                    flag = true;
                }
                if (!flag){
                    popup.getMenu().getItem(4).setVisible(true);
                }else {
                    popup.getMenu().getItem(3).setVisible(true);
                }


            }else {
                popup.getMenu().getItem(0).setVisible(true);
                popup.getMenu().getItem(1).setVisible(true);
                if (movieFavDb.isFavourite(streamId)){
                    flag = true;
                }
                if (!flag){
                    popup.getMenu().getItem(4).setVisible(true);
                }else {
                    popup.getMenu().getItem(3).setVisible(true);
                }

            }


            PopupMenu.OnMenuItemClickListener menuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Cases that break reach popup.dismiss; download and unknown ids return
                    // without it. Every path returns false.
                    switch (item.getItemId()) {
                        case R.id.play_with_vlc:
                            AppUtils.openLivePlayer(context,streamId,containerExtension,"vlc",streamType);
                            break;
                        case R.id.play_with_mx:
                            AppUtils.openLivePlayer(context,streamId,containerExtension,"mx",streamType);
                            break;
                        case R.id.download:
                            // Download only shows a toast and changes nothing.
                            Toast.makeText(MovieSubCatAdapter.this.context, "Comming soon", Toast.LENGTH_SHORT).show();
                            return false;
                        case R.id.favoirte:

                            // This choice tests mediaType against STREAM_TYPE_MOVIE, while the
                            // menu layout tested streamType against "series"; the long press
                            // passes the same getStreamType value to both.
                            if (mediaType.equalsIgnoreCase(AppConstants.STREAM_TYPE_MOVIE)) {
                                addFavorite(name, streamType, streamId, streamIcon, containerExtension);
                            } else {
                                // Series favourites store the detail fields, with an empty string
                                // in one slot. A result above 0 counts as added; unlike the movie
                                // path, MovieCache is not updated here.
                                long added = seriesFavDb.addFavourite(streamId, name, streamIcon, plot, cast, director, genre, releaseDate, "", rating, backDrop, youtubeTrailer);
                                holder.favIcon.setVisibility(added > 0 ? View.VISIBLE : View.GONE);
                                AppUtils.showToast(context, context.getString(added > 0 ? R.string.add_to_fav : R.string.error_on_adding_fav));
                            }
                            break;
                        case R.id.move_to:
                        // Move and copy share this code and differ only in the value written to
                        // moveToPlaylist.
                        case R.id.copy_to:
                            // Set before the popup opens, whether or not the user then picks a
                            // playlist.
                            AppConstants.playlistsUpdated = true;
                            // Items of this stream type are copied without their detail fields
                            if (mediaType.equalsIgnoreCase(AppConstants.STREAM_TYPE_MOVIE)) {
                                AppUtils.showPlaylistPopup(context,streamId,name,streamType, streamIcon,containerExtension, "", "", "", "","", "","","", "");

                            } else {
                                // An empty string is always passed in the slot between rating and
                                // releaseDate.
                                AppUtils.showPlaylistPopup(context,streamId, name,streamType, streamIcon,containerExtension, plot, genre, cast, director,rating, "",releaseDate,backDrop, youtubeTrailer);

                            }
                            // A move opens the same popup; once the item is added there,
                            // AppUtils.addToPlaylist removes it from this playlist.
                            AppConstants.moveToPlaylist = item.getItemId() == R.id.move_to;
                            // Records the source playlist so a move knows which playlist to delete
                            // the item from.
                            AppConstants.moveFromPlaylistId = catId;
                            break;
                        case R.id.unfavorite:
                            removeFavorite(streamId);
                            break;
                        case R.id.remove_from_playlist:
                            // Only opens a confirmation dialog; the break then dismisses the popup
                            // while the dialog stays up.
                            removeFromPlaylist(streamId, catId);
                            break;
                        default:
                            return false;
                    }
                    popup.dismiss();
                    return false;
                }

                private void removeFavorite(int streamId) {
                    // The store is chosen by mediaType; a result above 0 hides the heart and calls
                    // MovieCache update(null), while 0 or less leaves the heart visible with an
                    // error toast.
                    int removed = mediaType.equalsIgnoreCase(AppConstants.STREAM_TYPE_MOVIE) ? movieFavDb.removeFavourite(streamId) : seriesFavDb.removeFavourite(streamId);
                    if (removed > 0) {
                        AppUtils.showToast(MovieSubCatAdapter.this.context, MovieSubCatAdapter.this.context.getString(R.string.remove_from_fav));
                        holder.favIcon.setVisibility(View.GONE);
                        MovieCache.getInstance().update(null);
                    } else {
                        AppUtils.showToast(MovieSubCatAdapter.this.context, context.getResources().getString(R.string.error_on_remove_tofav));
                        holder.favIcon.setVisibility(View.VISIBLE);
                    }
                }

                private void addFavorite(String name, String streamType, int streamId, String streamIcon, String containerExtension) {
                    // addFavourite returns a row id; above 0 shows the heart and refreshes
                    // MovieCache, while 0 or a negative value hides the heart and shows an error
                    // toast.
                    long rowId = movieFavDb.addFavourite(name, streamType, streamId, streamIcon, containerExtension);
                    if (rowId > 0) {
                        MovieCache.getInstance().update(null);
                        holder.favIcon.setVisibility(View.VISIBLE);
                        AppUtils.showToast(MovieSubCatAdapter.this.context, context.getResources().getString(R.string.add_to_fav));
                    } else {
                        holder.favIcon.setVisibility(View.GONE);
                        AppUtils.showToast(MovieSubCatAdapter.this.context, context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }


            };

            popup.setOnMenuItemClickListener(menuItemClickListener);
            popup.show();
        }
    }

    /**
     * The caller passes the stream id and the playlist shown, and both go to playlistDb.removeItem.
     */
    private void removeFromPlaylist(final int streamId, final String playlistId) {
        // The dialog is cancelable, so leaving it with back or an outside tap runs neither button
        // and leaves playlistsUpdated as it was.
        new AlertDialog.Builder(context, R.style.AlertDialogCustom) .setCancelable(true).setTitle(context.getResources().getString(R.string.confirm_to_removing))
                .setIcon(R.drawable.ic_question).setMessage("Do you want to proceed ?")
                .setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Choosing "no" clears the shared playlistsUpdated flag. This undoes the
                        // flag even if another action set it earlier.
                        AppConstants.playlistsUpdated = false;
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        int removed;
                        // Without a playlist store the result counts as 0, which takes the error
                        // branch.
                        if (playlistDb!=null){
                            removed = playlistDb.removeItem(streamId, playlistId);
                        } else {
                            removed = 0;
                        }

                        if (removed > 0) {
                            AppUtils.showToast(MovieSubCatAdapter.this.context, "Removed From Playlist Successfully");
                            // The activity reloads its data before the flag is set, so readers of
                            // playlistsUpdated see it only after the reload call has returned.
                            activity.loadData();
                            AppConstants.playlistsUpdated = true;
                        } else {
                            AppUtils.showToast(MovieSubCatAdapter.this.context, "Error on Removing");

                        }
                    }
                })
                .show();

    }


    @Override
    public int getItemCount() {
        // The card count is the size of the backing list items.
        return items.size();
    }

}
