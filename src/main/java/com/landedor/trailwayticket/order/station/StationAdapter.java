/*
 * Sticky-header station list built from stored CityRealm records. The constructor copies each
 * record into a City and groups them by first letter, and the SectioningAdapter callbacks read
 * those groups. getPosition lets an index bar jump to a letter's header. getCities flattens the
 * groups back in display order. Row taps go through selectStation, which writes the choice to Hawk
 * under a start or end key.
 */
package com.landedor.trailwayticket.order.station;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.bean.City;
import com.landedor.trailwayticket.bean.CityRealm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.zakariya.stickyheaders.SectioningAdapter;

/**
 * 车站列表Adapter
 * One section per first letter of the pinyin, with the letter as its sticky header. Tapping a
 * station stores it in Hawk as the start or end station and closes the screen.
 */
public class StationAdapter extends SectioningAdapter {

    /**
     * Filled only in the constructor; nothing here changes it later.
     */
    private List<Section> mSections = new ArrayList<>();
    /**
     * Selection mode for start or end, handed to every item holder.
     */
    private int mType;

    /**
     * Cities keep their order inside a section; sections run in letter order.
     */
    public StationAdapter(int type, List<CityRealm> cities) {
        this.mType = type;

        // TreeMap sorts keys by String order, so "#" for stations without pinyin comes before "A"
        // to "Z".
        Map<String, Section> sectionMap = new TreeMap<>();
        for (int i = 0; i < cities.size(); i++) {
            // Copies the three strings out of each Realm object into a new City.
            City city = new City();
            city.name = cities.get(i).getName();
            city.pinyin = cities.get(i).getPinyin();
            city.cityCode = cities.get(i).getCityCode();

            // For example, "shanghai" gives "S", so it joins the section begun by any earlier S
            // station.
            String letter = getLetter(city.pinyin);
            Section section = sectionMap.get(letter);
            if (section == null) {
                section = new Section();
                section.letter = letter;
                sectionMap.put(letter, section);
            }
            section.cities.add(city);
        }
        // values() follows key order, so sections come out sorted.
        mSections.addAll(sectionMap.values());
    }

    /**
     * @return 拼音首字母，大写；无拼音时为 #
     */
    private static String getLetter(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        // Only the first char is used; toUpperCase applies the default locale.
        return pinyin.substring(0, 1).toUpperCase();
    }

    /**
     * @return the adapter position of the header for this index letter, -1 when no station starts
     * with it
     */
    public int getPosition(String index) {
        // Linear scan that ignores case, so "b" and "B" find the same header.
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.get(i).letter.equalsIgnoreCase(index)) {
                // Turns a section index into a RecyclerView position that counts headers and
                // items. With section sizes 3 and 2, section 1's header is at position 4.
                return getAdapterPositionForSectionHeader(i);
            }
        }
        return -1;
    }

    /**
     * @return every station in list order
     */
    public List<City> getCities() {
        // A new list each call, but the City objects in it are the adapter's own.
        List<City> cities = new ArrayList<>();
        for (int i = 0; i < mSections.size(); i++) {
            cities.addAll(mSections.get(i).cities);
        }
        return cities;
    }

    @Override
    public int getNumberOfSections() {
        return mSections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return mSections.get(sectionIndex).cities.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section has a header and none has a footer, which the header lookup in getPosition
        // relies on.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_station, parent, false);
        // Each holder gets the mode so its tap knows which key to write.
        return new ItemViewHolder(v, mType);
    }

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_station_header, parent, false);
        return new HeaderViewHolder(v);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
        ((ItemViewHolder) viewHolder).bindData(mSections.get(sectionIndex).cities.get(itemIndex));
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
        ((HeaderViewHolder) viewHolder).mTvLetter.setText(mSections.get(sectionIndex).letter);
    }

    // ViewHolders

    public static class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;

        private City mCity;
        private int mType;

        public ItemViewHolder(View itemView, int type) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mType = type;
        }

        public void bindData(City city) {
            this.mCity = city;
            mTvName.setText(city.name);

            // A new listener on each bind; it reads the mCity field at tap time, so a recycled row
            // selects the city bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectStation(v, mType, mCity);
                }
            });
        }
    }

    public static class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.tv_letter)
        TextView mTvLetter;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * letter is set once when the section is created; cities keeps input order.
     */
    private static class Section {
        String letter;
        List<City> cities = new ArrayList<>();
    }

    /**
     * Stores the city as the start (type 0) or end (type 1) station and closes the hosting screen.
     */
    static void selectStation(View v, int type, City city) {
        // Any type other than the end-station constant, not only 0, is stored as the start
        // station. The view's context must be an Activity, or the cast below throws.
        if (type == StationSelectionActivity.TYPE_SELECT_END_STATION) {
            Hawk.put("station_end", city);
        } else {
            Hawk.put("station_start", city);
        }
        ((Activity) v.getContext()).finish();
    }
}
