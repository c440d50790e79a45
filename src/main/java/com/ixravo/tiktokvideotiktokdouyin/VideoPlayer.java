/*
 * Full-screen activity that plays one YouTube video whose id arrives as the "videoId" intent
 * extra, initializing the player with the "appkey" value read from Preference. Initialization
 * reports back through this activity's listener callbacks. On success the video is cued, a state
 * listener is attached and playback starts. A user-recoverable failure shows an error dialog, and
 * its result triggers another initialization in onActivityResult. Immersive UI flags are set at
 * creation and reapplied when focus returns, and back press releases the player and finishes with
 * a slide animation.
 */
package com.ixravo.tiktokvideotiktokdouyin;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class VideoPlayer extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private Preference preference;
    private View decorView;

    /**
     * Ties the recovery dialog shown in onInitializationFailure to the retry in onActivityResult.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    private YouTubePlayerView youTubePlayerView;
    /**
     * Stays null unless onInitializationSuccess passes its check, which is why onBackPressed tests
     * it before release.
     */
    private YouTubePlayer youTubePlayer = null;
    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(flagUi());

        preference = new Preference(this);

        youTubePlayerView = findViewById(R.id.youTubePlayerView);
        videoId = getIntent().getStringExtra("videoId");

        // The key is "" if no config ever stored "appkey", because that is the Preference default.
        youTubePlayerView.initialize(preference.appkey(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Retries for any result code of this request, including a cancelled dialog.
        if (requestCode == RECOVERY_DIALOG_REQUEST)
            youTubePlayerView.initialize(preference.appkey(), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // A restored player keeps its earlier state, so nothing is cued. When Core.signed returns
        // false, the field also stays null and no video loads.
        if (!wasRestored && Core.signed(this)) {
            this.youTubePlayer = youTubePlayer;
            // cueVideo loads the video without starting it, so play is requested here and again in
            // onLoaded.
            this.youTubePlayer.cueVideo(videoId);
            init();
            this.youTubePlayer.play();
        }
    }

    private void init() {
        youTubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
            @Override
            public void onLoading() {

            }

            @Override
            public void onLoaded(String s) {
                // Starts playback once the cued video has finished loading, covering a play call
                // made before loading completed.
                youTubePlayer.play();
            }

            @Override
            public void onAdStarted() {

            }

            @Override
            public void onVideoStarted() {

            }

            @Override
            public void onVideoEnded() {

            }

            @Override
            public void onError(YouTubePlayer.ErrorReason errorReason) {

            }
        });
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult err) {
        // Non-recoverable errors are ignored, leaving the player view empty.
        if (err.isUserRecoverableError()) {
            err.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied each time focus returns, so the full-screen state from onCreate is restored
        // after another window, such as the recovery dialog, had focus.
        if (hasFocus)
            decorView.setSystemUiVisibility(flagUi());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Frees the player only if initialization succeeded and stored it.
        if (youTubePlayer != null)
            youTubePlayer.release();
        finish();
        // Must follow finish so the custom slide replaces the default exit transition.
        overridePendingTransition(R.anim.from_left, R.anim.to_right);
    }

    private int flagUi() {
        // Hides the status and navigation bars, lays content out behind them, and with
        // IMMERSIVE_STICKY lets a swipe show the bars only briefly.
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }
}
