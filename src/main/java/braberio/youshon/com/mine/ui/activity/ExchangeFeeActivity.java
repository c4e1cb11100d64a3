/*
 * Shows the exchange fee screen. It inflates the layout, builds an ExchangeFeeController around
 * this activity and sets the title. It then binds a phone field, three info texts and a button,
 * and hands button clicks to an ExchangeFeeClickListener that also gets this activity.
 */
package braberio.youshon.com.mine.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.mine.R;
import braberio.youshon.com.mine.controller.ExchangeFeeController;

public class ExchangeFeeActivity extends YouShonActivity {
    public Button exchangeButton;
    public EditText phoneEdit;
    public TextView changeInfoText1, changeInfoText2, changeInfoText3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchangefee);
        // The controller is built before the view fields below are assigned, so during its
        // constructor those fields are still null.
        controller = new ExchangeFeeController(this);
        titleBar.setTitle(getString(R.string.exchange_fee));
        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        changeInfoText1 = (TextView) findViewById(R.id.change_text_info1);
        changeInfoText2 = (TextView) findViewById(R.id.change_text_info2);
        changeInfoText3 = (TextView) findViewById(R.id.change_text_info3);
        exchangeButton = (Button) findViewById(R.id.exchange_bt);
        exchangeButton.setOnClickListener(new ExchangeFeeClickListener(this));
    }

    ExchangeFeeController controller;
}
