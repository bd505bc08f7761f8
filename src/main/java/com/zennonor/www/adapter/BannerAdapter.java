/*
 * Supplies a single-cell vlayout section with a transparent background that holds an image
 * carousel built from each HomeBannerBean's image URL. Slide taps pass the matching bean to the
 * listener. Page scroll progress is forwarded to the same listener, so one listener object has to
 * handle both.
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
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
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends DelegateAdapter.Adapter<BannerAdapter.MainViewHolder> {

    private Context context;
    private List<HomeBannerBean> list;
    private SingleLayoutHelper singleLayoutHelper;
    private OnBannerClassifyClickListtener onBannerClassifyClickListtener;

    public void setOnBannerClassifyClickListtener(OnBannerClassifyClickListtener onBannerClassifyClickListtener) {
        this.onBannerClassifyClickListtener = onBannerClassifyClickListtener;
    }

    public BannerAdapter(Context context, List<HomeBannerBean> list) {
        this.context = context;
        this.list = list;
        initLayoutHelper();
    }

    /**
     * 设置布局，尺寸
     */
    private void initLayoutHelper() {
        singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setBgColor(Color.TRANSPARENT);
        // Width over height is 2.5, so with no margins a section 500 px wide is 200 px tall.
        singleLayoutHelper.setAspectRatio(2.5f);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return singleLayoutHelper;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        //创建数据集合
        List list = new ArrayList();
        // The local list shadows the bean field, so the field is read as this.list here and as
        // BannerAdapter.this.list inside the click listener.
        for (HomeBannerBean bean : this.list) {
            list.add(bean.getImgUrl());
        }
        holder.banner.setImages(list).setImageLoader(new BannerImageLoader()).start();

        holder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (onBannerClassifyClickListtener != null) {
                    // The qualified name is needed because a plain list here would be the local
                    // list of URL strings; the slide index matches the bean order since the URLs
                    // were added in that order.
                    onBannerClassifyClickListtener.onBannerClassifyClick(BannerAdapter.this.list.get(position));
                }
            }
        });

        holder.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Each scroll step is forwarded with the position, fraction and pixel offset;
                // selection and scroll-state changes are ignored.
                if (onBannerClassifyClickListtener != null){
                    onBannerClassifyClickListtener.onBannerScrolled(position,positionOffset,positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Always a single row, the carousel.
        return 1;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        private Banner banner;

        public MainViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.bn_home);

            banner.setIndicatorGravity(7);
        }
    }

    /**
     * Implementers must provide both methods; onBannerScrolled fires repeatedly while a slide is
     * dragged or animating.
     */
    public interface OnBannerClassifyClickListtener {
        void onBannerClassifyClick(HomeBannerBean bean);
        void onBannerScrolled(int position, float positionOffset, int positionOffsetPixels);
    }
}
