package braberio.youshon.com.inbox.data;

/**
 * Emoji of the picker: lower-case hex code points, each drawn from assets/app_emoji/<hex>.png.
 */
public class EmojiData {

    public static final String[] EMOJIS = {
            "1f600", "1f601", "1f602", "1f603", "1f604", "1f605", "1f606",
            "1f609", "1f60a", "1f60b", "1f60d", "1f60e", "1f618", "1f61c",
            "1f622", "1f62d", "1f620", "1f631", "1f44d", "1f44f", "1f339"};
}
