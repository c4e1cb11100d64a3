/*
 * Checks the two pickers as the app fills them: OptionsPickerView through BasePresenter's single
 * and double option helpers, and AddressPickerView with UserSession's province list. Each picker
 * is a PopupWindow shown over a set-up Activity. Tests click rows in its content view and press
 * btnSubmit, which must close the popup and pass the chosen indexes or ids to a listener that
 * copies them into an array.
 */
package com.pickerview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pickerview.model.CityModel;
import com.pickerview.model.ProvinceModel;
import com.yue.zhimo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.account.UserSessionStoreTest;
import braberio.youshon.com.framework.uibase.presenter.BasePresenter;

import java.util.Arrays;
import java.util.List;

/** The picker stand-in as the app fills it (BasePresenter's helpers, UserSession's province list): columns, preselection, what Submit reports, linked province -> city. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UserSessionStoreTest.App.class)
public class PickerViewTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ListView list(PopupWindow popup, int id) {
        return (ListView) popup.getContentView().findViewById(id);
    }

    private void show(PopupWindow popup) {
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, -10, -10);
        assertTrue(popup.isShowing());
    }

    private void submit(PopupWindow popup) {
        popup.getContentView().findViewById(R.id.btnSubmit).performClick();
        // Submit must also dismiss the popup; the tests rely on this before showing the picker
        // again.
        assertFalse(popup.isShowing());
    }

    @Test
    public void optionsPickerFilledByBasePresenterReportsSelectedIndexesOnSubmit() {
        BasePresenter presenter = new BasePresenter();
        View anchor = activity.getWindow().getDecorView();
        OptionsPickerView picker = new OptionsPickerView(activity);
        // The unused third index stays 0, which the expected arrays rely on.
        final int[] got = new int[3];
        picker.setOnOptionsSelectListener((a, b, c) -> { got[0] = a; got[1] = b; got[2] = c; });

        List<String> ages = Arrays.asList("18", "19", "20");
        presenter.setPickerOptions(anchor, ages, picker);
        // Preselecting "20" selects index 2, and a single list hides the second column.
        presenter.selectPickerOption(anchor, ages, "20", picker);
        assertEquals(View.VISIBLE, list(picker, R.id.options1).getVisibility());
        assertEquals(View.GONE, list(picker, R.id.options2).getVisibility());
        assertTrue(picker.isShowing());
        submit(picker);
        assertArrayEquals(new int[] {2, 0, 0}, got);

        List<String> incomes = Arrays.asList("1000", "3000", "8000");
        presenter.setDoublePickerOptions(anchor, incomes, incomes, picker);
        // The label is appended to the first column only: "3000" becomes "3000至", while "8000" in
        // the second column stays bare.
        picker.setLabels("至");
        // The preselection puts the first column at index 1 and the second at 0, and the click
        // then moves the second to 2, so submit reports {1, 2, 0}.
        presenter.selectDoublePickerOption(anchor, incomes, "3000", "1000", picker);
        assertEquals("3000至", list(picker, R.id.options1).getAdapter().getItem(1));
        assertEquals("8000", list(picker, R.id.options2).getAdapter().getItem(2));
        list(picker, R.id.options2).performItemClick(null, 2, 2);
        submit(picker);
        assertArrayEquals(new int[] {1, 2, 0}, got);
    }

    @Test
    public void addressPickerLinksProvinceToCitiesAndReportsIds() {
        List<ProvinceModel> provinces = UserSession.getInstance().loadProvinces();
        AddressPickerView picker = new AddressPickerView(activity, provinces);
        final Object[] got = new Object[3];
        picker.setOnAddressSelectListener((cityId, name, provinceId) -> { got[0] = cityId; got[1] = name; got[2] = provinceId; });
        ListView cities = list(picker, R.id.city_lv);
        CityModel first = provinces.get(0).getCityList().get(0);
        // Submitting without a choice reports the first city of the first province.
        show(picker);
        submit(picker);
        assertArrayEquals(new Object[] {first.getCityId(), first.getCityName(), provinces.get(0).getProvinceId()}, got);

        ProvinceModel third = provinces.get(2);
        // Choosing the third province refills the city list with that province's cities.
        list(picker, R.id.provence_lv).performItemClick(null, 2, 2);
        assertEquals(third.getCityList().size(), cities.getCount());
        cities.performItemClick(null, 1, 1);
        // Submit closed the popup, so it has to be shown again before the next submit.
        show(picker);
        submit(picker);
        CityModel city = third.getCityList().get(1);
        // The second city of the third province is reported along with that province's id.
        assertArrayEquals(new Object[] {city.getCityId(), city.getCityName(), third.getProvinceId()}, got);
    }
}
