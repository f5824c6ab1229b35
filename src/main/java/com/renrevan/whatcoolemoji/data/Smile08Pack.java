/*
 * Builds 10 EmojiItems named smile08_1.png to smile08_10.png, each paired with the drawable id
 * that ShareUtils.getDrawableId returns for its name. The single shared instance comes from
 * getInstance, which builds it on the first call.
 */
package com.renrevan.whatcoolemoji.data;

import android.content.Context;

import java.util.ArrayList;

public class Smile08Pack {
    private static Smile08Pack instance;
    private Context context;

    public ArrayList<EmojiItem> items;

    public Smile08Pack(Context ctx) {
        this.context = ctx;
        this.items = new ArrayList<>();

        int index = 0;
        while (index < 10) {
            index++;

            String name = "smile08_" + index + ".png";
            EmojiItem element = new EmojiItem(ShareUtils.getDrawableId(this.context, name), name);
            this.items.add(element);
        }
    }

    /**
     * Later calls ignore their Context and return the instance built first.
     */
    public static Smile08Pack getInstance(Context ctx) {
        if (instance == null) {
            instance = new Smile08Pack(ctx);
        }

        return instance;
    }

    public ArrayList<EmojiItem> getItems() {
        return this.items;
    }
}
