/*
 * Checks the favorites and notes screens and the banner on each screen, all under Robolectric.
 * Favorites are written through MainActivity's add button and then read by a separate
 * FavoriteAvtivity, since both use the same file in the files directory. The notes test steps a
 * WebView through numbered asset pages. It checks the first and last page bounds and that every
 * page opens as an asset.
 */
package com.pridatro.medicalterminology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void favoritesShowTheSavedWordsAndClearEmptiesThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView searchText = main.findViewById(R.id.search_text);
        searchText.setText("Gastritis");
        main.findViewById(R.id.add_favorite).performClick();
        searchText.setText("Neuron");
        main.findViewById(R.id.add_favorite).performClick();

        // Opened after the writes, so it reads both lines from the shared file.
        FavoriteAvtivity favorites = Robolectric.buildActivity(FavoriteAvtivity.class).setup().get();
        TextView data = favorites.findViewById(R.id.mydata_tv);
        assertEquals("Gastritis\nNeuron\n", data.getText().toString());
        favorites.findViewById(R.id.clear_img).performClick();
        assertEquals("", data.getText().toString());
        assertEquals("Deleted successfully!", ShadowToast.getTextOfLatestToast());
        // A length of zero holds whether the file is emptied or deleted.
        assertEquals(0, new File(favorites.getFilesDir(), "favoritedata.txt").length());
    }

    @Test
    public void favoritesOpenEmptyWithoutAFile() {
        // Runs with no favorites file, since nothing was added first, and the screen still starts
        // with empty text.
        FavoriteAvtivity favorites = Robolectric.buildActivity(FavoriteAvtivity.class).setup().get();
        assertEquals("", ((TextView) favorites.findViewById(R.id.mydata_tv)).getText().toString());
    }

    @Test
    public void notesOpenOnPageOneAndMoveWithinOneToTwentyTwo() throws Exception {
        MedicalTermsNoteActivity notes = Robolectric.buildActivity(MedicalTermsNoteActivity.class).setup().get();
        WebView webView = notes.findViewById(R.id.mywebview);
        String pages = "file:///android_asset/notmedical/";
        assertEquals(pages + "1.html", shadowOf(webView).getLastLoadedUrl());
        notes.findViewById(R.id.next_btn).performClick();
        assertEquals(pages + "2.html", shadowOf(webView).getLastLoadedUrl());
        notes.findViewById(R.id.back_btn).performClick();
        // Two backs from page 2 stop at page 1, the lowest page.
        notes.findViewById(R.id.back_btn).performClick();
        assertEquals(pages + "1.html", shadowOf(webView).getLastLoadedUrl());
        // Twenty-five nexts from page 1 stop at 22, the highest page.
        for (int i = 0; i < 25; i++) {
            notes.findViewById(R.id.next_btn).performClick();
        }
        assertEquals(pages + "22.html", shadowOf(webView).getLastLoadedUrl());
        for (int page = 1; page <= 22; page++) {
            // open throws if any page from 1 to 22 is missing, so every page the buttons reach is
            // present.
            notes.getAssets().open("notmedical/" + page + ".html").close();
        }
    }

    @Test
    public void eachScreenOpensWithItsBanner() {
        Activity[] screens = {Robolectric.buildActivity(MainActivity.class).setup().get(),
                Robolectric.buildActivity(FavoriteAvtivity.class).setup().get(),
                Robolectric.buildActivity(MedicalTermsNoteActivity.class).setup().get()};
        // The banner ids pair with the screens by index.
        int[] banners = {R.id.adView_medterms, R.id.adView_favorite, R.id.adView_note};
        for (int i = 0; i < screens.length; i++) {
            assertTrue(screens[i].findViewById(banners[i]) instanceof AdView);
        }
    }
}
