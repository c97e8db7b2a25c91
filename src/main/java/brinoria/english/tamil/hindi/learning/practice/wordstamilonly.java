/*
 * Shows the words of one category in a list, with a header row at position 0, and opens a dialog
 * for a tapped word where it can be bookmarked or shared. onCreate sets labels from the
 * "my_language" preference, loads an interstitial ad and opens two databases. It then fills five
 * parallel arrays through HindiWords before handing them to the list adapter. Tapping a row stores
 * its position in share_pos, which the detail dialog, the bookmark toggle and the share text all
 * read. Bookmarks are rows in wordsFavourite keyed by word id and the HT_HE tag, and leaving the
 * screen goes through the interstitial when one is loaded.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class wordstamilonly extends AppCompatActivity {
    /**
     * Filled by showAllShareApp each time the share dialog opens; MyAdapter and the share list's
     * click handler both index into it by position, so it must be assigned before that adapter is
     * attached.
     */
    private List<ResolveInfo> listApp = null;
    LinearLayout ads_lay, re;
    Toolbar toolbar;
    ListView listView;
    TextView title, wordstext;
    /**
     * Read for the "my_language" key in onCreate and dialog_share; "Tamil_hindi" and "Eng_hindi"
     * have their own label sets, and any other value takes the default branch.
     */
    SharedPreference sp = new SharedPreference();
    TextView english_text, hindi_text, tamil_text, pronounciation_text;
    /**
     * Created at field initialisation with this activity as context, before onCreate runs; only
     * HindiWords queries through it.
     */
    DataBaseHelper myDbHelper = new DataBaseHelper(this);
    /**
     * mydb1 holds the wordsFavourite table used for bookmarks; both handles are opened in onCreate
     * and closed in onDestroy.
     */
    SQLiteDatabase mydb, mydb1;
    Cursor cursor;
    /**
     * Parallel arrays: index i in each refers to the same word, index 0 is the header row, and
     * each has one slot more than the query returned.
     */
    String[] tamil, english, pronounciation, hindi, ids;
    String string, getValue;
    Words_category wordscategoryadapter;
    InterstitialAd interstitialAd;
    AdRequest adRequest1;
    /**
     * Stored with every bookmark row and used in every lookup and delete, so these bookmarks are
     * kept apart from rows carrying another tag value in the same table.
     */
    String HT_HE = "3";
    /**
     * Last tapped list position; it indexes the arrays directly because both the list and the
     * arrays put the header at 0.
     */
    int share_pos = 0;
    /**
     * Word text appended to the outgoing share message; set when the share icon in the word dialog
     * is tapped.
     */
    String contents = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wordstamilonly);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Extras may be absent, in which case getValue stays null and the title is built with it
        // as is.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getValue = extras.getString("ccArray");
        }
        toolbar = findViewById(R.id.tooles);
        title = findViewById(R.id.tile);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#1F242A"));
        getSupportActionBar().setBackgroundDrawable(colorDrawable);

        title.setText("வார்த்தைகள்-" + getValue);

        english_text = findViewById(R.id.balphabetengtxt);
        hindi_text = findViewById(R.id.balphabethinditext);
        tamil_text = findViewById(R.id.balphabettamiltext);
        pronounciation_text = findViewById(R.id.proun1);
        RelativeLayout relelp = findViewById(R.id.brelalp);
        LinearLayout llalpa = findViewById(R.id.balphabetlinear);
        // All three branches make the same three views visible; only the label texts differ, and
        // only the last branch sets tamil_text.
        if (sp.getString(getApplicationContext(), "my_language").equals("Tamil_hindi")) {
            english_text.setVisibility(View.VISIBLE);
            tamil_text.setVisibility(View.VISIBLE);
            hindi_text.setVisibility(View.VISIBLE);
            english_text.setText("தமிழ்");
            hindi_text.setText("ஹிந்தி");
            pronounciation_text.setText("தமிழ் உச்சரிப்பு");
        } else if (sp.getString(getApplicationContext(), "my_language").equals("Eng_hindi")) {
            english_text.setVisibility(View.VISIBLE);
            tamil_text.setVisibility(View.VISIBLE);
            hindi_text.setVisibility(View.VISIBLE);
            hindi_text.setText("Hindi");
            english_text.setText("English");
            pronounciation_text.setText("English Pronounciation");
        } else {
            english_text.setVisibility(View.VISIBLE);
            tamil_text.setVisibility(View.VISIBLE);
            hindi_text.setVisibility(View.VISIBLE);
            hindi_text.setText("Hindi");
            tamil_text.setText("Tamil");
            english_text.setText("English");
            pronounciation_text.setText("தமிழ் உச்சரிப்பு");
        }

        // The interstitial starts loading here so it has time to be ready by the time
        // onBackPressed checks isLoaded.
        interstitialAd = new InterstitialAd(this);
        adRequest1 = new AdRequest.Builder().build();
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(adRequest1);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listView = (ListView) findViewById(R.id.list);
        // The category extra selects which rows HindiWords reads.
        string = getIntent().getExtras().getString("category");

        mydb = getApplicationContext().openOrCreateDatabase("hindiWords", Context.MODE_PRIVATE, null);

        mydb1 = getApplicationContext().openOrCreateDatabase("Favouritewords", Context.MODE_PRIVATE, null);
        // Creating the table if it is missing lets the bookmark queries in dialog_share run on
        // first launch; the isFavourite column stores the word id, and cname is not written in
        // this activity.
        mydb1.execSQL("Create Table If Not Exists wordsFavourite(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,HT_HE varchar, isFavourite Varchar,cname Varchar)");

        // Must run before the adapter is built below, since the adapter receives these arrays.
        HindiWords();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                share_pos = position;
                // Position 0 is the header row, so tapping it opens nothing; any other position
                // opens the dialog for the word at that same array index.
                if (position == 0) {
                    listView.setClickable(false);
                } else {
                    dialog_share();
                }
            }
        });
        // The adapter gets all five arrays with the header in slot 0, so the list shows the header
        // row first and one row per word after it.
        wordscategoryadapter = new Words_category(getApplicationContext(), english, tamil, hindi, pronounciation, ids, "tamilonly");
        listView.setAdapter(wordscategoryadapter);
    }

    private void HindiWords() {
        // The category value is concatenated into the query. If it returns 3 rows, each array gets
        // length 4: slot 0 for the header and slots 1 to 3 for the words.
        cursor = myDbHelper.getQry("select distinct id, English, tamil, Hindi, Tamil_pronounciation from words where tamil_category='" + string + "'");
        // index 0 holds the header row, the words start at index 1
        tamil = new String[cursor.getCount() + 1];
        hindi = new String[cursor.getCount() + 1];
        pronounciation = new String[cursor.getCount() + 1];
        ids = new String[cursor.getCount() + 1];
        english = new String[cursor.getCount() + 1];
        english[0] = "English";
        tamil[0] = "தமிழ்";
        hindi[0] = "ஹிந்தி";
        pronounciation[0] = "தமிழ்";
        ids[0] = "0";
        // Cursor row i-1 goes into slot i, so rows 0 to 2 fill slots 1 to 3. For an empty category
        // the count is 0, the loop never runs and only the header row remains.
        for (int i = 1; i <= cursor.getCount(); i++) {
            System.out.println("IIIII : " + i);
            cursor.moveToPosition(i - 1);
            english[i] = cursor.getString(cursor.getColumnIndex("English"));
            tamil[i] = cursor.getString(cursor.getColumnIndex("tamil"));
            hindi[i] = cursor.getString(cursor.getColumnIndex("Hindi"));
            ids[i] = cursor.getString(cursor.getColumnIndex("id"));
            pronounciation[i] = cursor.getString(cursor.getColumnIndex("Tamil_pronounciation"));
            System.out.println("SSSSSSSSSSSSSSSS :" + english[i]);
            System.out.println("SSSSSSSSSSSSSSSS :" + tamil[i]);
            System.out.println("SSSSSSSSSSSSSSSS :" + hindi[i]);
            System.out.println("SSSSSSSSSSSSSSSS :" + pronounciation[i]);
        }
        // Closed once every value is copied into the arrays; nothing reads the cursor afterwards.
        cursor.close();
    }

    /**
     * Lists the apps that accept a plain-text send; choosing one shares the current contents and
     * dismisses the dialog.
     */
    private void shareDialog() {
        final Dialog shareDialog = new Dialog(wordstamilonly.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        shareDialog.setContentView(R.layout.share_dialog1);
        ListView share_list = shareDialog.findViewById(R.id.share_list);

        listApp = showAllShareApp();
        // queryIntentActivities returns a list rather than null, so this branch is normally taken,
        // and an empty list gives an empty dialog.
        if (listApp != null) {
            share_list.setAdapter(new MyAdapter());
            share_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    share(listApp.get(position));
                    shareDialog.dismiss();
                }
            });
        }
        shareDialog.show();
    }

    /**
     * Activities are matched on the send action and text/plain type; the extra text does not
     * affect which ones resolve.
     */
    private List<ResolveInfo> showAllShareApp() {
        List<ResolveInfo> activities = new ArrayList<>();
        Intent shareInt = new Intent(Intent.ACTION_SEND, null);
        shareInt.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        shareInt.setType("text/plain");

        PackageManager packManager = getPackageManager();
        activities = packManager.queryIntentActivities(shareInt, 0);

        return activities;
    }

    private void share(ResolveInfo appName) {
        // One specific package is sent an ACTION_VIEW intent whose URI carries the whole message
        // as its text parameter; every other app gets ACTION_SEND with the message in EXTRA_TEXT.
        if (appName.activityInfo.packageName.equals("com.whatsapp")) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/*");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Learning.\n");
            Uri uri;
            uri = Uri.parse("whatsapp://send?text=Click the below link to Install Hindi Learning App.\n\nhttps://app-link.example/hindi-learning\n\n" + contents + "\n\nDo you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning. \nClick below link to download:\n\nhttps://app-link.example/hindi-learning");

            sendIntent.setAction(Intent.ACTION_VIEW);
            sendIntent.setData(uri);

            // Setting the component sends the intent straight to the chosen activity instead of
            // showing a system chooser.
            sendIntent.setComponent(new ComponentName(appName.activityInfo.packageName, appName.activityInfo.name));
            startActivity(sendIntent);
        } else {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Learning\n");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Click the below link to Install Hindi Learning App.\n\nhttps://app-link.example/hindi-learning\n\n" + contents + "\n\nDo you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning. \nClick below link to download:\n\nhttps://app-link.example/hindi-learning");
            // Explicit component taken from the ResolveInfo the user picked in the share list.
            sendIntent.setComponent(new ComponentName(appName.activityInfo.packageName, appName.activityInfo.name));
            sendIntent.setType("text/*");
            startActivity(sendIntent);
        }
    }

    /**
     * Full-screen dialog for the word at share_pos with a bookmark toggle and a share icon;
     * outside touches do not close it, only the button does.
     */
    private void dialog_share() {

        final Dialog dialog = new Dialog(wordstamilonly.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.share_dialog);
        TextView text = dialog.findViewById(R.id.textShare);
        ImageView imageShare = dialog.findViewById(R.id.imagess);
        Button button = dialog.findViewById(R.id.button);
        TextView wordstext = dialog.findViewById(R.id.wordstext);
        dialog.setCanceledOnTouchOutside(false);
        final ImageView bookmark = dialog.findViewById(R.id.imagebookmk);

        // Same language keys as in onCreate; the last two branches set identical texts.
        if (sp.getString(getApplicationContext(), "my_language").equals("Tamil_hindi")) {
            wordstext.setText("வார்த்தைகள்");
            button.setText("சரி");
        } else if (sp.getString(getApplicationContext(), "my_language").equals("Eng_hindi")) {
            wordstext.setText("Words");
            button.setText("OK");
        } else {
            wordstext.setText("Words");
            button.setText("OK");
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // A matching row means the word is already bookmarked, which selects the outline icon; no
        // row selects the white icon.
        final Cursor cursor1 = mydb1.rawQuery("select * from wordsFavourite where isFavourite=? and HT_HE=?", new String[]{String.valueOf(ids[share_pos]), HT_HE});
        cursor1.moveToFirst();
        if (cursor1.getCount() != 0) {
            bookmark.setBackgroundResource(R.drawable.bookmark_plus_outline);
        } else {
            bookmark.setBackgroundResource(R.drawable.bookmark_pluswhite);
        }
        cursor1.close();

        bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-queries on every tap instead of keeping a flag, so the toggle always follows
                // what the table holds: an existing row is deleted, otherwise one is inserted.
                Cursor cc = mydb1.rawQuery("select * from wordsFavourite where isFavourite=? and HT_HE=?", new String[]{String.valueOf(ids[share_pos]), HT_HE});
                cc.moveToFirst();
                int k = cc.getCount();
                if (cc.getCount() != 0) {
                    mydb1.execSQL("Delete from wordsFavourite where isFavourite=? and HT_HE=?", new Object[]{String.valueOf(ids[share_pos]), HT_HE});
                    bookmark.setBackgroundResource(R.drawable.bookmark_pluswhite);
                    // Lets the list redraw after the bookmark change.
                    wordscategoryadapter.notifyDataSetChanged();
                    Toast.makeText(getApplicationContext(), "விருப்பமானவைகளில் இருந்து நீக்கப்பட்டது/पसंदीदा से हटाया गया ", Toast.LENGTH_SHORT).show();
                } else {
                    mydb1.execSQL("Insert into wordsFavourite(isFavourite,HT_HE) values(?,?)", new Object[]{String.valueOf(ids[share_pos]), HT_HE});
                    bookmark.setBackgroundResource(R.drawable.bookmark_plus_outline);
                    wordscategoryadapter.notifyDataSetChanged();
                    Toast.makeText(getApplicationContext(), "விருப்பமானவைகளில் சேர்க்கப்பட்டது/पसंदीदा से हटाया गया", Toast.LENGTH_SHORT).show();
                }
                cc.close();
            }
        });
        // Built from the same share_pos slot as the bookmark lookup, so the text and the bookmark
        // state refer to one word.
        text.setText("   தமிழ் : " + tamil[share_pos] + "\n\n   ஹிந்தி : " + hindi[share_pos] + " \n\n  தமிழ் உச்சரிப்பு : " + pronounciation[share_pos]);
        imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // contents is assigned right after the share dialog opens, and the share itself
                // only runs on a later tap in that dialog, so it already holds this word by then.
                shareDialog();

                String get_all = " தமிழ் : " + tamil[share_pos] + "\n\n" + " ஹிந்தி : " + hindi[share_pos] + "\n\n" + " தமிழ் உச்சரிப்பு : " + pronounciation[share_pos];
                contents = get_all;
            }
        });
        dialog.show();
    }

    /**
     * Also reached from the toolbar navigation icon. The listener that finishes the activity is
     * attached right after show, so the screen closes when the ad is dismissed; with no loaded ad
     * it closes at once.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Caches the three views of one share-list row so they are looked up only when the row is
     * first inflated.
     */
    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName;
        TextView tvPackageName;
    }

    /**
     * Reads listApp directly, so its size and order set the rows of the share list.
     */
    class MyAdapter extends BaseAdapter {
        PackageManager pm = getPackageManager(); // for getting application
        // name and icon

        @Override
        public int getCount() {
            // return the number of record of your Apps
            return listApp.size();
        }

        @Override
        public Object getItem(int position) {
            // return individual item of listview
            return listApp.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are not used by the share list, so every item reports 0.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            wordsenglish.ViewHolder holder;
            // A row view is inflated only when none is passed in for reuse; its holder is stored
            // as the view tag and read back on later binds.
            if (view == null) {
                holder = new wordsenglish.ViewHolder();
                // assign layout to listview
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_share_app, parent, false);
                // get icon & title to list item
                holder.ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
                holder.tvAppName = (TextView) view.findViewById(R.id.tv_app_name);
                holder.tvPackageName = (TextView) view.findViewById(R.id.tv_app_package_name);
                view.setTag(holder);
            } else {
                holder = (wordsenglish.ViewHolder) view.getTag();
            }
            // set icon & title to list_item
            ResolveInfo entry = listApp.get(position);

            // Icon and label are loaded through the package manager each time a row is bound, not
            // cached.
            holder.ivLogo.setImageDrawable(entry.loadIcon(pm));
            holder.tvAppName.setText(entry.loadLabel(pm));
            holder.tvPackageName.setText(entry.activityInfo.packageName);

            return view;
        }
    }

    @Override
    protected void onResume() {
        // The ad container is looked up again on every resume and passed with this activity to
        // first_screen.load_addFromMain.
        re = (LinearLayout) findViewById(R.id.ads_lay);
        first_screen.load_addFromMain(wordstamilonly.this, re);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closes both database handles opened in onCreate.
        mydb.close();
        mydb1.close();
        super.onDestroy();
    }
}
