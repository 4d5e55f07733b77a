/*
 * Runs a picture-matching quiz. Each round shows four different pictures drawn at random from a
 * pool of paired image and label resources, and puts one picture's label in letterText; the player
 * taps the matching picture. The pool lives in tempImg and tempLbl: onCreate fills it,
 * rastgeleKart shrinks it, and tempHazirla refills it after each deal. A right tap raises one
 * counter and queues the next round through the handler, while a wrong tap raises another. Both
 * kinds of tap play a sound through one shared MediaPlayer. Menu buttons leave for other screens,
 * and an ad banner follows the lifecycle.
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

public class Activity_Test3 extends Activity implements View.OnClickListener {

	/**
	 * Card images. Entry i pairs with LblsetS[i], so the two arrays must keep the same order.
	 * onCreate and tempHazirla index LblsetS up to ImgsetS.length, so LblsetS must be at least as
	 * long.
	 */
	private int ImgsetS[] = {
			R.drawable.img7_1,R.drawable.img7_2,R.drawable.img7_3,R.drawable.img7_4,R.drawable.img7_5,R.drawable.img7_6,R.drawable.img7_7,R.drawable.img7_8,R.drawable.img7_9,
			R.drawable.img7_10,R.drawable.img7_11,R.drawable.img7_12,R.drawable.img7_13,R.drawable.img7_14,R.drawable.img7_15,R.drawable.img7_16,R.drawable.img7_17,R.drawable.img7_18,
			R.drawable.img7_19,R.drawable.img7_20,R.drawable.img7_21,R.drawable.img7_22,R.drawable.img7_23,R.drawable.img7_24,
			R.drawable.img8_1,R.drawable.img8_2,R.drawable.img8_3,R.drawable.img8_4,R.drawable.img8_5,R.drawable.img8_6,R.drawable.img8_7,R.drawable.img8_8,R.drawable.img8_9,
			R.drawable.img8_10,R.drawable.img8_11,R.drawable.img8_12,R.drawable.img8_13,R.drawable.img8_14,R.drawable.img8_15,R.drawable.img8_16,R.drawable.img8_17,R.drawable.img8_18,
			R.drawable.img8_19,R.drawable.img8_20,R.drawable.img8_21,R.drawable.img8_22,R.drawable.img8_23,R.drawable.img8_24,R.drawable.img8_25,R.drawable.img8_26,
			R.drawable.img8_27,R.drawable.img8_28,R.drawable.img8_29,R.drawable.img8_30,R.drawable.img8_31,R.drawable.img8_32,
			R.drawable.img9_1,R.drawable.img9_2,R.drawable.img9_3,R.drawable.img9_4,R.drawable.img9_5,R.drawable.img9_6,R.drawable.img9_7,R.drawable.img9_8,R.drawable.img9_9,
			R.drawable.img9_10,R.drawable.img9_11,R.drawable.img9_12,R.drawable.img9_13,R.drawable.img9_14,R.drawable.img9_15,R.drawable.img9_16,R.drawable.img9_17,R.drawable.img9_18,
			R.drawable.img9_19,R.drawable.img9_20,R.drawable.img9_21,R.drawable.img9_22,R.drawable.img9_23,R.drawable.img9_24,R.drawable.img9_25,R.drawable.img9_26,
			R.drawable.img9_27,R.drawable.img9_28,R.drawable.img9_29,R.drawable.img9_30,R.drawable.img9_31,R.drawable.img9_32,R.drawable.img9_33,R.drawable.img9_34, R.drawable.img9_35, R.drawable.img9_36};

	/**
	 * Label for the image at the same index. The resolved text is what letterText shows and what a
	 * tapped picture's tag is compared with.
	 */
	private int LblsetS[] = {
			R.string.Testt1,R.string.Testt2,R.string.Testt3,R.string.Testt4,R.string.Testt5,R.string.Testt6,R.string.Testt7,R.string.Testt8,R.string.Testt9,R.string.Testt10,
			R.string.Testt11,R.string.Testt12,R.string.Testt13,R.string.Testt14,R.string.Testt15,R.string.Testt16,R.string.Testt17,R.string.Testt18,R.string.Testt19,R.string.Testt20,
			R.string.Testt21,R.string.Testt22,R.string.Testt23,R.string.Testt24,
			R.string.Testt25,R.string.Testt26,R.string.Testt27,R.string.Testt28,R.string.Testt29,R.string.Testt30,R.string.Testt31,R.string.Testt32,R.string.Testt33,R.string.Testt34,
			R.string.Testt35,R.string.Testt36,R.string.Testt37,R.string.Testt38,R.string.Testt39,R.string.Testt40,R.string.Testt41,R.string.Testt42,R.string.Testt43,R.string.Testt44,
			R.string.Testt45,R.string.Testt46,R.string.Testt47,R.string.Testt48,R.string.Testt49,R.string.Testt50,R.string.Testt51,R.string.Testt52,R.string.Testt53,R.string.Testt54, R.string.Testt55, R.string.Testt56,
			R.string.Testt57,R.string.Testt58,R.string.Testt59,R.string.Testt60,R.string.Testt61,R.string.Testt62,R.string.Testt63,R.string.Testt64,R.string.Testt65,R.string.Testt66,
			R.string.Testt67,R.string.Testt68,R.string.Testt69,R.string.Testt70,R.string.Testt71,R.string.Testt72,R.string.Testt73,R.string.Testt74,R.string.Testt75,R.string.Testt76,
			R.string.Testt77,R.string.Testt78,R.string.Testt79,R.string.Testt80,R.string.Testt81,R.string.Testt82,R.string.Testt83,R.string.Testt84,R.string.Testt85,R.string.Testt86,R.string.Testt87,
			R.string.Testt88,R.string.Testt89,R.string.Testt90,R.string.Testt91,R.string.Testt92};

	/**
	 * Image ids still available to draw. It stays index-aligned with tempLbl because rastgeleKart
	 * removes the same position from both lists.
	 */
	private ArrayList<Integer> tempImg= new ArrayList<Integer>();
	private ArrayList<Integer> tempLbl= new ArrayList<Integer>();
	private Random rn= new Random();
	/**
	 * Running totals of right and wrong taps, shown in tDog and tYan. Nothing in this activity
	 * resets them.
	 */
	private int cdogru=0,cyanlis=0;

	private Animation rotateAnimation;
	private ImageView IVkirmizi,IVyesil,IVgri,IVmavi;
	private LinearLayout kirmiziLayout,yesilLayout,griLayout,maviLayout;
	private TextView capTxt,letterText,dText,yText,tDog,tYan;
	private Button menubut1,menubut2,menubut3;

	private MediaPlayer soundPlayer;
	private AdView adView;


	/**
	 * Starts a new round by spinning all four pictures, filling them with four different cards,
	 * and picking one of them at random as the target shown in letterText.
	 */
	private void dealCards(){
		try {
			System.gc();

			// Chosen before any card is drawn; 0 to 3 select IVkirmizi, IVyesil, IVgri and IVmavi
			// in that order.
			int targetSlot= rn.nextInt(4);

			IVkirmizi.startAnimation(rotateAnimation);
			IVyesil.startAnimation(rotateAnimation);
			IVgri.startAnimation(rotateAnimation);
			IVmavi.startAnimation(rotateAnimation);

			// Each draw removes its card from the pool, so the four pictures in a round are always
			// different entries. The pool holds at least 88 entries at every deal: 92 when
			// onCreate deals, and 92 minus the four cards of the previous deal when the handler
			// deals.
			Card r1=rastgeleKart();
			IVkirmizi.setImageResource(r1.getImageRes());
			// The tag holds the card's label text so a tap can be matched against the target text
			// in letterText.
			IVkirmizi.setTag(r1.getText());
			// Only the slot matching targetSlot writes letterText, so it ends up holding the text
			// of exactly one of the four cards.
			if (targetSlot==0) letterText.setText(r1.getText());

			Card r2=rastgeleKart();
			IVyesil.setImageResource(r2.getImageRes());
			IVyesil.setTag(r2.getText());
			if (targetSlot==1) letterText.setText(r2.getText());

			Card r3=rastgeleKart();
			IVgri.setImageResource(r3.getImageRes());
			IVgri.setTag(r3.getText());
			if (targetSlot==2) letterText.setText(r3.getText());

			Card r4=rastgeleKart();
			IVmavi.setImageResource(r4.getImageRes());
			IVmavi.setTag(r4.getText());
			if (targetSlot==3) letterText.setText(r4.getText());
		} catch (IllegalStateException e) {
		}
	}

	/**
	 * Builds a request that registers one test device and loads it into the banner found in
	 * onCreate.
	 */
	private void adyukle(){
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.build();

		adView.loadAd(adRequest);
	}

	/**
	 * Draws one card uniformly from the remaining pool, resolves its label resource to text, and
	 * removes it so it cannot be drawn again until tempHazirla runs.
	 */
	public Card rastgeleKart(){
		Card rastgeleKart = new Card();

		// nextInt needs a positive bound, so calling this with an empty pool would throw.
		int cardIndex=rn.nextInt(tempImg.size());

		rastgeleKart.setImageRes(tempImg.get(cardIndex));
		rastgeleKart.setText(this.getString(tempLbl.get(cardIndex)));

		// cardIndex is a primitive int, so this removes by position, not by equal Integer value.
		// Both lists must lose the same position to stay aligned.
		tempImg.remove(cardIndex);
		tempLbl.remove(cardIndex);

		return rastgeleKart;
	}

	/**
	 * Holds one drawn picture's drawable id together with its already-resolved label text.
	 */
	private class Card {
		int res;
		String text;

		public int getImageRes() {
			return res;
		}
		public void setImageRes(int imageRes) {
			this.res = imageRes;
		}
		public void setText(String text) {
			this.text = text;
		}
		public String getText() {
			return text;
		}
	}

	/**
	 * Each menu button opens another screen with a fade transition, then finishes this quiz, so
	 * its scores are discarded.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.MBut1_:
			System.gc();

			startActivity(new Intent(this, lesson9.class)); // sayfayı açar
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

			System.gc();
			finish();
			break;
		case R.id.MBut2_:
			System.gc();

			startActivity(new Intent(this, main.class)); // sayfayı açar
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

			System.gc();
			finish();
			break;
		case R.id.MBut3_:
			System.gc();

			startActivity(new Intent(this, lesson10.class)); // sayfayı açar
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

			System.gc();
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test3);

		// Fills the pool before the first dealCards call, which needs entries to draw from.
		for (int index=0;index<ImgsetS.length;index++){
			tempImg.add(ImgsetS[index]);
			tempLbl.add(LblsetS[index]);
		}

		adView = (AdView) findViewById(R.id.adWiew);
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_center);
		// One font loaded from assets is applied to every text view and button below.
		Typeface tf1 = Typeface.createFromAsset(getAssets(), "TT1139M_.TTF");

		IVkirmizi = (ImageView) findViewById(R.id.ImgH1);
		IVyesil = (ImageView) findViewById(R.id.ImgH2);
		IVgri = (ImageView) findViewById(R.id.ImgH3);
		IVmavi = (ImageView) findViewById(R.id.ImgH4);

		kirmiziLayout= (LinearLayout) findViewById(R.id.LayoutH1);
		yesilLayout= (LinearLayout) findViewById(R.id.LayoutH2);
		griLayout= (LinearLayout) findViewById(R.id.LayoutH3);
		maviLayout= (LinearLayout) findViewById(R.id.LayoutH4);

		capTxt = (TextView) findViewById(R.id.CapTxt1);
		letterText = (TextView) findViewById(R.id.HarfText);

		tDog = (TextView) findViewById(R.id.tDogru);
		tYan = (TextView) findViewById(R.id.tYanlis);
		dText = (TextView) findViewById(R.id.dText);
		yText = (TextView) findViewById(R.id.yText);

		menubut1 = (Button) findViewById(R.id.MBut1_);
		menubut2 = (Button) findViewById(R.id.MBut2_);
		menubut3 = (Button) findViewById(R.id.MBut3_);

		capTxt.setTypeface(tf1);
		letterText.setTypeface(tf1);

		tDog.setTypeface(tf1);
		tYan.setTypeface(tf1);
		dText.setTypeface(tf1);
		yText.setTypeface(tf1);

		menubut1.setTypeface(tf1);
		menubut2.setTypeface(tf1);
		menubut3.setTypeface(tf1);

		menubut1.setOnClickListener(this);
		menubut2.setOnClickListener(this);
		menubut3.setOnClickListener(this);

		//butonlari rastgele secmis olduk
		dealCards();
		// Requests the banner ad once per creation; onPause, onResume and onDestroy manage it
		// afterwards.
		adyukle();

		// Taps land on the enclosing layout but are judged by the image's tag. Because the match
		// is plain text equality, any picture whose label text equals the target counts as right.
		// Wrong taps are counted even while the next round is queued; right taps are not.
		kirmiziLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(letterText.getText().toString().equals(IVkirmizi.getTag().toString())){
					SkorArtir();
					DogruSesi();
				}
				else{
					dYanlis();
					YanlisSesi();
				}
			}
		});

		// Same check as the first slot, for the IVyesil picture.
		yesilLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(letterText.getText().toString().equals(IVyesil.getTag().toString())){
					SkorArtir();
					DogruSesi();
				}
				else{
					dYanlis();
					YanlisSesi();
				}
			}
		});

		// Same check, for the IVgri picture.
		griLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(letterText.getText().toString().equals(IVgri.getTag().toString())){
					SkorArtir();
					DogruSesi();
				}
				else{
					dYanlis();
					YanlisSesi();
				}
			}
		});

		// Same check, for the IVmavi picture.
		maviLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(letterText.getText().toString().equals(IVmavi.getTag().toString())){
					SkorArtir();
					DogruSesi();
				}
				else{
					dYanlis();
					YanlisSesi();
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		// The ad view is destroyed before the superclass call, and the sound player is released so
		// its native playback resources are freed.
		if (adView != null) {adView.destroy();}
		super.onDestroy();
		System.gc();
		if(soundPlayer!=null){
			soundPlayer.release();
			soundPlayer=null;
		}
		this.finish();
	}

	@Override
	public void onPause() {
		if (adView != null) {adView.pause();}
		super.onPause();
	}

	@Override
	public void onRestart() {
		// The ad is paused here, and onResume, which follows a restart in the activity lifecycle,
		// resumes it.
		if (adView != null) {adView.pause();}
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {adView.resume();}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Counts a correct answer, then schedules the next round 500 ms later so the right answer
	 * stays visible briefly. A right tap while that round is still queued neither counts nor
	 * queues another.
	 */
	private void SkorArtir(){
		if(handler.hasMessages(0)){return;}
		cdogru++;
		tDog.setText(cdogru+"");

		handler.sendEmptyMessageDelayed(0, 500);
	}

	/**
	 * A wrong tap only counts and updates the display. The round stays, so the player can try
	 * again.
	 */
	private void dYanlis(){
		cyanlis++;
		tYan.setText(cyanlis+"");
	}

	/**
	 * The previous player is released before a new one is created, so at most one MediaPlayer is
	 * held. The sound is looked up by resource name at run time.
	 */
	private void DogruSesi(){
		if(soundPlayer!=null){
			soundPlayer.release();
		}
		int soundId= getResources().getIdentifier("dogru", "raw", getPackageName());
		soundPlayer= MediaPlayer.create(getApplicationContext(), soundId);
		soundPlayer.start();
	}

	private void YanlisSesi(){
		if(soundPlayer!=null){
			soundPlayer.release();
		}
		int soundId= getResources().getIdentifier("hata", "raw", getPackageName());
		soundPlayer= MediaPlayer.create(getApplicationContext(), soundId);
		soundPlayer.start();
	}

	/**
	 * Receives the what=0 message queued by SkorArtir 500 ms after a right tap and starts the next
	 * round.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Dealing before refilling means this deal draws from the pool left by the last deal.
			// After onCreate that pool lacks the first round's four cards; later deals see the
			// full pool restored by the refill here.
			dealCards();
			tempHazirla();
		}
	};

	private void tempHazirla(){
		// New lists replace the old ones instead of being cleared, and they are refilled with
		// every pair in the original order.
		tempImg = new ArrayList<Integer>();
		tempLbl = new ArrayList<Integer>();
		for (int index=0;index<ImgsetS.length;index++){
			tempImg.add(ImgsetS[index]);
			tempLbl.add(LblsetS[index]);
		}
	}
}
