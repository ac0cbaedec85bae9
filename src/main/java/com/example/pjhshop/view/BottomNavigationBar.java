/*
 * A bottom tab bar that inflates R.layout.bottom_nav_bar and draws behind its children a white
 * shadowed shape whose top edge rises into a curved bump at the centre. Four tabs (image button
 * plus label) and a centre image all route clicks through onClick. Only the tab stored in
 * currentPosition shows its selectIcon entry and a visible label; every other tab shows its
 * normalIcon entry with its label gone. setCurrentPage moves the selection, and onClick also tells
 * the optional listener and then moves the optional ViewPager to the same index.
 */
package com.example.pjhshop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvodex.shop.R;

public class BottomNavigationBar extends LinearLayout implements View.OnClickListener {

    private ImageButton img1, img2, img3, img4;
    private ImageView imgCenter;
    private TextView tv_first, tv_second, tv_third, tv_fourth;
    /**
     * Shown for the selected tab, indexed by tab position 0–3; normalIcon below is shown for
     * unselected tabs.
     */
    private int[] selectIcon = new int[]{R.mipmap.home_icon_false, R.mipmap.hire_icon_false, R.mipmap.buy_icon_false, R.mipmap.me_icon_false};
    private String[] titles = new String[]{"首页", "出租转让", "发布", "我要买铺", "我的"};
    private int[] normalIcon = new int[]{R.mipmap.home_icon_true, R.mipmap.hire_icon_true, R.mipmap.buy_icon_true, R.mipmap.me_icon_true};

    private int textColor = Color.parseColor("#999999");
    private int textColortrue = Color.parseColor("#FE0908");
    private onBottomNavClickListener listener;

    private Path path;
    private PointF leftStartPoint, leftControlPoint, leftEndPoint, centerStartPoint, centerControlPoint, rightStartPoint, rightCurveStartPoint, rightControlPoint, rightEndPoint;
    private Paint paint;
    /**
     * Screen width in pixels, read once in init from the display metrics, not from the view's
     * measured width, so the drawn shape always spans the full screen width.
     */
    private float width;
    private int currentPosition = 0;
    private ViewPager viewPager;

    /**
     * Only replaces the arrays; tabs already on screen keep their current images until the
     * selection next changes.
     */
    public void setIcon(int[] selectIcon, int[] normalIcon, String[] titles) {
        this.selectIcon = selectIcon;
        this.normalIcon = normalIcon;
        this.titles = titles;
    }

    public void setOnListener(onBottomNavClickListener listener) {
        this.listener = listener;
    }

