package com.solvetix.ElifBaLite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Lesson screen in lesson1's form: 5 tappable pictures, each playing its own short sound, an HTML
 * page sized for the screen width, and buttons back, to the main menu and on. lesson3 is the same
 * screen with its own number, pictures and neighbours.
 */
public class lesson2 extends Activity implements View.OnClickListener
{
	// What one lesson screen differs in; lesson3 sets its own in its constructor.
	protected int lessonNumber = 2;
	protected int layoutId = R.layout.lesson2;
	protected int[] imageViewIds = {R.id.L2_img1,R.id.L2_img2,R.id.L2_img3,R.id.L2_img4,R.id.L2_img5};
	protected Class<?> backScreen = lesson1.class;
	protected Class<?> nextScreen = Activity_Test1.class;

	private MediaPlayer mediaPlayer;
	private Typeface typeface;
	private AdView adView;

	private void loadAd() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.build();

		adView.loadAd(adRequest);
	}

	/**
	 * Index is 1-based and builds a raw name such as les2_1 for the first picture.
	 */
	private void playLessonSound(int index){
		// Only one player is kept; the previous one is released before the next is made.
		if(mediaPlayer!=null){
			mediaPlayer.reset();
			mediaPlayer.release();
		}
		// Lesson 3, index 2 gives les3_2.
		int lid = getResources().getIdentifier("les" + lessonNumber + "_" + index, "raw", getPackageName());
		mediaPlayer = MediaPlayer.create(getApplicationContext(), lid);
		mediaPlayer.start();
	}

	@Override
	public void onClick(View v){
		// Tags are 0-based view positions and sound names 1-based: tag 4 plays les2_5.
		playLessonSound(Integer.parseInt(v.getTag().toString()) + 1);
	}

	/**
	 * Sets up the button that opens the given screen with a fade and closes this one.
	 */
	private void setNavButton(int buttonId, final Class<?> screen) {
		Button button = (Button) findViewById(buttonId);
		button.setTypeface(this.typeface);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.gc();
				startActivity(new Intent(lesson2.this, screen));
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				System.gc();
				// This lesson closes, so Back does not return to it.
				finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		// Read after construction, so a subclass's values set in its constructor apply here.
		setContentView(layoutId);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Truncated to whole dp: 1080 px at density 3.0 gives 360, which picks the -sw360dp page.
		int screenWidthDp = (int)(displayMetrics.widthPixels / displayMetrics.density);

		String page = "lesson" + lessonNumber;
		String pageFile;
		// Under 360 dp the plain page; 360 to 369 -sw360dp; 370 to 419 -large; 420 and up
		// -sw720dp.
		if (screenWidthDp < 360)
			pageFile = page + ".html";
		else if (screenWidthDp < 370)
			pageFile = page + "-sw360dp.html";
		else if (screenWidthDp < 420)
			pageFile = page + "-large.html";
		else
			pageFile = page + "-sw720dp.html";

		adView =(AdView) this.findViewById(R.id.adWiew);
		loadAd();

		// The tag stores the position, which onClick parses back to choose the sound.
		for (int i = 0; i < imageViewIds.length; i++) {
			ImageView imageView = (ImageView) findViewById(imageViewIds[i]);
			// Tags 0 to 4, boxed as Integer.
			imageView.setTag(i);
			imageView.setOnClickListener(this);
		}

		// Must be set before setNavButton, which applies this typeface to each button.
		this.typeface = Typeface.createFromAsset(getAssets(), "TT1139M_.TTF");
		((TextView) findViewById(R.id.CapTxt1)).setTypeface(this.typeface);

		setNavButton(R.id.MBut1_, backScreen);
		setNavButton(R.id.MBut2_, main.class);
		setNavButton(R.id.MBut3_, nextScreen);

		WebView webView = (WebView) this.findViewById(R.id.webLes1);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.loadUrl("file:///android_asset/" + pageFile);
	}

	@Override
	public void onDestroy()
	{
		if (adView != null)
			adView.destroy();

		super.onDestroy();
		System.gc();

		if(mediaPlayer!=null){
			mediaPlayer.release();
			mediaPlayer=null;
		}
		finish();
	}

	@Override
	public void onPause()
	{
		if (adView != null)
			adView.pause();

		super.onPause();
		System.gc();

		// Only paused; nothing here restarts the sound on resume.
		if ((mediaPlayer != null)&& (mediaPlayer.isPlaying()) ){
			mediaPlayer.pause();
		}
	}

	@Override
	public void onRestart()
	{
		if (adView != null)
			adView.pause();

		super.onRestart();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (adView != null)
			adView.resume();
	}
}
