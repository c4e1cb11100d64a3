/*
 * Runs the personal-data screen. It shows the session's UserInfo on the activity's rows, sends
 * each row click to an editor activity or a picker, and gives each picker a listener that saves
 * the choice. refreshView must run first: fillUserInfo sets nickname, gender, userId and userInfo,
 * which the pick listeners send and their callbacks update. One OptionsPickerView serves every
 * list picker, while the address picker is built again each time it opens.
 */
package braberio.youshon.com.mine.controller;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.pickerview.AddressPickerView;
import com.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.presenter.BasePresenter;
import braberio.youshon.com.httpclient.entity.CityEntity;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.ui.activity.AlterDescribeActivity;
import braberio.youshon.com.mine.ui.activity.AlterNickNameActivity;
import braberio.youshon.com.mine.ui.activity.AlterQQActivity;
import braberio.youshon.com.mine.ui.activity.AlterWxActivity;
import braberio.youshon.com.mine.ui.activity.PersonDateActivity;
import braberio.youshon.com.util.StringUtil;

public class PersonDatePresenter extends BasePresenter implements View.OnClickListener {
    /**
     * Package-private so that the pick listeners and their callbacks can write rows such as
     * ageText, loveAddressText and firstDoText.
     */
    PersonDateActivity activity;
    /**
     * nickname, gender and userId stay null until fillUserInfo finds the matching UserInfo values;
     * the pick listeners send them as a52, a69 and a34.
     */
    String nickname;
    String gender;
    String userId;


    /**
     * After fillUserInfo this is the object held by UserSession; callbacks change it and pass it
     * back to setUserInfo.
     */
    UserInfo userInfo;
    /**
     * Made once in the constructor and shared by all list pickers; each show method sets its
     * title, labels and select listener again.
     */
    public OptionsPickerView optionsPicker;
    /**
     * Null until the first showAddressPicker, which builds a new instance every time.
     */
    public AddressPickerView addressPicker;

    public PersonDatePresenter(PersonDateActivity activity) {
        this.activity = activity;
        optionsPicker = new OptionsPickerView(activity);
    }

    /**
     * The similar-date row is hidden when isSimilarDateHidden is true, and the love-place row when
     * isLovePlaceHidden is true. Texts are filled before the listeners are bound.
     */
    public void refreshView() {
        // Both branches set visibility, so a later refresh after the session flags change can show
        // hidden rows again.
        if(UserSession.getInstance().isSimilarDateHidden()){
            activity.divider.setVisibility(View.GONE);
            activity.similarLayout.setVisibility(View.GONE);
        }else{
            activity.divider.setVisibility(View.VISIBLE);
            activity.similarLayout.setVisibility(View.VISIBLE);
        }
        if(UserSession.getInstance().isLovePlaceHidden()){
            activity.loveAddressRow.setVisibility(View.GONE);
            activity.lovePlaceDivider.setVisibility(View.GONE);
        }else{
            activity.loveAddressRow.setVisibility(View.VISIBLE);
            activity.lovePlaceDivider.setVisibility(View.VISIBLE);
        }
        fillUserInfo();
        bindClickListeners();
    }


    /**
     * Every row uses this presenter as its listener and onClick tells them apart by view id, so a
     * new row needs a binding here and a branch in onClick.
     */
    public void bindClickListeners() {
        activity.nicknameRow.setOnClickListener(this);
        activity.describeRow.setOnClickListener(this);
        activity.qqRow.setOnClickListener(this);
        activity.wxRow.setOnClickListener(this);
        activity.ageRow.setOnClickListener(this);
        activity.addressRow.setOnClickListener(this);
        activity.heightRow.setOnClickListener(this);
        activity.weightRow.setOnClickListener(this);
        activity.educationRow.setOnClickListener(this);
        activity.professionalRow.setOnClickListener(this);
        activity.incomeRow.setOnClickListener(this);
        activity.purposeRow.setOnClickListener(this);
        activity.viewOfLoveRow.setOnClickListener(this);
        activity.firstDoRow.setOnClickListener(this);
        activity.loveAddressRow.setOnClickListener(this);

    }


