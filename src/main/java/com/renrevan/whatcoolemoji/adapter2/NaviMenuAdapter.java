/*
 * Feeds a list widget with one row per EmojiItem, each row showing the item's image resource in a
 * GifImageView and its label as text. getView inflates navi_menu_layout only when no recycled row
 * is passed in, stores the two child views in a ViewHolder set as the row's tag, and rebinds those
 * cached views by position on every call.
 */
package com.renrevan.whatcoolemoji.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrevan.whatcoolemoji.R;
import com.renrevan.whatcoolemoji.data.EmojiItem;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class NaviMenuAdapter extends BaseAdapter {

    private ArrayList<EmojiItem> items;
    private LayoutInflater inflater;

    public NaviMenuAdapter(Context c, ArrayList<EmojiItem> list) {
        items = list;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public EmojiItem getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int i, View contentView, ViewGroup viewGroup) {
        ViewHolder holder;

        if (contentView == null) {
            contentView = inflater.inflate(R.layout.navi_menu_layout, viewGroup, false);

            holder = new ViewHolder();
            holder.icon = contentView.findViewById(R.id.draw_icon);
            holder.title = contentView.findViewById(R.id.draw_text);

            contentView.setTag(holder);
        } else {
            // A recycled row was tagged in the branch above when it was first inflated, so the
            // cast gets that row's ViewHolder.
            holder = (ViewHolder) contentView.getTag();
        }

        EmojiItem rowItem = getItem(i);

        holder.icon.setImageResource(rowItem.resourceId);

        holder.title.setText(rowItem.label);

        return contentView;
    }

    class ViewHolder {
        GifImageView icon;
        TextView title;
    }
}
