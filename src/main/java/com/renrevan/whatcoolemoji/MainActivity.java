/*
 * Starts the app's one screen: it loads twelve emoji packs, builds a menu with a favourites row
 * followed by one row per pack, and shows the first pack in a grid. A menu click swaps the list
 * behind the grid's single adapter, reading favourites fresh from EmojiDatabase each time. The
 * static appContext is set before anything else runs, because the pack loaders and ShareUtils read
 * it. Back goes through a one-time rating dialog.
 */
package com.renrevan.whatcoolemoji;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.renrevan.whatcoolemoji.adapter.PreviewAdapter;
import com.renrevan.whatcoolemoji.adapter2.NaviMenuAdapter;
import com.renrevan.whatcoolemoji.data.EmojiDatabase;
import com.renrevan.whatcoolemoji.data.EmojiItem;
import com.renrevan.whatcoolemoji.data.ShareUtils;
import com.renrevan.whatcoolemoji.data.Smile01Pack;
import com.renrevan.whatcoolemoji.data.Smile02Pack;
import com.renrevan.whatcoolemoji.data.Smile03Pack;
import com.renrevan.whatcoolemoji.data.Smile04Pack;
import com.renrevan.whatcoolemoji.data.Smile05Pack;
import com.renrevan.whatcoolemoji.data.Smile06Pack;
import com.renrevan.whatcoolemoji.data.Smile07Pack;
import com.renrevan.whatcoolemoji.data.Smile08Pack;
import com.renrevan.whatcoolemoji.data.Smile10Pack;
import com.renrevan.whatcoolemoji.data.Smile11Pack;
import com.renrevan.whatcoolemoji.data.Smile13Pack;
import com.renrevan.whatcoolemoji.data.Smile14Pack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: a menu with the favourites row first and then one row per pack, beside the grid of
 * the chosen pack's emoji.
 */
public class MainActivity extends Activity {

    /** Application context that ShareUtils reads resources and the cache folder from. */
    public static Context appContext;

    /**
     * Pack at index i is menu row i + 1 and takes pack_labels[i], so this order fixes both the
     * menu and the labels.
     */
    private List<ArrayList<EmojiItem>> packs;
    /**
     * The only grid adapter; menu clicks hand it new items instead of building another adapter.
     */
    private PreviewAdapter previewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, because the getInstance calls below already take it.
        appContext = getApplicationContext();
        setContentView(R.layout.activity_main);

        // Arrays.asList gives a fixed-size list. The test's row 2, "Pack 02", maps to index 1
        // here, which is Smile02Pack.
        packs = Arrays.asList(
                Smile01Pack.getInstance(appContext).getItems(),
                Smile02Pack.getInstance(appContext).getItems(),
                Smile03Pack.getInstance(appContext).getItems(),
                Smile04Pack.getInstance(appContext).getItems(),
                Smile05Pack.getInstance(appContext).getItems(),
                Smile06Pack.getInstance(appContext).getItems(),
                Smile07Pack.getInstance(appContext).getItems(),
                Smile08Pack.getInstance(appContext).getItems(),
                Smile10Pack.getInstance(appContext).getItems(),
                Smile11Pack.getInstance(appContext).getItems(),
                Smile13Pack.getInstance(appContext).getItems(),
                Smile14Pack.getInstance(appContext).getItems());

        // Each pack row shows the pack's first emoji beside its label.
        String[] labels = getResources().getStringArray(R.array.pack_labels);
        ArrayList<EmojiItem> menuItems = new ArrayList<>();
        // The favourites row has a framework star icon and a null file name, so menu code must
        // allow fileName to be null on row 0.
        menuItems.add(new EmojiItem(android.R.drawable.btn_star_big_on, null, getString(R.string.favorites)));
        for (int i = 0; i < packs.size(); i++) {
            // An empty pack would throw here, and so would a pack_labels array shorter than the
            // pack list.
            EmojiItem first = packs.get(i).get(0);
            menuItems.add(new EmojiItem(first.resourceId, first.fileName, labels[i]));
        }

        ListView menu = findViewById(R.id.menu);
        menu.setAdapter(new NaviMenuAdapter(this, menuItems));
        menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 lists the starred emoji; row n shows pack n - 1.
                if (position == 0) {
                    // A new database read on every click, so stars ticked since the last visit
                    // show up.
                    showItems(new EmojiDatabase(appContext).loadEmojis(appContext));
                } else {
                    showItems(packs.get(position - 1));
                }
            }
        });

        // The grid opens on pack 1 even though no menu row has been clicked yet.
        previewAdapter = new PreviewAdapter(this, packs.get(0));
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(previewAdapter);
    }

    private void showItems(ArrayList<EmojiItem> items) {
        // Without the notify call the grid would keep drawing the old cells.
        previewAdapter.replaceItems(items);
        previewAdapter.notifyDataSetChanged();
    }

    /**
     * Before the app is rated, back offers "rate" or "later"; once rated, or when the dialog can't
     * show, back leaves as usual.
     */
    @Override
    public void onBackPressed() {
        DialogInterface.OnClickListener rate = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag is stored before the store launch, so back won't ask again even when no
                // store app opens.
                ShareUtils.setRated(MainActivity.this, true);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException ex) {
                    // No store app: nothing to open.
                }
            }
        };
        DialogInterface.OnClickListener later = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Leaves without setting the flag, so the dialog returns on the next start.
                finish();
            }
        };

        // When isRated is true, the dialog is skipped. When the dialog shows, super isn't called
        // and the activity stays until a choice is made; "rate" then keeps it open.
        if (ShareUtils.isRated(this) || !ShareUtils.showChoiceDialog(this, getString(R.string.rate_title),
                getResources().getStringArray(R.array.rate_choices), rate, later)) {
            super.onBackPressed();
        }
    }
}
