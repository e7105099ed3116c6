package com.peldazo.diaoyu.bean;

import java.util.List;

/**
 * A province of assets/province.json with its cities and their areas.
 */
public class JsonBean {

    private String name;
    private List<CityBean> city;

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
            return name == null ? "" : name;
        }
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPickerViewText() {
        return name;
    }

    /** The picker wheel shows items by their text. */
    @Override
    public String toString() {
        return getName();
    }
}
