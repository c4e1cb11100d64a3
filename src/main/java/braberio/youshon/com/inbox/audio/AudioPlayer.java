/*
 * Plays one audio source at a time through a MediaPlayer that is built on demand and dropped by
 * release. play compares the path with the last one: a new path stops any playback and prepares
 * it, while the same path goes through resume. Preparation is asynchronous, and onPrepared starts
 * playback. A natural end, a player error and a failed setup all reach the single PlaybackListener
 * callback.
 */
package braberio.youshon.com.inbox.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    private MediaPlayer player;
    /**
     * Last requested path. It survives release, so a later play with the same path goes through
     * resume and builds a fresh player.
     */
    private String sourcePath;
    private PlaybackListener listener;

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void play(String sourcePath) {
        // sourcePath must not be null, since equals is called on it.
        if (sourcePath.equals(this.sourcePath)) {
            resume();
        } else {
            this.sourcePath = sourcePath;
            restart();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void release() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The player is dropped, and the next play builds a new one in ensurePlayer. The listener
        // hears the end here, since release clears the player's own completion callback.
        release();
        if (listener != null) listener.onCompletion();
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) listener.onCompletion();
    }

    private void restart() {
        ensurePlayer();
        if (player.isPlaying()) player.stop();
        prepareAsync();
    }

    private void resume() {
        ensurePlayer();
        // An idle player is reset and prepared again, so playback starts from the beginning rather
        // than the paused position; while it is playing, nothing happens.
        if (!player.isPlaying()) prepareAsync();
    }

    private void ensurePlayer() {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnErrorListener(this);
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
        }
    }

    private void prepareAsync() {
        try {
            // reset returns the player to the idle state that setDataSource needs, whether it was
            // stopped, completed or never used.
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(sourcePath);
            player.prepareAsync();
        } catch (Exception e) {
            // Failures are logged, and the listener hears the end once play has returned.
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onCompletion();
                }
            });
        }
    }

    public interface PlaybackListener {
        void onCompletion();
    }
}
