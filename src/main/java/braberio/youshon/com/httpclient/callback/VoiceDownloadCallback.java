/*
 * Downloads a voice message file to directory/fileName and, on success, records that local path
 * for the message in the database and announces it on EventBus. parseFile turns downloadVoice's
 * status into either those side effects or an IOException, and returns null as the parsed result
 * in every path that does not throw.
 */
package braberio.youshon.com.httpclient.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.daobase.db.entity.VoiceMsgDownEvent;

public abstract class VoiceDownloadCallback extends ResponseCallback<File> {


    private String directory;
    private String fileName;

    /**
     * Id of the message whose stored voice URL is replaced after the download.
     */
    private String messageId;

    @Override
    public File parseResponse(Response response, int id) throws Exception {
        return parseFile(response, id);
    }

    public VoiceDownloadCallback(String directory, String fileName, String msgId) {
        this.directory = directory;
        this.fileName = fileName;
        this.messageId = msgId;
    }

    public File parseFile(Response response, int id) throws Exception {
        int result = downloadVoice(response, id);
        if (result == 1) {
            // The path is directory + "/" + fileName; e.g. "/a/voice" and "m1.amr" give
            // "/a/voice/m1.amr", the file downloadVoice just wrote.
            YSDaoMaster.getInstance().updateMsgVoiceUrl(messageId, directory + "/" + fileName);
            org.greenrobot.eventbus.EventBus.getDefault().post(new VoiceMsgDownEvent(messageId, directory + "/" + fileName));
        } else {
            throw new IOException("voice download failed: " + directory + "/" + fileName);
        }

        return null;
    }

    /** 成功返回 1，失败返回 -1 */
    public int downloadVoice(Response response, int id) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // Any exception while creating or writing the file returns -1 instead of propagating.
        try {
            is = response.body().byteStream();
            long total = 0;
            File dir = new File(directory);
            if (!dir.exists()) dir.mkdirs();
            File file = new File(dir, fileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                total += len;
                fos.write(buf, 0, len);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            // A close failure returns -1 from finally, so a fully written file that fails to close
            // still counts as failed.
            try {
                response.body().close();
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                return -1;
            }
        }

        return 1;
    }
}
