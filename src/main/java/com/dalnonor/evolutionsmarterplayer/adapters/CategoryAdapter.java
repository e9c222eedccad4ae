/*
 * Shows one row per season name and, when a row is tapped, starts SessonSubCatActivity with that
 * name in the "sesson_name" extra. onCreateViewHolder and onBindViewHolder hand off to
 * createCategoryHolder and bindCategoryHolder, which cast the holder to CategoryViewHolder, so the
 * adapter only works with holders it made itself. The list passed to the constructor is kept as
 * given, and getItemCount reads its size on every call.
 */
package com.dalnonor.evolutionsmarterplayer.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.activities.SessonSubCatActivity;
import com.dalnonor.evolutionsmarterplayer.storage.MovieRepository;

import java.util.ArrayList;

/**
 * Lists season names and opens the season's sub categories on click.
 **/

public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Backing list: row i shows element i, and its size is the row count.
     */
    ArrayList<String> seasonNames;
    private Context context;
    private MovieRepository movieRepository;


    public CategoryAdapter(ArrayList<String> seasonNames, Context context) {
        this.seasonNames = seasonNames;
        this.context = context;
        this.movieRepository = new MovieRepository(context);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns a CategoryViewHolder.
        bindCategoryHolder((CategoryViewHolder) holder, position);

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        return createCategoryHolder(parent, viewType);

    }

    /**
     * Create category holder
     **/
    @NonNull
    public CategoryViewHolder createCategoryHolder(@NonNull ViewGroup parent, final int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // while letting the RecyclerView attach the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_catagires, parent, false);
        return new CategoryViewHolder(view);
    }


    /**
     * Bind category holder
     **/
    public void bindCategoryHolder(@NonNull final CategoryAdapter.CategoryViewHolder holder, final int position) {
        holder.titleView.setText(seasonNames.get(position));
        // The count text is cleared on each bind, so a recycled row never shows text left from an
        // earlier row.
        holder.countView.setText("");

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SessonSubCatActivity.class);
                // The click reads the list at the position captured during this bind, and the
                // extra key must match the one the receiving activity reads.
                intent.putExtra("sesson_name", seasonNames.get(position));
                context.startActivity(intent);

            }
        });
    }


    @Override
    public int getItemCount() {

        return seasonNames.size();

    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView countView;
        TextView titleView;
        RelativeLayout rootLayout;


        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids must exist in custom_movie_catagires, or findViewById returns null and
            // binding fails.
            countView = itemView.findViewById(R.id.tv_count);
            titleView = itemView.findViewById(R.id.tv_title);
            rootLayout = itemView.findViewById(R.id.rl_outter);

        }
    }
}