    /**
     * Reads only from UserSession. A null UserInfo returns at once and leaves userInfo and the
     * three identity fields as they were, and each row below is filled only when its value is
     * present.
     */
    public void fillUserInfo() {
        if (UserSession.getInstance().getUserInfo() == null) {
            return;
        }

        userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo.getId() != null) {
            // userId is the id as decimal text, e.g. 1024 becomes "1024".
            userId = userInfo.getId() + "";
        }

        //nickname
        if (!StringUtil.isEmpty(userInfo.getNickName())) {
            activity.nicknameText.setText(userInfo.getNickName());
            nickname = userInfo.getNickName();
        }

        //gender
        if (userInfo.getSex() != null) {
            // gender keeps the raw sex number as text. Only 1 shows 男; any other value shows 女.
            // The height and weight pickers check this same string against "1".
            gender = userInfo.getSex() + "";
            if (userInfo.getSex() == 1) {
                activity.sexText.setText("男");
            } else {
                activity.sexText.setText("女");
            }
        }


        //describe
        if (!StringUtil.isEmpty(userInfo.getDescribe())) {
            // The description goes through StringUtil.formatText before display, while nickname,
            // QQ and WeChat are shown as stored.
            activity.describeText.setText(StringUtil.formatText(userInfo.getDescribe()));
        }


        //qq
        if (!StringUtil.isEmpty(userInfo.getQq())) {
            activity.qqText.setText(userInfo.getQq());
        }

        //wechat
        if (!StringUtil.isEmpty(userInfo.getWx())) {
            activity.wxText.setText(userInfo.getWx());
        }

        //age
        if (userInfo.getAge() != null) {
            // The row reads the number followed by the age_company string, the same form
            // AlterAgeCallback writes after a save.
            activity.ageText.setText(userInfo.getAge() + activity.getResources().getString(MineResources.string.age_company ));
        }

        //address
        if (!StringUtil.isEmpty(UserSession.getInstance().getCity()) && !StringUtil.isEmpty(UserSession.getInstance().getProvince())) {
            // Province and city names from the session take priority over the ids on UserInfo.
            // When both names are equal the name is shown once; otherwise the row shows the
            // province, a space, then the city.
            if (UserSession.getInstance().getCity().equals(UserSession.getInstance().getProvince())) {
                activity.addressText.setText(UserSession.getInstance().getCity());
            } else {
                activity.addressText.setText(UserSession.getInstance().getProvince() + " " + UserSession.getInstance().getCity());
            }
        } else if (userInfo.getProvince() != null && userInfo.getCity() != null && -1 != userInfo.getProvince() && -1 != userInfo.getCity()) {
            // The id fallback needs both ids to be non-null and neither to be -1; if findCityById
            // returns null the row is left as it was.
            CityEntity city = UserSession.getInstance().findCityById(userInfo.getProvince(), userInfo.getCity());
            if (city != null) {
                activity.addressText.setText(city.provenceName + " " + city.cityName);
            }
        }
        //height
        if (userInfo.getHeight() != null) {
            // Height and weight follow the age form: the number followed by its unit string.
            activity.heightText.setText(userInfo.getHeight() + activity.getResources().getString(MineResources.string.height_company ));
        }

        //weight
        if (userInfo.getWeight() != null) {
            activity.weightText.setText(userInfo.getWeight() + activity.getResources().getString(MineResources.string.weight_company ));
        }

        //education
        if (userInfo.getEducationLevel() != null) {
            // Enum fields are stored as numbers. Each is turned into a display name by looking up
            // its number as text under a category key, and a missing entry or empty name leaves
            // the row as it was. Profession, dating_purpose, indulged, meet_place and love_place
            // follow the same pattern.
            SystemParamsEnumEntity param = UserSession.getInstance().findSystemParam("educationLevel", userInfo.getEducationLevel() + "");
            if (param != null && !StringUtil.isEmpty(param.getEnumName())) {
                activity.educationText.setText(param.getEnumName());
            }
        }

        //profession
        if (userInfo.getProfession() != null) {
            SystemParamsEnumEntity param = UserSession.getInstance().findSystemParam("profession", userInfo.getProfession() + "");
            if (param != null && !StringUtil.isEmpty(param.getEnumName())) {
                activity.professionalText.setText(param.getEnumName());
            }
        }

