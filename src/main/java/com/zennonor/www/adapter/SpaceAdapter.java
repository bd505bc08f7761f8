/*
 * Adds one empty spacer row, inflated from item_space, to a vlayout list; it carries no data and
 * binds nothing, so its size and look come only from that layout resource over a transparent
 * background.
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

public class SpaceAdapter extends DelegateAdapter.Adapter<SpaceAdapter.MainViewHolder> {

    private SingleLayoutHelper singleLayoutHelper;
    private Context context;

    public SpaceAdapter(Context context) {
        this.context = context;
        initLayoutHelper();
    }

    private void initLayoutHelper() {
        singleLayoutHelper = new SingleLayoutHelper();
        // Matches getItemCount, which always returns 1.
        singleLayoutHelper.setItemCount(1);
        singleLayoutHelper.setBgColor(Color.TRANSPARENT);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_space, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return singleLayoutHelper;
    }

    /**
     * Nothing to bind because the row shows no data.
     */
    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {

        public MainViewHolder(View itemView) {
            super(itemView);

        }
    }
}
