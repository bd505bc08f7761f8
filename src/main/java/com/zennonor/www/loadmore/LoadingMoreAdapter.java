/*
 * Supplies a single-row load-more footer to a vlayout DelegateAdapter: one view holder inflated
 * from a footer layout shows a loading indicator, a no-more-data text or a failure text according
 * to the stored LoadStatus. Callers change that state through notifyChanged, which rebinds the
 * row, and a tap on the failure text shows the loading indicator and hands control to the
 * registered OnLoadAgainListener.
 */
package com.zennonor.www.loadmore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.zennonor.www.R;

public class LoadingMoreAdapter extends DelegateAdapter.Adapter<LoadingMoreAdapter.MainViewHolder> {

    /**
     * Created once in the constructor and returned by every onCreateLayoutHelper call, so the
     * footer always uses the same single-item layout.
     */
    private SingleLayoutHelper singleLayoutHelper;
    private Context context;
    //加载更多的状态
    private LoadStatus status;
    //失败重新加载接口
    private OnLoadAgainListener onLoadAgainListener;

    public interface OnLoadAgainListener {
        void onLoadAgain();
    }

    /**
     * Optional; while the listener is null, taps on the failure text do nothing.
     */
    public void setOnLoadAgainListener(OnLoadAgainListener onLoadAgainListener) {
        this.onLoadAgainListener = onLoadAgainListener;
    }

    /**
     * status must not be null, because onBindViewHolder switches on it and a switch on a null enum
     * throws NullPointerException.
     */
    public LoadingMoreAdapter(Context context, LoadStatus status) {
        this.context = context;
        this.status = status;
        initLayoutHelper();
    }

    private void initLayoutHelper() {
        singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setBgColor(0);
    }

    @Override
    public LoadingMoreAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent,
                                                                int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_common_footer,
                parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return singleLayoutHelper;
    }

    /**
     * Rebinds the single footer row so the new state's visibility is applied.
     */
    public void notifyChanged(LoadStatus status) {
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final LoadingMoreAdapter.MainViewHolder holder, int position) {
        // The click listener is reattached on every bind and reads the listener field at click
        // time, so a listener set after binding still takes effect.
        holder.tvFaile.setOnClickListener(view -> {
            if (onLoadAgainListener != null) {
                // Shows loading without changing status, so status stays FAILE until notifyChanged
                // is called, and a rebind in between shows the failure text again.
                holder.ltLoading.setVisibility(View.VISIBLE);
                holder.tvNoData.setVisibility(View.GONE);
                holder.tvFaile.setVisibility(View.GONE);
                onLoadAgainListener.onLoadAgain();
            }
        });
        // LOADING matches no case, so the three views keep whatever visibility they already have.
        switch (status) {
            case HAS_MORE:
                holder.ltLoading.setVisibility(View.VISIBLE);
                holder.tvNoData.setVisibility(View.GONE);
                holder.tvFaile.setVisibility(View.GONE);
                break;
            case NO_MORE:
                holder.ltLoading.setVisibility(View.GONE);
                holder.tvNoData.setVisibility(View.VISIBLE);
                holder.tvFaile.setVisibility(View.GONE);
                break;
            case FAILE:
                holder.ltLoading.setVisibility(View.GONE);
                holder.tvNoData.setVisibility(View.GONE);
                holder.tvFaile.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Always one row: the footer itself.
        return 1;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ltLoading;
        private TextView tvNoData;
        private TextView tvFaile;

        public MainViewHolder(View itemView) {
            super(itemView);
            // The inflated footer layout must contain these three ids, or findViewById returns
            // null and binding fails.
            ltLoading = itemView.findViewById(R.id.lt_loading);
            tvNoData = itemView.findViewById(R.id.tv_no_data);
            tvFaile = itemView.findViewById(R.id.tv_faile);
        }
    }
}
