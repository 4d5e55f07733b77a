/*
 * Shows an information page from the app assets in a transparent WebView, choosing one of four
 * HTML versions by screen width, with a banner ad that is paused, resumed and destroyed along with
 * the activity.
 */
package com.solvetix.ElifBaLite;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Hk_Activity extends Activity   
{	
    
	 
	private AdView adView; 
	
	private DisplayMetrics displayMetrics;
    private int screenWidthDp;
	private String pageFile;

	
	 private void loadAd(){
	    	 
	        AdRequest adRequest = new AdRequest.Builder()
	              .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
	              .build();

	        adView.loadAd(adRequest);
	 
	 }

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hakkinda);  
		
		this.displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
		// Width in density-independent pixels. For example, 1080 px at density 3.0 gives 360 dp,
		// which falls in the second band and loads hakkinda-sw360dp.html. The int cast truncates,
		// so 359.9 becomes 359.
		this.screenWidthDp = (int)(this.displayMetrics.widthPixels / this.displayMetrics.density);
		
		// Bands are checked upward: under 360, 360 to 369, 370 to 419, and 420 or more dp.
		if (this.screenWidthDp < 360)
			this.pageFile = "hakkinda.html";
		else if (this.screenWidthDp < 370)
			this.pageFile = "hakkinda-sw360dp.html";
		else if (this.screenWidthDp < 420)
			this.pageFile = "hakkinda-large.html";
		else
			this.pageFile = "hakkinda-sw720dp.html";
		
		 //adView'i alıyoruz.
	    adView =(AdView) this.findViewById(R.id.adWiew);
		
	    loadAd();
	    
		WebView mWebView;
	    mWebView = (WebView) findViewById(R.id.webHak);
	    mWebView.setBackgroundColor(Color.TRANSPARENT); //backgroundi transparent yapıyor
	    mWebView.loadUrl("file:///android_asset/"+pageFile);		
	}
	
	@Override
    public void onDestroy()
	{
	    if (adView != null)
	    	adView.destroy();
	    
	    super.onDestroy();
	}
	
	@Override
	 public void onPause()
	 {
	  if (adView != null)
	   adView.pause();
	  
	  super.onPause();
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
