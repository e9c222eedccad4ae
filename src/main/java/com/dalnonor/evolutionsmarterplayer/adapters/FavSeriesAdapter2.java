/*
 * Shows favourite series as poster cards, with a search filter, a tap that opens
 * NewSeriesDetailActivity and a long-press menu to favourite or unfavourite. allSeries keeps the
 * full list, while series is the list currently shown. filterSeries does the matching on a
 * background thread, swaps series on the UI thread and redraws. Each bind asks FavoritesDatabase
 * whether the series id is stored, which sets the heart icon. Unfavouriting here only hides the
 * heart and leaves the card in the shown list.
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
import com.dalnonor.evolutionsmarterplayer.activities.NewSeriesDetailActivity;
import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.storage.CacheCleaner;
import com.dalnonor.evolutionsmarterplayer.storage.FavoritesDatabase;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;
import com.dalnonor.evolutionsmarterplayer.utils.cache.EventTracker;
import com.dalnonor.evolutionsmarterplayer.utils.cache.MovieCache;

import java.util.ArrayList;

public class FavSeriesAdapter2 extends RecyclerView.Adapter<FavSeriesAdapter2.SeriesViewHolder> {

    /**
     * The full list given to the constructor. Filter runs read copies of it, and it is never
     * reassigned after construction.
     */
    private ArrayList<Series> allSeries;
    /**
     * The query of the latest filterSeries call. A background result is applied only if its query
     * still equals this value.
     */
    private String newestQuery;
    /**
     * The list the adapter currently shows. It starts as the same object as allSeries and is
     * replaced by filterSeries.
     */
    private ArrayList<Series> series;
    private Context context;
    private FavoritesDatabase favoritesDb;
    private CacheCleaner seriesStore;
    String query = "";


    public FavSeriesAdapter2(ArrayList<Series> series, Context context) {
        this.series = series;
        this.context = context;
        this.allSeries = series;
        this.seriesStore = new CacheCleaner(context);
        favoritesDb = new FavoritesDatabase(context);
    }

    /**
     * Every series field is passed in, so the add entry can store a full record without another
     * lookup.
     */
    private void showPopupMenu(final SeriesViewHolder holder, final int seriesId, final String name, final String cover, final String plot, final String cast,
                               final String director, final String genre, final String releaseDate,
                               final String lastModified, final String rating, final String backdropPath, final String youtubeTrailer) {
        // inflate menu
        if (context != null) {
            PopupMenu popup = new PopupMenu(context, holder.title);
            popup.inflate(R.menu.menu_option_playlist_fav);
            Boolean isFavorite = false;
            // Only one favourite entry is made visible: index 0 when the series is stored, index 1
            // otherwise. These indices must follow the entry order in menu_option_playlist_fav.
            if (favoritesDb.isFavourite(seriesId)) {
                popup.getMenu().getItem(0).setVisible(true);
            } else {
                popup.getMenu().getItem(1).setVisible(true);
            }
            PopupMenu.OnMenuItemClickListener menuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Handled entries break out of the switch so the popup is dismissed; any other
                    // id returns false without dismissing it.
                    switch (item.getItemId()) {
                        case R.id.favoirte:
                            addToFavorites(seriesId, name, cover, plot, cast, director, genre, releaseDate, lastModified, rating, backdropPath, youtubeTrailer);
                            break;
                        case R.id.unfavorite:
                            removeFromFavorites(seriesId);
                            break;
                        case R.id.add_to_playlist:
                            Toast.makeText(context, "Comming soon", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            return false;
                    }
                    popup.dismiss();
                    return false;
                }

                private void addToFavorites(int seriesId, String name, String cover, String plot, String cast, String director, String genre, String releaseDate, String lastModified, String rating, String backdropPath, String youtubeTrailer) {
                    // A result above zero counts as success and shows the heart. Zero or less
                    // hides the heart and shows the error toast.
                    long res = favoritesDb.addFavourite(seriesId, name, cover, plot, cast, director, genre, releaseDate, lastModified, rating, backdropPath, youtubeTrailer);
                    if (res > 0) {
                        MovieCache.getInstance().update(null);
                        holder.heart.setVisibility(View.VISIBLE);
                        AppUtils.showToast(context, context.getResources().getString(R.string.add_to_fav));
                    } else {
                        holder.heart.setVisibility(View.GONE);
                        AppUtils.showToast(context, context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }

                // On success only the heart is hidden. The series stays in both series and
                // allSeries, so its card remains on screen.
                void removeFromFavorites(int seriesId) {
                    int isRemoved = favoritesDb.removeFavourite(seriesId);
                    if (isRemoved > 0) {
                        //notify that series is removed from favorites
                        AppUtils.showToast(context, context.getString(R.string.remove_from_fav));
                        //hide the heart icon from image
                        holder.heart.setVisibility(View.GONE);
                        // Removal updates EventTracker, while adding updates MovieCache.
                        EventTracker.getInstance().update(null);
                    } else {
                        //notify that series is not removed from favorite due to some error
                        AppUtils.showToast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        holder.heart.setVisibility(View.VISIBLE);
                    }
                }
            };
            popup.setOnMenuItemClickListener(menuItemClickListener);
            popup.show();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so after a filter it equals the number of matches.
        return series.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesViewHolder seriesViewHolder, int i) {
        bindSeriesHolder(seriesViewHolder, i);
    }

    /**
     * Every view and both listeners are set again on each bind because holders are recycled from
     * other series.
     */
    public void bindSeriesHolder(@NonNull final SeriesViewHolder holder, final int position) {
        if (series.get(position).getName() != null) {
            holder.title.setText(series.get(position).getName());
        } else {
            holder.title.setText("");
        }
        // A null or empty cover URL skips Picasso and shows the placeholder at once. Otherwise the
        // image is scaled to 120 by 160 pixels, with the placeholder shown while loading and on
        // error.
        if (series.get(position).getCover() != null && !series.get(position).getCover().equalsIgnoreCase("")) {
            try {
                Picasso.with(context).load(series.get(position).getCover())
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
                // The id, name and category come from the holder's current adapter position, and
                // the other extras from the position captured at bind time. Both point at the same
                // series only if the list has not changed since binding.
                int series_id = series.get(holder.getAdapterPosition()).getSeriesId();
                String name = series.get(holder.getAdapterPosition()).getName();
                Intent intent = new Intent(context, NewSeriesDetailActivity.class);
                intent.putExtra("series_id", series_id);
                intent.putExtra("seriesname", name);
                intent.putExtra("plot", series.get(position).getPlot());
                intent.putExtra("genre", series.get(position).getGenre());
                intent.putExtra("cover", series.get(position).getCover());
                intent.putExtra("cast", series.get(position).getCast());
                intent.putExtra("director", series.get(position).getDirector());
                intent.putExtra("rating", series.get(position).getRating());
                intent.putExtra("release_date", series.get(position).getReleaseDate());
                intent.putExtra("catid", series.get(holder.getAdapterPosition()).getCategoryId());
                intent.putExtra("back_drop", series.get(position).getBackdropPath());
                intent.putExtra("youtube_trailer", series.get(position).getYoutubeTrailer());

                // The extra keys are string literals, so whatever reads this intent must use
                // exactly the same strings.
                context.startActivity(intent);

            }
        });
        holder.card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Reads every field at the holder's current position and returns true, so the long
                // click is reported as consumed.
                showPopupMenu(holder, series.get(holder.getAdapterPosition()).getSeriesId(),
                        series.get(holder.getAdapterPosition()).getName(),
                        series.get(holder.getAdapterPosition()).getCover(),
                        series.get(holder.getAdapterPosition()).getPlot(),
                        series.get(holder.getAdapterPosition()).getCast(),
                        series.get(holder.getAdapterPosition()).getDirector(),
                        series.get(holder.getAdapterPosition()).getGenre(),
                        series.get(holder.getAdapterPosition()).getReleaseDate(),
                        series.get(holder.getAdapterPosition()).getLastModified(),
                        series.get(holder.getAdapterPosition()).getRating(),
                        series.get(holder.getAdapterPosition()).getBackdropPath(),
                        series.get(holder.getAdapterPosition()).getYoutubeTrailer());
                return true;
            }
        });
        Boolean isFavorite = false;
        // The heart is set on every bind so a recycled holder does not keep the previous series'
        // state; the id is read at the holder's adapter position.
        if (favoritesDb.isFavourite(series.get(holder.getAdapterPosition()).getSeriesId())) {
            holder.heart.setVisibility(View.VISIBLE);
        } else {
            holder.heart.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createSeriesHolder(viewGroup, i);
    }

    @NonNull
    public SeriesViewHolder createSeriesHolder(@NonNull ViewGroup viewGroup, int i) {

        // Uses the same card layout as the movie list, inflated with attachToRoot false because
        // RecyclerView attaches item views itself.
        View v = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, viewGroup, false);
        SeriesViewHolder holder = new SeriesViewHolder(v);
        return holder;
    }

    /**
     * no_item_found is shown when the applied result is empty and hidden otherwise. Several calls
     * can be running at once, each on its own thread.
     */
    public void filterSeries(final String query, final LinearLayout no_item_found) {
        // Each call filters its own copy of the full list into its own result, and only the
        // newest query's result is shown.
        newestQuery = query;
        // Copied on the calling thread, so the background loop reads a snapshot that later changes
        // to allSeries cannot disturb.
        final ArrayList<Series> source = new ArrayList<>(allSeries);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Series> filteredSeries = new ArrayList<>();

                // An empty query keeps every series.
                if (TextUtils.isEmpty(query)) {
                    filteredSeries.addAll(source);
                } else {
                    // Every search reads the whole list, whatever the query before it.
                    for (Series series1 : source) {
                        // The match is a case-insensitive substring test on the name: query "OS"
                        // matches "Lost". A series with a null name never matches a non-empty
                        // query.
                        if (series1.getName() != null
                                && series1.getName().toLowerCase().contains(query.toLowerCase())) {
                            filteredSeries.add(series1);
                        }
                    }
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: typing "ab" and then "abc" starts two threads. If the "ab"
                        // thread finishes last, its query no longer equals newestQuery and its
                        // result is dropped.
                        if (!query.equals(newestQuery)) {
                            return;
                        }
                        if (TextUtils.isEmpty(query)) {
                            // An empty query shows allSeries itself rather than the copied result.
                            series = allSeries;
                        } else if (filteredSeries.isEmpty() || !filteredSeries.isEmpty())
                            series = filteredSeries;
                        // For any non-empty query, series is now the match list, even when it is
                        // empty, and the empty-state view follows its size.
                        if (series != null && series.size() == 0) {
                            no_item_found.setVisibility(View.VISIBLE);
                        } else {
                            no_item_found.setVisibility(View.GONE);
                        }
                        // A full data-set change is sent because the list object itself may have
                        // been replaced.
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();

    }

    /**
     * Holds the four views of one card, found once at creation. Unlike the movie holder, it has no
     * add or remove animations.
     */
    class SeriesViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView poster;
        private LinearLayout card;
        private ImageView heart;

        SeriesViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tv_title);
            card = itemView.findViewById(R.id.card_movie_sub_cat);
            heart = itemView.findViewById(R.id.iv_heart);

        }
    }
}
