/*
 * Builds 16 EmojiItems named smile13_1.png to smile13_16.png, each paired with the drawable id
 * that ShareUtils.getDrawableId returns for its name. getInstance lazily creates one shared
 * instance from the first Context it gets.
 */
package com.renrevan.whatcoolemoji.data;

import android.content.Context;

import java.util.ArrayList;

public class Smile13Pack {
    private static Smile13Pack instance;
    private Context context;

    public ArrayList<EmojiItem> items;

    public Smile13Pack(Context ctx) {
        this.context = ctx;
        this.items = new ArrayList<>();

        int index = 0;
        while (index < 16) {
            // Incremented before use, so names start at smile13_1.png.
            index++;

            String name = "smile13_" + index + ".png";
            EmojiItem element = new EmojiItem(ShareUtils.getDrawableId(this.context, name), name);
            this.items.add(element);
        }
    }

    public static Smile13Pack getInstance(Context ctx) {
        if (instance == null) {
            instance = new Smile13Pack(ctx);
        }

        return instance;
    }

    public ArrayList<EmojiItem> getItems() {
        return this.items;
    }
}
