// Stand-in for the Baidu location SDK (com.baidu.location), which the registry does not serve: only what this app calls.
package com.baidu.location;

/** A location fix with its address. */
public class BDLocation {
    private String mAddrStr;
    private String mCountry;
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String mStreet;

    public String getAddrStr() {
        return mAddrStr;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getStreet() {
        return mStreet;
    }
}
