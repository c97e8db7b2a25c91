package brinoria.english.tamil.hindi.learning.practice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Lists the words of a category from parallel arrays, slot 0 being the header row. The mode picks
 * the columns: "tamilonly" Tamil, Hindi and pronunciation, "english" English, Hindi and
 * pronunciation, "tamil" all four. As in the header above the list, the first column carries Tamil
 * for "tamilonly", and the Tamil column stays blank for the modes of two languages.
 */
public class Words_category extends BaseAdapter {

    Context context;
    String[] english, tamil, hindi, pronounciation, ids;
    String mode;

    public Words_category(Context context, String[] english, String[] tamil, String[] hindi,
                          String[] pronounciation, String[] ids, String mode) {
        this.context = context;
        this.english = english;
        this.tamil = tamil;
        this.hindi = hindi;
        this.pronounciation = pronounciation;
        this.ids = ids;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // The row count comes from hindi, so every other array must be at least as long.
        return hindi.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the row's id string, while getItemId is just the position.
        return ids[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so every field below is set on each call and
        // nothing is left over from another row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.words_row, parent, false);
        }
        TextView firstText = (TextView) convertView.findViewById(R.id.word_first);
        TextView tamilText = (TextView) convertView.findViewById(R.id.word_tamil);
        TextView hindiText = (TextView) convertView.findViewById(R.id.word_hindi);
        TextView pronounciationText = (TextView) convertView.findViewById(R.id.word_pronounciation);
        // Only "tamilonly" puts Tamil in the first column, and any other mode puts English there.
        firstText.setText(mode.equals("tamilonly") ? tamil[position] : english[position]);
        tamilText.setText(tamil[position]);
        hindiText.setText(hindi[position]);
        pronounciationText.setText(pronounciation[position]);
        // INVISIBLE rather than GONE keeps the column's width, so the row stays aligned with the
        // header.
        tamilText.setVisibility(mode.equals("tamil") ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
