package com.solvetix.ElifBaLite;

/**
 * The lesson 3 screen: lesson2's screen with its own 5 pictures and les3_ sounds. Back goes to
 * Activity_Test1, forward to Activity_Test2, and the middle button to the main menu.
 */
public class lesson3 extends lesson2
{
	/**
	 * Runs after lesson2's field initialisers and before onCreate, so these values replace
	 * lesson2's.
	 */
	public lesson3() {
		lessonNumber = 3;
		layoutId = R.layout.lesson3;
		imageViewIds = new int[]{R.id.L3_img1,R.id.L3_img2,R.id.L3_img3,R.id.L3_img4,R.id.L3_img5};
		backScreen = Activity_Test1.class;
		nextScreen = Activity_Test2.class;
	}
}
