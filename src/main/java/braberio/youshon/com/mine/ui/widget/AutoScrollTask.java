/*
 * Scrolls a list view a little on each timer tick: the constructor installs an adapter over the
 * given entries, and run posts a message that ScrollHandler handles by scrolling the list.
 */
package braberio.youshon.com.mine.ui.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.TimerTask;

import braberio.youshon.com.httpclient.entity.ExchangeUserEntity;
import braberio.youshon.com.mine.ui.adapter.ExchangeUserAdapter;

public class AutoScrollTask extends TimerTask {
    private Handler handler = new ScrollHandler(this);
    ListView listView;

    public AutoScrollTask(Activity activity, ListView listView, ArrayList<ExchangeUserEntity> exchanges) {
        this.listView = listView;
        listView.setAdapter(new ExchangeUserAdapter(activity, exchanges));
    }

    @Override
    public void run() {
        // Timer ticks run on a background thread, so the scroll is passed to the handler's thread
        // rather than done here.
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
    }
}
