/*
 * Robolectric tests for the video player activity and the Preference and Utils helpers. Each
 * player test stores an appkey, builds VideoPlayer for video abc, and reads the plays the stub
 * player logged under the YouTubePlayer tag. Core.signed returns true only inside the
 * try-with-resources blocks that mock it; elsewhere the real certificate check runs. Installing
 * the fake YouTube package decides whether the stub view succeeds or reports SERVICE_MISSING.
 */
package com.ixravo.tiktokvideotiktokdouyin;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void installYouTube() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.youtube";
        // The stub view looks up this package name to decide whether YouTube is present.
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private ActivityController<VideoPlayer> start(String appkey) {
        new Preference(context).config(new JSONObject(Map.of("appkey", appkey)));
        // setup drives the activity through create, start and resume before returning.
        return Robolectric.buildActivity(VideoPlayer.class, new Intent().putExtra("videoId", "abc")).setup();
    }

    private static MockedStatic<Core> signed() {
        MockedStatic<Core> core = mockStatic(Core.class);
        core.when(() -> Core.signed(any())).thenReturn(true);
        return core;
    }

    private static String played() {
        return ShadowLog.getLogsForTag("YouTubePlayer").toString();
    }

    @Test
    public void playsFullScreenAndAgainOnceLoaded() {
        installYouTube();
        try (MockedStatic<Core> core = signed()) {
            VideoPlayer activity = start("key").get();
            // Two plays split the log text into three pieces, since text follows the last match.
            assertEquals(3, played().split("playing abc").length);
            View decorView = activity.getWindow().getDecorView();
            // Clearing the flags and regaining focus must bring immersive sticky mode back.
            decorView.setSystemUiVisibility(0);
            activity.onWindowFocusChanged(true);
            assertNotEquals(0, decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Test
    public void unsignedBuildOrMissingKeyPlaysAndShowsNothing() {
        installYouTube();
        // Neither the unsigned build nor the empty key may log a play or open an error dialog.
        start("key");
        start("");
        assertEquals("[]", played());
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void missingYouTubeShowsDialogAndStartsAgainOnReturn() {
        // Without YouTube the stub reports SERVICE_MISSING, and its dialog is expected even under
        // the real signature check.
        VideoPlayer activity = start("key").get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button click is delivered through the main looper, so idling it runs
        // startActivityForResult.
        shadowOf(Looper.getMainLooper()).idle();
        installYouTube();
        try (MockedStatic<Core> core = signed()) {
            // Returning from the store, now installed and signed, must start playback again.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 0, null);
            assertTrue(played().contains("playing abc"));
        }
    }

    @Test
    public void backReleasesAndSlidesOut() {
        ActivityController<VideoPlayer> controller = start("key");
        VideoPlayer activity = controller.get();
        YouTubePlayer player = mock(YouTubePlayer.class);
        try (MockedStatic<Core> core = signed()) {
            // The callback is driven directly with a mock so release can be verified on back.
            activity.onInitializationSuccess(null, player, false);
        }
        activity.onBackPressed();
        verify(player).release();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.to_right, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        controller.destroy();
        assertEquals(1, activity.getRequestedOrientation()); // SCREEN_ORIENTATION_PORTRAIT
    }

    @Test
    public void configStoresHeldKeysAndReadersKeepDefaults() throws Exception {
        Preference preference = new Preference(context);
        // max is stored, select keeps its default of 2, and the null banner is not stored, so its
        // reader keeps its default.
        preference.config(new JSONObject("{\"max\":5,\"banner\":null}"));
        assertEquals(5, preference.max());
        assertEquals(2, preference.select());
        assertEquals("", preference.banner());
    }

    @Test
    public void onlineFollowsTheActiveNetwork() {
        assertTrue(Utils.online(context));
        // Robolectric starts with a connected active network; removing it must make online false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Utils.online(context));
    }
}
