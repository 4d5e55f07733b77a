/*
 * Shows a bundled HTML page chosen by screen width inside a transparent WebView, loads a banner
 * ad, and makes ten images play sounds when tapped. onCreate tags each image with its zero-based
 * index. onClick turns that index into a one-based number, and snd maps the number to a raw file
 * named les11_<number>. A single MediaPlayer field links snd with the pause and destroy callbacks.
 * The back button opens lesson10, the forward button opens lesson12 and the middle one opens main,
 * and each finishes this screen.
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

public class lesson11 extends Activity implements View.OnClickListener{

    private AdView adView;
    private Button btn_f,btn_m,btn_b;
    private DisplayMetrics displayMetrics;
    /**
     * Keep this equal to the ten entries in imgID; a larger value would index past the array in
     * onCreate.
     */
    private static final int imgCount=10;
    private MediaPlayer mpPlayer;
    private int nextSound;
    /**
     * The position in this array becomes the view's tag, so L11_img3 (index 2) plays les11_3.
     */
    private int[] imgID={R.id.L11_img1,R.id.L11_img2,R.id.L11_img3,R.id.L11_img4,R.id.L11_img5,R.id.L11_img6,
            R.id.L11_img7,R.id.L11_img8,R.id.L11_img9,R.id.L11_img10};

    private int screenWidthDp;


    private String fileName;



    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adView.loadAd(adRequest);

    }

    /**
     * Releasing the previous player before creating a new one stops the old clip and frees its
     * resources. The name les11_<tag> must match a raw resource; getIdentifier gives 0 otherwise.
     */
    private void snd(int tag){


        if(mpPlayer !=null){
            mpPlayer.reset();
            mpPlayer.release();
        }

        int resourceId =getResources().getIdentifier("les11_" + tag, "raw", getPackageName());
        mpPlayer = MediaPlayer.create(getApplicationContext(), resourceId);
        mpPlayer.start();
    }

    @Override
    public  void onClick(View view){


        // Only the ten images register this listener, so every view arriving here carries an
        // integer tag. Adding one gives the one-based clip number.
        nextSound= Integer.parseInt(view.getTag().toString());
        nextSound++;
        snd(nextSound);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson11);
        displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The cast truncates. For example, 720 px at density 2.0 is 360 dp and picks
        // lesson11-sw360dp.html, and 800 px at 1.5 is 533 dp and picks lesson11-sw720dp.html.
        screenWidthDp=(int)(displayMetrics.widthPixels / displayMetrics.density);

        // pick the page variant matching the screen width in dp
        if(screenWidthDp<360){fileName="lesson11.html";} else if(screenWidthDp<370){fileName="lesson11-sw360dp.html";} else if (screenWidthDp<420){fileName="lesson11-large.html";} else fileName="lesson11-sw720dp.html";

        adView = (AdView) findViewById(R.id.adWiew);
        loadAdRequest();

        ImageView imgView;
        // Every id must exist in the lesson11 layout, or the cast result is null and setTag
        // throws.
        for(int i=0; i<imgCount; i++){
            imgView=(ImageView)findViewById(imgID[i]);
            imgView.setTag(i);
            imgView.setOnClickListener(this);

        }

        // One font object from assets is shared by the title and the three buttons.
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
                // Back opens lesson10, which rebuilds its page, ad and listeners in its own
                // onCreate.
                Intent i_back = new Intent(lesson11.this, lesson10.class);
                startActivity(i_back);

                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                System.gc();
                // This screen finishes after starting the next one, so the system Back key on
                // lesson10 does not return here.
                lesson11.this.finish();
            }
        });

        // Kapanış day tuşu
        btn_m.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View p)
            {



                Intent i_finish = new Intent(lesson11.this,main.class);
                startActivity(i_finish);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                System.gc();

                lesson11.this.finish();

            }


        });

        // Devam day tuşu
        btn_f.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View p)
            {

                // Forward moves to lesson12, following the same fade and finish steps as the other
                // buttons.
                Intent i_next = new Intent(lesson11.this, lesson12.class);
                startActivity(i_next);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                System.gc();

                lesson11.this.finish();


            }
        });

        WebView web_pg = (WebView) findViewById(R.id.webLes1);
        web_pg.setBackgroundColor(Color.TRANSPARENT);
        web_pg.loadUrl("file:///android_asset/"+fileName);

    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy. The player is released afterwards and
        // nulled, so no released instance stays in the field.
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

        // Only a clip that is playing is paused; the player itself is kept until onDestroy.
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
