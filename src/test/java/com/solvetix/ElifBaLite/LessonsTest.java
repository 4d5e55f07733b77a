/*
 * Opens each lesson screen in LESSONS and checks three things: tapping its first and last picture
 * plays the matching raw sound, the default width loads lessonN.html, and each nav button starts
 * the listed screen. A second test walks lesson2's width cut-offs.
 */
package com.solvetix.ElifBaLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The lesson screens: each picture plays its own sound, the page fits the width, the buttons lead on. */
public class LessonsTest extends ScreenTest {

	// lesson class, its number, its picture count, then where MBut1_, MBut2_ and MBut3_ lead
	private static final Object[][] LESSONS = {
		{lesson1.class, 1, 29, main.class, null, lesson2.class},
		{lesson2.class, 2, 5, lesson1.class, main.class, Activity_Test1.class},
		{lesson3.class, 3, 5, Activity_Test1.class, main.class, Activity_Test2.class},
		{lesson7.class, 7, 24, Activity_Test2.class, main.class, lesson8.class},
		{lesson8.class, 8, 32, lesson7.class, main.class, lesson9.class},
		{lesson9.class, 9, 36, lesson8.class, main.class, Activity_Test3.class},
		{lesson10.class, 10, 36, Activity_Test3.class, main.class, lesson11.class},
		{lesson11.class, 11, 10, lesson10.class, main.class, lesson12.class},
		{lesson12.class, 12, 5, lesson11.class, main.class, lesson13.class},
		{lesson13.class, 13, 11, lesson12.class, main.class, Activity_Test4.class},
	};
	private static final int[] BUTTONS = {R.id.MBut1_, R.id.MBut2_, R.id.MBut3_};

	/**
	 * Looks ids up by name so that one loop can build view and raw ids for any lesson;
	 * getIdentifier gives 0 for an unknown name, which then fails the assertion.
	 */
	private static int id(String name, String type) {
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, type, "com.solvetix.ElifBaLite");
	}

	@SuppressWarnings("unchecked")
	@Test
	public void everyLessonPlaysItsPicturesLoadsItsPageAndLeadsOn() {
		for (Object[] lesson : LESSONS) {
			Activity screen = Robolectric.setupActivity((Class<Activity>) lesson[0]);
			int number = (Integer) lesson[1];
			// The last picture's index is the table's count. For lesson2, L2_img5 carries tag 4,
			// which onClick turns into les2_5.
			for (int picture : new int[] {1, (Integer) lesson[2]}) {
				screen.findViewById(id("L" + number + "_img" + picture, "id")).performClick();
				assertEquals("lesson " + number + " picture " + picture,
						id("les" + number + "_" + picture, "raw"), lastSound());
				assertTrue(lastPlayer.isPlaying());
			}
			assertEquals("file:///android_asset/lesson" + number + ".html", page(screen, R.id.webLes1));
			for (int i = 0; i < BUTTONS.length; i++) {
				Class<?> next = (Class<?>) lesson[3 + i];
				// A null entry skips that button, as in lesson1's row for MBut2_.
				if (next != null) {
					assertEquals("lesson " + number + " button " + (i + 1), next.getName(),
							press(screen, BUTTONS[i]).getComponent().getClassName());
				}
			}
		}
	}

	@Test
	public void pageFollowsTheWidthAtEachEdge() {
		// The pairs sit on either side of lesson2.onCreate's cut-offs. 359 gets the plain page,
		// 360 to 369 get sw360dp, 370 to 419 get large, and 420 and up get sw720dp.
		String[][] widths = {
			{"w359dp", "lesson2.html"}, {"w360dp", "lesson2-sw360dp.html"}, {"w369dp", "lesson2-sw360dp.html"},
			{"w370dp", "lesson2-large.html"}, {"w419dp", "lesson2-large.html"}, {"w420dp", "lesson2-sw720dp.html"},
		};
		for (String[] width : widths) {
			RuntimeEnvironment.setQualifiers(width[0]);
			Activity screen = Robolectric.setupActivity(lesson2.class);
			assertEquals(width[0], "file:///android_asset/" + width[1], page(screen, R.id.webLes1));
		}
	}
}
