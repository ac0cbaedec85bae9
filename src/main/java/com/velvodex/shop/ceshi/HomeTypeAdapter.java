/*
 * RecyclerView adapter that shows strings as text rows and colours each row by its flag in a
 * parallel Boolean list: blue when true, white when false. Clicks change nothing here. Each click
 * passes the row position and the current flag list to the GetClickIime callback, which chooses
 * the new selection and pushes it back with setBooleanList or setList before notifying.
 */
package com.velvodex.shop.ceshi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.List;

public class HomeTypeAdapter extends RecyclerView.Adapter<HomeTypeAdapter.MyViewHolder> {

    private Context context;
    private List<String> list = new ArrayList<>();
    /**
     * Must have at least as many entries as list, because onBindViewHolder indexes both lists by
     * the same position.
     */
    private List<Boolean> booleanList = new ArrayList<>();
    private GetClickIime getClickIime;

    //回调接口
    public interface GetClickIime {
        void getItemClick(int position, List<Boolean> booleanList);
    }

    public HomeTypeAdapter(Context context, List<String> list,List<Boolean> booleanList2) {
        this.context = context;
        this.list = list;
        this.booleanList = booleanList2;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            textContent = itemView.findViewById(R.id.textContent);
        }
    }

    /**
     * Replaces the reference without notifying, so callers follow it with notifyDataSetChanged.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ceshi, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.textContent.setText(list.get(position));
        // get returns a Boolean that is unboxed here, so a null entry throws.
        if (booleanList.get(position)){
            holder.textContent.setBackgroundResource(R.color.blue);
        }else {
            holder.textContent.setBackgroundResource(R.color.white);
        }
        holder.textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getClickIime has no null check, so the callback must be set before any row can
                // be clicked.
                getClickIime.getItemClick(position,booleanList);
            }
        });
    }
    public void setBooleanList(List<Boolean> booleanList){
        this.booleanList = booleanList;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a recycled holder is reused only for the same
        // position; onCreateViewHolder ignores the type and inflates the same layout every time.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setGetClickIime(GetClickIime getClickIime) {
        this.getClickIime = getClickIime;
    }
}
