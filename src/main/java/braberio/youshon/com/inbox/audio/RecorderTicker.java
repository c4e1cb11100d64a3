/*
 * Each run of this Runnable makes VoiceRecorder take one amplitude sample and schedule the next.
 */
package braberio.youshon.com.inbox.audio;

class RecorderTicker implements Runnable {

    final VoiceRecorder recorder;

    RecorderTicker(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.pollAmplitude();
    }
}
