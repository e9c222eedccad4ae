/*
 * Renders episode items as rows with a title, duration, thumbnail and plot, and hides each field
 * whose value is null or empty. Tapping the outer, one-outer or play area starts the series player
 * through AppUtils.openSeriesPlayer. Long-pressing any of those areas opens a popup that plays the
 * stream in VLC or MX through AppUtils.openExternalPlayer. The download area opens
 * NewEpisodeDetailActivity with the episode's fields as extras. The play and download areas also
 * get a FocusScaleListener, which grows them slightly and swaps their background when they gain
 * focus.
 */
package com.dalnonor.evolutionsmarterplayer.adapters;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.activities.NewEpisodeDetailActivity;
import com.dalnonor.evolutionsmarterplayer.models.VodItem;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;

import java.util.ArrayList;

public class EpisodeAdapter2 extends RecyclerView.Adapter {
    private Context context;
    /**
     * Backing list: row i is element i, and every listener reads from it when it fires.
     */
    ArrayList<VodItem> episodes;

    public EpisodeAdapter2(ArrayList<VodItem> episodes, Context context) {
        this.context = context;
        this.episodes = episodes;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Safe to cast because createEpisodeHolder is the only source of holders for this adapter.
        bindEpisodeHolder((EpisodeViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createEpisodeHolder(parent, viewType);
    }

    /**
     * Create episode holder
     **/
    @NonNull
    public EpisodeViewHolder createEpisodeHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching it, so the RecyclerView can add it
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_episode_view_adapter, parent, false);
        return new EpisodeViewHolder(view);
    }

    /**
     * Bind EpisodeHolder holder
     **/

