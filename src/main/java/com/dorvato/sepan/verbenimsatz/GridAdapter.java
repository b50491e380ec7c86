/*
 * Binds a list of Stran verbs to grid cells whose button shows the verb name, colored by whether
 * it has been read, and forwards taps to a VerbHorer. Cells are recycled through a Holder tag, so
 * getView rebinds text, color and click listener on every call.
 */
package com.dorvato.sepan.verbenimsatz;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class GridAdapter extends BaseAdapter {
    private Context mContext;
    private List<Stran> verben;
    private int[] backResList = new int[]{R.drawable.grid_item_back_blau, R.drawable.grid_item_back_gelb, R.drawable.grid_item_back_blau_grun, R.drawable.grid_item_back_gelb_violet, R.drawable.grid_back_grau_bottom,
                                            R.drawable.grid_item_back_grun, R.drawable.grid_item_back_haki, R.drawable.grid_item_back_rot, R.drawable.grid_item_back_orange, R.drawable.grid_item_back_violet};

    private VerbHorer horer;

    /**
     * Index 0 is the text color for read items, index 1 the color for unread ones.
     */
    private String[] farben = {"ffe839","ffffff"};

    public GridAdapter(Context c, List<Stran> verben, VerbHorer horer) {
        mContext = c;
        this.verben = verben;
        this.horer = horer;
    }

    public int getCount() {
        return verben.size();
    }

    public Stran getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if(convertView == null){
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item, parent, false);
            holder.btn = convertView.findViewById(R.id.gridBtn);

            Database.lastColor = Database.lastColor == 1 ? 0 : 1;
            // Sets a first color by position parity; for a non-null item it is replaced below by
            // the read-state color.
            holder.btn.setTextColor(Color.parseColor("#" + farben[position % 2]));
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final Stran s = verben.get(position);
        if(s != null) {
            // Names longer than 20 characters get 2 px padding to leave more room for the text.
            if(s.name.length() > 20) holder.btn.setPadding(2,2,2,2);
            holder.btn.setText(s.name);
            holder.btn.setTextColor(Color.parseColor("#" + farben[s.gelesen ? 0 : 1]));
            // A new listener on each bind makes a recycled cell report the verb it currently
            // shows, not the one it was created for.
            holder.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    horer.geklickt(s);
                }
            });
        }
        return convertView;
    }

    private static class Holder{
        TextView btn;
    }
}
