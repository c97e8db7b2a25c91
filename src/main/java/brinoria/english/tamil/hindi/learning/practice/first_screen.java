/*
 * Runs the app's home screen: a drawer menu, three language-pair tiles and a bookmark tile that
 * open other screens, a banner and an interstitial ad, and an unread-notification badge. On first
 * run onCreate puts the bundled word database in place, then creates the tables of a second
 * database, myDB, which later queries reach through the shared mydb handle. Push-token
 * registration runs in AsyncTasks, and a version code stored in preferences decides whether they
 * run. An intent carrying notification extras marks the matching noti_cal row as read. After a
 * first warning press, back leads into rating, feedback and exit dialogs whose dismiss listeners
 * coordinate through the feedcheck field and usually end in an interstitial and a short exit
 * screen before finish().
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * The activity acts as its own drawer-item listener and click listener; the fields below are
 * shared between onCreate, onResume, the back-press chain and the dialog callbacks, which run on
 * the main thread.
 */
public class first_screen extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    Toolbar toolbar;
    DataBaseHelper myDbHelper = new DataBaseHelper(this);
    LinearLayout ads_lay;
    /**
     * Loaded once in onCreate; it is shown from otfun's dismiss and from the exit paths, each time
     * only after isLoaded() returns true.
     */
    InterstitialAd interstitialAd;
    AdRequest adRequest1;
    DrawerLayout drawer;
    RelativeLayout relativeLayout1, relativeLayout2, relativeLayout3, relativeLayout4;
    /**
     * feedcheck stays 0 until a choice in ratefun sets it to 1, and the dialog dismiss listeners
     * read it to decide whether closing ends the screen; back_flag counts the first back press;
     * noti_add records whether otfun's dismiss showed the interstitial.
     */
    int feedcheck, back_flag, noti_add;
    /**
     * Static so that the static load_add listener and load_addFromMain move one and the same
     * banner between layouts, including the one inside otfun's dialog.
     */
    public static AdView adView;
    public static AdRequest request;
    static LinearLayout adds;
    /**
     * Reassigned several times in onCreate; the handle still open when onCreate returns is the one
     * onResume queries.
     */
    SQLiteDatabase mydb;
    String vername;
    int vercode;
    TextView hindi, tamil, english, notification_count;
    ImageView hindiimg, tamilimg, englishimg, notification;
    Typeface typeface;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Preference keys are read and written through these two instances by the methods below;
     * load_add assigns a fresh instance to sp.
     */
    static SharedPreference sp = new SharedPreference();
    static SharedPreference sp1 = new SharedPreference();
    BroadcastReceiver mRegistrationBroadcastReceiver;
    SQLiteDatabase sqlDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features can't be requested once content
        // is set; together with FLAG_FULLSCREEN it removes both the title and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.white)));
        toolbar.setTitleTextColor(Color.WHITE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // syncState draws the drawer icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Requested at startup so that an ad may already be loaded by the time the user leaves the
        // screen.
        interstitialAd = new InterstitialAd(this);
        adRequest1 = new AdRequest.Builder().build();
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(adRequest1);
        smallestWidth();

        // A stored 0 means the privacy dialog has not been accepted; its AGREE button writes 1, so
        // later launches skip the dialog.
        if (sp.getInt(this,"first_time_privacy")==0){
            first_time_privacy();
        }

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a "registrationComplete" broadcast subscribes to the "global" topic. onResume
                // registers this receiver and onPause unregisters it.
                if (intent.getAction().equals("registrationComplete")) {
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                }
            }
        };

        // Two registration paths: while isvalid is 0, a full post runs only if a token string is
        // already stored; otherwise an update runs when the stored fcm_update is below the
        // installed version code. Example: fcm_update 12 with version code 13 posts an update and
        // then stores 13, so the next launch compares 13 < 13 and skips it.
        if (sp.getInt(this, "isvalid") == 0) {

            if (sp.getString(this, "token").length() > 0) {

                // Appending "" turns a null token into the text "null" instead of handing null to
                // the task.
                String refreshedToken = FirebaseInstanceId.getInstance().getToken();
                new gcmpost_update2().execute(refreshedToken+"");
                System.out.println("refreshedToken===1");

            }

        } else {

            if (sp.getInt(this, "fcm_update") < Utils.versioncode_get(this)) {

                String refreshedToken = FirebaseInstanceId.getInstance().getToken();
                System.out.println("refreshedToken===2");
                new gcmpost_update1().execute(refreshedToken+"");
            }
        }

        System.out.println("android_id : " + Utils.android_id(this));

        // The asset font is applied only to the three tile captions.
        typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "new.ttf");
        hindi = (TextView) findViewById(R.id.wordtext_view11);
        hindi.setTypeface(typeface);
        tamil = (TextView) findViewById(R.id.wordtext_view22);
        tamil.setTypeface(typeface);
        english = (TextView) findViewById(R.id.wordtext_view33);
        english.setTypeface(typeface);
        relativeLayout1 = (RelativeLayout) findViewById(R.id.RelativeLayout1);
        relativeLayout2 = (RelativeLayout) findViewById(R.id.RelativeLayout2);
        relativeLayout3 = (RelativeLayout) findViewById(R.id.RelativeLayout3);
        relativeLayout4 = (RelativeLayout) findViewById(R.id.RelativeLayout4);
        relativeLayout1.setOnClickListener(this);
        relativeLayout2.setOnClickListener(this);
        relativeLayout3.setOnClickListener(this);
        relativeLayout4.setOnClickListener(this);
        // Each language tile starts Activitylearn with position 1, 2 or 3 and pos 10, stores the
        // same number under lang, and stores a language label under my_language.
        relativeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(first_screen.this, Activitylearn.class);
                intent.putExtra("position", 1);
                intent.putExtra("pos", 10);
                sp1.putInt(getApplicationContext(), "lang", 1);
                startActivity(intent);
                sp1.putString(first_screen.this, "my_language", "Tamil_hindi");
            }
        });
        relativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(first_screen.this, Activitylearn.class);
                intent.putExtra("position", 2);
                intent.putExtra("pos", 10);
                sp1.putInt(getApplicationContext(), "lang", 2);
                startActivity(intent);
                sp1.putString(first_screen.this, "my_language", "Eng_hindi");
            }
        });
        relativeLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(first_screen.this, Activitylearn.class);
                intent.putExtra("position", 3);
                intent.putExtra("pos", 10);
                sp1.putInt(getApplicationContext(), "lang", 3);
                startActivity(intent);
                sp1.putString(first_screen.this, "my_language", "Eng_Tamil_hindi");
            }
        });
        // The fourth tile opens the bookmark list with no extras.
        relativeLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_store = new Intent(first_screen.this, bookmarcommon.class);
                startActivity(intent_store);
            }
        });
        hindiimg = (ImageView) findViewById(R.id.wordimg_view11);
        tamilimg = (ImageView) findViewById(R.id.wordimg_view22);
        englishimg = (ImageView) findViewById(R.id.wordimg_view33);
        notification_count = (TextView) findViewById(R.id.notification_count);


        // IF NOT EXISTS makes this statement a no-op on every launch after the first.
        mydb = openOrCreateDatabase("hindiWords", MODE_PRIVATE, null);
        mydb.execSQL("Create Table If Not Exists wordsFavourite(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,HT_HE varchar, isFavourite Varchar)");
        // db_move is set to 1 only at the end of this block, so the copy, create, open and move
        // steps run once per install; if an exception escapes first, the flag stays 0 and the
        // whole block runs again on the next launch.
        if (sp1.getInt(getApplicationContext(),"db_move")==0){
            myDbHelper = new DataBaseHelper(this);
            try {

                try {
                    // An IOException from the copy is printed and ignored, so createDataBase still
                    // runs after it.
                    myDbHelper.copyDataBase();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
                System.out.println("copyDataBase");
            } catch (SQLException sqle) {
                throw sqle;
            }
            try {
                try {
                    // Unlike a failed copy, a failure here is fatal: it is turned into an Error
                    // that ends onCreate.
                    myDbHelper.createDataBase();
                    System.out.println("createDataBase");
                } catch (IOException ioe) {
                    System.out.println(ioe+"Unable to create database");
                    throw new Error("Unable to create database");
                }

                System.out.println("createDataBase1");
            } catch (SQLException sqle) {

                throw sqle;
            }
            try {
                try {
                    myDbHelper.openDataBase();
                    System.out.println("openDataBase");
                } catch (SQLException sqle) {
                    throw sqle;
                }

                System.out.println("openDataBase1");
            } catch (SQLException sqle) {
                throw sqle;
            }
            // Runs after the helper's create and open steps, as the last step before the flag is
            // set.
            dbmovefirst();
            sp1.putInt(getApplicationContext(),"db_move",1);
        }
        // The handle is closed and reopened because the file under it may have just been replaced.
        mydb.close();
        mydb = getApplicationContext().openOrCreateDatabase("hindiWords", MODE_PRIVATE, null);

        ads_lay = (LinearLayout) findViewById(R.id.ads_lay);
        // The static banner gets the application context, so it keeps no activity alive.
        load_add(getApplicationContext(), ads_lay);

        // From here on mydb refers to "myDB". The notification queries below and in onResume use
        // this database, not hindiWords, whose handle is closed first.
        mydb.close();
        mydb = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // Every CREATE below uses IF NOT EXISTS, so running them on each launch keeps existing
        // rows; in noti_cal an isclose of '0' marks a row unread, which the badge in onResume and
        // the updates below rely on.
        mydb.execSQL("CREATE TABLE IF NOT EXISTS " + "noti_cal" + " (" + "id" + " integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + "title" + " VARCHAR,"
                + "message" + " VARCHAR,"
                + "date" + " VARCHAR,"
                + "time" + " VARCHAR,"
                + "isclose" + " INT(4),"
                + "isshow" + " INT(4) default 0,"
                + "type" + " VARCHAR,"
                + "bm" + " VARCHAR,"
                + "ntype" + " VARCHAR,"
                + "url" + " VARCHAR" + ");");
        mydb.execSQL("CREATE TABLE IF NOT EXISTS notify_mark" + " (" + "uid" + " integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + "id" + " integer);");
        mydb.execSQL("CREATE TABLE IF NOT EXISTS notes" + " (" + "id" + " integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + "des" + " VARCHAR,"
                + "date" + " VARCHAR,"
                + "time" + " VARCHAR,"
                + "day" + " VARCHAR,"
                + "month" + " VARCHAR,"
                + "year" + " VARCHAR,"
                + "isremaind" + " INT(4),"
                + "isclose" + " INT(4)" + ");");


        mydb.execSQL("create table if not exists qus_like_table (sno integer not null primary key autoincrement,q_id integer)");
        mydb.execSQL("create table if not exists ans_like_table (sno integer not null primary key autoincrement,a_id integer)");

        mydb.execSQL("create table if not exists artical_like_table (sno integer not null primary key autoincrement,a_id integer)");

        mydb.execSQL("create table if not exists sale_buy_category_table " + "(" + "id" + " integer not null," + "category" + " varchar)");

        mydb.execSQL("create table if not exists sale_buy_product_table " + "("
                + "id" + " integer not null," + "product" + " varchar," + "cid" + " varchar,"
                + "imgurl" + " varchar)");


        mydb.execSQL("create table if not exists dam_details_master " + "("
                + "dam_name" + " varchar,"
                + "d_id" + " varchar,"
                + "imgurl" + " varchar," + "details" + " varchar," + "description" + " varchar)");

        mydb.execSQL("create table if not exists dam_details " + "("
                + "dam_name" + " varchar," + "d_id" + " varchar,"
                + "cat_name" + " varchar," + "quantity" + " varchar,"
                + "date" + " varchar)");

        mydb.execSQL("create table if not exists weather_areas (id integer,area_ID varchar,area_name varchar,area_name_tamil varchar," +
                "lat varchar,lan varchar,district varchar,district_tamil varchar," +
                "state varchar,country varchar)");

        //---get the data passed in the intent---
        Bundle extras = getIntent().getExtras();
        // Extras carry the title, message and type of a notification that opened this screen;
        // without extras nothing below runs.
        if (extras != null) {
            String message = extras.getString("message");
            String title = extras.getString("title");
            String str_type = extras.getString("type");
            String str_date = extras.getString("str_date");
            String str_time = extras.getString("str_time");
            int idd = extras.getInt("idd");
            String s = "s";
            // The empty comparisons act as a null check: if any of the three strings is null,
            // equals throws, and the catch sets all three to "", which makes both branches below
            // do nothing.
            try {
                if (str_type.equals(s)) {
                }
                if (title.equals(s)) {
                }
                if (message.equals(s)) {
                }
            } catch (Exception e) {
                message = "";
                title = "";
                str_type = "";

            }
            // Type "st" marks the matching row read, stores its id under Noti_id with Noti_add set
            // to 1, and opens ST_Activity; the cursor stays open until its id has been read for
            // both the update and the preference.
            if (str_type.equals("st")) {
                // The row is matched on title, message and type; if several rows match, only the
                // cursor's first one is marked.
                Cursor c = mydb.rawQuery("select id from noti_cal where title = ? AND message = ? AND type = ?", new String[]{title, message, str_type});
                c.moveToFirst();

                mydb.execSQL("update noti_cal set isclose='1' where id = '" + c.getInt(0) + "'");


                Intent i = new Intent(first_screen.this, ST_Activity.class);
                sp.putInt(getApplicationContext(), "Noti_id", c.getInt(0));
                c.close();

                sp.putInt(getApplicationContext(), "Noti_add", 1);
                startActivity(i);

            } else {
                // Any other non-empty type is only marked read and opens no screen; an empty type,
                // including the null case above, changes nothing.
                if (!str_type.equals("")) {
                    Cursor c = mydb.rawQuery("select id from noti_cal where title = ? AND message = ? AND type = ?", new String[]{title, message, str_type});
                    c.moveToFirst();


                    mydb.execSQL("update noti_cal set isclose='1' where id = '" + c.getInt(0) + "'");
                    c.close();

                }
            }

        }
    }

    /**
     * Builds a new static banner, resets addloded to 0 so load_addFromMain won't attach the banner
     * before an ad arrives, and requests an ad. On success the listener sets addloded to 1 and
     * attaches the banner to the layout last stored in add; a failed load leaves addloded at 0, so
     * nothing is shown.
     */
    public static void load_add(final Context context, LinearLayout layout) {

        adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        request = new AdRequest.Builder().build();
        sp = new SharedPreference();
        sp.putInt(context, "addloded", 0);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                sp.putInt(context, "addloded", 1);
                load_addFromMain(context, first_screen.add);
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int adError) {
            }
        });
        adView.loadAd(request);
        if (adView != null) {
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
    }

    /**
     * Last layout passed to load_addFromMain; the ad listener attaches the banner here, so each
     * later call, as in otfun and onResume, changes where a pending load lands.
     */
    public static LinearLayout add;

    /**
     * Detaches the shared banner from its current parent, since a view can have only one parent,
     * then, if an ad has loaded, makes the target layout visible with the banner as its only
     * child. Before any load it only records the layout. Any exception, such as a null layout once
     * addloded is 1, is swallowed.
     */
    public static void load_addFromMain(final Context context, LinearLayout ads_lay) {
        try {
            add = ads_lay;
            if (adView != null) {
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
            }

            if (sp.getInt(context, "addloded") == 1) {
                add.setVisibility(View.VISIBLE);
                add.removeAllViews();
                add.addView(adView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a translucent dialog with a title, the banner moved into its addview, and a
     * JavaScript-enabled WebView loading url. Links tapped inside open in a browser app, and a
     * progress dialog covers each page load. Closing the dialog shows the interstitial if one is
     * loaded and records the outcome in noti_add. The banner stays in the dialog after it closes
     * until another load_addFromMain call, such as the one in onResume, moves it.
     */
    public void otfun(String title, String url) {
        final Dialog dia = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dia.setContentView(R.layout.otdia);

        TextView h_demo = (TextView) dia.findViewById(R.id.title);
        h_demo.setText(title);
        LinearLayout add = (LinearLayout) dia.findViewById(R.id.addview);
        load_addFromMain(first_screen.this, add);
        WebView webview = (WebView) dia.findViewById(R.id.webView2);
        WebSettings webSettings = webview.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webview.loadUrl(url);
        // Returning true consumes long presses, so the WebView starts none of its own long-press
        // handling such as text selection.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                return true;
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            // Returning true keeps every later navigation out of the WebView: only the url passed
            // to loadUrl renders inside it, and tapped links go to an outside app through
            // ACTION_VIEW.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent browserIntent = new Intent();
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                browserIntent.setData(Uri.parse(url));
                startActivity(browserIntent);
                return true;
            }

            // The progress dialog shown here is dismissed in onPageFinished through
            // Utils.mProgress; a failure to dismiss is ignored there.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Utils.mProgress(first_screen.this, " ", true).show();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    Utils.mProgress.dismiss();
                } catch (Exception e) {
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view,
                                        int errorCode, String description, String failingUrl) {
            }

        });
        dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (interstitialAd.isLoaded()) {
                    noti_add = 1;
                    interstitialAd.show();
                } else {
                    noti_add = 0;
                }
            }
        });
        dia.show();
    }

    /**
     * Back first closes an open drawer. Otherwise the first press only increments back_flag and
     * shows a toast; nothing resets back_flag, so every later press takes the exit path: the
     * rating flow in ratefun while INTERSTITIAL_AD_Noti_Exit is 0, else an interstitial followed
     * by exit_dia.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (back_flag != 0) {
                if (sp1.getInt(this, "INTERSTITIAL_AD_Noti_Exit") == 0) {
                    ratefun();
                } else {

                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        // The listener is attached right after show(); exit_dia runs once the user
                        // closes the ad.
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                exit_dia();
                            }
                        });

                    } else {
                        // With no ad ready, back falls through to the default behavior, which
                        // finishes the activity.
                        super.onBackPressed();
                    }
                }


            } else {
                back_flag = back_flag + 1;
                Utils.toast_normal(this, "press one more time to exit");
            }


        }

    }

    /**
     * Builds three dialogs up front, a rating prompt, a store prompt and a feedback form, and
     * shows the prompt only while ratecheckval is 0; once an answer is stored, later calls skip
     * straight to the interstitial or finish(). Each dialog's dismiss listener uses feedcheck to
     * decide whether closing it ends the activity, so the flag must be set before any dismiss that
     * should not exit.
     */
    public void ratefun() {
        final Dialog ratedia = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        ratedia.setContentView(R.layout.rate);

        TextView no = (TextView) ratedia.findViewById(R.id.button1);
        TextView yes = (TextView) ratedia.findViewById(R.id.button2);
        TextView text = (TextView) ratedia.findViewById(R.id.textView1);


        // Closing the prompt with its icon leaves feedcheck at 0, so the prompt's dismiss listener
        // runs the exit path.
        FrameLayout ext_icon = (FrameLayout) ratedia.findViewById(R.id.FrameLayout1);
        ext_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ratedia.dismiss();

            }
        });

        final Dialog yesratedialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        yesratedialog.setContentView(R.layout.rate1);

        TextView yes1 = (TextView) yesratedialog.findViewById(R.id.button2);
        TextView no1 = (TextView) yesratedialog.findViewById(R.id.button1);
        TextView text1 = (TextView) yesratedialog.findViewById(R.id.textView1);
        TextView text2 = (TextView) yesratedialog.findViewById(R.id.textView2);
        ext_icon = (FrameLayout) yesratedialog.findViewById(R.id.FrameLayout1);
        ext_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                yesratedialog.dismiss();

            }
        });
        // Outside touches don't cancel the form, but the background layout's click listener below
        // dismisses it, and with feedcheck at 1 that dismissal exits.
        final Dialog feedratedialog = new Dialog(this);
        feedratedialog.setCanceledOnTouchOutside(false);
        feedratedialog.setContentView(R.layout.send_feedback);
        feedratedialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        feedratedialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // In this form the edit_mobile view carries the feedback text and edit_email the address;
        // mobile, found by the same id in the same dialog, is the same view as edit_mobile.
        final TextView send = (TextView) feedratedialog
                .findViewById(R.id.btnSend);
        final EditText txtFeedBack = (EditText) feedratedialog
                .findViewById(R.id.edit_email);
        final EditText edit_mobile = (EditText) feedratedialog
                .findViewById(R.id.edit_mobile);


        TextView privacy_link = (TextView) feedratedialog.findViewById(R.id.privacy_link);
        privacy_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkAvailable(first_screen.this)) {
                    Intent i = new Intent(first_screen.this, Main_policy.class);
                    startActivity(i);
                } else {
                    Utils.toast_normal(first_screen.this, "Please Connect Your Internet Connection");
                }
            }
        });

        final EditText mobile = (EditText) feedratedialog
                .findViewById(R.id.edit_mobile);

        RelativeLayout layout = (RelativeLayout) feedratedialog.findViewById(R.id.feed_main_layout);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedratedialog.dismiss();
            }
        });



        // Typing clears any error mark on the feedback field.
        mobile.addTextChangedListener(new TextWatcher() {



            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                mobile.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Blank text only shows a toast and keeps the form open.
                if(mobile.getText().toString().trim().length() == 0){
                    Utils.toast_normal(first_screen.this,"Please type your feedback or suggestion,Thankyou");
                }else{
                    if (Utils.isNetworkAvailable(first_screen.this)) {
                        // The handler is built on the main thread and its message only posts an
                        // empty Runnable, so nothing waits for the request: the toast and the
                        // dismiss below happen right away.
                        final Handler handler2 = new Handler() {
                            public void handleMessage(Message msg) {
                                Runnable r = new Runnable() {
                                    public void run() {
                                    }
                                };

                                runOnUiThread(r);
                            }

                        };
                        // The POST runs on a separate thread because Android forbids network I/O
                        // on the main thread; any exception from it is dropped, and the message is
                        // still sent.
                        new Thread() {
                            public void run() {
                                try {
                                    send_feedback(edit_mobile.getText().toString(),txtFeedBack.getText().toString());

                                } catch (Exception e) {
                                }
                                handler2.sendEmptyMessage(0);
                            }
                        }.start();
                        // Hides the keyboard that SHOW_FORCED raised when the form opened.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(send.getWindowToken(), 0);
                        Utils.toast_normal(first_screen.this,"Feedback sent, Thank you");
                        feedratedialog.dismiss();
                    } else {
                        Utils.toast_normal(first_screen.this,"Hey buddy, Connect to the network");
                    }
                }
            }
        });

        yes1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String packageName = getPackageName();
                    Intent yesintent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + packageName));
                    startActivity(yesintent);
                } catch (Exception e) {
                    System.out
                            .println();

                }

                yesratedialog.dismiss();
            }
        });


        // Declining the store sets feedcheck to 1 before the store prompt is dismissed, so that
        // dismissal doesn't exit and the feedback form takes over; SHOW_FORCED raises the keyboard
        // for it.
        no1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                feedcheck = 1;
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                feedratedialog.show();
                yesratedialog.dismiss();

            }
        });
        // Both answers to the prompt store ratecheckval 1, so the prompt never shows again, and
        // both set feedcheck to 1 before dismissing, which keeps the prompt's dismiss listener
        // from exiting.
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                feedcheck = 1;
                sp1.putInt(getApplicationContext(), "ratecheckval", 1);
                ratedia.dismiss();
                yesratedialog.show();

            }
        });
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sp1.putInt(getApplicationContext(), "ratecheckval", 1);
                feedcheck = 1;
                ratedia.dismiss();

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                feedratedialog.show();

            }
        });

        yesratedialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (feedcheck == 0) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                exit_dia();
                            }
                        });
                    } else {
                        finish();
                    }
                }
            }
        });
        // Ends the activity only when the prompt closes without an answer, for example through the
        // close icon, because both answers set feedcheck first.
        ratedia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (feedcheck == 0) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                exit_dia();
                            }
                        });
                    } else {
                        finish();
                    }
                }
            }
        });
        // The reverse rule applies here: the form exits on dismiss once feedcheck is 1, which both
        // routes into it set, whether it closes after a send or through its background.
        feedratedialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (feedcheck == 1) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                exit_dia();
                            }
                        });
                    } else {
                        finish();
                    }
                }
            }
        });
        // ratecheckval 0 means no answer is stored yet; after one, back goes to the interstitial
        // and exit_dia, or to finish() when no ad is ready.
        if (sp1.getInt(getApplicationContext(), "ratecheckval") == 0) {
            ratedia.show();
        } else {
            if (interstitialAd.isLoaded()) {

                interstitialAd.show();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        exit_dia();
                    }
                });
            } else {
                finish();

            }
        }


    }

    /**
     * Shows a full-screen exit layout that can't be cancelled and finishes the activity 1200 ms
     * later; the dismiss comes after finish(), and any error from it is printed, not thrown.
     */
    public void exit_dia() {
        final Dialog exit_dia = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        exit_dia.setContentView(R.layout.exit_lay);
        exit_dia.setCancelable(false);
        exit_dia.setCanceledOnTouchOutside(false);
        // A Handler built here is bound to the main thread, so the delayed finish() runs on the UI
        // thread.
        Handler ha = new Handler();
        ha.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                try {
                    exit_dia.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1200);
        exit_dia.show();
    }

    /**
     * Blocking: posts a form to the feedback URL and logs each reply line, and is called only from
     * worker threads. Fields: type "HINDI", feedback from rev, email from the second argument,
     * vcode from the package's version code, and model from Utils.getDeviceName().
     */
    public void send_feedback(String rev, String txtFeedBack) {

        PackageInfo pInfo = null;

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(
                "https://feedback-host.example/apps/appfeedback.php");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
            // Only the feedback text is URL-encoded before pairing; the form entity takes care of
            // encoding the request body.
            String encodedFeedBack = URLEncoder.encode(rev, "UTF-8");
            nameValuePairs.add(new BasicNameValuePair("type", "HINDI"));
            nameValuePairs.add(new BasicNameValuePair("feedback", encodedFeedBack));
            nameValuePairs.add(new BasicNameValuePair("email", txtFeedBack));
            nameValuePairs.add(new BasicNameValuePair("vcode", pInfo.versionCode + ""));
            nameValuePairs.add(new BasicNameValuePair("model", Utils.getDeviceName()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = httpclient.execute(httppost);
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            // Each reply line goes to the error log under the tag HttpResponse; the reply is not
            // otherwise used.
            for (String line = null; (line = reader.readLine()) != null; ) {
                Log.e("HttpResponse", line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached after an IOException too, since that exception is caught above.
        httpclient.getConnectionManager().shutdown();

    }

    /**
     * Opens the store's web page for this package; the drawer item calls it only while the network
     * is available.
     */
    public void rate_fun() {
        Intent ipackage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                + getPackageName()));
        startActivity(ipackage);
    }

    /**
     * Feedback form opened from the drawer. Unlike the form in ratefun, closing it neither reads
     * feedcheck nor ends the activity; a send or the back key closes it.
     */
    public void send_feed() {
        final Dialog rating_dialog;
        final TextView btnSent;
        final EditText txtFeedBack;

        rating_dialog = new Dialog(this);

        rating_dialog.setContentView(R.layout.send_feedback);
        rating_dialog.setCanceledOnTouchOutside(false);
        rating_dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        rating_dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        btnSent = (TextView) rating_dialog.findViewById(R.id.btnSend);
        txtFeedBack = (EditText) rating_dialog.findViewById(R.id.edit_mobile);
        TextView rep_heading = (TextView) rating_dialog.findViewById(R.id.rep_heading);
        RelativeLayout feed_main_layout = (RelativeLayout) rating_dialog.findViewById(R.id.feed_main_layout);

        final EditText edit_email = (EditText) rating_dialog.findViewById(R.id.edit_email);

        TextView privacy_link = (TextView) rating_dialog.findViewById(R.id.privacy_link);
        privacy_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkAvailable(first_screen.this)) {
                    Intent i = new Intent(first_screen.this, Main_policy.class);
                    startActivity(i);
                } else {
                    Utils.toast_normal(first_screen.this, "Please Connect Your Internet Connection");
                }
            }
        });

        // The empty listener consumes taps on the background, so this form does not close when its
        // background is tapped.
        feed_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btnSent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if(txtFeedBack.getText().toString().trim().length() == 0){
                    Utils.toast_normal(first_screen.this,"Please type your feedback or suggestion,Thankyou");
                }else{
                    if (Utils.isNetworkAvailable(first_screen.this)) {
                        final Handler handler2 = new Handler() {
                            public void handleMessage(Message msg) {
                                Runnable r = new Runnable() {
                                    public void run() {
                                    }
                                };
                                runOnUiThread(r);
                            }
                        };
                        new Thread() {
                            public void run() {
                                try {
                                    // A space is appended to the feedback text, so an entry "hi"
                                    // is sent as "hi "; the email field is passed unchanged.
                                    send_feedback(txtFeedBack.getText().toString() + " ", edit_email.getText().toString());
                                } catch (Exception e) {

                                }
                                handler2.sendEmptyMessage(0);
                            }
                        }.start();
                        Utils.toast_normal(first_screen.this, "Feedback sent, Thank you");
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(btnSent.getWindowToken(), 0);
                        rating_dialog.dismiss();
                    } else {
                        Utils.toast_normal(first_screen.this, "Hey buddy, Connect to the network");
                    }
                }
            }
        });
        rating_dialog.show();
    }

    // Overwrites the existing hindiWords database with the copied sample.db
    private void dbmovefirst() {

        System.out.println("Database Coppy");
        try {
            // Both files are in the app's databases folder, the one getDatabasePath gives.
            File currentDB = getDatabasePath("hindiWords");
            File backupDB = getDatabasePath("sample.db");
            // The copy happens only when hindiWords already exists. Opening the output stream
            // truncates it, and transferFrom then writes src.size() bytes from offset 0. Any
            // error, including a missing sample.db, is printed and swallowed.
            if (currentDB.exists()) {
                FileChannel src = new FileInputStream(backupDB).getChannel();
                FileChannel dst = new FileOutputStream(currentDB).getChannel();
                dst.transferFrom(src, 0, src.size());
                src.close();
                dst.close();
                System.out.println("Database Restored successfully");
            } else {
                System.out.println("Restored error");
            }
        } catch (Exception e) {
            System.out.println("Database Coppy error");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
// Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // action_settings opens Noti_Fragment, as the drawer's noti_cation item does.
        if (id == R.id.action_settings) {

            Intent intent = new Intent(first_screen.this, Noti_Fragment.class);
            startActivity(intent);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
// Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each branch opens a screen, a link or a dialog; the drawer closes after any item, and
        // returning true marks the item as selected.
        if (id == R.id.nav_bookmarkmenu) {
            Intent i = new Intent(this, bookmarcommon.class);
            startActivity(i);
        } else if (id == R.id.noti_cation) {
            Intent intent = new Intent(first_screen.this, Noti_Fragment.class);
            startActivity(intent);
        } else if (id == R.id.nav_slideshow) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
            startActivity(browserIntent);

        } else if (id == R.id.nav_manage) {
            if (Utils.isNetworkAvailable(this)) {
                rate_fun();
            } else {
                Toast.makeText(this, "Network is not available", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_fb) {
            send_feed();
        } else if (id == R.id.nav_share) {
            // Shares a fixed subject and a text containing a download link through the system
            // chooser.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Hindi learning");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out this Hindi learning app to learn Hindi Easily through both Tamil and English language.  \nClick below link to download:"+"\n\nhttps://short-link.example/app");
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        } else if (id == R.id.nav_policy) {
            if (Utils.isNetworkAvailable(this)) {
                Intent intent = new Intent(first_screen.this, Main_policy.class);
                startActivity(intent);
            } else {
                Utils.toast_normal(first_screen.this, "Please Connect Your Internet Connection");
            }
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onClick(View view) {

        // For the first three layouts this method replaces the listener, so the Activitylearn
        // listeners only take effect on a later click. They store preferences but never start the
        // intent they build.
        if (view == relativeLayout1) {
            relativeLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(first_screen.this, Activitylearn.class);
                    intent.putExtra("position", 1);
                    intent.putExtra("pos", 10);
                    sp1.putInt(getApplicationContext(), "lang", 1);
                    sp1.putString(first_screen.this, "my_language", "Tamil_hindi");

                }
            });
        } else if (view == relativeLayout2) {
            relativeLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(first_screen.this, Activitylearn.class);
                    intent.putExtra("position", 2);
                    intent.putExtra("pos", 10);
                    sp1.putInt(getApplicationContext(), "lang", 2);
                    sp1.putString(first_screen.this, "my_language", "Eng_hindi");
                }
            });
        } else if (view == relativeLayout3) {
            relativeLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(first_screen.this, Activitylearn.class);
                    intent.putExtra("position", 3);
                    intent.putExtra("pos", 10);
                    sp1.putInt(getApplicationContext(), "lang", 3);
                    sp1.putString(first_screen.this, "my_language", "Eng_Tamil_hindi");
                }
            });
        }
    }

    //--------Smallest Width-----
    public void smallestWidth() {
        // Example: 1080 x 1920 px at density 3.0 gives 360 x 640 dp, so "360.0" is stored as
        // smallestWidth; the pixel sizes and densityDpi are stored as text as well, all through
        // sp.
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        int widthPixels = mDisplayMetrics.widthPixels;
        int heightPixels = mDisplayMetrics.heightPixels;
        float scaleFactor = mDisplayMetrics.density;

        float widthDp = widthPixels / scaleFactor;
        float heightDp = heightPixels / scaleFactor;

        float smallestWidth = Math.min(widthDp, heightDp);
        sp.putString(getApplicationContext(), "smallestWidth", smallestWidth + "");
        sp.putString(getApplicationContext(), "widthPixels", widthPixels + "");
        sp.putString(getApplicationContext(), "heightPixels", heightPixels + "");
        sp.putString(getApplicationContext(), "density", mDisplayMetrics.densityDpi + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so the token receiver listens only while
        // the screen is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("registrationComplete"));
        ads_lay = (LinearLayout) findViewById(R.id.ads_lay);
        // Points the banner back at this screen's layout, reclaiming it if otfun's dialog had
        // taken it.
        load_addFromMain(getApplicationContext(), ads_lay);
        // Rows whose isclose is '0' count as unread; onCreate sets a row to '1' when its
        // notification opens this screen.
        Cursor c1 = mydb.rawQuery("select * from noti_cal where isclose='0'", null);
        int cnt = 0;
        c1.moveToFirst();
        if (c1.getCount() != 0) {
            cnt = c1.getCount();
        }
        c1.close();
        if (cnt == 0) {
            notification_count.setVisibility(View.GONE);

        } else {
            // The badge caps at "9+"; for example, 12 unread shows "9+". A count of 0 hides it,
            // and a later count shows it again.
            notification_count.setVisibility(View.VISIBLE);
            if (cnt <= 9) {
                notification_count.setText("" + cnt);
            } else {
                notification_count.setText("9+");
            }
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
    }

    /**
     * Shows a full-screen privacy dialog that can't be cancelled, so the back key won't close it;
     * only AGREE & CONTINUE dismisses it, after storing 1 under first_time_privacy.
     */
    public void first_time_privacy() {
        Dialog n_dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        n_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        n_dialog.setContentView(R.layout.first_privacy);
        n_dialog.show();

        n_dialog.setCancelable(false);

        TextView privacy_txt = (TextView) n_dialog.findViewById(R.id.privacy_txt);
        TextView agree_txt = (TextView) n_dialog.findViewById(R.id.agree_txt);
        agree_txt.setText("AGREE & CONTINUE");


        // The policy link opens Main_policy when online; otherwise it shows a toast written in
        // Hindi.
        privacy_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.isNetworkAvailable(first_screen.this)){
                    Intent i = new Intent(first_screen.this, Main_policy.class);
                    startActivity(i);
                }else {
                    Utils.toast_normal(first_screen.this,"इंटरनेट सेवा की जांच करें");
                }
            }
        });

        agree_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sp.putInt(first_screen.this, "first_time_privacy", 1);
                n_dialog.dismiss();

            }
        });
    }

    /**
     * Sends the token, device id, version name and version code through ServerUtilities.gcmpost
     * off the main thread. doInBackground returns an empty string whatever the call did, so
     * onPostExecute always stores the current version code under fcm_update, which feeds the
     * version check in onCreate.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private class gcmpost_update2 extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            ServerUtilities.gcmpost(strings[0], Utils.android_id(first_screen.this),
                    Utils.versionname_get(first_screen.this),
                    Utils.versioncode_get(first_screen.this), first_screen.this);
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            SharedPreference sp = new SharedPreference();
            sp.putInt(first_screen.this, "fcm_update", Utils.versioncode_get(first_screen.this));
        }
    }

    /**
     * Sends the version name, version code and token through ServerUtilities.gcmupdate; then, like
     * gcmpost_update2, it records the version code in fcm_update, which makes onCreate skip this
     * task until the version code rises.
     */
    private class gcmpost_update1 extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            ServerUtilities.gcmupdate(first_screen.this, Utils.versionname_get(first_screen.this),
                    Utils.versioncode_get(first_screen.this), strings[0]);
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            SharedPreference sp = new SharedPreference();
            sp.putInt(first_screen.this, "fcm_update", Utils.versioncode_get(first_screen.this));
        }
    }

}
