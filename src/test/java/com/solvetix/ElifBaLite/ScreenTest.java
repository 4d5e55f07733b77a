package com.solvetix.ElifBaLite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What the screen tests share: sounds that load under Robolectric (10 s long), the player that a
 * screen made last, a button press and the page that a WebView loaded.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	MediaPlayer lastPlayer;

	@Before
	public void allowSounds() {
		// Every source gets a 10000 ms sound with no preparation delay; DuaTest's timings rest on
		// that length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		// Set on each creation, so lastPlayer is always the newest player.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = player);
	}

	/** The raw resource of the sound that the screen played last. */
	int lastSound() {
		return shadowOf(lastPlayer).getSourceResId();
	}

	/** Presses the button and tells which screen it opened. */
	static Intent press(Activity screen, int buttonId) {
		screen.findViewById(buttonId).performClick();
		// Takes the oldest started intent not yet taken, or null if the press started none.
		return shadowOf(screen).getNextStartedActivity();
	}

	static String page(Activity screen, int webViewId) {
		return shadowOf((WebView) screen.findViewById(webViewId)).getLastLoadedUrl();
	}
}
