/*
 * Holds one process-wide keyboard height that any caller can set and read.
 */
package braberio.youshon.com.utils;

/**
 * 量得的软键盘高度（px），未量时为0
 */
public class KeyboardHeight {
    private static int height;

    public static int getHeight() {
        return height;
    }

    public static void setHeight(int value) {
        height = value;
    }
}
