/*
 * Shows the category 3 entries of the alphabets table as a list whose columns follow the user's
 * saved language pair. onCreateView inflates fragment_blank, binds the header labels and the list,
 * then builds the database helper and calls wordss(). That method queries the rows and keeps hindi
 * plus tamil, hindi plus english, or all three columns depending on the key. It then relabels the
 * headers and sets an alpabet_category adapter on the list.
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

public class BlankFragment3 extends Fragment {

    ListView listView;

    Toolbar toolbar;
    TextView engtextview,tamiltextview,hinditextview;

    alpabet_category alpabetadapter;

    String  my_language="english";
    SharedPreference sp=new SharedPreference();
    DataBaseHelper myDbHelper;
    Cursor cursor;
    /**
     * Emptied by wordss() before refilling, so entries do not pile up when the view is recreated
     * for the same fragment object.
     */
    ArrayList<alpha_getter> alphaberArray=new ArrayList<alpha_getter>();

    String[] topicsId;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public BlankFragment3() {
        // Required empty public constructor
    }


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
        myDbHelper=new DataBaseHelper(getActivity());
        wordss();
        return view;
    }
    private void wordss(){
        // Category 3 only. With zero rows the loop never runs, so the headers keep their layout
        // text and the list is empty.
        cursor = myDbHelper.getQry("select * from alphabets where cid='3'");
        alphaberArray.clear();
        topicsId = new String[cursor.getCount()];
        for (int i=0;i<cursor.getCount();i++)
        {
            alpha_getter alpabet = new alpha_getter();
            cursor.moveToPosition(i);
            // The key is fetched again for each test in each row. "Tamil_hindi" leaves english
            // unset on each entry, "Eng_hindi" leaves tamil unset, and any other key fills all
            // three columns and labels all three headers.
            if(sp.getString(getActivity(),"my_language").equals("Tamil_hindi")){

                // All three header labels are made visible, but this branch writes text only into
                // the English and Hindi ones.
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

                // get(i) is the entry appended in this pass: the list was cleared before the loop
                // and grows by one per row.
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
        // The cursor is closed before binding because every needed value is already copied into
        // alphaberArray.
        cursor.close();
        // The language key is read once more and passed to the adapter together with the list.
        alpabetadapter=new alpabet_category(getActivity(),alphaberArray,sp.getString(getActivity(),"my_language"));
        listView.setAdapter(alpabetadapter);
    }
}
