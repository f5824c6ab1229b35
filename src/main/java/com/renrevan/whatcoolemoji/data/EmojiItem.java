/*
 * Serializable emoji record: a drawable resource id, a file name that the adapter and database use
 * as the favorites key, and a label set only by the three-argument constructor.
 */
package com.renrevan.whatcoolemoji.data;

import java.io.Serializable;

/**
 * 表情对象
 */
public class EmojiItem implements Serializable {
    public int resourceId;
    public String fileName;
    public String label;

    public EmojiItem(int res, String name) {
        this.resourceId = res;
        this.fileName = name;
    }

    public EmojiItem(int res, String name, String label) {
        this.resourceId = res;
        this.fileName = name;
        this.label = label;
    }
}
