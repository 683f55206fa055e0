/*
 * Blurs a bitmap with a box filter in two passes, rows first and then columns, and returns a new
 * ARGB_8888 bitmap. Both passes share one helper that walks the pixel array by strides.
 */
package com.welvelio.adsplugin.image;

import android.graphics.Bitmap;

/**
 * 盒式模糊：先横向再纵向，各取半径内像素的平均值
 */
public final class BitmapBlur {

    private BitmapBlur() {
    }

    /**
     * @return 模糊后的新图片，无法模糊时返回 null
     */
    public static Bitmap blur(Bitmap source, float radius) {
        // The radius is rounded, so 0.4 becomes 0 and gives null.
        int r = Math.round(radius);
        if (source == null || source.isRecycled() || r < 1) {
            return null;
        }
        try {
            int w = source.getWidth();
            int h = source.getHeight();
            int[] pixels = new int[w * h];
            source.getPixels(pixels, 0, w, 0, 0, w, h);
            int[] pass = new int[w * h];
            // Row pass: each row is w pixels long, neighbours are 1 apart and rows start w apart.
            // The column pass swaps these values and writes back into pixels.
            boxBlur(pixels, pass, w, h, 1, w, r);
            boxBlur(pass, pixels, h, w, w, 1, r);
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            // A large bitmap can exhaust memory. In that case, or on a bad argument, the caller
            // gets null instead of an error.
            return null;
        }
    }

    /** Averages each of lines x length pixels over +-r along the line (step apart), clamped at its ends. */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep, int r) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0;
                for (int k = -r; k <= r; k++) {
                    // Indices are clamped to the line, so the edge pixels repeat. With r = 2,
                    // pixel 0 samples positions 0, 0, 0, 1 and 2.
                    int p = in[start + Math.min(length - 1, Math.max(0, i + k)) * step];
                    // The unsigned shift keeps alpha from turning negative when it is 128 or more.
                    a += p >>> 24;
                    red += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                }
                int n = 2 * r + 1;
                // Integer division rounds down. Each channel still fits in 8 bits because the sum
                // holds exactly n values.
                out[start + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
