/*
 * Shows a bundled HTML page chosen by screen width inside a transparent WebView, loads a banner
 * ad, and makes eleven images play sounds. onCreate tags each image with its zero-based index.
 * onClick adds one and hands the number to snd, which frees the shared MediaPlayer and creates one
 * for raw file les13_<number>. The same player field is paused in onPause and released in
 * onDestroy. The back button opens lesson12, the middle one opens main and the forward button
 * opens Activity_Test4, and each click finishes this screen.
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

public class lesson13 extends Activity implements View.OnClickListener{

    private AdView adView;
    private Button btn_f,btn_m,btn_b;
    private DisplayMetrics displayMetrics;
    /**
     * Must equal the eleven entries in imgID; the loop in onCreate indexes the array with every
     * value below it.
     */
    private static final int imgCount=11;
    private MediaPlayer mpPlayer;
    private int nextSound;
    /**
     * The array order fixes the sound mapping: L13_img11 sits at index 10, is tagged 10, and plays
     * les13_11.
     */
    private int[] imgID={R.id.L13_img1,R.id.L13_img2,R.id.L13_img3,R.id.L13_img4,R.id.L13_img5,R.id.L13_img6,
            R.id.L13_img7,R.id.L13_img8,R.id.L13_img9,R.id.L13_img10,R.id.L13_img11};

    private int screenWidthDp;


    private String fileName;



    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adView.loadAd(adRequest);

    }

    /**
     * Frees any earlier player before creating the next, so clips never play over each other. The
     * resource name must exist under raw; getIdentifier returns 0 when it does not.
     */
    private void snd(int tag){


        if(mpPlayer !=null){
            mpPlayer.reset();
            mpPlayer.release();
        }

        int resourceId =getResources().getIdentifier("les13_" + tag, "raw", getPackageName());
        mpPlayer = MediaPlayer.create(getApplicationContext(), resourceId);
        mpPlayer.start();
    }

    @Override
    public  void onClick(View view){


        // The tag is the image's index from onCreate, so adding one gives clip numbers 1 to 11.
        nextSound= Integer.parseInt(view.getTag().toString());
        nextSound++;
        snd(nextSound);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson13);
        displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Truncated dp width. For example, 1440 px at density 3.5 gives 411 dp and
        // lesson13-large.html. A width of 369 dp still picks the sw360dp page and 370 dp picks
        // large.
        screenWidthDp=(int)(displayMetrics.widthPixels / displayMetrics.density);

        // pick the page variant matching the screen width in dp
        if(screenWidthDp<360){fileName="lesson13.html";} else if(screenWidthDp<370){fileName="lesson13-sw360dp.html";} else if (screenWidthDp<420){fileName="lesson13-large.html";} else fileName="lesson13-sw720dp.html";

        adView = (AdView) findViewById(R.id.adWiew);
        loadAdRequest();

        ImageView imgView;
        // Any id here that is absent from the lesson13 layout makes findViewById return null and
        // setTag throw.
        for(int i=0; i<imgCount; i++){
            imgView=(ImageView)findViewById(imgID[i]);
            imgView.setTag(i);
            imgView.setOnClickListener(this);

        }

        // The font is read once and shared by the title and the three buttons.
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
                // Back goes to lesson12, which rebuilds itself in its own onCreate.
                Intent i_back = new Intent(lesson13.this, lesson12.class);
                startActivity(i_back);

                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                System.gc();
                // Finishing after startActivity means the system Back key on lesson12 does not
                // reopen this screen.
                lesson13.this.finish();
            }
        });

        // Kapanış day tuşu
        btn_m.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View p)
            {



                Intent i_finish = new Intent(lesson13.this,main.class);
                startActivity(i_finish);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                System.gc();

                lesson13.this.finish();


            }


        });

        // Devam day tuşu
        btn_f.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View p)
            {

                // Forward leaves the lesson screens and opens Activity_Test4.
                Intent i_next = new Intent(lesson13.this, Activity_Test4.class);
                startActivity(i_next);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                System.gc();

                lesson13.this.finish();


            }
        });

        WebView web_pg = (WebView) findViewById(R.id.webLes1);
        web_pg.setBackgroundColor(Color.TRANSPARENT);
        web_pg.loadUrl("file:///android_asset/"+fileName);

    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy. The player is released afterwards and
        // nulled.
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

        // Only a clip that is playing is paused. The player is kept until onDestroy and is not
        // restarted on resume.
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
