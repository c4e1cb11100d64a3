/*
 * Handles a tap on one emoji cell by sending the name at its captured position to the adapter's
 * listener, if one is set.
 */
package braberio.youshon.com.inbox.adapter;

import android.view.View;

class EmojiClickListener implements View.OnClickListener {
    final EmojiAdapter adapter;
    final int position;

    EmojiClickListener(EmojiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.emojiListener != null) {
            this.adapter.emojiListener.onEmojiSelected(this.adapter.emojis.get(position));
        }
    }
}
