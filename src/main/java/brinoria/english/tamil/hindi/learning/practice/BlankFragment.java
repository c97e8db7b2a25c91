/*
 * Lists the alphabet entries of category 1 in the language pair the user saved. onCreateView
 * inflates the fragment_blank layout, finds the three column-header labels and the list, starts
 * loading an interstitial ad, opens the database helper and then calls wordss(). wordss() reads
 * rows from the alphabets table and copies the columns the saved pair needs into alpha_getter
 * objects. It then sets the header labels to match and binds the list to an alpabet_category
 * adapter.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class BlankFragment extends Fragment {
    alpabet_category alpabetadapter;
    ListView listView;
    InterstitialAd interstitialAd;
    AdRequest adRequest1;
    TextView engtextview,tamiltextview,hinditextview;
    /**
     * wordss() clears this list before refilling it, so rebuilding the view does not duplicate
     * entries.
     */
    ArrayList<alpha_getter> alphaberArray=new ArrayList<alpha_getter>();
    String[] topicsId;
    Cursor cursor;
    DataBaseHelper myDbHelper;
    SharedPreference sp=new SharedPreference();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        CardView alphacard = (CardView) view.findViewById(R.id.alphabet_cardview);
         listView= (ListView) view.findViewById(R.id.list);
         engtextview = (TextView)view.findViewById(R.id.alphabetengtxt);
         tamiltextview = (TextView)view.findViewById(R.id.alphabettamiltext);
         hinditextview = (TextView)view.findViewById(R.id.alphabethinditext);
        RelativeLayout relallp = (RelativeLayout) view.findViewById(R.id.relalp);
        LinearLayout linearalp = (LinearLayout)view.findViewById(R.id.alphabetlinear);


        // The interstitial is created and its load requested each time the view is built;
        // getActivity() is available here because onCreateView runs while the fragment is
        // attached.
        interstitialAd = new InterstitialAd(getActivity());
        adRequest1 = new AdRequest.Builder().build();
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(adRequest1);
        // Must exist before wordss(), which queries through it.
        myDbHelper=new DataBaseHelper(getActivity());
        wordss();
        return view;
    }
    private void wordss(){
        // Only rows with cid '1' are read; the saved language key decides which of their columns
        // are kept.
        cursor = myDbHelper.getQry("select * from alphabets where cid='1'");
        alphaberArray.clear();
        topicsId = new String[cursor.getCount()];
        for (int i=0;i<cursor.getCount();i++)
        {
            alpha_getter alpabet = new alpha_getter();
            cursor.moveToPosition(i);
            // The saved key is read again for every comparison in every row: "Tamil_hindi" keeps
            // hindi and tamil, "Eng_hindi" keeps hindi and english, and any other value keeps all
            // three. The header labels are set inside the loop, so with zero rows they keep the
            // layout's text and the list is empty.
            if(sp.getString(getActivity(),"my_language").equals("Tamil_hindi")){

                // tamiltextview is shown in this branch but its text is not set, so it keeps
                // whatever it already holds.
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

                // get(i) returns the entry just added, because the list was cleared before the
                // loop and each pass adds exactly one item.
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
        // Every needed value is already copied, and the adapter is given the list, not the cursor.
        cursor.close();
        // The adapter also receives the saved language key, read once more here.
        alpabetadapter=new alpabet_category(getActivity(),alphaberArray,sp.getString(getActivity(),"my_language"));
        listView.setAdapter(alpabetadapter);
    }
}
