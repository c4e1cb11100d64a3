/*
 * Runnable carrying one progress snapshot, so onProgress runs on whichever executor the task is
 * posted to.
 */
package braberio.youshon.com.httpclient.callback;

class DownloadProgressTask implements Runnable {

    final FileDownloadCallback callback;
    final long sum;
    final long total;
    final int id;
    DownloadProgressTask(FileDownloadCallback callback, long sum, long total, int id) {
        this.callback = callback;
        this.sum = sum;
        this.total = total;
        this.id=id;
    }

    @Override
    public void run() {
        // The 1.0f makes the division floating point; e.g. 512 of 2048 bytes reports 0.25.
        callback.onProgress(sum * 1.0f / total, total, id);
    }
}
