/*
 * Shows the words of one category from a bundled word database as a list with English, Tamil,
 * Hindi and Tamil-pronunciation columns, and lets the user bookmark or share a single word.
 * onCreate reads the intent extras, sets the header labels from a saved language preference, opens
 * the databases, fills five parallel arrays through HindiWords and then hands those arrays to the
 * list adapter. Tapping any row after the header stores its index in share_pos and opens a detail
 * dialog. That dialog toggles a favourite record in a separate database and can open a picker of
 * apps that accept plain-text sends. Pressing back shows a preloaded interstitial ad, when one is
 * ready, before finishing.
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

public class wordstamil extends AppCompatActivity {
    ListView listView;
    TextView english_text, hindi_text, tamil_text, pronounciation_text;
    String string;
    /**
     * Parallel arrays that share one index: index 0 holds the header labels and index i holds
     * cursor row i-1, so share_pos picks the same word in every array.
     */
    String[] english, hindi1, tamil1, ids, pronounciation;
    TextView title;
    Toolbar toolbar;
    Integer id;
    Cursor cursor;

    /**
     * Read under the "my_language" key in onCreate to choose which header labels are shown.
     */
    SharedPreference sp = new SharedPreference();

    SQLiteDatabase mydb;
    /**
     * Holds the wordsFavourite table that dialog_share reads and writes; the word rows themselves
     * are read through myDbHelper.
     */
    SQLiteDatabase mydb1;
    Words_category wordscategoryadapter;

    private List<ResolveInfo> listApp;

    /**
     * List position of the last tapped row, set before dialog_share runs; every callback in that
     * dialog reads it, so they all act on that one word.
     */
    int share_pos = 0;
    DataBaseHelper myDbHelper = new DataBaseHelper(this);
    /**
     * HT_HE is written into each favourite row and used as a filter, so this screen only sees
     * favourites tagged "1".
     */
    String HT_HE = "1",my_language = "tamil";
    /**
     * Text of the word in the open dialog, assigned by the share button and inserted into the
     * outgoing message by share().
     */
    String contents = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wordstamil);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Shown in the toolbar title; stays null when the intent carries no extras.
            getValue = extras.getString("ccArray");
        }


        // Loaded here so it has time to finish before onBackPressed checks isLoaded().
        interstitialAd = new InterstitialAd(this);


        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(adRequest1);
        english_text = (TextView) findViewById(R.id.balphabetengtxt);
        hindi_text = (TextView) findViewById(R.id.balphabethinditext);
        tamil_text = (TextView) findViewById(R.id.balphabettamiltext);
        pronounciation_text = (TextView) findViewById(R.id.proun1);

        RelativeLayout baa = (RelativeLayout) findViewById(R.id.brelalp);
        LinearLayout alpha = (LinearLayout) findViewById(R.id.balphabetlinear);
        toolbar = (Toolbar) findViewById(R.id.tooles);
        title = (TextView) findViewById(R.id.tile);

        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        ColorDrawable colord = new ColorDrawable(
                Color.parseColor("#1F242A"));
        getSupportActionBar().setBackgroundDrawable(colord);

        title.setText("WORDS-"+getValue);

        // All three branches make the same views visible and differ only in labels; "Tamil_hindi"
        // writes Tamil-script labels into the English and Hindi header views and leaves tamil_text
        // unchanged.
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
            pronounciation_text.setText("Tamil Pronounciation");
        } else {
            english_text.setVisibility(View.VISIBLE);
            tamil_text.setVisibility(View.VISIBLE);
            hindi_text.setVisibility(View.VISIBLE);
            hindi_text.setText("Hindi");
            tamil_text.setText("Tamil");
            english_text.setText("English");
            pronounciation_text.setText("Tamil Pronounciation");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listView = (ListView) findViewById(R.id.list);

        // Category name used as the cName filter in HindiWords.
        string = getIntent().getExtras().getString("category");

        mydb = getApplicationContext().openOrCreateDatabase("sample.db", Context.MODE_PRIVATE, null);
        mydb1 = getApplicationContext().openOrCreateDatabase("Favouritewords", Context.MODE_PRIVATE, null);
        // Created if absent so the queries in dialog_share work on first run; isFavourite stores
        // the word's id as text, not a flag.
        mydb1.execSQL("Create Table If Not Exists " +
                "wordsFavourite(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,HT_HE varchar, " +
                "isFavourite Varchar)");

        // Must run before the adapter is built below, since it allocates the arrays passed to
        // Words_category.
        HindiWords();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long rowId) {

                share_pos = position;

                // Row 0 is the header row
                if (position == 0) {
                    listView.setClickable(false);
                } else {
                    dialog_share();
                }

            }
        });
        wordscategoryadapter = new Words_category(getApplicationContext(), english, tamil1, hindi1, pronounciation, ids,"tamil");
        listView.setAdapter(wordscategoryadapter);

    }



    /**
     * Sizes each array to the row count plus one for the header and fills indexes 1..n from cursor
     * positions 0..n-1; for 3 matching rows the arrays have length 4. A category with no rows
     * leaves arrays of length 1 holding only the labels.
     */
    private void HindiWords() {

        cursor = myDbHelper.getQry("select distinct id,English," +
                " tamil, Hindi, Tamil_pronounciation,eng_pronounciation from words where cName ='" + string + "'");

        english = new String[cursor.getCount() + 1];
        tamil1 = new String[cursor.getCount() + 1];
        hindi1 = new String[cursor.getCount() + 1];
        pronounciation = new String[cursor.getCount() + 1];
        ids = new String[cursor.getCount() + 1];

        // Index 0 holds the column headers shown as the first list row
        english[0] = "English";
        tamil1[0] = "Tamil";
        hindi1[0] = "Hindi";
        // Header label for the pronunciation column.
        pronounciation[0] = "Tamil";
        ids[0] = "0";

        for (int i = 1; i <= cursor.getCount(); i++) {
            System.out.println("IIIII : " + i);
            // The -1 offsets for the header occupying index 0.
            cursor.moveToPosition(i - 1);
            english[i] = cursor.getString(cursor.getColumnIndex("English"));
            tamil1[i] = cursor.getString(cursor.getColumnIndex("tamil"));
            hindi1[i] = cursor.getString(cursor.getColumnIndex("Hindi"));
            id = cursor.getInt(cursor.getColumnIndex("id"));
            // Kept as a string because dialog_share compares it against the text isFavourite
            // column inside SQL literals.
            ids[i] = cursor.getString(cursor.getColumnIndex("id"));
            pronounciation[i] = cursor.getString(cursor.getColumnIndex("Tamil_pronounciation"));

            System.out.println("SSSSSSSSSSSSSSSS :"+english[i]+"\n"+tamil1[i]+"\n"+hindi1[i]+"\n"+pronounciation[i]);

        }
        // Closed once the arrays hold every value, so nothing later reads this cursor.
        cursor.close();

    }

    /**
     * Lists every activity that handles a plain-text send; tapping one passes its ResolveInfo to
     * share() and closes the dialog. The adapter is attached only when the query returned a list.
     */
    private void shareDialog(){

        final Dialog shareDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        shareDialog.setContentView(R.layout.share_dialog1);
        ListView shareList = (ListView)shareDialog.findViewById(R.id.share_list);
        listApp = showAllShareApp();
        if(listApp != null){
            shareList.setAdapter(new MyAdapter());
            shareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ResolveInfo info = listApp.get(position);
                    share(info);
                    shareDialog.dismiss();
                }
            });
        }
        shareDialog.show();
    }

    /**
     * The intent only probes which activities resolve ACTION_SEND for text/plain; its extra text
     * is never delivered.
     */
    private List<ResolveInfo> showAllShareApp(){
        List<String> name = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        intent.setType("text/plain");
        return getPackageManager().queryIntentActivities(intent, 0);
    }
    /**
     * Both branches wrap contents in the same promotional message and call setComponent so the
     * chosen activity opens directly, skipping the system chooser. For the one package matched by
     * name, the text goes into a send?text= URI viewed with ACTION_VIEW; all others get it as
     * EXTRA_TEXT.
     */
    private void share(ResolveInfo info){

        if(info.activityInfo.packageName.equals("com.whatsapp")) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/*");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Learning.\n");
            String link = "https://link.example/app";

            Uri uri = Uri.parse("whatsapp://send?text=" + "Click the below link to Install Hindi Learning App.\n\n" + link + "\n\n" + contents + "\n\nDo you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning. \nClick below link to download:\n\n" + link);
            // Replaces the ACTION_SEND set above.
            sendIntent.setAction(Intent.ACTION_VIEW);
            // setData clears the type set above, so this intent carries only the URI and the
            // component.
            sendIntent.setData(uri);
            sendIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            startActivity(sendIntent);
        }else {

            Intent mIntent = new Intent();
            mIntent.setAction(Intent.ACTION_SEND);
            mIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Learning\n");

            String link = "https://link.example/app";

            mIntent.putExtra(Intent.EXTRA_TEXT, "Click the below link to Install Hindi Learning App.\n\n" + link + "\n\n" + contents + "\n\nDo you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning. \nClick below link to download:\n\n" + link);
            mIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            mIntent.setType("text/*");
            startActivity(mIntent);
        }
    }

    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName;
        TextView tvPackageName;
    }


    /**
     * Reads the listApp field directly, so its rows always match the list from the most recent
     * showAllShareApp call.
     */
    class MyAdapter extends BaseAdapter {

        /**
         * Used to load each app's icon and label in getView.
         */
        PackageManager pm = getPackageManager();

        public MyAdapter(){
        }

        @Override
        public int getCount() {
            return listApp.size();
        }

        @Override
        public Object getItem(int position) {
            return listApp.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Always 0; the click handler in shareDialog uses the position instead of this id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A new row is inflated and tagged with its holder; a recycled row reuses the holder
            // stored in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(
                        R.layout.layout_share_app, parent, false);

                holder.ivLogo = (ImageView)convertView.findViewById(R.id.iv_logo);
                holder.tvAppName = (TextView)convertView.findViewById(R.id.tv_app_name);
                holder.tvPackageName = (TextView)convertView.findViewById(R.id.tv_app_package_name);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ResolveInfo info = listApp.get(position);
            holder.ivLogo.setImageDrawable(info.loadIcon(pm));
            holder.tvAppName.setText(info.loadLabel(pm));
            holder.tvPackageName.setText(info.activityInfo.packageName);

            return convertView;
        }
    }

    String getValue;
    InterstitialAd interstitialAd;

    /**
     * Full-screen dialog for the word at share_pos with its text, a bookmark toggle, a share
     * button and a close button; touches outside do not dismiss it.
     */
    private void dialog_share() {
        final Dialog d = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d.setContentView(R.layout.share_dialog);
        TextView shareText = (TextView) d.findViewById(R.id.textShare);
        ImageView share = (ImageView) d.findViewById(R.id.imagess);
        Button close = (Button) d.findViewById(R.id.button);
        d.setCanceledOnTouchOutside(false);
        final ImageView kk = (ImageView) d.findViewById(R.id.imagebookmk);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        // Sets the starting icon: outline when a row with this word's id and HT_HE "1" exists,
        // white otherwise.
        Cursor cursor = mydb1.rawQuery("select * from wordsFavourite where isFavourite='" + ids[share_pos] + "' and HT_HE='" + HT_HE + "'", null);
        cursor.moveToFirst();

        if (cursor.getCount() != 0) {
            kk.setBackgroundResource(R.drawable.bookmark_plus_outline);
        } else {
            kk.setBackgroundResource(R.drawable.bookmark_pluswhite);
        }
        cursor.close();

        kk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int value;
                // Queries again on each tap rather than keeping a flag, so taps alternate; for
                // word id "12" the first tap inserts ('12','1') and the next finds one row and
                // deletes it.
                Cursor cursor1 = mydb1.rawQuery("select * from wordsFavourite where isFavourite='" + ids[share_pos] + "' and HT_HE='" + HT_HE + "'", null);
                cursor1.moveToFirst();
                value = cursor1.getCount();

                if (cursor1.getCount() != 0) {
                    mydb1.execSQL("Delete from wordsFavourite where isFavourite ='" + ids[share_pos] + "' and HT_HE='" + HT_HE + "'");
                    kk.setBackgroundResource(R.drawable.bookmark_pluswhite);

                    // Asks the word list to redraw after the favourite change.
                    wordscategoryadapter.notifyDataSetChanged();
                    Toast.makeText(getApplicationContext(), " Removed from favourites/விருப்பமானவைகளில் இருந்து நீக்கப்பட்டது/पसंदीदा से हटाया गया "  , Toast.LENGTH_SHORT).show();

                } else {
                    mydb1.execSQL("Insert into wordsFavourite(isFavourite,HT_HE) values" +
                            "('" + ids[share_pos] + "','" + HT_HE + "')");
                    kk.setBackgroundResource(R.drawable.bookmark_plus_outline);
                    wordscategoryadapter.notifyDataSetChanged();
                    Toast.makeText(getApplicationContext(), "Added to favourites/விருப்பமானவைகளில் சேர்க்கப்பட்டது/पसंदीदा में जोड़ा गया "  , Toast.LENGTH_SHORT).show();
                }
                cursor1.close();

            }
        });

        // Every value comes from share_pos, so the dialog matches the tapped row.
        shareText.setText(" English : " + english[share_pos] + " \n\n Tamil : " + tamil1[share_pos] + " \n\n Hindi : " + hindi1[share_pos]
                + " \n\n Tamil pronounciation: " + pronounciation[share_pos]);


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // share() reads contents only after the user picks an app in the dialog opened
                // here, and by then the next line has assigned it.
                shareDialog();
                contents = "English : " + english[share_pos]+"\n\nTamil :"+tamil1[share_pos]+"\n\nHindi : "+hindi1[share_pos]+"\n\n Tamil pronounciation: " +pronounciation[share_pos];
            }
        });

        d.show();
    }

    @Override
    public void onBackPressed() {
        // The toolbar's up button also routes here; finish waits for onAdClosed when an ad is
        // shown, otherwise it runs at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // Registered after show(), which is still before the user can close the ad.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        }  else

            finish();
    }

    LinearLayout re;

    @Override
    protected void onResume() {

        re = (LinearLayout) findViewById(R.id.ads_lay);
        // Runs on every resume, passing this activity and the ads_lay container to
        // first_screen.load_addFromMain.
        first_screen.load_addFromMain(wordstamil.this,re);

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Both databases opened in onCreate are closed here; the HindiWords cursor was already
        // closed after the arrays were filled.
        mydb.close();
        mydb1.close();
        super.onDestroy();
    }
}