        //income
        if (userInfo.getWageMin() != null && userInfo.getWageMax() != null) {
            // Income is shown only when both bounds exist, e.g. 5000 and 8000 give "5000-8000"
            // followed by the income_company string.
            activity.incomeText.setText(userInfo.getWageMin() + "-" + userInfo.getWageMax() + activity.getResources().getString(MineResources.string.income_company));
        }

        //dating_purpose
        if (userInfo.getDatingPurpose() != null) {
            SystemParamsEnumEntity param = UserSession.getInstance().findSystemParam("dating_purpose", userInfo.getDatingPurpose() + "");
            if (param != null && !StringUtil.isEmpty(param.getEnumName())) {
                activity.purposeText.setText(param.getEnumName());
            }
        }


        //view of love
        if (userInfo.getIndulged() != null) {
            SystemParamsEnumEntity param = UserSession.getInstance().findSystemParam("indulged", userInfo.getIndulged() + "");
            if (param != null && !StringUtil.isEmpty(param.getEnumName())) {
                activity.viewOfLoveText.setText(param.getEnumName());
            }
        }

        //meet place
        if (userInfo.getMeetPlace() != null) {
            // meet_place fills firstDoText and love_place fills loveAddressText, the same rows
            // that AlterMeetPlaceCallback and AlterLovePlaceCallback write.
            SystemParamsEnumEntity param = UserSession.getInstance().findSystemParam("meet_place", userInfo.getMeetPlace() + "");
            if (param != null && !StringUtil.isEmpty(param.getEnumName())) {
                activity.firstDoText.setText(param.getEnumName());
            }
        }

