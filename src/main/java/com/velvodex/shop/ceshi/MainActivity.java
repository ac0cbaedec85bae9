/*
 * Two-column area picker. The left list shows the city followed by its counties, read from
 * city.json through GsonUtil; the right list shows the areas under the chosen left row. Picking a
 * left row makes it the only selected one and rebuilds the right list. Row 0 gives a single
 * city-wide entry, and county row i gives a whole-county entry followed by the communities of
 * county i-1. Right rows toggle on and off independently. onMessage turns both selections into
 * city, county or division codes and prints them.
 */
package com.velvodex.shop.ceshi;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.client.gson.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private HomeTypeAdapter adapter;
    private HomeTypeAdapter adapter2;
    private RecyclerView recyclerView;
    private RecyclerView recyclerViewleft;
    private RecyclerView recyclerViewRight;

    private AdminDivisionBean adminDivisionBean;
    /**
     * One flag per left row; exactly one is true after initView and after every left click.
     */
    private List<Boolean> booleanList = new ArrayList<>();
    /**
     * One flag per right row; each right-row click replaces it with the list the adapter passed
     * back.
     */
    private List<Boolean> booleanList2 = new ArrayList<>();
    List<AdminDivisionBean.CountyVoListBean> mList = new ArrayList<>();
    private List<String> listLiftString = new ArrayList<>();
    private List<String> listLiftId = new ArrayList<>();
    private List<String> listRighString = new ArrayList<>();
    private List<String> listRighId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        initView();
    }

    private void initView() {
        recyclerViewleft = findViewById(R.id.recyclerViewleft);
        recyclerViewRight = findViewById(R.id.recyclerViewRight);
        recyclerViewleft.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.VERTICAL, false));
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.VERTICAL, false));
        listLiftString.clear();
        listRighString.clear();
        mList.clear();
        booleanList.clear();
        booleanList2.clear();
        String result = GsonUtil.getJson("city.json", this);
        // The parsed bean is used without a null check, so the JSON must give a city with a
        // non-null countyVoList.
        adminDivisionBean = new Gson().fromJson(result, AdminDivisionBean.class);
        // Left row 0 is the city itself and rows 1..n are the counties, so left row i maps to
        // county i-1 throughout this class.
        listLiftString.add(adminDivisionBean.getCityName());
        for (int i = 0; i < adminDivisionBean.getCountyVoList().size(); i++) {
            List<AdminDivisionBean.CountyVoListBean> countyVoListBeans = adminDivisionBean.getCountyVoList();
            listLiftString.add(countyVoListBeans.get(i).getCountyName());
        }

        // Both flag lists start at the left list's length. The right list starts with one row, and
        // the adapter binds only up to its item count.
        for (int i = 0; i < listLiftString.size(); i++) {
            booleanList.add(false);
            booleanList2.add(false);
        }
        // Starts with the city row selected, matching the single city-wide row put into the right
        // list.
        booleanList.set(0, true);
        adapter = new HomeTypeAdapter(MainActivity.this, listLiftString, booleanList);
        recyclerViewleft.setAdapter(adapter);
        // Right row 0 is always the whole-area entry for the chosen left row.
        listRighString.add("全" + adminDivisionBean.getCityName());
        adapter2 = new HomeTypeAdapter(MainActivity.this, listRighString, booleanList2);
        recyclerViewRight.setAdapter(adapter2);
        adapter.setGetClickIime(new HomeTypeAdapter.GetClickIime() {
            @Override
            public void getItemClick(int position, List<Boolean> booleanList) {
                // Single selection: clear every left flag, then set the clicked one. The
                // callback's list is this.booleanList, because the adapter was built with it.
                for (int i = 0; i < booleanList.size(); i++) {
                    MainActivity.this.booleanList.set(i, false);
                }
                MainActivity.this.booleanList.set(position, true);
                adapter.setBooleanList(MainActivity.this.booleanList);
                adapter.notifyDataSetChanged();
                // Right selections are cleared whenever the left selection changes.
                for (int i = 0; i < booleanList2.size(); i++) {
                    MainActivity.this.booleanList2.set(i, false);
                }
                listRighString.clear();
                if (position == 0) {
                    if (MainActivity.this.booleanList.get(0)) {
                        listRighString.add("全" + adminDivisionBean.getCityName());
                        adapter2.setList(listRighString);
                        adapter2.notifyDataSetChanged();
                    }
                } else {
                    // Only the clicked row is true at this point, so this loop fills the right
                    // list for one county. Clicking left row 2 lists county 1's whole-county entry
                    // and then its communities, so right row j≥1 is community j-1.
                    for (int i = 0; i < MainActivity.this.booleanList.size(); i++) {
                        System.out.println("获取数据" + MainActivity.this.booleanList.get(i));
                        if (MainActivity.this.booleanList.get(i)) {
                            listRighString.add("全" + adminDivisionBean.getCountyVoList().get(i - 1).getCountyName());
                            for (int j = 0; j < adminDivisionBean.getCountyVoList().get(i - 1).getCommunityVoList().size(); j++) {
                                listRighString.add(adminDivisionBean.getCountyVoList().get(i - 1).getCommunityVoList().get(j).getCommunityName());
                            }
                        }
                    }
                    // one selection flag per item of the right list
                    MainActivity.this.booleanList2.clear();
                    for (int i = 0; i < listRighString.size(); i++) {
                        MainActivity.this.booleanList2.add(false);
                    }
                    adapter2.setBooleanList(MainActivity.this.booleanList2);
                    adapter2.setList(listRighString);
                    adapter2.notifyDataSetChanged();
                }

            }
        });
        adapter2.setGetClickIime(new HomeTypeAdapter.GetClickIime() {
            @Override
            public void getItemClick(int position, List<Boolean> callList) {
                // Right rows toggle independently, so several communities can be selected
                // together.
                if (callList.get(position)) {
                    callList.set(position, false);
                } else {
                    callList.set(position, true);
                }
                // callList is the adapter's current flag list, so the field and the adapter keep
                // pointing at the list that onMessage reads.
                booleanList2 = callList;
                adapter2.setBooleanList(callList);
                adapter2.notifyDataSetChanged();
            }
        });
    }

    public void onMessage(View view) {
        listLiftId.clear();
        listRighId.clear();
        int pos = -1;
        // Left row 0 reports cityCode and row i reports county i-1's countyCode.
        for (int i = 0; i < booleanList.size(); i++) {
            if (booleanList.get(i)) {
                if (i == 0) {
                    listLiftId.add(adminDivisionBean.getCityCode());
                } else {
                    listLiftId.add(adminDivisionBean.getCountyVoList().get(i - 1).getCountyCode());
                }
                // pos ends at the last selected left row, which is the only one because left
                // selection is single; it stays -1 if no left row is set.
                pos = i;
            }
        }
        for (int j = 0; j < booleanList2.size(); j++) {
            if (booleanList2.get(j)) {
                // Right row 0 is the whole-area entry, so it reports the code of the selected city
                // or county rather than a community's code.
                if (j == 0) {
                    if (pos == 0) {
                        listRighId.add(adminDivisionBean.getCityCode());
                    } else {
                        listRighId.add(adminDivisionBean.getCountyVoList().get(pos - 1).getCountyCode());
                    }
                } else {
                    // Right row j is community j-1 of county pos-1, matching how the right list
                    // was built. With pos 0 only row 0 can be toggled, so this branch runs only
                    // when a county is selected.
                    listRighId.add(adminDivisionBean.getCountyVoList().get(pos - 1).getCommunityVoList().get(j - 1).getDivisionCode());
                }
            }
        }

        System.out.println("获取数据" + listLiftId.toString() + "--" + listRighId.toString());
    }
}
