/*
 * Shows the first lesson: a page chosen by screen width fills a WebView, and 29 image views act as
 * buttons that each play a short clip. Each image's tag holds its position, and onClick turns that
 * into a raw resource name. The menu and next buttons replace this screen with the main screen or
 * the second lesson, while the banner ad and the clip player are paused and released with the
 * activity lifecycle.
 */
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

public class lesson1 extends Activity  implements View.OnClickListener  
{
	   private MediaPlayer mediaPlayer;
	   
	   private DisplayMetrics displayMetrics;
	   private int screenWidthDp;
	   private String pageFile;
	   
	   private WebView webView;
	   
	   private Button menuButton;
	   private Button nextButton;
	   
	   private Typeface typeface;
	   private TextView captionText;
	   
	   private AdView adView; 
	   
	   /**
	    * Number of image views wired in onCreate; it indexes imageViewIds, so it must not exceed
	    * that array's length.
	    */
	   private static int imageCount = 29;

		 
		 /**
		  * One-based number of the most recently tapped image.
		  */
		 private int currentIndex;
		 private int[] imageViewIds = {
			R.id.L1_img1,R.id.L1_img2,R.id.L1_img3,R.id.L1_img4,R.id.L1_img5,R.id.L1_img6,R.id.L1_img7,R.id.L1_img8,R.id.L1_img9,R.id.L1_img10,
			R.id.L1_img11,R.id.L1_img12,R.id.L1_img13,R.id.L1_img14,R.id.L1_img15,R.id.L1_img16,R.id.L1_img17,R.id.L1_img18,R.id.L1_img19,R.id.L1_img20,
			R.id.L1_img21,R.id.L1_img22,R.id.L1_img23,R.id.L1_img24,R.id.L1_img25,R.id.L1_img26,R.id.L1_img27,R.id.L1_img28,R.id.L1_img29
		 	};
		 
	 
	    private void loadAd() {
	    	 AdRequest adRequest = new AdRequest.Builder()
		              .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
		              .build();

	        adView.loadAd(adRequest);
	        
	    }
	    
/**
 * Only one player exists at a time: the previous one is reset and released before a new one is
 * created for the clip les1_<index>.
 */
private void playLessonSound(int index){
        
        if(mediaPlayer!=null){
        	mediaPlayer.reset();
        	mediaPlayer.release();
        }

        //Kısa ses dosyalarını çalar.
        int lid = getResources().getIdentifier("les1" + "_" + index, "raw", getPackageName());
        mediaPlayer = MediaPlayer.create(getApplicationContext(), lid);     
        mediaPlayer.start();
     
	}
	     
	     
	     @Override
	     public void onClick(View v){
	     	
		     // Tags are 0-based positions but clip names start at 1, so the image with tag 4 plays
		     // les1_5.
		     this.currentIndex = Integer.parseInt(v.getTag().toString());
		     this.currentIndex = this.currentIndex + 1;
		     playLessonSound(this.currentIndex);
		     
		   
	     }
	     
	    @Override
		protected void onCreate(Bundle bundle) 
		{
			super.onCreate(bundle);
			setContentView(R.layout.lesson1); 
			
			this.displayMetrics = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
			this.screenWidthDp = (int)(this.displayMetrics.widthPixels / this.displayMetrics.density);
			
			// Width bands in dp: under 360, 360 to 369, 370 to 419, and 420 or more; for example,
			// 411 dp loads lesson1-large.html.
			if (this.screenWidthDp < 360)
				this.pageFile = "lesson1.html";
			else if (this.screenWidthDp < 370)
				this.pageFile = "lesson1-sw360dp.html";
			else if (this.screenWidthDp < 420)
				this.pageFile = "lesson1-large.html";
			else
				this.pageFile = "lesson1-sw720dp.html";
			
			 //adView'i alıyoruz.
		    adView =(AdView) this.findViewById(R.id.adWiew);
			 
		    //reklamı yüklüyoruz.
		    loadAd();
		    
		    
		    // Each image's tag is set to its loop index so onClick can recover which one was
		    // tapped; all images share this activity as their listener.
		    for (int i = 0; i < imageCount; i++) {
				 ImageView imageView = (ImageView) findViewById(imageViewIds[i]);
				 // Set a tag on each image to identify it for later usage
				 imageView.setTag(i);
				 imageView.setOnClickListener(this);
				}
				     
			 	//Typeface açıyoruz
				this.typeface = Typeface.createFromAsset(getAssets(), "TT1139M_.TTF");
			    
			    captionText = (TextView) findViewById(R.id.CapTxt1);
			    
			    captionText.setTypeface(this.typeface);
			     	  
			    menuButton = (Button) findViewById(R.id.MBut1_);
				nextButton = (Button) findViewById(R.id.MBut3_);
				menuButton.setTypeface(this.typeface);
				nextButton.setTypeface(this.typeface);
					
					menuButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							System.gc();
							startActivity(new Intent(lesson1.this,main.class));
							overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
							System.gc();
							finish();
						}
					}); 
					
					// Finishing after starting the second lesson keeps this screen off the back
					// stack.
					nextButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							System.gc();
							startActivity(new Intent(lesson1.this,lesson2.class));
							overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
							System.gc();
							finish();
						}
					});
		    
		    
		    
				
				
				        
				this.webView = (WebView) this.findViewById(R.id.webLes1);  
				this.webView.setBackgroundColor(Color.TRANSPARENT); 
				this.webView.loadUrl("file:///android_asset/" + this.pageFile);
	    
	    
	    } 
	    
	    
	    @Override
	    public void onDestroy()
		{
		    if (adView != null)
		    	adView.destroy();
		    
		    super.onDestroy();
		    System.gc();
		    
		    // Released after the superclass call and nulled so no later callback uses a freed
		    // player.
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
		    
		    // Pauses rather than releases, so the player still exists on return; the next tap
		    // releases it anyway before playing.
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
		 
		 
		 
		  
		 
		   @Override
		    protected void onStart() {
		        super.onStart();
		        
		    }

		    @Override
		    protected void onStop() {
		        super.onStop();
		    } 
	
	
	
}
