/*
 * Stand-in for the GIF library's native decoder, which can't load on a JVM: a Robolectric shadow
 * of GifViewUtils.setResource that answers false, as the library does on a device for PNG art, so
 * GifImageView falls back to ImageView.setImageResource. robolectric.properties registers it.
 */
package com.renrevan.whatcoolemoji.shadows;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        // Fixed false, even for GIF resources the library would decode and accept.
        return false;
    }
}
