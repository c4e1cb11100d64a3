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
                    .a(config.getBusUrl() + "index.jsp")
                    .b("Pragma", "No-cache")
                    .b("Cache-Control", "no-cache")
                    .b("Cache-Control", "max-age=0")
                    .b();
            Response response = HttpClient.getInstance().getOkHttpClient().newCall(request).a();
            if (response != null) {
                response.close();
                return response.b();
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
