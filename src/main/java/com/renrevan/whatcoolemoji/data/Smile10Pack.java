/*
 * Builds 20 EmojiItems named smile10_1.png to smile10_20.png, each with the drawable id that
 * ShareUtils.getDrawableId looks up for its name. getInstance creates one shared instance lazily,
 * from the first Context passed in.
 */
package com.renrevan.whatcoolemoji.data;

import android.content.Context;

import java.util.ArrayList;

public class Smile10Pack {
    private static Smile10Pack instance;
    private Context context;

    public ArrayList<EmojiItem> items;

    public Smile10Pack(Context ctx) {
        this.context = ctx;
        this.items = new ArrayList<>();

        int index = 0;
        while (index < 20) {
            // Pre-increment makes the names run from 1 to 20.
            index++;

            String name = "smile10_" + index + ".png";
            EmojiItem element = new EmojiItem(ShareUtils.getDrawableId(this.context, name), name);
            this.items.add(element);
        }
    }

    public static Smile10Pack getInstance(Context ctx) {
        if (instance == null) {
            instance = new Smile10Pack(ctx);
        }

        return instance;
    }

    public ArrayList<EmojiItem> getItems() {
        return this.items;
    }
}
