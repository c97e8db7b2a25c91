/*
 * Shows the user's favourite sentences as a list. onCreateView opens the bundled sentence database
 * through DataBaseHelper and the private "hindiWords" and "Favouritewords" databases, then
 * set_data reads favourite ids from sentenceFavourite and looks each one up in the sentence table,
 * filling several parallel lists. FavAdaper draws rows from those shared lists, hiding columns
 * according to the "lang" preference. Tapping a row passes every list plus the tapped position to
 * bookmarkfullpage and finishes the host activity. onDestroyView closes what onCreateView opened,
 * so the two must stay paired.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class BlankFragment5 extends Fragment {
	ImageView sabarroy;

	ListView listViewmenu;
	ArrayList<String> image = new ArrayList<String>();

	DataBaseHelper dataBaseHelper;
	TextView emptytxt;
	SQLiteDatabase mydb;
	SQLiteDatabase mydb1;
	Cursor cursor;
	ArrayList<bookmark> boomkArray = new ArrayList<bookmark>();
	ArrayList<String> field1_book = new ArrayList<String>();
	ArrayList<String> english_book = new ArrayList<String>();
	ArrayList<String> hindi_book = new ArrayList<String>();
	ArrayList<String> englishpro_book = new ArrayList<String>();
	ArrayList<String> tamil_book = new ArrayList<String>();
	ArrayList<String> tamilpro_book = new ArrayList<String>();

	static String[] ids;
	String[] tamil;
	String[] english, hindi, hindiPronunciation, tamilPronunciation;
	int[] field1;
	ArrayList<Integer> counting = new ArrayList<Integer>();
	int share_pos = 0;
	SharedPreference sp = new SharedPreference();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_blank_fragment5,
				container, false);
		emptytxt = (TextView) rootView.findViewById(R.id.emptytxt);

		listViewmenu = (ListView) rootView.findViewById(R.id.qflist);
		dataBaseHelper = new DataBaseHelper(getActivity());

		dataBaseHelper.openDataBase();

		mydb = getActivity().openOrCreateDatabase("hindiWords",
				Context.MODE_PRIVATE, null);
		mydb1 = getActivity().openOrCreateDatabase("Favouritewords",
				Context.MODE_PRIVATE, null);

		set_data();

		return rootView;
	}

	@Override
	public void onDestroyView() {
		mydb.close();
		mydb1.close();
		dataBaseHelper.close();
		super.onDestroyView();
	}

	public void set_data() {
		// The table is created on first use, so on a new install the query below finds zero rows
		// and the empty message is shown.
		mydb1.execSQL("Create Table If Not Exists sentenceFavourite(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, isFav_tamil INTEGER, isFav_english INTEGER, isFav_all INTEGER)");
		Cursor favCursor;
		// The "lang" preference picks the column: 1 reads isFav_tamil, 2 reads isFav_english, and
		// any other value selects every column and reads isFav_all from it below.
		if (sp.getInt(getActivity(), "lang") == 1) {
			favCursor = mydb1.rawQuery(
					"select isFav_tamil from sentenceFavourite ", null);

		} else if (sp.getInt(getActivity(), "lang") == 2) {
			favCursor = mydb1.rawQuery(
					"select isFav_english from sentenceFavourite", null);

		} else {
			favCursor = mydb1.rawQuery("select * from sentenceFavourite", null);

		}
		favCursor.moveToFirst();

		if (favCursor.getCount() != 0) {
			emptytxt.setVisibility(View.GONE);
			listViewmenu.setVisibility(View.VISIBLE);
			// The lists are cleared before refilling so that a repeated call does not append
			// duplicate rows.
			field1_book.clear();
			english_book.clear();
			tamil_book.clear();
			hindi_book.clear();
			tamilpro_book.clear();
			englishpro_book.clear();
			counting.clear();
			for (int i = 0; i < favCursor.getCount(); i++) {
				favCursor.moveToPosition(i);
				String str;
				if (sp.getInt(getActivity(), "lang") == 1) {
					str = favCursor.getString(favCursor.getColumnIndex("isFav_tamil"));
				} else if (sp.getInt(getActivity(), "lang") == 2) {
					str = favCursor
							.getString(favCursor.getColumnIndex("isFav_english"));
				} else {
					str = favCursor.getString(favCursor.getColumnIndex("isFav_all"));

				}
				// Each favourite id is matched against field1 in the bundled sentence table; an id
				// with no match adds nothing to any list, so the lists stay the same length.
				cursor = dataBaseHelper
						.getQry("select * from sentence where field1='" + str
								+ "'");
				if (cursor.getCount() != 0) {

					cursor.moveToFirst();

					field1_book.add(cursor.getString(cursor
							.getColumnIndex("field1")));
					tamil_book.add(cursor.getString(cursor
							.getColumnIndex("tamil")));
					hindi_book.add(cursor.getString(cursor
							.getColumnIndex("hindi")));
					english_book.add(cursor.getString(cursor
							.getColumnIndex("English")));
					tamilpro_book.add(cursor.getString(cursor
							.getColumnIndex("TamilPronunciation")));
					// The HindiPronunciation column goes into englishpro_book, which is later sent
					// as "HindiPronunciation_font" and shown in hptextview4.
					englishpro_book.add(cursor.getString(cursor
							.getColumnIndex("HindiPronunciation")));
					// field1 is read a second time as an int so the full-page screen gets the
					// sentence ids as numbers in "get_count".
					counting.add(cursor.getInt(cursor
							.getColumnIndex("field1")));

					System.out.println("========== str : " + str
							+ " counting : " + counting.size());

					// The listener is reset for each matched row but always reads the shared lists
					// when clicked, so it sees every row loaded by then.
					listViewmenu
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> a,
										View v, int position, long id) {
									Intent i = new Intent(getActivity(),
											bookmarkfullpage.class);

									i.putStringArrayListExtra("hindi_font",
											hindi_book);
									i.putStringArrayListExtra("English_font",
											english_book);
									i.putStringArrayListExtra("Tamil_font",
											tamil_book);
									i.putStringArrayListExtra(
											"TamilPronunciation_font",
											tamilpro_book);
									i.putStringArrayListExtra(
											"HindiPronunciation_font",
											englishpro_book);
									// The position indexes the lists sent above; for example,
									// tapping the third row sends posi 2, which points to the
									// third entry of each list.
									i.putExtra("posi", position);
									i.putIntegerArrayListExtra("get_count",
											counting);

									startActivity(i);
									// The host activity is finished after launching, so returning
									// from the full page does not come back to this screen.
									getActivity().finish();
								}
							});
					// A new adapter is set for each matched row; the last one set reads the
					// complete lists, so the final display shows every match.
					FavAdaper adaper = new FavAdaper(getActivity());
					listViewmenu.setAdapter(adaper);
				}
				// The lookup cursor is closed on every pass, including when no sentence matched.
				cursor.close();
			}
		}

		else {
			emptytxt.setVisibility(View.VISIBLE);
			listViewmenu.setVisibility(View.GONE);
			// The Tamil empty message replaces the layout's text only when my_language is
			// "Tamil_hindi".
			if (sp.getString(getActivity(), "my_language").equals(
					"Tamil_hindi")) {
				emptytxt.setText("விருப்பமானவை இல்லை");
			}
		}
		favCursor.close();
		// Covers favourites that exist but match no sentence: with three ids and none found,
		// english_book stays empty and the empty message is shown instead of a blank list.
		if (english_book.size() == 0) {
			emptytxt.setVisibility(View.VISIBLE);
			listViewmenu.setVisibility(View.GONE);
			if (sp.getString(getActivity(), "my_language").equals(
					"Tamil_hindi")) {
				emptytxt.setText("விருப்பமானவை இல்லை");
			}
		}
	}

	private class FavAdaper extends BaseAdapter {
		Context context;

		public FavAdaper(Context con) {
			context = con;
		}

		@Override
		public int getCount() {
			// The count comes from field1_book; the other lists must be the same length or
			// getView goes out of range.
			return field1_book.size();
		}

		@Override
		public Object getItem(int position) {

			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = null;

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// A fresh row is inflated on every call and convertView is not reused.
			rowView = inflater.inflate(R.layout.bookmarksen_mode, null);
			TextView count = (TextView) rowView.findViewById(R.id.count);

			TextView txt2 = (TextView) rowView.findViewById(R.id.hintextview2);
			TextView txt3 = (TextView) rowView.findViewById(R.id.engtextview3);

			TextView txt1 = (TextView) rowView.findViewById(R.id.tamtextview1);
			TextView txt4 = (TextView) rowView.findViewById(R.id.hptextview4);
			TextView txt5 = (TextView) rowView.findViewById(R.id.tptextview5);

			// Rows are numbered from one, so position 0 shows "1".
			count.setText("" + (position + 1));
			txt1.setText(tamil_book.get(position));
			txt2.setText(hindi_book.get(position));
			txt3.setText(english_book.get(position));
			txt4.setText(englishpro_book.get(position));
			txt5.setText(tamilpro_book.get(position));

			// lang 1 shows Tamil text with Tamil pronunciation, lang 2 shows English with the
			// Hindi pronunciation column, other values show all; the Hindi text view is always
			// visible.
			if (sp.getInt(getActivity(), "lang") == 1) {
				txt3.setVisibility(View.GONE);
				txt4.setVisibility(View.GONE);
				txt1.setVisibility(View.VISIBLE);
				txt5.setVisibility(View.VISIBLE);

			} else if (sp.getInt(getActivity(), "lang") == 2) {
				txt1.setVisibility(View.GONE);
				txt5.setVisibility(View.GONE);
				txt3.setVisibility(View.VISIBLE);
				txt4.setVisibility(View.VISIBLE);

			} else {
				txt1.setVisibility(View.VISIBLE);
				txt5.setVisibility(View.VISIBLE);
				txt3.setVisibility(View.VISIBLE);
				txt4.setVisibility(View.VISIBLE);
			}

			return rowView;
		}

		private void showf() {
			boomkArray.clear();
		}
	}
}
