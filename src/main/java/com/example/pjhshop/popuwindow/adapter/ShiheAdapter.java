/*
 * Drives a two-level expandable list of scope options. Each group row shows a ScopeBean name with
 * an icon that changes as the group opens and closes. Each group has one child row, and that row
 * holds a RecyclerView laying out all of the group's options in a flow layout. Three lists are
 * kept in step by group index: the groups, each group's options and each group's option flags. A
 * tap on an option comes back from ShiheItemAdapter through the GetXuanZe callback set here, which
 * flips the flag in place and redraws the inner list.
 */
package com.example.pjhshop.popuwindow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.screen.bean.ScopeBean;
import com.example.pjhshop.view.FlowLayoutManager;
import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.List;

public class ShiheAdapter extends BaseExpandableListAdapter {

    private List<ScopeBean>options1Items=new ArrayList<>();
    private List<List<ScopeBean.ChildrenBean>>options2Items=new ArrayList<>();
    /**
     * One flag list per group, each indexed like the matching entry of options2Items. getChildView
     * reads it by group index, so it needs an entry for every group.
     */
    private List<List<Boolean>>isClickoptions=new ArrayList<>();

    private Context context;
    public ShiheAdapter(Context context,List<ScopeBean>options1Items,List<List<ScopeBean.ChildrenBean>>options2Items,List<List<Boolean>>isClickoptions){
        this.context=context;
        this.options1Items=options1Items;
        this.options2Items=options2Items;
        this.isClickoptions=isClickoptions;
    }
    public void setOptions1Items(List<ScopeBean>options1Items){
        this.options1Items=options1Items;
        notifyDataSetChanged();
    }
    public void setOptions2Items(List<List<ScopeBean.ChildrenBean>>options2Items){
        this.options2Items=options2Items;
        notifyDataSetChanged();
    }
    public void setIsClickoptions(List<List<Boolean>>isClickoptions){
        this.isClickoptions=isClickoptions;
        notifyDataSetChanged();
    }
    @Override
    public int getGroupCount() {
        return options1Items.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Always one child per group, because that single row hosts the RecyclerView showing all
        // of the group's options however many there are.
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return options1Items.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Reads options2Items directly, so any option index within the group's list works even
        // though only one child is reported.
        return options2Items.get(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        final GroupHolder holder;
        // The group row's widgets are looked up once and cached in the view tag, so a recycled
        // view skips findViewById.
        if (view==null){
            view=LayoutInflater.from(context).inflate(R.layout.expendlist_group_item,null);
            holder=new GroupHolder();
            holder.textTitle=view.findViewById(R.id.textTile);
            holder.imageIcon=view.findViewById(R.id.imageStart);
            view.setTag(holder);
        }else {
            holder=(GroupHolder)view.getTag();
        }

        // When b is true the group is expanded and shows shouqi_shaixuan; when collapsed it shows
        // zhankai_shaixuan.
        if (b){
            holder.imageIcon.setImageResource(R.mipmap.shouqi_shaixuan);
        }else {
            holder.imageIcon.setImageResource(R.mipmap.zhankai_shaixuan);
        }
        holder.textTitle.setText(options1Items.get(i).getName());

        return view;
    }

    /**
     * Returns the same flag lists that the item adapters toggle, so a caller can read the user's
     * current choices.
     */
    public List<List<Boolean>> getIsClickoptions() {
        return isClickoptions;
    }

    @Override
    public View getChildView(final int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        final ChilHolder holder;
        if (view==null){
            view=LayoutInflater.from(context).inflate(R.layout.expendlist__item,null);
            holder=new ChilHolder();
            holder.recyclerView=view.findViewById(R.id.recyclerView);
            view.setTag(holder);
        }else {
            holder=(ChilHolder)view.getTag();
        }
        //初始化控件
        final ShiheItemAdapter adapter=new ShiheItemAdapter(context,options2Items.get(i),isClickoptions.get(i),i);
        holder.recyclerView.setLayoutManager(new FlowLayoutManager(context,true));
        holder.recyclerView.setAdapter(adapter);
        adapter.setGetXuanZe(new ShiheItemAdapter.GetXuanZe() {
            @Override
            public void getItemClick(int position,List<ScopeBean.ChildrenBean>isClickoptions,List<Boolean>list,int groupPosition) {
                // Flips the tapped option's flag. Example: [false, true] tapped at position 0
                // becomes [true, true].
                if (list.get(position)){
                    list.set(position,false);
                }else {
                    list.set(position,true);
                }

                // Stores the list back at its group index. It is the same object already held
                // there, so the group's choices stay in the shared state.
                ShiheAdapter.this.isClickoptions.set(groupPosition,list);
                // The argument here is the callback's option list. What matters is the
                // notifyDataSetChanged inside the call, which rebinds the rows so the flipped flag
                // is drawn.
                adapter.setIsClickoptions(isClickoptions);
            }
        });

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // The child row itself is not selectable. Choices come only from clicks on the inner
        // option views.
        return false;
    }

    class GroupHolder {
        public TextView textTitle;
        public ImageView imageIcon;
    }
    class ChilHolder{
        public RecyclerView recyclerView;
    }
}
