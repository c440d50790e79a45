// Stand-in for the YouTube Android Player API: a plain Activity.
package com.google.android.youtube.player;

public class YouTubeBaseActivity extends android.app.Activity {
}
