/*
 * Feeds a RecyclerView with related Series items. Each card shows the name, a Picasso-loaded cover
 * or a placeholder, and a heart shown only when FavoritesDatabase reports the series id as a
 * favourite. A tap reads the series at the card's current position and passes twelve of its
 * fields, from id to trailer, to setSeriesData on the host activity. The favourite check is
 * repeated on each bind, so the heart follows the database whenever a card is rebound.
 */
package com.dalnonor.evolutionsmarterplayer.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.activities.SeriesDetailActivity;
import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.storage.FavoritesDatabase;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid of the series related to the one shown in SeriesDetailActivity. A tap shows the tapped
 * series in the same screen, through setSeriesData, instead of starting a new one.
 */
public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {
    private Context context;
    private ArrayList<Series> seriesList;
    private SeriesDetailActivity activity;
    /**
     * The detail screen's intent action; the screen keeps its own copy, so it is only held here.
     */
    private String source;
    /**
     * One FavoritesDatabase per adapter, made in the constructor and read in every
     * onBindViewHolder.
     */
    private FavoritesDatabase favouritesDb;

    public SeriesAdapter(Context context, ArrayList<Series> seriesList, SeriesDetailActivity activity, String source) {
        this.context = context;
        this.seriesList = seriesList;
        this.activity = activity;
        this.source = source;
        // Built from the adapter's context, the same one used for inflating and Picasso.
        this.favouritesDb = new FavoritesDatabase(context);
    }

    @NonNull
    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, viewGroup, false);
        return new SeriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SeriesViewHolder holder, int position) {
        // A null name is shown as "" so a reused card does not show another series' name.
        holder.titleView.setText(seriesList.get(position).getName() != null ? seriesList.get(position).getName() : "");
        // The cover URL must be non-null and non-empty for Picasso to run. Otherwise the
        // placeholder is set directly, which also wipes a cover left by recycling.
        if (seriesList.get(position).getCover() != null && !seriesList.get(position).getCover().equalsIgnoreCase("")) {
            Picasso.with(context)
                    .load(seriesList.get(position).getCover())
                    .resize(120, 160)
                    .placeholder(R.drawable.movie_placeholder)
                    .error(R.drawable.movie_placeholder)
                    .into(holder.posterImage);
        } else {
            holder.posterImage.setImageResource(R.drawable.movie_placeholder);
        }

        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The series is fetched by the holder's position at tap time, not by the captured
                // bind position, so later inserts or removals do not shift the choice.
                Series series = seriesList.get(holder.getAdapterPosition());
                // The argument order must match setSeriesData's parameters. Swapping two strings
                // here would still compile.
                activity.setSeriesData(series.getSeriesId(), series.getName(), series.getPlot(), series.getGenre(), series.getCover(),
                        series.getCast(), series.getDirector(), series.getRating(), series.getCategoryId(), series.getReleaseDate(),
                        series.getBackdropPath(), series.getYoutubeTrailer());
            }
        });

        // The heart is set to VISIBLE or GONE on each bind so a recycled card never keeps the
        // previous series' state. A null or unknown id is decided by FavoritesDatabase.
        holder.heartIcon.setVisibility(favouritesDb.isFavourite(seriesList.get(position).getSeriesId()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // Reads the size live, so any change to seriesList needs a notify call from the host.
        return seriesList.size();
    }

    class SeriesViewHolder extends RecyclerView.ViewHolder {

        private ImageView posterImage;
        private TextView titleView;
        private LinearLayout cardLayout;
        private ImageView heartIcon;

        SeriesViewHolder(@NonNull View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.iv_image);
            titleView = itemView.findViewById(R.id.tv_title);
            cardLayout = itemView.findViewById(R.id.card_movie_sub_cat);
            // Ids come from the shared custom_movie_sub_category layout. heartIcon is the
            // favourite marker.
            heartIcon = itemView.findViewById(R.id.iv_heart);
        }
    }
}
