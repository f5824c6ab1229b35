/*
 * Checks EmojiDatabase's key rules: null or blank keys are refused, and a repeated add succeeds
 * but stores one row. Also checks deletion, and that loadEmojis orders keys by length and attaches
 * the drawable found from each name.
 */
package com.renrevan.whatcoolemoji.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EmojiDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final EmojiDatabase database = new EmojiDatabase(context);

    @Test
    public void refusesBlankKeysAndStoresEachKeyOnce() {
        assertFalse(database.addContext(null));
        assertFalse(database.addContext("  "));

        assertTrue(database.addContext("smile01_1.png"));
        // The second add still answers true, yet the count below stays at one.
        assertTrue(database.addContext("smile01_1.png"));
        assertEquals(1, database.loadEmojis(context).size());
        assertTrue(database.hasContext("smile01_1.png"));

        assertTrue(database.deleteByContext("smile01_1.png"));
        assertFalse(database.hasContext("smile01_1.png"));
    }

    @Test
    public void loadsShortestKeysFirstWithTheirDrawables() {
        // The longer key goes in first, so the order asserted below must come from loading, not
        // from insertion.
        database.addContext("smile10_20.png");
        database.addContext("smile01_1.png");

        ArrayList<EmojiItem> items = database.loadEmojis(context);
        assertEquals("smile01_1.png", items.get(0).fileName);
        assertEquals("smile10_20.png", items.get(1).fileName);
        // The drawable is looked up by the name without ".png".
        assertEquals(ShareUtils.getDrawableId(context, "smile10_20"), items.get(1).resourceId);
    }
}
