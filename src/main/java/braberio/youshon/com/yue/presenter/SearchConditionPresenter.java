/*
 * Drives the search-condition screen: it fills the activity's text fields from a condition, opens
 * pickers that edit the condition, and routes to the result and VIP pages. loadCondition prefers
 * the condition cached by SearchConditionCache; otherwise it requests options from the server
 * through SearchConditionCallback. applyCondition also copies the signed-in user's sex and
 * nickname from the session, and the sex later decides which age and height lists the pickers
 * offer. All option pickers share one OptionsPickerView, and each show method resets its title,
 * labels and listener. The address picker is rebuilt on every open.
 */
package braberio.youshon.com.yue.presenter;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.pickerview.OptionsPickerView;
import com.pickerview.AddressPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.presenter.BasePresenter;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.entity.CityEntity;
import braberio.youshon.com.httpclient.entity.SearchContionEntity;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.yue.AppResourceIds;
import braberio.youshon.com.yue.cache.SearchConditionCache;
import braberio.youshon.com.yue.ui.SearchConditionActivity;
import braberio.youshon.com.yue.ui.SearchResultActivity;

public class SearchConditionPresenter extends BasePresenter{

    public String pendingAge;
    SearchContionEntity condition;
    /**
     * Sex kept as text. It stays "1" until applyCondition copies a non-null sex from the session,
     * and it selects the age and height lists.
     */
    public String userSex = "1";
    String userNickName;
    /**
     * Id of the applied condition as text; resetCondition parses it back, so a cleared condition
     * keeps the same id.
     */
    String conditionId;
    /**
     * The screen whose public views every method writes to directly.
     */
    SearchConditionActivity activity;
    /**
     * Created once in the constructor and reused by every option picker.
     */
    public OptionsPickerView optionsPicker;
    /**
     * Null until the first address pick; each address pick replaces it with a new instance.
     */
    public AddressPickerView addressPicker;
    public SearchConditionPresenter(SearchConditionActivity activity) {
        this.activity = activity;
        optionsPicker = new OptionsPickerView(activity);
    }

    public void loadCondition() {

        // Only this path stores the loaded entity in the condition field; applyCondition reads its
        // argument and leaves the field alone.
        condition=SearchConditionCache.load();
        if (condition == null) {
            // 还没进行过选择
            fetchConditionOptions();
        } else {
            // 曾经进行过选择, 加载历史记录
            applyCondition(condition);
        }
    }

