/*
 * Opens the About screen with the intent that main's fourth button starts, and checks that it
 * loads a different asset page at each of four widths.
 */
package com.solvetix.ElifBaLite;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The About screen as main opens it loads the page for the screen's width. */
public class AboutTest extends ScreenTest {

	@Test
	public void loadsThePageForEachWidth() {
		Intent about = press(Robolectric.setupActivity(main.class), R.id.MBut4_);
		String[][] widths = {
			{"w320dp", "hakkinda.html"}, {"w360dp", "hakkinda-sw360dp.html"},
			{"w400dp", "hakkinda-large.html"}, {"w600dp", "hakkinda-sw720dp.html"},
		};
		for (String[] width : widths) {
			// The width qualifier is set before each screen is built, so every pass lays out a new
			// screen at that width.
			RuntimeEnvironment.setQualifiers(width[0]);
			Activity screen = Robolectric.buildActivity(Hk_Activity.class, about).setup().get();
			assertEquals(width[0], "file:///android_asset/" + width[1], page(screen, R.id.webHak));
		}
	}
}
