/*
 * Builds 37 EmojiItems named smile03_1.png to smile03_37.png, each holding the drawable id that
 * ShareUtils.getDrawableId returns for that name. getInstance builds the single shared instance
 * lazily.
 */
package com.renrevan.whatcoolemoji.data;

import android.content.Context;

import java.util.ArrayList;

public class Smile03Pack {
    private static Smile03Pack instance;
    private Context context;

    public ArrayList<EmojiItem> items;

    public Smile03Pack(Context ctx) {
        this.context = ctx;
        this.items = new ArrayList<>();

        int index = 0;
        while (index < 37) {
            index++;

            String name = "smile03_" + index + ".png";
            EmojiItem element = new EmojiItem(ShareUtils.getDrawableId(this.context, name), name);
            this.items.add(element);
        }
    }

    public static Smile03Pack getInstance(Context ctx) {
        if (instance == null) {
            instance = new Smile03Pack(ctx);
        }

        return instance;
    }

    /**
     * Returns the instance's own list, so changes made through it are seen by every caller of
     * getInstance.
     */
    public ArrayList<EmojiItem> getItems() {
        return this.items;
    }
}
