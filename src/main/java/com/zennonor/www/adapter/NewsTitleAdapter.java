/*
 * Supplies one header row, inflated from item_news_title, as a section of a vlayout
 * DelegateAdapter. The constructor builds a white SingleLayoutHelper, and onCreateLayoutHelper
 * hands that helper to the delegate. onBindViewHolder binds nothing, so the row shows only what
 * the layout itself contains.
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.zennonor.www.R;

/**
 * 新闻标题
 */
public class NewsTitleAdapter extends DelegateAdapter.Adapter<NewsTitleAdapter.MainViewHolder> {


    private Context context;
    private SingleLayoutHelper singleLayoutHelper;

    public NewsTitleAdapter(Context context) {
        this.context = context;
        initLayoutHelper();
    }

    private void initLayoutHelper() {
        singleLayoutHelper = new SingleLayoutHelper();
        // The helper is given an item count of 3 and a white background; the adapter's own count
        // comes from getItemCount.
        singleLayoutHelper.setItemCount(3);
        singleLayoutHelper.setBgColor(Color.WHITE);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_title, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return singleLayoutHelper;
    }

    @Override
    public int getItemCount() {
        // Exactly one row is reported to the delegate.
        return 1;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
    }

    class MainViewHolder extends RecyclerView.ViewHolder {

        public MainViewHolder(View itemView) {
            super(itemView);
        }
    }
}
