/*
 * Renders one page of a four-page intro pager, with the page chosen by a position from 1 to 4.
 * Each position sets its own background image and two text lines, and positions 1 to 3 highlight
 * one of three indicator dots. Position 4 hides the dots and shows a start button that saves "1"
 * under "PJHisFistHome", opens MainActivity and finishes the host activity. The position is also
 * stored in the fragment arguments, so a page rebuilt through the no-argument constructor still
 * shows the right content.
 */
package com.example.pjhshop.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.pjhshop.ui.MainActivity;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.R;

public class AFragment extends Fragment {

    private ImageView bage, xiabiao1, xiabiao2, xiabiao3;
    private TextView startHome, textContent, textTitle;
    /**
     * -1 means no page was chosen, and in that case none of the branches in initView run, so the
     * layout is shown exactly as inflated.
     */
    private int position = -1;

    /**
     * The system re-creates a restored page through this constructor; position comes back from
     * the arguments.
     */
    public AFragment() {
    }

    /**
     * The position goes into both the field and the arguments bundle, because only the bundle
     * survives when the system rebuilds the fragment.
     */
    public AFragment(int position) {
        this.position = position;
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_a, container, false);
        // Reading the arguments restores the position after a rebuild, where the no-argument
        // constructor left it at -1.
        if (getArguments() != null) {
            position = getArguments().getInt("position", -1);
        }
        initView(view);
        return view;
    }

    private void initView(View view) {
        xiabiao1 = (ImageView) view.findViewById(R.id.xiabiao1);
        xiabiao2 = (ImageView) view.findViewById(R.id.xiabiao2);
        xiabiao3 = (ImageView) view.findViewById(R.id.xiabiao3);

        bage = (ImageView) view.findViewById(R.id.bage);
        startHome = (TextView) view.findViewById(R.id.startHome);
        textContent = (TextView) view.findViewById(R.id.textContent);
        textTitle = (TextView) view.findViewById(R.id.textTitle);

        // The yuanjiao_hong drawable marks the current page and yuanjiao_hui marks the others, so
        // position 2 highlights the middle dot.
        if (position == 1) {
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
        } else if (position == 2) {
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
        } else if (position == 3) {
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
        } else if (position == 4) {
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
                    // Stores the flag before leaving, then finishes the host activity so Back does
                    // not return to the intro.
                    SharedPrefrenceUtils.saveString(getActivity(), "PJHisFistHome", "1");
                    getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                }
            });
        }
    }
}
