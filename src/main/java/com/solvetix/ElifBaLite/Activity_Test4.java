/*
 * Runs a picture-matching quiz. Four images are dealt into four tappable slots, and the text of
 * one of them, picked at random, is shown as the target. Tapping a slot compares the shown text
 * with the text stored in that slot's image tag, updates the right or wrong counter and plays a
 * short sound. A right answer queues a handler message that deals four new images after half a
 * second and then refills the draw lists, so every deal draws from the whole set. Two menu buttons
 * replace the quiz with other screens, and a banner ad is paused, resumed and destroyed along with
 * the activity.
 */
package com.solvetix.ElifBaLite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class Activity_Test4 extends Activity  implements View.OnClickListener
{
	
	
	
	/**
	 * Tap targets for the four slots; each slot's listener checks the image in the same slot, not
	 * the layout itself.
	 */
	private LinearLayout  cardLayout1,cardLayout2,cardLayout3,cardLayout4;
	private ImageView cardImage1, cardImage2, cardImage3, cardImage4;
	/**
	 * letterText holds the target text that every tap is compared with; the two count views mirror
	 * correctCount and wrongCount.
	 */
	private TextView captionText,letterText,correctCountText,wrongCountText,dText,yText;
	private Button menuButton1,menuButton2;
    /**
     * Working copies of the two resource arrays, kept index-aligned: takeRandomCard removes the
     * same index from both, so a drawn image always keeps its own string.
     */
    private ArrayList<Integer> imageIds;
    private ArrayList<Integer> textIds;
    /**
     * One animation instance, loaded in onCreate and started on all four images at each deal, so
     * they run in step.
     */
    private Animation animation;
    /**
     * At most one player is kept; each new sound releases the previous one first.
     */
    private MediaPlayer mediaPlayer;
    
    private AdView adView; 
   
	/**
	 * Paired by index with textResIds: the image at position i is answered by the string at
	 * position i. populateLists walks this array's length and reads textResIds at the same index,
	 * so both arrays must hold the same number of entries.
	 */
	private int[] imageResIds = { 
    	R.drawable.img10_1,R.drawable.img10_2,R.drawable.img10_3,R.drawable.img10_4,R.drawable.img10_5,R.drawable.img10_6,
    	R.drawable.img10_7,R.drawable.img10_8,R.drawable.img10_9,R.drawable.img10_10,R.drawable.img10_11,R.drawable.img10_12,R.drawable.img10_13,
    	R.drawable.img10_14,R.drawable.img10_15,R.drawable.img10_16,R.drawable.img10_17,R.drawable.img10_18,R.drawable.img10_19,R.drawable.img10_20,
    	R.drawable.img10_21,R.drawable.img10_22,R.drawable.img10_23,R.drawable.img10_24,R.drawable.img10_25,R.drawable.img10_26,R.drawable.img10_27,
    	R.drawable.img10_28,R.drawable.img10_29,R.drawable.img10_30,R.drawable.img10_31,R.drawable.img10_32,
    	R.drawable.img10_33,R.drawable.img10_34,R.drawable.img10_35,R.drawable.img10_36,R.drawable.img11_1,R.drawable.img11_2,R.drawable.img11_3,
    	R.drawable.img11_4,R.drawable.img11_5,R.drawable.img11_6,R.drawable.img11_7,R.drawable.img11_8,R.drawable.img11_9,R.drawable.img11_10
    	,R.drawable.img12_1,R.drawable.img12_2,R.drawable.img12_3,R.drawable.img12_4,R.drawable.img12_5,R.drawable.img13_1,R.drawable.img13_2,R.drawable.img13_3,R.drawable.img13_4,R.drawable.img13_5,
    	R.drawable.img13_6,R.drawable.img13_7,R.drawable.img13_8,R.drawable.img13_9,R.drawable.img13_10,R.drawable.img13_11};
    
   	private int[] textResIds = {  
    	R.string.Testtt1,R.string.Testtt2,R.string.Testtt3,R.string.Testtt4,R.string.Testtt5,R.string.Testtt6,R.string.Testtt7,R.string.Testtt8,
    	R.string.Testtt9,R.string.Testtt10,R.string.Testtt11,R.string.Testtt12,R.string.Testtt13,R.string.Testtt14,R.string.Testtt15,R.string.Testtt16,
    	R.string.Testtt17,R.string.Testtt18,R.string.Testtt19,R.string.Testtt20,R.string.Testtt21,R.string.Testtt22,R.string.Testtt23,R.string.Testtt24,
    	R.string.Testtt25,R.string.Testtt26,R.string.Testtt27,R.string.Testtt28,R.string.Testtt29,R.string.Testtt30,R.string.Testtt31,R.string.Testtt32,
    	R.string.Testtt33,R.string.Testtt34,R.string.Testtt35,R.string.Testtt36,R.string.Testtt37,R.string.Testtt38,R.string.Testtt39,R.string.Testtt40,
    	R.string.Testtt41,R.string.Testtt42,R.string.Testtt43,R.string.Testtt44,R.string.Testtt45,R.string.Testtt46,R.string.Testtt47,R.string.Testtt48,
    	R.string.Testtt49,R.string.Testtt50,R.string.Testtt51,R.string.Testtt52,R.string.Testtt53,R.string.Testtt54,R.string.Testtt55,R.string.Testtt56,
    	R.string.Testtt57,R.string.Testtt58,R.string.Testtt59,R.string.Testtt60,R.string.Testtt61,R.string.Testtt62 };
    
    /**
     * Shared by the target-slot choice and the card draws.
     */
    private Random random = new Random();
    /**
     * Running totals for this activity instance; they are only ever incremented, and a recreated
     * activity starts them at zero again.
     */
    private int correctCount = 0;
    private int wrongCount = 0;
    
    
    
	/**
	 * One dealt card: an image resource and its text, already resolved to a String so it can be
	 * stored as a view tag and compared with letterText.
	 */
	private class Card {
        String text;
        int imageResId;
        public int getImageResId() {
            return imageResId;
        }
        public void setImageResId(int imageResId) {
            this.imageResId = imageResId;
        }
        public void setText(String text) {
            this.text = text;
        }
        public String getText() {
            return text;
        }
    }

    /**
     * Message what 0 marks a pending deal; onCorrectAnswer checks for it to ignore repeat taps
     * until the deal runs.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Deals from the lists first and then refills them, so the draw for the following deal
            // again starts from every image.
            dealCards();
            populateLists();
            
        }
    };
    
    /**
     * Only a correct answer schedules a new deal; a wrong answer leaves the same four cards so the
     * user can try again. A right tap while the new deal is still queued neither counts nor
     * queues another.
     */
    private void onCorrectAnswer() {
        if (handler.hasMessages(0)) {return;}
        correctCount++;
        correctCountText.setText(""+correctCount);
        // The delay leaves the answered cards on screen for 500 ms before handleMessage replaces
        // them on the UI thread.
        handler.sendEmptyMessageDelayed(0, 500);
    }
    
    private void onWrongAnswer() {
        wrongCount++;
        wrongCountText.setText(""+wrongCount);
    }

    private void playCorrectSound(){
    	if(mediaPlayer!=null){
        	// Released before being replaced, so a sound still playing stops and its native
        	// resources are freed.
        	mediaPlayer.release();
        }
        // Looks up the raw sound by resource name at run time.
        int lid = getResources().getIdentifier("dogru", "raw",getPackageName());
        mediaPlayer = MediaPlayer.create(getApplicationContext(), lid);     
        mediaPlayer.start();
		
	}
    
    private void playWrongSound(){
    	if(mediaPlayer!=null){
        	mediaPlayer.release();
        }
        int lid = getResources().getIdentifier("hata", "raw",getPackageName());
        mediaPlayer = MediaPlayer.create(getApplicationContext(), lid);     
        mediaPlayer.start();
	}
    
    /**
     * Rebuilds both lists from scratch rather than adding drawn items back, so the lists never
     * grow past the array length.
     */
    private void populateLists() {
        imageIds = new ArrayList<>();
        textIds = new ArrayList<>();
        for (int i=0; i<imageResIds.length; i++) {
            imageIds.add(imageResIds[i]);
            textIds.add(textResIds[i]);
        }
    }
    
    /**
     * Draws four different entries (each draw removes its pick), places them in slots 1 to 4 and
     * stores each text in its image's tag. Exactly one slot's text becomes the target; for
     * example, targetSlot 2 copies card3's text into letterText. The lists need at least four
     * items.
     */
    private void dealCards() {
    	
    try{	
        System.gc();
    	// A value from 0 to 3, one per slot below.
    	int targetSlot = random.nextInt(4);
    	
    	cardImage1.startAnimation(animation);
        cardImage2.startAnimation(animation);
        cardImage3.startAnimation(animation); 
        cardImage4.startAnimation(animation);
        
        Card card1 = takeRandomCard();
        cardImage1.setImageResource(card1.getImageResId());
        cardImage1.setTag(card1.getText());
        if (targetSlot ==0) {
            letterText.setText(card1.getText());
        }
        
        Card card2 = takeRandomCard();
        cardImage2.setImageResource(card2.getImageResId());
        cardImage2.setTag(card2.getText());
        
        
        if (targetSlot ==1){
            letterText.setText(card2.getText());
        }

        Card card3 = takeRandomCard();
        cardImage3.setImageResource(card3.getImageResId());
        cardImage3.setTag(card3.getText());
        
        if (targetSlot ==2){
            letterText.setText(card3.getText());
        }

        Card card4 = takeRandomCard();
        cardImage4.setImageResource(card4.getImageResId());
        cardImage4.setTag(card4.getText());
        
        if (targetSlot ==3){
            letterText.setText(card4.getText());
        }
        
        
        }catch(IllegalStateException  e){
        	
        	
        }	
        
    }
    
    private void loadAd(){
    	 
        AdRequest adRequest = new AdRequest.Builder()
              .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
              .build();

        adView.loadAd(adRequest);
 
}
    
/**
 * Picks a random index, builds the card from both lists at that index, then removes that index
 * from both. This keeps the lists aligned, and the card cannot be drawn again until populateLists
 * runs. With n items the index is 0 to n-1 and n-1 items remain; with empty lists nextInt throws
 * IllegalArgumentException.
 */
public Card takeRandomCard() {
        Card card = new Card();
        int cardId = random.nextInt(imageIds.size());
        card.setImageResId(imageIds.get(cardId));
        card.setText(getString(textIds.get(cardId)));
        imageIds.remove(cardId);
        textIds.remove(cardId);
        return card;
     
    }  
 
	

	@Override
	public void onClick(View v) {
		
		// Handles only the two menu buttons; the four card slots get their own listeners in
		// onCreate.
		switch (v.getId()) 
    	{
    	    
    	
    	case R.id.MBut1_: 
    		System.gc();
	  		// Starting the next screen and then finishing this one replaces the quiz instead of
	  		// stacking on it, so Back from the new screen does not return here.
	  		startActivity(new Intent(Activity_Test4.this,main.class));
	  		// Must follow startActivity, because it applies the fade to that transition.
	  		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	  		System.gc();
	  		finish();
    		
    	
 			break;
    	    case R.id.MBut2_: 
 		  		System.gc();
 		  		startActivity(new Intent(Activity_Test4.this,lesson13.class));
 		  		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
 		  		System.gc();
 		  		finish();
 	    		
 	    	
 	 			break;
 	 			
	 
    	}
		
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_test4); 
	      
	    // The lists must be filled before dealCards draws from them.
	    populateLists();
	    
	    adView =(AdView) this.findViewById(R.id.adWiew); 
	       
	    // Loaded before dealCards, which starts it on the images.
	    animation = AnimationUtils.loadAnimation(this, R.anim.rotate_center);

	    
	    Typeface font = Typeface.createFromAsset(getAssets(), "TT1139M_.TTF");
	    
	    
	    cardImage1 = (ImageView) findViewById(R.id.ImgH1);  
        cardImage2 = (ImageView) findViewById(R.id.ImgH2); 
        cardImage3 = (ImageView) findViewById(R.id.ImgH3); 
        cardImage4 = (ImageView) findViewById(R.id.ImgH4); 
        
        
        cardLayout1 = (LinearLayout) findViewById(R.id.LayoutH1);  
        cardLayout2 = (LinearLayout) findViewById(R.id.LayoutH2); 
        cardLayout3 = (LinearLayout) findViewById(R.id.LayoutH3); 
        cardLayout4 = (LinearLayout) findViewById(R.id.LayoutH4); 
 	    
  	    captionText = (TextView) findViewById(R.id.CapTxt1);
  	    letterText = (TextView) findViewById(R.id.HarfText);
  	  	correctCountText= (TextView) findViewById(R.id.tDogru);
  	    wrongCountText = (TextView) findViewById(R.id.tYanlis);
  	    dText = (TextView) findViewById(R.id.dText);
	    yText = (TextView) findViewById(R.id.yText);
  	    
  	    menuButton1 = (Button) findViewById(R.id.MBut1_);
  	    menuButton2 = (Button) findViewById(R.id.MBut2_);
  	    
	    
	    captionText.setTypeface(font);
	    letterText.setTypeface(font); 
	    correctCountText.setTypeface(font);
	    wrongCountText.setTypeface(font);
	    dText.setTypeface(font);
	    yText.setTypeface(font);
	    
	    menuButton1.setTypeface(font);
	    menuButton2.setTypeface(font);
	    
	    menuButton1.setOnClickListener(this); 
	    menuButton2.setOnClickListener(this); 
	    
	    // Runs after every view is found, since it writes images, tags and the target text; the
	    // slot listeners below compare against those tags.
	    dealCards();
		loadAd();
	    
		// Each slot compares its image tag with the target text; only an exact string match counts
		// as right.
		cardLayout1.setOnClickListener(new View.OnClickListener() {      
            @Override
            public void onClick(View v) {
                if (letterText.getText().toString().equals(cardImage1.getTag().toString())) {
                	onCorrectAnswer();
                	playCorrectSound();
                } else {
                	onWrongAnswer();
                	playWrongSound();
                } 
            }
        });
		cardLayout2.setOnClickListener(new View.OnClickListener() {      
            @Override
            public void onClick(View v) {
                if (letterText.getText().toString().equals(cardImage2.getTag().toString())) {
                	onCorrectAnswer();
                	playCorrectSound();		
                } else {
                	onWrongAnswer();
                	playWrongSound();
                } 
            }
        }); 
		cardLayout3.setOnClickListener(new View.OnClickListener() {      
            @Override
            public void onClick(View v) {
                if (letterText.getText().toString().equals(cardImage3.getTag().toString())) {
                	onCorrectAnswer();
                	playCorrectSound();
                } else {
                	onWrongAnswer();
                	playWrongSound();
                } 
            }
        }); 
		cardLayout4.setOnClickListener(new View.OnClickListener() {      
            @Override
            public void onClick(View v) {
                if (letterText.getText().toString().equals(cardImage4.getTag().toString())) {
                	onCorrectAnswer();
                	playCorrectSound();
                } else {
                	onWrongAnswer();
                	playWrongSound();
                } 
            }
        }); 

	}
	
	@Override
    public void onDestroy()
	{
	    // The ad view is torn down before the superclass call; the player is released afterwards
	    // and nulled so no later call reuses it.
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
	 }
	 
	 @Override
	 public void onRestart()
	 {
	  // Pauses the ad on restart as well; onResume, which follows, resumes it.
	  if (adView != null)
	   adView.pause();
	  
	  super.onRestart();
	 }	
	 
	 @Override
	 public void onResume()
	 {
	  super.onResume();
	  // Pairs with the pause in onPause.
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
