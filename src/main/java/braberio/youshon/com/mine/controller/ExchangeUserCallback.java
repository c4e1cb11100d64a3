/*
 * Keeps MineController's exchange-user list up to date. It then schedules an AutoScrollTask, built
 * from that list and the fragment's exchangeUserInfo view, on the controller's shared Timer.
 */
package braberio.youshon.com.mine.controller;

import java.util.ArrayList;

import okhttp3.Call;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.ExchangeUserEntity;
import braberio.youshon.com.httpclient.responseentity.ExchangeUserRsp;
import braberio.youshon.com.mine.ui.widget.AutoScrollTask;

class ExchangeUserCallback extends ParsedCallback<ExchangeUserRsp> {
    final MineController controller;

    ExchangeUserCallback(MineController mineController, JsonParser jsonParser) {
        super(jsonParser);
        controller = mineController;
    }

    @Override
    public void onSuccess(ExchangeUserRsp body, int index) {
        if (body.isSucc()) {
            ArrayList<ExchangeUserEntity> convertUsersList = new ArrayList<ExchangeUserEntity>();
            // A missing or empty body leaves any earlier list in place, so a task can still be
            // scheduled with the users from a previous response.
            if (null != body.getBody() && body.getBody().size() > 0) {
                convertUsersList = body.getBody();
                if (null == controller.exchangeUsers) {
                    controller.exchangeUsers = new ArrayList<ExchangeUserEntity>();
                    controller.exchangeUsers.addAll(convertUsersList);
                } else {
                    controller.exchangeUsers = convertUsersList;
                }
            }
            if (body.getHasNext() != 0) {
            }
            // java.util.Timer.schedule throws IllegalStateException once the timer has been
            // cancelled, so this response must arrive before MineController.cancelTimer runs. Each
            // successful response adds another repeating task.
            if (null != controller.exchangeUsers) controller.timer.schedule(new AutoScrollTask(controller.mineActivity.getActivity(), controller.mineActivity.exchangeUserInfo,
                    controller.exchangeUsers), 1000, 1000); // 1s后启动任务，每1s执行一次
        }
        super.onSuccess(body, index);
    }

    @Override
    public void onError(Call request, Exception e, int index) {
        super.onError(request, e, index);
    }
}
