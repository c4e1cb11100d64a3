/*
 * Background check of the primary bus host. It requests index.jsp under the current bus URL, then
 * records the result in the shared ServerConfig on the main thread. A 200 ends the scan with state
 * 2. Any other result, including -1 from an exception, hands off to the first reserve check.
 */
package braberio.youshon.com.httpclient.config;

import android.os.AsyncTask;

import okhttp3.Request;
import okhttp3.Response;

import braberio.youshon.com.httpclient.HttpClient;

class ProbeTask extends AsyncTask<Void, Void, Integer> {

    final ServerConfig config;

    ProbeTask(ServerConfig config) {
        this.config = config;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            Request request = new Request
                    .Builder()
                    .url(config.getBusUrl() + "index.jsp")
                    .addHeader("Pragma", "No-cache")
                    .addHeader("Cache-Control", "no-cache")
                    .addHeader("Cache-Control", "max-age=0")
                    .build();
            Response response = HttpClient.getInstance().getOkHttpClient().newCall(request).execute();
            if (response != null) {
                // The body is never read; only the status code is used.
                response.close();
                return response.code();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return -1;
    }

    @Override
    protected void onPostExecute(Integer resultCode) {
        super.onPostExecute(resultCode);
        if (resultCode != 200) {
            config.busReachable = false;
            config.startReserveOneCheck();
        } else {
            config.busReachable = true;
            config.state = 2;
        }
    }
}