    /**
     * Fields that are empty or zero in the entity leave their current text untouched. A partial
     * entity therefore overwrites only the values it sets.
     */
    public void applyCondition(SearchContionEntity conditionEntity) {
        if (UserSession.getInstance().getUserInfo() != null) {
            if (!StringUtil.isEmpty(UserSession.getInstance().getUserInfo().getNickName())) {
                userNickName = UserSession.getInstance().getUserInfo().getNickName();
            }
            if (UserSession.getInstance().getUserInfo().getSex() != null) {
                userSex = UserSession.getInstance().getUserInfo().getSex() + "";
            }
        }

        // Concatenation keeps the id as text for resetCondition.
        conditionId = conditionEntity.id + "";
        if (!StringUtil.isEmpty(conditionEntity.age)) {
            activity.ageText.setText(conditionEntity.age + activity.getResources().getString(AppResourceIds.StringRes.age_company));
        }

        if (!StringUtil.isEmpty(conditionEntity.height)) {
            activity.heightText.setText(conditionEntity.height + activity.getResources().getString(AppResourceIds.StringRes.height_company));
        }

        // Marriage and education are stored as enum ids, where 0 means unset. Any other id is
        // turned into its display name through UserSession's system parameter lookup.
        if (conditionEntity.marriageStatus != 0) {
            SystemParamsEnumEntity marriage = UserSession.getInstance()
                    .findSystemParam("marriageStatus", conditionEntity.marriageStatus + "");
            if (marriage != null && !StringUtil.isEmpty(marriage.getEnumName())) {
                activity.marryText.setText(marriage.getEnumName());
            }
        }

        if (conditionEntity.educationLevel != 0) {
            SystemParamsEnumEntity educationLevel = UserSession.getInstance()
                    .findSystemParam("educationLevel", conditionEntity.educationLevel + "");
            if (educationLevel != null && !StringUtil.isEmpty(educationLevel.getEnumName())) {
                activity.educationText.setText(educationLevel.getEnumName());
            }
        }

        // The region shows the province and city names separated by a space, only when both ids
        // are non-zero and the pair resolves to a CityEntity.
        if (conditionEntity.city != 0 && conditionEntity.province != 0) {
            CityEntity city =
                    UserSession.getInstance().findCityById(conditionEntity.province, conditionEntity.city);
            if (city != null) {
                activity.regionText.setText(city.provenceName + " " + city.cityName);
            }
        }

        // Income, car and house are unlocked only for VIP users. VIPs see their values, or the
        // default text, in normal colors with the lock icons hidden. Everyone else sees a fixed
        // non-VIP text in dialog_message_color with the locks shown.
        boolean isVip = UserSession.getInstance().isVip();
        if (isVip) {
            if (!StringUtil.isEmpty(conditionEntity.wage)) {
                activity.incomeText.setText(conditionEntity.wage + activity.getResources().getString(AppResourceIds.StringRes.income_company));
            } else {
                activity.incomeText.setText(activity.getResources().getString(AppResourceIds.StringRes.professional_default));
            }
            // A zero id and an id the session cannot name both fall back to the default text, so
            // no earlier value remains in the field.
            if (conditionEntity.hasCar != 0) {
                SystemParamsEnumEntity hasCar = UserSession.getInstance()
                        .findSystemParam("hasCar_personal", conditionEntity.hasCar + "");
                if (hasCar != null && !StringUtil.isEmpty(hasCar.getEnumName())) {
                    activity.hasCarText.setText(hasCar.getEnumName());
                } else {
                    activity.hasCarText.setText(activity.getResources().getString(AppResourceIds.StringRes.professional_default));
                }
            } else {
                activity.hasCarText.setText(activity.getResources().getString(AppResourceIds.StringRes.professional_default));
            }

            if (conditionEntity.hasRoom != 0) {
                SystemParamsEnumEntity hasRoom =
                        UserSession.getInstance().findSystemParam("hasRoom_personal", conditionEntity.hasRoom + "");
                if (hasRoom != null && !StringUtil.isEmpty(hasRoom.getEnumName())) {
                    activity.hasRoomText.setText(hasRoom.getEnumName());
                } else {
                    activity.hasRoomText.setText(activity.getResources().getString(AppResourceIds.StringRes.professional_default));
                }
            } else {
                activity.hasRoomText.setText(activity.getResources().getString(AppResourceIds.StringRes.professional_default));
            }

            activity.incomeTitle.setTextColor(activity.getResources().getColor(AppResourceIds.ColorRes.text_gray_color));
            activity.hasCarTitle.setTextColor(activity.getResources().getColor(AppResourceIds.ColorRes.text_gray_color));
            activity.hasRoomTitle.setTextColor(activity.getResources().getColor(AppResourceIds.ColorRes.text_gray_color));
            activity.incomeText.setTextColor(activity.getResources().getColor(AppResourceIds.ColorRes.white_a));
            activity.hasCarText.setTextColor(activity.getResources().getColor(AppResourceIds.ColorRes.white_a));
            activity.hasRoomText.setTextColor(activity.getResources().getColor(AppResourceIds.ColorRes.white_a));

            activity.incomeLock.setVisibility(View.GONE);
            activity.hasCarLock.setVisibility(View.GONE);
            activity.hasRoomLock.setVisibility(View.GONE);

        } else {

            activity.incomeTitle.setTextColor(activity.getResources().getColor(AppResourceIds.ColorRes.dialog_message_color));
            activity.hasCarTitle.setTextColor(activity.getResources().getColor(AppResourceIds.ColorRes.dialog_message_color));
            activity.hasRoomTitle.setTextColor(activity.getResources().getColor(AppResourceIds.ColorRes.dialog_message_color));
            activity.incomeText.setTextColor(activity.getResources().getColor(AppResourceIds.ColorRes.dialog_message_color));
            activity.hasCarText.setTextColor(activity.getResources().getColor(AppResourceIds.ColorRes.dialog_message_color));
            activity.hasRoomText.setTextColor(activity.getResources().getColor(AppResourceIds.ColorRes.dialog_message_color));
            activity.incomeText.setText(activity.getResources().getString(AppResourceIds.StringRes.search_not_vip_default));
            activity.hasCarText.setText(activity.getResources().getString(AppResourceIds.StringRes.search_not_vip_default));
            activity.hasRoomText.setText(activity.getResources().getString(AppResourceIds.StringRes.search_not_vip_default));

            activity.incomeLock.setVisibility(View.VISIBLE);
            activity.hasCarLock.setVisibility(View.VISIBLE);
            activity.hasRoomLock.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Sends a request with no parameters to the searchCondition service URL. The response is
     * handled by SearchConditionCallback with a fastjson parser, not by this method.
     */
    public void fetchConditionOptions() {

        HashMap<String, String> params = new HashMap<>();

        ConfigManager config = ConfigManager.getInstance();
        String url = config.getServiceUrl(ServiceNames.searchCondition);

        ApiRequest request = new ApiRequest(url, 2, params);

        sendRequest(request, new SearchConditionCallback(this, new FastJsonParser()));
    }

    /**
     * Starts the result screen with no extras.
     */
    public void openResultPage() {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        activity.startActivity(intent);
    }

    public void openVipPage() {

        // No parameters are needed, so null is passed as the JSON argument.
        String uri = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.OPEN_VIP, null);
        UriRouter.getInstance().open(activity, uri);
    }

    /**
     * Builds a blank condition, carries over conditionId when one was applied, and sets all eight
     * text fields to the default text. It then saves the blank condition to the cache, so the next
     * loadCondition applies it instead of fetching.
     */
    public void resetCondition() {

        condition = new SearchContionEntity();
        if (!StringUtil.isEmpty(conditionId)) {
            // conditionId is set only in applyCondition, so before any condition is applied the
            // blank entity keeps its default id.
            condition.id = Integer.parseInt(conditionId);
        }

        activity.ageText.setText(activity.getResources().getString(AppResourceIds.StringRes.professional_default));
        activity.heightText.setText(activity.getResources().getString(AppResourceIds.StringRes.professional_default));
        activity.educationText.setText(activity.getResources().getString(AppResourceIds.StringRes.professional_default));
        activity.marryText.setText(activity.getResources().getString(AppResourceIds.StringRes.professional_default));
        activity.regionText.setText(activity.getResources().getString(AppResourceIds.StringRes.professional_default));
        activity.incomeText.setText(activity.getResources().getString(AppResourceIds.StringRes.professional_default));
        activity.hasCarText.setText(activity.getResources().getString(AppResourceIds.StringRes.professional_default));
        activity.hasRoomText.setText(activity.getResources().getString(AppResourceIds.StringRes.professional_default));

        SearchConditionCache.save(condition);
    }

    /**
     * The age list is boy_age_group when userSex is "1" and girl_age_group otherwise; an empty
     * userSex leaves the list empty. AgeOptionListener receives the same list that was shown.
     */
    public void showAgePicker(View view) {

        dismissPickers(optionsPicker, addressPicker);

        ArrayList<String> ageList = new ArrayList<>();
        if (!StringUtil.isEmpty(userSex)) {
            if (userSex.equals("1")) {
                ageList = toOptionList(activity.getResources().getStringArray(AppResourceIds.DimenRes.boy_age_group));
            } else {
                ageList = toOptionList(activity.getResources().getStringArray(AppResourceIds.DimenRes.girl_age_group));
            }
        }

        showOptions(view, ageList, optionsPicker);

        showOptions(view, ageList, activity.getResources().getString(AppResourceIds.StringRes.age_default), optionsPicker);

        // Labels are cleared because the shared picker may still carry the income picker's labels.
        optionsPicker.setLabels("");
        optionsPicker.getTitleView().setText(activity.getResources().getString(AppResourceIds.StringRes.search_age_txt));

        optionsPicker.setOnOptionsSelectListener(new AgeOptionListener(this, ageList));
    }

    /**
     * For userSex "1" the list comes from girl_height_group with girl_height_default preselected;
     * otherwise it comes from boy_height_group with boy_height_default. An empty userSex shows
     * nothing, and HeightOptionListener then gets an empty list.
     */
    public void showHeightPicker(View view) {

        dismissPickers(optionsPicker, addressPicker);

        ArrayList<String> heightList = new ArrayList<>();
        if (!StringUtil.isEmpty(userSex)) {
            if (userSex.equals("1")) {
                heightList = toOptionList(activity.getResources().getStringArray(AppResourceIds.DimenRes.girl_height_group));
                showOptions(view, heightList, optionsPicker);
                showOptions(view, heightList, activity.getResources().getString(AppResourceIds.StringRes.girl_height_default), optionsPicker);
            } else {
                heightList = toOptionList(activity.getResources().getStringArray(AppResourceIds.DimenRes.boy_height_group));
                showOptions(view, heightList, optionsPicker);
                showOptions(view, heightList, activity.getResources().getString(AppResourceIds.StringRes.boy_height_default), optionsPicker);
            }
        }
        optionsPicker.getTitleView().setText(activity.getResources().getString(AppResourceIds.StringRes.search_hight_txt));
        optionsPicker.setLabels("");

        optionsPicker.setOnOptionsSelectListener(new HeightOptionListener(this, heightList));
    }

    /**
     * Marriage options come from the "marriageStatus" enum, with the current marryText passed as
     * the preselected value. Title, labels and listener are replaced only when the list is
     * non-empty.
     */
    public void showMarriagePicker(View view) {

        dismissPickers(optionsPicker, addressPicker);

        List<SystemParamsEnumEntity> marryList =
                loadEnumOptions(view, "marriageStatus", optionsPicker);
        if (marryList != null && marryList.size() > 0) {
            optionsPicker.getTitleView().setText(activity.getResources().getString(AppResourceIds.StringRes.search_marriage_state_txt));
            optionsPicker.setLabels("");
            showEntityOptions(view, marryList,
                    activity.marryText.getText().toString(), optionsPicker);
            optionsPicker.setOnOptionsSelectListener(new MarriageOptionListener(this, marryList));
        }
    }

    public void showIncomePicker(View view) {

        dismissPickers(optionsPicker, addressPicker);

        optionsPicker.showAtLocation(view, Gravity.RIGHT | Gravity.BOTTOM, -10, -10);
        ArrayList<String> incomeList = toOptionList(activity.getResources().getStringArray(AppResourceIds.DimenRes.incom_group));
        // Income uses two columns of the same list for a minimum and a maximum, with
        // min_income_default and max_income_default preselected and popupwindow_labels as the
        // column labels.
        showOptions(view, incomeList, incomeList, optionsPicker);
        optionsPicker.getTitleView().setText(activity.getResources().getString(AppResourceIds.StringRes.data_income));
        optionsPicker.setLabels(activity.getResources().getString(AppResourceIds.StringRes.popupwindow_labels));
        showRangeOptions(view, incomeList, activity.getResources().getString(AppResourceIds.StringRes.min_income_default),
                          activity.getResources().getString(AppResourceIds.StringRes.max_income_default), optionsPicker);
        optionsPicker.setOnOptionsSelectListener(new IncomeOptionListener(this, incomeList));

    }

    public void showEducationPicker(View view) {

        dismissPickers(optionsPicker, addressPicker);

        optionsPicker.showAtLocation(view, Gravity.RIGHT | Gravity.BOTTOM, -10, -10);

        // Education preselects the fixed education_default text rather than the field's current
        // text, and EnumOptionListener receives the loaded list.
        List<SystemParamsEnumEntity> data =
                loadEnumOptions(view, "educationLevel", optionsPicker);

        if (data != null && data.size() > 0) {
            optionsPicker.getTitleView().setText(activity.getResources().getString(AppResourceIds.StringRes.data_educationLevel));
            optionsPicker.setLabels("");
            showEntityOptions(view, data,
                    activity.getResources().getString(AppResourceIds.StringRes.education_default), optionsPicker);
            optionsPicker.setOnOptionsSelectListener(new EnumOptionListener(this, data));
        }
    }

    public String pendingHeight;

    public void showAddressPicker(View view) {

        dismissPickers(optionsPicker, addressPicker);

        // A new AddressPickerView is built from the session's province list on each open, and
        // CityPickCallback receives this presenter.
        addressPicker = new AddressPickerView(activity, UserSession.getInstance().loadProvinces());
        addressPicker.getTitleView().setText(activity.getResources().getString(AppResourceIds.StringRes.activity_person_data_adress));
        addressPicker.showAtLocation(view, Gravity.RIGHT | Gravity.BOTTOM, 10, 10);

        addressPicker.setOnAddressSelectListener(new CityPickCallback(this));
    }

    /**
     * The title is copied from the activity's title view, and the field's current text is
     * preselected. The options use the same "hasRoom_personal" enum that applyCondition uses for
     * display.
     */
    public void showRoomPicker(View view) {
        dismissPickers(optionsPicker, addressPicker);

        List<SystemParamsEnumEntity> data =
                loadEnumOptions(view, "hasRoom_personal", optionsPicker);

        if (data != null && data.size() > 0) {
            optionsPicker.getTitleView().setText(activity.hasRoomTitle.getText());
            optionsPicker.setLabels("");
            showEntityOptions(view, data,
                    activity.hasRoomText.getText().toString(), optionsPicker);
            optionsPicker.setOnOptionsSelectListener(new RoomPickCallback(this, data));
        }
    }

    /**
     * Mirrors the room picker, but uses the "hasCar_personal" enum, the car title and the car
     * text.
     */
    public void showCarPicker(View view) {

        dismissPickers(optionsPicker, addressPicker);

        List<SystemParamsEnumEntity> data =
                loadEnumOptions(view, "hasCar_personal", optionsPicker);

        if (data != null && data.size() > 0) {
            optionsPicker.getTitleView().setText(activity.hasCarTitle.getText());
            optionsPicker.setLabels("");
            showEntityOptions(view, data,
                    activity.hasCarText.getText().toString(), optionsPicker);
            optionsPicker.setOnOptionsSelectListener(new CarPickCallback(this, data));
        }
    }

}
