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

/**
 * Quiz in Activity_Test1's form over the ten pictures of lessons 2 and 3: four cards are dealt and
 * the caption of one of them is shown; tapping that card counts a right answer and deals again.
 */
public class Activity_Test2 extends Activity implements View.OnClickListener
{
	private TextView letterText,correctCountText,wrongCountText;
	private ImageView[] cardImages=new ImageView[4];
	private AdView adView;
	private Animation rotateAnimation;
	/**
	 * Kept in step with availableTextIds: an index in one names the same card in the other, so
	 * both lists are always cut at the same index.
	 */
	private ArrayList<Integer> availableImageIds;
	private ArrayList<Integer> availableTextIds;
	// Entry i of each array belongs to the same card.
	private int[] imageResIds=new int[]{R.drawable.img2_1,R.drawable.img2_2,R.drawable.img2_3,R.drawable.img2_4,R.drawable.img2_5,
			R.drawable.img3_1,R.drawable.img3_2,R.drawable.img3_3,R.drawable.img3_4,R.drawable.img3_5};
	private int[] textResIds=new int[]{R.string.Test1,R.string.Test2,R.string.Test3,R.string.Test4,R.string.Test5,
			R.string.Test6,R.string.Test7,R.string.Test8,R.string.Test9,R.string.Test10};

	private Random random=new Random();
	private int correctCount = 0,wrongCount = 0;
	private MediaPlayer soundPlayer;

	//Doğru cevaptan sonra yeni kartları dağıtır ve kart havuzunu yeniler
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The pool is refilled after every deal, so only the first deal after the quiz opens takes
			// from what the opening deal left (6 of 10); every later deal draws from all 10.
			dealCards();
			resetCardPool();
		}
	};

	private void resetCardPool(){
		availableImageIds=new ArrayList<Integer>();
		availableTextIds=new ArrayList<Integer>();
		for(int i=0;i<imageResIds.length;i++){
			availableImageIds.add(imageResIds[i]);
			availableTextIds.add(textResIds[i]);
		}
	}

	/**
	 * Draws four distinct cards from the pool and shows the text of one of them, so exactly one
	 * of the four pictures matches the caption. The card's text is kept as its picture's tag.
	 */
	private void dealCards(){
		// Which of the four slots gives the caption, from 0 to 3.
		int target=random.nextInt(4);
		for(int slot=0;slot<4;slot++){
			// The pool loses one entry per slot, so the four cards are distinct; it must hold at
			// least 4 when a deal starts.
			int rand=random.nextInt(availableImageIds.size());
			// rand must stay an int so that remove takes it as an index, and both lists must lose
			// the same index.
			String text=getString(availableTextIds.remove(rand));
			cardImages[slot].startAnimation(rotateAnimation);
			cardImages[slot].setImageResource(availableImageIds.remove(rand));
			cardImages[slot].setTag(text);
			if(slot==target){
				letterText.setText(text);
			}
		}
	}

	/**
	 * A right answer counts and deals new cards 500 ms later; a wrong one counts and keeps them.
	 * A right tap while the next deal is still queued neither counts nor queues another.
	 */
	private void answer(ImageView card){
		// Reads the tag set by dealCards, so a deal must have run before any tap.
		boolean right=letterText.getText().toString().equals(card.getTag().toString());
		// What 0 is the message that sendEmptyMessageDelayed queues below, so hasMessages stays
		// true through the 500 ms wait. Wrong taps still count during it.
		if(right && !handler.hasMessages(0)){
			correctCount++;
			correctCountText.setText("" + correctCount);
			handler.sendEmptyMessageDelayed(0, 500);
		}else if(!right){
			wrongCount++;
			wrongCountText.setText("" + wrongCount);
		}
		// Only one player is kept; the one from the last tap is released first.
		if (soundPlayer !=null)
		{soundPlayer.release();}
		// The right sound plays even for a right tap that was not counted.
		int sound=getResources().getIdentifier(right ? "dogru" : "hata","raw", getPackageName());
		soundPlayer=MediaPlayer.create(getApplicationContext(), sound);
		soundPlayer.start();
	}

	@Override
	public void onClick(View view)
	{
		Class<?> screen;
		// Only MBut1_, MBut2_ and MBut3_ use this listener, so the default case is MBut3_.
		switch (view.getId()) {
			case R.id.MBut1_:
				screen=lesson3.class;
				break;
			case R.id.MBut2_:	//Ana Menü
				screen=main.class;
				break;
			default:
				screen=lesson7.class;
				break;
		}
		System.gc();
		startActivity(new Intent(Activity_Test2.this, screen));
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		System.gc();
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test2);
		// The pool must be full before the opening deal below.
		resetCardPool();

		adView = (AdView)this.findViewById(R.id.adWiew);
		rotateAnimation= AnimationUtils.loadAnimation(this,R.anim.rotate_center);
		final Typeface typeface=Typeface.createFromAsset(getAssets(),"TT1139M_.TTF");

		letterText=(TextView)findViewById(R.id.HarfText);
		correctCountText=(TextView)findViewById(R.id.tDogru);
		wrongCountText=(TextView)findViewById(R.id.tYanlis);
		int[] textIds={R.id.CapTxt1,R.id.HarfText,R.id.tDogru,R.id.tYanlis,R.id.dText,R.id.yText};
		for(int id : textIds){
			((TextView)findViewById(id)).setTypeface(typeface);
		}
		int[] buttonIds={R.id.MBut1_,R.id.MBut2_,R.id.MBut3_};
		for(int id : buttonIds){
			Button button=(Button)findViewById(id);
			button.setTypeface(typeface);
			button.setOnClickListener(this);
		}

		int[] imageIds={R.id.ImgH1,R.id.ImgH2,R.id.ImgH3,R.id.ImgH4};
		int[] layoutIds={R.id.LayoutH1,R.id.LayoutH2,R.id.LayoutH3,R.id.LayoutH4};
		for(int slot=0;slot<4;slot++){
			// The whole layout takes the tap, but the answer reads the tag of the picture inside
			// it.
			final ImageView card=(ImageView)findViewById(imageIds[slot]);
			cardImages[slot]=card;
			((LinearLayout)findViewById(layoutIds[slot])).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					answer(card);
				}
			});
		}

		// Needs cardImages, rotateAnimation and letterText, all set above.
		dealCards();
		loadAdRequest();
	}

	private void loadAdRequest(){
		final AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onDestroy() {
		if (adView != null) {adView.destroy();}
		super.onDestroy();
		System.gc();
		if (soundPlayer != null) {
			soundPlayer.release();
			soundPlayer = null;}
		this.finish();
	}
	@Override
	public void onPause() {
		if (adView != null) {adView.pause();}
		super.onPause();
	}
	@Override
	public void onRestart() {
		// onResume follows onRestart and resumes the ad again.
		if (adView != null) {adView.pause();}
		super.onRestart();
	}
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {adView.resume();}
	}
}
