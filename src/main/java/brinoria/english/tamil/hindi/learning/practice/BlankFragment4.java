/*
 * Shows the saved favourite words for the current mode as a list, lets the user open a word in a
 * full-screen dialog, toggle its favourite mark and share its text through another app.
 * onCreateView sets the column headings from the my_language preference, reads the HT_HE mode,
 * opens the words database through DataBaseHelper and then calls set_data. set_data reads
 * favourite ids from the wordsFavourite table in the Favouritewords database, looks each one up in
 * the words table and fills parallel lists that FavAdaper and dialog_share both index by list
 * position. Sharing goes from dialog_share through shareDialog, which lists the apps that accept
 * plain text, to share, which sends the text held in contents.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class BlankFragment4 extends Fragment {

    DataBaseHelper myDbHelper;
    /**
     * mydb1 holds the Favouritewords database; set_data replaces it on each call and onDestroyView
     * closes the last one, so set_data must have run before the view is torn down.
     */
    SQLiteDatabase mydb, mydb1;
    /**
     * Text of the word to share; a share icon in dialog_share sets it just before shareDialog
     * runs, and share reads it when an app is picked.
     */
    String contents="";
    AdRequest adRequest1;
    InterstitialAd interstitialAd;

    ListView listViewmenu;

    TextView english_text, hindi_text, tamil_text, pronounciation_text,langu,emptytxt;
    RelativeLayout relalp;
    Words_category wordscategoryadapter;
    DataBaseHelper dataBaseHelper;
    String[] english,hindi,tamil,pronounciation;
    String ids[];
    ArrayList<String> image = new ArrayList<>();
    FavAdaper favAdaper;
    ArrayList<bookmark> boomkArray = new ArrayList<bookmark>();
    /**
     * bookmark_id, fav_maintain and the five *_book lists are parallel: set_data fills them
     * together, one entry per favourite that matched a word, so index i in each refers to the same
     * word and to row i of the list.
     */
    ArrayList<String> bookmark_id = new ArrayList<String>();
    ArrayList<String> fav_maintain = new ArrayList<String>();
    ArrayList<String> english_book = new ArrayList<>();
    ArrayList<String> hindi_book = new ArrayList<>();
    ArrayList<String> englishpro_book = new ArrayList<>();
    ArrayList<String> tamil_book = new ArrayList<>();
    ArrayList<String> tamilpro_book = new ArrayList<>();
    int share_pos = 0;
    /**
     * Mode key, replaced from preferences in onCreateView; it filters the favourite rows and picks
     * which fields each row shows.
     */
    String HT_HE = "1";
    ImageView sabarroy;
    Context contextbm;
    Cursor cursor;
    SharedPreference sp = new SharedPreference();
    String my_language = "english";

    public BlankFragment4() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_blank_fragment4, container, false);

        emptytxt=(TextView)view.findViewById(R.id.emptytxt);
        listViewmenu = (ListView) view.findViewById(R.id.qflist);
        english_text = (TextView) view.findViewById(R.id.balphabetengtxt);
        hindi_text = (TextView) view.findViewById(R.id.balphabethinditext);
        tamil_text = (TextView) view.findViewById(R.id.balphabettamiltext);
        pronounciation_text = (TextView) view.findViewById(R.id.proun1);
        relalp = (RelativeLayout) view.findViewById(R.id.brelalp);


        // Chooses the heading labels from the my_language preference; any value other than the two
        // compared here gets the three-language English headings.
        if (sp.getString(getActivity(), "my_language").equals("Tamil_hindi")) {
            english_text.setVisibility(View.VISIBLE);
            tamil_text.setVisibility(View.VISIBLE);
            hindi_text.setVisibility(View.VISIBLE);
            pronounciation_text.setVisibility(View.VISIBLE);
            relalp.setVisibility(View.VISIBLE);
            english_text.setText("தமிழ்");
            hindi_text.setText("ஹிந்தி");
            pronounciation_text.setText("தமிழ் உச்சரிப்பு ");
        }
       else if (sp.getString(getActivity(), "my_language").equals("Eng_hindi")) {

            english_text.setVisibility(View.VISIBLE);
            tamil_text.setVisibility(View.VISIBLE);
            hindi_text.setVisibility(View.VISIBLE);
            pronounciation_text.setVisibility(View.VISIBLE);
            relalp.setVisibility(View.VISIBLE);
            hindi_text.setText("Hindi");
            english_text.setText("English");
            pronounciation_text.setText("English Pronounciation");
        }
       else {

            english_text.setVisibility(View.VISIBLE);
            tamil_text.setVisibility(View.VISIBLE);
            hindi_text.setVisibility(View.VISIBLE);
            pronounciation_text.setVisibility(View.VISIBLE);
            relalp.setVisibility(View.VISIBLE);
            hindi_text.setText("Hindi");
            tamil_text.setText("Tamil");
            english_text.setText("English");
            pronounciation_text.setText("Tamil Pronounciation");
        }
        // HT_HE is read after the headings and before set_data, because set_data filters the
        // favourite rows by it.
        HT_HE = sp.getString(getActivity(), "HT_HE");
        System.out.println("wordsFavourite HT_HE: " + HT_HE);
        dataBaseHelper = new DataBaseHelper(getActivity());
        // openDataBase must run before set_data, which queries the words table through getQry.
        dataBaseHelper.openDataBase();
        mydb = getActivity().openOrCreateDatabase("hindiWords", Context.MODE_PRIVATE, null);

        listViewmenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The click position is the adapter position, which matches the index into the
                // parallel lists that set_data built.
                dialog_share(position);
            }
        });

        set_data();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Closes both database handles and the helper when the view goes; mydb1 here is the handle
        // from the last set_data call.
        mydb.close();
        mydb1.close();
        dataBaseHelper.close();
        super.onDestroyView();
    }

    /**
     * Rebuilds the list from scratch: it reopens the favourites database, makes sure the table
     * exists, reads the rows for the current HT_HE and attaches a fresh FavAdaper. It runs on
     * first show, after the word dialog closes and after each row toggle.
     */
    public void set_data() {

        // The handle of the previous call is closed before a new one replaces it.
        if (mydb1 != null) {
            mydb1.close();
        }
        mydb1 = getActivity().openOrCreateDatabase("Favouritewords", Context.MODE_PRIVATE, null);
        // The table is created on demand, so the query below works on first run. isFavourite
        // stores the word id and HT_HE the mode; cname is not written by this class.
        mydb1.execSQL("Create Table If Not Exists wordsFavourite(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,HT_HE varchar, isFavourite Varchar,cname Varchar)");
        // Rows sort by isFavourite as text, since the column has text affinity and ids are stored
        // as strings, so ids "10" and "9" come out as "10" then "9".
        Cursor c = mydb1.rawQuery("select * from wordsFavourite where HT_HE='" + HT_HE + "' order by isFavourite asc", null);
        System.out.println("wordsFavourite c: " + c.getCount());

        // Headings and list are shown only when at least one favourite row exists for this mode;
        // with none, the else branch shows the empty text.
        if (c.getCount() != 0) {
            emptytxt.setVisibility(View.GONE);
            listViewmenu.setVisibility(View.VISIBLE);
            english_text.setVisibility(View.VISIBLE);
            tamil_text.setVisibility(View.VISIBLE);
            hindi_text.setVisibility(View.VISIBLE);
            pronounciation_text.setVisibility(View.VISIBLE);
            relalp.setVisibility(View.VISIBLE);

            // Clearing all seven lists before refilling keeps them the same length; a list left
            // uncleared would shift its indexes against the others.
            bookmark_id.clear();
            fav_maintain.clear();
            english_book.clear();
            tamil_book.clear();
            hindi_book.clear();
            tamilpro_book.clear();
            englishpro_book.clear();
            // Each favourite row is looked up in the words table by its stored id. A row whose id
            // no longer matches a word adds nothing to the lists; the empty text shows only when no
            // row matched.
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);

                String str = c.getString(c.getColumnIndex("isFavourite"));
                // str1 is read only for the log line below.
                String str1 = c.getString(c.getColumnIndex("HT_HE"));
                System.out.println("wordsFavourite str1 : " + str1);
                // Only the first matching word is used, and this lookup cursor is closed at the
                // end of the iteration whether or not it matched.
                Cursor cursor = dataBaseHelper.getQry("select * from words where id='" + str + "'");
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    bookmark_id.add(cursor.getString(cursor.getColumnIndex("id")));
                    // Every entry added here is "my_fav", so FavAdaper draws each row with the
                    // outline bookmark icon.
                    fav_maintain.add("my_fav");
                    english_book.add(cursor.getString(cursor.getColumnIndex("English")));
                    tamil_book.add(cursor.getString(cursor.getColumnIndex("tamil")));
                    hindi_book.add(cursor.getString(cursor.getColumnIndex("Hindi")));
                    tamilpro_book.add(cursor.getString(cursor.getColumnIndex("Tamil_pronounciation")));
                    englishpro_book.add(cursor.getString(cursor.getColumnIndex("eng_pronounciation")));

                } else if (i == c.getCount() - 1 && english_book.isEmpty()) {
                    emptytxt.setVisibility(View.VISIBLE);
                    listViewmenu.setVisibility(View.GONE);
                    english_text.setVisibility(View.GONE);
                    tamil_text.setVisibility(View.GONE);
                    hindi_text.setVisibility(View.GONE);
                    pronounciation_text.setVisibility(View.GONE);
                    relalp.setVisibility(View.GONE);
                    if (sp.getString(getActivity(), "my_language").equals("Tamil_hindi")) {
                        emptytxt.setText("விருப்பமானவை இல்லை");
                    }
                }
                cursor.close();
            }
            // A new adapter is made on every call, reading the freshly filled lists.
            favAdaper = new FavAdaper(getActivity());
            listViewmenu.setAdapter(favAdaper);

        } else {
            emptytxt.setVisibility(View.VISIBLE);
            listViewmenu.setVisibility(View.GONE);
            english_text.setVisibility(View.GONE);
            tamil_text.setVisibility(View.GONE);
            hindi_text.setVisibility(View.GONE);
            pronounciation_text.setVisibility(View.GONE);
            relalp.setVisibility(View.GONE);
            // Only the Tamil_hindi mode replaces the empty text; other modes keep whatever the
            // layout sets.
            if (sp.getString(getActivity(), "my_language").equals("Tamil_hindi")) {
                emptytxt.setText("விருப்பமானவை இல்லை");
            }
        }
        c.close();

    }

    /**
     * Opens a full-screen dialog for the word at position, showing its text in the layout chosen
     * by my_language, with a favourite toggle and a share icon. position indexes the parallel
     * lists, which stay as they are while the dialog is open because set_data runs only when it is
     * dismissed.
     */
    private void dialog_share(final int position) {
        final Dialog d = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d.setContentView(R.layout.share_dialog);
        TextView shareText = (TextView) d.findViewById(R.id.textShare);
        ImageView shareImage = (ImageView) d.findViewById(R.id.imagess);
        Button button = (Button) d.findViewById(R.id.button);
        // Outside taps don't close it; the OK button or back does, and either way the dismiss
        // listener reloads the list.
        d.setCanceledOnTouchOutside(false);
        TextView wordsText=(TextView)d.findViewById(R.id.wordstext);
        final ImageView bookmarkButton=(ImageView)d.findViewById(R.id.imagebookmk);


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Reloading on dismiss drops a word whose favourite was removed in the dialog and
                // rebuilds the indexes, so the list shows no row for a removed favourite.
                set_data();
            }
        });

        // Toggles the favourite for this word in the current mode: if a row exists it is deleted,
        // otherwise one is inserted. Repeated taps alternate, because the id at position does not
        // change until the dialog closes.
        bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The query matches both id and mode, so the same word can be a favourite
                // separately in each HT_HE.
                Cursor c1 = mydb1.rawQuery("select * from wordsFavourite where isFavourite='" + bookmark_id.get(position) + "' and HT_HE='" + HT_HE + "'", null);
                c1.moveToFirst();
                int value = c1.getCount();
                if (value != 0) {
                    mydb1.execSQL("Delete from wordsFavourite where isFavourite='" + bookmark_id.get(position) + "' and HT_HE='" + HT_HE + "'");
                    bookmarkButton.setBackgroundResource(R.drawable.bookmark_pluswhite);

                    if (sp.getString(getActivity(), "my_language").equals("Tamil_hindi")) {


                        Toast.makeText(getActivity(), "விருப்பமானவைகளில் இருந்து நீக்கப்பட்டது/पसंदीदा से हटाया गया ", Toast.LENGTH_SHORT).show();
                    } else if (sp.getString(getActivity(), "my_language").equals("Eng_hindi")) {


                        Toast.makeText(getActivity(), "Removed from favourites/पसंदीदा से हटाया गया ", Toast.LENGTH_SHORT).show();
                    } else {

                        Toast.makeText(getActivity(), "Removed from favourites/விருப்பமானவைகளில் இருந்து நீக்கப்பட்டது/पसंदीदा से हटाया गया ", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    if (sp.getString(getActivity(), "my_language").equals("Tamil_hindi")) {


                        Toast.makeText(getActivity(), "விருப்பமானவைகளில் சேர்க்கப்பட்டது/पसंदीदा में जोड़ा गया ", Toast.LENGTH_SHORT).show();
                    } else if (sp.getString(getActivity(), "my_language").equals("Eng_hindi")) {


                        Toast.makeText(getActivity(), "Added to favourites/पसंदीदा में जोड़ा गया ", Toast.LENGTH_SHORT).show();
                    } else {

                        Toast.makeText(getActivity(), "Added to favourites/விருப்பமானவைகளில் சேர்க்கப்பட்டது/पसंदीदा में जोड़ा गया ", Toast.LENGTH_SHORT).show();
                    }


                    mydb1.execSQL("Insert into wordsFavourite(isFavourite,HT_HE) values('" + bookmark_id.get(position) + "','" + HT_HE + "')");
                    bookmarkButton.setBackgroundResource(R.drawable.bookmark_plus_outline);
                }
                c1.close();
            }
        });

        // Each language branch sets the dialog labels and builds the share text from the same
        // fields it shows; the share icon copies that text into contents only when tapped, so
        // shareDialog sends this dialog's word.
        if (sp.getString(getActivity(), "my_language").equals("Tamil_hindi")) {

            wordsText.setText("வார்த்தைகள்");
            button.setText("சரி");

            shareText.setText(" தமிழ் : " + tamil_book.get(position) + "\n\nஹிந்தி : " + hindi_book.get(position) + "\n\nதமிழ் உச்சரிப்பு :" + tamilpro_book.get(position));

            shareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contents = "தமிழ் : " + tamil_book.get(position) + "\n\nஹிந்தி : " + hindi_book.get(position) + "\n\nதமிழ் உச்சரிப்பு :" + tamilpro_book.get(position);
                    shareDialog();
                }
            });

            d.show();

        } else if (sp.getString(getActivity(), "my_language").equals("Eng_hindi")) {

            wordsText.setText("Words");
            button.setText("OK");

            shareText.setText("English : " + english_book.get(position) + "\n\nHindi : " + hindi_book.get(position) + "\n\nEnglish pronounciation : " + englishpro_book.get(position));
            shareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contents = "English : " + english_book.get(position) + "\n\nHindi : " + hindi_book.get(position) + "\n\nEnglish pronounciation : " + englishpro_book.get(position);
                    shareDialog();
                }
            });

            d.show();
        } else {

            wordsText.setText("Words");
            button.setText("OK");

            shareText.setText(" English : " + english_book.get(position) + "\n\n Tamil : " + tamil_book.get(position) + "\n\n Hindi : " + hindi_book.get(position) + "\n\n Tamil_pronounciation :" + tamilpro_book.get(position));
            shareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contents = "English : " + english_book.get(position) + "\n\nTamil : " + tamil_book.get(position) + "\n\nHindi : " + hindi_book.get(position) + "\n\nTamil_pronounciation :" + tamilpro_book.get(position);
                    shareDialog();
                }
            });

            d.show();

        }

    }

    /**
     * Lists the apps that can receive plain text and sends contents to the one picked. listApp is
     * stored in the field because MyAdapterbook1 reads it from there.
     */
    private void shareDialog() {
        final Dialog share = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        share.setContentView(R.layout.share_dialog1);
        ListView listView = (ListView) share.findViewById(R.id.share_list);

        listApp = showAllShareApp();
        // When the list is null the dialog still shows, with no adapter.
        if (listApp != null) {
            listView.setAdapter(new MyAdapterbook1());
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // The tapped position indexes listApp, matching the adapter's order; the
                    // picker closes after the app is started.
                    share(listApp.get(position));
                    share.dismiss();
                }
            });
        }

        share.show();
    }

    /**
     * Sends contents wrapped in a fixed invitation message to the exact activity chosen, by naming
     * its component, so no system chooser appears.
     */
    private void share(ResolveInfo ai) {

        // WhatsApp gets the text through its send URI instead of EXTRA_TEXT
        if (ai.activityInfo.packageName.equals("com.whatsapp")) {
            Intent inte = new Intent();
            inte.setAction(Intent.ACTION_SEND);
            inte.setType("text/*");
            inte.putExtra(Intent.EXTRA_SUBJECT, "Hindi Learning.\n");
            Uri uri = Uri.parse("whatsapp://send?text=Click the below link to Install Hindi Learning App.\n\n\nhttps://link.example/app\n\n" + contents + "\n\nDo you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning. \nClick below link to download:\n\nhttps://link.example/app");
            // ACTION_VIEW replaces the ACTION_SEND set above, and setData clears the type set by
            // setType, so this intent carries only the URI, the subject extra and the component.
            inte.setAction(Intent.ACTION_VIEW);
            inte.setData(uri);
            inte.setComponent(new ComponentName(ai.activityInfo.packageName, ai.activityInfo.name));
            startActivity(inte);
        } else {
            // Other apps get the message as EXTRA_TEXT on an ACTION_SEND intent with a text type.
            Intent inte = new Intent();
            inte.setAction(Intent.ACTION_SEND);
            inte.putExtra(Intent.EXTRA_SUBJECT, "Hindi Learning\n");
            inte.putExtra(Intent.EXTRA_TEXT, "Click the below link to Install Hindi Learning App.\n\n\nhttps://link.example/app\n\n" + contents + "\n\nDo you want to learn Hindi through Tamil and English? You have found the right app Hindi Learning. \nClick below link to download:\n\nhttps://link.example/app");
            inte.setComponent(new ComponentName(ai.activityInfo.packageName, ai.activityInfo.name));
            inte.setType("text/*");
            startActivity(inte);
        }

    }

    /**
     * Apps found by showAllShareApp; set by shareDialog and read by MyAdapterbook1 and the
     * picker's click handler.
     */
    private List<ResolveInfo> listApp;

    /**
     * The extra text takes no part in intent resolution; the query matches on the SEND action and
     * the text/plain type, and flag 0 adds no filtering flags.
     */
    private List<ResolveInfo> showAllShareApp() {
        List<ResolveInfo> appList = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        intent.setType("text/plain");
        PackageManager packageManager = getActivity().getPackageManager();
        appList = packageManager.queryIntentActivities(intent, 0);
        return appList;
    }

    /**
     * Renders each entry of listApp as icon, label and package name, reusing row views through the
     * holder kept in the view tag.
     */
    class MyAdapterbook1 extends BaseAdapter {

        /**
         * Taken when the adapter is built, so the fragment must be attached to an activity at that
         * point.
         */
        PackageManager pm = getActivity().getPackageManager();

        @Override
        public int getCount() {
            return listApp.size();
        }

        @Override
        public Object getItem(int i) {
            return listApp.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every item reports id 0; click handling uses the position instead.
            return 0;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            wordsenglish.ViewHolder holder;

            // A recycled row already has its holder in the tag, so views are looked up only for a
            // newly inflated row.
            if (convertView == null) {
                holder = new wordsenglish.ViewHolder();

                convertView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.layout_share_app, parent, false);

                holder.ivLogo = (ImageView) convertView.findViewById(R.id.iv_logo);
                holder.tvAppName = (TextView) convertView.findViewById(R.id.tv_app_name);
                holder.tvPackageName = (TextView) convertView
                        .findViewById(R.id.tv_app_package_name);
                convertView.setTag(holder);

            } else {
                holder = (wordsenglish.ViewHolder) convertView.getTag();
            }

            ResolveInfo appInfo = listApp.get(position);
            holder.ivLogo.setImageDrawable(appInfo.loadIcon(pm));
            holder.tvAppName.setText(appInfo.loadLabel(pm));
            holder.tvPackageName.setText(appInfo.activityInfo.packageName);

            return convertView;
        }
    }

    /**
     * Draws one row per entry in english_book, with a bookmark icon that toggles the word's
     * favourite in the current mode and then calls set_data to rebuild the list.
     */
    private class FavAdaper extends BaseAdapter {

        Context context;


        public FavAdaper(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // english_book fixes the count; the other lists have the same length because set_data
            // fills them together.
            return english_book.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call; convertView is not reused.
            convertView = inflater.inflate(R.layout.word_listview1, null);
            CardView cd = (CardView) convertView.findViewById(R.id.fragemntcvf);
            TextView english = (TextView) convertView.findViewById(R.id.engtxt);
            TextView tamil = (TextView) convertView.findViewById(R.id.tamiltext);
            TextView hindi = (TextView) convertView.findViewById(R.id.hinditext);
            TextView pronuntext = (TextView) convertView.findViewById(R.id.pronuntext);
            final ImageView imagebookmk = (ImageView) convertView.findViewById(R.id.imgbookmk);

            // The tag carries the row position to the click handler, which reads it back as pos.
            imagebookmk.setTag(position);

            // The icon follows fav_maintain at this position; set_data fills every entry with
            // "my_fav".
            if (fav_maintain.get(position).equals("my_fav")) {
                imagebookmk.setBackgroundResource(R.drawable.bookmark_plus_outline);
            } else {
                imagebookmk.setBackgroundResource(R.drawable.bookmark_pluswhite);
            }

            imagebookmk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int pos = (int) view.getTag();

                    // The lookup and the delete below are both limited to the current HT_HE, as in
                    // the dialog's toggle, so the word's favourites in other modes stay.
                    Cursor c1 = mydb1.rawQuery("select * from wordsFavourite where HT_HE='" + HT_HE + "' and isFavourite='" + bookmark_id.get(position) + "'", null);

                    c1.moveToFirst();

                    // With a row present, the favourite is deleted and set_data drops the word
                    // from the list at once.
                    if (c1.getCount() > 0) {
                        mydb1.execSQL("Delete from wordsFavourite where HT_HE=? and isFavourite=?", new Object[]{HT_HE, bookmark_id.get(position)});
                        imagebookmk.setBackgroundResource(R.drawable.bookmark_plus_outline);

                        if (sp.getString(getActivity(), "my_language").equals("Tamil_hindi")) {


                            Toast.makeText(getActivity(), "விருப்பமானவைகளில் இருந்து நீக்கப்பட்டது/पसंदीदा से हटाया गया ", Toast.LENGTH_SHORT).show();
                        } else if (sp.getString(getActivity(), "my_language").equals("Eng_hindi")) {


                            Toast.makeText(getActivity(), " Removed from favourites/पसंदीदा से हटाया गया ", Toast.LENGTH_SHORT).show();
                        } else {

                            Toast.makeText(getActivity(), " Removed from favourites/விருப்பமானவைகளில் இருந்து நீக்கப்பட்டது/पसंदीदा से हटाया गया ", Toast.LENGTH_SHORT).show();
                        }
                        // set_data replaces the adapter, so this row view is discarded after the
                        // click.
                        set_data();

                    } else {
                        // The insert keeps the current HT_HE, so set_data lists the row again.
                        mydb1.execSQL("Insert into wordsFavourite(HT_HE,isFavourite) values(?,?)", new Object[]{HT_HE, bookmark_id.get(position)});
                        imagebookmk.setBackgroundResource(R.drawable.bookmark_pluswhite);

                        if (sp.getString(getActivity(), "my_language").equals("Tamil_hindi")) {


                            Toast.makeText(getActivity(), " விருப்பமானவைகளில் இருந்து நீக்கப்பட்டது ", Toast.LENGTH_SHORT).show();
                        } else {

                            Toast.makeText(getActivity(), " Removed from favourites", Toast.LENGTH_SHORT).show();
                        }

                        fav_maintain.set(pos, "my_fav");
                        set_data();
                    }
                    c1.close();

                }
            });

            imagebookmk.setVisibility(View.VISIBLE);
            english.setTextSize(15);
            tamil.setTextSize(15);
            hindi.setTextSize(15);
            pronuntext.setTextSize(15);

            // These three calls give English text to every slot; the HT_HE branches below
            // overwrite them for modes 1, 2 and 3, and any other mode keeps them.
            english.setText(english_book.get(position));
            hindi.setText(english_book.get(position));
            pronuntext.setText(english_book.get(position));

            // Mode 3 puts Tamil in the first column with Tamil pronunciation and mode 2 uses
            // English with its pronunciation, both hiding the Tamil column; mode 1 shows English,
            // Tamil, Hindi and Tamil pronunciation.
            if (HT_HE.equals("3")) {
                english.setText(tamil_book.get(position));
                pronuntext.setText(tamilpro_book.get(position));
                hindi.setText(hindi_book.get(position));
                tamil.setVisibility(View.INVISIBLE);
            } else if (HT_HE.equals("2")) {
                english.setText(english_book.get(position));
                pronuntext.setText(englishpro_book.get(position));
                hindi.setText(hindi_book.get(position));
                tamil.setVisibility(View.INVISIBLE);
            } else if (HT_HE.equals("1")) {
                english.setText(english_book.get(position));
                tamil.setText(tamil_book.get(position));
                hindi.setText(hindi_book.get(position));
                pronuntext.setText(tamilpro_book.get(position));
            }

            return convertView;
        }


        private void showf() {
            boomkArray.clear();
        }
    }


}
