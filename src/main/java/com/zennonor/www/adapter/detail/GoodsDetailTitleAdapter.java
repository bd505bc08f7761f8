/*
 * Shows one header row whose "open details" text is hidden once isOpen is true. A tap only
 * forwards to the listener; the adapter never changes isOpen itself, so the caller must call
 * setOpen to hide the text.
 */
package com.zennonor.www.adapter.detail;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.zennonor.www.R;

public class GoodsDetailTitleAdapter extends DelegateAdapter.Adapter<GoodsDetailTitleAdapter.MainViewHolder> {
    private Context context;
    private SingleLayoutHelper singleLayoutHelper;
    /**
     * Starts false, so the text is shown until setOpen(true).
     */
    protected boolean isOpen = false;
    private OnOpenDetailClickListener onOpenDetailClickListener;

    public GoodsDetailTitleAdapter(Context context) {
        this.context = context;
        initLayoutHelper();
    }

    public interface OnOpenDetailClickListener {

        void onOpenDetailClick();
    }

    public void setOnOpenDetailClickListener(OnOpenDetailClickListener onOpenDetailClickListener) {
        this.onOpenDetailClickListener = onOpenDetailClickListener;
    }

    /**
     * notifyDataSetChanged forces a rebind so the visibility change shows at once, not just at the
     * next bind.
     */
    public void setOpen(boolean open) {
        isOpen = open;
        notifyDataSetChanged();
    }

    /**
     * 初始化layout
     **/
    private void initLayoutHelper() {
        singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setItemCount(1);
        singleLayoutHelper.setBgColor(Color.TRANSPARENT);
    }

    @Override
    public GoodsDetailTitleAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsDetailTitleAdapter.MainViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_goods_detail_title, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return singleLayoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(final GoodsDetailTitleAdapter.MainViewHolder holder, int position) {
        // GONE removes the text's space entirely when the details are open.
        holder.tvDetailOpen.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        holder.tvDetailOpen.setOnClickListener(v -> {
            // With no listener set, a tap does nothing.
            if (onOpenDetailClickListener != null) {
                onOpenDetailClickListener.onOpenDetailClick();
            }
        });
    }

    class MainViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDetailOpen;

        public MainViewHolder(View itemView) {
            super(itemView);
            tvDetailOpen = itemView.findViewById(R.id.tv_detail_open);

        }
    }
}
