/*
 * Last step of the scan. It fetches the URL passed to execute, built by
 * ServerConfig.startReserveTwoCheck, and records on the main thread whether reserve two answered
 * 200. On success it applies the reserve-two overrides and sets state to 2. On failure it only
 * clears reserveTwoReady and starts no further check.
 */
package braberio.youshon.com.httpclient.config;

import android.os.AsyncTask;

import okhttp3.Request;
import okhttp3.Response;

import braberio.youshon.com.httpclient.HttpClient;

class ReserveTwoTask extends AsyncTask<String, Void, Integer> {

    final ServerConfig config;

    ReserveTwoTask(ServerConfig config) {
        this.config = config;
    }

    @Override
    protected Integer doInBackground(String... params) {
        try {
            Request request = new Request
                    .Builder()
                    .url(params[0])
                    .addHeader("Pragma", "No-cache")
                    .addHeader("Cache-Control", "no-cache")
                    .build();
            Response response = HttpClient.getInstance().getOkHttpClient().newCall(request).execute();
            if (response != null) {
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
        // Any non-200 status and the -1 from an exception both end up here.
        if (resultCode != 200) {
            config.reserveTwoReady = false;
        } else {
            config.reserveTwoReady = true;
            config.loadReserveTwoOverrides();
            config.state = 2;
        }
    }
}
