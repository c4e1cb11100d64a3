/*
 * Forwards microphone amplitude readings from the voice recorder to the status dialog, if the
 * dialog has been created.
 */
package braberio.youshon.com.inbox.view;

import braberio.youshon.com.inbox.audio.VoiceRecorder;

class MicSpeedCallback implements VoiceRecorder.AmplitudeListener{

    final ChatInputView inputView;

    MicSpeedCallback(ChatInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onAmplitude(int amplitude) {
        if (inputView.recorderDialog != null) {
            inputView.recorderDialog.updateSpeed(amplitude);
        }
    }
}
