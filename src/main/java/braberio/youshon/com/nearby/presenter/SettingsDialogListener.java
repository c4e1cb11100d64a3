/*
 * Answers the location prompt dialog, and cancelling does nothing. Confirming sets the fragment's
 * goSettings flag, stops location updates and then opens the system Settings activity by its
 * explicit component. If the activity fails to start, the error is printed and otherwise ignored,
 * so the flag stays set and location stays stopped.
 */
package braberio.youshon.com.nearby.presenter;

import android.content.ComponentName;
import android.content.Intent;

import braberio.youshon.com.framework.location.LocationClient;
import braberio.youshon.com.framework.view.loading.NearbyPromptDialog;

class SettingsDialogListener implements NearbyPromptDialog.ActionCallback {
    final NearbyListPresenter presenter;

    SettingsDialogListener(NearbyListPresenter presn){
        this.presenter = presn;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent();
        ComponentName component = new ComponentName("com.android.settings", "com.android.settings.Settings");
        intent.setComponent(component);
        intent.setAction("android.intent.action.VIEW");
        presenter.fragment.goSettings = true;
        LocationClient.getInstance().stop();
        try {
            presenter.fragment.getActivity().startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {

    }
}
