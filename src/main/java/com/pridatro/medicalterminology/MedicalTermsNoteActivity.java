/*
 * Pages through bundled HTML notes in a WebView, one asset file per page from 1.html to 22.html,
 * under a banner ad. backClick and nextClick move currentPage within that range and reload the
 * page.
 */
package com.pridatro.medicalterminology;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MedicalTermsNoteActivity extends Activity {


    AdView adView;

    WebView webView;
    int currentPage = 1;
    Button nextButton;
    Button backButton;

    public void backClick(View view)
    {
        // Held at 1, so back on the first page just reloads it.
        if (currentPage > 1)
            currentPage--;
        webView.loadUrl("file:///android_asset/notmedical/"+ currentPage +".html");
    }

    public void nextClick(View view)
    {
        // Capped at 22; e.g. next from 21 loads 22.html, and from 22 it reloads that page.
        if (currentPage < 22)
            currentPage++;
        webView.loadUrl("file:///android_asset/notmedical/"+ currentPage +".html");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medical_note_layout);

        adView = (AdView) findViewById(R.id.adView_note);
        nextButton = (Button) findViewById(R.id.next_btn);
        backButton = (Button) findViewById(R.id.back_btn);
        webView = (WebView) findViewById(R.id.mywebview);

        WebSettings webSettings = webView.getSettings();
        // Enables pinch zoom with the WebView's built-in controls.
        webSettings.setBuiltInZoomControls(true);
        webView.loadUrl("file:///android_asset/notmedical/1.html");

        // The ad request is built and loaded after the SDK is initialized.
        MobileAds.initialize(MedicalTermsNoteActivity.this, "ca-app-pub-0000000000000000~0000000000" );
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = adRequestBuilder.build();
                adView.loadAd(adRequest);

    }
}
