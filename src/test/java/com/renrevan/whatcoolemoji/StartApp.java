/*
 * Starts MainActivity on a 960 by 720 dp screen and gives Glide's background decoding about a
 * second to post its images. It then prints the menu labels and grid file names, draws the window
 * into a bitmap saved as a PNG, and takes the activity down through pause, stop and destroy.
 * Native graphics mode is what lets the draw call render real pixels.
 */
package com.renrevan.whatcoolemoji;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;

import com.renrevan.whatcoolemoji.data.EmojiItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start under Robolectric (not one of the tests): runs MainActivity through its lifecycle,
 * prints the menu's labels and the grid's file names, and writes target/screen.png.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h720dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Glide decodes on its own threads and posts the images back to the main looper.
        for (int i = 0; i < 40; i++) {
            // The sleep lets Glide's threads run, and idleFor moves the looper clock on so their
            // posted results are delivered: 40 rounds of 25 ms.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }

        System.out.println("Menu:");
        print(((ListView) activity.findViewById(R.id.menu)).getAdapter(), true);
        System.out.println("Grid:");
        print(((GridView) activity.findViewById(R.id.grid)).getAdapter(), false);

        View screen = activity.getWindow().getDecorView();
        // The size comes from the layout that setup() performed; a zero size would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen.png");

        controller.pause().stop().destroy();
    }

    /**
     * Menu rows have labels, but the favourites row has a null file name, so the menu prints
     * labels and the grid prints file names.
     */
    private static void print(Adapter adapter, boolean labels) {
        for (int i = 0; i < adapter.getCount(); i++) {
            EmojiItem item = (EmojiItem) adapter.getItem(i);
            System.out.println("  " + (labels ? item.label : item.fileName));
        }
    }
}
