/*
 * Download callback for voice files prefetched by ImCoreReceiverService; path, file name and
 * message id go to the base VoiceDownloadCallback, and both result overrides are empty, so the
 * base onSuccess and onError bodies never run.
 */
package braberio.youshon.com.imsocket.service;

import java.io.File;

import braberio.youshon.com.httpclient.callback.FileDownloadCallback;

class VoiceDownloadCallback extends braberio.youshon.com.httpclient.callback.VoiceDownloadCallback {
    final ImCoreReceiverService service;

    VoiceDownloadCallback(ImCoreReceiverService service, String path, String name, String msgId) {
        super(path, name, msgId);
        this.service = service;
    }

    @Override
    public void onSuccess(File response, int id) {

    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {

    }
}
