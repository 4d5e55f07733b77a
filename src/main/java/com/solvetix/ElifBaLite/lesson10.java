/*
 * Shows a bundled HTML page chosen by screen width inside a transparent WebView, loads a banner
 * ad, and turns 36 images into sound buttons. onCreate does all the wiring. Each image gets its
 * zero-based position as a tag, and the shared click handler adds one to build the raw sound name,
 * so the order of imgID decides which clip plays. One MediaPlayer field is shared by snd, onPause
 * and onDestroy, and snd frees the old player before making a new one, so only one clip plays at a
 * time. The three buttons each open another screen and finish this one.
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

public class lesson10 extends Activity implements View.OnClickListener{

    private AdView adView;
    private Button btn_f,btn_m,btn_b;
    private DisplayMetrics displayMetrics;
    /**
     * Must equal the length of imgID, because onCreate reads imgID at every index from 0 up to
     * this count minus one.
     */
    private static final int imgCount=36;
    /**
     * Null until the first tap; after that it holds the player for the latest clip.
     */
    private MediaPlayer mpPlayer;
    private int nextSound;
    /**
     * Order matters: the view at position i is tagged i and plays raw file les10_(i+1), so
     * L10_img1 plays les10_1 and L10_img36 plays les10_36.
     */
    private int[] imgID={R.id.L10_img1,R.id.L10_img2,R.id.L10_img3,R.id.L10_img4,R.id.L10_img5,R.id.L10_img6,
            R.id.L10_img7,R.id.L10_img8,R.id.L10_img9,R.id.L10_img10,R.id.L10_img11,R.id.L10_img12,
            R.id.L10_img13,R.id.L10_img14,R.id.L10_img15,R.id.L10_img16,R.id.L10_img17,R.id.L10_img18,
            R.id.L10_img19,R.id.L10_img20,R.id.L10_img21,R.id.L10_img22,R.id.L10_img23,R.id.L10_img24,
            R.id.L10_img25,R.id.L10_img26,R.id.L10_img27,R.id.L10_img28,R.id.L10_img29,R.id.L10_img30,
            R.id.L10_img31,R.id.L10_img32,R.id.L10_img33,R.id.L10_img34,R.id.L10_img35,R.id.L10_img36};

    private String fileName;
    private int screenWidthDp;

    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adView.loadAd(adRequest);

    }

    /**
     * Takes the one-based sound number. Any earlier player is reset and released first, so taps
     * never overlap. getIdentifier returns 0 when no raw resource named les10_<tag> exists, so
     * every tagged image needs a matching file.
     */
    private void snd(int tag){


        if(mpPlayer !=null){
            mpPlayer.reset();

            mpPlayer.release();
        }
        int resourceId =getResources().getIdentifier("les10_" + tag, "raw", getPackageName());
        mpPlayer = MediaPlayer.create(getApplicationContext(), resourceId);
        mpPlayer.start();


    }

    @Override
    public  void onClick(View view){
        // onCreate stored the tags as Integer. Parsing their string form and adding one turns the
        // fifth image (tag 4) into sound 5.
        nextSound= Integer.parseInt(view.getTag().toString());
        nextSound++;
        snd(nextSound);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson10);
        displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Dividing pixels by density gives the width in dp, and the cast drops the fraction. For
        // example, 1080 px at density 3.0 gives 360 dp and selects lesson10-sw360dp.html, while
        // 1080 px at 2.75 gives 392 and selects lesson10-large.html.
        screenWidthDp=(int) (displayMetrics.widthPixels / displayMetrics.density);

        // pick the page variant matching the screen width in dp
        if(screenWidthDp<360){fileName="lesson10.html";} else if(screenWidthDp<370){fileName="lesson10-sw360dp.html";} else if (screenWidthDp<420){fileName="lesson10-large.html";} else fileName="lesson10-sw720dp.html";

        adView = (AdView) findViewById(R.id.adWiew);
        loadAdRequest();

        ImageView imgView;
        // Every id in imgID must exist in the lesson10 layout, or findViewById returns null and
        // setTag throws.
        for(int i=0; i<imgCount; i++){
            imgView=(ImageView)findViewById(imgID[i]);
            imgView.setTag(i);
            imgView.setOnClickListener(this);

        }

        // The font is read from assets once and applied to the title and all three buttons.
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
                // The back button leads to Activity_Test3, not to an earlier lesson screen.
                Intent i_back = new Intent(lesson10.this, Activity_Test3.class);
                startActivity(i_back);

                // Called right after startActivity, so the fade replaces the default animation for
                // this switch.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                System.gc();
                // Finishing removes this screen, so the system Back key on the new screen does not
                // return here.
                lesson10.this.finish();
            }
        });

        // Kapanış day tuşu
        btn_m.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View p)
            {



                Intent i_finish = new Intent(lesson10.this,main.class);
                startActivity(i_finish);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                System.gc();

                lesson10.this.finish();


            }


        });

        // Devam day tuşu
        btn_f.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View p)
            {

                Intent i_next = new Intent(lesson10.this, lesson11.class);
                startActivity(i_next);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                System.gc();

                lesson10.this.finish();


            }
        });

        WebView web_pg = (WebView) findViewById(R.id.webLes1);
        web_pg.setBackgroundColor(Color.TRANSPARENT);
        web_pg.loadUrl("file:///android_asset/"+fileName);

    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy. The player is released after it and set to
        // null, so the field holds no released player.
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

        // Pausing keeps the player and its position. onResume does not restart it, so the clip
        // stays silent until the next tap.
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
