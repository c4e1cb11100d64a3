/*
 * Finishes the owning BindPhoneController's activity when the prompt is confirmed; cancelling
 * leaves the screen open.
 */
package braberio.youshon.com.mine.controller;

import braberio.youshon.com.framework.view.loading.PromptDialog;

/**
 * 绑定手机号界面点击确定执行关闭界面
 */
class LoadingDismissListener implements PromptDialog.PromptCallback {

    final BindPhoneController owner;

    LoadingDismissListener(BindPhoneController owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.activity.finish();
    }

    @Override
    public void onCancel() {

    }
}
