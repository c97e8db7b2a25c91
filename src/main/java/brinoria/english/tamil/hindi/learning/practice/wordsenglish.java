/*
 * Lists the words of one category in four aligned arrays and lets the user open any word in a
 * dialog, where it can be added to or removed from a favourites table or shared through an app the
 * user picks. onCreate loads the rows through HindiWords, which must fill the arrays before the
 * list adapter is built. A tap stores its row in share_pos, which dialog_share reads. The share
 * icon stores the message in contents, which share reads once an app is chosen from the list that
 * shareDialog keeps in listApp. Leaving the screen goes through onBackPressed, which can show an
 * interstitial ad before finish.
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

public class wordsenglish extends AppCompatActivity {
	ListView listView;
	SharedPreference sp = new SharedPreference();
	Words_category wordscategoryadapter;
	DataBaseHelper myDbHelper;
	Cursor cursor;
	String string;
	/**
	 * english, hindi, tamil, pronounciation and ids share one index: slot i of each array belongs
	 * to the same word, and slot 0 holds the header labels.
	 */
	String english[];
	String hindi[];
	String tamil[];
	String pronounciation[];
	String ids[];

	/**
	 * mydb and mydb1 are opened in onCreate and closed in onDestroy. mydb1 holds the
	 * wordsFavourite table that dialog_share reads and writes.
	 */
	SQLiteDatabase mydb;
	SQLiteDatabase mydb1;
	String getValue;

	TextView english_text, hindi_text, tamil_text, pronounciation_text;

	Toolbar toolbar;
	TextView title;
	// instersial
	InterstitialAd interstitialAd;
	AdRequest adRequest1;
	LinearLayout re;
	LinearLayout ads_lay;

	public wordsenglish() {
		super();
		myDbHelper = new DataBaseHelper(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wordsenglish);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Bundle b1 = getIntent().getExtras();
		if (b1 != null) {

			getValue = b1.getString("ccArray");
		}

		toolbar = (Toolbar) findViewById(R.id.tooles);

		title = (TextView) findViewById(R.id.tile);

		setSupportActionBar(toolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setIcon(
				new ColorDrawable(getResources().getColor(
						android.R.color.transparent)));

		ColorDrawable newColor = new ColorDrawable(Color.parseColor("#1F242A"));
		getSupportActionBar().setBackgroundDrawable(newColor);
		title.setText("WORDS-" + getValue);
		english_text = (TextView) findViewById(R.id.balphabetengtxt);
		hindi_text = (TextView) findViewById(R.id.balphabethinditext);
		tamil_text = (TextView) findViewById(R.id.balphabettamiltext);
		pronounciation_text = (TextView) findViewById(R.id.proun1);
		RelativeLayout r = (RelativeLayout) findViewById(R.id.brelalp);
		LinearLayout b = (LinearLayout) findViewById(R.id.balphabetlinear);
		// The stored language picks the header labels. Under Tamil_hindi the english_text view is
		// relabelled in Tamil, and tamil_text keeps its layout text. Under Eng_hindi only the
		// English and Hindi labels are set. Any other value sets all three labels.
		if (sp.getString(getApplicationContext(), "my_language").equals(
				"Tamil_hindi")) {
			english_text.setVisibility(View.VISIBLE);
			tamil_text.setVisibility(View.VISIBLE);
			hindi_text.setVisibility(View.VISIBLE);
			english_text.setText("தமிழ்");
			hindi_text.setText("ஹிந்தி");
			pronounciation_text.setText("தமிழ் உச்சரிப்பு");
		} else if (sp.getString(getApplicationContext(), "my_language").equals(
				"Eng_hindi")) {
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
			pronounciation_text.setText("English Pronounciation");
		}

		interstitialAd = new InterstitialAd(this);
		adRequest1 = new AdRequest.Builder().build();
		interstitialAd
				.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAd.loadAd(adRequest1);

		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		listView = (ListView) findViewById(R.id.list);
		Bundle extras = getIntent().getExtras();
		// The category extra is the cName value that HindiWords filters on. It is also saved under
		// the key "str".
		string = extras.getString("category");

		sp.putString(getApplicationContext(), "str", string);
		mydb = getApplicationContext().openOrCreateDatabase("hindiWords",
				Context.MODE_PRIVATE, null);
		// favorite
		mydb1 = getApplicationContext().openOrCreateDatabase("Favouritewords",
				Context.MODE_PRIVATE, null);
		// Creating the table if it does not exist lets the favourite lookups in dialog_share run
		// on the first launch, before any row has been inserted.
		mydb1.execSQL("Create Table If Not Exists wordsFavourite(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,HT_HE varchar, isFavourite Varchar)");

		// This must run before the adapter below is built. The adapter is given the array fields
		// as they stand, and before this call they are still null.
		HindiWords();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
									int position, long id) {

				// dialog_share takes its row from this field, not from a parameter, so it must be
				// set before that call.
				share_pos = position;

				// Position 0 is the header row from HindiWords, so it never opens the word dialog.
				if (position == 0) {
					listView.setClickable(false);
				} else {
					dialog_share();
				}
			}

		});

		// The adapter receives the same arrays, the header row at index 0 included.
		wordscategoryadapter = new Words_category(getApplicationContext(),
				english, tamil, hindi, pronounciation, ids, "english");
		listView.setAdapter(wordscategoryadapter);

	}

	/**
	 * HindiWords fills the arrays from the rows whose cName equals the saved category. When the
	 * query returns no rows, each array has length 1 and holds only the header.
	 */
	private void HindiWords() {
		String sql = "select distinct id, English, tamil, Hindi, Tamil_pronounciation,eng_pronounciation from words where cName='"
				+ string + "'";
		cursor = myDbHelper.getQry(sql);

		// Slot 0 holds the header row, so every array is one longer than the row count and cursor
		// row i - 1 fills slot i.
		english = new String[cursor.getCount() + 1];
		tamil = new String[cursor.getCount() + 1];
		hindi = new String[cursor.getCount() + 1];
		pronounciation = new String[cursor.getCount() + 1];
		ids = new String[cursor.getCount() + 1];

		english[0] = "English";
		tamil[0] = "Tamil";
		hindi[0] = "Hindi";
		pronounciation[0] = "English";
		ids[0] = "0";

		String engli = null, tam = null, hin = null, prou = null, id = null;

		// For example, with three matching rows the arrays have length 4. The loop runs i = 1, 2
		// and 3 and reads cursor rows 0, 1 and 2.
		for (int i = 1; i <= cursor.getCount(); i++) {
			System.out.println("IIIII : " + i);
			cursor.moveToPosition(i - 1);
			engli = cursor.getString(cursor.getColumnIndex("English"));
			tam = cursor.getString(cursor.getColumnIndex("tamil"));
			hin = cursor.getString(cursor.getColumnIndex("Hindi"));
			id = cursor.getString(cursor.getColumnIndex("id"));
			// The pronunciation follows the column header: Tamil script for Tamil_hindi.
			prou = cursor.getString(cursor.getColumnIndex(sp.getString(getApplicationContext(),
					"my_language").equals("Tamil_hindi") ? "Tamil_pronounciation" : "eng_pronounciation"));

			this.english[i] = engli;
			this.tamil[i] = tam;
			this.hindi[i] = hin;
			this.ids[i] = id;
			this.pronounciation[i] = prou;

			System.out.println("SSSSSSSSSSSSSSSS :" + english[i]);
			System.out.println("SSSSSSSSSSSSSSSS :" + tamil[i]);
			System.out.println("SSSSSSSSSSSSSSSS :" + hindi[i]);
			System.out.println("SSSSSSSSSSSSSSSS :" + pronounciation[i]);
		}

		// Every value has already been copied into the arrays, so the cursor is no longer needed
		// once the loop ends.
		cursor.close();

	}

	/**
	 * shareDialog opens a dialog listing every activity that accepts a plain-text send. Choosing
	 * one hands that app to share and closes the dialog.
	 */
	private void shareDialog() {
		final Dialog dialog_share = new Dialog(this,
				android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
		dialog_share.setContentView(R.layout.share_dialog1);

		final ListView list = (ListView) dialog_share
				.findViewById(R.id.share_list);

		// listApp must be assigned before MyAdapter is created, because the adapter reads this
		// field for its count and rows. If listApp is null, no adapter is set and the dialog opens
		// empty.
		listApp = showAllShareApp();
		if (listApp != null) {
			list.setAdapter(new MyAdapter());
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {

					share(listApp.get(position));
					dialog_share.dismiss();
				}
			});
		}

		dialog_share.show();

	}

	private List<ResolveInfo> listApp;

	/**
	 * The sample text only shapes the query intent used to find matching activities. The message
	 * that is actually sent is built in share from contents.
	 */
	private List<ResolveInfo> showAllShareApp() {
		List<ResolveInfo> listResolve = new ArrayList<ResolveInfo>();
		Intent sendIntent = new Intent(Intent.ACTION_SEND, null);
		String text = "This is my text to send.";
		sendIntent.putExtra(Intent.EXTRA_TEXT, text);
		sendIntent.setType("text/plain");
		listResolve = getPackageManager()
				.queryIntentActivities(sendIntent, 0);
		return listResolve;
	}

	private void share(ResolveInfo app) {
		// One package is special-cased. For it, the message goes into a view URI instead of
		// EXTRA_TEXT.
		if (app.activityInfo.packageName.equals("com.whatsapp")) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/*");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Learning.\n");
			Uri uri = Uri
					.parse("whatsapp://send?text=Click the below link to Install Hindi Learning App."
							+ "\n\nhttps://app.example/hindi-learning"
							+ "\n\n"
							+ contents
							+ "\n\nDo you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning. \n"
							+ "Click below link to download:\n\n"
							+ "https://app.example/hindi-learning");
			// This replaces the earlier ACTION_SEND. Intent.setData also clears the type set
			// above, so the chosen activity receives a view intent whose data is the URI.
			sendIntent.setAction(Intent.ACTION_VIEW);
			sendIntent.setData(uri);
			sendIntent.setComponent(new ComponentName(
					app.activityInfo.packageName, app.activityInfo.name));
			startActivity(sendIntent);

		} else {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Learning\n");
			sendIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"Click the below link to Install Hindi Learning App."
									+ "\n\nhttps://app.example/hindi-learning"
									+ "\n\n"
									+ contents
									+ "\n\nDo you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning. \n"
									+ "Click below link to download:\n\n"
									+ "https://app.example/hindi-learning");
			// Setting the component sends the intent straight to the app the user picked, with no
			// system chooser.
			sendIntent
					.setComponent(new ComponentName(
							app.activityInfo.packageName, app.activityInfo.name));

			sendIntent.setType("text/*");

			startActivity(sendIntent);

		}
	}

	/**
	 * MyAdapter shows one row per entry in listApp, with the app's icon, label and package name.
	 * The icon and label are loaded through the PackageManager it caches.
	 */
	class MyAdapter extends BaseAdapter {
		PackageManager pm;

		public MyAdapter() {
			pm = getPackageManager();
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
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled row already carries its ViewHolder in its tag, so the child views are
			// found only once for each inflated row.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(getApplicationContext())
						.inflate(R.layout.layout_share_app, parent, false);
				holder.ivLogo = (ImageView) convertView
						.findViewById(R.id.iv_logo);
				holder.tvAppName = (TextView) convertView
						.findViewById(R.id.tv_app_name);
				holder.tvPackageName = (TextView) convertView
						.findViewById(R.id.tv_app_package_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			ResolveInfo r = listApp.get(position);
			holder.ivLogo.setImageDrawable(r.loadIcon(pm));
			holder.tvAppName.setText(r.loadLabel(pm));
			holder.tvPackageName.setText(r.activityInfo.packageName);
			return convertView;
		}

	}

	static class ViewHolder {
		ImageView ivLogo;
		TextView tvAppName;
		TextView tvPackageName;
	}

	/**
	 * share_pos is an index into the word arrays, where 0 is the header row. contents is the share
	 * message that share includes.
	 */
	int share_pos = 0;
	String contents = "";

	/**
	 * dialog_share shows the word at share_pos in a fullscreen dialog. It sets the bookmark icon
	 * from the favourites table and wires the OK, bookmark and share actions.
	 */
	private void dialog_share() {
		final Dialog dialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.share_dialog);

		TextView eng;

		final ImageView shared;

		Button ok;
		final ImageView bookmark;
		eng = (TextView) dialog.findViewById(R.id.textShare);
		shared = (ImageView) dialog.findViewById(R.id.imagess);
		ok = (Button) dialog.findViewById(R.id.button);
		dialog.setCanceledOnTouchOutside(false);

		bookmark = (ImageView) dialog.findViewById(R.id.imagebookmk);

		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// A favourite row is matched on the word's id, stored in the isFavourite column, together
		// with the HT_HE value. A match shows the outline icon and no match shows the white icon.
		String selectQuery = "select * from wordsFavourite where isFavourite='"
				+ ids[share_pos] + "' and HT_HE='" + HT_HE + "'";
		Cursor c = mydb1.rawQuery(selectQuery, null);
		c.moveToFirst();
		if (c.getCount() != 0) {
			bookmark.setBackgroundResource(R.drawable.bookmark_plus_outline);
		} else {
			bookmark.setBackgroundResource(R.drawable.bookmark_pluswhite);
		}
		c.close();
		bookmark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The lookup runs again on each tap, so the toggle acts on the table as it is now,
				// not on the state when the dialog opened. One tap inserts the row and the next
				// tap deletes it.
				String selectQuery = "select * from wordsFavourite where isFavourite='"
						+ ids[share_pos] + "' and HT_HE='" + HT_HE + "'";
				Cursor cur = mydb1.rawQuery(selectQuery, null);
				cur.moveToFirst();
				int count = cur.getCount();

				if (cur.getCount() != 0) {
					mydb1.execSQL("Delete from wordsFavourite where isFavourite='"
							+ ids[share_pos]
							+ "' and HT_HE='"
							+ HT_HE
							+ "'");
					bookmark.setBackgroundResource(R.drawable.bookmark_pluswhite);
					wordscategoryadapter.notifyDataSetChanged();
					Toast.makeText(
							getApplicationContext(),
							" Removed from favourites/पसंदीदा से हटाया गया ",
							Toast.LENGTH_SHORT).show();
				} else {
					mydb1.execSQL("Insert into wordsFavourite(isFavourite,HT_HE) values('"
							+ ids[share_pos] + "','" + HT_HE + "')");
					bookmark.setBackgroundResource(R.drawable.bookmark_plus_outline);
					wordscategoryadapter.notifyDataSetChanged();
					Toast.makeText(
							getApplicationContext(),
							" Added to favourites/पसंदीदा में जोड़ा गया ",
							Toast.LENGTH_SHORT).show();
				}

				cur.close();
			}
		});

		eng.setText("English : " + english[share_pos] + "\n\n" + "Hindi : "
				+ hindi[share_pos] + "\n\nEnglish pronounciation : "
				+ pronounciation[share_pos]);
		shared.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// contents is filled here, just before the app list opens, because share builds
				// its message from this field once an app is chosen.
				contents = "English : " + english[share_pos] + "\n\nHindi : "
						+ hindi[share_pos] + "\n\nEnglish pronounciation : "
						+ pronounciation[share_pos];

				shareDialog();

			}
		});
		dialog.show();
	}

	/**
	 * Every favourite query and insert on this screen uses this HT_HE value. Rows saved with any
	 * other value are never matched here.
	 */
	String HT_HE = "2";
	String my_language = "english";

	@Override
	public void onBackPressed() {

		// When an ad is loaded, finish is put off until the ad is closed. Otherwise the activity
		// finishes right away.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					finish();
				}
			});
		} else
			finish();

	}

	@Override
	protected void onResume() {
		// The ad layout is looked up again on each resume and handed, together with this activity,
		// to first_screen.load_addFromMain.
		re = (LinearLayout) findViewById(R.id.ads_lay);
		first_screen.load_addFromMain(this,re);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// These close the two databases opened in onCreate. After this point, the favourite
		// queries can no longer run.
		mydb.close();
		mydb1.close();
		super.onDestroy();
	}

}
