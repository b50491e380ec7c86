/*
 * Adapts a list of Stran search results to list rows that show each verb name. Tapping a row hands
 * its position and this adapter's stored query to an OnVerbSearchClickListener.
 */
package com.dorvato.sepan.verbenimsatz;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

public class SearchAdapter extends ArrayAdapter<Stran> {

    private Context context;
    private String searchQuery;
    private OnVerbSearchClickListener listener;

    public SearchAdapter(@NonNull Context context, @NonNull List<Stran> objects, String searchQuery, OnVerbSearchClickListener listener) {
        // Resource id 0 is passed because getView inflates listview_item_search itself instead of
        // using an ArrayAdapter layout.
        super(context, 0, objects);
        this.context = context;
        this.searchQuery = searchQuery;
        this.listener = listener;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Holder holder;
        if(convertView == null){
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_search, parent, false);

            holder.tvTitle = convertView.findViewById(R.id.search_item_title);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        Stran s = getItem(position);
        if(s != null){
            holder.tvTitle.setText(s.name);

            // The listener is set on each bind, so a recycled row reports its current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(position, searchQuery);
                }
            });
        }

        return convertView;
    }


    private static class Holder{
        TextView tvTitle;
        ImageButton imgFav;
        ImageButton imgVideo;
    }
}
