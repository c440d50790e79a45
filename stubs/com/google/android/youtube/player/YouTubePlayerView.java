// Stand-in for the YouTube Android Player API: the player is the YouTube app's, so this one logs what it plays.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calls back at once, whereas the library reports later after connecting to the YouTube
     * service.
     */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        try {
            getContext().getPackageManager().getPackageInfo("com.google.android.youtube", 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
            return;
        }
        if (developerKey.isEmpty())
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        else
            listener.onInitializationSuccess(this, new Player(), false);
    }

    private static class Player implements YouTubePlayer {

        private String videoId;
        private PlayerStateChangeListener listener;

        public void cueVideo(String videoId) {
            this.videoId = videoId;
            // Reports loaded on a later main-loop turn without loading anything.
            new Handler(Looper.getMainLooper()).post(() -> listener.onLoaded(videoId));
        }

        public void play() {
            // Only logs the cued id; nothing plays.
            Log.i("YouTubePlayer", "playing " + videoId);
        }

        public void release() {
            videoId = null;
        }

        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            this.listener = listener;
        }
    }
}
