/*
 * Lists episodes as poster cards. Each card shows the episode's title and a Picasso-loaded poster
 * resized to 120 by 160 pixels, and a placeholder stands in while loading, on error, or when no
 * image URL is set. Tapping a card opens EpisodeDetailActivity with the episode's fields passed as
 * string-keyed extras. A long press is consumed and does nothing.
 */
package com.dalnonor.evolutionsmarterplayer.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.activities.EpisodeDetailActivity;
import com.dalnonor.evolutionsmarterplayer.models.VodItem;
import com.dalnonor.evolutionsmarterplayer.storage.CacheCleaner;

import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter {

    Context context;

    /**
     * The list is kept as the reference the caller passed in, so changes the caller makes show up
     * on the next bind.
     */
    ArrayList<VodItem> episodes;
    private ArrayList<VodItem> allEpisodes;
    CacheCleaner localStore;

    public SubCategoryAdapter(ArrayList<VodItem> episodes, Context context) {
        this.episodes = episodes;
        this.context = context;
        localStore = new CacheCleaner(context);
        allEpisodes = episodes;
    }


    @NonNull
    @Override
    public SubCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, parent, false);
        return new SubCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((SubCategoryViewHolder) holder, position);
    }

    public void bindItem(@NonNull SubCategoryViewHolder holder, final int position) {

        // A null title is replaced with empty text so a recycled card never shows the previous
        // episode's title.
        if (episodes.get(position).getTitle() != null) {
            holder.titleView.setText(episodes.get(position).getTitle());
        } else {
            holder.titleView.setText("");
        }

        // A null or empty URL skips the network request and shows the placeholder straight away.
        if (episodes.get(position).getMovieImage() != null && !episodes.get(position).getMovieImage().equalsIgnoreCase("")) {
            try {
                // Loading into the card's ImageView through Picasso replaces any earlier request
                // for that view, so a fast scroll does not leave an old poster landing on a reused
                // card.
                Picasso.with(context).load(episodes.get(position).getMovieImage()).resize(120, 160).error(R.drawable.movie_placeholder).placeholder(R.drawable.movie_placeholder).into(holder.posterView);
            } catch (Exception e) {
                // a failed image request leaves the poster unchanged
            }
        } else {
            // Setting the placeholder directly overwrites any poster left over from the card's
            // earlier use.
            holder.posterView.setImageResource(R.drawable.movie_placeholder);
        }


        // The listener is set again on each bind, so a recycled card always opens the episode it
        // currently shows.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, EpisodeDetailActivity.class);
                // Every value is read from the list at click time, using the position captured
                // when the card was bound.
                intent.putExtra("episode_id", episodes.get(position).getId());
                intent.putExtra("name", episodes.get(position).getName());
                intent.putExtra("episode_name", episodes.get(position).getTitle());
                intent.putExtra("plot", episodes.get(position).getPlot());
                intent.putExtra("episode_image", episodes.get(position).getMovieImage());
                intent.putExtra("duration", episodes.get(position).getDuration());
                intent.putExtra("container_extension", episodes.get(position).getContainerExtension());
                intent.putExtra("rating", episodes.get(position).getRating());
                intent.putExtra("release_date", episodes.get(position).getReleaseDate());
                context.startActivity(intent);
            }
        });

        holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Returning true marks the long press as handled, so Android does not fire the
                // regular click after it.
                return true;
            }
        });

    }


    @Override
    public int getItemCount() {
        // One card per episode in the list.
        return episodes.size();
    }

    /**
     * Caches the view lookups once per created card so binding does not repeat findViewById.
     */
    class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        private ImageView posterView;
        private TextView titleView;
        private LinearLayout cardView;
        private ImageView heartView;

        SubCategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            posterView = itemView.findViewById(R.id.iv_image);
            titleView = itemView.findViewById(R.id.tv_title);
            cardView = itemView.findViewById(R.id.card_movie_sub_cat);
            heartView = itemView.findViewById(R.id.iv_heart);

        }
    }
}
