/*
 * Shows the user's profile data as rows. onCreate binds the row containers, their value texts, the
 * similarity block and two dividers into public fields, then calls refreshView on a
 * PersonDatePresenter built on this activity. onResume calls refreshView again, so returning to
 * the screen shows current values. launch opens this screen through UriRouter with an empty JSON
 * parameter object for the PERSON_DATE path.
 */
package braberio.youshon.com.mine.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONObject;

import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.mine.R;
import braberio.youshon.com.mine.controller.PersonDatePresenter;

public class PersonDateActivity extends YouShonActivity {
    /**
     * similarLayout contains similarText; divider and lovePlaceDivider are separator views bound
     * from line1 and line_love_address.
     */
    public View similarLayout, divider, lovePlaceDivider;
    public TextView similarText;
    public TextView heightText, weightText, educationText, professionalText, incomeText, purposeText, viewOfLoveText, firstDoText, loveAddressText;
    /**
     * Each Row field here is bound from a data_..._rl id and has a matching Text field bound from
     * the _tv id of the same item.
     */
    public View ageRow, heightRow, weightRow, educationRow, professionalRow, incomeRow, purposeRow, viewOfLoveRow, firstDoRow, loveAddressRow, describeRow;
    public TextView ageText, addressText;
    /**
     * The nickname, qq and wx rows have their texts on the next line; addressRow's text is
     * addressText above.
     */
    public View nicknameRow, qqRow, wxRow, addressRow;
    public TextView nicknameText, qqText, wxText;
    public TextView sexText;
    public TextView describeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persondate);
        titleBar.setTitle(getResources().getString(R.string.person_date_title));
        // The presenter is created before any view is bound, so its constructor sees every view
        // field as null; refreshView runs only after all lookups are done.
        controller = new PersonDatePresenter(this);
        nicknameRow = findViewById(R.id.date_nickname_rl);
        qqRow = findViewById(R.id.data_qq_rl);
        wxRow = findViewById(R.id.data_wx_rl);
        ageRow = findViewById(R.id.data_age_rl);
        heightRow = findViewById(R.id.data_height_rl);
        weightRow = findViewById(R.id.data_weight_rl);
        educationRow = findViewById(R.id.data_education_rl);
        professionalRow = findViewById(R.id.data_professional_rl);
        incomeRow = findViewById(R.id.data_income_rl);
        purposeRow = findViewById(R.id.data_purpose_rl);
        viewOfLoveRow = findViewById(R.id.data_viewOfLove_rl);
        firstDoRow = findViewById(R.id.data_firstDo_rl);
        loveAddressRow = findViewById(R.id.data_loveAddress_rl);
        addressRow = findViewById(R.id.data_address_rl);
        addressText = (TextView) findViewById(R.id.address_tv);
        describeRow = findViewById(R.id.data_describe_rl);
        describeText = (TextView) findViewById(R.id.describe_tv);
        nicknameText = (TextView) findViewById(R.id.nickname_tv);
        qqText = (TextView) findViewById(R.id.qq_tv);
        wxText = (TextView) findViewById(R.id.wx_tv);
        ageText = (TextView) findViewById(R.id.age_tv);
        heightText = (TextView) findViewById(R.id.height_tv);
        weightText = (TextView) findViewById(R.id.weight_tv);
        educationText = (TextView) findViewById(R.id.education_tv);
        professionalText = (TextView) findViewById(R.id.professional_tv);
        incomeText = (TextView) findViewById(R.id.income_tv);
        purposeText = (TextView) findViewById(R.id.purpose_tv);
        viewOfLoveText = (TextView) findViewById(R.id.viewOfLove_tv);
        firstDoText = (TextView) findViewById(R.id.firstDo_tv);
        loveAddressText = (TextView) findViewById(R.id.loveAddress_tv);
        sexText = (TextView) findViewById(R.id.sex_tv);
        similarText = (TextView) findViewById(R.id.person_simi_tv);
        similarLayout = findViewById(R.id.person_simi_ll);
        divider = findViewById(R.id.line1);
        lovePlaceDivider = findViewById(R.id.line_love_address);
        controller.refreshView();
    }

    @Override
    protected void onResume() {
        // On first launch refreshView runs twice, once at the end of onCreate and once here; later
        // returns to the screen run only this call.
        controller.refreshView();
        super.onResume();

    }

    private PersonDatePresenter controller;

    /**
     * Callers need only a Context; the parameter map is empty, so the URI carries no extra values.
     */
    public static void launch(Context c) {
        HashMap<String, Object> kv = new HashMap<String, Object>();
        JSONObject params = new JSONObject(kv);
        String uri = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.PERSON_DATE, params);
        UriRouter.getInstance().open(c, uri);
    }
}
