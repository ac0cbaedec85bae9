/*
 * Lays out one list row with an optional left icon, a title with an optional second description
 * line, right-hand text, a right icon, tip dots and a divider line, all inflated from one layout.
 * The constructors inflate and look up the child views first, then apply XML attributes by index,
 * and the public setters change the same children later. The right text's position depends on
 * whether the right icon is visible, so the right-icon and right-text setters call one shared
 * repositioning step. Left-icon visibility and the text container's left margin are likewise kept
 * in step.
 */
package com.velvodex.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvodex.shop.R;
import com.velvodex.shop.glideUtil.GlideUtils;

/**
 * 此View用于显示单排或者双排的带icon的列表条目View
 */
public class CommonListItemView extends RelativeLayout {

    private ImageView mLeftIcon;
    private ImageView mRightIcon, mTipDot;
    private TextView mTvTipDot;
    private TextView mText;
    private View mTextContainer;
    private TextView mDetailText;
    private TextView mRightText;
    private RelativeLayout mRootView;
    private View mViewLine;

    /**
     * Style values accepted by setStyle and by the style attribute at index 3: single row hides
     * the description line, double row shows it and makes the row taller.
     */
    public static final int LIST_ITEM_VIEW_STYLE_SINGLE_ROW = 1;
    public static final int LIST_ITEM_VIEW_STYLE_DOUBLE_ROW = 2;

    public CommonListItemView(Context context) {
        this(context, null);
    }

