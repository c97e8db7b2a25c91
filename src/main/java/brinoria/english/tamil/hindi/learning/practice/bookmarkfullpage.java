/*
 * Shows bookmarked sentences one per page in a swipeable pager and lets the user toggle a
 * favourite for the shown sentence, jump to a numbered page, or share it with a chosen app. Five
 * parallel string lists and a list of per-page ids arrive in the launching intent's extras. Every
 * action reads the pager's current item and uses it as the index into those lists. Favourites live
 * in the sentenceFavourite table of the Favouritewords database, and the stored int lang picks
 * which of its three columns is read and written. The stored string my_language picks the language
 * of labels and messages. onfavourite re-reads the current page's row after each scroll state
 * change to keep the bookmark icon in step, and leaving always goes through onBackPressed to the
 * bookmark tabs.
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
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class bookmarkfullpage extends AppCompatActivity {

    /**
     * Its current item is the page index used by bookmarking, sharing, the counter and the go-to
     * dialog; every sentence list and counti is indexed by it.
     */
    ViewPager viewPager;
    ViewPagerAdapter adapter;
    ImageView shareimg,bookmarkimg,gotolo;
    ArrayList<Integer> counting=new ArrayList<Integer>();
    SQLiteDatabase sqldb;
    Cursor cursor;
    String my_language="";
    /**
     * Connection to the Favouritewords database holding sentenceFavourite; opened in onCreate,
     * used by the bookmark toggle and onfavourite, and closed in onDestroy.
     */
    SQLiteDatabase mydb1;
    DataBaseHelper myDbHelper=new DataBaseHelper(this);
    ArrayList<String> hindi_font=new ArrayList<>();
    ArrayList<String> english_font=new ArrayList<>();
    ArrayList<String> Tamil_font=new ArrayList<>();
    ArrayList<String> eng_pron=new ArrayList<>();
    /**
     * Per-page favourite ids, parallel to the sentence lists. The id at the current pager index is
     * what is stored in and looked up from sentenceFavourite, so it needs at least as many entries
     * as hindi_font.
     */
    ArrayList<Integer> counti=new ArrayList<Integer>();
    ArrayList<String> TamilPronunciation_font=new ArrayList<>();
    int click_val;
    InterstitialAd interstitialAd,interstitialAd_click;
    AdRequest adRequest1;
    int ad_position = 9;
    ImageView prev,next;
    RelativeLayout relativeLayout;
    LinearLayout linearLayout;
    TextView count,text;
    LinearLayout ads_lay;
    /**
     * Shared by all pages: instantiateItem overwrites these on each inflation, so once the pager
     * has built neighbouring pages they point at whichever page was inflated last, not necessarily
     * the visible one.
     */
    TextView tamiltxt,hinditxt,engtxt,hinditxt1,tamilt1,engtxt1,hpgpro,hpgpro1,tamilpro,tamilpro1;
    int p;
    int pos_cursor;
/**
 * Zero-based starting page from the extras; afterwards rewritten by onPageScrolled to the index of
 * the leftmost visible page.
 */
