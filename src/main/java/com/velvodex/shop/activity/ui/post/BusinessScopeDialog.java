/*
 * Shows a bottom-anchored two-column picker in which the left list holds top-level business scopes
 * and the right list holds the children of the chosen left entry. The constructor inflates the
 * layout, sizes the window and calls loadData. loadData rebuilds a one-level tree from the object
 * cached under "business" and fills the left list. Item clicks update the two selected positions
 * and each BusinessScope's selected flag, and a left click rebuilds the right adapter. Confirm
 * hands the chosen pair to the Listener, which is left to dismiss the dialog.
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
import com.velvodex.shop.model.JingyingFanweiList;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessScopeDialog  extends Dialog implements AdapterView.OnItemClickListener {
    private static final String TAG = "AreaListDialog";

    private ListView mLeftListView;
    private ListView mRightListView;
    private Button mConfirmButton;
    /**
     * Top-level scopes built by loadData; it stays null when nothing was cached, which the confirm
     * handler checks.
     */
    private List<BusinessScope> mBusinessScopeList;

    private BusinessScopeAdapter mLeftAdapter;
    private BusinessScopeAdapter mRightAdapter;
    /**
     * Index into mBusinessScopeList, and below it into mBusinessScopeChildrenList; -1 means
     * nothing is chosen on that side.
     */
    private int leftSelectedPosition = -1;
    private int rightSelectedPosition = -1;
    /**
     * Children of the chosen left entry, shared by reference with that entry, so selection flags
     * set here stay on it.
     */
    private List<BusinessScope> mBusinessScopeChildrenList;

    private Context mContext;

    Listener mListener;
    /**
     * 构造函数
     *
     */
    public BusinessScopeDialog(Context context, Listener listener) {
        super(context, R.style.SlideUpDialog);
        mContext = context;
        mListener = listener;
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.popup_business_scope_list, null);
        setContentView(v);
        this.setCanceledOnTouchOutside(true);

        setCancelable(true);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        float density = Resources.getSystem().getDisplayMetrics().density;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Converts 320 dp to pixels with rounding; at density 3.0 this gives (int) 960.5 = 960 px.
        lp.height = (int) (320 * density + 0.5);
        window.setAttributes(lp);
        mConfirmButton = v.findViewById(R.id.confirm);
        mConfirmButton.setOnClickListener(clickListener);

        mLeftListView = v.findViewById(R.id.left_list_view);
        mRightListView = v.findViewById(R.id.right_list_view);
        mLeftListView.setOnItemClickListener(this);
        mRightListView.setOnItemClickListener(this);

        loadData( context);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both sides must be chosen. Choosing a left entry auto-selects its first child, so
            // this fails only before any left tap or when the chosen entry has no children.
            if (mListener != null && leftSelectedPosition != -1  && rightSelectedPosition != -1) {
                BusinessScope left =  mBusinessScopeList.get(leftSelectedPosition);
                BusinessScope right = mBusinessScopeChildrenList.get(rightSelectedPosition);
                mListener.onFinish(left, right);
            } else if (mBusinessScopeList == null) {
                BusinessScopeDialog.super.dismiss();
            } else {
                Toast toast = Toast.makeText(getContext(), "请选择业务范围", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    };



    private void resetRightData(BusinessScope left) {
        // Clears the flag on the previous child before the list is swapped, so going back to that
        // parent later shows no stale highlight.
        if (rightSelectedPosition != -1) {
            mBusinessScopeChildrenList.get(rightSelectedPosition).setSelected(false);
            rightSelectedPosition = -1;
        }
        mBusinessScopeChildrenList = left.getChildren();
        // Auto-selects the first child. An entry with no children leaves the right side at -1, so
        // confirm shows the prompt toast.
        if (mBusinessScopeChildrenList.size() >= 1) {
            rightSelectedPosition = 0;
            mBusinessScopeChildrenList.get(0).setSelected(true);
        }
        mRightAdapter = new BusinessScopeAdapter(mContext, mBusinessScopeChildrenList);
        mRightListView.setAdapter(mRightAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == mLeftListView) {
            // A repeat tap on the current entry is ignored, which also keeps the right-side choice
            // from being reset.
            if (leftSelectedPosition == position) {
                return;
            }
            leftSelectedPosition = position;
            BusinessScope left = mBusinessScopeList.get(position);
            // Clears every flag and then sets the tapped one, so at most one row per side shows as
            // selected.
            for (BusinessScope a: mBusinessScopeList) {
                a.setSelected(false);
            }
            left.setSelected(true);
            mLeftAdapter.notifyDataSetChanged();
            resetRightData(left);

        } else {
            if (rightSelectedPosition == position) {
                return;
            }
            rightSelectedPosition = position;
            BusinessScope right = mBusinessScopeChildrenList.get(position);
            for (BusinessScope a : mBusinessScopeChildrenList) {
                a.setSelected(false);
            }
            right.setSelected(true);
            mRightAdapter.notifyDataSetChanged();
        }
    }

    private void showData() {
        mLeftAdapter = new BusinessScopeAdapter(mContext,  mBusinessScopeList);
        mLeftListView.setAdapter(mLeftAdapter);
    }

    private void loadData(Context context) {
        // Reads the list cached under "business"; a null result shows the error toast and leaves
        // mBusinessScopeList null.
        JingyingFanweiList fanweiList= (JingyingFanweiList) SharedPrefrenceUtils.getObject(context,"business");
        List<BusinessScope> fenleiList=null;
        if (fanweiList!=null){
            fenleiList=new ArrayList<>();
            for (int i=0;i<fanweiList.getRows().size();i++){
                JingyingFanweiList.RowsBean fenlei=fanweiList.getRows().get(i);
                // First pass: rows whose parent id is 0 become the left-column entries, in row
                // order.
                if (fenlei.getParentId()==0){
                    BusinessScope meitilist=new BusinessScope();
                    meitilist.setId(fenlei.getBusinessId());
                    meitilist.setName(fenlei.getName());
                    meitilist.setParentId(fenlei.getParentId());
                    fenleiList.add(meitilist);
                }
            }
            // Second pass: each top-level entry gets every row whose parent id equals its id, so
            // only two levels are kept. For rows (id 1, parent 0), (id 5, parent 1) and (id 6,
            // parent 0), the left list is [1, 6], entry 1 gets child 5 and entry 6 gets an empty
            // list.
            for (int j=0;j<fenleiList.size();j++){
                List<BusinessScope> son=new ArrayList<>();
                for (int a=0;a<fanweiList.getRows().size();a++){
                    JingyingFanweiList.RowsBean fenlei=fanweiList.getRows().get(a);
                    if (fenlei.getParentId()==fenleiList.get(j).getId()){
                        BusinessScope course=new BusinessScope();
                        course.setId(fenlei.getBusinessId());
                        course.setName(fenlei.getName());
                        course.setParentId(fenlei.getParentId());
                        son.add(course);
                    }
                }
                fenleiList.get(j).setChildren(son);
            }
            mBusinessScopeList=fenleiList;
            showData();
        }else {
            Toast.makeText(mContext,"获取业务范围请求出错",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Receives the chosen parent and child when confirm succeeds.
     */
    public interface Listener {
        public void onFinish(BusinessScope left, BusinessScope right);
    }
}
