/*
 * Bottom-anchored popup offering four release options. The constructor builds the content, sets
 * the slide-up and slide-down animations, and routes all four option clicks to onClick, which
 * opens the matching activity from the stored context.
 */
package com.example.pjhshop.ui.release;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.velvodex.shop.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ReleaseDialog extends BasePopupWindow implements View.OnClickListener {
    private static final String TAG = "ReleaseDialog";

    private Context mContext;
    public ReleaseDialog(Context context) {
        super(context);
        // The content must be set first, because the findViewById calls below look inside it.
        setContentView(onCreateContentView());
        mContext = context;
        setAlignBackground(true);
        setMaxHeight(findViewById(R.id.layout_dingzhi).getHeight());
        setAlignBackgroundGravity(Gravity.BOTTOM);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow());
        setDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow());


        findViewById(R.id.layout_dingzhi).setOnClickListener(this);
        findViewById(R.id.layout_zhuanpu).setOnClickListener(this);
        findViewById(R.id.layout_maipu).setOnClickListener(this);
        findViewById(R.id.layout_paidian).setOnClickListener(this);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.release_dialog);
    }

    @Override
    public void onClick(View v) {
            // Each id check is independent and the ids differ, so a click starts at most one
            // activity. The popup is left open afterwards.
            if(v.getId() == R.id.layout_dingzhi){
                mContext.startActivity(new Intent(mContext, DingzhiZhaopuActivity.class));

            }

            if(v.getId() == R.id.layout_zhuanpu){
                mContext.startActivity(new Intent(mContext, ZhuanpuActivity.class));
            }

            if(v.getId() == R.id.layout_maipu){
                mContext.startActivity(new Intent(mContext, MaiPuActivity.class));
            }

            if(v.getId()== R.id.layout_paidian ){
                mContext.startActivity(new Intent(mContext, PaidianActivity.class));
            }

    }


}
