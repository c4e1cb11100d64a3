/*
 * Presenter for the partner-condition screen: it loads the saved conditions, then opens a picker
 * for whichever row the user taps. Each show method fills the shared OptionsPickerView, or a fresh
 * AddressPickerView for the region, and attaches a new listener holding the same option list. That
 * listener sends a save request, and its callback writes the new text to the activity and updates
 * conditionId. Listeners and callbacks read and write this controller's package-private fields, so
 * nickName, sex and conditionId are shared state for every save.
 */
package braberio.youshon.com.mine.controller;

import android.view.Gravity;
import android.view.View;

import com.pickerview.OptionsPickerView;
import com.pickerview.AddressPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.presenter.BasePresenter;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.entity.ChooseConditionEntity;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.mine.R;
import braberio.youshon.com.mine.ui.activity.ChooseFriendsConditionActivity;
import braberio.youshon.com.util.StringUtil;

/**
 * 寻友条件选择
 */
public class ChooseFriendsConditionController extends BasePresenter implements View.OnClickListener {

    ChooseFriendsConditionActivity activity;
    /**
     * Stored value of the last age pick after label mapping, read by AgeAlterCallback to build the
     * displayed text.
     */
    public String age;
    /**
     * Entity from the last successful load; init gives it an empty entity while nothing has set
     * it.
     */
    ChooseConditionEntity condition;
    /**
     * Id of the saved condition record, sent as a34 on every save. The load fills it when its id
     * is non-zero, and each successful save's response replaces it.
     */
    String conditionId;
    /**
     * Stored value of the last height pick, read by HeightAlterCallback.
     */
    public String height;
    String nickName;
    public OptionsPickerView pickerPopup;
    public AddressPickerView regionPicker;
    /**
     * Defaults to "1" when the session has no user or no sex, and decides which age and height
     * lists the pickers offer.
     */
    public String sex = "1";
    private UserInfo userInfo;

    public ChooseFriendsConditionController(ChooseFriendsConditionActivity activity) {
        this.activity = activity;
        this.pickerPopup = new OptionsPickerView(activity);
    }

    /**
     * Binds listeners to the activity's layouts, so it needs those views to exist. The load
     * request is issued first, and the session's nickname and sex are read after it.
     */
    public void init() {
        loadConditions();
        // Only fills the gap when nothing has set condition yet; ChooseConditionCallback replaces
        // it with the loaded body on success.
        if (this.condition == null) {
            this.condition = new ChooseConditionEntity();
        }
        if (UserSession.getInstance().getUserInfo() != null) {
            this.userInfo = UserSession.getInstance().getUserInfo();
            if (!StringUtil.isEmpty(this.userInfo.getNickName())) {
                this.nickName = this.userInfo.getNickName();
            }
            if (this.userInfo.getSex() != null) {
                this.sex = this.userInfo.getSex() + "";
            }
        }
        bindClickListeners();
    }

    public void bindClickListeners(){
        this.activity.ageLayout.setOnClickListener(this);
        this.activity.heightLayout.setOnClickListener(this);
        this.activity.educationLayout.setOnClickListener(this);
        this.activity.incomeLayout.setOnClickListener(this);
        this.activity.regionLayout.setOnClickListener(this);
    }

