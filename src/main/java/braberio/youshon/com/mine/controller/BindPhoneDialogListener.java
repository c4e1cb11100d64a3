/*
 * Answers the prompt that SettingController.onExitClick() shows before exit. Confirming opens the
 * phone-binding screen, and cancelling goes ahead with the owner's logout().
 */
package braberio.youshon.com.mine.controller;

import android.content.Intent;

import braberio.youshon.com.framework.view.loading.PromptDialog.PromptCallback;
import braberio.youshon.com.mine.ui.activity.BinDingPhoneActivity;

class BindPhoneDialogListener implements PromptCallback {
    final SettingController owner;

    BindPhoneDialogListener( SettingController owner ) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // Only starts the binding screen; the session and the logout steps are left untouched.
        this.owner.activity.startActivity( new Intent( this.owner.activity, BinDingPhoneActivity.class ) );
    }

    @Override
    public void onCancel() {
        this.owner.logout();
    }
}
