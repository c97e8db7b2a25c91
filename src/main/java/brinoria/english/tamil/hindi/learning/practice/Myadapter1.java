/*
 * Shows word rows in a RecyclerView, built from parallel arrays with one row per index, and opens
 * a pager screen for the tapped row. The row count comes from the length of jj. Binding reads tt,
 * hh, ee, hp and tp at the same index, so those arrays must be at least as long as jj. On each
 * bind the saved "lang" preference decides which text views in the row are visible.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class Myadapter1 extends RecyclerView.Adapter<Myadapter1.categoryholder1> implements ListAdapter
{
    ArrayList<String> ee1 = new ArrayList<>();
    ArrayList<String> ee2 = new ArrayList<>();
    ArrayList<String> tt1=new ArrayList<>();
    ArrayList<String> hh1=new ArrayList<>();
    ArrayList<String> tam1=new ArrayList<>();
    ArrayList<String> hin1=new ArrayList<>();
Context context;
    /**
     * Only its length is used, as the item count.
     */
    int jj[];
    String tt[];
    String hh[];
    String ee[];
    String hp[];
    String tp[];
/**
 * Static, so every instance shares the one preference helper, just as they share the typeface.
 */
static SharedPreference sp=new SharedPreference();
    static Typeface typeface;

    /**
     * The arrays are stored as given, not copied, so later changes to them appear on the next
     * bind.
     */
    public Myadapter1(Context context,int[] jj,String[]tt,String[]hh, String[]ee,String[]hp,String[]tp)
    {
        this.jj=jj;
        this.context=context;
        this.tt=tt;
        this.hh=hh;
        this.ee=ee;
        this.hp=hp;
        this.tp=tp;

    }

    @Override
    public Myadapter1.categoryholder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter1_context,parent,false);
        Myadapter1.categoryholder1 categoryholder=new Myadapter1.categoryholder1(view,context);

        typeface = Typeface.createFromAsset(context.getAssets(),"new.ttf");
        return categoryholder;
    }
    @Override
    public void onBindViewHolder(final categoryholder1 holder, final int position)
    {

        // Positions start at zero, so row 0 is numbered "1".
        holder.countserial.setText(position+1+"");
        holder.tt1.setText(tt[position]);
        holder.hh1.setText(hh[position]);
        holder.ee1.setText(ee[position]);
        holder.hp1.setText(hp[position]);
        holder.tp1.setText(tp[position]);

        // Each branch sets every toggled view explicitly because holders are recycled, and a row
        // hidden under one setting would otherwise keep that state when reused. For example, lang
        // 1 hides ee1 and hp1 and shows tt1 and tp1. Lang 2 does the reverse, and any other value
        // shows all four. hh1 is never hidden.
        if(sp.getInt(context,"lang")==1){
            holder.ee1.setVisibility(View.GONE);
            holder.hp1.setVisibility(View.GONE);
            holder.tt1.setVisibility(View.VISIBLE);
            holder.tp1.setVisibility(View.VISIBLE);
        }else if(sp.getInt(context,"lang")==2){
            holder.tt1.setVisibility(View.GONE);
            holder.tp1.setVisibility(View.GONE);
            holder.ee1.setVisibility(View.VISIBLE);
            holder.hp1.setVisibility(View.VISIBLE);
        }else{
            holder.tt1.setVisibility(View.VISIBLE);
            holder.tp1.setVisibility(View.VISIBLE);
            holder.ee1.setVisibility(View.VISIBLE);
            holder.hp1.setVisibility(View.VISIBLE);
        }

       // position is captured at bind time and passed as "positionView", so the pager receives the
       // tapped row's index; the new-task flag lets the start succeed from a context that is not
       // an Activity.
       holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toy=new Intent(context, Viewpager_threelang.class);
                toy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                toy.putExtra("positionView",position);
                context.startActivity(toy);
            }
        });
    }
    @Override
    public int getItemCount() {
        // Only jj's length sets the row count; its values are never read.
        return jj.length;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Finds each row view once, when the holder is made, so binding only sets text and visibility.
     */
    public static class categoryholder1 extends RecyclerView.ViewHolder{
        private final Context context;
        TextView tt1,hh1,ee1,hp1,tp1;
        TextView countserial;

        CardView cv;
        RelativeLayout lv1;


        public categoryholder1(View itemView,Context context) {
            super(itemView);
            this.context=context;
            cv=(CardView) itemView.findViewById(R.id.contextcardview);
            // Made visible here so every new row's card shows whatever the layout's own setting
            // is.
            cv.setVisibility(View.VISIBLE);
            lv1=(RelativeLayout) itemView.findViewById(R.id.contextRelativeLayout);
            tt1=(TextView) itemView.findViewById(R.id.tamtextview1);
            hh1=(TextView) itemView.findViewById(R.id.hintextview2);
            ee1=(TextView) itemView.findViewById(R.id.engtextview3);
            hp1=(TextView)itemView.findViewById(R.id.hptextview4);
            tp1=(TextView)itemView.findViewById(R.id.tptextview5);
         countserial=(TextView)itemView.findViewById(R.id.count);
        }
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }


}
