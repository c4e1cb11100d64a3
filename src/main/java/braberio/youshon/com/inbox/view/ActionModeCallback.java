/*
 * No callback does any work: onCreateActionMode returns false, which makes Android abort the
 * action mode, so prepare and item clicks are never reached.
 */
package braberio.youshon.com.inbox.view;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Refuses the text selection menu of the chat input.
 */
class ActionModeCallback implements ActionMode.Callback {

    final ChatInputView inputView;

    ActionModeCallback(ChatInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning false here aborts the mode before any selection menu is shown.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
