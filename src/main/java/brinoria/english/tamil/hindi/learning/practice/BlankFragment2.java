/*
 * Fills a list with the category 2 alphabet entries, showing the columns for the language pair
 * stored under my_language. onCreateView inflates the same fragment_blank layout used by
 * BlankFragment and BlankFragment3, locates the header labels and the list, creates the database
 * helper and then runs wordss(). wordss() copies the matching rows into alpha_getter objects,
 * updates the headers and attaches an alpabet_category adapter. Nothing is reloaded until the view
 * is rebuilt.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class BlankFragment2 extends Fragment {

    ListView listView;

    Toolbar toolbar;

    TextView engtextview,tamiltextview,hinditextview;
    alpabet_category alpabetadapter;

    String  my_language="english";
    SharedPreference sp=new SharedPreference();
    DataBaseHelper myDbHelper;
    Cursor cursor;
    /**
     * Cleared at the start of wordss(), so a rebuilt view starts from an empty list even though
     * the fragment object keeps this field.
     */
    ArrayList<alpha_getter> alphaberArray=new ArrayList<alpha_getter>();

    String[] topicsId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_blank, container, false);

        CardView alphacard= (CardView) view.findViewById(R.id.alphabet_cardview);
        listView= (ListView) view.findViewById(R.id.list);
        engtextview = (TextView)view.findViewById(R.id.alphabetengtxt);
        tamiltextview = (TextView)view.findViewById(R.id.alphabettamiltext);
        hinditextview = (TextView)view.findViewById(R.id.alphabethinditext);
        RelativeLayout relallp = (RelativeLayout) view.findViewById(R.id.relalp);
        LinearLayout linearalp = (LinearLayout)view.findViewById(R.id.alphabetlinear);

        listView= (ListView) view.findViewById(R.id.list);
        // wordss() needs the helper, so it has to exist before that call.
        myDbHelper=new DataBaseHelper(getActivity());
        wordss();

        return view;
    }
    private void wordss(){
        // Selects the category 2 rows. A query that returns none leaves the list empty and the
        // header labels as the layout defines them, since those labels are only set inside the
        // loop.
        cursor = myDbHelper.getQry("select * from alphabets where cid='2'");
        alphaberArray.clear();
        topicsId = new String[cursor.getCount()];
        for (int i=0;i<cursor.getCount();i++)
        {
            alpha_getter alpabet = new alpha_getter();
            // Rows are read by absolute position, so the loop index and the cursor row stay in
            // step.
            cursor.moveToPosition(i);
            // The branch is chosen per row. "Tamil_hindi" copies hindi and tamil and writes
            // Tamil-script labels into the English and Hindi headers, "Eng_hindi" copies hindi and
            // english, and anything else copies all three columns. For example, with "Eng_hindi"
            // and four rows, four entries are added, each with tamil left unset.
            if(sp.getString(getActivity(),"my_language").equals("Tamil_hindi")){

                engtextview.setVisibility(View.VISIBLE);
                tamiltextview.setVisibility(View.VISIBLE);
                hinditextview.setVisibility(View.VISIBLE);

                engtextview.setText("தமிழ்");
                hinditextview.setText("ஹிந்தி");
                engtextview.setTextColor(Color.parseColor("#FFC107"));
                hinditextview.setTextColor(Color.parseColor("#FFC107"));


                alpabet.setHindi(cursor.getString(cursor.getColumnIndex("hindi")));
                alpabet.setTamil(cursor.getString(cursor.getColumnIndex("tamil")));

                alphaberArray.add(alpabet);

            }else if (sp.getString(getActivity(),"my_language").equals("Eng_hindi")) {

                engtextview.setVisibility(View.VISIBLE);
                tamiltextview.setVisibility(View.VISIBLE);
                hinditextview.setVisibility(View.VISIBLE);
                hinditextview.setText("Hindi");


                engtextview.setText("English");
                engtextview.setTextColor(Color.parseColor("#FFC107"));
                hinditextview.setTextColor(Color.parseColor("#FFC107"));

                alpabet.setHindi(cursor.getString(cursor.getColumnIndex("hindi")));
                alpabet.setEnglish(cursor.getString(cursor.getColumnIndex("english")));

                alphaberArray.add(alpabet);

                // Index i is the entry just added, since the list starts empty and each pass
                // appends one item.
                System.out.println("alphaberArray else if --- : " + alphaberArray.get(i).getEnglish());

            } else {

                engtextview.setVisibility(View.VISIBLE);
                tamiltextview.setVisibility(View.VISIBLE);
                hinditextview.setVisibility(View.VISIBLE);

                hinditextview.setText("Hindi");
                tamiltextview.setText("Tamil");
                engtextview.setText("English");
                tamiltextview.setTextColor(Color.parseColor("#FFC107"));
                engtextview.setTextColor(Color.parseColor("#FFC107"));
                hinditextview.setTextColor(Color.parseColor("#FFC107"));
                alpabet.setHindi(cursor.getString(cursor.getColumnIndex("hindi")));
                alpabet.setTamil(cursor.getString(cursor.getColumnIndex("tamil")));
                alpabet.setEnglish(cursor.getString(cursor.getColumnIndex("english")));

                alphaberArray.add(alpabet);

            }

        }
        // Closed once every row is copied into alphaberArray; the adapter receives that list and
        // the language key, not the cursor.
        cursor.close();
        alpabetadapter=new alpabet_category(getActivity(),alphaberArray,sp.getString(getActivity(),"my_language"));
        listView.setAdapter(alpabetadapter);
    }
}
