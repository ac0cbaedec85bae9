/*
 * Bottom-sheet dialog that lists shop types read from a locally stored object and reports the
 * chosen one through Listener. The constructor sizes the window, wires the confirm button and the
 * list, then loads the data. Tapping a row marks it selected and reports it at once. Confirm
 * reports the current selection, or asks the user to pick one.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.velvodex.shop.model.BusinessScope;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeDialog2 extends Dialog implements AdapterView.OnItemClickListener{
    private static final String TAG = "AreaListDialog";

    private Context mContext;
    private ListView mLeftListView;
    /**
     * Index into mBusinessScopeList; -1 means nothing has been chosen yet.
     */
    private int leftSelectedPosition = -1;
    /**
     * Stays null when no stored shop types were found; confirm then closes the dialog.
     */
    private List<BusinessScope> mBusinessScopeList;
    private BusinessScopeAdapter mLeftAdapter;
    private Button mConfirmButton;
    Listener mListener;

    public interface Listener {
        void onFinish(BusinessScope businessScope);
    }

    public ShopTypeDialog2(Context context, Listener listener) {
        super(context, R.style.SlideUpDialog);
        mContext = context;
        mListener = listener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_business_scope_list2, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenHeights = Resources.getSystem().getDisplayMetrics().heightPixels;
        float density = Resources.getSystem().getDisplayMetrics().density;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Converts 320 dp to pixels with the system density; at density 2.0 that is (int)(320 ×
        // 2.0 + 0.5) = 640.
        lp.height = (int) (320 * density + 0.5);
        window.setAttributes(lp);
        mConfirmButton = (Button) contentView.findViewById(R.id.confirm);
        mConfirmButton.setOnClickListener(clickListener);
        mLeftListView = (ListView) contentView.findViewById(R.id.left_list_view);
        mLeftListView.setOnItemClickListener(this);
        loadData(context);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor attaches it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener or no selection, a null list means there is nothing to choose, so
            // the dialog closes; otherwise a toast asks for a choice. The dialog is not dismissed
            // after reporting a selection.
            if(mListener!=null && leftSelectedPosition!=-1) {
                BusinessScope scope = mBusinessScopeList.get(leftSelectedPosition);
                mListener.onFinish(scope);
            }else {
                if(mBusinessScopeList==null) {
                    ShopTypeDialog2.super.dismiss();
                }else {
                    Toast toast = Toast.makeText(getContext(), "请选择商铺类型", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(parent == mLeftListView){
            // Tapping the row that is already selected returns early, so onFinish is not called
            // twice for it.
            if(leftSelectedPosition == position){
                return;
            }
            leftSelectedPosition = position;
            BusinessScope leftObject = mBusinessScopeList.get(position);
            // Every flag is cleared before the new one is set, so only one row shows as selected.
            for(BusinessScope scope: mBusinessScopeList){
                scope.setSelected(false);
            }
            leftObject.setSelected(true);
            mLeftAdapter.notifyDataSetChanged();
            BusinessScope object = mBusinessScopeList.get(leftSelectedPosition);
            mListener.onFinish(object);
        }
    }
    private void showData() {
        mLeftAdapter = new BusinessScopeAdapter(mContext, mBusinessScopeList);
        mLeftListView.setAdapter(mLeftAdapter);
    }

    /**
     * Each stored entry becomes a BusinessScope, with its dict value parsed as a long id and its
     * label as the name; a non-numeric value throws NumberFormatException. When nothing is stored,
     * no adapter is set and the list stays empty.
     */
    private void loadData(Context context) {
        CaijiStart dz = (CaijiStart) SharedPrefrenceUtils.getObject(context,"shop_tag");
        if(dz!=null) {
            List<BusinessScope> mListaaa = new ArrayList<>();
            for (int i = 0; i < dz.getData().size(); i++) {
                List<CaijiStart.DataBean> mList = dz.getData();
                BusinessScope arealist = new BusinessScope();
                arealist.setId(Long.parseLong(mList.get(i).getDictValue()));
                arealist.setName(mList.get(i).getDictLabel());
                mListaaa.add(arealist);
            }
            this.mBusinessScopeList = mListaaa;
            showData();
        }else {
            System.out.println("获取数据为获取到商铺类型");
        }
    }

}
