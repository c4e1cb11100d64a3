/*
 * Streams a response body to directory/fileName while reporting progress. parseResponse goes
 * through parseFile to downloadFile, which copies the body in reads of up to 2048 bytes and, each
 * time the whole percentage changes, posts a DownloadProgressTask to HttpClient's callback
 * executor so onProgress runs there. The written File is returned as the parsed result.
 */
package braberio.youshon.com.httpclient.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

import braberio.youshon.com.httpclient.HttpClient;

public abstract class FileDownloadCallback extends ResponseCallback<File> {


    private String directory;
    private String fileName;

    @Override
    public File parseResponse(Response response, int id) throws Exception {
        return parseFile(response, id);
    }

    public FileDownloadCallback(String directory, String fileName) {
        this.directory = directory;
        this.fileName = fileName;
    }

    public File parseFile(Response response, int id) throws Exception {
        return downloadFile(response, id);
    }

    /**
     * Read or write failures propagate as IOException; the body and both streams are closed in
     * finally with close errors ignored. An existing file of the same name is overwritten.
     */
    public File downloadFile(Response response, int id) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            long total = response.body().contentLength();
            long sum = 0;

            File dir = new File(directory);
            if (!dir.exists()) dir.mkdirs();
            File file = new File(dir, fileName);
            fos = new FileOutputStream(file);
            int curProgress = 0;
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);

                // contentLength is -1 when unknown, so progress stays 0 and no task is ever
                // posted. With total 1,000,000, sum 2048 gives 0 and nothing is posted; reporting
                // starts once sum reaches 10,000 (1%).
                int progress = total < 0 ? 0 : (int) (sum * 100 / total);
                if (progress != curProgress)
                    HttpClient.getInstance().getCallbackExecutor().execute(new DownloadProgressTask(this, sum, total, id));
                curProgress = progress;
            }
            fos.flush();
            return file;
        } finally {
            try {
                response.body().close();
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {

            }
        }
    }
}
