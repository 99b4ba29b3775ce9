// Stand-in for CityPickerView / JDCityPicker (com.lljjcoder), which the registry does not serve: only what this app calls.
package com.lljjcoder.style.cityjd;

public class JDCityConfig {

    /** Which levels the picker asks for; the app always picks province, city and district. */
    public enum ShowType { PRO_CITY_DIS }

    private ShowType showType = ShowType.PRO_CITY_DIS;

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public static class Builder {
        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
