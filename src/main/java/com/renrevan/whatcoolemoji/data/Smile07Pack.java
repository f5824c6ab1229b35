/*
 * Builds 22 EmojiItems named smile07_1.png to smile07_22.png, each holding the drawable id that
 * ShareUtils.getDrawableId finds for its name. getInstance creates one shared instance with the
 * first Context it receives.
 */
package com.renrevan.whatcoolemoji.data;

import android.content.Context;

import java.util.ArrayList;

public class Smile07Pack {
    private static Smile07Pack instance;
    private Context context;

    public ArrayList<EmojiItem> items;

    public Smile07Pack(Context ctx) {
        this.context = ctx;
        this.items = new ArrayList<>();

        int index = 0;
        while (index < 22) {
            // Incremented before the name is built, so names run from 1 to 22.
            index++;

            String name = "smile07_" + index + ".png";
            EmojiItem element = new EmojiItem(ShareUtils.getDrawableId(this.context, name), name);
            this.items.add(element);
        }
    }

    public static Smile07Pack getInstance(Context ctx) {
        if (instance == null) {
            instance = new Smile07Pack(ctx);
        }

        return instance;
    }

    public ArrayList<EmojiItem> getItems() {
        return this.items;
    }
}
