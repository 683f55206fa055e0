/*
 * Finds a bitmap's dominant colour with one pass over its pixels that fills a 4096-bin histogram.
 */
package com.welvelio.adsplugin.image;

import android.graphics.Bitmap;

/**
 * 图片主色：按每通道 4 位量化统计直方图，取出现最多的一格中像素的平均色（不透明）
 */
public class DominantColorExtractor {

    private final Bitmap bitmap;

    public DominantColorExtractor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getDominantColor() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] counts = new int[4096];
        long[][] sums = new long[4096][3];
        int best = 0;
        for (int p : pixels) {
            // Keeps the top 4 bits of red, green and blue and ignores alpha. For example,
            // 0xFFF0E6DC falls into bin 0xFED.
            int bin = ((p >> 12) & 0xF00) | ((p >> 8) & 0xF0) | ((p >> 4) & 0xF);
            counts[bin]++;
            sums[bin][0] += (p >> 16) & 0xFF;
            sums[bin][1] += (p >> 8) & 0xFF;
            sums[bin][2] += p & 0xFF;
            // Only a strictly larger count moves best, so on a tie the bin that reached that count
            // first wins.
            if (counts[bin] > counts[best]) {
                best = bin;
            }
        }
        // An empty bitmap leaves every count at 0. The floor of 1 avoids dividing by zero and
        // yields opaque black.
        int n = Math.max(counts[best], 1);
        // Averages the real channel values inside the winning bin and forces alpha to fully
        // opaque.
        return 0xFF000000 | (int) (sums[best][0] / n) << 16 | (int) (sums[best][1] / n) << 8 | (int) (sums[best][2] / n);
    }
}
