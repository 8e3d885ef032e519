/*
 * Runs the dictionary's main screen: a search box filters a list of terms from a database file
 * shipped in the assets, and icons speak the text, look it up on the web, or append it to the
 * favorites file. On first launch onCreate copies that file out of the assets before the first
 * query. After that, each keystroke replaces the list's adapter with search results, and tapping a
 * row puts that word into the search box, which triggers a new search. A navigation drawer opens
 * the other screens, starts share or email intents, or exits. The text-to-speech engine is created
 * in onCreate, given its language in onInit and shut down in onDestroy.
 */
package com.pridatro.medicalterminology;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity
        implements TextToSpeech.OnInitListener,  NavigationView.OnNavigationItemSelectedListener {

    TextToSpeech tts;
    /**
     * Always the list the adapter currently shows, since each search replaces both; the row click
     * handler indexes it by position.
     */
    private List<WordEntry> terms;
    private EditText searchText;
    private ImageView speakButton, searchWikiButton, addFavoriteButton;
    private ListView termList;
    private WordAdapter termAdapter;
    private com.google.android.gms.ads.AdView adView;

    String tag = "#@@@trdz";


//**************** method to save to favorite *********************/


    private void saveFavorite(String word, Context context)
    {

        try{

            // MODE_APPEND writes after any existing content and creates the file if absent, giving
            // one entry per line for the favorites screen.
            FileOutputStream output = openFileOutput("favoritedata.txt",MODE_APPEND );
            OutputStreamWriter ow= new OutputStreamWriter (output);
            // Writes the search box's current text plus a newline, using the default charset.
            ow.append(searchText.getText().toString()+"\n");
            ow.close();
            Toast.makeText(getBaseContext(), "Inserted successfully!", Toast.LENGTH_SHORT).show();
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }


    }


    /**
     * method to copy the database file from the assets folder to the database path
     */
    private boolean copyDatabaseFromAssets(Context ctx){

        // Becomes true only once every byte has been copied and flushed; any exception shows its
        // message in a toast and leaves it false.
        boolean flag = false;
        try {

            InputStream is =   ctx.getAssets().open(DictionaryDatabase.databaseName);     //path of database in assets folder
            String path = ctx.getDatabasePath(DictionaryDatabase.databaseName).getPath();         //path of database where the android store databases
            // Creates or overwrites the file at the database path; if its folder is missing, the
            // constructor throws and the error is toasted.
            OutputStream os = new FileOutputStream(path);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the 1024-byte copy loop.
            while((length = is.read(buffer))>0){
                os.write(buffer, 0, length);                     // copy data from assets folder to database file
            }
            os.flush();
            os.close();
            is.close();
            flag = true;
        } catch (Exception e) {

            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        return flag;
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each id is tested by a separate if, and true is returned for every item so the drawer
        // treats the selection as handled.
        if (id == R.id.nav_send) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            // setType clears the data set just above, so the intent carries only the
            // message/rfc822 type and the extras.
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"developer@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Medical Terminology " + "   App:");
            intent.putExtra(Intent.EXTRA_TEXT, "السلام عليكم ورحمة الله وبركاته\n" +
                    " اقتراحي هو " );
            startActivity(intent);
        }

        if (id == R.id.nav_share) {

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "  تطبيق المصطلحات الطبية " + "\n" + "https://play.google.com/store/apps/details?id=com.example.medicalterminology");
            startActivity(share);

        }

        if (id == R.id.nav_more) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
            startActivity(marketIntent);
        }
        if (id == R.id.nav_home) {
            // No flags are set, so this stacks a new main screen over the current one.
            Intent goHome = new Intent(this, MainActivity.class);

            startActivity(goHome);
        }

        if (id == R.id.nav_close) {
            finish();
            // System.exit ends the process right after finish is requested.
            System.exit(0);
        }
        if (id == R.id.nav_noteTerms) {

            Intent noteTerms = new Intent(this, MedicalTermsNoteActivity.class);
            startActivity(noteTerms);

        }
        if (id == R.id.nav_favorite) {

            Intent favIntent = new Intent(this, FavoriteAvtivity.class);
            startActivity(favIntent);

        }

        return true;

    } // End of NavigationView


    @Override
    public void onBackPressed() {


        // Back always asks first; Yes finishes and exits the process, while No only dismisses the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Closing Application");
        builder.setMessage("Are you sure you want to Exit?");
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                finish();
                System.exit(0);
            }
        });
        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.create();
        builder.show();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        speakButton = (ImageView) findViewById(R.id.speak_imgbtn);
        searchWikiButton = (ImageView) findViewById(R.id.search_wiki);
        addFavoriteButton = (ImageView) findViewById(R.id.add_favorite);
        searchText = (EditText) findViewById(R.id.search_text);
        termList = (ListView) findViewById(R.id.listview_term);

        // The Mobile Ads SDK is initialized before the banner loads its first request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000" );
                                    adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView_medterms);
                                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                                    AdRequest adRequest = adRequestBuilder.build();
                                    adView.loadAd(adRequest);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Final so the text watcher below can query it.
        final DictionaryDatabase dictionary = new DictionaryDatabase(getApplicationContext());

        setSupportActionBar(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Passing this as the listener makes the engine call onInit once it has started.
        tts = new TextToSpeech(this, this);

        // The copy runs only when no database file exists yet, so later launches keep the copied
        // file and never refresh it from the assets.
        if (!getApplicationContext().getDatabasePath(DictionaryDatabase.databaseName).exists()) {
            // Creates the databases folder; the helper is closed so that it reads the copied file.
            dictionary.getReadableDatabase();
            dictionary.close();
            // The result is not used; a failed copy has already shown a toast, and getAllWords
            // runs either way.
            if (copyDatabaseFromAssets(this)) {

            }
        }
        terms = dictionary.getAllWords();
        // The cast requires getAllWords to return an ArrayList.
        termAdapter = new WordAdapter(MainActivity.this, (ArrayList<WordEntry>) terms);
        termList.setAdapter(termAdapter);


        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                searchText.getText().toString().replaceAll("[^a-zA-Z0-9]\"", "");
                // Runs on every edit with the whole current text; e.g. typing card issues four
                // searches, for c, ca, car and card, each with a new adapter.
                terms = dictionary.searchWords(searchText.getText().toString());
                termAdapter = new WordAdapter(getBaseContext(), (ArrayList<WordEntry>) terms);
                termList.setAdapter(termAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

//Speak Button
        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QUEUE_FLUSH drops anything still being spoken and starts this text at once; null
                // passes no extra parameters.
                tts.speak(searchText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });

//Search Button
        searchWikiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Built anew on each click and anchored under the search icon.
                final PopupMenu popupMenu = new PopupMenu(MainActivity.this, searchWikiButton);
                popupMenu.getMenuInflater().inflate(R.menu.popupmenu_search, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        int id = item.getItemId();

                        if (id == R.id.menu_wikitionary) {
                            Intent browser = new Intent(Intent.ACTION_VIEW);
                            // Uri.encode percent-escapes the term, so spaces or slashes stay
                            // within one path segment or query value; the two branches below do
                            // the same for their pages.
                            browser.setData(Uri.parse("https://en.wiktionary.org/wiki/"
                                    + Uri.encode(searchText.getText().toString())));
                            startActivity(browser);
                        }
                        if (id == R.id.menu_wikipida) {
                            Intent browser = new Intent(Intent.ACTION_VIEW);
                            browser.setData(Uri.parse("https://en.wikipedia.org/wiki/"
                                    + Uri.encode(searchText.getText().toString())));
                            startActivity(browser);
                        }
                        if (id == R.id.menu_searchweb) {
                            Intent browser = new Intent(Intent.ACTION_VIEW);
                            browser.setData(Uri.parse("http://www.google.com/search?q="
                                    + Uri.encode(searchText.getText().toString())));
                            startActivity(browser);
                        }

                        return true;
                    }
                });

                popupMenu.show();


            }
        });

        termList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes terms, which matches the adapter in use. Setting the text fires
                // onTextChanged, so the list is filtered to the chosen word.
                String selectedWord = (terms.get(position)).getWord();
                searchText.setText(selectedWord);

            }
        });

// Add To FAvorite
        addFavoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    saveFavorite(searchText.getText().toString(), MainActivity.this);

                }catch (Exception ex)
                {
                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });


    } // end of onCreate



    @Override
    protected void onDestroy() {

        tts.shutdown();
        super.onDestroy();
        // tts must be shut down before killProcess ends the process; an activity destroyed only to
        // be recreated, as on rotation, keeps the process.
        if (isFinishing())
            android.os.Process.killProcess(android.os.Process.myPid());
    } // end of Destroy fun

    @Override
    public void onInit(int status) {
        // If the engine failed to start, no language is set.
        if (status == TextToSpeech.SUCCESS) {
            tts.getLanguage();
            // Locale.UK selects British English; only the missing-data and not-supported results
            // show the toast, and other results pass silently.
            int result = tts.setLanguage(Locale.UK);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "Phone not support Language ", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
