/*
 * Builds 16 EmojiItems named smile13_1.png to smile13_16.png, the same names and count as
 * Smile13Pack but kept in a separate shared instance. Each item holds the drawable id that
 * ShareUtils.getDrawableId finds for its name.
 */
package com.renrevan.whatcoolemoji.data;

import android.content.Context;

import java.util.ArrayList;

public class Smile13AltPack {
    private static Smile13AltPack instance;
    private Context context;

    public ArrayList<EmojiItem> items;

    public Smile13AltPack(Context ctx) {
        this.context = ctx;
        this.items = new ArrayList<>();

        int index = 0;
        while (index < 16) {
            index++;

            String name = "smile13_" + index + ".png";
            EmojiItem element = new EmojiItem(ShareUtils.getDrawableId(this.context, name), name);
            this.items.add(element);
        }
    }

    /**
     * Created once from the first Context; later calls return it and ignore their argument.
     */
    public static Smile13AltPack getInstance(Context ctx) {
        if (instance == null) {
            instance = new Smile13AltPack(ctx);
        }

        return instance;
    }

    public ArrayList<EmojiItem> getItems() {
        return this.items;
    }
}
