/*
 * Shows a two-column picker of the districts and streets of one city, filled from a shared filter
 * event and written back to it. The constructor copies the previous choice out of the event.
 * getDiquPopData then flattens the city tree into nested name lists, builds the two adapters and
 * wires up the item clicks. A district click sets one index and resets the per-street flag list,
 * while a street click toggles one flag. Confirm and reset both end in selectCity, which turns the
 * flags into street names, stores everything on the event, posts it as a sticky event and closes
 * the popup.
 */
package com.example.pjhshop.popuwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.pjhshop.apiclass.eventBus.PopEventBus;
import com.velvodex.shop.model.City;
import com.example.pjhshop.popuwindow.adapter.CityAdapter;
import com.example.pjhshop.popuwindow.adapter.CityAdapterDuoxuan;
import com.velvodex.shop.util.ScreenUtils;
import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class CityListPopu extends BasePopupWindow {

    private CityAdapter mCityAdapter;
    private CityAdapterDuoxuan mStreetAdapter;
    /**
     * Index of the chosen district within options2Items.get(0), or -1 when no district is chosen.
     */
    private int isCitySelected = -1;
    private int isStreetSelected = -1;
    PopEventBus cityEventBus = new PopEventBus();

    private final String cityName;
    private String areaName = "";
    private List<String> streetName = new ArrayList<>();
    /**
     * One flag per row of the street list on screen, true where that street is ticked; its size is
     * kept equal to that list's size.
     */
    private List<Boolean> booleanList = new ArrayList<>();

    private List<City.DataBean> options1Items = new ArrayList<>();
    private ArrayList<String> optionsItems = new ArrayList<>();
    /**
     * One inner list of child names for each top-level entry whose name contains cityName; the
     * code only ever reads element 0.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Same grouping as options2Items, one level deeper: for each kept district, its street names
     * led by a "不限" entry.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public CityListPopu(Context context, String cityName, PopEventBus cityEventBus, City city) {
        super(context);
        // The content view is set first so the findViewById calls here and in getDiquPopData can
        // find the layout's views.
        setContentView(onCreateContentView());
        this.cityName = cityName;
        this.areaName = cityEventBus.getAreaName();
        this.streetName = cityEventBus.getSteetName();
        this.isCitySelected = cityEventBus.getIsCitySelected();
        this.booleanList = cityEventBus.getIsStreetSelected();
        this.cityEventBus = cityEventBus;
        setAlignBackground(true);
        setMaxHeight(ScreenUtils.getScreenHeight(getContext()) / 2);
        setAlignBackgroundGravity(Gravity.TOP);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow());
        setDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow());
        // Must run after the saved selection is read above, because it sizes booleanList and
        // preselects the district row from isCitySelected.
        getDiquPopData(context, city.getData(), cityName);

        LinearLayout stayTimeLay = findViewById(R.id.chongzhi_layout);
        TextView querenLay = findViewById(R.id.queren_layou);

        stayTimeLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears both columns and all street flags, then confirms at once, so the
                // cleared filter is posted and the popup closes.
                isCitySelected = -1;
                isStreetSelected = -1;
                mCityAdapter.setIsSelected(isCitySelected);
                // Filling the list with false instead of clearing it keeps its length equal to the
                // street rows still on screen.
                Collections.fill(booleanList, false);
                mStreetAdapter.setBooleanList(booleanList);
                areaName = null;
                if (streetName != null) {
                    streetName.clear();
                }
                selectCity();
            }
        });
        querenLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCity();
            }
        });


    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_citylist);
    }

    /**
     * Rebuilds streetName from the ticked flags. For example, district 1 with streets
     * ["不限","S1","S2"] and flags [false,true,true] yields ["S1","S2"]. With no district chosen
     * nothing is added, so an empty street list is posted.
     */
    private void selectCity() {
        if (streetName != null) {
            streetName.clear();
        }
        if (isCitySelected >= 0) {
            for (int i = 0; i < booleanList.size(); i++) {
                if (booleanList.get(i)) {
                    streetName.add(options3Items.get(0).get(isCitySelected).get(i));
                }
            }
        }


        cityEventBus.setAreaName(areaName);
        cityEventBus.setSteetName(streetName);
        cityEventBus.setIsCitySelected(isCitySelected);
        cityEventBus.setIsStreetSelected(booleanList);
        System.out.println("获取区域信息" + areaName + "---" + streetName);
        // A sticky post keeps the latest event in the bus, so a subscriber that registers after
        // this call still receives it.
        EventBus.getDefault().postSticky(cityEventBus);
        dismiss();
    }

    /**
     * For example, if only the entry "X市" contains cityName and it has districts D1 (streets T1,
     * T2) and D2 (no streets), options2Items becomes [[D1, D2]] and options3Items becomes [[["不限",
     * T1, T2], ["不限"]]].
     */
    private void getDiquPopData(Context context, List<City.DataBean> dataBeanList, String cityName) {
        options1Items = dataBeanList;
        if (options1Items != null) {
            for (int i = 0; i < options1Items.size(); i++) {
                optionsItems.add(options1Items.get(i).getName());
                ArrayList<String> op2Item1 = new ArrayList<String>();
                ArrayList<ArrayList<String>> op3Item = new ArrayList<ArrayList<String>>();
                for (int j = 0; j < options1Items.get(i).getChildren().size(); j++) {
                    String cityNameRules = options1Items.get(i).getChildren().get(j).getName();

                    // The match test depends only on i, so a matching entry keeps every child and
                    // any other entry keeps none.
                    if (options1Items.get(i).getName().contains(cityName)) {
                        op2Item1.add(cityNameRules);
                        ArrayList<String> streetList = new ArrayList<>();
                        // Index 0 of each street list is this "不限" row, so flag indexes run one
                        // ahead of the real street children.
                        streetList.add("不限");
                        if (options1Items.get(i).getChildren().get(j).getChildren() != null && options1Items.get(i).getChildren().get(j).getChildren().size() != 0) {
                            List<String> steetsList1 = new ArrayList<>();
                            for (int k = 0; k < options1Items.get(i).getChildren().get(j).getChildren().size(); k++) {
                                steetsList1.add(options1Items.get(i).getChildren().get(j).getChildren().get(k).getName());
                            }
                            streetList.addAll(steetsList1);
                        }
                        op3Item.add(streetList);
                    }
                }
                // Entries with no kept children add nothing, so index 0 of both outer lists is the
                // first matching top-level entry.
                if (op2Item1.size() != 0) {
                    options2Items.add(op2Item1);
                }
                if (op3Item.size() != 0) {
                    options3Items.add(op3Item);
                }
            }
        }
        if (options2Items.size() != 0) {
            mCityAdapter = new CityAdapter(context, options2Items.get(0), isCitySelected);
        }
        if (isCitySelected != -1 && options3Items.size() > 0) {
            // Flags restored from the event are kept only when their count still equals the row
            // count of the saved district; otherwise they are replaced by all-false flags.
            if (booleanList.size() != options3Items.get(0).get(isCitySelected).size()) {
                booleanList.clear();
                for (int i = 0; i < options3Items.get(0).get(isCitySelected).size(); i++) {
                    booleanList.add(false);
                }
            }
            mStreetAdapter = new CityAdapterDuoxuan(context, options3Items.get(0).get(isCitySelected), booleanList);
        } else {
            // With no saved district, the street column shows the first district's streets; the
            // street click handler relies on this when it defaults the district to 0.
            if (booleanList.size() != options3Items.get(0).get(0).size()) {
                booleanList.clear();
                for (int i = 0; i < options3Items.get(0).get(0).size(); i++) {
                    booleanList.add(false);
                }
            }
            mStreetAdapter = new CityAdapterDuoxuan(context, options3Items.get(0).get(0), booleanList);
        }

        ListView cityListView = (ListView) findViewById(R.id.listViewArea);
        ListView streetListView = (ListView) findViewById(R.id.listViewStreet);
        cityListView.setAdapter(mCityAdapter);
        streetListView.setAdapter(mStreetAdapter);

        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a district drops earlier street ticks and collected names, then
                // rebuilds the flags as all false for the new district's rows.
                isCitySelected = i;
                isStreetSelected = 0;
                if (booleanList != null) {
                    booleanList.clear();
                }
                if (streetName != null) {
                    streetName.clear();
                }

                for (int j = 0; j < options3Items.get(0).get(isCitySelected).size(); j++) {
                    booleanList.add(false);
                }
                mCityAdapter.setIsSelected(isCitySelected);
                mStreetAdapter.setList(options3Items.get(0).get(isCitySelected));
                mStreetAdapter.setBooleanList(booleanList);
                // i indexes the same list the district adapter was built from, so this is the name
                // of the tapped district.
                areaName = options2Items.get(0).get(i);
            }
        });
        streetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                isStreetSelected = i;
                // Tapping a street flips its flag, so several streets can be ticked at the same
                // time.
                if (booleanList.get(i)) {
                    booleanList.set(i, false);
                } else {
                    booleanList.set(i, true);
                }


                mStreetAdapter.setBooleanList(booleanList);
                // 未选区域时选择街道，默认选中第一个区域
                if (isCitySelected == -1) {
                    isCitySelected = 0;
                    areaName = options2Items.get(0).get(isCitySelected);
                    mCityAdapter.setIsSelected(isCitySelected);
                }
            }
        });

    }
}
