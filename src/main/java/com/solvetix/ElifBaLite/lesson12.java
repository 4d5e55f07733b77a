/*
 * Shows a bundled HTML page chosen by screen width inside a transparent WebView, loads a banner
 * ad, and makes five images play sounds. onCreate sets each image's tag to its zero-based index.
 * The click handler adds one and passes the result to snd, which loads raw file les12_<number>
 * into the shared MediaPlayer after freeing the previous one. The pause and destroy callbacks use
 * the same player field. The buttons move to lesson11, main or lesson13, each closing this screen
 * after starting the next.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class lesson12 extends Activity implements View.OnClickListener{

    private AdView adView;
    private Button btn_f,btn_m,btn_b;
    private DisplayMetrics displayMetrics;
    /**
     * Must match the five ids in imgID, since onCreate indexes the array with every value below
     * this count.
     */
    private static final int imgCount=5;
    private MediaPlayer mpPlayer;
    private int nextSound;
    /**
     * The index here decides the sound: L12_img1 (index 0) plays les12_1 and L12_img5 plays
     * les12_5.
     */
    private int[] imgID={R.id.L12_img1,R.id.L12_img2,R.id.L12_img3,R.id.L12_img4,R.id.L12_img5};

    private int screenWidthDp;


    private String fileName;



    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adView.loadAd(adRequest);

    }

    /**
     * Any current player is reset and released before the new one is created, so a tap cuts off
     * the previous clip. A tag without a matching les12_ raw resource makes getIdentifier return
     * 0.
     */
    private void snd(int tag){


        if(mpPlayer !=null){
            mpPlayer.reset();
            mpPlayer.release();
        }

        int resourceId =getResources().getIdentifier("les12_" + tag, "raw", getPackageName());
        mpPlayer = MediaPlayer.create(getApplicationContext(), resourceId);
        mpPlayer.start();
    }

    @Override
    public  void onClick(View view){


        // For example, a tap on L12_img2 reads tag 1, and the increment gives 2, so les12_2 plays.
        nextSound= Integer.parseInt(view.getTag().toString());
        nextSound++;
        snd(nextSound);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson12);
        displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width in dp, truncated by the cast. For example, 480 px at density 1.5 gives 320 dp and
        // the plain lesson12.html, while 768 px at 2.0 gives 384 dp and lesson12-large.html.
        screenWidthDp=(int)(displayMetrics.widthPixels / displayMetrics.density);

        // pick the page variant matching the screen width in dp
        if(screenWidthDp<360){fileName="lesson12.html";} else if(screenWidthDp<370){fileName="lesson12-sw360dp.html";} else if (screenWidthDp<420){fileName="lesson12-large.html";} else fileName="lesson12-sw720dp.html";

        adView = (AdView) findViewById(R.id.adWiew);
        loadAdRequest();

        ImageView imgView;
        // Each id must be present in the lesson12 layout; a missing one makes findViewById return
        // null and setTag throw.
        for(int i=0; i<imgCount; i++){
            imgView=(ImageView)findViewById(imgID[i]);
            imgView.setTag(i);
            imgView.setOnClickListener(this);

        }

        // The font is loaded once and applied to the caption and to every button below.
        Typeface face=Typeface.createFromAsset(getAssets(), "TT1139M_.TTF");

        btn_b=(Button)findViewById(R.id.MBut1_);

        btn_m=(Button)findViewById(R.id.MBut2_);

        btn_f=(Button)findViewById(R.id.MBut3_);


        TextView LessonTitle = (TextView)findViewById(R.id.CapTxt1);
        LessonTitle.setTypeface(face);

        btn_b.setTypeface(face);

        btn_m.setTypeface(face);

        btn_f.setTypeface(face);


        btn_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p)
            {
                // Back opens lesson11, which builds itself again from scratch.
                Intent i_back = new Intent(lesson12.this, lesson11.class);
                startActivity(i_back);

                // Placed right after startActivity so the fade is used for this switch in place of
                // the default animation.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                System.gc();
                // Finishing this screen means the system Back key on lesson11 does not return
                // here.
                lesson12.this.finish();
            }
        });

        // Kapanış day tuşu
        btn_m.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View p)
            {



                Intent i_finish = new Intent(lesson12.this,main.class);
                startActivity(i_finish);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                System.gc();

                lesson12.this.finish();


            }


        });

        // Devam day tuşu
        btn_f.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View p)
            {

                // Forward continues to lesson13.
                Intent i_next = new Intent(lesson12.this, lesson13.class);
                startActivity(i_next);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                System.gc();

                lesson12.this.finish();


            }
        });

        WebView web_pg = (WebView) findViewById(R.id.webLes1);
        web_pg.setBackgroundColor(Color.TRANSPARENT);
        web_pg.loadUrl("file:///android_asset/"+fileName);

    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy. The player is released after it and set to
        // null.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        if (mpPlayer!=null){mpPlayer.release(); mpPlayer=null;}


        finish();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();

        // Only a clip that is playing is paused. The player stays allocated, and onResume does not
        // resume it.
        if(mpPlayer!=null){
            if(mpPlayer.isPlaying()) {mpPlayer.pause();}


        }

    }

    @Override
    public void onRestart() {
        if (adView != null) {
            adView.pause();
        }
        super.onRestart();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }


    }


    @Override
    protected void onStart(){
        super.onStart();

    }

    @Override
    protected void onStop(){
        super.onStop();

    }

}
