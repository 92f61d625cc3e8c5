// Stand-in for AndroidPicker's City bean (read from JSON): a city and its counties.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;

/**
 * Stand-in for AndroidPicker's City bean (read from JSON): a city and its counties.
 */
public class City extends Area {

    private ArrayList<County> counties = new ArrayList<>();

    public ArrayList<County> getCounties() {
        return counties;
    }

    public void setCounties(ArrayList<County> counties) {
        this.counties = counties;
    }
}
