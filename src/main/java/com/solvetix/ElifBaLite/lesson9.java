/*
 * Drives the ninth lesson screen. Tapping any of 36 images plays that image's numbered raw clip, a
 * WebView shows lesson text picked for the screen width, a banner ad loads, and three buttons lead
 * to lesson8, the main screen or Activity_Test3. onCreate stores each image's position as its tag
 * and registers this activity as every image's listener, so onClick can map a tap to a 1-based
 * clip number for playSound. Playback state lives in the one mediaPlayer field, which playSound
 * replaces and the pause and destroy callbacks stop or free. The ad view is paused, resumed and
 * destroyed in step with the activity.
 */
package com.solvetix.ElifBaLite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class lesson9 extends Activity implements OnClickListener {
	
	private MediaPlayer mediaPlayer;
	private int currentIndex;
	
	private Button firstNavButton;
	private Button secondNavButton;
	private Button thirdNavButton;
	
	private String pageFileName;
	
	private int screenWidthDp;
	
	private DisplayMetrics displayMetrics;
	
	private AdView adView;
	
	/**
	 * Bounds the setup loop over imageViewIds; the array has 36 entries, and a larger count would
	 * index past its end.
	 */
	private static int imageCount = 36;
	private int[] imageViewIds = {R.id.L9_img1, R.id.L9_img2, R.id.L9_img3, R.id.L9_img4, R.id.L9_img5, R.id.L9_img6, R.id.L9_img7,
			R.id.L9_img8, R.id.L9_img9, R.id.L9_img10, R.id.L9_img11, R.id.L9_img12, R.id.L9_img13, R.id.L9_img14,
			R.id.L9_img15, R.id.L9_img16, R.id.L9_img17, R.id.L9_img18, R.id.L9_img19, R.id.L9_img20, R.id.L9_img21,
			R.id.L9_img22, R.id.L9_img23, R.id.L9_img24, R.id.L9_img25, R.id.L9_img26, R.id.L9_img27, R.id.L9_img28,
			R.id.L9_img29, R.id.L9_img30, R.id.L9_img31, R.id.L9_img32, R.id.L9_img33, R.id.L9_img34, R.id.L9_img35,
			R.id.L9_img36};	
	
	private void loadAd() {
	    AdRequest adRequest = new AdRequest.Builder()
	      .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
	      .build();
	    adView.loadAd(adRequest);
	}
	
	/**
	 * Resetting and releasing the previous player before creating the next keeps at most one
	 * player open, and a fresh tap stops the clip before it. The clip name is "les9_" plus the
	 * number passed in.
	 */
	@SuppressLint("NewApi")
	private void playSound(int index){
		if (mediaPlayer != null){
			mediaPlayer.reset();	        
	        mediaPlayer.release();		       
		}		  
		int resID=getResources().getIdentifier("les9_"+ index, "raw", getPackageName());
	    mediaPlayer = MediaPlayer.create(getApplicationContext(), resID);	    
	    mediaPlayer.start();
	}

	public void onClick(View v) {
		// Converts the zero-based tag to a clip number: tag 35, the last image, plays les9_36.
		currentIndex = Integer.parseInt(v.getTag().toString());
		currentIndex++;
		
		playSound(currentIndex);
	}
	
	@SuppressLint("NewApi")
	@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        setContentView(R.layout.lesson9);
	        
	        displayMetrics = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	        
	        // With 1440 px at density 4.0 the width is 360 dp, selecting lesson9-sw360dp.html.
	        // With 1600 px at density 2.0 it is 800 dp, which passes every bound and selects
	        // lesson9-sw720dp.html.
	        screenWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
	        
	        if(screenWidthDp < 360){
	        	pageFileName = "lesson9.html";
	        }
	        else if(screenWidthDp < 370){
	        	pageFileName = "lesson9-sw360dp.html";
	        }
	        else if(screenWidthDp < 420){
	        	pageFileName = "lesson9-large.html";
	        }
	        else{
	        	pageFileName = "lesson9-sw720dp.html";
	        }
	        
	        adView = (AdView)this.findViewById(R.id.adWiew);
	        loadAd();  
	        
	        // Position i becomes the tag that onClick parses to choose a clip.
	        for(int i = 0; i < imageCount; i++){
				ImageView imageView = (ImageView) findViewById(imageViewIds[i]);
				imageView.setTag(i);
				imageView.setOnClickListener(this);
			}
	        
	        Typeface tf = Typeface.createFromAsset(getAssets(),"TT1139M_.TTF");  

	        firstNavButton = (Button)findViewById(R.id.MBut1_);
			secondNavButton = (Button)findViewById(R.id.MBut2_);
			thirdNavButton = (Button)findViewById(R.id.MBut3_);

			TextView text = (TextView) findViewById(R.id.CapTxt1);				
			text.setTypeface(tf);
			
			firstNavButton.setTypeface(tf);
			secondNavButton.setTypeface(tf);
			thirdNavButton.setTypeface(tf);
			
			// Returns to lesson8 with a fade transition, then finishes so this lesson is not left
			// beneath the new one.
			firstNavButton.setOnClickListener(new OnClickListener() {	
	  	  		public void onClick(View view) {
	  	  			System.gc();
	  				startActivity(new Intent(lesson9.this, lesson8.class));
	  				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	  				
	  				System.gc(); //kendimiz garbage collector a isin yapmasi icin talimat veriyoruz
	  				finish();
	  			}
	  	    });
			
			secondNavButton.setOnClickListener(new OnClickListener() {	
	  	  		public void onClick(View view) {
	  	  			System.gc();
	  				startActivity(new Intent(lesson9.this, main.class));
	  				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	  				
	  				System.gc(); //kendimiz garbage collector a isin yapmasi icin talimat veriyoruz
	  				finish();
	  			}
	  	    });
			
			// Leads on to Activity_Test3 the same way.
			thirdNavButton.setOnClickListener(new OnClickListener() {	
	  	  		public void onClick(View view) {
	  	  			System.gc();
	  				startActivity(new Intent(lesson9.this, Activity_Test3.class));
	  				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	  				
	  				System.gc(); //kendimiz garbage collector a isin yapmasi icin talimat veriyoruz
	  				finish();
	  			}
	  	    });
	        
			WebView text_web = (WebView)findViewById(R.id.webLes1);
	        // With a transparent WebView, the layout's own background shows behind the lesson
	        // page.
	        text_web.setBackgroundColor(Color.TRANSPARENT);
	        text_web.loadUrl("file:///android_asset/"+ pageFileName);
	    }
		
		/**
		 * Frees the ad view first, then the player, and nulls the field so no released player is
		 * kept.
		 */
		public void onDestroy() {
			if (adView != null) {
			      adView.destroy();
			}
			super.onDestroy();
			
			System.gc();

			    if(mediaPlayer != null){
	            mediaPlayer.release();
				mediaPlayer = null;  
	        }

			finish();
		}

		public void onPause() {
			if (adView != null) {
			      adView.pause();
			}
			super.onPause();
			
			System.gc();

			// Pausing only while playing leaves a completed or never-started player as it is; the
			// clip is not resumed later.
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
		    	mediaPlayer.pause();
		    }
		}

		public void onRestart() {
			if (adView != null) {
			      adView.pause();
			}
			super.onRestart();
		}
		
		protected void onStart() {
			super.onStart();
		}
		
		protected void onStop() {
			super.onStop();
		}

		/**
		 * Resumes only the ad; audio paused earlier stays paused until another image is tapped.
		 */
		public void onResume() {
			super.onResume();
			if (adView != null) {
			      adView.resume();
			}
		}

}