int posi;
    /**
     * Supplies two settings: the string my_language, which picks label and message language, and
     * the int lang, which picks the favourite column and which rows a page shows.
     */
    SharedPreference sp=new SharedPreference();
    /**
     * Assigned by shareDialog just before the adapter is attached; MyAdapter1_1 and the item click
     * both index into it by list position.
     */
    private List<ResolveInfo> listApp;
    Toolbar toolbar;
    /**
     * Order matters here: the lists and counti are read from the extras before the adapter is
     * built, and onfavourite runs only after setCurrentItem, so the first icon lookup uses the
     * starting page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarkfullpage);

        sqldb = openOrCreateDatabase("hindiWords", MODE_PRIVATE, null);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toolbar=(Toolbar)findViewById(R.id.tooles);
        setSupportActionBar(toolbar);
        viewPager = (ViewPager)findViewById(R.id.vPager);
        shareimg=(ImageView)findViewById(R.id.share);
        bookmarkimg=(ImageView)findViewById(R.id.bookmark);
        linearLayout=(LinearLayout)findViewById(R.id.LinearLayout1);
        relativeLayout=(RelativeLayout)findViewById(R.id.Rgoto);
        prev=(ImageView)findViewById(R.id.prevbut);
        next=(ImageView)findViewById(R.id.nxtbut);
        count=(TextView)findViewById(R.id.cunttxt);
        text=(TextView)findViewById(R.id.sentence);
        gotolo=(ImageView)findViewById(R.id.goto1);
        relativeLayout.setVisibility(View.GONE);
        mydb1 = getApplicationContext().openOrCreateDatabase("Favouritewords",
                MODE_PRIVATE, null);
        // Each insert below fills exactly one of the three isFav columns and leaves the other two
        // null, so one table holds a separate favourite set per lang mode. Ids quoted as text are
        // stored and compared as integers because the columns are declared INTEGER.
        mydb1.execSQL("Create Table If Not Exists sentenceFavourite(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, isFav_tamil INTEGER, isFav_english INTEGER, isFav_all INTEGER)");
        // The launching intent must carry a bundle with all these keys, and the string lists are
        // expected to be of equal length and in the same sentence order.
        Bundle getBundle=getIntent().getExtras();
        hindi_font=getBundle.getStringArrayList("hindi_font");
        english_font=getBundle.getStringArrayList("English_font");
        Tamil_font=getBundle.getStringArrayList("Tamil_font");
        // This list comes from the HindiPronunciation_font extra, and it is what the pages and the
        // shared text label as the English pronunciation.
        eng_pron=getBundle.getStringArrayList("HindiPronunciation_font");
        TamilPronunciation_font=getBundle.getStringArrayList("TamilPronunciation_font");
        // A value outside the list range is clamped by ViewPager when it is applied below.
        posi = getBundle.getInt("posi");
        counti=getBundle.getIntegerArrayList("get_count");
        System.out.println("----------------- counti : "+counti);

        System.out.println("hindi_font=="+hindi_font+
                "English_font"+english_font+
                "Tamil_font"+Tamil_font+
                "HindiPronunciation_font"+eng_pron+
                "TamilPronunciation_font"+TamilPronunciation_font);

        // Home-as-up adds the navigation arrow that the listener below routes to onBackPressed;
        // the transparent icon keeps any logo from showing beside the title.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(
                new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        ColorDrawable colorDrawable
                = new ColorDrawable(Color.parseColor("#2A3440"));
        getSupportActionBar().setBackgroundDrawable(colorDrawable);
        getSupportActionBar().setTitle("SENTENCE");

        interstitialAd_click = new InterstitialAd(this);
        adRequest1 = new AdRequest.Builder().build();
        interstitialAd_click.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd_click.loadAd(adRequest1);

        // Only the exact value Tamil_hindi switches the heading to Tamil; Eng_hindi and any other
        // value give the English heading.
        if (sp.getString(getApplicationContext(),"my_language").equals("Tamil_hindi"))
        {
            text.setText("வாக்கியம்");
        }
        else
        {
            text.setText("SENTENCE");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The adapter keeps the same list objects the activity holds rather than copies, so both
        // sides read identical data.
        adapter = new ViewPagerAdapter(hindi_font,english_font,Tamil_font,eng_pron,TamilPronunciation_font);
        viewPager.setAdapter(adapter);
        // Set before the transformer and before onfavourite, so the initial lookup reads counti at
        // this page.
        viewPager.setCurrentItem(posi);
        // Passing true reverses the drawing order; the transformer then scales and fades each page
        // by its offset from centre.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        onfavourite();
        gotolo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                    go_to_dialog();
            }
        });
        // On the first page value-1 is -1, which ViewPager clamps to 0, so the click changes
        // nothing; the next button is clamped the same way on the last page.
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0)
            {
                int value = viewPager.getCurrentItem();
                viewPager.setCurrentItem(value-1);
                click_val = click_val +1;


            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0)
            {
                int value = viewPager.getCurrentItem();
                viewPager.setCurrentItem(value+1);
                click_val = click_val +1;

            }
        });

        // onPageScrolled fires repeatedly during a drag and again after settling, with position
        // being the leftmost visible page. For example, position 4 with 20 sentences sets the
        // counter to 5/20, because posi+1 is summed as an int before the string join.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                posi=position;
                count.setText(posi+1+"/"+hindi_font.size());
                // Arrow rule: the first page hides prev, the last page hides next, and any middle
                // page shows both. With a single page only the first branch applies, so next stays
                // visible.
                if (viewPager.getCurrentItem()==0) {
                    prev.setVisibility(View.INVISIBLE);
                    next.setVisibility(View.VISIBLE);
                }
                else if (viewPager.getAdapter().getCount() - 1 == position){
                    next.setVisibility(View.INVISIBLE);
                    prev.setVisibility(View.VISIBLE);
                }
                else {
                    prev.setVisibility(View.VISIBLE);
                    next.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            // Runs on each state change (dragging, settling, idle), so the icon is refreshed
            // several times per swipe, and the idle call sees the settled page.
            @Override
            public void onPageScrollStateChanged(int state) {

                onfavourite();
            }
        });
        shareimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog();
            }
        });
        // Toggles the current sentence's favourite in the column chosen by lang: 1 uses
        // isFav_tamil, 2 uses isFav_english, and any other value uses isFav_all. If a row exists
        // it is deleted; otherwise one row is inserted. The outline icon marks a favourite and the
        // white one a non-favourite, matching onfavourite.
        bookmarkimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sp.getInt(getApplicationContext(),"lang")==1)
                {
                    Cursor mCursor=mydb1.rawQuery("select * from sentenceFavourite where isFav_tamil='"+String.valueOf(counti.get(viewPager.getCurrentItem()))+"'",null);
                    mCursor.moveToFirst();
                    if (mCursor.getCount() != 0) {
                        // Deletes every matching row, so repeated ids in this column are removed
                        // together.
                        mydb1.execSQL("Delete from sentenceFavourite where isFav_tamil='"+String.valueOf(counti.get(viewPager.getCurrentItem()))+"'");
                        bookmarkimg.setBackgroundResource(R.drawable.bookmark_pluswhite);
                        Toast.makeText(bookmarkfullpage.this," விருப்பமானவைகளில் இருந்து நீக்கப்பட்டது/पसंदीदा से हटाया गया ",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        mydb1.execSQL("Insert into sentenceFavourite(isFav_tamil) values('"+String.valueOf(counti.get(viewPager.getCurrentItem()))+"')");
                        bookmarkimg.setBackgroundResource(R.drawable.bookmark_plus_outline);
                        Toast.makeText(bookmarkfullpage.this,"விருப்பமானவைகளில் சேர்க்கப்பட்டது/पसंदीदा में जोड़ा गया ",Toast.LENGTH_SHORT).show();
                    }
                    mCursor.close();
                }
                else if (sp.getInt(getApplicationContext(),"lang")==2)
                {
                    Cursor mCursor=mydb1.rawQuery("select * from sentenceFavourite where isFav_english='"+String.valueOf(counti.get(viewPager.getCurrentItem()))+"'",null);
                    mCursor.moveToFirst();
                    if (mCursor.getCount() != 0) {
                        mydb1.execSQL("Delete from sentenceFavourite where isFav_english='"+String.valueOf(counti.get(viewPager.getCurrentItem()))+"'");
                        bookmarkimg.setBackgroundResource(R.drawable.bookmark_pluswhite);
                        Toast.makeText(bookmarkfullpage.this," Removed from favourites/पसंदीदा से हटाया गया ",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        mydb1.execSQL("Insert into sentenceFavourite(isFav_english) values('"+String.valueOf(counti.get(viewPager.getCurrentItem()))+"')");
                        bookmarkimg.setBackgroundResource(R.drawable.bookmark_plus_outline);
                        Toast.makeText(bookmarkfullpage.this," Added to favourites/पसंदीदा में जोड़ा गया ",Toast.LENGTH_SHORT).show();
                    }
                    mCursor.close();
                }
                else
                {
                    Cursor mCursor=mydb1.rawQuery("select * from sentenceFavourite where isFav_all='"+String.valueOf(counti.get(viewPager.getCurrentItem()))+"'",null);
                    mCursor.moveToFirst();
                    if (mCursor.getCount() != 0) {
                        mydb1.execSQL("Delete from sentenceFavourite where isFav_all='"+String.valueOf(counti.get(viewPager.getCurrentItem()))+"'");
                        bookmarkimg.setBackgroundResource(R.drawable.bookmark_pluswhite);
                        Toast.makeText(bookmarkfullpage.this," Removed from favourites/விருப்பமானவைகளில் இருந்து நீக்கப்பட்டது/पसंदीदा से हटाया गया ",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        mydb1.execSQL("Insert into sentenceFavourite(isFav_all) values('"+String.valueOf(counti.get(viewPager.getCurrentItem()))+"')");
                        bookmarkimg.setBackgroundResource(R.drawable.bookmark_plus_outline);
                        Toast.makeText(bookmarkfullpage.this," Added to favourites/விருப்பமானவைகளில் சேர்க்கப்பட்டது/पसंदीदा में जोड़ा गया ",Toast.LENGTH_SHORT).show();
                    }
                    mCursor.close();
                }
            }
        });
    }

    /**
     * Builds the message from the current page's entries and sends it to the one activity the user
     * picked. my_language chooses the fields: Tamil_hindi gives Tamil, Hindi and Tamil
     * pronunciation; Eng_hindi gives English, Hindi and eng_pron; any other value gives all five.
     */
    private void share(ResolveInfo resolveInfo) {
        if (sp.getString(getApplicationContext(), "my_language").equals("Tamil_hindi")) {
            // For this one package the text travels in the query of a custom-scheme URI with
            // ACTION_VIEW. The SEND action and type set first do not survive, because the action
            // is overwritten and setData clears the type.
            if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);

                sharingIntent.setType("text/*");

                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Hindi Learning" + "\n");
                Uri uri = Uri.parse("whatsapp://send?text= Click the below link to " + "Install Hindi Learning App.\n" + "\n" + "https://goo.gl/NH8t6S" + "\n\n" + "\n\n" + "தமிழ் :" + Tamil_font.get(viewPager.getCurrentItem()) + "\n" + "\n" + "ஹிந்தி : " + hindi_font.get(viewPager.getCurrentItem()) + "\n" + "\n" + "தமிழ் உச்சரிப்பு : " + TamilPronunciation_font.get(viewPager.getCurrentItem()) + "\n" + "\n" + "Do you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning." + " \n" + "Click below link to download:\n" + "\n" + "https://goo.gl/NH8t6S");
                sharingIntent.setAction(Intent.ACTION_VIEW);
                sharingIntent.setData(uri);
                // setComponent makes the intent explicit, so the picked activity opens directly
                // without a chooser.
                sharingIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                startActivity(sharingIntent);

            } else {
                // Every other target gets a standard SEND intent carrying the message in
                // EXTRA_TEXT.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Hindi Learning" + "\n");

                sendIntent.putExtra(Intent.EXTRA_TEXT, "Click the below link to " + "Install Hindi Learning App.\n" + "\n" + "https://goo.gl/NH8t6S" + "\n" + "\n" + "தமிழ் :" + Tamil_font.get(viewPager.getCurrentItem()) + "\n" + "\n" + "ஹிந்தி : " + hindi_font.get(viewPager.getCurrentItem()) + "\n" + "\n" + "தமிழ் உச்சரிப்பு : " + TamilPronunciation_font.get(viewPager.getCurrentItem()) + "\n\n" + "Do you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning." + " \n" + "Click below link to download:\n" + "\n" + "https://goo.gl/NH8t6S");

                sendIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                sendIntent.setType("text/*");
                startActivity(sendIntent);
            }
        } else if (sp.getString(getApplicationContext(), "my_language").equals("Eng_hindi")) {
            if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);

                sharingIntent.setType("text/*");

                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Hindi Learning" + "\n");
                Uri uri = Uri.parse("whatsapp://send?text= Click the below link to " + "Install Hindi Learning App.\n" + "\n" + "https://goo.gl/NH8t6S" + "\n\n" + "English : " + english_font.get(viewPager.getCurrentItem()) + "\n" + "\n" + "Hindi : " + hindi_font.get(viewPager.getCurrentItem()) + "\n" + "\n" + "English pronounciation : " + eng_pron.get(viewPager.getCurrentItem()) + "\n" + "\n" + "Do you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning." + " \n" + "Click below link to download:\n" + "\n" + "https://goo.gl/NH8t6S");
                sharingIntent.setAction(Intent.ACTION_VIEW);
                sharingIntent.setData(uri);
                sharingIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                startActivity(sharingIntent);
            } else {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Hindi Learning" + "\n");
                sendIntent.putExtra(Intent.EXTRA_TEXT, " Click the below link to " + "Install Hindi Learning App.\n" + "\n" + "https://goo.gl/NH8t6S" + "\n\n" + "English : " + english_font.get(viewPager.getCurrentItem()) + "\n" + "\n" + "Hindi : " + hindi_font.get(viewPager.getCurrentItem()) + "\n" + "\n" + "English pronounciation : " + eng_pron.get(viewPager.getCurrentItem()) + "\n\n" + "Do you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning." + " \n" + "Click below link to download:\n" + "\n" + "https://goo.gl/NH8t6S");
                sendIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                sendIntent.setType("text/*");
                startActivity(sendIntent);
            }
        } else {
            if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);

                sharingIntent.setType("text/*");

                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Hindi Learning" + "\n");
                Uri uri = Uri.parse("whatsapp://send?text= Click the below link to " + "Install Hindi Learning App.\n" + "\n" + "https://goo.gl/NH8t6S" + "\n\n" + "Tamil :" + Tamil_font.get(viewPager.getCurrentItem()) + "\n" + "\n" + "English : " + english_font.get(viewPager.getCurrentItem()) + "\n" + "\n" + "Hindi : " + hindi_font.get(viewPager.getCurrentItem()) + "\n" + "\n" + "English pronounciation : " + eng_pron.get(viewPager.getCurrentItem()) + "\n" + "\n" + "Tamil pronounciation : " + TamilPronunciation_font.get(viewPager.getCurrentItem()) + "\n" + "\n" + "Do you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning." + " \n" + "Click below link to download:\n" + "\n" + "https://goo.gl/NH8t6S");

                sharingIntent.setAction(Intent.ACTION_VIEW);
                sharingIntent.setData(uri);
                sharingIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                startActivity(sharingIntent);

            } else {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Hindi Learning" + "\n");

                sendIntent.putExtra(Intent.EXTRA_TEXT, "Click the below link to " + "Install Hindi Learning App.\n" + "\n" + "https://goo.gl/NH8t6S" + "\n" + "\n" + "Tamil :" + Tamil_font.get(viewPager.getCurrentItem()) + "\n" + "\n" + "English : " + english_font.get(viewPager.getCurrentItem()) + "\n" + "\n" + "Hindi : " + hindi_font.get(viewPager.getCurrentItem()) + "\n" + "\n" + "English pronounciation : " + eng_pron.get(viewPager.getCurrentItem()) + "\n" + "\n" + "Tamil pronounciation : " + TamilPronunciation_font.get(viewPager.getCurrentItem()) + "\n\n" + "Do you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning." + " \n" + "Click below link to download:\n" + "\n" + "https://goo.gl/NH8t6S");

                sendIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                sendIntent.setType("text/*");
                startActivity(sendIntent);
            }
        }
    }

    /**
     * listApp must be assigned before the adapter is attached, because the adapter reads the field
     * rather than taking a list. If it is null, the dialog still opens with an empty list and no
     * click handler.
     */
    private void shareDialog() {
        final Dialog shareDialog = new Dialog(this
                , android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        shareDialog.setContentView(R.layout.share_dialog1);

        ListView share_list = (ListView) shareDialog.findViewById(R.id.share_list);

        listApp = showAllShareApp();
        if (listApp != null) {
            share_list.setAdapter(new MyAdapter1_1());
            share_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked row's position indexes listApp directly, matching the order in
                    // which the adapter drew the rows.
                    share(listApp.get(position));
                    shareDialog.dismiss();
                }
            });
        }

        shareDialog.show();
    }
    /**
     * Draws each ResolveInfo in listApp as icon, label and package name; the PackageManager is
     * fetched once per adapter and used to load icons and labels.
     */
    class MyAdapter1_1 extends BaseAdapter {

        PackageManager pm = getPackageManager();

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
            return 0;
        }

        /**
         * Holder reuse: a row is inflated and its holder tagged only when convertView is null,
         * while recycled rows reuse the tag and only get new data. The holder type is the nested
         * ViewHolder from wordsenglish.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            wordsenglish.ViewHolder holder;

            View view = convertView;

            if (convertView == null) {
                holder = new wordsenglish.ViewHolder();

                view = LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.layout_share_app, parent, false);

                holder.ivLogo = (ImageView) view
                        .findViewById(R.id.iv_logo);
                holder.tvAppName = (TextView) view
                        .findViewById(R.id.tv_app_name);
                holder.tvPackageName = (TextView) view
                        .findViewById(R.id.tv_app_package_name);

                view.setTag(holder);
            } else {
                holder = (wordsenglish.ViewHolder) convertView.getTag();
            }

            ResolveInfo resolveInfo = listApp.get(position);

            holder.ivLogo.setImageDrawable(resolveInfo.loadIcon(pm));
            holder.tvAppName.setText(resolveInfo.loadLabel(pm));
            holder.tvPackageName
                    .setText(resolveInfo.activityInfo.packageName);

            return view;
        }
    }

    /**
     * Lists the activities that accept ACTION_SEND with text/plain. The sample text extra has no
     * effect on matching, which goes by action and type. Flags 0 also includes activities that do
     * not declare the default category.
     */
    private List<ResolveInfo> showAllShareApp() {

        List<ResolveInfo> appList = new ArrayList<>();

        Intent share = new Intent(Intent.ACTION_SEND, null);
        share.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        share.setType("text/plain");

        PackageManager pm = getPackageManager();

        List<ResolveInfo> resInfos = pm.queryIntentActivities(share, 0);

        return resInfos;
    }

    /**
     * Builds pages from five parallel lists. getCount uses hindi_font, so the other four need at
     * least as many entries, or instantiateItem throws IndexOutOfBoundsException.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        Context context;
        ArrayList<String> hindi_font = new ArrayList<>();
        ArrayList<String> english_font=new ArrayList<>();
        ArrayList<String> Tamil_font=new ArrayList<>();
        ArrayList<String> eng_pron=new ArrayList<>();
        ArrayList<String> TamilPronunciation_font=new ArrayList<>();


        public ViewPagerAdapter(ArrayList<String> hindi_font, ArrayList<String> english_font, ArrayList<String> tamil_font,ArrayList<String> eng_pron,ArrayList<String> TamilPronunciation_font) {
            this.hindi_font=hindi_font;
            this.english_font=english_font;
            this.eng_pron=eng_pron;
            this.Tamil_font=tamil_font;
            this.TamilPronunciation_font=TamilPronunciation_font;
        }

        @Override
        public int getCount() {
            return hindi_font.size();
        }

        /**
         * The page key returned by instantiateItem is the inflated view itself, so an identity
         * check is enough, and destroyItem removes that same view.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
        /**
         * Each page is inflated fresh, filled with the sentence at position, labelled by
         * my_language, and then shown or hidden row by row according to lang.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position)
        {
            LayoutInflater mLayoutInflater = LayoutInflater.from(container.getContext());

            View itemView = mLayoutInflater.inflate(R.layout.adapter2_context, container, false);
            tamiltxt=(TextView)itemView.findViewById(R.id.tamtextview1);
            hinditxt=(TextView)itemView.findViewById(R.id.hintextview2);
            engtxt=(TextView)itemView.findViewById(R.id.engtextview3);
            hpgpro=(TextView)itemView.findViewById(R.id.hptextview4);
            tamilpro=(TextView)itemView.findViewById(R.id.tptextview5);
            tamilt1=(TextView)itemView.findViewById(R.id.tamtextview2);
            hinditxt1=(TextView)itemView.findViewById(R.id.tilehintextview2);
            engtxt1=(TextView)itemView.findViewById(R.id.tilleengtextview3);
            hpgpro1=(TextView)itemView.findViewById(R.id.tiltehptextview4);
            tamilpro1=(TextView)itemView.findViewById(R.id.tiletptextview5);

            // Tamil_hindi uses Tamil labels; Eng_hindi and any other value use the same English
            // labels.
            if (sp.getString(getApplicationContext(),"my_language").equals("Tamil_hindi"))
            {
                tamiltxt.setText("தமிழ் :  ");
                tamilt1.setText(Tamil_font.get(position));
                hinditxt.setText("ஹிந்தி :  ");
                hinditxt1.setText(hindi_font.get(position));
                engtxt.setText("ஆங்கிலம் :  ");
                engtxt1.setText(english_font.get(position));
                hpgpro.setText("ஆங்கிலம் உச்சரிப்பு :  ");
                hpgpro1.setText(eng_pron.get(position));
                tamilpro.setText("தமிழ் உச்சரிப்பு:  ");
                tamilpro1.setText(TamilPronunciation_font.get(position));

            }

            else if (sp.getString(getApplicationContext(),"my_language").equals("Eng_hindi"))
            {
                tamiltxt.setText("Tamil :  ");
                tamilt1.setText(Tamil_font.get(position));
                hinditxt.setText("Hindi :  ");
                hinditxt1.setText(hindi_font.get(position));
                engtxt.setText("English :  ");
                engtxt1.setText(english_font.get(position));
                hpgpro.setText("English pronounciation :  ");
                hpgpro1.setText(eng_pron.get(position));
                tamilpro.setText("Tamil pronounciation:  ");
                tamilpro1.setText(TamilPronunciation_font.get(position));
            }
            else
            {
                tamiltxt.setText("Tamil :  ");
                tamilt1.setText(Tamil_font.get(position));
                hinditxt.setText("Hindi :  ");
                hinditxt1.setText(hindi_font.get(position));
                engtxt.setText("English :  ");
                engtxt1.setText(english_font.get(position));
                hpgpro.setText("English pronounciation :  ");
                hpgpro1.setText(eng_pron.get(position));
                tamilpro.setText("Tamil pronounciation:  ");
                tamilpro1.setText(TamilPronunciation_font.get(position));

            }

            // lang 1 hides the English text and English pronunciation, both label and value. lang
            // 2 hides all four Tamil views and shows the English labels. Any other value shows all
            // four labels and leaves the value views as the layout declares them.
            if (sp.getInt(getApplicationContext(),"lang")==1)
            {
                tamilt1.setVisibility(View.VISIBLE);
                engtxt1.setVisibility(View.GONE);
                hpgpro1.setVisibility(View.GONE);
                engtxt.setVisibility(View.GONE);
                hpgpro.setVisibility(View.GONE);
                tamiltxt.setVisibility(View.VISIBLE);
                tamilpro.setVisibility(View.VISIBLE);
            }

            else if (sp.getInt(getApplicationContext(),"lang")==2)
            {
                tamiltxt.setVisibility(View.GONE);
                tamilpro.setVisibility(View.GONE);
                tamilt1.setVisibility(View.GONE);
                tamilpro1.setVisibility(View.GONE);
                engtxt.setVisibility(View.VISIBLE);
                hpgpro.setVisibility(View.VISIBLE);
            }
            else
            {
                tamiltxt.setVisibility(View.VISIBLE);
                tamilpro.setVisibility(View.VISIBLE);
                engtxt.setVisibility(View.VISIBLE);
                hpgpro.setVisibility(View.VISIBLE);
            }

            // The page must be added to the container here, because ViewPager does not add it
            // itself.
            container.addView(itemView);

            return itemView;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

    }
    /**
     * Takes a 1-based page number and moves to index n-1. With 20 sentences, entering 20 goes to
     * index 19, while 21 (any value from size+1 up) and 0 are rejected with a centred toast, and
     * an empty field gets a short toast. A negative entry passes the checks and ViewPager clamps
     * it to the first page.
     */
    public void go_to_dialog()
    {
        final Dialog gotoo = new Dialog(this,android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        View view = gotoo.getCurrentFocus();
        gotoo.setContentView(R.layout.goto_lay);
        TextView dailogtext = (TextView) gotoo.findViewById(R.id.dailogtext);
        final EditText edittext = (EditText) gotoo.findViewById(R.id.editText1);
        Button img6 = (Button) gotoo.findViewById(R.id.img6);
        gotoo.show();
        // Only the dialog texts differ by language; both listeners apply the same checks in the
        // same order.
        if (sp.getString(getApplicationContext(), "my_language").equals("Tamil_hindi")) {
            dailogtext.setText("எந்த நிலைக்கு செல்ல வேண்டும் ?");
            img6.setText("செல்ல");
            img6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.getText().toString().length() == 0) {
                        Toast.makeText(bookmarkfullpage.this, "எண்ணை பதிவு செய்யவும்", Toast.LENGTH_SHORT).show();
                    } else if (Integer.parseInt(edittext.getText().toString()) >= (hindi_font.size() + 1)) {
                        Utils.toast_center(bookmarkfullpage.this, "1 முதல் 500 வரை மட்டுமே செல்ல முடியும்");
                    } else if (Integer.parseInt(edittext.getText().toString()) == 0) {
                        Utils.toast_center(bookmarkfullpage.this, "1 முதல் 500 வரை மட்டுமே செல்ல முடியும்");
                    }else {
                        viewPager.setCurrentItem(Integer.parseInt(edittext.getText().toString())-1);
                        // Keeps the soft keyboard hidden on this window once the dialog closes.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        gotoo.dismiss();
                    }
                }
            });

        } else {
            dailogtext.setText("Which position you want to go?");
            img6.setText("Go");
            img6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edittext.getText().toString().length() == 0) {
                        Toast.makeText(bookmarkfullpage.this, "Enter the Number", Toast.LENGTH_SHORT).show();
                    } else if (Integer.parseInt(edittext.getText().toString()) >= (hindi_font.size() + 1)) {
                        Utils.toast_center(bookmarkfullpage.this, "Only 1 to 500 can go");
                    }
                    else if (Integer.parseInt(edittext.getText().toString()) == 0) {
                        Utils.toast_center(bookmarkfullpage.this, "Only 1 to 500 can go");
                    } else {
                        viewPager.setCurrentItem(Integer.parseInt(edittext.getText().toString())-1);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        gotoo.dismiss();
                    }
                }
            });
        }
    }
    /**
     * Sets the bookmark icon from the database: the current page's counti id is looked up in the
     * column for the active lang mode, giving the outline icon when any row matches and the white
     * icon otherwise. Called at startup and on each scroll state change.
     */
    private void onfavourite()
    {
        bookmarkimg.setVisibility(View.VISIBLE);
        if (sp.getInt(getApplicationContext(),"lang")==1)
        {
            Cursor mCursor=mydb1.rawQuery("select * from "+"sentenceFavourite where isFav_tamil='"+String.valueOf(counti.get(viewPager.getCurrentItem()))+"' ",null);
            mCursor.moveToFirst();
            if (mCursor.getCount() != 0) {
                bookmarkimg.setBackgroundResource(R.drawable.bookmark_plus_outline);
            }
            else
            {
                bookmarkimg.setBackgroundResource(R.drawable.bookmark_pluswhite);
            }
            mCursor.close();
        }
        else if (sp.getInt(getApplicationContext(),"lang")==2)
        {
            Cursor mCursor=mydb1.rawQuery("select * from "+"sentenceFavourite where isFav_english='"+String.valueOf(counti.get(viewPager.getCurrentItem()))+"' ",null);
            mCursor.moveToFirst();
            if (mCursor.getCount() != 0) {
                bookmarkimg.setBackgroundResource(R.drawable.bookmark_plus_outline);
            }
            else
            {
                bookmarkimg.setBackgroundResource(R.drawable.bookmark_pluswhite);
            }
            mCursor.close();
        }
        else
        {
            Cursor mCursor=mydb1.rawQuery("select * from "+"sentenceFavourite where isFav_all='"+String.valueOf(counti.get(viewPager.getCurrentItem()))+"' ",null);
            mCursor.moveToFirst();
            if (mCursor.getCount() != 0) {
                bookmarkimg.setBackgroundResource(R.drawable.bookmark_plus_outline);
            }
            else
            {
                bookmarkimg.setBackgroundResource(R.drawable.bookmark_pluswhite);
            }
            mCursor.close();
        }

    }
    /**
     * Shrinks and fades pages as they move away from centre. position is the page's offset in page
     * widths: 0 when centred and ±1 when a full page away.
     */
    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        /**
         * While within one page of centre, a page never draws smaller than 85% or fainter than
         * 50%.
         */
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Example with a 1000×1600 page at position 0.1: scaleFactor is max(0.85, 0.9) =
                // 0.9, vertMargin is 80 and horzMargin is 50. Alpha maps scale 0.85..1 onto
                // 0.5..1, so here it is 0.5 + 0.05/0.15 × 0.5 ≈ 0.67.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // The shift pulls the shrunk page back toward centre; in the example the
                // right-hand branch gives -50 + 40 = -10 pixels.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                                (1 - MIN_SCALE) * (1 - MIN_ALPHA));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    /**
     * Looks up the ad container again on each resume and passes it, with this activity, to
     * first_screen.load_addFromMain.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ads_lay=(LinearLayout)findViewById(R.id.addlay);
        first_screen.load_addFromMain(this, ads_lay);
    }

    /**
     * Instead of returning to the previous screen, opens the bookmark tabs with extra flag 1 and
     * finishes this activity. Both the system back key and the toolbar arrow end here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Tabbokmark.class);
        intent.putExtra("flag", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Both databases opened in onCreate are closed before the superclass teardown runs.
     */
    @Override
    protected void onDestroy() {
        sqldb.close();
        mydb1.close();
        super.onDestroy();
    }
}