    public BottomNavigationBar(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setNormalIcon(int[] normalIcon) {
        this.normalIcon = normalIcon;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Applies only to the four labels, immediately, so it must be called after construction.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        tv_first.setTextColor(this.textColor);
        tv_second.setTextColor(this.textColor);
        tv_third.setTextColor(this.textColor);
        tv_fourth.setTextColor(this.textColor);
    }

    /**
     * Called from both constructors; child lookups must come before setCurrentPage(0) at the end,
     * which needs them.
     */
    private void init(Context context) {
        // 初始化画笔 避免锯齿
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // 设置画笔样式
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_nav_bar, this);
        img1 = (ImageButton) view.findViewById(R.id.first);
        img2 = (ImageButton) view.findViewById(R.id.second);
        imgCenter = (ImageView) view.findViewById(R.id.centerIcon);
        img3 = (ImageButton) view.findViewById(R.id.third);
        img4 = (ImageButton) view.findViewById(R.id.fourth);
        //不设置View将不执行OnDraw方法
        setWillNotDraw(false);
        DisplayMetrics display = getResources().getDisplayMetrics();
        width = display.widthPixels;
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img4.setOnClickListener(this);
        imgCenter.setOnClickListener(this);

        tv_first = (TextView) findViewById(R.id.tv_first);
        tv_second = (TextView) findViewById(R.id.tv_second);
        tv_third = (TextView) findViewById(R.id.tv_third);
        tv_fourth = (TextView) findViewById(R.id.tv_fourth);
        tv_first.setTextColor(textColor);
        tv_second.setTextColor(textColor);
        tv_third.setTextColor(textColor);
        tv_fourth.setTextColor(textColor);

        // 初始化坐标
        leftStartPoint = new PointF(0, 0);
        leftControlPoint = new PointF(0, 0);
        leftEndPoint = new PointF(0, 0);
        centerStartPoint = new PointF(0, 0);
        centerControlPoint = new PointF(0, 0);
        rightStartPoint = new PointF(0, 0);
        rightCurveStartPoint = new PointF(0, 0);
        rightControlPoint = new PointF(0, 0);
        rightEndPoint = new PointF(0, 0);

        // currentPosition is already 0, so this just shows tab 0 as selected using the default
        // icon arrays.
        setCurrentPage(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.d("onDraw", "width:" + width);
        Log.d("onDraw", "width:" + dip2px(120));
        Log.d("onDraw", "width:" + dip2px(130));
        Log.d("onDraw", "width:" + dip2px(140));
        // 中间部分y坐标起点
        int centerSY = dip2px(20);
        // （控制点）左半圆点,y固定30
        int leftControlY = dip2px(30);
        leftStartPoint.x = (int) (width / 3);
        leftStartPoint.y = leftControlY;
        // 左控制点,x为屏幕宽度/2.8;y为30
        leftControlPoint.x = (int) (width / 2.8);
        leftControlPoint.y = leftControlY;
        // 左半圆结束点,x为屏幕宽度/2.6;y为20
        leftEndPoint.x = (int) (width / 2.6);
        leftEndPoint.y = centerSY;
        // 中间半圆起点坐标与左半圆结束点相同
        centerStartPoint.x = leftEndPoint.x;
        centerStartPoint.y = leftEndPoint.y;
        //中间部分控制点X:width/2,Y为-10
        centerControlPoint.x = width / 2;
        // A negative y lies above the view's top, which pulls the centre curve upward into the
        // bump; the bump is only visible if the parent does not clip it.
        centerControlPoint.y = dip2px(-10);

        // 右半圆起点坐标
        rightStartPoint.x = width - leftEndPoint.x;
        rightStartPoint.y = centerSY;

        rightCurveStartPoint.x = rightStartPoint.x;
        rightCurveStartPoint.y = rightStartPoint.y;
        //右控制点坐标，与左侧相同，但方向相反
        rightControlPoint.x = width - leftControlPoint.x;
        rightControlPoint.y = dip2px(30);
        // 右半圆终点坐标,与左侧起点对称
        rightEndPoint.x = width - leftStartPoint.x;
        rightEndPoint.y = leftControlY;

        paint.setColor(Color.WHITE);

        // The shadow is blurred 30 px and shifted 20 px down, under the filled shape.
        paint.setShadowLayer(30f, 0f, 20f, Color.parseColor("#d4d5d9"));
        path.reset();
        // Outline runs left to right along the top, through the three quadratic curves, then down
        // the right edge to y dip2px(62), back along the bottom, and closes.
        path.moveTo(0, leftControlY);
        path.lineTo(leftStartPoint.x, leftStartPoint.y);
        path.quadTo(leftControlPoint.x, leftControlPoint.y,
                leftEndPoint.x, leftEndPoint.y);
        path.quadTo(centerControlPoint.x, centerControlPoint.y,
                rightStartPoint.x, rightStartPoint.y);
        path.quadTo(rightControlPoint.x, rightControlPoint.y,
                rightEndPoint.x, rightEndPoint.y);
        path.lineTo(width, leftControlY);
        path.lineTo(width, dip2px(62));
        path.lineTo(0, dip2px(62));
        path.close();
        // 绘制二阶贝塞尔曲线
        canvas.drawPath(path, paint);
        // Called last so anything the parent draws lands on top of the white shape.
        super.onDraw(canvas);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adds 0.5 before the int cast to round positive values to the nearest pixel; the cast
        // truncates toward zero, so at density 3, -10 dp gives -29.5 and then -29.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View view) {
        // The listener runs before setCurrentPage, so during onIconClick currentPosition still
        // holds the previously selected tab.
        if (view.getId() == R.id.first) {
            setUnSelect(currentPosition);
            if (listener != null) listener.onIconClick(view.getId(), 0);
            setCurrentPage(0);
        } else if (view.getId() == R.id.second) {
            setUnSelect(currentPosition);
            if (listener != null) listener.onIconClick(view.getId(), 1);
            setCurrentPage(1);
        } else if (view.getId() == R.id.third) {
            setUnSelect(currentPosition);
            if (listener != null) listener.onIconClick(view.getId(), 2);
            setCurrentPage(2);
        } else if (view.getId() == R.id.fourth) {
            setUnSelect(currentPosition);
            if (listener != null) listener.onIconClick(view.getId(), 3);
            setCurrentPage(3);
        } else if (view.getId() == R.id.centerIcon) {
            // The centre icon does not change the selection.
            if (listener != null) listener.onCenterIconClick();
        }
        // Runs for the centre icon as well, where it just re-selects the current page.
        if (viewPager != null) viewPager.setCurrentItem(currentPosition, true);
    }

    /**
     * Does not move the ViewPager. A position outside 0–3 is still stored, but then no tab is
     * selected, and setUnSelect later ignores it.
     */
    public void setCurrentPage(int position) {
        setUnSelect(currentPosition);
        currentPosition = position;
        if (position == 0) {
            img1.setImageResource(selectIcon[position]);
            tv_first.setVisibility(VISIBLE);
        } else if (position == 1) {
            img2.setImageResource(selectIcon[position]);
            tv_second.setVisibility(VISIBLE);
        } else if (position == 2) {
            img3.setImageResource(selectIcon[position]);
            tv_third.setVisibility(VISIBLE);
        } else if (position == 3) {
            img4.setImageResource(selectIcon[position]);
            tv_fourth.setVisibility(VISIBLE);
        }
    }

    /**
     * Positions outside 0–3 match no case and change nothing.
     */
    private void setUnSelect(int position) {
        switch (position) {
            case 0:
                img1.setImageResource(normalIcon[0]);
                tv_first.setVisibility(GONE);
                break;
            case 1:
                img2.setImageResource(normalIcon[1]);
                tv_second.setVisibility(GONE);
                break;
            case 2:
                img3.setImageResource(normalIcon[2]);
                tv_third.setVisibility(GONE);
                break;
            case 3:
                img4.setImageResource(normalIcon[3]);
                tv_fourth.setVisibility(GONE);
                break;
        }
    }

    public interface onBottomNavClickListener {
        void onIconClick(int viewId, int position);
        void onCenterIconClick();
    }
}
