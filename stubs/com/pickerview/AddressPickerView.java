// Stand-in for the picker library's AddressPickerView (com.pickerview, not served by any registry):
// a bottom popup (layout pc_pcpicher) with linked province -> city lists.
package com.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pickerview.model.CityModel;
import com.pickerview.model.ProvinceModel;
import com.yue.zhimo.R;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerView extends PopupWindow {

    public interface OnCityPickListener {
        void onCityPicked(int cityId, String cityName, int provinceId);
    }

    private final List<ProvinceModel> provinces;
    private final ListView provinceList;
    private final ListView cityList;
    private final TextView title;
    private List<CityModel> cities = new ArrayList<CityModel>();
    private OnCityPickListener listener;

    public AddressPickerView(Context context, List<ProvinceModel> provinces) {
        super(LayoutInflater.from(context).inflate(R.layout.pc_pcpicher, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.provinces = provinces == null ? new ArrayList<ProvinceModel>() : provinces;
        View root = getContentView();
        title = (TextView) root.findViewById(R.id.textCenter);
        provinceList = (ListView) root.findViewById(R.id.provence_lv);
        cityList = (ListView) root.findViewById(R.id.city_lv);
        List<String> names = new ArrayList<String>();
        for (ProvinceModel p : this.provinces) {
            names.add(p.getProvinceName());
        }
        provinceList.setAdapter(new ArrayAdapter<String>(context, R.layout.text_layout, names));
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showCities(position);
            }
        });
        root.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                int p = provinceList.getCheckedItemPosition();
                int c = cityList.getCheckedItemPosition();
                if (listener != null && p >= 0 && c >= 0) {
                    CityModel city = cities.get(c);
                    listener.onCityPicked(city.getCityId(), city.getCityName(), provinces.get(p).getProvinceId());
                }
            }
        });
        if (!this.provinces.isEmpty()) {
            provinceList.setItemChecked(0, true);
        }
        showCities(0);
    }

    public TextView getTitleView() {
        return title;
    }

    public void setOnAddressSelectListener(OnCityPickListener listener) {
        this.listener = listener;
    }

    private void showCities(int province) {
        cities = province < provinces.size() && provinces.get(province).getCityList() != null
                ? provinces.get(province).getCityList() : new ArrayList<CityModel>();
        List<String> names = new ArrayList<String>();
        for (CityModel c : cities) {
            names.add(c.getCityName());
        }
        cityList.setAdapter(new ArrayAdapter<String>(getContentView().getContext(), R.layout.text_layout, names));
        cityList.clearChoices();
        if (!names.isEmpty()) {
            cityList.setItemChecked(0, true);
        }
    }
}
