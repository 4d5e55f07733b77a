/*
 * Drives the prayer player through the intents that main's second and third buttons start. It
 * checks which page and raw sound the player loads, that the play and pause icons swap, that the
 * seek bar follows playback and that the wake lock is let go on pause. The timings rely on
 * ScreenTest giving every sound 10 s.
 */
package com.solvetix.ElifBaLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

/** The prayer player as main starts it: page and sound, play and pause, the seek bar, the wake lock. */
public class DuaTest extends ScreenTest {

	@Test
	public void playerPlaysPausesFollowsAndLeavesNoWakeLock() {
		Activity menu = Robolectric.setupActivity(main.class);
		ActivityController<Dua1_Activity> controller =
				Robolectric.buildActivity(Dua1_Activity.class, press(menu, R.id.MBut2_)).setup();
		Activity player = controller.get();
		View play = player.findViewById(R.id.playImg);
		View pause = player.findViewById(R.id.pouseImg);
		SeekBar seekBar = (SeekBar) player.findViewById(R.id.seekBar1);

		assertEquals("file:///android_asset/subhaneke.html", page(player, R.id.Web_Dua1));
		assertEquals(R.raw.subhaneke, lastSound());
		// A max of 10000 matches the 10 s length of each sound, so progress reads in milliseconds.
		assertEquals(10000, seekBar.getMax());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		play.performClick();
		assertTrue(lastPlayer.isPlaying());
		assertEquals(View.VISIBLE, pause.getVisibility());
		assertEquals(View.INVISIBLE, play.getVisibility());
		// Advancing the main looper 1000 ms runs the player's queued updates, so the bar should
		// read 1000.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(1000, seekBar.getProgress());

		pause.performClick();
		assertFalse(lastPlayer.isPlaying());
		assertEquals(View.VISIBLE, play.getVisibility());
		assertEquals(View.INVISIBLE, pause.getVisibility());

		// The wake lock has been held since setup, and pausing the activity, not pressing the
		// pause button, is what must release it.
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void playerShowsPlayAgainWhenTheSoundEnds() {
		Activity player = Robolectric.buildActivity(Dua1_Activity.class,
				press(Robolectric.setupActivity(main.class), R.id.MBut3_)).setup().get();
		assertEquals(R.raw.ettehiyyatu, lastSound());

		player.findViewById(R.id.playImg).performClick();
		// 11000 ms runs past the 10 s end of the sound, so playback stops by itself, play shows
		// again and the bar sits at its max.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(11000));
		assertFalse(lastPlayer.isPlaying());
		assertEquals(View.VISIBLE, player.findViewById(R.id.playImg).getVisibility());
		assertEquals(View.INVISIBLE, player.findViewById(R.id.pouseImg).getVisibility());
		assertEquals(10000, ((SeekBar) player.findViewById(R.id.seekBar1)).getProgress());
	}
}