        //love place
        if (userInfo.getLovePlace() != null) {
            SystemParamsEnumEntity param = UserSession.getInstance().findSystemParam("love_place", userInfo.getLovePlace() + "");
            if (param != null && !StringUtil.isEmpty(param.getEnumName())) {
                activity.loveAddressText.setText(param.getEnumName());
            }
        }
    }


    /**
     * The four text fields are edited in separate activities; startActivity returns no result to
     * this screen.
     */
    public void openNickNameEditor() {
        Intent intentNick = new Intent(activity, AlterNickNameActivity.class);
        activity.startActivity(intentNick);
    }

    public void openDescribeEditor() {
        Intent intentDes = new Intent(activity, AlterDescribeActivity.class);
        activity.startActivity(intentDes);
    }

    public void openQqEditor() {
        Intent intentQq = new Intent(activity, AlterQQActivity.class);
        activity.startActivity(intentQq);
    }

    public void openWxEditor() {
        Intent intentWx = new Intent(activity, AlterWxActivity.class);
        activity.startActivity(intentWx);
    }

    public void showAgePicker(View v) {
        // Every show method starts by passing both pickers to closePopup; addressPicker is still
        // null here if no address picker has been opened.
        closePopup(optionsPicker, addressPicker);
        ArrayList<String> ages = toStringList(activity.getResources().getStringArray(MineResources.array.age));
        setPickerOptions(v, ages, optionsPicker);
        // The age picker preselects the date_age_default string. The new AgePickListener holds the
        // same ages list, so the chosen index leads back to the string that was shown.
        selectPickerOption(v, ages, activity.getResources().getString(MineResources.string.date_age_default), optionsPicker);
        optionsPicker.setLabels("");
        optionsPicker.getTitleView().setText(activity.getResources().getString(MineResources.string.date_age));
        optionsPicker.setOnOptionsSelectListener(new AgePickListener(this,ages));
    }

    public void showHeightPicker(View v) {
        closePopup(optionsPicker, addressPicker);
        ArrayList<String> heights = toStringList(activity.getResources().getStringArray(MineResources.array.height));
        setPickerOptions(v, heights, optionsPicker);
        optionsPicker.getTitleView().setText(activity.getResources().getString(MineResources.string.search_hight_txt));
        // The default height depends on gender: "1" preselects "180", and anything else, null
        // included, preselects "160". Weight below splits the same way with "75" and "50".
        if (gender != null && gender.equals("1")) {
            selectPickerOption(v, heights, "180", optionsPicker);
        } else {
            selectPickerOption(v, heights, "160", optionsPicker);
        }
        optionsPicker.setLabels("");
        optionsPicker.setOnOptionsSelectListener(new HeightPickListener(this,heights));
    }

    public void showWeightPicker(View v) {
        closePopup(optionsPicker, addressPicker);
        ArrayList<String> weights = toStringList(activity.getResources().getStringArray(MineResources.array.weight));
        setPickerOptions(v, weights, optionsPicker);
        optionsPicker.getTitleView().setText(activity.getResources().getString(MineResources.string.data_weight));
        if (gender != null && gender.equals("1")) {
            selectPickerOption(v, weights, "75", optionsPicker);
        } else {
            selectPickerOption(v, weights, "50", optionsPicker);
        }
        optionsPicker.setLabels("");
        optionsPicker.setOnOptionsSelectListener(new WeightPickerListener(this,weights));
    }

    public void showIncomePicker(View v) {
        closePopup(optionsPicker, addressPicker);
        // Income calls showAtLocation before its options are set. The same incomes list fills both
        // columns, and the min and max defaults are preselected separately.
        optionsPicker.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        ArrayList<String> incomes = toStringList(activity.getResources().getStringArray(MineResources.array.incom_group));
        setDoublePickerOptions(v, incomes, incomes, optionsPicker);
        optionsPicker.getTitleView().setText(activity.getResources().getString(MineResources.string.data_income));
        optionsPicker.setLabels(activity.getResources().getString(MineResources.string.popupwindow_labels));
        selectDoublePickerOption(v, incomes, activity.getResources().getString(MineResources.string.min_income_default), activity.getResources().getString(MineResources.string.max_income_default), optionsPicker);
        optionsPicker.setOnOptionsSelectListener(new ProfileIncomePickerListener(this,incomes));
    }

    public void showEducationPicker(View v) {
        closePopup(optionsPicker, addressPicker);
        optionsPicker.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        // Enum pickers take their entries from loadEnumOptions by category key, and a null or
        // empty result stops here.
        List<SystemParamsEnumEntity> educations = loadEnumOptions(v, "educationLevel", optionsPicker);
        if (educations == null || educations.size() <= 0) {
            return;
        }
        optionsPicker.getTitleView().setText(activity.getResources().getString(MineResources.string.data_educationLevel));
        optionsPicker.setLabels("");
        // Education and profession preselect a default string from resources; dating purpose,
        // indulged, meet place and love place pass an empty string.
        selectEnumOption(v, educations, activity.getResources().getString(MineResources.string.education_default), optionsPicker);
        optionsPicker.setOnOptionsSelectListener(new ProfileEducationPickerListener(this,educations));
    }

    public void showAddressPicker(View v) {
        closePopup(optionsPicker, addressPicker);
        // A new AddressPickerView is built from loadProvinces each time, and CityPickerListener
        // gets only this presenter, with no list.
        addressPicker = new AddressPickerView(activity, UserSession.getInstance().loadProvinces());
        addressPicker.getTitleView().setText(activity.getResources().getString(MineResources.string.activity_person_data_adress));
        addressPicker.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        addressPicker.setOnAddressSelectListener(new CityPickerListener(this));
    }

    public void showProfessionPicker(View v) {
        closePopup(optionsPicker, addressPicker);
        optionsPicker.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        List<SystemParamsEnumEntity> professions = loadEnumOptions(v, "profession", optionsPicker);
        if (professions == null || professions.size() <= 0) {
            return;
        }
        optionsPicker.getTitleView().setText(activity.getResources().getString(MineResources.string.data_professional));
        optionsPicker.setLabels("");
        selectEnumOption(v, professions, activity.getResources().getString(MineResources.string.professional_default), optionsPicker);
        optionsPicker.setOnOptionsSelectListener(new ProfessionPickerListener(this,professions));
    }

    public void showDatingPurposePicker(View v) {
        closePopup(optionsPicker, addressPicker);
        optionsPicker.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        List<SystemParamsEnumEntity> purposes = loadEnumOptions(v, "dating_purpose", optionsPicker);
        if (purposes == null || purposes.size() <= 0) {
            return;
        }
        optionsPicker.getTitleView().setText(activity.getResources().getString(MineResources.string.datingPurpose_default));
        optionsPicker.setLabels("");
        selectEnumOption(v, purposes, "", optionsPicker);
        optionsPicker.setOnOptionsSelectListener(new DatingPurposePickerListener(this,purposes));
    }

    public void showIndulgedPicker(View v) {
        closePopup(optionsPicker, addressPicker);
        optionsPicker.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        List<SystemParamsEnumEntity> indulgeds = loadEnumOptions(v, "indulged", optionsPicker);
        if (indulgeds == null || indulgeds.size() <= 0) {
            return;
        }
        optionsPicker.getTitleView().setText(activity.getResources().getString(MineResources.string.indulged_default));
        optionsPicker.setLabels("");
        selectEnumOption(v, indulgeds, "", optionsPicker);
        optionsPicker.setOnOptionsSelectListener(new IndulgedPickerListener(this,indulgeds));
    }

    public void showMeetPlacePicker(View v) {
        closePopup(optionsPicker, addressPicker);
        optionsPicker.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        List<SystemParamsEnumEntity> meetPlaces = loadEnumOptions(v, "meet_place", optionsPicker);
        if (meetPlaces == null || meetPlaces.size() <= 0) {
            return;
        }
        optionsPicker.getTitleView().setText(activity.getResources().getString(MineResources.string.meetPlace_default));
        optionsPicker.setLabels("");
        selectEnumOption(v, meetPlaces, "", optionsPicker);
        optionsPicker.setOnOptionsSelectListener(new MeetPlacePickListener(this,meetPlaces));
    }

    public void showLovePlacePicker(View v) {
        closePopup(optionsPicker, addressPicker);
        optionsPicker.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        List<SystemParamsEnumEntity> lovePlaces = loadEnumOptions(v, "love_place", optionsPicker);
        if (lovePlaces == null || lovePlaces.size() <= 0) {
            return;
        }
        optionsPicker.getTitleView().setText(activity.getResources().getString(MineResources.string.lovePlace_default));
        optionsPicker.setLabels("");
        selectEnumOption(v, lovePlaces, "", optionsPicker);
        optionsPicker.setOnOptionsSelectListener(new LovePlacePickListener(this, lovePlaces));
    }


    @Override
    public void onClick(View v) {
        // An id with no branch does nothing. The nickname, describe, QQ and WeChat rows open
        // activities; the other rows open pickers anchored at the clicked view.
        int id = v.getId();
        if (id == MineResources.id.date_nickname_rl) {
            openNickNameEditor();
        } else if (id == MineResources.id.data_describe_rl) {
            openDescribeEditor();
        } else if (id == MineResources.id.data_qq_rl) {
            openQqEditor();
        } else if (id == MineResources.id.data_wx_rl) {
            openWxEditor();
        } else if (id == MineResources.id.data_age_rl) {
            showAgePicker(v);
        } else if (id == MineResources.id.data_address_rl) {
            showAddressPicker(v);
        } else if (id == MineResources.id.data_height_rl) {
            showHeightPicker(v);
        } else if (id == MineResources.id.data_weight_rl) {
            showWeightPicker(v);
        } else if (id == MineResources.id.data_education_rl) {
            showEducationPicker(v);
        } else if (id == MineResources.id.data_professional_rl) {
            showProfessionPicker(v);
        } else if (id == MineResources.id.data_income_rl) {
            showIncomePicker(v);
        } else if (id == MineResources.id.data_purpose_rl) {
            showDatingPurposePicker(v);
        } else if (id == MineResources.id.data_viewOfLove_rl) {
            showIndulgedPicker(v);
        } else if (id == MineResources.id.data_firstDo_rl) {
            showMeetPlacePicker(v);
        } else if (id == MineResources.id.data_loveAddress_rl) {
            showLovePlacePicker(v);
        }
    }

    @Override
    public ArrayList<String> toStringList(String[] datas) {
        ArrayList<String> result = new ArrayList<>();
        if (datas != null && datas.length > 0) {
            for (int i = 0; i < datas.length; i++) {
                result.add(datas[i]);
            }
        }
        return result;
    }

}
