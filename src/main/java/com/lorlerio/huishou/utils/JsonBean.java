package com.lorlerio.huishou.utils;

import java.util.List;

/**
 * One province of the region data for the address picker, read by Gson from province.json:
 * its name and its cities, each city with its districts.
 */
public class JsonBean {

    /**
     * Gson fills these by field name, so the JSON keys must be name, cityList and area; a missing
     * key leaves the field null.
     */
    private String name;
    private List<CityBean> cityList;

    /**
     * The text the picker's first column shows: the province name.
     */
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
