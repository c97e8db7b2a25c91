/*
 * Shows a list of category cards in a RecyclerView, one per Categories entry, and opens a word
 * list screen when a card is tapped. onCreateViewHolder inflates the card layout and loads the
 * shared font from assets. onBindViewHolder gives each card its 1-based number and category name,
 * stores the name as the card's tag, and attaches a click handler. At tap time the handler reads
 * the saved "my_language" preference to pick which word activity to start.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class Myadapter extends RecyclerView.Adapter<Myadapter.categoryholder>{
    ArrayList<Categories> ccArray = new ArrayList<>();
    SharedPreference sp = new SharedPreference();
    Context context;
    /**
     * Shared by every instance and reloaded from the "new.ttf" asset each time a holder is
     * created; onBindViewHolder relies on onCreateViewHolder having set it first.
     */
    static Typeface typeface;
    public Myadapter(ArrayList<Categories> ccArray, Context context)
    {
        // The list is kept by reference, so its size drives getItemCount and each position indexes
        // it directly.
        this.ccArray=ccArray;
        this.context=context;
    }

    @Override
    public Myadapter.categoryholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.card_custom_layout,parent,false);
        Myadapter.categoryholder categoryholder=new Myadapter.categoryholder(view,context);
        typeface = Typeface.createFromAsset(context.getAssets(),"new.ttf");
        return categoryholder;
    }
    @Override
    public void onBindViewHolder(final categoryholder holder, final int position)
    {
        // The category name is stored as the tag on both views; the click handler later reads it
        // back from the clicked card as the "category" extra.
        holder.lv.setTag(ccArray.get(position).getCat_name());
        holder.cv.setTag(ccArray.get(position).getCat_name());

        holder.lv.getTag().toString();
        // Positions are zero-based, so the first card shows "1".
        holder.count.setText(position+1+"");
        holder.catname.setText(ccArray.get(position).getCat_name());
        System.out.println("ccarray: "+ccArray.get(position).getCat_name());
        holder.catname.setTypeface(typeface);
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is read on every tap, so a language change takes effect without
                // rebinding; a value other than the three checked here starts nothing.
                if(sp.getString(context,"my_language").equals("Tamil_hindi"))
                {
                    Intent toy=new Intent(context, wordstamilonly.class);
                    toy.putExtra("category",v.getTag().toString());
                    // Android requires this flag when an activity is started from a context that
                    // is not an Activity, which this adapter cannot assume.
                    toy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Both extras carry the same category name, since the tag was set from this
                    // position's name.
                    toy.putExtra("ccArray",ccArray.get(position).getCat_name());
                    context.startActivity(toy);
                }
                else if(sp.getString(context,"my_language").equals("Eng_hindi"))
                {
                    Intent toyy=new Intent(context, wordsenglish.class);
                    toyy.putExtra("category",v.getTag().toString());
                    toyy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    toyy.putExtra("ccArray",ccArray.get(position).getCat_name());
                    context.startActivity(toyy);
                }
                else if(sp.getString(context,"my_language").equals("Eng_Tamil_hindi"))
                {
                    Intent toyy=new Intent(context, wordstamil.class);
                    toyy.putExtra("category",v.getTag().toString());
                    toyy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    toyy.putExtra("ccArray",ccArray.get(position).getCat_name());
                    context.startActivity(toyy);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return ccArray.size();
    }
    /**
     * Holds the views of one card, looked up once, so binding does not search the layout again.
     */
    public static class categoryholder extends RecyclerView.ViewHolder{
        private final Context context;
        TextView catname,count;
        CardView cv;
        RelativeLayout lv;


        public categoryholder(View itemView,Context context) {
            super(itemView);
            this.context=context;
            count=(TextView) itemView.findViewById(R.id.count);

            cv=(CardView) itemView.findViewById(R.id.cv);
            lv=(RelativeLayout) itemView.findViewById(R.id.lv);
            catname=(TextView) itemView.findViewById(R.id.cattittle);

            // The size is in scaled pixels, the default unit of this TextView call.
            catname.setTextSize(19);


        }
    }
}
