package brinoria.english.tamil.hindi.learning.practice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists letters one row each, with the columns the language pair fills: Tamil_hindi shows Tamil
 * and Hindi, Eng_hindi shows English and Hindi, any other pair all three. As in the header above
 * the list, the first column carries Tamil for Tamil_hindi, and the Tamil column stays blank for
 * the pairs of two languages.
 */
public class alpabet_category extends BaseAdapter {

    Context context;
    ArrayList<alpha_getter> letters;
    String my_language;

    public alpabet_category(Context context, ArrayList<alpha_getter> letters, String my_language) {
        this.context = context;
        // The list is kept as passed, so later changes to it show after notifyDataSetChanged.
        this.letters = letters;
        this.my_language = my_language;
    }

    @Override
    public int getCount() {
        return letters.size();
    }

    @Override
    public Object getItem(int position) {
        return letters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.alphabet_row, parent, false);
        }
        TextView first = (TextView) convertView.findViewById(R.id.row_first);
        TextView tamil = (TextView) convertView.findViewById(R.id.row_tamil);
        TextView hindi = (TextView) convertView.findViewById(R.id.row_hindi);
        alpha_getter letter = letters.get(position);
        // Any name other than these two counts as the three-language pair.
        boolean tamilPair = my_language.equals("Tamil_hindi");
        first.setText(tamilPair ? letter.getTamil() : letter.getEnglish());
        tamil.setText(letter.getTamil());
        hindi.setText(letter.getHindi());
        // The Tamil text is set even when it is hidden. INVISIBLE keeps the column width so the
        // row lines up with the header.
        tamil.setVisibility(tamilPair || my_language.equals("Eng_hindi") ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
