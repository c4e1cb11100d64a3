/*
 * Handles the reply to a voice file upload for IMCoreSendService: the reply body is taken as the
 * file URL, stored on the message, and used to send the voice message through YouShonApplication.
 * An empty reply or a failed request drops the message id from the service's sentMessageIds and
 * posts a MessageSendFailedEvent.
 */
package braberio.youshon.com.imsocket.service;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Response;

import braberio.youshon.com.daobase.db.Message;
import braberio.youshon.com.framework.model.MessageSendFailedEvent;
import braberio.youshon.com.framework.uibase.application.YouShonApplication;
import braberio.youshon.com.httpclient.callback.StringCallback;

class VoiceUploadCallback extends StringCallback {
    final IMCoreSendService service;
    final Message message;

    VoiceUploadCallback(IMCoreSendService service, Message message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public String parseResponse(Response response, int id) throws Exception {
        // Delegates to readString, so the voice message is sent while the body is parsed, before
        // onSuccess is called.
        return readString(response, id);
    }

    @Override
    public String readString(Response response, int id) throws IOException {
        String url = super.readString(response, id);
        // An empty body skips sending; onSuccess then reports the failure.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Quote characters are stripped, e.g. a reply of "voice.mp3" wrapped in quotes is stored
        // as voice.mp3.
        message.setUrl(url.replaceAll("\"", ""));
        Log.d("VOCIE", "url: " + url);
        YouShonApplication.getInstance().sendVoiceMessage(message.getUrl(), message.getFileName(),
                message.getLength(), message.getTimeLength(), String.valueOf(message.getToId()),
                message.getMsgId(), message.getTag(), message.getMagWay());
        // Returns the raw body with its quotes; only the message holds the stripped URL.
        return url;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        Log.d("IMCoreSendService", "onErrror");
        Log.d("IMCoreSendService", "onErrror");
        // The id is dropped from sentMessageIds before the failure event is posted, the same steps
        // onSuccess takes for an empty reply.
        service.sentMessageIds.remove(message.getMsgId());
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageSendFailedEvent(message.getMsgId()));
    }

    @Override
    public void onSuccess(String response, int id) {
        if (TextUtils.isEmpty(response)) {
            service.sentMessageIds.remove(message.getMsgId());
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageSendFailedEvent(message.getMsgId()));
        }
        Log.d("IMCoreSendService", "onResponse");
        Log.d("IMCoreSendService", "onResponse");
    }
}