    public void loadConditions(){
        HashMap<String, String> params = new HashMap<>();
        sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.partnerConditions), 2, params), new ChooseConditionCallback(this, new FastJsonParser()));
    }

    public void showAgePicker(View v){
        hidePickers(this.pickerPopup, this.regionPicker);
        ArrayList<String> ages = new ArrayList();
        // Sex "1" gets the boy_age_group list and any other non-empty sex gets the girl list. An
        // empty sex leaves the list empty.
        if (!StringUtil.isEmpty(this.sex)) {
            if (this.sex.equals("1")) {
                ages = toList(this.activity.getResources().getStringArray(R.array.boy_age_group));
            } else {
                ages = toList(this.activity.getResources().getStringArray(R.array.girl_age_group));
            }
        }
        setPickerOptions(v, ages, this.pickerPopup);
        selectDefault(v, ages, this.activity.getResources().getString(R.string.age_default), this.pickerPopup);
        this.pickerPopup.setLabels("");
        this.pickerPopup.getTitleView().setText(this.activity.getResources().getString(R.string.search_age_txt));
        // A new listener on each opening, holding this exact list, so the selected index maps to
        // the label that was shown.
        this.pickerPopup.setOnOptionsSelectListener(new AgePickerListener(this,ages));
    }

    public void showHeightPicker(View v){
        hidePickers(this.pickerPopup, this.regionPicker);
        ArrayList<String> heights = new ArrayList();
        // Sex "1" is offered girl_height_group with girl_height_default preselected, and other
        // values get the boy list. An empty sex leaves heights empty, but the title and listener
        // are still set.
        if (!StringUtil.isEmpty(this.sex)) {
            if (this.sex.equals("1")) {
                heights = toList(this.activity.getResources().getStringArray(R.array.girl_height_group));
                setPickerOptions(v, heights, this.pickerPopup);
                selectDefault(v, heights, this.activity.getResources().getString(R.string.girl_height_default), this.pickerPopup);
            } else {
                heights = toList(this.activity.getResources().getStringArray(R.array.boy_height_group));
                setPickerOptions(v, heights, this.pickerPopup);
                selectDefault(v, heights, this.activity.getResources().getString(R.string.boy_height_default), this.pickerPopup);
            }
        }
        this.pickerPopup.getTitleView().setText(this.activity.getResources().getString(R.string.search_hight_txt));
        this.pickerPopup.setLabels("");
        this.pickerPopup.setOnOptionsSelectListener(new HeightPickerListener(this,heights));
    }

    public void showIncomePicker(View v){
        hidePickers(this.pickerPopup, this.regionPicker);
        this.pickerPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        ArrayList<String> incomes = toList(this.activity.getResources().getStringArray(R.array.incom_group));
        // two columns: minimum and maximum income
        setPickerOptions(v, incomes, incomes, this.pickerPopup);
        this.pickerPopup.getTitleView().setText(this.activity.getResources().getString(R.string.data_income));
        this.pickerPopup.setLabels(this.activity.getResources().getString(R.string.popupwindow_labels));
        // The min and max columns start on min_income_default and max_income_default respectively.
        selectDefault(v, incomes, this.activity.getResources().getString(R.string.min_income_default), this.activity.getResources().getString(R.string.max_income_default), this.pickerPopup);
        this.pickerPopup.setOnOptionsSelectListener(new IncomePickerListener(this,incomes));
    }

    public void showEducationPicker(View v){
        hidePickers(this.pickerPopup, this.regionPicker);
        this.pickerPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        // The options come from the "educationLevel" system parameters. When that list is null or
        // empty, the title, default and listener are left untouched by this call.
        final List<SystemParamsEnumEntity> educationList = loadSystemParamOptions(v, "educationLevel", this.pickerPopup);
        if (educationList != null && educationList.size() > 0) {
            this.pickerPopup.getTitleView().setText(this.activity.getResources().getString(R.string.data_educationLevel));
            this.pickerPopup.setLabels("");
            selectDefaultParam(v, educationList, this.activity.getResources().getString(R.string.education_default), this.pickerPopup);
            this.pickerPopup.setOnOptionsSelectListener(new EducationPickerListener(this,educationList));
        }
    }

    public void showRegionPicker(View v){
        hidePickers(this.pickerPopup, this.regionPicker);
        // A new address picker is built on every opening from the session's province list, unlike
        // the reused options picker.
        this.regionPicker = new AddressPickerView(this.activity, UserSession.getInstance().loadProvinces());
        this.regionPicker.getTitleView().setText(this.activity.getResources().getString(R.string.activity_person_data_adress));
        this.regionPicker.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, 10, 10);
        this.regionPicker.setOnAddressSelectListener(new RegionPickerListener(this));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; any id other than the five bound layouts does
        // nothing.
        int id = v.getId();
        if (id == R.id.search_line_age_rl) {
            showAgePicker(v);
        } else if (id == R.id.search_line_hight_rl) {
            showHeightPicker(v);
        } else if (id == R.id.search_education_bg_rl) {
            showEducationPicker(v);
        } else if (id == R.id.search_monthly_profit_rl) {
            showIncomePicker(v);
        } else if (id == R.id.search_region_rl) {
            showRegionPicker(v);
        }
    }
}
