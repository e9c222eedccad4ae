/*
 * Shows a searchable list of movie cards in a RecyclerView. It keeps two lists: allMovies, the
 * list given to the constructor, and movies, the list currently shown. Both start as the same
 * object, and filterMovies either replaces movies with a filtered list or points it back at
 * allMovies. Binding fills each card with its name, poster and favourite heart; a tap opens
 * MovieDetailActivity, and a long press opens a menu to play the movie, add it to a playlist or
 * toggle it as a favourite. Filtering runs on a worker thread and publishes on the UI thread,
 * dropping any result whose query is no longer the newest.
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
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;

import java.util.ArrayList;

public class MovieListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list being shown. Binding, the click handlers and getItemCount all read it, so replacing
     * it changes what every row refers to.
     */
    private ArrayList<LiveStream> movies;
    /**
     * The full list that every search starts from; it is not reassigned after the constructor.
     */
    private ArrayList<LiveStream> allMovies;
    /**
     * Query of the latest filterMovies call. A finished search whose query differs from it is
     * discarded.
     */
    private String newestQuery;
    private FavouriteStore favouriteDatabase;
    int position=0;
    String searchText = "";

    public MovieListAdapter(ArrayList<LiveStream> movies, Context context) {
        this.movies = movies;
        this.context = context;
        // Both fields hold the same list object until the first non-empty search.
        this.allMovies = movies;
        this.favouriteDatabase = new FavouriteStore(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createMovieViewHolder(viewGroup, i);
    }

    @NonNull
    public MovieViewHolder createMovieViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses a different layout from CategoryMovieAdapter. Here card_movie_sub_cat is a
        // LinearLayout, and it carries the click listeners.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, viewGroup, false);

        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // The cast holds because onCreateViewHolder only ever returns a MovieViewHolder.
        bindMovie((MovieViewHolder) viewHolder, i);

    }

    public void bindMovie(@NonNull final MovieViewHolder holder, int i) {

        position = i;

        holder.title.setText(movies.get(i).getName() != null ? movies.get(i).getName() : "");
        // A null or empty icon URL goes straight to the placeholder. Any other URL is handed to
        // Picasso, scaled to 120 by 160 pixels, with the placeholder shown while loading and when
        // loading fails.
        if (movies.get(i).getStreamIcon() != null && !movies.get(i).getStreamIcon().equalsIgnoreCase("")) {
            try {
                Picasso.with(context)
                        .load(movies.get(i).getStreamIcon())
                        .resize(120, 160)
                        .error(R.drawable.movie_placeholder)
                        .placeholder(R.drawable.movie_placeholder)
                        .into(holder.poster);
            } catch (Exception e) {
                // Only exceptions thrown while setting up the request reach here, and they appear
                // as a toast of the exception text.
                Toast.makeText(context, e + "", Toast.LENGTH_SHORT).show();
            }
        } else {
            holder.poster.setImageResource(R.drawable.movie_placeholder);
        }

        // The position is read from the holder at tap time. After a search has replaced movies, a
        // tap therefore opens the movie the card shows now.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int streamId = movies.get(holder.getAdapterPosition()).getStreamId();
                String containerExtension = movies.get(holder.getAdapterPosition()).getContainerExtension();
                String name = movies.get(holder.getAdapterPosition()).getName();

                Intent intent = new Intent(context, MovieDetailActivity.class);
                intent.putExtra("streamId", streamId);
                intent.putExtra("stream_type", movies.get(holder.getAdapterPosition()).getStreamType());
                intent.putExtra("MovieName", name);
                intent.putExtra("ContainerExtension", containerExtension);
                intent.putExtra("ImageUrl", movies.get(holder.getAdapterPosition()).getStreamIcon());
                intent.putExtra("catid", movies.get(holder.getAdapterPosition()).getCategoryId());
                context.startActivity(intent);
            }
        });


        holder.card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The fields are read once at long-press time and passed as final values, so the
                // menu's actions stay on this movie.
                showPopupMenu(holder,movies.get(holder.getAdapterPosition()).getStreamId(),movies.get(holder.getAdapterPosition()).getCategoryId(),movies.get(holder.getAdapterPosition()).getName(),movies.get(holder.getAdapterPosition()).getStreamType(),movies.get(holder.getAdapterPosition()).getStreamIcon(),movies.get(holder.getAdapterPosition()).getContainerExtension());
                // Consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });

        Boolean isExists = false;
        // Re-queried on every bind, so a recycled card never keeps a heart from its previous
        // movie.
        isExists = favouriteDatabase.isFavourite((movies.get(holder.getAdapterPosition())).getStreamId());
        if (isExists){
            holder.favouriteIcon.setVisibility(View.VISIBLE);
        }else {
            holder.favouriteIcon.setVisibility(View.GONE);
        }

    }

    private void showPopupMenu(final MovieViewHolder holder, final int streamId,final String categoryId, final String name, final String streamType, final String streamIcon, final String containerExtension){
        // Skipped entirely when context is null. Otherwise a new menu, anchored under the title,
        // is built on each long press.
        if (context != null){
            final PopupMenu popupMenu = new PopupMenu(context,holder.title);
            popupMenu.inflate(R.menu.menu_option_vls_mx_dwnld_fav);
            Boolean isExists = false;

            // Show the menu entry that matches the current favourite state
            isExists = favouriteDatabase.isFavourite(streamId);
            if (isExists){
                // Entries are picked by position: position 3 is made visible for a stored
                // favourite and position 4 otherwise, so the order in the menu resource matters.
                popupMenu.getMenu().getItem(3).setVisible(true);
            }else{
                popupMenu.getMenu().getItem(4).setVisible(true);
            }

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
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
                            removeFromFavourites(streamId);
                            popupMenu.dismiss();
                            break;
                        case R.id.download:
                            Toast.makeText(context, "Comming soon", Toast.LENGTH_SHORT).show();
                            break;
                    }
                    return false;
                }

                private void addToFavourites(String name, String streamType, int streamId, String streamIcon, String containerExtension) {
                    // A return above zero from addFavourite counts as success. Any other value
                    // hides the heart and shows an error toast.
                    if (favouriteDatabase.addFavourite(name, streamType, streamId, streamIcon, containerExtension)> 0){

                        MovieCache.getInstance().update(null);
                        holder.favouriteIcon.setVisibility(View.VISIBLE);
                        AppUtils.showToast(context,context.getResources().getString(R.string.add_to_fav));

                    }else{

                        holder.favouriteIcon.setVisibility(View.GONE);
                        AppUtils.showToast(context,context.getResources().getString(R.string.error_on_adding_fav));


                    }
                }

                // Unlike CategoryMovieAdapter's version, a removal here never takes the movie out
                // of the list. Only the heart hides, and the cache is updated.
                void removeFromFavourites(int streamId) {
                    if (favouriteDatabase.removeFavourite(streamId) > 0){

                        AppUtils.showToast(context,context.getResources().getString(R.string.remove_from_fav));
                        holder.favouriteIcon.setVisibility(View.GONE);
                        MovieCache.getInstance().update(null);
                    }else{

                        AppUtils.showToast(context,context.getResources().getString(R.string.error_on_remove_tofav));
                        holder.favouriteIcon.setVisibility(View.VISIBLE);

                    }
                }
            });
            popupMenu.show();
        }
    }




    public void filterMovies(final String query, final LinearLayout layout) {
        // Each call filters its own copy of the full list into its own result, and only the
        // newest query's result is shown.
        newestQuery = query;
        // The copy is taken on the calling thread before the worker starts, so the worker iterates
        // a list of its own.
        final ArrayList<LiveStream> source = new ArrayList<>(allMovies);
        // Filter on a background thread, then publish the result on the UI thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<LiveStream> filteredMovies = new ArrayList<>();
                // A null or empty query keeps every movie. Otherwise matching is a
                // case-insensitive substring test, so "mat" matches a movie named "The Matrix".
                if (TextUtils.isEmpty(query)){
                    filteredMovies.addAll(source);
                } else{
                    for (LiveStream movie : source) {
                        // A stream without a name matches no query.
                        if (movie.getName() != null && movie.getName().toLowerCase().contains(query.toLowerCase())) {
                            filteredMovies.add(movie);
                        }
                    }
                }

                ((Activity)context).runOnUiThread (new Runnable() {
                    public void run() {
                        // context must be an Activity, because it is cast to reach runOnUiThread.
                        // Results are checked for staleness: typing "ma" then "mat" starts two
                        // workers, and if the "ma" worker finishes last, newestQuery is already
                        // "mat", so its list is ignored.
                        if (!query.equals(newestQuery)) {
                            return;
                        }
                        // An empty query shows allMovies itself rather than the worker's copy. Any
                        // other query shows the filtered list, even when it is empty.
                        if (TextUtils.isEmpty(query)){
                            movies = allMovies;
                        }else if(!filteredMovies.isEmpty() || filteredMovies.isEmpty()){
                            movies = filteredMovies;
                        }

                        // The layout passed in serves as the empty-state view: it is shown when no
                        // movie matches and hidden otherwise.
                        layout.setVisibility(movies != null && movies.size() == 0 ? View.VISIBLE : View.GONE);
                        // A full refresh is used because the whole list may have been swapped.
                        MovieListAdapter.this.notifyDataSetChanged();
                    }
                });

            }
        }).start();


    }

    @Override
    public int getItemCount() {
        // Counts whichever list is currently shown, filtered or full.
        return movies.size();
    }

    class MovieViewHolder extends RecyclerView.ViewHolder {

        private ImageView poster;
        private TextView title;
        private LinearLayout card;
        private ImageView favouriteIcon;

        /**
         * This holder has no separate container view; taps and long presses go to the card.
         */
        MovieViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tv_title);
            card = itemView.findViewById(R.id.card_movie_sub_cat);
            favouriteIcon = itemView.findViewById(R.id.iv_heart);

        }
    }
}
