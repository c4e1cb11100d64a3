/*
 * Screen for editing search conditions. A single click handler covers every condition row and the
 * search button, and each click is passed to SearchConditionPresenter. The income, house and car
 * rows open their picker only for VIP users and open the VIP page for everyone else. The title
 * bar's right icon resets the conditions, and the search button opens the result page.
 */
package braberio.youshon.com.yue.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.yue.AppResourceIds;
import braberio.youshon.com.yue.presenter.SearchConditionPresenter;

public class SearchConditionActivity extends YouShonActivity implements View.OnClickListener {
    /**
     * Value labels for each condition. They are public, so code holding this activity, such as the
     * presenter built in onCreate, can reach them.
     */
    public TextView ageText;
    public TextView heightText;
    public TextView marryText;
    public TextView educationText;
    public TextView regionText;
    public TextView incomeText;
    public TextView hasRoomText;
    public TextView hasCarText;
    public TextView searchButton;

    /**
     * Clickable rows. Each one is handed to its picker as the anchor view.
     */
    public View ageCondition;
    public View heightCondition;
    public View marryCondition;
    public View educationCondition;
    public View regionCondition;
    public View incomeCondition;
    public View hasCarCondition;
    public View hasRoomCondition;

    /**
     * Title and lock views for the three conditions that need VIP.
     */
    public TextView incomeTitle;
    public TextView hasCarTitle;
    public TextView hasRoomTitle;

    public ImageView incomeLock;
    public ImageView hasCarLock;
    public ImageView hasRoomLock;

    SearchConditionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.LayoutRes.activity_search_condition);
        // The presenter must exist before bindViews, because bindViews ends by calling
        // loadCondition on it.
        presenter = new SearchConditionPresenter(this);
        titleBar.setTitle("搜索条件");
        titleBar.setRightIcon(AppResourceIds.DrawableRes.w_sstj_sx);
        // The right title bar action resets every condition through the presenter.
        titleBar.setRightClickListener(new SearchConditionClickListener(this));
        bindViews();
    }

    public void bindViews() {
        ageCondition = findViewById(AppResourceIds.IdRes.age_condition);
        heightCondition = findViewById(AppResourceIds.IdRes.height_condition);
        marryCondition = findViewById(AppResourceIds.IdRes.marry_condition);
        educationCondition = findViewById(AppResourceIds.IdRes.education_condition);
        regionCondition = findViewById(AppResourceIds.IdRes.region_condition);
        incomeCondition = findViewById(AppResourceIds.IdRes.income_condition);
        hasRoomCondition = findViewById(AppResourceIds.IdRes.hasRoom_condition);
        hasCarCondition = findViewById(AppResourceIds.IdRes.hasCar_condition);

        ageText = (TextView) findViewById(AppResourceIds.IdRes.age_tv);
        heightText = (TextView) findViewById(AppResourceIds.IdRes.height_tv);
        marryText = (TextView) findViewById(AppResourceIds.IdRes.marry_tv);
        educationText = (TextView) findViewById(AppResourceIds.IdRes.education_tv);
        regionText = (TextView) findViewById(AppResourceIds.IdRes.region_tv);
        incomeText = (TextView) findViewById(AppResourceIds.IdRes.income_tv);
        hasRoomText = (TextView) findViewById(AppResourceIds.IdRes.hasRoom_tv);
        hasCarText = (TextView) findViewById(AppResourceIds.IdRes.hasCar_tv);

        searchButton = (TextView) findViewById(AppResourceIds.IdRes.search);

        hasCarTitle = (TextView) findViewById(AppResourceIds.IdRes.hasCar_title);
        hasRoomTitle = (TextView) findViewById(AppResourceIds.IdRes.hasRoom_title);
        incomeTitle = (TextView) findViewById(AppResourceIds.IdRes.income_title);

        incomeLock = (ImageView) findViewById(AppResourceIds.IdRes.income_lock);
        hasRoomLock = (ImageView) findViewById(AppResourceIds.IdRes.hasRoom_lock);
        hasCarLock = (ImageView) findViewById(AppResourceIds.IdRes.hasCar_lock);
        // Runs after every view above is found, so the saved conditions can be written into bound
        // views. It runs before any listener is attached.
        presenter.loadCondition();

        // This activity is the listener for all nine views, and onClick tells them apart by id.
        ageCondition.setOnClickListener(this);
        heightCondition.setOnClickListener(this);
        marryCondition.setOnClickListener(this);
        educationCondition.setOnClickListener(this);
        regionCondition.setOnClickListener(this);
        incomeCondition.setOnClickListener(this);
        hasCarCondition.setOnClickListener(this);
        hasRoomCondition.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Matched with if/else on the view id. An id that matches no branch does nothing.
        int vId = v.getId();
        if (vId == AppResourceIds.IdRes.age_condition) {
            presenter.showAgePicker(v);
        } else if (vId == AppResourceIds.IdRes.height_condition) {
            presenter.showHeightPicker(v);
        } else if (vId == AppResourceIds.IdRes.marry_condition) {
            presenter.showMarriagePicker(v);
        } else if (vId == AppResourceIds.IdRes.education_condition) {
            presenter.showEducationPicker(v);
        } else if (vId == AppResourceIds.IdRes.region_condition) {
            presenter.showAddressPicker(v);
        } else if (vId == AppResourceIds.IdRes.income_condition) {
            // The VIP check is read on each click, so a change in membership takes effect without
            // reopening the screen.
            if (UserSession.getInstance().isVip()) {
                presenter.showIncomePicker(v);
            } else {
                presenter.openVipPage();
            }
        } else if (vId == AppResourceIds.IdRes.hasRoom_condition) {
            if (UserSession.getInstance().isVip()) {
                presenter.showRoomPicker(v);
            } else {
                presenter.openVipPage();
            }
        } else if (vId == AppResourceIds.IdRes.hasCar_condition) {
            if (UserSession.getInstance().isVip()) {
                presenter.showCarPicker(v);
            } else {
                presenter.openVipPage();
            }
        } else if (vId == AppResourceIds.IdRes.search) {
            // The search button only opens the result page. The chosen conditions are left to the
            // presenter.
            presenter.openResultPage();
        }
    }

}
