/*
 * A four-card picture quiz: one of the four dealt cards has its string shown in letterText, and
 * the player taps the card whose image matches it. resetCardPool fills two parallel pools from the
 * resource arrays, and dealCards draws four distinct entries from them through drawCard, storing
 * each string as its image's tag. A tap compares letterText with that tag. A correct tap counts
 * and posts a delayed message whose handler deals again and then refills the pool, while a wrong
 * tap only counts. The menu buttons start another screen and finish this one.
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

public class Activity_Test1 extends Activity implements View.OnClickListener
{
	private TextView wrongCountText,letterText,captionText,dText,correctCountText,yText;
	private ImageView cardImage1,cardImage2,cardImage3,cardImage4;
	private Button MenuButton1,MenuButton2,MenuButton3;
	private LinearLayout cardLayout1,cardLayout2,cardLayout3,cardLayout4;
	private AdView adView;
	private Animation rotateAnimation;
	/**
	 * The two pool lists stay index-aligned: entry i of each belongs to the same card, and
	 * drawCard removes the same index from both.
	 */
	private ArrayList<Integer> availableImageIds;
	private ArrayList<Integer> availableTextIds;
	/**
	 * imageResIds and textResIds are paired by index. resetCardPool reads textResIds[i] for every
	 * index of imageResIds, so both arrays must keep the same length (29 here).
	 */
	private int[] imageResIds=new int[]{R.drawable.img1_1,R.drawable.img1_2,R.drawable.img1_3,R.drawable.img1_4,R.drawable.img1_5,R.drawable.img1_6,R.drawable.img1_7,
			R.drawable.img1_8,R.drawable.img1_9,R.drawable.img1_10,R.drawable.img1_11,R.drawable.img1_12,R.drawable.img1_13,R.drawable.img1_14,R.drawable.img1_15,R.drawable.img1_16,
			R.drawable.img1_17,R.drawable.img1_18,R.drawable.img1_19,R.drawable.img1_20,R.drawable.img1_21,R.drawable.img1_22,R.drawable.img1_23,R.drawable.img1_24,R.drawable.img1_25,
			R.drawable.img1_26,R.drawable.img1_27,R.drawable.img1_28,R.drawable.img1_29};

	private int[] textResIds=new int[]{R.string.HTxt1,R.string.HTxt2,R.string.HTxt3,R.string.HTxt4,R.string.HTxt5,R.string.HTxt6,R.string.HTxt7,R.string.HTxt8,R.string.HTxt9,R.string.HTxt10,R.string.HTxt11,R.string.HTxt12,
			R.string.HTxt13,R.string.HTxt14,R.string.HTxt15,R.string.HTxt16,R.string.HTxt17,R.string.HTxt18,R.string.HTxt19,R.string.HTxt20,R.string.HTxt21,R.string.HTxt22,R.string.HTxt23,R.string.HTxt24,R.string.HTxt25,
			R.string.HTxt26,R.string.HTxt27,R.string.HTxt28,R.string.HTxt29,};

	private Random random=new Random();
	/**
	 * The counters start at zero for each activity instance and are never reset while it lives.
	 */
	private int correctCount = 0,wrongCount = 0;
	private MediaPlayer soundPlayer;


	//soru-cevap kartlarını içeren nesne sınıfı
	private class Card{
		int imageRes;
		String Text;
		public void setImageRes(int img){
			this.imageRes=img;
		}
		public int getImageRes(){
			return imageRes;
		}
		public void setText(String Text){
			this.Text=Text;
		}
		public String getText(){
			return this.Text;
		}
	}
	//Doğru cevaptan sonra yeni kartları dağıtır ve kart havuzunu yeniler
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		// Dealing before refilling means the first redeal draws from the 25 entries left by
		// onCreate's deal, so none of the opening four cards can reappear. Every later deal draws
		// from the full 29 that the previous message restored. The pool therefore never drops
		// below 25, which keeps drawCard's bound above zero.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			dealCards();
			resetCardPool();
		}
	};

	/**
	 * Counts a correct answer and schedules the next deal; wrong answers only count and keep the
	 * same cards. A right tap while the next deal is still queued neither counts nor queues
	 * another.
	 */
	private void onCorrectAnswer(){
		// This return skips only the count. The tap listener still calls playCorrectSound after
		// this method.
		if(handler.hasMessages(0)){return;}
		correctCount++;
		// The count is concatenated to a String because TextView.setText(int) would treat the
		// number as a string resource id.
		correctCountText.setText("" + correctCount);
		// The 500 ms delay lets the correct-answer sound and counter update show before the cards
		// change.
		handler.sendEmptyMessageDelayed(0, 500);
	}
	private void onWrongAnswer(){
		wrongCount++;
		wrongCountText.setText("" + wrongCount);
	}
	/**
	 * playCorrectSound and playWrongSound share soundPlayer, releasing the previous player first
	 * so only one is held at a time. The raw sound is looked up by name at run time, not through
	 * R.raw.
	 */
	private void playCorrectSound() {
		if (soundPlayer !=null)
		{soundPlayer.release();}
		final int dogru1 = this.getResources().getIdentifier("dogru","raw", this.getPackageName());
		soundPlayer=MediaPlayer.create(getApplicationContext(), dogru1);
		soundPlayer.start();
	}
	private void playWrongSound(){
		if (soundPlayer !=null)
		{soundPlayer.release();}
		final int yanlis1 = this.getResources().getIdentifier("hata","raw", this.getPackageName());
		soundPlayer=MediaPlayer.create(getApplicationContext(), yanlis1);
		soundPlayer.start();
	}//ses için Media Player

	/**
	 * The method builds new lists rather than clearing the old ones and copies every pair in array
	 * order, so the pool always comes back to all 29 cards.
	 */
	private void resetCardPool(){
		System.gc();
		availableImageIds=new ArrayList<Integer>();
		availableTextIds=new ArrayList<Integer>();
		for(int i=0;i<imageResIds.length;i++){
			availableImageIds.add(imageResIds[i]);
			availableTextIds.add(textResIds[i]);
		}
	}
	private void dealCards(){
		// Any IllegalStateException raised during the deal is caught and ignored, which leaves the
		// cards that were already updated as they are.
		try{
			System.gc();
			// id picks which of the four positions holds the answer. For example, id == 2 puts
			// card3's string into letterText, and only cardImage3 carries a matching tag.
			int id=random.nextInt(4);
			// One shared Animation object is started on all four images so they rotate together as
			// the new pictures are set.
			cardImage1.startAnimation(rotateAnimation);
			cardImage2.startAnimation(rotateAnimation);
			cardImage3.startAnimation(rotateAnimation);
			cardImage4.startAnimation(rotateAnimation);
			Card card1=drawCard();
			cardImage1.setImageResource(card1.getImageRes());
			cardImage1.setTag(card1.getText());
			if(id==0){
				letterText.setText(card1.getText());
			}
			Card card2=drawCard();
			cardImage2.setImageResource(card2.getImageRes());
			cardImage2.setTag(card2.getText());
			if(id==1){
				letterText.setText(card2.getText());
			}
			Card card3=drawCard();
			cardImage3.setImageResource(card3.getImageRes());
			cardImage3.setTag(card3.getText());
			if(id==2){
				letterText.setText(card3.getText());
			}
			Card card4=drawCard();
			cardImage4.setImageResource(card4.getImageRes());
			cardImage4.setTag(card4.getText());
			if(id==3){
				letterText.setText(card4.getText());
			}
		}catch(IllegalStateException e){

		}
	}
	private void loadAdRequest(){
		// The ad request marks one device as a test device before it is loaded into adView.
		final AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.build();
		adView.loadAd(adRequest);
	}

	//kart çekme fonksiyonu
	public Card drawCard(){
		Card card=new Card();
		// For example, with a pool of 25 and rand == 7, entry 7 is taken from both lists and
		// removed, which shrinks both lists to 24. Removing it prevents the same card from
		// appearing twice in one deal. Random.nextInt throws IllegalArgumentException if the pool
		// is empty.
		int rand=random.nextInt(availableImageIds.size());
		card.setImageRes(availableImageIds.get(rand));
		// getString resolves the resource to its text, so the tag and letterText hold plain
		// strings and a tap compares them with equals.
		card.setText(getString(availableTextIds.get(rand)));
		availableImageIds.remove(rand);
		availableTextIds.remove(rand);
		return card;
	}
	@Override
	public void onClick(View view)
	{
		// Each menu button starts its target activity with a fade transition and then finishes
		// this one, so this screen does not stay on the back stack.
		switch (view.getId()) {
			case R.id.MBut1_:
				System.gc();
				startActivity(new Intent(Activity_Test1.this, lesson2.class));
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				System.gc();
				this.finish();
				break;
			case R.id.MBut2_:	//Ana Menü
				System.gc();
				startActivity(new Intent(Activity_Test1.this, main.class));
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				System.gc();
				this.finish();
				break;
			case R.id.MBut3_:
				System.gc();
				startActivity(new Intent(Activity_Test1.this, lesson3.class));
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				System.gc();
				this.finish();
				break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test1);
		resetCardPool();

		adView = (AdView)this.findViewById(R.id.adWiew);

		rotateAnimation= AnimationUtils.loadAnimation(this,R.anim.rotate_center);

		// The asset font is loaded once and applied below to every caption, counter and menu
		// button.
		final Typeface typeface=Typeface.createFromAsset(getAssets(),"TT1139M_.TTF");

		cardImage1=(ImageView)findViewById(R.id.ImgH1);//Resim 1
		cardImage2=(ImageView)findViewById(R.id.ImgH2);//Resim 2
		cardImage3=(ImageView)findViewById(R.id.ImgH3);//Resim 3
		cardImage4=(ImageView)findViewById(R.id.ImgH4);//Resim 4
		cardLayout1=(LinearLayout)findViewById(R.id.LayoutH1);//Resim 1'in Layout
		cardLayout2=(LinearLayout)findViewById(R.id.LayoutH2);//Resim 2'nin Layout
		cardLayout3=(LinearLayout)findViewById(R.id.LayoutH3);//Resim 3'ün Layout
		cardLayout4=(LinearLayout)findViewById(R.id.LayoutH4);//Resim 4'ün Layout

		letterText=(TextView)findViewById(R.id.HarfText);//Sıralanan Rastgele Harf
		correctCountText=(TextView)findViewById(R.id.tDogru);//Doğru Sayacı Sayı
		captionText=(TextView)findViewById(R.id.CapTxt1);//Etkinlik İsmi

		wrongCountText=(TextView)findViewById(R.id.tYanlis);//Yanlış Sayacı Sayı
		dText=(TextView)findViewById(R.id.dText);//Doğru Sayacı Texti
		yText=(TextView)findViewById(R.id.yText);//Yanlış Sayacı Texti

		MenuButton1=(Button)findViewById(R.id.MBut1_);
		MenuButton2=(Button)findViewById(R.id.MBut2_);//Ana Menü
		MenuButton3=(Button)findViewById(R.id.MBut3_);

		//TextView'lere Font Ayarları
		captionText.setTypeface(typeface);
		letterText.setTypeface(typeface);
		correctCountText.setTypeface(typeface);
		wrongCountText.setTypeface(typeface);
		dText.setTypeface(typeface);
		yText.setTypeface(typeface);
		MenuButton1.setTypeface(typeface);
		MenuButton2.setTypeface(typeface);
		MenuButton3.setTypeface(typeface);

		//Menü Tıklama Olay
		MenuButton1.setOnClickListener(this);
		MenuButton2.setOnClickListener(this);
		MenuButton3.setOnClickListener(this);

		// dealCards needs the pool filled above and the card views and rotateAnimation assigned
		// before this call, since it reads all of them.
		dealCards();
		loadAdRequest();

		cardLayout1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A card is correct when its tag, set in dealCards, equals the shown text. The
				// other three listeners repeat this check with their own image.
				if(letterText.getText().toString().equals(cardImage1.getTag().toString()))
				{ onCorrectAnswer();
					playCorrectSound();
				}
				else
				{onWrongAnswer();
					playWrongSound();
				}
			}
		});//Resim 1 Dinleyicisi
		cardLayout2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(letterText.getText().toString().equals(cardImage2.getTag().toString()))
				{ onCorrectAnswer();
					playCorrectSound();
				}
				else
				{onWrongAnswer();
					playWrongSound();
				}
			}
		});//Resim 2 Dinleyicisi
		cardLayout3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(letterText.getText().toString().equals(cardImage3.getTag().toString()))
				{ onCorrectAnswer();
					playCorrectSound();
				}
				else
				{onWrongAnswer();
					playWrongSound();
				}
			}
		});//Resim 3 Dinleyicisi
		cardLayout4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(letterText.getText().toString().equals(cardImage4.getTag().toString()))
				{ onCorrectAnswer();
					playCorrectSound();
				}
				else
				{onWrongAnswer();
					playWrongSound();
				}
			}
		});//Resim 4 Dinleyicisi
	}

	/**
	 * The ad view is destroyed before super.onDestroy. The sound player is released and nulled so
	 * no MediaPlayer outlives the activity.
	 */
	@Override
	public void onDestroy() {
//Güvenlik amaclı null yapma işlemleri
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
		// The ad is paused while the activity is in the background and resumed in onResume.
		if (adView != null) {adView.pause();}
		super.onPause();
	}
	@Override
	public void onRestart() {
//Durdurduktan sonra pencere tekrar başladığında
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
}
