/*
 * Shows one lesson screen: a grid of 24 tappable images, each with its own raw sound clip, a
 * WebView of lesson text chosen by screen width, a banner ad, and three buttons that lead to other
 * screens. onCreate wires it all up. It tags each image with its position and makes the activity
 * their shared click listener, so onClick can turn a tag into a clip number for playSound.
 * playSound and the lifecycle methods share the single mediaPlayer field, which holds at most one
 * player at a time. The ad view is paused, resumed and destroyed along with the activity.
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

public class lesson7 extends Activity implements OnClickListener {
	
	private MediaPlayer mediaPlayer;
	private int currentIndex;
	
	private Button firstNavButton;
	private Button secondNavButton;
	private Button thirdNavButton;
	
	private int screenWidthDp;
	
	private AdView adView;
	
	private String pageFileName;
	
	private DisplayMetrics displayMetrics;
	
	/**
	 * Must not exceed the length of imageViewIds, because onCreate indexes that array with every
	 * value below this count; both are 24 here.
	 */
	private static int imageCount = 24;
	private int[] imageViewIds = {R.id.L7_img1, R.id.L7_img2, R.id.L7_img3, R.id.L7_img4, R.id.L7_img5, R.id.L7_img6, R.id.L7_img7,
			R.id.L7_img8, R.id.L7_img9, R.id.L7_img10, R.id.L7_img11, R.id.L7_img12, R.id.L7_img13, R.id.L7_img14,
			R.id.L7_img15, R.id.L7_img16, R.id.L7_img17, R.id.L7_img18, R.id.L7_img19, R.id.L7_img20, R.id.L7_img21,
			R.id.L7_img22, R.id.L7_img23, R.id.L7_img24};
	
	
	private void loadAd() {
	    AdRequest adRequest = new AdRequest.Builder()
	      .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
	      .build();
	    adView.loadAd(adRequest);
	}
	
	/**
	 * Any earlier player is reset and released before a new one is made, so a new tap cuts off a
	 * clip that is still sounding and only one player is ever held. Clips are looked up by name in
	 * the raw resources as "les7_" plus a 1-based number.
	 */
	@SuppressLint("NewApi")
	private void playSound(int index){
		if (mediaPlayer != null){
			mediaPlayer.reset();	        
	        mediaPlayer.release();		       
		}		  
		int resID=getResources().getIdentifier("les7_"+ index, "raw", getPackageName());
	    mediaPlayer = MediaPlayer.create(getApplicationContext(), resID);	    
	    mediaPlayer.start();
	}

	public void onClick(View v) {
		// Tags are the zero-based positions set in onCreate, and the increment makes them 1-based:
		// the third image has tag 2 and plays les7_3.
		currentIndex = Integer.parseInt(v.getTag().toString());
		currentIndex++;
		
		playSound(currentIndex);
	}
	
	@SuppressLint("NewApi")
	@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        setContentView(R.layout.lesson7);
	        
	        displayMetrics = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	        
	        // The width in dp is truncated to an int. For example, 1080 px at density 3.0 gives
	        // 360, which falls in the second band and picks lesson7-sw360dp.html. 1440 px at
	        // density 3.5 gives 411 and picks lesson7-large.html.
	        screenWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
	        
	        if(screenWidthDp < 360){
	        	pageFileName = "lesson7.html";
	        }
	        else if(screenWidthDp < 370){
	        	pageFileName = "lesson7-sw360dp.html";
	        }
	        else if(screenWidthDp < 420){
	        	pageFileName = "lesson7-large.html";
	        }
	        else{
	        	pageFileName = "lesson7-sw720dp.html";
	        }
	        
	        adView = (AdView)this.findViewById(R.id.adWiew);
	        loadAd();  
	        
	        // Tag i is the image's index in imageViewIds, which onClick reads back.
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
			
			// Each nav button starts its target screen and sets a fade right after startActivity,
			// as the platform expects. It then finishes this activity, so Back from the target
			// does not return here.
			firstNavButton.setOnClickListener(new OnClickListener() {	
	  	  		public void onClick(View view) {
	  	  			System.gc();
	  				startActivity(new Intent(lesson7.this, Activity_Test2.class));
	  				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	  				
	  				System.gc(); //kendimiz garbage collector a isin yapmasi icin talimat veriyoruz
	  				finish();
	  			}
	  	    });
			
			secondNavButton.setOnClickListener(new OnClickListener() {	
	  	  		public void onClick(View view) {	  	  			
	  	  			System.gc();
	  				startActivity(new Intent(lesson7.this, main.class));
	  				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	  				
	  				System.gc(); //kendimiz garbage collector a isin yapmasi icin talimat veriyoruz
	  				finish();
	  			}
	  	    });
			
			thirdNavButton.setOnClickListener(new OnClickListener() {	
	  	  		public void onClick(View view) {
	  	  			System.gc();
	  				startActivity(new Intent(lesson7.this, lesson8.class));
	  				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	  				
	  				System.gc(); //kendimiz garbage collector a isin yapmasi icin talimat veriyoruz
	  				finish();
	  			}
	  	    });
	        
			WebView text_web = (WebView)findViewById(R.id.webLes1);
	        // A transparent background lets the layout behind show through the lesson text.
	        text_web.setBackgroundColor(Color.TRANSPARENT);
	        text_web.loadUrl("file:///android_asset/"+ pageFileName);
	    }
		
		/**
		 * Destroys the ad view, then releases the player and nulls it, freeing whatever the last
		 * tap created.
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

			// Only a clip that is still playing is paused; onResume does not restart it.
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

		public void onResume() {
			super.onResume();
			if (adView != null) {
			      adView.resume();
			}
		}
}
