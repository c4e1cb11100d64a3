// Stand-in for the picker library's province model (com.pickerview, not served by any registry).
package com.pickerview.model;

import java.util.List;

public class ProvinceModel {
    private int provinceId;
    private String provinceName;
    private List<CityModel> cityList;

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }
}
