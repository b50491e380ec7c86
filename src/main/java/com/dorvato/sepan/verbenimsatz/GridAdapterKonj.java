/*
 * Shows six conjugated forms in a fixed grid of six cells, each under a grammatical label from
 * nimmTitle. The array is read by position, so it must hold at least six entries, in the order
 * Konj.getStrArray returns them.
 */
package com.dorvato.sepan.verbenimsatz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class GridAdapterKonj extends BaseAdapter {
    private Context mContext;
    private String[] ks;

    public GridAdapterKonj(Context c, String[] ks) {
        mContext = c;
        this.ks = ks;
    }

    public int getCount() {
        // Always six cells, one per form, whatever the array's length.
        return 6;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item_konj, parent, false);
            holder.btn = convertView.findViewById(R.id.gridBtn);
            holder.title = convertView.findViewById(R.id.gridTitle);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        String s = ks[position];
        if(s != null) {
            if(s.length() > 20) holder.btn.setPadding(2,2,2,2);
            holder.btn.setText(s);
            holder.title.setText(nimmTitle(position));
        }
        return convertView;
    }


    /**
     * Maps a cell position to its label; any position from 5 upward gets the default label.
     */
    private String nimmTitle(int pos){
        switch (pos){
            case 0: return "Präsens 1.Sg";
            case 1: return "Präsens 2.Sg";
            case 2: return "Imperativ";
            case 3: return "Prät. 1/3.Sg.";
            case 4: return "Perfekt 1.Sg";
            default : return "Konj2 1/3.Sg.";

        }
    }

    private static class Holder{
        TextView btn;
        TextView title;
    }
}
