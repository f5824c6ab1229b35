/*
 * Copies a raw image resource into a file and offers it to other apps through a share chooser, and
 * also logs analytics events, shows a two-option dialog, finds drawables by name and stores a
 * "rated" flag. shareImage first writes the resource to one fixed file in the app cache. If that
 * returns null or throws, it falls back to sharePng, which writes a copy named after the resource
 * under external storage. Both paths turn the file into a FileProvider content URI and grant the
 * receiving app read access. The save methods read resources through MainActivity.appContext, so
 * it must be set before they run.
 */
package com.renrevan.whatcoolemoji.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.renrevan.whatcoolemoji.MainActivity;
import com.renrevan.whatcoolemoji.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ShareUtils {

    /**
     * A null key becomes "value". Any failure in analytics is printed and swallowed, so logging
     * never breaks the caller.
     */
    public static void logEvent(Context c, String event, String key, String val) {

        try {

            if (null == key) key = "value";
            Bundle bb = new Bundle();
            bb.putString(key, val);

            FirebaseAnalytics.getInstance(c).logEvent(event, bb);

        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    public static void shareImage(Context c, int resourceId, String fileName) {

        try {

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

            File f = null;

            // Falls back to sharing a file from external storage when the cache copy fails
            try {
                f = ShareUtils.saveResourceToCache(resourceId, fileName);
                if (f == null) {
                    ShareUtils.sharePng(c, resourceId, fileName);
                    return;
                }
            }
            catch (Exception err) {
                ShareUtils.sharePng(c, resourceId, fileName);
                return;
            }

            shareIntent.setType("image/*");
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths. The outer catch then retries through sharePng.
            shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, ShareUtils.getFileUri(c, f));

            // Without this grant, the receiving app could not open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                c.startActivity(Intent.createChooser(shareIntent, c.getString(R.string.send_dialog_title)));
            }
            catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(c, "There are no social apps installed.", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception err) {
            // Any other failure after the cache copy, including a bad URI, also falls back to the
            // external-storage path.
            ShareUtils.sharePng(c, resourceId, fileName);
        }
    }

    public static void sharePng(Context c, int resourceId, String fileName) {

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

        File f = ShareUtils.saveResourceToStorage(resourceId, fileName);
        // A failed copy abandons the share without telling the user.
        if (f == null) {
            return;
        }

        Uri imageUri = ShareUtils.getFileUri(c, f);

        shareIntent.setType("image/png");
        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            c.startActivity(Intent.createChooser(shareIntent, c.getString(R.string.send_dialog_title)));
        }
        catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(c, "There are no social apps installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends resourceName to the external folder and adds ".jpg" only when the name has no dot.
     * For example, "smile" becomes ".../CoolEmoji/smile.jpg" and "smile.gif" is kept as is. An
     * existing file is returned without being rewritten. Any exception during the copy returns
     * null.
     */
    public static File saveResourceToStorage(int resourceId, String resourceName) {

        File f = new File(ShareUtils.getExternalDirPath());
        if (!f.exists()) {
            // The result of mkdirs is not checked. If the folder is missing, the failure shows up
            // later in createNewFile or FileOutputStream, and the method returns null.
            f.mkdirs();
        }
        String filename = ShareUtils.getExternalDirPath() + resourceName;
        if (!filename.contains(".")) {
            filename += ".jpg";
        }
        File f0 = new File(filename);

        if (f0.exists()) return f0;

        InputStream inStream = null;
        OutputStream outStream = null;

        try {
            inStream = MainActivity.appContext.getResources().openRawResource(resourceId);

            f0.createNewFile();
            outStream = new FileOutputStream(filename);

            ShareUtils.copyStream(inStream, outStream);

            inStream.close();
            // Nulling the stream after closing it stops the finally block from closing it again.
            inStream = null;

            outStream.flush();
            outStream.close();
        } catch (Exception err) {
            return null;
        } finally {
            if (null != inStream) {
                try {
                    inStream.close();
                } catch (IOException err) {
                    err.printStackTrace();
                }
            }
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException err) {
                    err.printStackTrace();
                }
            }
        }

        return f0;
    }

    /**
     * getCacheDirPath runs outside the inner try, so a missing cache directory is rethrown to the
     * caller. A failed copy instead returns null. shareImage treats both outcomes as a reason to
     * fall back.
     */
    public static File saveResourceToCache(int resourceId, String resourceName) throws Exception {
        try {

            File f = new File(ShareUtils.getCacheDirPath());
            if (!f.exists()) {
                f.mkdirs();
            }
            // The name does not depend on resourceName, so only one cached share file exists at a
            // time. Each share deletes and overwrites the previous one.
            String filename = ShareUtils.getCacheDirPath() + "coolemoji.png";

            File f0 = new File(filename);

            if (f0.exists()) {
                f0.delete();
            }

            InputStream inStream = null;
            OutputStream outStream = null;

            try {
                inStream = MainActivity.appContext.getResources().openRawResource(resourceId);

                f0.createNewFile();
                outStream = new FileOutputStream(filename);

                ShareUtils.copyStream(inStream, outStream);

                inStream.close();
                inStream = null;

                outStream.flush();
                outStream.close();
            } catch (Exception err) {
                return null;
            } finally {
                if (null != inStream) {
                    try {
                        inStream.close();
                    } catch (IOException err) {
                        err.printStackTrace();
                    }
                }
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException err) {
                        err.printStackTrace();
                    }
                }
            }

            return f0;

        } catch (Exception err) {
            throw err;
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Neither stream is closed here; the caller
     * owns both.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    public static boolean showChoiceDialog(Context context, String title, String[] values,
                                           final DialogInterface.OnClickListener btn1listener,
                                           final DialogInterface.OnClickListener btn2listener)
    {

        // With no context, or an activity that is finishing, no dialog is shown and false tells
        // the caller so.
        if (context == null) return false;

        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            if (activity.isFinishing()) {
                return false;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setItems(values, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the first two items are dispatched; tapping index 2 or higher does nothing.
                // Each listener receives its own index as which.
                switch (which) {
                    case 0:
                        btn1listener.onClick(dialog, 0);
                        break;
                    case 1:
                        btn2listener.onClick(dialog, 1);
                        break;
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        return true;
    }

    public static int getDrawableId(Context c, String resName) {
        Resources res = c.getResources();
        // Cuts the name at the first dot before the lookup. For example, "smile.gif" becomes
        // "smile" and "a.b.png" becomes "a". getIdentifier returns 0 when no drawable has that
        // name.
        int i = resName.indexOf(".");
        if (resName.indexOf(".") > -1) {
            resName = resName.substring(0, i);
        }
        return res.getIdentifier(resName, "drawable", c.getPackageName());
    }

    public static Uri getFileUri(Context c, File f) {
        return FileProvider.getUriForFile(c, "com.renrevan.whatcoolemoji.fileprovider", f);
    }

    public static String getExternalDirPath() {
        // The trailing slash lets callers append a file name directly.
        return Environment.getExternalStorageDirectory() + "/CoolEmoji/";
    }

    public static String getCacheDirPath() throws Exception {
        File f = MainActivity.appContext.getCacheDir();
        if (f == null || !f.exists()) {
            // A plain Exception signals that no usable cache directory exists. shareImage reacts
            // by using external storage instead.
            throw new Exception();
        }
        return f.getAbsolutePath() + "/";
    }

    public static boolean isRated(Context c) {
        SharedPreferences p =  PreferenceManager.getDefaultSharedPreferences(c);
        // The flag is false until setRated stores a value under "RATE".
        return p.getBoolean("RATE", false);
    }

    public static void setRated(Context c, boolean rated) {
        SharedPreferences p =  PreferenceManager.getDefaultSharedPreferences(c);
        // commit writes the value synchronously before the method returns.
        p.edit().putBoolean("RATE", rated).commit();
    }
}
