/*
 * Stops the voice row animation that ChatPresenter.playVoice started once playback finishes.
 */
package braberio.youshon.com.inbox.chat;

import braberio.youshon.com.inbox.audio.AudioPlayer;

class VoicePlaybackListener implements AudioPlayer.PlaybackListener {
    final ChatPresenter presenter;

    VoicePlaybackListener(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompletion() {
        if (presenter.voiceAnimation != null) {
            try {
                presenter.voiceAnimation.stop();
                presenter.adapter.notifyDataSetChanged();
                // Clearing the field after stopping leaves the next playVoice nothing old to stop,
                // and a second completion call does nothing. Exceptions are printed, not thrown.
                presenter.voiceAnimation = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
