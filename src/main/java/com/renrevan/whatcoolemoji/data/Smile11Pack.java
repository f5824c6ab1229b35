/*
 * Builds 35 EmojiItems named smile11_1.png to smile11_35.png, each holding the drawable id that
 * ShareUtils.getDrawableId resolves for its name. getInstance builds the single shared instance on
 * first use.
 */
package com.renrevan.whatcoolemoji.data;

import android.content.Context;

import java.util.ArrayList;

public class Smile11Pack {
    private static Smile11Pack instance;
    private Context context;

    public ArrayList<EmojiItem> items;

    public Smile11Pack(Context ctx) {
        this.context = ctx;
        this.items = new ArrayList<>();

        int index = 0;
        while (index < 35) {
            index++;

            String name = "smile11_" + index + ".png";
            EmojiItem element = new EmojiItem(ShareUtils.getDrawableId(this.context, name), name);
            this.items.add(element);
        }
    }

    public static Smile11Pack getInstance(Context ctx) {
        if (instance == null) {
            instance = new Smile11Pack(ctx);
        }

        return instance;
    }

    /**
     * Returns the instance's own list, so changes made through it reach every caller.
     */
    public ArrayList<EmojiItem> getItems() {
        return this.items;
    }
}
