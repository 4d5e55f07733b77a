/*
 * Runs each quiz in QUIZZES on the default screen. One test checks that all four card layouts are
 * fully visible. The other makes a wrong tap, a right tap and a second right tap, lets the 500 ms
 * deal fire, and then checks the counts, sounds, new cards and nav buttons. Cards are compared by
 * the text kept as each picture's tag.
 */
package com.solvetix.ElifBaLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The quizzes: all four cards show whole, right and wrong taps are counted and sounded, a right
 * one deals new cards.
 */
public class QuizzesTest extends ScreenTest {

	// quiz class, then where MBut1_, MBut2_ and MBut3_ lead
	private static final Class<?>[][] QUIZZES = {
		{Activity_Test1.class, lesson2.class, main.class, lesson3.class},
		{Activity_Test2.class, lesson3.class, main.class, lesson7.class},
		{Activity_Test3.class, lesson9.class, main.class, lesson10.class},
		{Activity_Test4.class, main.class, lesson13.class},
	};
	private static final int[] CARDS = {R.id.ImgH1, R.id.ImgH2, R.id.ImgH3, R.id.ImgH4};
	private static final int[] CARD_LAYOUTS = {R.id.LayoutH1, R.id.LayoutH2, R.id.LayoutH3, R.id.LayoutH4};
	private static final int[] BUTTONS = {R.id.MBut1_, R.id.MBut2_, R.id.MBut3_};

	private static String text(Activity quiz, int id) {
		return ((TextView) quiz.findViewById(id)).getText().toString();
	}

	private static List<String> cards(Activity quiz) {
		List<String> cards = new ArrayList<>();
		for (int card : CARDS) {
			cards.add(quiz.findViewById(card).getTag().toString());
		}
		return cards;
	}

	@SuppressWarnings("unchecked")
	@Test
	public void everyQuizShowsItsFourCardsWholeOnTheDefaultScreen() {
		for (Class<?>[] row : QUIZZES) {
			Activity quiz = Robolectric.setupActivity((Class<Activity>) row[0]);
			for (int layout : CARD_LAYOUTS) {
				View card = quiz.findViewById(layout);
				Rect shown = new Rect();
				String name = row[0].getSimpleName() + " " + quiz.getResources().getResourceEntryName(layout);
				// getGlobalVisibleRect is false when nothing of the card shows, and matching the
				// width and height catches a card that is only partly cut off.
				assertTrue(name + " is hidden", card.getGlobalVisibleRect(shown));
				assertEquals(name + " shows " + shown, card.getWidth(), shown.width());
				assertEquals(name + " shows " + shown, card.getHeight(), shown.height());
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Test
	public void everyQuizCountsAndSoundsTapsAndDealsAfterARightOne() {
		for (Class<?>[] row : QUIZZES) {
			String name = row[0].getSimpleName();
			Activity quiz = Robolectric.setupActivity((Class<Activity>) row[0]);
			String caption = text(quiz, R.id.HarfText);
			List<String> cards = cards(quiz);
			// Exactly one card may match the caption, since four distinct cards are dealt and one
			// of them is captioned.
			assertEquals(name, 1, Collections.frequency(cards, caption));
			int right = cards.indexOf(caption);

			// (right + 1) % 4 picks another slot, wrapping from 3 to 0, so the tap is always
			// wrong.
			quiz.findViewById(CARD_LAYOUTS[(right + 1) % 4]).performClick();
			assertEquals(name, "1", text(quiz, R.id.tYanlis));
			assertEquals(name, R.raw.hata, lastSound());
			assertEquals(name, cards, cards(quiz));

			quiz.findViewById(CARD_LAYOUTS[right]).performClick();
			assertEquals(name, "1", text(quiz, R.id.tDogru));
			assertEquals(name, "1", text(quiz, R.id.tYanlis));
			assertEquals(name, R.raw.dogru, lastSound());
			// This tap arrives while the deal is queued, so it neither counts nor queues a second
			// deal.
			quiz.findViewById(CARD_LAYOUTS[right]).performClick();
			assertEquals(name + " counts a right tap again before the deal", "1", text(quiz, R.id.tDogru));
			// At 499 ms the deal has not yet run; the next 1 ms reaches the 500 ms delay.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
			assertEquals(name, cards, cards(quiz));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
			List<String> dealt = cards(quiz);
			// For Activity_Test2, the first deal draws from the 6 cards that the opening deal
			// left, so no old card returns.
			assertTrue(name + " dealt " + dealt + " after " + cards, Collections.disjoint(cards, dealt));
			assertEquals(name, 1, Collections.frequency(dealt, text(quiz, R.id.HarfText)));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
			assertEquals(name + " deals twice", dealt, cards(quiz));

			// Entries after the quiz class belong to MBut1_ onward; Activity_Test4's row is
			// shorter, so only two of its buttons are checked.
			for (int i = 1; i < row.length; i++) {
				assertEquals(name + " button " + i, row[i].getName(),
						press(quiz, BUTTONS[i - 1]).getComponent().getClassName());
			}
		}
	}
}
