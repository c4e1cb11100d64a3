/*
 * Handles the server's reply to an avatar upload from PersonPresenter.uploadAvatar. On success it
 * shows a toast and looks through the returned entries for a type-120 entry. It shows that entry's
 * photo in the fragment's icon with the state_tv text, sets photo status 2, and saves the changed
 * user info to the session. The base onSuccess runs afterwards either way.
 */
package braberio.youshon.com.mine.controller;

import android.view.View;

import java.util.ArrayList;

import okhttp3.Call;
import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.UserIconEntity;
import braberio.youshon.com.httpclient.responseentity.UserIconRsp;
import braberio.youshon.com.imageloader.image.DisplayOptions;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.mine.MineResources;

class UserIconCallback extends ParsedCallback<UserIconRsp> {
    final PersonPresenter presenter;

    UserIconCallback(PersonPresenter presenter, JsonParser parser) {
        super(parser);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserIconRsp response, int id) {
        if (response.isSucc()) {
            // The toast appears whenever the response succeeds, even when the body holds no entry
            // of type 120.
            ToastUtil.show(presenter.view.getContext(), presenter.view.getResources().getString(MineResources.string.submit_success));
            ArrayList<UserIconEntity> chatLists = response.getBody();
            // The null check sits in the loop condition, so a null body ends the loop at once;
            // only the first type-120 entry is used.
            for (int i = 0; chatLists != null && i < chatLists.size(); i++) {
                UserIconEntity iconEntity = chatLists.get(i);
                if (iconEntity.type == 120) {
                    ImageLoader.getInstance().display(presenter.view.userIcon, iconEntity.photoUrl, new DisplayOptions.Builder().setCircle(true).build());
                    presenter.view.iconState.setVisibility(View.VISIBLE);
                    presenter.view.iconStateTv.setVisibility(View.VISIBLE);
                    presenter.view.iconStateTv.setText(presenter.view.getString(MineResources.string.state_tv));
                    // presenter.userInfo must already be set here, normally by an earlier
                    // getUserInfo call.
                    presenter.userInfo.setPhotoUrl(iconEntity.photoUrl);
                    presenter.userInfo.setPhotoStatus(2);
                    UserSession.getInstance().setUserInfo(presenter.userInfo);
                    break;
                }
            }
        }
        super.onSuccess(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
