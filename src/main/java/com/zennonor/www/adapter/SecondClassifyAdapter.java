/*
 * Lays out category entries as a four-column grid section in a virtual layout, with one cell per
 * list element. Each cell shows the category image and name, and a tap hands the bound
 * ClassifyBean to the registered listener. Grid spacing is fixed once in the constructor and
 * reused for every layout pass.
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
import com.zennonor.www.bean.ClassifyBean;
import com.zennonor.www.utils.CommonUiTools;
import com.zennonor.www.utils.ImageUtils;

import java.util.List;

public class SecondClassifyAdapter extends DelegateAdapter.Adapter<SecondClassifyAdapter.MainViewHolder> {

    private Context context;
    /**
     * Held by reference: the item count and binding read this list directly, so later changes show
     * only after this adapter is notified.
     */
    private List<ClassifyBean> classifyList;

    private GridLayoutHelper gridLayoutHelper;

    private OnSecondClassifyClickLintener onSecondClassifyClickLintener;

    public OnSecondClassifyClickLintener getOnSecondClassifyClickLintener() {
        return onSecondClassifyClickLintener;
    }

    public void setOnSecondClassifyClickLintener(OnSecondClassifyClickLintener onSecondClassifyClickLintener) {
        this.onSecondClassifyClickLintener = onSecondClassifyClickLintener;
    }

    public SecondClassifyAdapter(Context context, List<ClassifyBean> classifyList) {
        this.context = context;
        this.classifyList = classifyList;
        initLayoutHelper();
    }

    private void initLayoutHelper() {
        gridLayoutHelper = new GridLayoutHelper(4);
        // Spacing converted from dp: the value named marginTop (30 dp) is the left and right
        // padding and the vertical gap between rows. The value named offset (20 dp) is the top and
        // bottom padding and the horizontal gap between columns.
        int marginTop = CommonUiTools.dp2px(context, 30);
        int offset = CommonUiTools.dp2px(context, 20);
        gridLayoutHelper.setPadding(marginTop, offset, marginTop, offset);
        gridLayoutHelper.setHGap(offset);
        gridLayoutHelper.setVGap(marginTop);
        gridLayoutHelper.setBgColor(Color.WHITE);
        // With auto-expand off, a short last row keeps normal cell width. For example, 6 entries
        // give a row of 4 and a row of 2, not 2 cells stretched across the line.
        gridLayoutHelper.setAutoExpand(false);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_second_classify, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return gridLayoutHelper;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // The position indexes straight into the list, so it stays in range only while the list
        // size matches the last notified count.
        ClassifyBean bean = classifyList.get(position);
        ImageUtils.loadImage(context, bean.getImgUrl(), holder.ivClassify);
        holder.tvClassofy.setText(bean.getName());

        // The listener is checked on tap rather than on bind, so it can be set or replaced after
        // the rows are shown.
        holder.ltClassify.setOnClickListener(v -> {
            if (onSecondClassifyClickLintener != null) {
                onSecondClassifyClickLintener.onSecondClassifyClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return classifyList.size();
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivClassify;
        private TextView tvClassofy;
        private LinearLayout ltClassify;

        public MainViewHolder(View itemView) {
            super(itemView);
            ivClassify = itemView.findViewById(R.id.iv_classify);
            tvClassofy = itemView.findViewById(R.id.tv_classify);
            ltClassify = itemView.findViewById(R.id.lt_classify);
        }
    }

    public interface OnSecondClassifyClickLintener {
        public void onSecondClassifyClick(ClassifyBean classifyBean);
    }
}
