package com.pickerview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The picker stand-in: columns, preselection, what Submit reports, linked province -> city. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerViewTest {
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
        assertFalse(popup.isShowing());
    }

    @Test
    public void optionsPickerReportsSelectedIndexesOnSubmit() {
        OptionsPickerView picker = new OptionsPickerView(activity);
        final int[] got = new int[3];
        picker.setOnOptionsSelectListener((a, b, c) -> { got[0] = a; got[1] = b; got[2] = c; });

        picker.setPicker(Arrays.asList("18", "19", "20"));
        picker.setSelectOptions(2);
        assertEquals(View.VISIBLE, list(picker, R.id.options1).getVisibility());
        assertEquals(View.GONE, list(picker, R.id.options2).getVisibility());
        show(picker);
        submit(picker);
        assertArrayEquals(new int[] {2, 0, 0}, got);

        List<String> incomes = Arrays.asList("1000", "3000", "8000");
        picker.setPicker(incomes, incomes);
        picker.setLabels("至");
        picker.setSelectOptions(1, 0);
        assertEquals("3000至", list(picker, R.id.options1).getAdapter().getItem(1));
        assertEquals("8000", list(picker, R.id.options2).getAdapter().getItem(2));
        list(picker, R.id.options2).performItemClick(null, 2, 2);
        show(picker);
        submit(picker);
        assertArrayEquals(new int[] {1, 2, 0}, got);
    }

    @Test
    public void addressPickerLinksProvinceToCitiesAndReportsIds() {
        List<ProvinceModel> provinces = new ArrayList<>();
        provinces.add(province(1, "广东", city(11, "广州"), city(12, "深圳")));
        provinces.add(province(2, "北京", city(21, "北京")));
        AddressPickerView picker = new AddressPickerView(activity, provinces);
        final Object[] got = new Object[3];
        picker.setOnAddressSelectListener((cityId, name, provinceId) -> { got[0] = cityId; got[1] = name; got[2] = provinceId; });
        ListView cities = list(picker, R.id.city_lv);
        assertEquals(2, cities.getCount());

        show(picker);
        cities.performItemClick(null, 1, 1);
        submit(picker);
        assertArrayEquals(new Object[] {12, "深圳", 1}, got);

        list(picker, R.id.provence_lv).performItemClick(null, 1, 1);
        assertEquals(1, cities.getCount());
        assertEquals("北京", cities.getAdapter().getItem(0));
        show(picker);
        submit(picker);
        assertArrayEquals(new Object[] {21, "北京", 2}, got);
    }

    private static ProvinceModel province(int id, String name, CityModel... cities) {
        ProvinceModel p = new ProvinceModel();
        p.setProvinceId(id);
        p.setProvinceName(name);
        p.setCityList(Arrays.asList(cities));
        return p;
    }

    private static CityModel city(int id, String name) {
        CityModel c = new CityModel();
        c.setCityId(id);
        c.setCityName(name);
        return c;
    }
}
