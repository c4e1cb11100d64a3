/*
 * Blurs a bitmap with a box filter applied along rows and then along columns. Each ARGB channel is
 * averaged over up to 2*radius+1 pixels.
 */
package braberio.youshon.com.imageloader.image;

import android.graphics.Bitmap;

/**
 * 图片模糊: 横向再纵向的盒式模糊
 */
class BlurHelper {

    static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // The source is changed in place only when reuse is allowed and the source is mutable;
        // otherwise a mutable ARGB_8888 copy is used. A radius below 1 returns that bitmap
        // unblurred.
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // The first pass walks h rows of w pixels that lie one index apart. The second walks w
        // columns of h pixels that lie w indices apart.
        pix = pass(pass(pix, w, h, radius, 1, w), h, w, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    // 沿一个方向平均: line 条线, 每条 len 个点, step 为点距, lineStep 为线距
    private static int[] pass(int[] in, int len, int lines, int r, int step, int lineStep) {
        int[] out = new int[in.length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, and n counts only the pixels inside it. With
                // r = 2, the first pixel averages indices 0 to 2, so n = 3.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
                    int c = in[l * lineStep + k * step];
                    a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                }
                out[l * lineStep + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
