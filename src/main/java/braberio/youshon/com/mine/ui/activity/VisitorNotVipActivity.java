/*
 * Screen that sets its layout and title, creates a VisitorNotVipController with this activity and
 * binds three public text views. It then calls the controller's init, and a tap on the open-VIP
 * text starts OpenVipActivity.
 */
package braberio.youshon.com.mine.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.mine.MineResources.id;
import braberio.youshon.com.mine.MineResources.layout;
import braberio.youshon.com.mine.MineResources.string;
import braberio.youshon.com.mine.controller.VisitorNotVipController;

public class VisitorNotVipActivity extends YouShonActivity {

    private VisitorNotVipController visitorController;

    public TextView visitorCountTv;

    public TextView nameTv;

    public TextView openVipTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout.activity_notvip_defualt);
        titleBar.setTitle(getString(string.person_visitors));
        // The controller receives this activity before the views are looked up, so it gets the
        // activity itself rather than the view fields.
        visitorController = new VisitorNotVipController(this);
        visitorCountTv = (TextView) findViewById(id.focusI_visitor_count);
        nameTv = (TextView) findViewById(id.focusI_name);
        openVipTv = (TextView) findViewById(id.focusI_openVip);
        // init runs only after all three view fields are assigned.
        visitorController.init();
        openVipTv.setOnClickListener(new VisitorOpenVipListener(this));
    }


}
