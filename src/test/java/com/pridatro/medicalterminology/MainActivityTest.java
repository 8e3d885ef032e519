/*
 * Drives MainActivity under Robolectric through its main features. These are the database copied
 * from assets, prefix search and row picks, speech, the web look-up popup, the favorites file, the
 * drawer, the back dialog and shutdown. JUnit makes a new instance for each test, so the field
 * initializers give every test a freshly resumed activity with its search field and word list.
 * Most tests act on views or shadows, then read the adapter, toasts or the started intents.
 */
package com.pridatro.medicalterminology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Process;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Fields initialize in order, so the controller exists before the activity and its views are
     * looked up.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final EditText searchText = activity.findViewById(R.id.search_text);
    private final ListView termList = activity.findViewById(R.id.listview_term);

    /**
     * Casts the adapter row to WordEntry; a position past the count throws.
     */
    private String word(int position) {
        return ((WordEntry) termList.getAdapter().getItem(position)).getWord();
    }

    @Test
    public void firstStartListsTheAssetWordsAtoZ() {
        assertTrue(activity.getDatabasePath("medical_db.db").exists());
        assertEquals(35, termList.getAdapter().getCount());
        assertEquals("Anemia", word(0));
        // Thirty-five rows sorted A to Z, so index 34 is the last word.
        assertEquals("Vertigo", word(34));
        View row = termList.getAdapter().getView(0, null, termList);
        assertEquals("Anemia", ((TextView) row.findViewById(R.id.medical_word)).getText().toString());
        assertEquals("فقر الدم", ((TextView) row.findViewById(R.id.arabic_word)).getText().toString());
    }

    @Test
    public void aLaterStartKeepsTheDatabaseItFinds() {
        // Flag 0 opens the database read-write.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("medical_db.db").getPath(), null, 0);
        db.delete("dic", "word = ?", new String[]{"Anemia"});
        db.close();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = again.findViewById(R.id.listview_term);
        // 34 rows means the second start reused the changed file rather than copying the asset
        // again.
        assertEquals(34, list.getAdapter().getCount());
    }

    @Test
    public void typingAPrefixNarrowsTheList() {
        searchText.setText("card");
        // Lowercase card matches four words starting with Card, so the prefix match ignores case.
        assertEquals(4, termList.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            assertTrue(word(i).startsWith("Card"));
        }
        searchText.setText("card'");
        // A trailing apostrophe still yields the same four rows instead of an error or no rows.
        assertEquals(4, termList.getAdapter().getCount());
        searchText.setText("xyz");
        assertEquals(0, termList.getAdapter().getCount());
    }

    @Test
    public void pickingARowSearchesForItsWord() {
        searchText.setText("hepat");
        // Runs the item listener directly; row 1 of the hepat results is Hepatomegaly.
        termList.performItemClick(null, 1, 1);
        assertEquals("Hepatomegaly", searchText.getText().toString());
        // The chosen word fills the search field, and that narrows the list to one row.
        assertEquals(1, termList.getAdapter().getCount());
    }

    @Test
    public void speakSaysTheSearchTextAndInitWarnsWithoutTheUkLocale() {
        searchText.setText("Vertigo");
        activity.findViewById(R.id.speak_imgbtn).performClick();
        // Reads the activity's tts field directly to reach its shadow.
        ShadowTextToSpeech speech = shadowOf(activity.tts);
        assertEquals("Vertigo", speech.getLastSpokenText());

        // Until UK is registered with the shadow, a successful init shows the warning toast.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Phone not support Language ", ShadowToast.getTextOfLatestToast());
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The count stays at one, so the second init, with UK available, shows nothing.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void webLookUpViewsEachAddressWithTheSearchText() {
        searchText.setText("Edema");
        String[] addresses = {"https://en.wiktionary.org/wiki/Edema", "https://en.wikipedia.org/wiki/Edema",
                "http://www.google.com/search?q=Edema"};
        for (int i = 0; i < addresses.length; i++) {
            // The popup is opened again on each pass, so the latest window is the one just shown.
            activity.findViewById(R.id.search_wiki).performClick();
            View content = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
            // The popup's content is either the list itself or a wrapper whose first child is the
            // list.
            ListView items = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
            items.performItemClick(null, i, i);
            // Taking the next started intent removes it, so each pass sees only its own.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(addresses[i], intent.getDataString());
        }
    }

    @Test
    public void addFavoriteAppendsOneLinePerWord() throws Exception {
        searchText.setText("Migraine");
        activity.findViewById(R.id.add_favorite).performClick();
        searchText.setText("Insomnia");
        activity.findViewById(R.id.add_favorite).performClick();
        assertEquals("Inserted successfully!", ShadowToast.getTextOfLatestToast());
        File file = new File(activity.getFilesDir(), "favoritedata.txt");
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            in.read(data);
        }
        // Each word is appended in click order with a newline after it.
        assertEquals("Migraine\nInsomnia\n", new String(data, "UTF-8"));
    }

    /**
     * Runs the drawer item's handler as a tap would and returns the intent it started, or null if
     * none.
     */
    private Intent select(int id) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(id, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerItemsStartTheirScreensAndIntents() {
        assertEquals(MainActivity.class.getName(), select(R.id.nav_home).getComponent().getClassName());
        assertEquals(FavoriteAvtivity.class.getName(), select(R.id.nav_favorite).getComponent().getClassName());
        assertEquals(MedicalTermsNoteActivity.class.getName(), select(R.id.nav_noteTerms).getComponent().getClassName());
        Intent share = select(R.id.nav_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        Intent send = select(R.id.nav_send);
        assertEquals("message/rfc822", send.getType());
        assertEquals("developer@mail.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Intent more = select(R.id.nav_more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void backAsksBeforeExitingAndNoStays() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Closing Application", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Are you sure you want to Exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dismissal is posted to the main looper, so it must be run before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void destroyShutsSpeechDownAndEndsTheProcessOnlyWhenFinishing() {
        // recreate destroys the activity without finishing it; the old instance's speech is shut
        // down, but the process lives.
        controller.recreate();
        assertTrue(shadowOf(activity.tts).isShutdown());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // After recreate, get returns the new instance; finishing and then destroying it is what
        // kills the process.
        controller.get().finish();
        controller.destroy();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
