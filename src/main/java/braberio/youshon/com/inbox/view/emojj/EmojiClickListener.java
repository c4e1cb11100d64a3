/*
 * Callback interface that EmojiView and EmojiPageView pass down to EmojiAdapter so it can report a
 * chosen emoji string.
 */
package braberio.youshon.com.inbox.view.emojj;

public interface EmojiClickListener {

    void onEmojiSelected(String emoji);
}
