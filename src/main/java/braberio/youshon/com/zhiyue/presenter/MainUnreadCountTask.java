package braberio.youshon.com.zhiyue.presenter;

import android.os.AsyncTask;

import braberio.youshon.com.daobase.db.YSDaoMaster;

class MainUnreadCountTask extends AsyncTask<Void, Void, Integer> {

    final MainPresenter presenter;

    MainUnreadCountTask(MainPresenter mainPresenter) {
        presenter = mainPresenter;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        int UnreadCount = -1;
        try {
            UnreadCount = YSDaoMaster.getInstance().queryTotalUnread();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UnreadCount;
    }

    @Override
    protected void onPostExecute(Integer totalUnread) {
        super.onPostExecute(totalUnread);
        if (totalUnread != -1) {
            presenter.setInboxUnread(totalUnread);
        }
    }
}
