/*
 * Builds a swipeable pager with one page per image URL. Each page inflates a layout holding an
 * image and a progress bar, starts an asynchronous Picasso load for its URL, and hides the bar
 * once the load finishes, whether it worked or not. The page view is added to the pager's
 * container when created and removed when the pager discards it.
 */
package com.dalnonor.evolutionsmarterplayer.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dalnonor.evolutionsmarterplayer.R;

import java.util.ArrayList;

public class ImageSliderAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> imageUrls;

    public ImageSliderAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key that instantiateItem returns is the page view itself, so a view matches its key
        // only by identity.
        return view == ((RelativeLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The view is inflated with no parent, and is attached to the container explicitly further
        // down.
        View view = LayoutInflater.from(context).inflate(R.layout.swipe_layout, null, false);
        final ImageView movieImageView = view.findViewById(R.id.image1);
        final ProgressBar progressBar = view.findViewById(R.id.progressbar);
        // The load runs asynchronously, so the callback fires only after this method has already
        // returned the page.
        Picasso.with(context).load(imageUrls.get(position)).into(movieImageView, new Callback() {
            @Override
            public void onSuccess() {
                // Success and error both hide the spinner, so a broken URL still leaves no
                // progress bar turning.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // The pager expects instantiateItem to add the page itself; the returned view is then
        // handed back as the key to isViewFromObject and destroyItem.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added, using the key the pager passes back.
        container.removeView((RelativeLayout) object);
    }
}
