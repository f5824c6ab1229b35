package pl.droidsonroids.gif;

public final class R {
    public static final class styleable {
        // Attribute resource ids of the GifTextureView styleable
        public static final int[] GifTextureView = {2130903505, 2130903559};
        /**
         * Indexes into GifTextureView; each must equal its attribute's position in that array.
         */
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;

        // Attribute resource ids of the GifView styleable
        public static final int[] GifView = {2130903502, 2130903696};
        /**
         * Indexes into GifView, kept in step with that array's order.
         */
        public static final int GifView_freezesAnimation = 0;
        public static final int GifView_loopCount = 1;
    }
}