    public CommonListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The views must be looked up before setAttrs runs, because every attribute is written
        // straight into one of these child views.
        initView();
        setAttrs(context, attrs);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_common_item_list, this, true);
        mRootView = findViewById(R.id.root_container);
        mTextContainer = findViewById(R.id.ll_text_container);
        mLeftIcon = findViewById(R.id.view_left_icon);
        mText = findViewById(R.id.view_title_text);
        mDetailText = findViewById(R.id.view_descript_text);
        mRightText = findViewById(R.id.view_right_text);
        mRightIcon = findViewById(R.id.view_right_icon);
        mTipDot = findViewById(R.id.view_tip_dot);
        mTvTipDot = findViewById(R.id.tv_tip_dot);
        mViewLine = findViewById(R.id.view_line);
    }

    // 属性按 R.styleable.CommonListItemView 中的下标读取
    private void setAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonListItemView);

        if (a.hasValue(3)) {
            // Applied first, so a description set by index 0 further down turns the detail line
            // visible again even in single-row style.
            setStyle(a.getInt(3, LIST_ITEM_VIEW_STYLE_SINGLE_ROW));
        }
        if (a.hasValue(4)) {
            Drawable drawable = a.getDrawable(4);
            // A left icon from XML is shown and the text container's margins are zeroed, the same
            // result setLeftIconVisibility(VISIBLE) gives.
            mLeftIcon.setImageDrawable(drawable);
            mLeftIcon.setVisibility(VISIBLE);

            LayoutParams params = (LayoutParams) mTextContainer.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            mTextContainer.setLayoutParams(params);
        }
        if (a.hasValue(10)) {
            String text = a.getString(10);
            mText.setText(text);
        }
        if (a.hasValue(12)) {
            //字体类型 正常  粗体  倾斜体
            mText.setTypeface(Typeface.defaultFromStyle(a.getInt(12, -1)));
        }
        if (a.hasValue(5)) {
            //标题字体颜色
            int textColor = a.getColor(5, Color.RED);
            mText.setTextColor(textColor);
        }
        if (a.hasValue(2)) {
            String hint = a.getString(2);
            mText.setHint(hint);
        }
        if (a.hasValue(11)) {
            float textSize = a.getDimension(11, 0);
            // Dimension attributes are already in pixels, so COMPLEX_UNIT_PX stops the size being
            // scaled a second time.
            mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (a.hasValue(1)) {
            float textSize = a.getDimension(1, 0);
            mDetailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (a.hasValue(0)) {
            //第二行描述
            String detailText = a.getString(0);
            setDetailText(detailText);
        }
        if (a.hasValue(6)) {
            //右箭头icon
            Drawable drawable = a.getDrawable(6);
            mRightIcon.setImageDrawable(drawable);
            // Index 9 is read after this, so an explicit visibility there overrides the VISIBLE
            // set here.
            mRightIcon.setVisibility(VISIBLE);

        }
        if (a.hasValue(9)) {
            int visible = a.getInt(9, VISIBLE);
            mRightIcon.setVisibility(visible);
        }
        if (a.hasValue(13)) {
            int visible = a.getInt(13, GONE);
            mViewLine.setVisibility(visible);
        }
        if (a.hasValue(7)) {
            //右边文字
            mRightText.setVisibility(VISIBLE);
            String text = a.getString(7);
            mRightText.setText(text);
            // Depends on indexes 6 and 9 having been applied above; with no visible right icon the
            // text is moved to the parent's right edge.
            if (mRightIcon.getVisibility() != VISIBLE) {
                updateRightTextPos();
            }
        }
        if (a.hasValue(8)) {
            //右边文字颜色
            int textColor = a.getColor(8, Color.RED);
            mRightText.setTextColor(textColor);
        }
        // Recycling returns the TypedArray to the system; no value may be read from it after this.
        a.recycle();
    }

    public void addRightView(View rightView) {
        // Uses the view's own layout params, so a view with none is not added, because the
        // overload below skips null params.
        addRightView(rightView, (LayoutParams) rightView.getLayoutParams());
    }

    public void addRightView(View rightView, LayoutParams params) {
        if (params != null) {
            //默认添加到最右边
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mRootView.addView(rightView, params);
        }
    }

    public void hideTipDot() {
        // INVISIBLE rather than GONE keeps the space both dots take in the layout; this hides the
        // number badge too, while showTipDot shows only the plain dot.
        mTipDot.setVisibility(View.INVISIBLE);
        mTvTipDot.setVisibility(View.INVISIBLE);
    }

    public void showTipDot() {
        mTipDot.setVisibility(VISIBLE);
    }

    public void setTvTipDot(String pointNumber) {
        mTvTipDot.setVisibility(VISIBLE);
        mTvTipDot.setText(pointNumber);
    }

    /**
     * With the right icon not visible, the text sits against the parent's right edge with a
     * dimen_15 margin; otherwise passing 0 to addRule removes that alignment and the margin
     * shrinks to dimen_7, leaving the text placed by its other rules.
     */
    private void updateRightTextPos() {
        int visibility = mRightIcon.getVisibility();//image
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRightText.getLayoutParams();
        if (visibility != VISIBLE) {
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dimen_15);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dimen_7);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        }
        mRightText.setLayoutParams(layoutParams);
    }

    private void setViewVisibility(boolean isVisible, View view) {
        if (isVisible) {
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }

    /**
     * Sets the row height and left-icon size for the given style; any value other than the two
     * constants leaves both at 0, giving a zero-height row and a zero-size icon.
     */
    public void setStyle(int style) {
        int rootViewHeight = 0;
        int leftIconSize = 0;
        switch (style) {
            case LIST_ITEM_VIEW_STYLE_DOUBLE_ROW:
                rootViewHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_70);
                leftIconSize = getResources().getDimensionPixelSize(R.dimen.dimen_40);
                mDetailText.setVisibility(VISIBLE);
                break;
            case LIST_ITEM_VIEW_STYLE_SINGLE_ROW:
                rootViewHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_48);
                leftIconSize = getResources().getDimensionPixelSize(R.dimen.dimen_44);
                mDetailText.setVisibility(GONE);
                break;
        }

        setRootHeight(rootViewHeight);
        setLeftIconSize(leftIconSize);
    }

    /**
     * Changes the inner root container's height, not this view's own layout params.
     */
    private void setRootHeight(int height) {
        LayoutParams params = (LayoutParams) mRootView.getLayoutParams();
        params.height = height;
        mRootView.setLayoutParams(params);
    }

    public void setRootMargin(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) mRootView.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        mRootView.setLayoutParams(params);
    }

    public void setLeftIconSize(int size) {
        LayoutParams params = (LayoutParams) mLeftIcon.getLayoutParams();
        params.width = size;
        params.height = size;
        mLeftIcon.setLayoutParams(params);
    }

    public void setLeftIconResource(int resId) {
        mLeftIcon.setImageResource(resId);
        setLeftIconVisibility(VISIBLE);
    }

    public void setLeftIconResource(String url) {
        setLeftIconResource(url, false);
    }

    /**
     * Loading goes through GlideUtils, so the image may arrive after this returns, but the icon is
     * made visible right away.
     */
    public void setLeftIconResource(String url, boolean isCircle) {
        if (isCircle) {
            GlideUtils.loadCircleImage(getContext(), url, mLeftIcon);
        } else {
            GlideUtils.loadImage(getContext(), url, mLeftIcon);
        }
        setLeftIconVisibility(VISIBLE);
    }

    public void setLeftIconResource(Bitmap bitmap) {
        mLeftIcon.setImageBitmap(bitmap);
        setLeftIconVisibility(VISIBLE);
    }

    /**
     * The text container's left margin follows the icon: zero when the icon is shown, a dimen_15
     * left margin otherwise, so the title never touches the row edge.
     */
    public void setLeftIconVisibility(int visibility) {

        mLeftIcon.setVisibility(visibility);
        LayoutParams layoutParams = (LayoutParams) mTextContainer.getLayoutParams();
        if (visibility == VISIBLE) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen_15), 0, 0, 0);
        }
        mTextContainer.setLayoutParams(layoutParams);
    }

    public ImageView getLeftImageView() {
        return mLeftIcon;
    }

    public void setText(CharSequence text) {
        mText.setText(text);
    }

    public void setText(int text) {
        mText.setText(text);
    }

    public CharSequence getText() {
        return mText.getText();
    }

    public TextView getTextView() {
        return mText;
    }

    public void setDetailText(CharSequence text) {
        mDetailText.setText(text);
        setDetailTextVisibility(VISIBLE);
    }

    public void setDetailText(int text) {
        mDetailText.setText(text);
        setDetailTextVisibility(VISIBLE);
    }

    /**
     * Does not change the row height; that only changes through setStyle.
     */
    public void setDetailTextVisibility(int visibility) {
        mDetailText.setVisibility(visibility);
    }

    public void setRightIconResource(int resId) {
        mRightIcon.setImageResource(resId);
        setRightIconVisibility(VISIBLE);
    }

    public void setRightIconResource(Bitmap bitmap) {
        mRightIcon.setImageBitmap(bitmap);
        setRightIconVisibility(VISIBLE);
    }

    public ImageView getRightImageView() {
        return mRightIcon;
    }

    /**
     * Only hiding the icon repositions the right text; making it VISIBLE again leaves the text's
     * current layout params unchanged.
     */
    public void setRightIconVisibility(int visibility) {
        mRightIcon.setVisibility(visibility);
        if (visibility != VISIBLE) {
            updateRightTextPos();
        }
    }

    public void setViewLineVisibility(int visibility) {
        mViewLine.setVisibility(visibility);
    }

    public void setRightText(String text) {
        setRightText(text, "");
    }

    /**
     * An empty color keeps the current text color, which is what the one-argument overload relies
     * on by passing ""; a non-empty string must be in a form Color.parseColor accepts or it throws
     * IllegalArgumentException.
     */
    public void setRightText(String text, String color) {
        mRightText.setText(text);
        if (!TextUtils.isEmpty(color)) {
            mRightText.setTextColor(Color.parseColor(color));
        }
        // The position is only recomputed the first time the text becomes visible; later calls
        // only replace the text and color.
        if (mRightText.getVisibility() != VISIBLE) {
            mRightText.setVisibility(VISIBLE);
            updateRightTextPos();
        }
    }

    public View getTextContainer() {
        return mTextContainer;
    }

    public TextView getRightTextView() {
        return mRightText;
    }

    public TextView getDetailText() {
        return mDetailText;
    }

    public CharSequence getRightText() {
        return mRightText.getText();
    }


    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // Applied to both this view and the inner root container, so the background shows over the
        // root's full area.
        mRootView.setBackgroundResource(resid);
    }

    public void setTextColor(int color) {
        mText.setTextColor(color);
    }

}
