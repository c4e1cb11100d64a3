/*
 * Pay counter screen. onCreate binds a pay-type list and two buttons, asks a PayCounterController
 * built on this activity to load the order info, and registers with the default EventBus. Pay taps
 * go to submitPayment and service taps open a web page. A CountBox event with value 1 closes the
 * screen, and the registration made in onCreate is undone in onDestroy.
 */
package braberio.youshon.com.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.youshon.com.framework.model.CountBox;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.framework.web.WebActivity;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.mine.R;
import braberio.youshon.com.mine.controller.PayCounterController;

public class PayCounterActivity extends YouShonActivity implements View.OnClickListener {
    public ListView payTypeList;
    public TextView payButton, serviceButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payconunter);
        controller = new PayCounterController(this);
        titleBar.setTitle(getResources().getString(R.string.pay_counter));
        payTypeList = (ListView) findViewById(R.id.pay_type_list);
        payButton = (TextView) findViewById(R.id.pay_tv);
        serviceButton = (TextView) findViewById(R.id.pay_service);
        controller.loadOrderInfo();
        payButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
        // Registration comes after the views and listeners are set up, and must stay paired with
        // the unregister in onDestroy or the bus keeps a reference to the finished activity.
        EventBus.getDefault().register(this);
    }

    private PayCounterController controller;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payControllerEvent(CountBox box) {
        // Null or any value other than 1 is ignored; ThreadMode.MAIN delivers on the UI thread, so
        // finish is called directly.
        if (box != null && box.value == 1) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_tv) {
            controller.submitPayment();
        } else if (v.getId() == R.id.pay_service) {
            WebActivity.start(this, ConfigManager.getInstance().getServiceUrl(ServiceNames.service),getString(R.string.service_title), true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
