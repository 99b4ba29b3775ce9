// Stand-in for CityPickerView / JDCityPicker (com.lljjcoder), which the registry does not serve: only what this app calls.
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Asks for a province, then one of its cities, then one of its districts, each in a list dialog,
 * and reports the three; cancelling any step reports onCancel. The stand-in carries a short list
 * of regions (with their administrative codes) rather than the whole country.
 */
public class JDCityPicker {
    private static final String[] REGIONS = {
            "110000 北京市/110100 北京市: 110101 东城区, 110102 西城区, 110105 朝阳区, 110106 丰台区, 110108 海淀区",
            "120000 天津市/120100 天津市: 120101 和平区, 120102 河东区, 120103 河西区",
            "310000 上海市/310100 上海市: 310101 黄浦区, 310104 徐汇区, 310105 长宁区, 310115 浦东新区",
            "500000 重庆市/500100 重庆市: 500103 渝中区, 500105 江北区, 500106 沙坪坝区",
            "320000 江苏省/320100 南京市: 320102 玄武区, 320104 秦淮区, 320105 建邺区, 320106 鼓楼区",
            "320000 江苏省/320500 苏州市: 320505 虎丘区, 320506 吴中区, 320507 相城区, 320508 姑苏区",
            "330000 浙江省/330100 杭州市: 330102 上城区, 330105 拱墅区, 330106 西湖区",
            "420000 湖北省/420100 武汉市: 420102 江岸区, 420103 江汉区, 420106 武昌区, 420111 洪山区",
            "440000 广东省/440100 广州市: 440103 荔湾区, 440104 越秀区, 440105 海珠区, 440106 天河区",
            "440000 广东省/440300 深圳市: 440303 罗湖区, 440304 福田区, 440305 南山区, 440306 宝安区",
            "510000 四川省/510100 成都市: 510104 锦江区, 510105 青羊区, 510106 金牛区, 510107 武侯区",
    };

    private Context mContext;
    private JDCityConfig mConfig;
    private OnCityItemClickListener mListener;

    public void init(Context context) {
        mContext = context;
    }

    /**
     * The config is kept but never read, so this stub always asks for province, city and district,
     * whatever the config's ShowType says.
     */
    public void setConfig(JDCityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        choose(provinces(), p -> choose(p.cities, c -> choose(c.districts, d -> {
            if (mListener != null) mListener.onSelected(p, c, d);
        })));
    }

    private <T> void choose(List<T> items, Consumer<T> then) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = items.get(i).toString();
        new AlertDialog.Builder(mContext)
                .setItems(names, (dialog, which) -> then.accept(items.get(which)))
                .setOnCancelListener(dialog -> {
                    if (mListener != null) mListener.onCancel();
                })
                .show();
    }

    private static List<ProvinceBean> provinces() {
        List<ProvinceBean> provinces = new ArrayList<>();
        for (String line : REGIONS) {
            String[] parts = line.split("[/:]");
            String[] p = parts[0].trim().split(" ");
            ProvinceBean province = provinces.isEmpty() ? null : provinces.get(provinces.size() - 1);
            if (province == null || !province.getId().equals(p[0])) {
                province = new ProvinceBean(p[0], p[1]);
                provinces.add(province);
            }
            String[] c = parts[1].trim().split(" ");
            CityBean city = new CityBean(c[0], c[1]);
            province.cities.add(city);
            for (String district : parts[2].split(",")) {
                String[] d = district.trim().split(" ");
                city.districts.add(new DistrictBean(d[0], d[1]));
            }
        }
        return provinces;
    }
}
