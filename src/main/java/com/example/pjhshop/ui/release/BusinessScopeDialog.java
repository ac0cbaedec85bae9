/*
 * Builds a two-level business scope picker from a flat list cached in shared preferences and shows
 * it as a bottom sheet, with parents on the left and children on the right. loadData turns the
 * cached rows into parent BusinessScope objects whose child lists begin with an unrestricted "不限"
 * entry. Tapping a parent marks it, swaps the right list to its children and preselects the first
 * child; tapping a child marks only that child. Confirm hands the chosen parent and child to the
 * Listener, closes the dialog when no data was loaded, or otherwise shows a toast asking for a
 * choice.
 */
package com.example.pjhshop.ui.release;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvodex.shop.model.BusinessScope;
import com.velvodex.shop.model.JingyingFanweiList;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.List;

public class BusinessScopeDialog extends Dialog implements AdapterView.OnItemClickListener {
    private static final String TAG = "AreaListDialog";
    private ListView mLeftListView;
    private ListView mRightListView;
    private BusinessScopeAdapter mLeftAdapter;
    private BusinessScopeAdapter mRightAdapter;

    /**
     * Positions into mBusinessScopeList and the currently shown mBusinessScopeChildrenList; -1
     * means nothing selected. The right position only refers to the child list of the current
     * parent.
     */
    private int leftSelectedPosition = -1;
    private int rightSelectedPosition = -1;

    private List<BusinessScope> mBusinessScopeList;
    private List<BusinessScope> mBusinessScopeChildrenList;
    private TextView mConfirmButton;

    private Context mContext;

    Listener mListener;
    public interface Listener {
        void onFinish(BusinessScope businessScope, BusinessScope businessScopeChildren);
    }

    public BusinessScopeDialog(Context context, Listener listener) {
        super(context, R.style.SlideUpDialog);
        mContext = context;
        mListener = listener;

        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_business_scope_list, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // 设置初始位置、屏幕的宽度
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        float density = Resources.getSystem().getDisplayMetrics().density;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 380 dp converted to pixels with rounding: at density 2.0, 380 * 2 + 0.5 = 760.5, cast
        // down to 760 px.
        lp.height = (int) ((380 * density) + 0.5);
        dialogWindow.setAttributes(lp);

        mConfirmButton = (TextView) contentView.findViewById(R.id.confirm);
        mConfirmButton.setOnClickListener(clickListener);

        mLeftListView = (ListView) contentView.findViewById(R.id.left_list_view);
        mRightListView = (ListView) contentView.findViewById(R.id.right_list_view);

        mLeftListView.setOnItemClickListener(this);
        mRightListView.setOnItemClickListener(this);
        // Runs last because it fills the left list view found just above.
        loadData(context);
    }

