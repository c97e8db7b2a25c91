/*
 * Shows the word categories from the bundled words table in a single-column grid. onCreate sets up
 * a full-screen toolbar whose back arrow calls onBackPressed, starts loading an interstitial ad,
 * and runs wordss, which turns each distinct category row into a Categories item. The Tamil
 * category name is used when my_language is "Tamil_hindi", otherwise cName. onResume hands the
 * ads_lay layout to first_screen.load_addFromMain each time the screen returns.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

	Toolbar toolbar;
	TextView title;
	Typeface typeface;
	Button bookmenu;
	String[] topicsId;
	Cursor cursor;
	private RecyclerView recyclerView;

	private RecyclerView.LayoutManager mLayoutManager;
	ArrayList<Categories> cArray = new ArrayList<Categories>();
	/**
	 * Built during field initialization, before onCreate; the helper only stores the context here
	 * and first opens the database when wordss queries it.
	 */
	DataBaseHelper myDbHelper = new DataBaseHelper(this);
	SharedPreference sp = new SharedPreference();
	LinearLayout re;
	InterstitialAd interstitialAd;
	AdRequest adRequest1;
	SQLiteDatabase sqlDb;
	SQLiteDatabase mydb;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		bookmenu = (Button) findViewById(R.id.nav_bookmarkmenu);
		toolbar = (Toolbar) findViewById(R.id.toole);
		title = (TextView) findViewById(R.id.tile);
		setSupportActionBar(toolbar);

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		getSupportActionBar().setIcon(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));
		ColorDrawable colorDrawable = new ColorDrawable(
				Color.parseColor("#1F242A"));
		getSupportActionBar().setBackgroundDrawable(colorDrawable);
		title.setText("WORDS");
		// "WORDS" is the default title; the Tamil title replaces it only for the "Tamil_hindi"
		// language setting.
		if (sp.getString(getApplicationContext(), "my_language").equals(
				"Tamil_hindi")) {
			title.setText("வார்த்தைகள்");
		}
		interstitialAd = new InterstitialAd(MainActivity.this);
		adRequest1 = new AdRequest.Builder().build();
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAd.loadAd(adRequest1);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		recyclerView = (RecyclerView) findViewById(R.id.rv);
		mLayoutManager = new LinearLayoutManager(getApplicationContext());
		recyclerView.setLayoutManager(new GridLayoutManager(
				getApplicationContext(), 1));
		wordss();

	}

	private void wordss() {

		// distinct applies to all four columns together, so one cid stored with two different
		// imgname values yields two category rows, and results are ordered by the English name
		// even when Tamil names are shown.
		cursor = myDbHelper
				.getQry("select distinct cid ,cName,imgname,tamil_category  from words order by cName");

		topicsId = new String[cursor.getCount()];

		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			if (sp.getString(this, "my_language").equals("Tamil_hindi")) {
				cArray.add(new Categories(cursor.getInt(cursor
						.getColumnIndex("cid")), cursor.getString(cursor
						.getColumnIndex("tamil_category")), cursor
						.getString(cursor.getColumnIndex("imgname"))));
			} else
				cArray.add(new Categories(cursor.getInt(cursor
						.getColumnIndex("cid")), cursor.getString(cursor
						.getColumnIndex("cName")), cursor.getString(cursor
						.getColumnIndex("imgname"))));

			// The adapter is rebuilt on each pass over the growing cArray; the last one holds
			// every category, and with zero rows no adapter is set at all.
			Myadapter myadapter = new Myadapter(cArray,
					getApplicationContext());
			recyclerView.setAdapter(myadapter);
		}
		// The cursor is closed here because getQry leaves closing to the caller.
		cursor.close();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	protected void onResume() {
		re = (LinearLayout) findViewById(R.id.ads_lay);
		// Runs on every resume, not only the first, so the ad container is refilled whenever the
		// user returns to this screen.
		first_screen.load_addFromMain(MainActivity.this, re);

		super.onResume();
	}
}
