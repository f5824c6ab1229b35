/*
 * Builds 68 EmojiItems named smile05_1.png to smile05_68.png, each paired with the drawable id
 * that ShareUtils.getDrawableId gives for its name. One shared instance is created lazily by
 * getInstance.
 */
package com.renrevan.whatcoolemoji.data;

import android.content.Context;

import java.util.ArrayList;

public class Smile05Pack {
    private static Smile05Pack instance;
    private Context context;

    public ArrayList<EmojiItem> items;

    public Smile05Pack(Context ctx) {
        this.context = ctx;
        this.items = new ArrayList<>();

        int index = 0;
        while (index < 68) {
            index++;

            String name = "smile05_" + index + ".png";
            EmojiItem element = new EmojiItem(ShareUtils.getDrawableId(this.context, name), name);
            this.items.add(element);
        }
    }

    /**
     * The instance is created once; later calls return it and ignore their Context.
     */
    public static Smile05Pack getInstance(Context ctx) {
        if (instance == null) {
            instance = new Smile05Pack(ctx);
        }

        return instance;
    }

    public ArrayList<EmojiItem> getItems() {
        return this.items;
    }
}
