package com.solvetix.ElifBaLite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Main menu and launcher: opens the first lesson, the player for each prayer, and the About page.
 */
public class main extends Activity
{
	private Button lessonButton,subhanekeButton,ettehiyyatuButton,aboutButton;

	/**
	 * Opens the given screen with a fade. The menu stays beneath the prayer player and the About
	 * page, which have no buttons of their own, so Back returns to it.
	 */
	private void openScreen(Intent intent) {
		System.gc();
		// The menu is not finished here; only the lesson button closes it.
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * The player takes the prayer's name in the "Dua" extra; the same name picks its sound and page.
	 */
	private void openDua(String duaname) {
		Intent intent = new Intent(main.this, Dua1_Activity.class);
		// The key "Dua" and the names passed below are what MainTest checks the intent for.
		intent.putExtra("Dua", duaname);
		openScreen(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// One typeface is loaded and shared by all four buttons.
		Typeface typeface = Typeface.createFromAsset(getAssets(), "TT1139M_.TTF");

		lessonButton = (Button) findViewById(R.id.MBut1_);
		subhanekeButton = (Button) findViewById(R.id.MBut2_);
		ettehiyyatuButton = (Button) findViewById(R.id.MBut3_);
		aboutButton = (Button) findViewById(R.id.MBut4_);

		lessonButton.setTypeface(typeface);
		subhanekeButton.setTypeface(typeface);
		ettehiyyatuButton.setTypeface(typeface);
		aboutButton.setTypeface(typeface);

		lessonButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The lessons lead back with their own menu button, which opens a new menu.
				openScreen(new Intent(main.this, lesson1.class));
				finish();
			}
		});

		subhanekeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openDua("subhaneke");
			}
		});

		ettehiyyatuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openDua("ettehiyyatu");
			}
		});

		aboutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openScreen(new Intent(main.this, Hk_Activity.class));
			}
		});
	}
}
