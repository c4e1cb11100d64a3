/*
 * Records the microphone into an AAC file named by a random UUID in the app's external voice
 * folder. start builds, configures and starts a MediaRecorder, then loops amplitude sampling
 * through the handler while the recording flag is set. stop ends the loop, releases the recorder
 * and returns path, file name and whole seconds, or empty values for takes of 0.9 s or less.
 * discard releases without a result. Start failures and recorder errors go to the
 * RecordStateListener.
 */
package braberio.youshon.com.inbox.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

import braberio.youshon.com.util.Logger;

public class VoiceRecorder implements MediaRecorder.OnErrorListener {

    private MediaRecorder recorder;

    private AmplitudeListener amplitudeListener;
    private RecordStateListener stateListener;
    private String fileName;
    private String filePath;
    /**
     * Holds the prepare time in milliseconds while recording; stop overwrites it with the elapsed
     * duration.
     */
    private long startTime = -1;
    private boolean recording = false;

    private int amplitudeScale = 1;
    private int pollInterval = 100;

    /**
     * new Handler() binds to the looper of the constructing thread, so the recorder must be built
     * on a thread with a looper, such as the main thread, where the amplitude ticks then run.
     */
    private Handler handler = new Handler();
    private Runnable pollRunnable = new RecorderTicker(this);

    public synchronized void start(Context context){
        try {
            // configureAndPrepare swallows its own exceptions, so a failed prepare shows up as an
            // IllegalStateException from start below and ends in onStartFailed. createFilePath
            // must run first because setOutputFile reads filePath.
            initRecorder();
            createFilePath(context);
            configureAndPrepare();
            recorder.start();
            startPolling();
        } catch (Exception e) {
            e.printStackTrace();
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
            if(stateListener != null){
                stateListener.onStartFailed();
            }

        }
    }

    public String[] stop() {

        try {
            if (recorder != null) {
                stopPolling();
                // With the error listener detached, an error raised while stopping cannot run
                // onError, which would release the recorder and report onRecordError.
                recorder.setOnErrorListener(null);
                recorder.setPreviewDisplay(null);
                try {
                    recorder.stop();
                } catch (IllegalStateException e) {
                    Logger.error("stopRecord", e);
                } catch (RuntimeException e) {
                    Logger.error("stopRecord", e);
                } catch (Exception e) {
                    Logger.error("stopRecord", e);
                }
                recorder.release();
                recorder = null;
                // Example: prepare at 10,000 ms and stop at 12,600 ms gives 2,600 ms, which rounds
                // half up to 3 seconds; exactly 900 ms counts as too short.
                startTime = new Date().getTime() - startTime;  //计算时间差点
                if(startTime > 900){
                    //有效录制时间大于0.9s
                    double time = (startTime / (double)1000);
                    BigDecimal bigDecimal = new BigDecimal(time);
                    String voiceTime =  bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP)+"";
                    return new String[]{filePath, fileName, voiceTime};
                }else{
                    //太短了
                    return new String[]{"", "", "0"};
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
           return new String[]{"", "", "0"};

    }

    public void discard() {
        if (recorder != null) {
            try {
                stopPolling();
                try {
                    recorder.stop();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                recorder.release();
                recorder = null;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void setAmplitudeListener(VoiceRecorder.AmplitudeListener listener) {
        this.amplitudeListener = listener;
    }

    private void startPolling() {
        // Without an amplitude listener the flag stays false and no ticks run, so the listener
        // must be set before start.
        if(amplitudeListener == null) return;
        recording = true;
        pollAmplitude();
    }

    /**
     * getMaxAmplitude gives the peak since the previous call. Above 1 it becomes 20 times log10,
     * then is divided by 10 and truncated: 1,000 gives 60 and then 6, 32,767 gives about 90.3 and
     * then 9, and silence gives 0.
     */
    final void pollAmplitude() {
        if (recording) {
            try {
                double amplitude = 0.0f;
                double currAmp = (double)recorder.getMaxAmplitude() / amplitudeScale;
                if (currAmp > 1)
                    amplitude = 20 * Math.log10(currAmp);

                if(amplitudeListener != null)
                    amplitudeListener.onAmplitude((int) (amplitude / 10));
                // stopPolling only clears the flag; the tick already queued still runs once and
                // then stops reposting.
                handler.postDelayed(pollRunnable, pollInterval);
            } catch (Exception e) {
                recording = false;
                e.printStackTrace();
            }
        }
    }

    private void stopPolling() {
        recording = false;
    }

    @Override
    public void onError(MediaRecorder mediaRecorder, int what, int extra) {
             if(this.recorder != null) {
                 stopPolling();
                 try {
                     this.recorder.stop();
                 } catch (RuntimeException e) {
                     e.printStackTrace();
                 }
                 this.recorder.release();
                 this.recorder = null;
             }
             if(stateListener != null){
                stateListener.onRecordError();
             }
    }

    public interface AmplitudeListener {
        void onAmplitude(int amp);
    }

    public interface RecordStateListener {
        void onStartFailed();
        void onRecordError();
    }



    private void createFilePath(Context context) {
        fileName = UUID.randomUUID().toString() + ".aac";
        String cacheDir = context.getExternalFilesDir("voice").getAbsolutePath();
        filePath = cacheDir + '/' + fileName;
    }

    private void initRecorder() {
        if (recorder != null) {
            recorder.release();
        }
        recorder = new MediaRecorder();
        recorder.setOnErrorListener(this);
    }

    private void configureAndPrepare() {
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            startTime = new Date().getTime();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
