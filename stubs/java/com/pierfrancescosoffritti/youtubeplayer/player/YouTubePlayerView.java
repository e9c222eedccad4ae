// Stand-in for the YouTube player library's view (com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView),
// which is not served; member names are those the app's caller uses. A plain view container: no video is
// fetched or shown. Its player reports ready to the listeners once handed over, keeps the id it is asked
// to load, and reports the playing and paused states as it is played and paused (there is no real timeline,
// so it never reports an end); the view shows that id and state. It pauses when its lifecycle owner stops.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {

    static final int PLAYING = 1;
    static final int PAUSED = 2;

    private final PlayerUIController playerUIController = new PlayerUIController();
    private final Player player = new Player();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public PlayerUIController getPlayerUIController() {
        return playerUIController;
    }

    /** Sets up the player and hands it to the listener; the player then reports ready. */
    public void initialize(YouTubePlayerInitListener listener, boolean flag) {
        // The flag is ignored here. The real view loads a web player before reporting ready.
        listener.onInitSuccess(player);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (AbstractYouTubePlayerListener l : new ArrayList<>(player.listeners)) {
                    l.onReady();
                }
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        player.pause();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (player.videoId != null) {
            String text = player.videoId + (player.state == PLAYING ? " - playing" : " - paused");
            canvas.drawText(text, getPaddingLeft() + paint.getTextSize(), getHeight() / 2f, paint);
        }
    }

    /** The settings of the player's built-in controls, which this stand-in does not draw. */
    public static class PlayerUIController {
        private final boolean[] settings = new boolean[4];

        public void a(boolean value) {
            settings[0] = value;
        }

        public void b(boolean value) {
            settings[1] = value;
        }

        public void c(boolean value) {
            settings[2] = value;
        }

        public void d(boolean value) {
            settings[3] = value;
        }
    }

    private class Player implements YouTubePlayer {
        final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
        String videoId;
        int state = -1;

        @Override
        public boolean addListener(AbstractYouTubePlayerListener listener) {
            return !listeners.contains(listener) && listeners.add(listener);
        }

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            // startSeconds is ignored, unlike the real player, which starts from that second.
            report(PLAYING);
        }

        @Override
        public void play() {
            if (videoId != null) {
                report(PLAYING);
            }
        }

        @Override
        public void pause() {
            if (videoId != null && state == PLAYING) {
                report(PAUSED);
            }
        }

        private void report(int newState) {
            state = newState;
            invalidate();
            for (AbstractYouTubePlayerListener l : new ArrayList<>(listeners)) {
                l.onStateChange(newState);
            }
        }
    }
}
