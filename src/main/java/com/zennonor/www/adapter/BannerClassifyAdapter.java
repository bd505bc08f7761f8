/*
 * Supplies a five-column vlayout grid section with one cell per HomeBannerBean, each showing the
 * bean's image and banner name. Tapping a cell passes its bean to the listener, if one is set at
 * tap time.
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.zennonor.www.R;
import com.zennonor.www.bean.HomeBannerBean;
import com.zennonor.www.utils.CommonUiTools;
import com.zennonor.www.utils.ImageUtils;

import java.util.List;

public class BannerClassifyAdapter extends DelegateAdapter.Adapter<BannerClassifyAdapter.MainViewHolder> {

    private Context context;
    private List<HomeBannerBean> classifyList;
    private GridLayoutHelper gridLayoutHelper;
    private OnBannerClassifyClickListtener onBannerClassifyClickListtener;

    public void setOnBannerClassifyClickListtener(OnBannerClassifyClickListtener onBannerClassifyClickListtener) {
        this.onBannerClassifyClickListtener = onBannerClassifyClickListtener;
    }

    public BannerClassifyAdapter(Context context, List<HomeBannerBean> classifyList) {
        this.context = context;
        this.classifyList = classifyList;
        initLayoutHelper();
    }

    /**
     * 设置布局，尺寸
     */
    private void initLayoutHelper() {
        // Five columns, with padding of 10, 20, 10 and 14 dp on the left, top, right and bottom
        // and 10 dp between rows. With auto-expand off, 7 beans fill one row of 5 and a second row
        // whose 2 cells keep the normal column width instead of stretching.
        gridLayoutHelper =new GridLayoutHelper(5);
        gridLayoutHelper.setPadding(CommonUiTools.dp2px(context,10), CommonUiTools.dp2px(context,20), CommonUiTools.dp2px(context,10), CommonUiTools.dp2px(context,14));
        gridLayoutHelper.setVGap(CommonUiTools.dp2px(context,10));
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setBgColor(Color.WHITE);

    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_banner_classify, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return gridLayoutHelper;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // The position indexes classifyList directly, since this section's item count is that
        // list's size.
        HomeBannerBean bean = classifyList.get(position);
        ImageUtils.loadImage(context,bean.getImgUrl(),holder.ivBannerClassify);
        holder.tvBannerClassify.setText(bean.getBannerName());
        // The bean is captured on each bind, so a recycled cell reports the bean it now shows.
        holder.ltBannerClassify.setOnClickListener(view -> {
            if (onBannerClassifyClickListtener != null){
                onBannerClassifyClickListtener.onBannerClassifyClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list yields no cells.
        return classifyList.size();
    }

    class MainViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once when the holder is created and reused on every bind.
         */
        private LinearLayout ltBannerClassify;
        private ImageView ivBannerClassify;
        private TextView tvBannerClassify;
        public MainViewHolder(View itemView) {
            super(itemView);
            ltBannerClassify = itemView.findViewById(R.id.lt_banner_classify);
            ivBannerClassify = itemView.findViewById(R.id.iv_banner_classify);
            tvBannerClassify = itemView.findViewById(R.id.tv_banner_classify);
        }
    }

    public interface OnBannerClassifyClickListtener {
        void onBannerClassifyClick(HomeBannerBean bean);
    }
}
