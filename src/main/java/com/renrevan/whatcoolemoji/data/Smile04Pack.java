/*
 * Builds 45 EmojiItems named smile04_1.png to smile04_45.png, each with the drawable id that
 * ShareUtils.getDrawableId looks up for its name. getInstance creates one shared instance on first
 * call, using the Context from that call.
 */
package com.renrevan.whatcoolemoji.data;

import android.content.Context;

import java.util.ArrayList;

public class Smile04Pack {
    private static Smile04Pack instance;
    private Context context;

    public ArrayList<EmojiItem> items;

    public Smile04Pack(Context ctx) {
        this.context =ctx;
        this.items = new ArrayList<>();

        int index = 0;
        while (index < 45) {
            // Pre-increment puts the first name at smile04_1.png and the last at smile04_45.png.
            index++;

            String name = "smile04_" + index + ".png";
            EmojiItem element = new EmojiItem(ShareUtils.getDrawableId(this.context, name), name);
            this.items.add(element);
        }
    }

    public static Smile04Pack getInstance(Context ctx) {
        if (instance == null) {
            instance = new Smile04Pack(ctx);
        }

        return instance;
    }

    public ArrayList<EmojiItem> getItems() {
        return this.items;
    }
}
