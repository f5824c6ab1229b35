/*
 * Drives MainActivity through its real views under Robolectric: menu clicks that swap the grid,
 * the share button, the favourite checkboxes, and the back/rate dialog. Each test gets a freshly
 * started activity from start(). The counts rest on the packaged resources: twelve packs, ten
 * emoji in pack 1 and fifty-one in pack 2.
 */
package com.renrevan.whatcoolemoji;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.renrevan.whatcoolemoji.data.EmojiItem;
import com.renrevan.whatcoolemoji.data.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ListView menu;
    private GridView grid;

    @Before
    public void start() {
        // setup() runs create, start and resume, so the views are laid out and getChildAt finds
        // cells.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu = activity.findViewById(R.id.menu);
        grid = activity.findViewById(R.id.grid);
    }

    private void pick(int row) {
        // Idling runs the posted work, so the grid holds its new items before anything is
        // asserted.
        menu.performItemClick(menu.getChildAt(row), row, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> gridFileNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((EmojiItem) grid.getAdapter().getItem(i)).fileName);
        }
        return names;
    }

    private CheckBox box(int cell) {
        // Only laid-out cells exist as children; this matches adapter positions only while the
        // grid hasn't scrolled.
        return grid.getChildAt(cell).findViewById(R.id.favorites);
    }

    @Test
    public void startsOnMenuAndPackOneThenBrowsesAPack() {
        // Thirteen rows: the favourites row plus twelve packs.
        assertEquals(13, menu.getAdapter().getCount());
        assertEquals("Pack 02", ((EmojiItem) menu.getAdapter().getItem(2)).label);
        assertEquals(10, grid.getAdapter().getCount());
        assertEquals("smile01_1.png", gridFileNames().get(0));

        pick(2);
        // Row 2 is pack 2 because row 0 is favourites; its last cell, at index 50, is smile02_51.
        assertEquals(51, grid.getAdapter().getCount());
        EmojiItem last = (EmojiItem) grid.getAdapter().getItem(50);
        assertEquals("smile02_51.png", last.fileName);
        assertEquals(R.drawable.smile02_51, last.resourceId);
    }

    @Test
    public void shareButtonSendsTheCellsImageThroughTheChooserAndLogsIt() throws Exception {
        // Cell 1 of pack 1 is smile01_2, which is why the cached file is compared with that
        // drawable.
        grid.getChildAt(1).findViewById(R.id.share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.renrevan.whatcoolemoji.fileprovider", stream.getAuthority());

        try (InputStream drawable = activity.getResources().openRawResource(R.drawable.smile01_2)) {
            // Sharing copies the drawable's raw bytes to coolemoji.png in the cache folder, so the
            // two must match byte for byte.
            byte[] cached = Files.readAllBytes(new File(activity.getCacheDir(), "coolemoji.png").toPath());
            assertArrayEquals(drawable.readAllBytes(), cached);
        }
        // The event is only visible because the Firebase stub logs under this tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("share ") && log.msg.contains("smile01_2.png")));

        // The fallback, taken when the cache copy fails, hands on a content URI as well.
        ShareUtils.sharePng(activity, R.drawable.smile01_3, "smile01_3.png");
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.renrevan.whatcoolemoji.fileprovider", stream.getAuthority());
    }

    @Test
    public void ticksStarEmojiAndTheFavouritesRowListsThem() {
        // Ticking cells 0 and 2 of pack 1 stars smile01_1 and smile01_3.
        box(0).performClick();
        box(2).performClick();

        pick(0);
        assertEquals(Arrays.asList("smile01_1.png", "smile01_3.png"), gridFileNames());
        // In the favourites view, a box shows the stored state.
        assertTrue(box(0).isChecked());

        // Unticking from the favourites view deletes the key, but the list only shrinks after the
        // row is picked again.
        box(0).performClick();
        pick(0);
        assertEquals(Arrays.asList("smile01_3.png"), gridFileNames());

        // Back on pack 1, each box reads the database, so only smile01_3 stays ticked.
        pick(1);
        assertFalse(box(0).isChecked());
        assertTrue(box(2).isChecked());
    }

    @Test
    public void backBeforeRatingOffersRateWhichOpensTheStore() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2, dialog.getListView().getCount());
        assertEquals("Rate", dialog.getListView().getItemAtPosition(0));
        assertEquals("Later", dialog.getListView().getItemAtPosition(1));

        // Position 0 is "Rate".
        dialog.getListView().performItemClick(null, 0, 0);
        assertTrue(ShareUtils.isRated(activity));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.renrevan.whatcoolemoji", store.getDataString());
        assertFalse(activity.isFinishing());

        // Once rated, back skips the dialog and finishes through the default handling.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLeavesWithoutRating() {
        // Position 1 is "Later", which finishes without storing the flag.
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);

        assertTrue(activity.isFinishing());
        assertFalse(ShareUtils.isRated(activity));
    }
}
