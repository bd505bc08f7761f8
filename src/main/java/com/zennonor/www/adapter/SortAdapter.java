/*
 * Renders a single sort bar with four options (default, sales, coupon price, coupon amount) as one
 * pinned row in a vlayout DelegateAdapter, and reports the chosen sort field and direction to a
 * listener on each tap. The sticky helper built in the constructor is handed to the layout through
 * onCreateLayoutHelper, and its callbacks keep isSticky current so callers can ask whether the bar
 * is pinned. onBindViewHolder attaches tap handlers that route to setSort, which updates sort and
 * sortType, swaps the icons, then calls onSortClick. Calling notifyDataSetChanged(true) makes the
 * next bind restore the default look and clear the sort state without notifying the listener.
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.zennonor.www.R;

public class SortAdapter extends DelegateAdapter.Adapter<SortAdapter.MainViewHolder> {

    /**
     * Keys that tell setSort which option was tapped; each matches one case of its switch.
     */
    private final int KEY_DEFAULT = 0;
    private final int KEY_SALES = 1;
    private final int KEY_PRICE = 2;
    private final int KEY_DEDUCTION = 3;

    /**
     * Field names passed to the listener as the sort argument; setSort compares sort against these
     * to decide between switching fields and flipping direction.
     */
    private final String SORT_SALE = "itemsale"; //销量
    private final String SORT_PRICE = "itemendprice"; //券后价
    private final String SORT_DEDUCTION = "couponmoney"; //优惠券


    private Context context;
    private StickyLayoutHelper stickyLayoutHelper;
    private boolean isSticky;
    private OnSortClickListener onSortClickListener;
    /**
     * Starts at -1 before any tap, then holds the last tapped key.
     */
    private int currentKey = -1;
    /**
     * Empty sort and sortType together mean the default order; otherwise sortType is either "desc"
     * or "asc".
     */
    private String sort = "";
    private String sortType = "";

    private boolean isRefresh;//下次绑定时复原为默认排序

    public SortAdapter(Context context) {
        this.context = context;
        initLayoutHelper();
    }

    public void setOnSortClickListener(OnSortClickListener onSortClickListener) {
        this.onSortClickListener = onSortClickListener;
    }

    private void initLayoutHelper() {
        stickyLayoutHelper = new StickyLayoutHelper();
        stickyLayoutHelper.setBgColor(Color.WHITE);
        // Pins the bar at the start edge of the list once it scrolls past, firing the listener
        // below when that changes.
        stickyLayoutHelper.setStickyStart(true);
        stickyLayoutHelper.setStickyListener(new StickyLayoutHelper.StickyListener() {
            @Override
            public void onSticky(int position, View view) {
                isSticky = true;
            }

            @Override
            public void onUnSticky(int position, View view) {
                isSticky = false;
            }
        });
    }

    public boolean isSticky() {
        return isSticky;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sort, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return stickyLayoutHelper;
    }

    /**
     * Pass true to have the next bind reset the bar; the flag is cleared by that bind, so the
     * reset happens only once.
     */
    public void notifyDataSetChanged(boolean isRefresh) {
        this.isRefresh = isRefresh;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {

        // The reset clears the sort state and icons in place but does not call the listener, so
        // the caller must reload its own data in default order.
        if (isRefresh) {
            sort = "";
            sortType = "";
            holder.tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_y), null, null, null);
            holder.tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_n), null, ContextCompat.getDrawable(context, R.drawable.ic_sort_normal), null);
            holder.tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_n), null, ContextCompat.getDrawable(context, R.drawable.ic_sort_normal), null);
            holder.tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_n), null, ContextCompat.getDrawable(context, R.drawable.ic_sort_normal), null);
            isRefresh = false;
        }

        // Handlers are attached on every bind and capture this holder, so setSort always updates
        // the icons of the view currently shown.
        holder.ltDefault.setOnClickListener(v -> {
            currentKey = KEY_DEFAULT;
            setSort(holder, currentKey);
        });
        holder.ltSales.setOnClickListener(v -> {
            currentKey = KEY_SALES;
            setSort(holder, currentKey);
        });
        holder.ltPrice.setOnClickListener(v -> {
            currentKey = KEY_PRICE;
            setSort(holder, currentKey);
        });
        holder.ltDeduction.setOnClickListener(v -> {
            currentKey = KEY_DEDUCTION;
            setSort(holder, currentKey);
        });
    }

    /**
     * Each case first updates sort and sortType, then sets every option's left selection icon,
     * with the tapped one marked selected; the three sortable options also get a right arrow:
     * neutral when not active, up or down to match sortType when active.
     */
    private void setSort(MainViewHolder hold, int key) {
        switch (key) {
            case KEY_DEFAULT:
                sort = "";
                sortType = "";
                hold.tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_y), null, null, null);
                hold.tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_n), null, ContextCompat.getDrawable(context, R.drawable.ic_sort_normal), null);
                hold.tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_n), null, ContextCompat.getDrawable(context, R.drawable.ic_sort_normal), null);
                hold.tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_n), null, ContextCompat.getDrawable(context, R.drawable.ic_sort_normal), null);
                break;
            case KEY_SALES:
                // Tapping the active field flips the direction; tapping a new field starts at
                // "desc". Example: sales tapped three times from default gives itemsale/desc,
                // itemsale/asc, itemsale/desc; then tapping price gives itemendprice/desc.
                if (sort.equals(SORT_SALE)) {
                    sortType = "desc".equals(sortType) ? "asc" : "desc";
                } else {
                    sort = SORT_SALE;
                    sortType = "desc";
                }
                hold.tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_n), null, null, null);
                hold.tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_y), null, ContextCompat.getDrawable(context, sortType.equals("desc") ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc), null);
                hold.tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_n), null, ContextCompat.getDrawable(context, R.drawable.ic_sort_normal), null);
                hold.tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_n), null, ContextCompat.getDrawable(context, R.drawable.ic_sort_normal), null);
                break;
            case KEY_PRICE:
                if (sort.equals(SORT_PRICE)) {
                    sortType = "desc".equals(sortType) ? "asc" : "desc";
                } else {
                    sort = SORT_PRICE;
                    sortType = "desc";
                }
                hold.tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_n), null, null, null);
                hold.tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_n), null, ContextCompat.getDrawable(context, R.drawable.ic_sort_normal), null);
                hold.tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_y), null, ContextCompat.getDrawable(context, sortType.equals("desc") ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc), null);
                hold.tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_n), null, ContextCompat.getDrawable(context, R.drawable.ic_sort_normal), null);
                break;
            case KEY_DEDUCTION:
                if (sort.equals(SORT_DEDUCTION)) {
                    sortType = "desc".equals(sortType) ? "asc" : "desc";
                } else {
                    sort = SORT_DEDUCTION;
                    sortType = "desc";
                }
                hold.tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_n), null, null, null);
                hold.tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_n), null, ContextCompat.getDrawable(context, R.drawable.ic_sort_normal), null);
                hold.tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_n), null, ContextCompat.getDrawable(context, R.drawable.ic_sort_normal), null);
                hold.tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_select_y), null, ContextCompat.getDrawable(context, sortType.equals("desc") ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc), null);
                break;
        }

        // The listener is optional; with none set, taps still update the state and icons.
        if (onSortClickListener != null) {
            onSortClickListener.onSortClick(sort, sortType);
        }
    }

    @Override
    public int getItemCount() {
        // The bar is always exactly one row.
        return 1;
    }

    /**
     * Receives the sort field name, empty for default, and the direction, "desc", "asc" or empty.
     */
    public interface OnSortClickListener {
        void onSortClick(String sort, String sortType);
    }

    /**
     * The LinearLayouts are the tap targets, and the TextViews carry the selection and arrow icons
     * changed by setSort.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ltDefault;
        private LinearLayout ltSales;
        private LinearLayout ltPrice;
        private LinearLayout ltDeduction;
        private TextView tvDefault;
        private TextView tvSales;
        private TextView tvPrice;
        private TextView tvDeduction;


        public MainViewHolder(View itemView) {
            super(itemView);
            ltDefault = itemView.findViewById(R.id.lt_default);
            ltSales = itemView.findViewById(R.id.lt_sales);
            ltPrice = itemView.findViewById(R.id.lt_price);
            ltDeduction = itemView.findViewById(R.id.lt_deduction);
            tvDefault = itemView.findViewById(R.id.tv_default);
            tvSales = itemView.findViewById(R.id.tv_sales);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvDeduction = itemView.findViewById(R.id.tv_deduction);

        }
    }
}
