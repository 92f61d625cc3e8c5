// Stand-in for AndroidPicker's AddressPicker.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Stand-in for AndroidPicker's AddressPicker: lists the provinces, then the picked province's cities, then the
 * picked city's counties; picking a county reports all three and closes.
 */
public class AddressPicker extends ListPicker {

    private final ArrayList<Province> mProvinces;
    private Province mProvince;
    private City mCity;
    private OnAddressPickListener mListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        mProvinces = provinces;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showRows(names(mProvinces), -1);
    }

    /**
     * Each click picks one level in turn, replacing the rows with the next level's names, unlike
     * AndroidPicker, whose AddressPicker shows province, city and county wheels together and
     * reports the choice from its confirm button.
     */
    @Override
    void onRowClick(int index) {
        if (mProvince == null) {
            mProvince = mProvinces.get(index);
            showRows(names(mProvince.getCities()), -1);
        } else if (mCity == null) {
            mCity = mProvince.getCities().get(index);
            showRows(names(mCity.getCounties()), -1);
        } else {
            County county = mCity.getCounties().get(index);
            dismiss();
            if (mListener != null) {
                mListener.onAddressPicked(mProvince, mCity, county);
            }
        }
    }

    private static String[] names(List<? extends Area> areas) {
        String[] names = new String[areas == null ? 0 : areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getAreaName();
        }
        return names;
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
