/*
 * Fills a list view with one item_preview row per EmojiItem, showing the item's drawable through
 * Glide, a favorites checkbox and a share button. The adapter keeps its own list, which the
 * constructor fills from the caller's list and replaceItems refills, so adding or removing items
 * in the caller's list does not change it. getView reuses rows through a ViewHolder stored in the
 * view's tag and records the row's position in that holder. The holder's click listeners use the
 * position to find their item, and favorite state is read from and written to EmojiDatabase using
 * the item's fileName.
 */
package com.renrevan.whatcoolemoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.renrevan.whatcoolemoji.R;
import com.renrevan.whatcoolemoji.data.EmojiDatabase;
import com.renrevan.whatcoolemoji.data.EmojiItem;
import com.renrevan.whatcoolemoji.data.ShareUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class PreviewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<EmojiItem> items;
    private EmojiDatabase database;

    public PreviewAdapter(Context ctx, ArrayList<EmojiItem> items) {
        this.context = ctx;

        this.items = new ArrayList<>();
        this.items.addAll(items);

        inflater = LayoutInflater.from(ctx);
        database = new EmojiDatabase(ctx);
        ctx.getResources().getDimensionPixelSize(R.dimen.cell_width);
        ctx.getResources().getDimensionPixelSize(R.dimen.cell_height);
    }

    @Override
    public EmojiItem getItem(int pos) {
        // Gives null for an empty list or a position past the last index; with 3 items, pos 3
        // returns null.
        if (this.items == null || this.items.size() == 0) {
            return null;
        }
        if (pos > this.items.size() - 1) {
            return null;
        }

        return this.items.get(pos);
    }

    /**
     * Clears first, so the adapter then holds exactly the given items in their given order.
     */
    public void replaceItems(ArrayList<EmojiItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup vg) {
        ViewHolder holder;
        // A null view means there is no row to recycle, so one is inflated and its holder is
        // stored as the tag; otherwise the tag's holder is reused along with its listeners.
        if (view == null) {
            view = inflater.inflate(R.layout.item_preview, vg, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Set on every bind, because a recycled holder may still carry the position of the row it
        // showed before.
        holder.position = i;

        EmojiItem item = getItem(i);
        // When resourceId is 0 no load starts, and a recycled row's earlier image is cleared.
        if (item != null && item.resourceId != 0) {
            Glide.with(this.context).load(item.resourceId).into(holder.preview);
        } else {
            Glide.clear(holder.preview);
        }
        if (item != null) {
            // The checkbox is read back from the database on each bind, so a recycled row does not
            // keep the previous item's check mark.
            holder.favoritesBox.setChecked(database.hasContext(item.fileName));
        }

        return view;
    }

    /**
     * Holds one row's views and its current position; it is built once per inflated row.
     */
    class ViewHolder {
        View itemView;
        GifImageView preview;
        CheckBox favoritesBox;
        ImageView shareButton;
        int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;

            this.preview = this.itemView.findViewById(R.id.templatePreview);
            this.favoritesBox = this.itemView.findViewById(R.id.favorites);
            this.shareButton = this.itemView.findViewById(R.id.share);

            // Set once per holder; each reads the position that getView last gave the holder.
            this.favoritesBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String key = getItem(position).fileName;
                    // A CheckBox toggles before its click listener runs, so isChecked already
                    // gives the new state: checked adds the fileName, unchecked removes it.
                    if (favoritesBox.isChecked()) {
                        database.addContext(key);
                    } else {
                        database.deleteByContext(key);
                    }
                }
            });
            this.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EmojiItem item = getItem(position);
                    ShareUtils.shareImage(context, item.resourceId, item.fileName);
                    ShareUtils.logEvent(context, "share", "file_name", item.fileName);
                }
            });
        }
    }

}
