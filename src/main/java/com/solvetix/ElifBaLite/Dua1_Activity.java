/*
 * Plays one recorded audio clip with play and pause buttons and a seek bar, beside an HTML page
 * from the app assets; the launching Intent's "Dua" extra names both the raw resource and the
 * asset page. The play and pause buttons swap visibility so only one shows, and both call
 * togglePlayback. While playing, updateProgress re-posts itself every second on the handler to
 * move the seek bar, and once playback stops it restores the play button. A full wake lock is held
 * from onResume until onPause.
 */
package com.solvetix.ElifBaLite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.SeekBar;

@SuppressLint({ "Wakelock", "SetJavaScriptEnabled" })
public class Dua1_Activity extends Activity  {

	private Button playButton,pauseButton;
	private MediaPlayer mediaPlayer;
	
	private SeekBar seekBar;
	private PowerManager.WakeLock wakeLock;
	private PowerManager power;
	
	private String duaname;

	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.dua1); 
		
		playButton      = (Button) findViewById(R.id.playImg);
	    pauseButton       = (Button) findViewById(R.id.pouseImg);
	    seekBar     = (SeekBar) findViewById(R.id.seekBar1);
	    
	    playButton.setVisibility(View.VISIBLE);
	    pauseButton.setVisibility(View.INVISIBLE);
	    
	    // initPlayer reads the extra itself, so it does not depend on duaname being set below.
	    initPlayer();
	   
	    // getExtras returns null when the Intent carries no extras, so this screen must be started
	    // with a "Dua" string.
	    Bundle extras = getIntent().getExtras();  
		    
	    duaname = extras.getString("Dua"); //Obtaining data  
	   
	    WebView mWebView; 
        mWebView = (WebView) findViewById(R.id.Web_Dua1);  
        mWebView.setBackgroundColor(Color.TRANSPARENT); 
        // The page path is the extra plus .html under the assets folder, so each page and its raw
        // clip must share one name.
        mWebView.loadUrl("file:///android_asset/"+duaname+".html");  
	    
        mWebView.getSettings().setJavaScriptEnabled(true);  
	      
        mWebView.getSettings().setSaveFormData(true);  
	      
       //this enables the zoom controls of WebView  
        mWebView.getSettings().setBuiltInZoomControls(true);		
		
		}
	
	 private void initPlayer() {
	        playButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                togglePlayback();
	            }
	        });
	        
	        pauseButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                togglePlayback();
	            }
	        });
	        
		    Bundle extras = getIntent().getExtras();  
			    
		    duaname = extras.getString("Dua"); //Obtaining data
		    
		    
		    // Resolves the clip by the same name; the seek bar's range is set from the clip
		    // duration in milliseconds, so progress values and seekTo positions use the same unit.
		    int lid = getResources().getIdentifier(duaname, "raw",getPackageName());
		    mediaPlayer = MediaPlayer.create(getApplicationContext(), lid); 
		    //sets the max value of the seekBar to the duration of the song
		    seekBar.setMax(mediaPlayer.getDuration());

	        seekBar.setOnTouchListener(new View.OnTouchListener() {
	            @Override
	            public boolean onTouch(View v, MotionEvent event) {
	                // Returning false leaves the event unconsumed, so the SeekBar still moves its
	                // thumb. This listener runs before that happens, so the seek uses the progress
	                // left by the preceding touch event.
	                onSeekBarTouch(v);
	                return false;
	            }
	        });
	    }
	 
	private void onSeekBarTouch(View v) {
	        // Seeks only while playing; a drag while paused moves the bar but not the player.
	        if (mediaPlayer.isPlaying()) {
	            SeekBar sb = (SeekBar) v;
	            //seeks to a position in ms of the song
	            mediaPlayer.seekTo(sb.getProgress());
	        }
	    }
	 
	 private void togglePlayback() {
			 
		  if (!mediaPlayer.isPlaying()) {        
	        playButton.setVisibility(View.INVISIBLE);
	        pauseButton.setVisibility(View.VISIBLE); 
	        	        
	        try {
	        	mediaPlayer.start();
	            updateProgress();
	        } catch (IllegalStateException ise) {
	            mediaPlayer.pause();
	        }
		   }else { 
	            pauseButton.setVisibility(View.INVISIBLE);
	            playButton.setVisibility(View.VISIBLE); 
	           
	            mediaPlayer.pause();
            } 
	  }
	 
	// Each call posts at most one follow-up. Once the player is not playing, including at the end
	// of the clip, no follow-up is posted and the play button returns.
	public void updateProgress() {
	        seekBar.setProgress(mediaPlayer.getCurrentPosition());
	        if (mediaPlayer.isPlaying()) {
	            Runnable notification = new Runnable() {
	                public void run() {
	                	updateProgress();
	                }
	            };
	                handler.postDelayed(notification, 1000);
	        }
	        else {
	            mediaPlayer.pause();
	            pauseButton.setVisibility(View.INVISIBLE);
	            playButton.setVisibility(View.VISIBLE);   
	            
	            seekBar.setProgress(mediaPlayer.getCurrentPosition());
	        }       
	    }
	
	// Main-thread handler that runs the progress runnables.
	private final Handler handler = new Handler();
	
	
	   @Override
	    protected void onDestroy() {
	        super.onDestroy();
	        
	        // Frees the player's native resources and drops the reference.
	        if(mediaPlayer!=null){
	        	mediaPlayer.release();
	        	mediaPlayer=null;
	        }
	        
	    }
	   @Override
		 protected void onPause() {
		  super.onPause();
		  
		  if ((mediaPlayer != null)&& (mediaPlayer.isPlaying()) ){
			  mediaPlayer.pause();
		  }

            // The lock taken in onResume is released here, so none stays held once the player
            // is left.
            wakeLock.release();
		  
		  this.handler.removeMessages(0);
		 }
	    
	    @Override
	    public void onResume() {
	     
	        super.onResume();
	          
	        this.power = (PowerManager)getSystemService(Context.POWER_SERVICE);
	        // Each resume acquires a fresh lock.
	        this.wakeLock = this.power.newWakeLock(PowerManager.FULL_WAKE_LOCK, "okuyor");
	        this.wakeLock.acquire();
	    }

}
