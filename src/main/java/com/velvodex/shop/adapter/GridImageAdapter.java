/*
 * Shows a grid of ImageBase pictures, each with a caption based on its position and loaded through
 * Glide from its OSS echo address. When editing is allowed and the list holds fewer than selectMax
 * entries, an add tile is also shown. getItemCount and isShowAddItem agree that the add tile sits
 * at index list.size(), so getItemViewType and onBindViewHolder bind that slot as the tile. The
 * adapter and any caller of getList share one list: delete taps remove from it in place and send
 * matching removal, insertion and range-change notices, while setList swaps it without any notice.
 */
package com.velvodex.shop.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velvodex.shop.R;
import com.velvodex.shop.model.ImageBase;

import java.util.ArrayList;

/**
 * Grid of picked images that can be edited or only viewed. While an editable list holds fewer
 * than selectMax images, one extra add tile follows the last image. Once the limit is reached,
 * the tile is no longer counted.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;
    private LayoutInflater mInflater;
    /**
     * Shared with callers through getList and setList; deletes change this same instance in place.
     */
    private ArrayList<ImageBase> list = new ArrayList<>();
    /**
     * Upper bound on images while editing; when the list reaches it, the add tile drops out of the
     * count. Stays 10 unless setSelectMax changes it.
     */
    private int selectMax = 10;

    //false 只显示
    //true 修改
    public boolean isXiugai = true;

    /**
     * 点击添加图片跳转
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener, boolean isXiugai) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
        this.isXiugai = isXiugai;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Swaps the backing list without notifying, so the grid shows the new entries only after the
     * caller signals a data change.
     */
    public void setList(ArrayList<ImageBase> list) {
        this.list = list;
    }


    @Override
    public int getItemCount() {
        // With selectMax 10, three images give four items (three plus the add tile), and ten
        // images give exactly ten. A view-only grid has no add tile.
        if (isXiugai && list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            // 列表末尾的添加按钮,展示为+号
            return TYPE_CAMERA;
        } else {
            // 已添加的图片,展示为网络图片
            return TYPE_PICTURE;
        }
    }

    public ArrayList<ImageBase> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_filter_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The add tile's slot is list.size(), one past the last image; in a view-only grid, or when
     * the list is at the limit, that index lies beyond getItemCount and is never bound.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        try {
            // The video badge is hidden on every bind, because this grid only holds images.
            viewHolder.shipin.setVisibility(View.GONE);
            //通过判断item的类型，设置不同的onclick事件
            if (getItemViewType(position) == TYPE_CAMERA) {//加号图片
                if (isXiugai) {
                    viewHolder.mImg.setImageResource(R.mipmap.add_img);
                    viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnAddPicClickListener.onAddPicClick();
                        }
                    });
                    // INVISIBLE rather than GONE hides the delete control while keeping its space
                    // in the layout.
                    viewHolder.ll_del.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.ll_del.setVisibility(View.GONE);
                }
            } else {//请求图片

                // Captions follow the current position: 0 to 3 get the front, left side, right
                // side and opposite photo captions, and index 4 onward gets the "other" caption,
                // so deleting an earlier image shifts the captions of later ones.
                if (position == 0) {
                    viewHolder.tv_duration.setText("正面照");
                } else if (position == 1) {
                    viewHolder.tv_duration.setText("左侧照");
                } else if (position == 2) {
                    viewHolder.tv_duration.setText("右侧照");
                } else if (position == 3) {
                    viewHolder.tv_duration.setText("对面照");
                } else {
                    viewHolder.tv_duration.setText("其他");
                }


                //是否展示删除按钮
                if (isXiugai) {
                    viewHolder.ll_del.setVisibility(View.VISIBLE);
                    viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int index = viewHolder.getAdapterPosition();
                            // 这里有时会返回-1造成数据下标越界,具体可参考getAdapterPosition()源码，
                            // 通过源码分析得知，当知道adapter数据源的下标时，调用此方法
                            if (index != RecyclerView.NO_POSITION) {
                                // Removes from the shared list first, so the notifications below
                                // describe the list as it now is.
                                list.remove(index);
                                notifyItemRemoved(index);
                                // Dropping below the limit brings the add tile back.
                                if (list.size() == selectMax - 1) {
                                    notifyItemInserted(list.size());
                                }
                                // Rebinds items from the removed index onward, so their
                                // position-based captions and positions move down by one.
                                notifyItemRangeChanged(index, list.size());
                                Log.i("delete position:", index + "--->" + "remove after:" + list.size());
                            }
                        }
                    });
                } else {
                    viewHolder.ll_del.setVisibility(View.GONE);
                }
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.moren_new)
                        .error(R.color.white);
                RequestOptions transform = RequestOptions
                        .bitmapTransform(new RoundedCorners(20));

                // The image address comes from the item's OSS object echo value, and the transform
                // rounds the corners by 20 px.
                Glide.with(viewHolder.itemView.getContext())
                        .load(list.get(position).getOssObject().getEcho())
                        .apply(transform) // 可以根据需要调整圆角半径 20
                        .into(viewHolder.mImg);
                // The click handler is attached only if a listener was set before this bind. It
                // reads getAdapterPosition at tap time, so it reports the shifted index after
                // deletions.
                if (mItemClickListener != null) {
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int adapterPosition = viewHolder.getAdapterPosition();
                            mItemClickListener.onItemClick(adapterPosition, v);
                        }
                    });
                }

                //是否展示删除按钮
                if (isXiugai) {
                    viewHolder.ll_del.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ll_del.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception while binding shows a short "image not detected" toast instead of
            // propagating.
            Toast.makeText(context, "未检测到图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * View-type codes returned by getItemViewType: 1 for the add tile and 2 for a picture. Both
     * inflate the same layout.
     */
    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView shipin;
        LinearLayout ll_del;
        TextView tv_duration;

        ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            shipin = view.findViewById(R.id.shipin);
            ll_del = view.findViewById(R.id.ll_del);
            tv_duration = view.findViewById(R.id.tv_duration);
        }
    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
