/*
 * Builds 51 EmojiItems named smile02_1.png to smile02_51.png, each paired with the drawable id
 * that ShareUtils.getDrawableId resolves for its name. The single shared instance is built on the
 * first getInstance call from that call's Context.
 */
package com.renrevan.whatcoolemoji.data;

import android.content.Context;

import java.util.ArrayList;

public class Smile02Pack {
    private static Smile02Pack instance;
    private Context context;

    public ArrayList<EmojiItem> items;

    public Smile02Pack(Context ctx) {
        this.context = ctx;
        this.items = new ArrayList<>();

        int index = 0;
        while (index < 51) {
            index++;

            String name = "smile02_" + index + ".png";
            EmojiItem element = new EmojiItem(ShareUtils.getDrawableId(this.context, name), name);
            this.items.add(element);
        }
    }

    /**
     * Only the first call's Context is used; later arguments are ignored.
     */
    public static Smile02Pack getInstance(Context ctx) {
        if (instance == null) {
            instance = new Smile02Pack(ctx);
        }

        return instance;
    }

    public ArrayList<EmojiItem> getItems() {
        return this.items;
    }
}