    /**
     * 重置右侧列表,默认选中第一项
     */
    private void resetRightData(BusinessScope bs){
        // Clears the flag on the previously selected child before switching lists; the
        // BusinessScope objects are reused, so without this a parent revisited later would still
        // carry a stale selected child.
        if (rightSelectedPosition != -1){
            BusinessScope oldChild = mBusinessScopeChildrenList.get(rightSelectedPosition);
            oldChild.setSelected(false);
            rightSelectedPosition = -1;
        }
        mBusinessScopeChildrenList = bs.getChildren();
        // Child lists built by loadData always start with the "不限" entry, so after any parent tap
        // position 0 is selected and confirm can succeed at once.
        if (mBusinessScopeChildrenList.size()>=1){
            rightSelectedPosition = 0;
            mBusinessScopeChildrenList.get(0).setSelected(true);
        }
        mRightAdapter = new BusinessScopeAdapter(mContext, mBusinessScopeChildrenList);
        mRightListView.setAdapter(mRightAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both list views share this handler; a click not from the left list is treated as a
        // right-list click.
        if (parent == mLeftListView){
            // left clicked
            if (leftSelectedPosition == position){
                return;
            }
            leftSelectedPosition = position;
            BusinessScope item = mBusinessScopeList.get(position);
            // Clears every parent flag before setting the tapped one, so only one parent is
            // marked.
            for (BusinessScope bs:mBusinessScopeList){
                bs.setSelected(false);
            }
            item.setSelected(true);
            mLeftAdapter.notifyDataSetChanged();

            resetRightData(item);
        }else{
            // Re-tapping the selected child changes nothing.
            if (rightSelectedPosition == position){
                return;
            }
            rightSelectedPosition = position;
            BusinessScope item = mBusinessScopeChildrenList.get(position);
            for (BusinessScope bs:mBusinessScopeChildrenList){
                bs.setSelected(false);
            }
            item.setSelected(true);
            mRightAdapter.notifyDataSetChanged();
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Needs a listener and both selections; before the first parent tap
            // leftSelectedPosition is still -1, so confirm falls to the branch below. On success
            // the dialog is left open.
            if(mListener != null && leftSelectedPosition != -1 && rightSelectedPosition != -1){
                BusinessScope fPosition = mBusinessScopeList.get(leftSelectedPosition);
                BusinessScope sPosition = mBusinessScopeChildrenList.get(rightSelectedPosition);
                mListener.onFinish(fPosition, sPosition);
            }else{
                // A null parent list means loadData found no cached data, so confirm just closes
                // the dialog.
                if (mBusinessScopeList == null){
                    BusinessScopeDialog.super.dismiss();
                }else {
                    Toast toast = Toast.makeText(getContext(), "请选择业务范围", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        }
    };

    private void showData(){
        mLeftAdapter = new BusinessScopeAdapter(mContext, mBusinessScopeList);
        mLeftListView.setAdapter(mLeftAdapter);
    }

    private void loadData(Context context){
        // The flat list is read from the "business" key; a null result leads to the error toast at
        // the end of this method.
        JingyingFanweiList mAreaList = (JingyingFanweiList)SharedPrefrenceUtils.getObject(context, "business");
        if (mAreaList != null){
            List<BusinessScope> topArea = new ArrayList<>();

            for (int i=0;i<mAreaList.getRows().size();i++){
                JingyingFanweiList.RowsBean tmpArea  = mAreaList.getRows().get(i);
                // First pass: rows with parentId 0 become the left-hand parents, kept in cached
                // order.
                if (tmpArea.getParentId() == 0){
                    BusinessScope tmpAreaObj = new BusinessScope();
                    tmpAreaObj.setId(tmpArea.getBusinessId());
                    tmpAreaObj.setName(tmpArea.getName());
                    tmpAreaObj.setParentId((long) tmpArea.getParentId());

                    topArea.add(tmpAreaObj);
                }
            }

            // Second pass scans every row again for each parent, so the cost grows with parents
            // times rows. A row joins a parent when its parentId equals that parent's id, which
            // was taken from businessId.
            for (int j=0;j<topArea.size();j++){
                List<BusinessScope> tmpAreaList = new ArrayList<>();
                // The "不限" entry gets only a name, no id or parentId, and sits at index 0 of every
                // child list.
                BusinessScope noLimt = new BusinessScope();
                noLimt.setName("不限");
                tmpAreaList.add(noLimt);
                for (int i=0;i<mAreaList.getRows().size();i++){
                    JingyingFanweiList.RowsBean tmpArea  = mAreaList.getRows().get(i);
                    if (tmpArea.getParentId() == topArea.get(j).getId()){
                        BusinessScope tmpAreaObj = new BusinessScope();
                        tmpAreaObj.setId(tmpArea.getBusinessId());
                        tmpAreaObj.setName(tmpArea.getName());
                        tmpAreaObj.setParentId((long) tmpArea.getParentId());

                        tmpAreaList.add(tmpAreaObj);
                    }
                }

                topArea.get(j).setChildren(tmpAreaList);
            }

            // showData sets only the left adapter; the right list stays empty until a parent is
            // tapped.
            mBusinessScopeList = topArea;
            showData();
        }else{
            Toast.makeText(mContext, "获取业务范围请求出错", Toast.LENGTH_LONG).show();
        }
    }

}
