/*
 * Shows the season labels for the series detail screen and enlarges the label that matches the
 * season selected when the adapter was built. Tapping either the row or its label passes that
 * season to NewSeriesDetailActivity.selectSeason, with "no" as the second argument.
 */
package com.dalnonor.evolutionsmarterplayer.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.activities.NewSeriesDetailActivity;

import java.util.ArrayList;

public class SeasonAdapter extends RecyclerView.Adapter {


    Context context;

    private ArrayList<String> seasons;
    private NewSeriesDetailActivity detailActivity;
    /**
     * This class never changes the value after construction, so moving the highlight requires a
     * new adapter.
     */
    private String selectedSeason;

    public SeasonAdapter(ArrayList<String> seasons, Context context, NewSeriesDetailActivity detailActivity, String selectedSeason) {
        this.seasons = seasons;
        this.context = context;
        this.detailActivity = detailActivity;
        this.selectedSeason = selectedSeason;
    }


    @NonNull
    @Override
    public SeasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_seasoncat, parent, false);
        return new SeasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((SeasonViewHolder) holder, position);
    }

    public void bindItem(@NonNull SeasonViewHolder holder, final int position) {

        holder.titleView.setText(seasons.get(position));
        // The row and its label are given the same action, so a tap anywhere on the item selects
        // the season.
        holder.outerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailActivity.selectSeason(seasons.get(position), "no");
            }
        });
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailActivity.selectSeason(seasons.get(position), "no");
            }
        });


        String thisSeason = seasons.get(position);
        // A null entry is never highlighted, and the match ignores case; for example, with
        // selectedSeason "1" the entry "1" gets 22sp and every other entry gets 16sp.
        if (thisSeason != null && thisSeason.equalsIgnoreCase(selectedSeason)) {
            holder.titleView.setTextSize(22f);
        } else {
            // Both branches set a size explicitly so a recycled label that was once enlarged is
            // reset.
            holder.titleView.setTextSize(16f);
        }

    }


    @Override
    public int getItemCount() {
        // A null season list gives an empty list instead of an exception.
        if (seasons != null)
            return seasons.size();
        return 0;
    }

    public class SeasonViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private LinearLayout outerLayout;

        public SeasonViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            outerLayout = itemView.findViewById(R.id.ll_outer);
        }
    }
}
