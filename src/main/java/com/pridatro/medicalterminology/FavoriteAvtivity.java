/*
 * Shows the saved favorites with a custom font and a banner ad, and lets the user clear them.
 * onCreate reads favoritedata.txt from the app's private storage into one string for the text
 * view. It then wires the clear icon to blank the view and truncate that file, which is the same
 * file the main screen's add button appends to.
 */
package com.pridatro.medicalterminology;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class FavoriteAvtivity extends Activity {

    private com.google.android.gms.ads.AdView adView;
    TextView titleView;
    TextView dataView;
    ImageView clearButton;


    private String readFavorites(Context context)
    {
        // Reads in 1024-char chunks using the default charset; if opening or reading fails, the
        // trace is printed and the text gathered so far, possibly empty, is returned.
        String fav = "";
        try {
            FileInputStream fis= openFileInput("favoritedata.txt");
            InputStreamReader isr=new InputStreamReader(fis);
            char[] buff= new char[1024];
            int read=0;
            fav ="";
            while ((read=isr.read(buff))> 0)
            {
                fav +=String.copyValueOf(buff,0,read);
            }
            isr.close();

        }catch(Exception e){
            e.printStackTrace();
        }
        return fav;
    }

    private void clearFavorites(String filedata, Context context)
    {

        // The file is emptied rather than deleted; if opening it throws, the toast is skipped and
        // nothing is reported.
        try{
            // opening the file in private mode truncates it
            FileOutputStream ot= openFileOutput("favoritedata.txt",MODE_PRIVATE);
            Toast.makeText(getBaseContext(), "Deleted successfully!", Toast.LENGTH_SHORT).show();
            ot.flush();
            ot.close();

        }catch(Exception e){

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        dataView=(TextView) findViewById(R.id.mydata_tv);
        titleView=(TextView) findViewById(R.id.titlefav_tv);
        clearButton = (ImageView) findViewById(R.id.clear_img);

        MobileAds.initialize(FavoriteAvtivity.this, "ca-app-pub-0000000000000000~0000000000" );
                                    adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView_favorite);
                                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                                    AdRequest adRequest = adRequestBuilder.build();
                                    adView.loadAd(adRequest);

        // Read once, and final so the click listener can capture it.
        final String favorites=readFavorites(this);
        Typeface typeface=Typeface.createFromAsset(getAssets(),"font/gillsan.ttf");
        dataView.setTypeface(typeface);
        dataView.setText(favorites);


        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is cleared on its own, so it is blank even if truncating the file
                // fails.
                dataView.setText("");

                clearFavorites(favorites,getApplicationContext());
            }
        });



    }
}
