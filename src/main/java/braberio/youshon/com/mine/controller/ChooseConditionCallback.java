/*
 * Fills the condition screen from the saved partner conditions returned by the load request in
 * loadConditions. On code 200 with a body it stores the entity and its id on the controller, then
 * sets each text field whose value is non-empty. Stored values are turned back into display
 * labels: special age and height values become their default labels, education is looked up in the
 * session's system parameters, and the region is resolved to province and city names.
 */
package braberio.youshon.com.mine.controller;

import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.CityEntity;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.httpclient.responseentity.ChooseConditionRsp;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.mine.R;

class ChooseConditionCallback extends ParsedCallback<ChooseConditionRsp> {
    final ChooseFriendsConditionController owner;

    ChooseConditionCallback(ChooseFriendsConditionController owner, JsonParser parser) {
        super(parser);
        this.owner = owner;
    }

    /**
     * Empty, so a failed load leaves every field as it was and condition keeps whatever init left
     * there.
     */
    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
    }

    @Override
    public void onSuccess(ChooseConditionRsp response, int id) {
        if (response.getCode() == 200 && response.body != null) {
        	this.owner.condition = response.body;
            // An id of 0 is taken as no saved record, so conditionId is left unchanged rather than
            // set to "0".
            if (0 != this.owner.condition.id) {
            	this.owner.conditionId = this.owner.condition.id + "";
            }
            if (!StringUtil.isEmpty(this.owner.condition.age)) {
                // Reverses the mapping in AgePickerListener: min_age, girl_max_age and boy_max_age
                // show their default labels, and any other age shows with the age_company suffix.
                if (this.owner.condition.age.equals(this.owner.activity.getResources().getString(R.string.min_age))) {
                	this.owner.activity.ageText.setText(this.owner.activity.getResources().getString(R.string.min_age_default));
                } else if (this.owner.condition.age.equals(this.owner.activity.getResources().getString(R.string.girl_max_age))) {
                	this.owner.activity.ageText.setText(this.owner.activity.getResources().getString(R.string.girl_max_age_default));
                } else if (this.owner.condition.age.equals(this.owner.activity.getResources().getString(R.string.boy_max_age))) {
                	this.owner.activity.ageText.setText(this.owner.activity.getResources().getString(R.string.boy_max_age_default));
                } else {
                	this.owner.activity.ageText.setText(this.owner.condition.age + this.owner.activity.getResources().getString(R.string.age_company));
                }
            }
            if (!StringUtil.isEmpty(this.owner.condition.height)) {
                // Four stored height values show fixed labels: boy_height_value and
                // girl_height_value show the min labels, and boy_height_xvalue and
                // girl_height_xvalue show the max labels. Other heights get the height_company
                // suffix. These are the values HeightPickerListener stores.
                if (this.owner.condition.height.equals(this.owner.activity.getResources().getString(R.string.boy_height_value))) {
                	this.owner.activity.heightText.setText(this.owner.activity.getResources().getString(R.string.boy_min_height_default));
                } else if (this.owner.condition.height.equals(this.owner.activity.getResources().getString(R.string.girl_height_value))) {
                	this.owner.activity.heightText.setText(this.owner.activity.getResources().getString(R.string.girl_min_height_default));
                } else if (this.owner.condition.height.equals(this.owner.activity.getResources().getString(R.string.boy_height_xvalue))) {
                	this.owner.activity.heightText.setText(this.owner.activity.getResources().getString(R.string.boy_max_height_default));
                } else if (this.owner.condition.height.equals(this.owner.activity.getResources().getString(R.string.girl_height_xvalue))) {
                	this.owner.activity.heightText.setText(this.owner.activity.getResources().getString(R.string.girl_max_height_default));
                } else {
                	this.owner.activity.heightText.setText(this.owner.condition.height + this.owner.activity.getResources().getString(R.string.height_company));
                }
            }
            if (!StringUtil.isEmpty(this.owner.condition.educationLevel)) {
                // The stored education is an enum value, and the text shows the matching entry's
                // name from the "educationLevel" parameter set. The text stays as it was when no
                // entry or no name is found.
                SystemParamsEnumEntity education = UserSession.getInstance().findSystemParam("educationLevel", this.owner.condition.educationLevel);
                if (!(education == null || StringUtil.isEmpty(education.getEnumName()))) {
                	this.owner.activity.educationText.setText(education.getEnumName());
                }
            }
            if (!StringUtil.isEmpty(this.owner.condition.wage)) {
            	// The wage is shown as stored, for example a "3000-8000" range written by
            	// IncomePickerListener, followed by the income_company suffix.
            	this.owner.activity.incomeText.setText(this.owner.condition.wage + this.owner.activity.getResources().getString(R.string.income_company));
            }
            // Needs both ids. They are parsed as ints and looked up in the session's city data,
            // and the text is left unchanged when no city matches.
            if (!(StringUtil.isEmpty(this.owner.condition.city) || StringUtil.isEmpty(this.owner.condition.province))) {
                CityEntity city = UserSession.getInstance().findCityById(Integer.parseInt(this.owner.condition.province), Integer.parseInt(this.owner.condition.city));
                if (city != null) {
                	this.owner.activity.regionText.setText(city.provenceName + " " + city.cityName);
                }
            }
        }
    }
}
