/*
 * Lists playlists as text rows, each showing a SeriesCategory's name. Tapping either the title or
 * the row's outer layout passes that playlist's name and id, together with the Dialog given to the
 * constructor, to AppUtils.addToPlaylist.
 */
package com.dalnonor.evolutionsmarterplayer.adapters;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.models.SeriesCategory;
import com.dalnonor.evolutionsmarterplayer.storage.PlaylistDatabase;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;

import java.util.ArrayList;

public class PlaylistAdapter extends RecyclerView.Adapter {
    Context context;
    private ArrayList<SeriesCategory> playlists;
    private PlaylistDatabase playlistDatabase;
    private Dialog dialog;

    public PlaylistAdapter(Context context, ArrayList<SeriesCategory> playlistNames, Dialog dialog) {
        this.context = context;
        this.playlists = playlistNames;
        this.dialog = dialog;
        this.playlistDatabase = new PlaylistDatabase(context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createPlaylistViewHolder(viewGroup, i);
    }

    @NonNull
    public PlaylistViewHolder createPlaylistViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the layout root's layout_width and layout_height attributes
        // are not applied, and RecyclerView falls back to its default layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.playlist_custom_view, null);

        return new PlaylistAdapter.PlaylistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns a PlaylistViewHolder.
        bindPlaylist((PlaylistAdapter.PlaylistViewHolder) viewHolder, i);

    }

    public void  bindPlaylist(@NonNull final PlaylistAdapter.PlaylistViewHolder holder, int i){
        holder.title.setText(playlists.get(i).getCategoryName());
        // The title and the outer layout get identical listeners, so a tap on either adds to the
        // same playlist.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it names the playlist currently in that
                // row.
                AppUtils.addToPlaylist(context,playlists.get(holder.getAdapterPosition()).getCategoryName(),playlists.get(holder.getAdapterPosition()).getCategoryId(),dialog);
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.addToPlaylist(context,playlists.get(holder.getAdapterPosition()).getCategoryName(),playlists.get(holder.getAdapterPosition()).getCategoryId(),dialog);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor is kept rather than copied, and it must not be null.
        return playlists.size();
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        private LinearLayout container;
        public PlaylistViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            container = itemView.findViewById(R.id.ll_outer);


        }
    }
}
