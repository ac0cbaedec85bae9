/*
 * Backs a RecyclerView with a list of BrokerBase entries and inflates one broker_item layout per
 * row. The row count follows the size of the list it currently holds.
 */
package com.example.pjhshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pjhshop.apiclass.BrokerBase;
import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.List;

public class BrokerAdapter extends RecyclerView.Adapter<BrokerAdapter.ViewHolder> {

    private List<BrokerBase> data = new ArrayList<>();
    private Context mContext;

    public BrokerAdapter(Context mContext, List<BrokerBase> data) {
        this.mContext = mContext;
        this.data = data;
    }

    /**
     * Only swaps the list reference and sends no notification to the RecyclerView, so the new rows
     * appear once the caller triggers a refresh.
     */
    public void setList(List<BrokerBase> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout parameters of broker_item are not taken
        // from the RecyclerView.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.broker_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
