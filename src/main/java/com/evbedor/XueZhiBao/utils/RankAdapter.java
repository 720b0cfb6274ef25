/*
 * Fills a list with one text row per string in items, optionally followed by two spaces and the
 * matching entry of a parallel subtitles list. Rows are inflated once and reused through a view
 * holder kept in the view's tag. mode decides whether getView sets the text color.
 */
package com.evbedor.XueZhiBao.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 排名适配器
 *
 */
public class RankAdapter extends BaseAdapter {

    private Context context;
    private List<String> items = new ArrayList<String>();
    private List<String> subtitles = new ArrayList<String>();
    private int mode;
    private String title;

    /**
     * Leaves subtitles as the empty list created at its declaration, so rows show the item text
     * alone.
     */
    public RankAdapter(Context context, List<String> items,float fontSize,int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    /**
     * When subtitles is not empty, it must be at least as long as items, because getView indexes
     * both lists with the same position. A null subtitles throws in getView.
     */
    public RankAdapter(Context context, List<String> items,List<String> subtitles,float fontSize,int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.subtitles = subtitles;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RankViewHolder holder = null;
        // A fresh row inflates the layout and stores its holder in the tag. A recycled row reads
        // that holder back instead of searching the view tree again.
        if (convertView == null) {
            holder = new RankViewHolder();
            convertView = View.inflate(context, R.layout.list_item_rank_title_content, null);
            holder.titleView = convertView.findViewById(R.id.tv_ranking_title_item);

            convertView.setTag(holder);
        } else {
            holder = (RankViewHolder) convertView.getTag();
        }
        holder.titleView.setText(items.get(position));

        // Overwrites the text set just above, so a row reads item, two spaces, then subtitle.
        if(subtitles.size()>0){
            holder.titleView.setText(items.get(position) + "  " + subtitles.get(position));
        }

        // With mode 2 the color is left as the row already has it.
        if(mode != 2){
            if (position == 0) {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.color_535E6C));
            } else {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.color_535E6C));
            }
        }

        return convertView;
    }

    private class RankViewHolder {
        TextView titleView;
    }

}
