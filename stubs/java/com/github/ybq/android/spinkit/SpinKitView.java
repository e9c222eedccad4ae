// Stand-in for SpinKit's loading indicator view (com.github.ybq.android.spinkit.SpinKitView), which is not
// served. Written from the app's callers, which inflate it from layouts and only show or hide it: an
// indeterminate spinning progress view.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        // Platform spinner drawn; SpinKit style attributes ignored.
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
