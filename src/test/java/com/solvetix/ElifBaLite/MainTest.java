package com.solvetix.ElifBaLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher: its buttons open the first lesson, each prayer's player and the About page. */
public class MainTest extends ScreenTest {

	@Test
	public void buttonsOpenLessonPrayersAndAbout() {
		Activity menu = Robolectric.setupActivity(main.class);

		// Each press returns the intent it started.
		Intent subhaneke = press(menu, R.id.MBut2_);
		assertEquals(Dua1_Activity.class.getName(), subhaneke.getComponent().getClassName());
		assertEquals("subhaneke", subhaneke.getStringExtra("Dua"));

		Intent ettehiyyatu = press(menu, R.id.MBut3_);
		assertEquals(Dua1_Activity.class.getName(), ettehiyyatu.getComponent().getClassName());
		assertEquals("ettehiyyatu", ettehiyyatu.getStringExtra("Dua"));

		assertEquals(Hk_Activity.class.getName(), press(menu, R.id.MBut4_).getComponent().getClassName());
		// The menu stays beneath the player and the About page, which have no buttons back.
		assertFalse(menu.isFinishing());
		// Pressed last because it finishes the menu; the other buttons leave it open.
		assertEquals(lesson1.class.getName(), press(menu, R.id.MBut1_).getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}
}
