/*
 * Supplies a single-cell vlayout section holding an image carousel built from every
 * HomeBannerBean's image URL. Tapping a slide looks up the bean at that slide's index and hands
 * its banner name and link address to the listener, if one is set.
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
import com.zennonor.www.bean.HomeBannerBean;
import com.zennonor.www.utils.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BannerActivityAdapter extends DelegateAdapter.Adapter<BannerActivityAdapter.MainViewHolder> {

    private Context context;
    /**
     * The field is the list object passed in, so changes the caller makes to it show up at the
     * next bind.
     */
    private List<HomeBannerBean> activityList;
    private SingleLayoutHelper singleLayoutHelper;
    private OnBannerActivityClickListener onBannerActivityClickListener;

    public void setOnBannerActivityClickListener(OnBannerActivityClickListener onBannerActivityClickListener) {
        this.onBannerActivityClickListener = onBannerActivityClickListener;
    }

    public BannerActivityAdapter(Context context, List<HomeBannerBean> activityList) {
        this.context = context;
        this.activityList = activityList;
        initLayoutHelper();
    }

    /**
     * 设置布局，尺寸
     */
    private void initLayoutHelper() {
        singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setBgColor(Color.WHITE);
        // Width over height is 3.4, so with no margins a section 340 px wide is 100 px tall.
        singleLayoutHelper.setAspectRatio(3.4f);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_banner_activity, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return singleLayoutHelper;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        //创建数据集合
        List list = new ArrayList();
        // The image list is rebuilt on each bind in the same order as activityList, so a slide
        // index maps straight back to its bean.
        for (HomeBannerBean bean : activityList) {
            list.add(bean.getImgUrl());
        }
        holder.banner.setImages(list).setImageLoader(new BannerImageLoader()).start();



        holder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (onBannerActivityClickListener != null) {
                    onBannerActivityClickListener.onBannerActivityClick(activityList.get(position).getBannerName(),activityList.get(position).getLinkAddress());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, the carousel itself, so the bind position is always 0.
        return 1;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        private Banner banner;

        public MainViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.bn_activity);
            // The indicator style is set once when the holder is created, not on each bind.
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        }
    }

    /**
     * Receives the tapped slide's banner name and link address.
     */
    public interface OnBannerActivityClickListener {
        void onBannerActivityClick(String name,String url);
    }
}
