/*
 * Builds 22 EmojiItems named smile14_1.png to smile14_22.png, each with the drawable id that
 * ShareUtils.getDrawableId resolves for its name. getInstance builds one shared instance on its
 * first call.
 */
package com.renrevan.whatcoolemoji.data;

import android.content.Context;

import java.util.ArrayList;

public class Smile14Pack {
    private static Smile14Pack instance;
    private Context context;

    public ArrayList<EmojiItem> items;

    public Smile14Pack(Context ctx) {
        this.context = ctx;
        this.items = new ArrayList<>();

        int index = 0;
        while (index < 22) {
            index++;

            String name = "smile14_" + index + ".png";
            EmojiItem element = new EmojiItem(ShareUtils.getDrawableId(this.context, name), name);
            this.items.add(element);
        }
    }

    /**
     * The first caller's Context builds the instance; later arguments are ignored.
     */
    public static Smile14Pack getInstance(Context ctx) {
        if (instance == null) {
            instance = new Smile14Pack(ctx);
        }

        return instance;
    }

    public ArrayList<EmojiItem> getItems() {
        return this.items;
    }
}
