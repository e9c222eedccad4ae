/*
 * Feeds a RecyclerView with the VodItem episodes. Each card shows the episode's title and a
 * Picasso-loaded poster, or a placeholder when the episode has no image URL. A tap reads the
 * episode at the card's current adapter position and passes all of its detail fields to
 * setEpisodeDetails on the host activity. The adapter reads straight from the list it was given,
 * so changes to that list show up after the host notifies the adapter.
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
import com.dalnonor.evolutionsmarterplayer.activities.EpisodeDetailActivity;
import com.dalnonor.evolutionsmarterplayer.models.VodItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid of the other episodes shown under EpisodeDetailActivity. A tap shows the tapped episode in
 * the same screen, through setEpisodeDetails, instead of starting a new one.
 */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {
    /**
     * Used both to inflate card layouts and as the Picasso context.
     */
    private Context context;
    private ArrayList<VodItem> episodes;
    private EpisodeDetailActivity activity;
    /**
     * Passed by the host (always "" today) and only held here.
     */
    private String categoryName;

    public EpisodeAdapter(Context context, ArrayList<VodItem> episodes, EpisodeDetailActivity activity, String categoryName) {
        this.context = context;
        this.episodes = episodes;
        this.activity = activity;
        this.categoryName = categoryName;
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, so the row takes
        // its layout params from the parent without being added twice.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, parent, false);
        return new EpisodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final EpisodeViewHolder holder, int position) {
        // A null title becomes "", so a recycled card never keeps the previous episode's text.
        holder.titleView.setText(episodes.get(position).getTitle() != null ? episodes.get(position).getTitle() : "");
        // Both null and "" skip Picasso. The else branch is needed because holders are recycled,
        // and without it a card would keep the last poster drawn into it.
        if (episodes.get(position).getMovieImage() != null && !episodes.get(position).getMovieImage().equalsIgnoreCase("")) {
            Picasso.with(context)
                    .load(episodes.get(position).getMovieImage())
                    .resize(120, 160)
                    .placeholder(R.drawable.movie_placeholder)
                    .error(R.drawable.movie_placeholder)
                    .into(holder.posterView);
        } else {
            holder.posterView.setImageResource(R.drawable.movie_placeholder);
        }

        // A new listener is set on every bind, so it replaces the one from the card's previous
        // episode.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from the bind-time
                // position, so the right episode is used even if items moved after binding.
                VodItem episode = episodes.get(holder.getAdapterPosition());
                activity.setEpisodeDetails(episode.getId(), episode.getName(), episode.getTitle(), episode.getPlot(), episode.getMovieImage(),
                        episode.getDuration(), episode.getContainerExtension(), episode.getRating(), episode.getReleaseDate());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count always matches the list's current size, so the host must call notify methods
        // after changing the list.
        return episodes.size();
    }

    /**
     * The view ids come from custom_movie_sub_category, the same layout the movie and series grids
     * inflate.
     */
    class EpisodeViewHolder extends RecyclerView.ViewHolder {

        private ImageView posterView;
        private TextView titleView;
        private LinearLayout cardView;

        EpisodeViewHolder(@NonNull View itemView) {
            super(itemView);
            posterView = itemView.findViewById(R.id.iv_image);
            titleView = itemView.findViewById(R.id.tv_title);
            cardView = itemView.findViewById(R.id.card_movie_sub_cat);
        }
    }
}
