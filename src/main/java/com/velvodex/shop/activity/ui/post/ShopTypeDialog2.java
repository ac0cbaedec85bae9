/*
 * Shows a bottom-anchored list dialog of shop types built from a CaijiStart object cached in
 * shared preferences under "shop_tag", and reports the chosen BusinessScope through Listener. The
 * constructor sizes the window, wires the confirm button and the list, then loads data. A row tap
 * marks that row selected, records its index in leftSelectedPosition and calls onFinish at once,
 * while the confirm button calls onFinish again for the recorded index. Both paths read
 * mBusinessScopeList, which stays null when nothing was cached.
 */
package com.velvodex.shop.activity.ui.post;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.velvodex.shop.R;
import com.velvodex.shop.model.BusinessScope;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeDialog2 extends Dialog implements AdapterView.OnItemClickListener {
    private static final String TAG = "AreaListDialog";
    private Context mContext;
    private ListView mLeftListView;
    private BusinessScopeAdapter mLeftAdapter;
    private Button mConfirmButton;

    private List<BusinessScope> mBusinessScopeList;


    /**
     * Index into mBusinessScopeList of the tapped row; -1 means nothing has been chosen yet, which
     * the confirm handler checks before reading the list.
     */
    private int leftSelectedPosition = -1;


    Listener mListener;


    public interface Listener {
        void onFinish(BusinessScope result);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Three outcomes: a chosen row goes to the listener; with no cached data (list null)
            // the dialog closes; with data present but no row chosen the dialog stays open and
            // shows a centered toast.
            if(mListener!=null&&leftSelectedPosition!=-1) {
                BusinessScope mbusinessScope = mBusinessScopeList.get(leftSelectedPosition);
                mListener.onFinish(mbusinessScope);
            }else{
                if(mBusinessScopeList==null){
                    ShopTypeDialog2.super.dismiss();        //没有获取到数据
                }else {
                    Toast toast = Toast.makeText(getContext(), "请选择商铺类型", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        }
    };


    public ShopTypeDialog2(Context context, Listener listener) {
        super(context, R.style.SlideUpDialog);
        mContext = context;
        mListener = listener;
        View root = LayoutInflater.from(context).inflate(R.layout.popup_business_scope_list2, null);
        setContentView(root);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        float density = Resources.getSystem().getDisplayMetrics().density;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed height of 320 dp converted to pixels with rounding; at density 3.0 this is 960 +
        // 0.5, truncated to 960.
        lp.height = (int) (320 * density + 0.5);
        win.setAttributes(lp);

        mConfirmButton = root.findViewById(R.id.confirm);
        mConfirmButton.setOnClickListener(clickListener);

        mLeftListView = (ListView) root.findViewById(R.id.left_list_view);

        mLeftListView.setOnItemClickListener(this);
        // Must run after mLeftListView is found, because showData sets the adapter on it.
        loadData(context);//获取数据
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == mLeftListView) {
            // Tapping the already selected row returns here, so the listener is not called twice
            // for the same choice.
            if (leftSelectedPosition == position)
                return;
            leftSelectedPosition = position;
            BusinessScope myArea = mBusinessScopeList.get(position);
            // Clears every flag before setting the new one, so only one row is drawn as selected.
            for (BusinessScope a : mBusinessScopeList) {
                a.setSelected(false);
            }
            myArea.setSelected(true);
            mLeftAdapter.notifyDataSetChanged();
            //获取点击选项对象
            BusinessScope mbusinessScope = mBusinessScopeList.get(leftSelectedPosition);
            mListener.onFinish(mbusinessScope);
        }
    }


    private void showData() {
        mLeftAdapter = new BusinessScopeAdapter(mContext, mBusinessScopeList);
        mLeftListView.setAdapter(mLeftAdapter);
    }




    private void loadData(Context context) {
        CaijiStart mCaijiStart = (CaijiStart) SharedPrefrenceUtils.getObject(context, "shop_tag");
        if (mCaijiStart != null) {
            List<BusinessScope> mList = new ArrayList<>();
            // Each DataBean becomes a BusinessScope, with its dictValue parsed as the id and its
            // dictLabel used as the name; a dictValue that is not a whole number makes
            // Long.parseLong throw, and the exception escapes the constructor.
            for (int i = 0; i < mCaijiStart.getData().size(); i++) {
                List<CaijiStart.DataBean> mdata = mCaijiStart.getData();
                BusinessScope mbusinessScope = new BusinessScope();
                mbusinessScope.setId(Long.parseLong(mdata.get(i).getDictValue()));
                mbusinessScope.setName(mdata.get(i).getDictLabel());
                mList.add(mbusinessScope);
            }
            mBusinessScopeList = mList;
            showData();
        } else {
            System.out.println("获取数据为获取到商铺类型");
        }

    }


}
