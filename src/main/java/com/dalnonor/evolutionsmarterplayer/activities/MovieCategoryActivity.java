/*
 * Shows a "Movies" screen. It sets the orientation by screen size before the theme is applied,
 * binds the list, title and menu views, and hides the menu icon. It then loads the movie
 * categories from MovieRepository into the categories field. The RecyclerView gets a vertical
 * LinearLayoutManager.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.models.LiveCategory;
import com.dalnonor.evolutionsmarterplayer.storage.MovieRepository;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;

import java.util.ArrayList;

public class MovieCategoryActivity extends AppCompatActivity {

    Context context;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_menu)
    ImageView iv_menu;

    /**
     * Created lazily in onCreate; the null check is true on the first create of each instance.
     */
    MovieRepository categoryStore = null;

    ArrayList<LiveCategory> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requests landscape on large screens and portrait otherwise, before super.onCreate runs.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);

        // The layout must be set before ButterKnife.bind so the annotated fields can be found.
        setContentView(R.layout.activity_movie_category);
        ButterKnife.bind(this);
        context = this;
        iv_menu.setVisibility(View.GONE);
        tv_title.setText("Movies");
        if (categoryStore == null) {
            categoryStore = new MovieRepository(context);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        if (categories == null) {
            categories = new ArrayList<>();
        }

        // The field ends up holding whatever list getMovieCategories returns, replacing the empty
        // list created above.
        categories = categoryStore.getMovieCategories();


    }
}
