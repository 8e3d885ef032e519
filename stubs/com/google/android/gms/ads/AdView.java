// Stand-in for the ads service's banner view, which is not rebuilt here: an empty view that fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here, whereas the real AdView is a ViewGroup that holds the ad.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is dropped; the real loadAd fetches an ad and shows it.
     */
    public void loadAd(AdRequest request) {
    }
}
