/*
 * Binds a list of Felder to grid buttons in capitals that show each name above the number of
 * entries in its verblistString. Each button is colored by read state, and taps go to a
 * FelderHorer. Cells are recycled through a Holder tag and fully rebound in getView.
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

public class GridAdapterFelder extends BaseAdapter {
    private Context mContext;
    private List<Felder> felderlist;
    private int[] backResList = new int[]{R.drawable.grid_item_back_blau, R.drawable.grid_item_back_gelb, R.drawable.grid_item_back_blau_grun, R.drawable.grid_item_back_gelb_violet, R.drawable.grid_back_grau_bottom,
            R.drawable.grid_item_back_grun, R.drawable.grid_item_back_haki, R.drawable.grid_item_back_rot, R.drawable.grid_item_back_orange, R.drawable.grid_item_back_violet};

    private FelderHorer horer;

    private String[] farben = {"ffe839","ffffff"};

    public GridAdapterFelder(Context c, List<Felder> felderlist, FelderHorer horer) {
        mContext = c;
        this.felderlist = felderlist;
        this.horer = horer;
    }

    public int getCount() {
        return felderlist.size();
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
            holder.btn.setTextColor(Color.parseColor("#" + farben[position % 2]));
            holder.btn.setAllCaps(true);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final Felder s = felderlist.get(position);
        if(s != null) {
            if(s.name.length() > 20) holder.btn.setPadding(2,2,2,2);
            // Two lines: the name, then the count, so a field with 12 verb entries shows as
            // "Reisen\n12".
            holder.btn.setText(String.format("%s\n%d", s.name, s.verblistString.length));
            // Read fields use farben[0], others farben[1].
            holder.btn.setTextColor(Color.parseColor("#" + farben[s.gelesen ? 0 : 1]));

            holder.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches the cell to the read color at once, before the listener runs, so
                    // the tapped field looks read without waiting for a rebind.
                    holder.btn.setTextColor(Color.parseColor("#" + farben[0]));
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
