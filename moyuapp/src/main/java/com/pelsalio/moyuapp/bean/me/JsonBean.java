/*
 * A two-level picker entry: a name plus a list of CityBean children, each with its own name and a
 * list of area strings. It implements IPickerViewData so a picker can read its label through
 * getPickerViewText.
 */
package com.pelsalio.moyuapp.bean.me;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    /**
     * Returns the field named city, which stays null until a list is set.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            // Returns "" for a null name, so display code needs no null check.
            return name == null ? "" : name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public String getName() {
        return name == null ? "" : name;
    }


    /**
     * The setter and the getter use the name cityList, although they write and read the field
     * city.
     */
    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
