/*
 * Shows the whole recommended-goods list as one block in a virtual layout. A single row is
 * inflated around a RecommendView, and that view receives the entire list on bind. Product clicks
 * from the view are relayed through this adapter's own listener, so callers register once here
 * rather than on the view.
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.zennonor.www.R;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.view.RecommendView;

import java.util.List;

public class RecommendAdapter extends DelegateAdapter.Adapter<RecommendAdapter.MainViewHolder> {

    private Context context;
    private List<GoodsBean> recommendList;
    /**
     * Lays out exactly one cell, matching the fixed count from getItemCount.
     */
    private SingleLayoutHelper singleLayoutHelper;

    private OnRecommendViewClickListener onRecommendViewClickListener;

    public void setOnRecommendViewClickListener(OnRecommendViewClickListener onRecommendViewClickListener) {
        this.onRecommendViewClickListener = onRecommendViewClickListener;
    }

    public RecommendAdapter(Context context, List<GoodsBean> recommendList) {
        this.context = context;
        this.recommendList = recommendList;
        initLayoutHelper();
    }

    private void initLayoutHelper() {
        singleLayoutHelper = new SingleLayoutHelper();
        // Background color 0 is fully transparent, so whatever lies behind the section shows
        // through.
        singleLayoutHelper.setBgColor(0);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendAdapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_banner, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return singleLayoutHelper;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        holder.recommendView.setData(recommendList);
        // The lambda reads the listener field at click time. A listener set after binding is
        // therefore still used, and a null one simply drops the click.
        holder.recommendView.setOnRecommendViewClickListener(productId -> {
            if (onRecommendViewClickListener != null) {
                onRecommendViewClickListener.onRecomendClick(productId);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, even when the list is empty; the whole list goes into that single row's
        // view.
        return 1;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        private RecommendView recommendView;

        public MainViewHolder(View itemView) {
            super(itemView);
            recommendView = itemView.findViewById(R.id.recommend);
        }
    }

    public interface OnRecommendViewClickListener {
        void onRecomendClick(String productId);
    }
}
