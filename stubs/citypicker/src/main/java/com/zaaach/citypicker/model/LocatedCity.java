// Stand-in for CityPicker 2.x model.LocatedCity: the city the app located.
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) { super(name, province, "定位城市", code); }
}
