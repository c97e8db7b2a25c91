/*
 * Shows every row of the bundled sentence table as one swipeable page, with labels and visible
 * rows set by two stored preferences. The "my_language" preference picks the label and share-text
 * language, and the "lang" preference picks which rows a page shows. onCreate copies the whole
 * query into parallel arrays indexed by page position before the adapter is attached, and every
 * other part reads those arrays through viewPager.getCurrentItem(). A bookmark button toggles the
 * current page's field1 value in a separate favourites database, in the column chosen by "lang",
 * and onFavourite repaints the icon whenever the page changes. A share dialog lists apps that
 * accept text and sends the current page's content, a go-to dialog jumps to a 1-based sentence
 * number, and the sentence cursor and both databases stay open until onDestroy.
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

public class Viewpager_threelang extends AppCompatActivity
{

    ImageView prev, next, shareimg, bookmarkimg, gotolo;
    /**
     * Preference helper read on every page build, bookmark click, share and dialog, so a changed
     * "my_language" or "lang" value only affects pages built or actions taken after the change.
     */
    SharedPreference sp = new SharedPreference();
    /**
     * Created during field initialisation with the activity as its context, and used only for the
     * sentence query in onCreate.
     */
    DataBaseHelper myDbHelper = new DataBaseHelper(this);
    /**
     * Favourites database, opened in onCreate, shared by the bookmark click handler and
     * onFavourite, and closed in onDestroy.
     */
    SQLiteDatabase mydb1;
    /**
     * Handle to the "hindiWords" database, opened in onCreate and closed in onDestroy.
     */
    SQLiteDatabase sqldb;
    ViewPager viewPager;
    ViewPagerAdapter adapter;
    RelativeLayout relativeLayout;
    /**
     * Holds the field1 value of each row in query order; only its size is read, for the "n/total"
     * counter and the last-page test.
     */
    ArrayList<Integer> counting = new ArrayList<Integer>();
    /**
     * Rebound by every instantiateItem call, so these fields point at the views of the most
     * recently built page, which the pager may have built ahead of the visible one.
     */
    TextView tamiltxt, hinditxt, hinditxt1, engtxt, engtxt1, hpgpro, hpgpro1, tamilpro, tamilpro1, tamilt1;
    AdRequest adRequest1;
    InterstitialAd interstitialAd_click;
    /**
     * Refilled each time the share dialog opens, and read by MyAdapter1_1 and by the dialog's item
     * click handler.
     */
    private List<ResolveInfo> listApp;
    String my_language = "";
    LinearLayout linearLayout,ads_lay;
    Toolbar toolbar;
    TextView title, count, text;
    Cursor cursor;
    /**
     * field1 and the five string arrays below are parallel: all have the cursor's row count, and
     * index i holds row i, which is page i.
     */
    int[] field1;
    String[] tamil, hindi, English, HindiPronunciation, TamilPronunciation;
    /**
     * p starts as the "positionView" extra and then tracks the scrolled position; click_val counts
     * prev/next taps.
     */
    int p, click_val;
    int ad_position = 9;

    /**
     * Page adapter that builds each page from the parallel arrays at its position. Pages are
     * inflated fresh rather than recycled, so visibility changes made for one page never carry
     * over to another.
     */
    public class ViewPagerAdapter extends PagerAdapter
    {

        @Override
        public int getCount()
        {
            // The page count comes from field1, so the arrays must be filled before setAdapter is
            // called in onCreate.
            return field1.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object ob)
        {
            // instantiateItem returns the page view itself as its key, so plain identity tells the
            // pager which view belongs to a page.
            return view == ob;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int pos)
        {

            LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
            // Inflated with attachToRoot false because the view is added to the container
            // explicitly just before it is returned.
            View view = layoutInflater.inflate(R.layout.adapter2_context, container, false);
            tamiltxt = (TextView) view.findViewById(R.id.tamtextview1);
            tamilt1 = (TextView) view.findViewById(R.id.tamtextview2);
            hinditxt = (TextView) view.findViewById(R.id.hintextview2);
            hinditxt1 = (TextView) view.findViewById(R.id.tilehintextview2);
            engtxt = (TextView) view.findViewById(R.id.engtextview3);
            engtxt1 = (TextView) view.findViewById(R.id.tilleengtextview3);
            hpgpro = (TextView) view.findViewById(R.id.hptextview4);
            hpgpro1 = (TextView) view.findViewById(R.id.tiltehptextview4);
            tamilpro = (TextView) view.findViewById(R.id.tptextview5);
            tamilpro1 = (TextView) view.findViewById(R.id.tiletptextview5);
            // "Tamil_hindi" gives Tamil-script labels. "Eng_hindi" and any other value, including
            // an unset one, fall to English labels, and those two branches set identical text. In
            // every branch the HindiPronunciation value sits under the English-pronunciation
            // label.
            if (sp.getString(getApplicationContext(), "my_language").equals("Tamil_hindi"))
            {
                tamiltxt.setText("தமிழ் :  ");
                tamilt1.setText(tamil[pos]);
                hinditxt.setText("ஹிந்தி :  ");
                hinditxt1.setText(hindi[pos]);
                engtxt.setText("ஆங்கிலம் :  ");
                engtxt1.setText(English[pos]);
                hpgpro.setText("ஆங்கிலம் உச்சரிப்பு :  ");
                hpgpro1.setText(HindiPronunciation[pos]);
                tamilpro.setText("தமிழ் உச்சரிப்பு:  ");
                tamilpro1.setText(TamilPronunciation[pos]);
            }
            else if (sp.getString(getApplicationContext(), "my_language").equals("Eng_hindi"))
            {
                tamiltxt.setText("Tamil :  ");
                tamilt1.setText(tamil[pos]);
                hinditxt.setText("Hindi :  ");
                hinditxt1.setText(hindi[pos]);
                engtxt.setText("English :  ");
                engtxt1.setText(English[pos]);
                hpgpro.setText("English pronounciation :  ");
                hpgpro1.setText(HindiPronunciation[pos]);
                tamilpro.setText("Tamil pronounciation:  ");
                tamilpro1.setText(TamilPronunciation[pos]);
            }
            else
            {
                tamiltxt.setText("Tamil :  ");
                tamilt1.setText(tamil[pos]);
                hinditxt.setText("Hindi :  ");
                hinditxt1.setText(hindi[pos]);
                engtxt.setText("English :  ");
                engtxt1.setText(English[pos]);
                hpgpro.setText("English pronounciation :  ");
                hpgpro1.setText(HindiPronunciation[pos]);
                tamilpro.setText("Tamil pronounciation:  ");
                tamilpro1.setText(TamilPronunciation[pos]);
            }
            // "lang" 1 hides the English row and the row holding HindiPronunciation, and 2 hides
            // both Tamil rows. Any other value only forces the four label views visible, and the
            // value views keep whatever visibility the layout inflates them with.
            if (sp.getInt(getApplicationContext(), "lang") == 1)
            {
                engtxt.setVisibility(View.GONE);
                engtxt1.setVisibility(View.GONE);
                hpgpro.setVisibility(View.GONE);
                hpgpro1.setVisibility(View.GONE);
                tamiltxt.setVisibility(View.VISIBLE);
                tamilpro.setVisibility(View.VISIBLE);
            }
            else if (sp.getInt(getApplicationContext(), "lang") == 2)
            {
                tamiltxt.setVisibility(View.GONE);
                tamilt1.setVisibility(View.GONE);
                tamilpro.setVisibility(View.GONE);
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

            // The view must be added here and returned as the key; destroyItem later removes that
            // same object.
            container.addView(view);
            return view;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Drops the page's view; if the user comes back, instantiateItem inflates and fills a
            // new one.
            container.removeView((View) object);
        }
    }

    /**
     * Setup order matters: the arrays are loaded before the adapter is attached, the adapter is
     * attached before the start page is set, and onFavourite runs last because it reads field1 at
     * the pager's current item.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager_threelang);

        // Opens or creates the "hindiWords" database in the app's private storage.
        sqldb = openOrCreateDatabase("hindiWords", Context.MODE_PRIVATE, null);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toolbar = (Toolbar) findViewById(R.id.tooles);
        setSupportActionBar(toolbar);
        title = (TextView) findViewById(R.id.tile);


        // Starts loading an interstitial ad with a default request as soon as the screen is
        // created.
        interstitialAd_click = new InterstitialAd(this);

        adRequest1 = new AdRequest.Builder().build();
        interstitialAd_click.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd_click.loadAd(adRequest1);

        viewPager = (ViewPager) findViewById(R.id.vPager);
        shareimg = (ImageView) findViewById(R.id.share);
        bookmarkimg = (ImageView) findViewById(R.id.bookmark);
        linearLayout = (LinearLayout) findViewById(R.id.LinearLayout1);
        relativeLayout = (RelativeLayout) findViewById(R.id.Rgoto);
        prev = (ImageView) findViewById(R.id.prevbut);
        next = (ImageView) findViewById(R.id.nxtbut);
        count = (TextView) findViewById(R.id.cunttxt);
        text = (TextView) findViewById(R.id.sentence);
        gotolo = (ImageView) findViewById(R.id.goto1);
        // Each favourites row stores one bookmarked field1 value in exactly one of the three isFav
        // columns, picked by "lang" at bookmark time, so each display mode keeps its own set of
        // bookmarks.
        mydb1 = getApplicationContext().openOrCreateDatabase("Favouritewords", Context.MODE_PRIVATE, null);
        mydb1.execSQL("Create Table If Not Exists sentenceFavourite" + "(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, isFav_tamil INTEGER, isFav_english INTEGER, isFav_all INTEGER)");

        Bundle extras = getIntent().getExtras();
        // Without extras p stays 0, and Bundle.getInt also returns 0 when the key is missing, so
        // the pager opens on the first sentence.
        if (extras != null)
        {
            p = extras.getInt("positionView");
        }

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#1F242A"));
        getSupportActionBar().setBackgroundDrawable(colorDrawable);

        // Header text defaults to English and is replaced only for the "Tamil_hindi" setting.
        text.setText("SENTENCE");

        if (sp.getString(getApplicationContext(), "my_language").equals("Tamil_hindi"))
        {
            text.setText("வாக்கியம்");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        // Reads every sentence row sorted by field1. The cursor stays open because the go-to
        // dialog checks its row count and onDestroy closes it.
        cursor = myDbHelper.getQry("select *  from sentence order by field1");
        field1 = new int[cursor.getCount()];
        tamil = new String[cursor.getCount()];
        hindi = new String[cursor.getCount()];
        English = new String[cursor.getCount()];
        HindiPronunciation = new String[cursor.getCount()];
        TamilPronunciation = new String[cursor.getCount()];
        System.out.println("hhhhhhhhh: " + cursor.getCount());
        // Copies row i into slot i of each array, so page order equals field1 order. For example,
        // rows with field1 5, 7 and 9 make page 1 show the row whose field1 is 7, and bookmarking
        // that page stores 7.
        for (int i = 0; i < cursor.getCount(); i++)
        {
            cursor.moveToPosition(i);
            field1[i] = cursor.getInt(cursor.getColumnIndex("field1"));
            tamil[i] = cursor.getString(cursor.getColumnIndex("tamil"));
            hindi[i] = cursor.getString(cursor.getColumnIndex("hindi"));
            English[i] = cursor.getString(cursor.getColumnIndex("English"));
            HindiPronunciation[i] = cursor.getString(cursor.getColumnIndex("HindiPronunciation"));
            TamilPronunciation[i] = cursor.getString(cursor.getColumnIndex("TamilPronunciation"));
            counting.add(cursor.getInt(cursor.getColumnIndex("field1")));
        }

        adapter = new ViewPagerAdapter();
        viewPager.setAdapter(adapter);
        // ViewPager clamps an out-of-range item to the first or last page, so a start position
        // past the end opens the last sentence.
        viewPager.setCurrentItem(p);
        // Passing true draws pages in reverse order while the transformer below scales and fades
        // them.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // Called once by hand because the page-change listener is registered later and never
        // reports the starting page.
        onFavourite();

        gotolo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                go_to_dialog();
            }
        });

        prev.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // On the first page this asks for item -1, which ViewPager clamps to 0; the arrow
                // is hidden there anyway.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                click_val=click_val+1;

            }
        });

        next.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                click_val=click_val+1;

            }
        });

        // onPageScrolled refreshes the counter and the arrows on every scroll frame, and
        // onPageSelected repaints the bookmark icon once a page settles.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // During a drag, position is the leftmost visible page. Example with 10 pages:
                // position 9 shows "10/10", hides next and shows prev.
                p = position;
                count.setText(p + 1 + "/" + counting.size());
                if (viewPager.getCurrentItem() == 0)
                {
                    prev.setVisibility(View.INVISIBLE);
                    next.setVisibility(View.VISIBLE);
                }
                else if (counting.size() - 1 == position)
                {
                    next.setVisibility(View.INVISIBLE);
                    prev.setVisibility(View.VISIBLE);

                }
                else
                {
                    prev.setVisibility(View.VISIBLE);
                    next.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageSelected(int position)
            {

                // Repaints the bookmark icon from the favourites table for the newly selected
                // page.
                onFavourite();
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
        shareimg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                shareDialog();
            }
        });

        // Toggles the current page's bookmark in the column chosen by "lang". If a row matches it
        // deletes every matching row and shows the white icon; otherwise it inserts one row and
        // shows the outline icon, the same icon pairing onFavourite uses.
        bookmarkimg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                if (sp.getInt(getApplicationContext(), "lang") == 1)
                {
                    // The field1 value is quoted as text, but SQLite's integer column affinity
                    // turns numeric text into an integer on both insert and compare, so '7'
                    // matches a stored 7.
                    Cursor cursor1 = mydb1.rawQuery("select * from sentenceFavourite where isFav_tamil='" + field1[viewPager.getCurrentItem()] + "'", null);

                    cursor1.moveToFirst();

                    if (cursor1.getCount() != 0)
                    {
                        mydb1.execSQL("Delete from sentenceFavourite where isFav_tamil='" + field1[viewPager.getCurrentItem()] + "'");
                        bookmarkimg.setBackgroundResource(R.drawable.bookmark_pluswhite);
                        Toast.makeText(Viewpager_threelang.this, " \u0bb5\u0bbf\u0bb0\u0bc1\u0baa\u0bcd\u0baa\u0bae\u0bbe\u0ba9\u0bb5\u0bc8\u0b95\u0bb3\u0bbf\u0bb2\u0bcd \u0b87\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bc1 \u0ba8\u0bc0\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1/\u092a\u0938\u0902\u0926\u0940\u0926\u093e \u0938\u0947 \u0939\u091f\u093e\u092f\u093e \u0917\u092f\u093e ", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        mydb1.execSQL("Insert into sentenceFavourite(isFav_tamil) values('" + field1[viewPager.getCurrentItem()] + "')");
                        bookmarkimg.setBackgroundResource(R.drawable.bookmark_plus_outline);
                        Toast.makeText(Viewpager_threelang.this, " \u0bb5\u0bbf\u0bb0\u0bc1\u0baa\u0bcd\u0baa\u0bae\u0bbe\u0ba9\u0bb5\u0bc8\u0b95\u0bb3\u0bbf\u0bb2\u0bcd \u0b9a\u0bc7\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1/\u092a\u0938\u0902\u0926\u0940\u0926\u093e \u092e\u0947\u0902 \u091c\u094b\u0921\u093c\u093e \u0917\u092f\u093e ", Toast.LENGTH_SHORT).show();
                    }

                    // Each click opens its own cursor and closes it before returning.
                    cursor1.close();
                }


                else if (sp.getInt(getApplicationContext(), "lang") == 2)
                {
                    // Same toggle as the "lang" 1 branch, but against isFav_english with English
                    // and Hindi toast text.
                    Cursor cursor1 = mydb1.rawQuery("select * from sentenceFavourite where isFav_english='" + field1[viewPager.getCurrentItem()] + "'", null);

                    cursor1.moveToFirst();

                    if (cursor1.getCount() != 0)
                    {
                        mydb1.execSQL("Delete from sentenceFavourite where isFav_english='" + field1[viewPager.getCurrentItem()] + "'");
                        bookmarkimg.setBackgroundResource(R.drawable.bookmark_pluswhite);
                        Toast.makeText(Viewpager_threelang.this, " Removed from favourites/\u092a\u0938\u0902\u0926\u0940\u0926\u093e \u0938\u0947 \u0939\u091f\u093e\u092f\u093e \u0917\u092f\u093e ", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        mydb1.execSQL("Insert into sentenceFavourite(isFav_english) values('" + field1[viewPager.getCurrentItem()] + "')");
                        bookmarkimg.setBackgroundResource(R.drawable.bookmark_plus_outline);
                        Toast.makeText(Viewpager_threelang.this, " Added to favourites/\u092a\u0938\u0902\u0926\u0940\u0926\u093e \u0938\u0947 \u0939\u091f\u093e\u092f\u093e \u0917\u092f\u093e ", Toast.LENGTH_SHORT).show();
                    }

                    cursor1.close();
                }
                else
                {

                    // Any "lang" value other than 1 or 2 bookmarks into isFav_all.
                    Cursor cursor1 = mydb1.rawQuery("select * from sentenceFavourite where isFav_all='" + field1[viewPager.getCurrentItem()] + "'", null);

                    cursor1.moveToFirst();

                    if (cursor1.getCount() != 0)
                    {
                        mydb1.execSQL("Delete from sentenceFavourite where isFav_all='" + field1[viewPager.getCurrentItem()] + "'");
                        bookmarkimg.setBackgroundResource(R.drawable.bookmark_pluswhite);
                        Toast.makeText(Viewpager_threelang.this, " Removed from favourites/\u0bb5\u0bbf\u0bb0\u0bc1\u0baa\u0bcd\u0baa\u0bae\u0bbe\u0ba9\u0bb5\u0bc8\u0b95\u0bb3\u0bbf\u0bb2\u0bcd \u0b87\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bc1 \u0ba8\u0bc0\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1/\u092a\u0938\u0902\u0926\u0940\u0926\u093e \u0938\u0947 \u0939\u091f\u093e\u092f\u093e \u0917\u092f\u093e ", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        mydb1.execSQL("Insert into sentenceFavourite(isFav_all) values('" + field1[viewPager.getCurrentItem()] + "')");
                        bookmarkimg.setBackgroundResource(R.drawable.bookmark_plus_outline);
                        Toast.makeText(Viewpager_threelang.this, " Added to favourites/\u0bb5\u0bbf\u0bb0\u0bc1\u0baa\u0bcd\u0baa\u0bae\u0bbe\u0ba9\u0bb5\u0bc8\u0b95\u0bb3\u0bbf\u0bb2\u0bcd \u0b9a\u0bc7\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1/\u092a\u0938\u0902\u0926\u0940\u0926\u093e \u092e\u0947\u0902 \u091c\u094b\u0921\u093c\u093e \u0917\u092f\u093e ", Toast.LENGTH_SHORT).show();
                    }
                    cursor1.close();
                }

            }
        });

    }

    /**
     * List adapter over listApp for the share dialog, showing each app's icon, label and package
     * name. The PackageManager is fetched once, at construction, and reused for every row.
     */
    class MyAdapter1_1 extends BaseAdapter
    {
        PackageManager pm;

        public MyAdapter1_1()
        {
            pm = getPackageManager();
        }

        @Override
        public int getCount()
        {
            return listApp.size();
        }

        @Override
        public Object getItem(int position)
        {
            return listApp.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // Every row reports id 0; the click handler locates the app by position instead.
            return 0;
        }

        @Override
        public View getView(int pos, View v, ViewGroup parent)
        {
            View view;
            wordsenglish.ViewHolder viewHolder;
            // Inflates and tags a holder only when no recycled row is offered; a recycled row
            // reuses the holder stored in its tag.
            if (v == null)
            {
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_share_app, parent, false);
                viewHolder = new wordsenglish.ViewHolder();
                viewHolder.ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
                viewHolder.tvAppName = (TextView) view.findViewById(R.id.tv_app_name);
                viewHolder.tvPackageName = (TextView) view.findViewById(R.id.tv_app_package_name);
                view.setTag(viewHolder);


            }
            else
            {
                view = v;
                viewHolder = (wordsenglish.ViewHolder) view.getTag();
            }

            // Icon and label are loaded from the PackageManager each time a row is bound.
            ResolveInfo resolveInfo = listApp.get(pos);
            viewHolder.ivLogo.setImageDrawable(resolveInfo.loadIcon(pm));
            viewHolder.tvAppName.setText(resolveInfo.loadLabel(pm));
            viewHolder.tvPackageName.setText(resolveInfo.activityInfo.packageName);


            return view;
        }
    }

    /**
     * Sends the current page's sentence to the picked app. Content follows "my_language":
     * "Tamil_hindi" sends Tamil, Hindi and Tamil pronunciation; "Eng_hindi" sends English, Hindi
     * and HindiPronunciation; anything else sends all five fields.
     */
    private void share(ResolveInfo resolveInfo)
    {
        if (sp.getString(getApplicationContext(), "my_language").equals("Tamil_hindi"))
        {
            // The one package name the code compares against gets a VIEW intent whose URI carries
            // the text in its own send scheme, while every other app gets a standard SEND with
            // EXTRA_TEXT.
            if (resolveInfo.activityInfo.packageName.equals("com.whatsapp"))
            {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/*");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Learning\n");
                Uri uri = Uri.parse("whatsapp://send?text=Click the below link to Install Hindi Learning App.\n\nhttps://link.example/app\n\nதமிழ் :" + tamil[viewPager.getCurrentItem()] + "\n\nஹிந்தி : " + hindi[viewPager.getCurrentItem()] + "\n\nதமிழ் உச்சரிப்பு : " + TamilPronunciation[viewPager.getCurrentItem()] + "\n\nDo you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning. \nClick below link to download:\n\nhttps://link.example/app");
                // The action set at the start is replaced here, and setData clears the type set
                // earlier, so the intent goes out as a VIEW of the URI alone.
                sendIntent.setAction(Intent.ACTION_VIEW);
                sendIntent.setData(uri);
                // Targeting the chosen activity's component directly starts that app without the
                // system chooser.
                sendIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                startActivity(sendIntent);

            }
            else
            {


                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Learning\n");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Click the below link to Install Hindi Learning App.\n\nhttps://link.example/app\n\nதமிழ் :" + tamil[viewPager.getCurrentItem()] + "\n\nஹிந்தி : " + hindi[viewPager.getCurrentItem()] + "\n\nதமிழ் உச்சரிப்பு : " + TamilPronunciation[viewPager.getCurrentItem()] + "\n\nDo you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning. \nClick below link to download:\n\nhttps://link.example/app");
                sendIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                // Setting the type after the component is fine here because setType only clears
                // data, and this intent carries none.
                sendIntent.setType("text/*");
                startActivity(sendIntent);

            }

        }
        else if (sp.getString(getApplicationContext(), "my_language").equals("Eng_hindi"))
        {
            // Same two paths as the branch above, with English, Hindi and HindiPronunciation in
            // the text.
            if (resolveInfo.activityInfo.packageName.equals("com.whatsapp"))
            {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/*");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Learning\n");
                Uri uri = Uri.parse("whatsapp://send?text= Click the below link to Install Hindi Learning App.\n\nhttps://link.example/app\n\nEnglish : " + English[viewPager.getCurrentItem()] + "\n\nHindi : " + hindi[viewPager.getCurrentItem()] + "\n\nEnglish pronounciation : " + HindiPronunciation[viewPager.getCurrentItem()] + "\n\nDo you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning. \n\nClick below link to download:\n\nhttps://link.example/app");
                sendIntent.setAction(Intent.ACTION_VIEW);
                sendIntent.setData(uri);
                sendIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                startActivity(sendIntent);

            }
            else
            {


                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Learning\n");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Click the below link to Install Hindi Learning App.\n\nhttps://link.example/app\n\nEnglish : " + English[viewPager.getCurrentItem()] + "\n\nHindi : " + hindi[viewPager.getCurrentItem()] + "\n\nEnglish pronounciation : " + HindiPronunciation[viewPager.getCurrentItem()] + "\n\nDo you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning. \nClick below link to download:\n\nhttps://link.example/app");
                sendIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                sendIntent.setType("text/*");
                startActivity(sendIntent);

            }
        }
        else
        {
            // Fallback language setting: the shared text includes all five fields of the current
            // page.
            if (resolveInfo.activityInfo.packageName.equals("com.whatsapp"))
            {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/*");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Learning\n");
                Uri uri = Uri.parse("whatsapp://send?text= Click the below link to Install Hindi Learning App.\n\nhttps://link.example/app\n\nTamil :" + tamil[viewPager.getCurrentItem()] + "\n\nEnglish : " + English[viewPager.getCurrentItem()] + "\n\nHindi : " + hindi[viewPager.getCurrentItem()] + "\n\nEnglish pronounciation : " + HindiPronunciation[viewPager.getCurrentItem()] + "\n\nTamil pronounciation : " + TamilPronunciation[viewPager.getCurrentItem()] + "\n\nDo you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning. \nClick below link to download:\n\nhttps://link.example/app");
                sendIntent.setAction(Intent.ACTION_VIEW);
                sendIntent.setData(uri);
                sendIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                startActivity(sendIntent);

            }
            else
            {


                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Learning\n");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Click the below link to Install Hindi Learning App.\n\nhttps://link.example/app\n\nTamil :" + tamil[viewPager.getCurrentItem()] + "\n\nEnglish : " + English[viewPager.getCurrentItem()] + "\n\nHindi : " + hindi[viewPager.getCurrentItem()] + "\n\nEnglish pronounciation : " + HindiPronunciation[viewPager.getCurrentItem()] + "\n\nTamil pronounciation : " + TamilPronunciation[viewPager.getCurrentItem()] + "\n\nDo you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning. \nClick below link to download:\n\nhttps://link.example/app");
                sendIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                sendIntent.setType("text/*");
                startActivity(sendIntent);

            }
        }



    }

    /**
     * Builds a new dialog on every tap and refreshes listApp first, so apps installed or removed
     * since the last open show up.
     */
    private void shareDialog()
    {
        final Dialog shareDialog1 = new Dialog(Viewpager_threelang.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        shareDialog1.setContentView(R.layout.share_dialog1);
        ListView app_lay = (ListView) shareDialog1.findViewById(R.id.share_list);
        listApp = showAllShareApp();
        // When the query finds no matching apps the list is empty rather than null, and the dialog
        // still opens with an empty list.
        if (null != listApp)
        {
            app_lay.setAdapter(new MyAdapter1_1());
            app_lay.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // Shares first and then dismisses, so the dialog closes even though the target
                    // app takes over the screen.
                    share(listApp.get(position));
                    shareDialog1.dismiss();

                }
            });
        }
        shareDialog1.show();
    }

    /**
     * Finds activities that accept a text/plain SEND intent, with flags 0. The extra text plays no
     * part in matching, since intent resolution ignores extras, and the empty list created first
     * is replaced by the query result.
     */
    private List<ResolveInfo> showAllShareApp()
    {

        List<ResolveInfo> list = new ArrayList<ResolveInfo>();
        Intent share = new Intent(Intent.ACTION_SEND, null);
        share.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        share.setType("text/plain");
        list = getPackageManager().queryIntentActivities(share, 0);
        return list;
    }

    /**
     * Jumps to a 1-based sentence number typed by the user. The dialog is shown before the button
     * handler is attached, and the two language branches differ only in their text.
     */
    public void go_to_dialog()
    {


        final Dialog dialog = new Dialog(Viewpager_threelang.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.getCurrentFocus();
        dialog.setContentView(R.layout.goto_lay);
        TextView text1 = (TextView) dialog.findViewById(R.id.dailogtext);
        final EditText editText = (EditText) dialog.findViewById(R.id.editText1);
        Button img_click1 = (Button) dialog.findViewById(R.id.img6);
        dialog.show();

        if (sp.getString(getApplicationContext(), "my_language").equals("Tamil_hindi"))
        {
            text1.setText("எந்த நிலைக்கு செல்ல வேண்டும் ?");
            img_click1.setText("செல்ல");
            img_click1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    // Validation order: empty input, then a value of count+1 or more, then 0. With
                    // 500 rows, 501 is rejected and 500 opens page index 499 as "500/500" with
                    // next hidden.
                    if (editText.getText().toString().length() == 0)
                    {
                        Toast.makeText(Viewpager_threelang.this, "எண்ணை பதிவு செய்யவும்", Toast.LENGTH_SHORT).show();
                    }
                    else if (Integer.parseInt(editText.getText().toString()) >= cursor.getCount() + 1)
                    {
                        Utils.toast_center(Viewpager_threelang.this, "1 முதல் 500 வரை மட்டுமே செல்ல முடியும்");
                    }
                    else if (Integer.parseInt(editText.getText().toString()) == 0)
                    {
                        Utils.toast_center(Viewpager_threelang.this, "1 முதல் 500 வரை மட்டுமே செல்ல முடியும்");
                    }
                    else
                    {
                        viewPager.setCurrentItem(Integer.parseInt(editText.getText().toString()) - 1);
                        // The counter and arrows are set directly from the typed number, following
                        // the same first, last and middle rules that onPageScrolled applies.
                        count.setText(editText.getText().toString() + "/" + counting.size());
                        if (viewPager.getCurrentItem() == 0)
                        {
                            prev.setVisibility(View.INVISIBLE);
                            next.setVisibility(View.VISIBLE);
                        }
                        else if (counting.size() == Integer.parseInt(editText.getText().toString()))
                        {
                            next.setVisibility(View.INVISIBLE);
                            prev.setVisibility(View.VISIBLE);

                        }
                        else
                        {
                            prev.setVisibility(View.VISIBLE);
                            next.setVisibility(View.VISIBLE);
                        }

                        // Keeps the soft keyboard from reappearing over the pager once the dialog
                        // closes.
                        Viewpager_threelang.this.getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        dialog.dismiss();
                    }
                }
            });


        }
        else
        {
            // Every "my_language" value other than "Tamil_hindi" gets the English dialog text.
            text1.setText("Which position you want to go?");
            img_click1.setText("Go");
            img_click1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    if (editText.getText().toString().length() == 0)
                    {
                        Toast.makeText(Viewpager_threelang.this, "Enter the Number", Toast.LENGTH_SHORT).show();
                    }
                    else if (Integer.parseInt(editText.getText().toString()) >= cursor.getCount() + 1)
                    {
                        Utils.toast_center(Viewpager_threelang.this, "Enter the values from 1 to 500");
                    }
                    else if (Integer.parseInt(editText.getText().toString()) == 0)
                    {
                        Utils.toast_center(Viewpager_threelang.this, "Enter the values from 1 to 500");
                    }
                    else
                    {
                        viewPager.setCurrentItem(Integer.parseInt(editText.getText().toString()) - 1);
                        count.setText(editText.getText().toString() + "/" + counting.size());
                        if (viewPager.getCurrentItem() == 0)
                        {
                            prev.setVisibility(View.INVISIBLE);
                            next.setVisibility(View.VISIBLE);
                        }
                        else if (counting.size() == Integer.parseInt(editText.getText().toString()))
                        {
                            next.setVisibility(View.INVISIBLE);
                            prev.setVisibility(View.VISIBLE);

                        }
                        else
                        {
                            prev.setVisibility(View.VISIBLE);
                            next.setVisibility(View.VISIBLE);
                        }

                        Viewpager_threelang.this.getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        dialog.dismiss();
                    }
                }
            });
        }

    }

    /**
     * Looks up the current page's field1 in the isFav column chosen by "lang" and shows the
     * outline icon when a row exists or the white icon when none does. The button is made visible
     * in both cases.
     */
    private void onFavourite()
    {
        Cursor cursor1;
        if (sp.getInt(getApplicationContext(), "lang") == 1)
        {
            cursor1 = mydb1.rawQuery("select * from sentenceFavourite where isFav_tamil='" + field1[viewPager.getCurrentItem()] + "' ", null);
        }
        else if (sp.getInt(getApplicationContext(), "lang") == 2)
        {
            cursor1 = mydb1.rawQuery("select * from sentenceFavourite where isFav_english='" + field1[viewPager.getCurrentItem()] + "' ", null);
        }
        else
        {
            cursor1 = mydb1.rawQuery("select * from sentenceFavourite where isFav_all='" + field1[viewPager.getCurrentItem()] + "' ", null);
        }
        cursor1.moveToFirst();
        if (cursor1.getCount() != 0)
        {
            bookmarkimg.setVisibility(View.VISIBLE);
            bookmarkimg.setBackgroundResource(R.drawable.bookmark_plus_outline);
        }
        else
        {
            bookmarkimg.setVisibility(View.VISIBLE);
            bookmarkimg.setBackgroundResource(R.drawable.bookmark_pluswhite);
        }
        cursor1.close();
    }

    /**
     * Page transformer that shrinks and fades each page as it moves away from the center.
     */
    public class ZoomOutPageTransformer implements ViewPager.PageTransformer
    {
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        @Override
        public void transformPage(View view, float position)
        {
            // Page size is used to turn the scale loss into margins for the sideways shift below.
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1)
            { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            }
            else if (position <= 1)
            { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Example at position 0.1: scale is max(0.85, 0.9) = 0.9, each margin is 5% of
                // that dimension, and alpha is 0.5 + (0.05 / 0.15) * 0.5 ≈ 0.67. From position
                // 0.15 outward the scale stays at 0.85 and alpha at 0.5.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // A left-side page shifts right and a right-side page shifts left, pulling the
                // shrunken page back toward the center.
                if (position < 0)
                {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                }
                else
                {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                                (1 - MIN_SCALE) * (1 - MIN_ALPHA));

            }
            else
            { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The banner container is looked up again on each resume and passed to
        // first_screen.load_addFromMain.
        ads_lay = (LinearLayout) findViewById(R.id.ads_lay);
        first_screen.load_addFromMain(this,ads_lay);
    }

    @Override
    public void onBackPressed()
    {
        // Ends the activity directly; the toolbar's up arrow calls this too.
        finish();
    }

    @Override
    protected void onDestroy()
    {
        // The sentence cursor stays open while the screen lives, since the go-to dialog reads its
        // count.
        cursor.close();
        // Closes both databases opened in onCreate after the sentence cursor, which comes from
        // myDbHelper.
        sqldb.close();
        mydb1.close();
        super.onDestroy();
    }
}
