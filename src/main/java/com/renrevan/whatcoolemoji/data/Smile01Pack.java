/*
 * Builds 10 EmojiItems named smile01_1.png to smile01_10.png, each with the drawable id that
 * ShareUtils.getDrawableId finds for its name. getInstance creates one shared instance on first
 * use and keeps that first Context; later calls ignore their argument.
 */
package com.renrevan.whatcoolemoji.data;

import android.content.Context;

import java.util.ArrayList;

public class Smile01Pack {
    private static Smile01Pack instance;
    private Context context;

    public ArrayList<EmojiItem> items;

    public Smile01Pack(Context ctx) {
        this.context = ctx;
        this.items = new ArrayList<>();

        int index = 0;
        while (index < 10) {
            // The index is incremented before use, so names start at 1, not 0.
            index++;

            String name = "smile01_" + index + ".png";
            EmojiItem element = new EmojiItem(ShareUtils.getDrawableId(this.context, name), name);
            this.items.add(element);
        }
    }

    public static Smile01Pack getInstance(Context ctx) {
        if (instance == null) {
            instance = new Smile01Pack(ctx);
        }

        return instance;
    }

    public ArrayList<EmojiItem> getItems() {
        return this.items;
    }
}
