/*
 * Shows a list of HomeBannerBean images as a two-column vlayout grid section and forwards a tap on
 * an image to an optional listener. The constructor stores the context and list and builds one
 * GridLayoutHelper, which onCreateLayoutHelper hands back to the DelegateAdapter. Each bound row
 * loads its bean's image URL and wires a click that passes that same bean to the listener.
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.zennonor.www.R;
import com.zennonor.www.bean.HomeBannerBean;
import com.zennonor.www.utils.CommonUiTools;
import com.zennonor.www.utils.ImageUtils;

import java.util.List;

public class BeancurdCubeAdapter extends DelegateAdapter.Adapter<BeancurdCubeAdapter.MainViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so getItemCount and binding see the caller's later changes to
     * this list once the adapter is notified.
     */
    private List<HomeBannerBean> beancurdCubeList;
    private GridLayoutHelper gridLayoutHelper;
    private OnBeancurdCubeClickListener onBeancurdCubeClickListener;

    public void setOnBeancurdCubeClickListener(OnBeancurdCubeClickListener onBeancurdCubeClickListener) {
        this.onBeancurdCubeClickListener = onBeancurdCubeClickListener;
    }

    public BeancurdCubeAdapter(Context context, List<HomeBannerBean> beancurdCubeList) {
        this.context = context;
        this.beancurdCubeList = beancurdCubeList;
        initLayoutHelper();
    }

    /**
     * Must run after context is assigned, because every dp2px call reads it. setPadding takes
     * left, top, right, bottom, so the sides get 15, the top 7 and the bottom 17 before
     * conversion. The cells are spaced by a gap of 10.
     */
    private void initLayoutHelper() {
        gridLayoutHelper = new GridLayoutHelper(2);
        int bottomPadding = CommonUiTools.dp2px(context, 17);
        int topMargin = CommonUiTools.dp2px(context, 7);
        int hPadding = CommonUiTools.dp2px(context, 15);
        //设置内边距
        gridLayoutHelper.setPadding(hPadding, topMargin, hPadding, bottomPadding);
        gridLayoutHelper.setBgColor(Color.parseColor("#FFFFFF"));
        //设置间距
        int gap = CommonUiTools.dp2px(context, 10);
        gridLayoutHelper.setGap(gap);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_beancurd_cube, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the single helper built in the constructor rather than a new one per call.
        return gridLayoutHelper;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        HomeBannerBean s = beancurdCubeList.get(position);
        ImageUtils.loadImage(context, s.getImgUrl(), holder.ivBeancurdCube);
        // Reset on every bind because holders are recycled. The listener field is read at click
        // time, so one set after binding still receives taps, and taps with none set are ignored.
        holder.ivBeancurdCube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBeancurdCubeClickListener != null) {
                    onBeancurdCubeClickListener.onBeancurdCubeClick(s);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beancurdCubeList.size();
    }

    public interface OnBeancurdCubeClickListener {
        void onBeancurdCubeClick(HomeBannerBean bannerBean);
    }

    class MainViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivBeancurdCube;

        public MainViewHolder(View itemView) {
            super(itemView);
            ivBeancurdCube = itemView.findViewById(R.id.iv_beancurd_cube);
        }
    }
}
