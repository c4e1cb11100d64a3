package braberio.youshon.com.zhiyue.presenter;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.BlockModeRsp;

class BlockModeCallback extends ParsedCallback<BlockModeRsp> {

    final MainPresenter presenter;

    BlockModeCallback(MainPresenter mainPresenter, JsonParser jsonParser) {
        super(jsonParser);
        presenter = mainPresenter;
    }

    @Override
    public void onSuccess(BlockModeRsp response, int callId) {
        super.onSuccess(response, callId);
        if (response.isSucc() && response.getBody() != null) {
            String[] blockModes = response.getBody()
                    .getBlockMode()
                    .split("-");
            if (blockModes != null) {
                for (int i = 0; i < blockModes.length; i++) {
                    String blockMode = blockModes[i];
                    if ("1001".equals(blockMode)) {
                        UserSession.getInstance()
                                .setFirstRun(true);
                    } else if ("1002".equals(blockMode)) {
                        UserSession.getInstance()
                                .setPendingSync(true);
                    } else if ("1003".equals(blockMode)) {
                        UserSession.getInstance()
                                .setDirty(true);
                    } else if ("1004".equals(blockMode)) {
                        UserSession.getInstance()
                                .setActivityPageHidden(true);
                    } else if ("1005".equals(blockMode)) {
                        UserSession.getInstance()
                                .setSimilarDateHidden(true);
                    } else if ("1006".equals(blockMode)) {
                        UserSession.getInstance()
                                .setRobotsBlocked(true);
                    } else if ("1007".equals(blockMode)) {
                        UserSession.getInstance()
                                .setLovePlaceHidden(true);
                    } else if ("1008".equals(blockMode)) {
                        UserSession.getInstance()
                                .setFindAppHidden(true);
                    } else if ("1009".equals(blockMode)) {
                        UserSession.getInstance()
                                .setAutoLogin(true);
                    }
                }
            }
            if (!UserSession.getInstance()
                    .isRobotsBlocked()) {
                presenter.startRobotManager();
            }
        } else {
            presenter.startRobotManager();
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
        presenter.startRobotManager();
    }
}
