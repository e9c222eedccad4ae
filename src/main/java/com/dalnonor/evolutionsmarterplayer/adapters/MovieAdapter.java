/*
 * Feeds a RecyclerView with related movies held as LiveStream items. Each card shows the name, a
 * Picasso-loaded icon or a placeholder, and a heart shown only when FavouriteStore reports the
 * stream id as a favourite. A tap reads the movie at the card's current position and hands its
 * stream id, name, type, extension, icon and category to setMovieDetails on the host activity. The
 * favourite lookup runs on every bind, so a change made elsewhere shows once the card is bound
 * again.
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
import com.dalnonor.evolutionsmarterplayer.activities.MovieDetailActivity;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid of the movies related to the one shown in MovieDetailActivity. A tap shows the tapped
 * movie in the same screen, through setMovieDetails, instead of starting a new one.
 */
public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {
    private Context context;
    private ArrayList<LiveStream> movies;
    private MovieDetailActivity activity;
    /**
     * How the detail screen was opened ("playlist", "favlist", "backdrop"); the screen keeps its
     * own copy, so it is only held here.
     */
    private String action;
    /**
     * Opened once in the constructor and queried on every bind for the heart icon.
     */
    private FavouriteStore favouriteDatabase;

    public MovieAdapter(Context context, ArrayList<LiveStream> movies, MovieDetailActivity activity, String action) {
        this.context = context;
        this.movies = movies;
        this.activity = activity;
        this.action = action;
        // Created with the same context that inflates the rows.
        this.favouriteDatabase = new FavouriteStore(context);
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, viewGroup, false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MovieViewHolder holder, int position) {
        // The movie's name, not a separate title field, is the card label. A null name becomes ""
        // so recycled cards don't keep old text.
        holder.title.setText(movies.get(position).getName() != null ? movies.get(position).getName() : "");
        // A null or empty icon URL goes straight to the placeholder. The else branch clears any
        // poster left in a recycled card.
        if (movies.get(position).getStreamIcon() != null && !movies.get(position).getStreamIcon().equalsIgnoreCase("")) {
            Picasso.with(context)
                    .load(movies.get(position).getStreamIcon())
                    .resize(120, 160)
                    .placeholder(R.drawable.movie_placeholder)
                    .error(R.drawable.movie_placeholder)
                    .into(holder.poster);
        } else {
            holder.poster.setImageResource(R.drawable.movie_placeholder);
        }

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read when the tap happens, so the tapped card maps to its
                // current item rather than the one it was bound with.
                LiveStream movie = movies.get(holder.getAdapterPosition());
                activity.setMovieDetails(movie.getStreamId(), movie.getName(), movie.getStreamType(),
                        movie.getContainerExtension(), movie.getStreamIcon(), movie.getCategoryId());
            }
        });

        // Visibility is set both ways because holders are reused. GONE removes the heart's space
        // as well as hiding it. The lookup is a database read on the UI thread for each bound
        // card.
        holder.favouriteIcon.setVisibility(favouriteDatabase.isFavourite(movies.get(position).getStreamId()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * The views are looked up once per holder, so binding only sets their contents.
     */
    class MovieViewHolder extends RecyclerView.ViewHolder {

        private ImageView poster;
        private TextView title;
        private LinearLayout card;
        private ImageView favouriteIcon;

        MovieViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tv_title);
            card = itemView.findViewById(R.id.card_movie_sub_cat);
            // iv_heart is the one extra view this grid uses from the shared card layout.
            favouriteIcon = itemView.findViewById(R.id.iv_heart);
        }
    }
}
