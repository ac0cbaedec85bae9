/*
 * Renders one onboarding page, choosing its content from pageIndex 1 to 4. Pages 1 to 3 set a
 * background image, a title, a line of text and three indicator dots. The dot for the current page
 * gets yuanjiao_hong and the other two get yuanjiao_hui, and the start button is hidden. Page 4
 * hides the dots and shows startHome; tapping it saves a preference flag, opens MainActivity and
 * finishes the host activity. The index is also stored in the fragment arguments, so a page
 * rebuilt through the no-argument constructor reads it back in onCreateView. Any other index
 * leaves the inflated layout unchanged.
 */
package com.velvodex.shop.activity.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvodex.shop.R;
import com.velvodex.shop.activity.MainActivity;
import com.velvodex.shop.util.SharedPrefrenceUtils;

public class AFragment extends Fragment {

    private TextView textContent,textTitle,startHome;
    private ImageView xiabiao1,xiabiao2,xiabiao3;
    //1 表示第一页，2 表示第二页 3 表示第三页，4 表示第四页，
    private int pageIndex=-1;
    /**
     * Full-page background image, swapped for each page.
     */
    private ImageView bage;

    /**
     * The system re-creates a restored page through this constructor; the index comes back from
     * the arguments.
     */
    public AFragment() {
    }

    /**
     * Writes the index both to the field and to the arguments; only the arguments survive when the
     * system re-creates the fragment.
     */
    public AFragment(int mPageIndex) {
        pageIndex=mPageIndex;
        Bundle arguments = new Bundle();
        arguments.putInt("pageIndex", mPageIndex);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_a, container, false);
        // The arguments value replaces the field. With no "pageIndex" key it becomes -1, no branch
        // in initView matches and the page stays as inflated.
        if (getArguments() != null) {
            pageIndex = getArguments().getInt("pageIndex", -1);
        }
        initView(view);
        return view;
    }

    private void initView(View view) {
        xiabiao1 = (ImageView) view.findViewById(R.id.xiabiao1);
        xiabiao2 = (ImageView) view.findViewById(R.id.xiabiao2);
        xiabiao3 = (ImageView) view.findViewById(R.id.xiabiao3);
        bage =(ImageView)view.findViewById(R.id.bage);
        startHome =(TextView)view.findViewById(R.id.startHome);
        textContent=(TextView)view.findViewById(R.id.textContent);
        textTitle=(TextView)view.findViewById(R.id.textTitle);
        // Page 1 marks the first dot; pages 2 and 3 below follow the same pattern, marking the
        // second and third dot.
        if (pageIndex==1){
            bage.setImageResource(R.mipmap.a_splash);
            xiabiao1.setVisibility(View.VISIBLE);
            xiabiao2.setVisibility(View.VISIBLE);
            xiabiao3.setVisibility(View.VISIBLE);
            xiabiao1.setImageResource(R.drawable.yuanjiao_hong);
            xiabiao2.setImageResource(R.drawable.yuanjiao_hui);
            xiabiao3.setImageResource(R.drawable.yuanjiao_hui);
            startHome.setVisibility(View.GONE);
            textContent.setText("一对一贴心服务");
            textTitle.setText("预  约  陪  同  看  铺");
        }else if (pageIndex==2){
            bage.setImageResource(R.mipmap.b_splash);
            xiabiao1.setVisibility(View.VISIBLE);
            xiabiao2.setVisibility(View.VISIBLE);
            xiabiao3.setVisibility(View.VISIBLE);
            xiabiao1.setImageResource(R.drawable.yuanjiao_hui);
            xiabiao2.setImageResource(R.drawable.yuanjiao_hong);
            xiabiao3.setImageResource(R.drawable.yuanjiao_hui);
            startHome.setVisibility(View.GONE);
            textContent.setText("海量真实铺源");
            textTitle.setText("总  有  一  套  适  合  你");
            }else if (pageIndex==3){
            bage.setImageResource(R.mipmap.c_splash);
            xiabiao1.setVisibility(View.VISIBLE);
            xiabiao2.setVisibility(View.VISIBLE);
            xiabiao3.setVisibility(View.VISIBLE);
            xiabiao1.setImageResource(R.drawable.yuanjiao_hui);
            xiabiao2.setImageResource(R.drawable.yuanjiao_hui);
            xiabiao3.setImageResource(R.drawable.yuanjiao_hong);
            startHome.setVisibility(View.GONE);
            textContent.setText("精准匹配真好");
            textTitle.setText("不  用  东  奔  西  跑");
        }else if (pageIndex==4){
            bage.setImageResource(R.mipmap.d_splash);
            xiabiao1.setVisibility(View.GONE);
            xiabiao2.setVisibility(View.GONE);
            xiabiao3.setVisibility(View.GONE);
            startHome.setVisibility(View.VISIBLE);
            textContent.setText("省心 省力 拿收益");
            textTitle.setText("委托 出租 转让");
            startHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes "1" under the key "PJHisFistHome" before leaving the onboarding flow.
                    SharedPrefrenceUtils.saveString(getActivity(),"PJHisFistHome","1");
                    Intent intent =new Intent(getActivity(), MainActivity.class);
                    getActivity().startActivity(intent);
                    // Finishing the host activity removes the onboarding screens from the back
                    // stack, so Back from MainActivity does not return here.
                    getActivity().finish();
                }
            });
        }
    }
}