    public void bindEpisodeHolder(@NonNull final EpisodeViewHolder holder, final int position) {
        // check for null title
        String title = episodes.get(position).getTitle();
        // A null or empty title hides the view; the other branch sets VISIBLE again because a
        // recycled row may arrive hidden.
        if (title != null && !title.equalsIgnoreCase("") && !title.isEmpty()) {
            holder.titleView.setVisibility(View.VISIBLE);

            holder.titleView.setText(title);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        String duration = episodes.get(position).getDuration();
        // Same rule as the title: a null or empty duration collapses the view with GONE, so it
        // takes no space.
        if (duration != null && !duration.equalsIgnoreCase("")) {
            holder.durationView.setVisibility(View.VISIBLE);
            holder.durationView.setText(duration);
        } else {
            holder.durationView.setVisibility(View.GONE);
        }

        String image_uri = episodes.get(position).getMovieImage();
        if (image_uri != null && !image_uri.equalsIgnoreCase("")) {
            // Picasso shows the placeholder while loading and also on a failed load; a null or
            // empty URI sets the placeholder directly, which also replaces any image left from a
            // recycled row.
            Picasso.with(context).load(image_uri).error(R.drawable.movie_placeholder).placeholder(R.drawable.movie_placeholder).into(holder.imageView);
        } else {
            holder.imageView.setImageResource(R.drawable.movie_placeholder);

        }

        // All three tap targets start the player with the same arguments: id, container extension,
        // title, an empty string and STREAM_TYPE_SERIES. The episode is looked up at tap time
        // using the position captured in this bind.
        holder.outerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openSeriesPlayer(context, episodes.get(position).getId(), episodes.get(position).getContainerExtension(),
                        episodes.get(position).getTitle(), "", AppConstants.STREAM_TYPE_SERIES);
            }
        });

        holder.oneOuterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openSeriesPlayer(context, episodes.get(position).getId(), episodes.get(position).getContainerExtension(),
                        episodes.get(position).getTitle(), "", AppConstants.STREAM_TYPE_SERIES);
            }
        });

        holder.playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openSeriesPlayer(context, episodes.get(position).getId(), episodes.get(position).getContainerExtension(),
                        episodes.get(position).getTitle(), "", AppConstants.STREAM_TYPE_SERIES);
            }
        });

        // Returning true consumes the long press, so the tap listener on the same view does not
        // also fire and start the built-in player.
        holder.playLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPlayerMenu(holder, episodes.get(position).getId(), episodes.get(position).getContainerExtension(),
                        episodes.get(position).getTitle());
                return true;
            }
        });
        holder.oneOuterLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPlayerMenu(holder, episodes.get(position).getId(), episodes.get(position).getContainerExtension(),
                        episodes.get(position).getTitle());
                return true;
            }
        });

        holder.outerLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPlayerMenu(holder, episodes.get(position).getId(), episodes.get(position).getContainerExtension(),
                        episodes.get(position).getTitle());
                return true;
            }
        });

        String plot = episodes.get(position).getPlot();

        // The literal "N/A" counts as no plot, which hides the plot layout; a row with a plot
        // shows it again, since rows are recycled.
        if (plot != null && !plot.isEmpty() && !plot.equalsIgnoreCase("N/A")) {
            holder.plotLayout.setVisibility(View.VISIBLE);
            holder.plotView.setVisibility(View.VISIBLE);
            holder.plotView.setText(plot);
        } else {
            holder.plotView.setVisibility(View.GONE);
            holder.plotLayout.setVisibility(View.GONE);
        }

        // The extras carry two names: "name" comes from getName and "episode_name" from getTitle.
        // The detail screen receives all nine fields of the episode at this position.
        holder.downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewEpisodeDetailActivity.class);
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

        // A new listener is set on every bind, replacing the one a recycled view already had.
        holder.playLayout.setOnFocusChangeListener(new FocusScaleListener(holder.playLayout));
        holder.downloadLayout.setOnFocusChangeListener(new FocusScaleListener(holder.downloadLayout));
    }

    /**
     * ViewHolder for an episode item
     **/
    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        /**
         * View references are looked up once per holder, so binding never calls findViewById.
         */
        ImageView imageView;
        TextView durationView;
        TextView titleView;
        RelativeLayout outerLayout;
        RelativeLayout playLayout;
        TextView plotView;
        LinearLayout plotLayout;
        LinearLayout downloadLayout;
        LinearLayout oneOuterLayout;

        public EpisodeViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            durationView = itemView.findViewById(R.id.tv_episode_duration);
            imageView = itemView.findViewById(R.id.img);
            outerLayout = itemView.findViewById(R.id.rl_outer);
            downloadLayout = itemView.findViewById(R.id.ll_download);
            plotView = itemView.findViewById(R.id.tv_plot);
            plotLayout = itemView.findViewById(R.id.ll_plot);
            oneOuterLayout = itemView.findViewById(R.id.ll_one_outer);
            // These ids must be present in custom_episode_view_adapter; a missing one leaves its
            // field null, and binding then fails on it.
            playLayout = itemView.findViewById(R.id.rl_play);
        }
    }

    /**
     * Scales and highlights a view when it gains focus.
     **/
    private class FocusScaleListener implements View.OnFocusChangeListener {
        /**
         * The view whose scale, alpha and background are changed, fixed when the listener is
         * built; onFocusChange's own parameter is not used.
         */
        private final View v;

        public FocusScaleListener(View v) {
            this.v = v;
        }

        /**
         * Animates scaleX from its current value to the target over 150 ms, so focus changes in
         * quick succession each start a new animation.
         */
        private void scaleX(float scale) {
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(v, "scaleX", scale);
            scaleXAnimator.setDuration(150);
            scaleXAnimator.start();
        }

        /**
         * Fades alpha to 0.6 over 150 ms, and only when hasFocus is true; a false argument leaves
         * alpha as it is.
         */
        private void backGroundChange(boolean hasFocus) {
            if (hasFocus) {
                float alpha = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator changeBack = ObjectAnimator.ofFloat(v, "alpha", alpha);
                changeBack.setDuration(150);
                changeBack.start();
            }

        }

        private void scaleY(float scale) {
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(v, "scaleY", scale);
            scaleYAnimator.setDuration(150);
            scaleYAnimator.start();
        }

        /**
         * On focus, the view grows to 1.01 on both axes and gets the focused background; on focus
         * loss it returns to 1.0 and gets the blank background. The null-context return comes
         * after the scale animations, so scaling still happens without a context.
         */
        @SuppressLint("ResourceType")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                scaleX(1.01f);
                scaleY(1.01f);

                Log.e("id is", "" + this.v.getTag());

                if (context == null)
                    return;

                this.v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_categories_focused));

            } else {
                scaleX(1.0f);
                scaleY(1.0f);
                backGroundChange(hasFocus);

                if (context == null)
                    return;
                this.v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_card_view_blank_focus));
            }
        }
    }

    /**
     * The popup is anchored to oneOuterLayout whichever area was long-pressed. VLC and MX items
     * hand the stream id and extension to openExternalPlayer with the player key "vlc" or "mx".
     * Any other item returns false without dismissing.
     */
    public void showPlayerMenu(final EpisodeAdapter2.EpisodeViewHolder holder, final String streamId,
                               final String containerExtension,
                               String streamName) {

        // With no context, no menu is shown and the long press does nothing further.
        if (context != null) {
            final PopupMenu popupMenu = new PopupMenu(context, holder.oneOuterLayout);
            popupMenu.inflate(R.menu.menu_only_vls_mx);
            Boolean isFave = false;
            int stream_id = AppUtils.parseIntOrZero(streamId);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {

                        case R.id.play_with_vlc:

                            AppUtils.openExternalPlayer(context, streamId, containerExtension, "vlc", AppConstants.STREAM_TYPE_SERIES);
                            break;

                        case R.id.play_with_mx:
                            AppUtils.openExternalPlayer(context, streamId, containerExtension, "mx", AppConstants.STREAM_TYPE_SERIES);
                            break;

                        default:
                            return false;
                    }
                    // Handled items dismiss the popup explicitly and then report false.
                    popupMenu.dismiss();
                    return false;
                }

            });
            popupMenu.show();
        }
    }

    @Override
    public int getItemCount() {
        // The row count tracks the backing list directly, so callers must notify the adapter after
        // changing that list.
        return episodes.size();
    }
}
