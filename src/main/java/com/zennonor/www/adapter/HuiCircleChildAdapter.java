/*
 * Shows one post's image URLs as square thumbnails. All share one side length, worked out once
 * from the screen width in the constructor and applied to every bound ImageView before its image
 * loads.
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennonor.www.R;
import com.zennonor.www.utils.CommonUiTools;
import com.zennonor.www.utils.ImageUtils;

import java.util.List;

public class HuiCircleChildAdapter extends BaseQuickAdapter<String, HuiCircleChildAdapter.ViewHolder> {

    private Context context;
    private int width;

    public HuiCircleChildAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_huicirclr_child, data);
        this.context = context;
        getWidth();
    }

    /**
     * Subtracts the dp2px value for 149 (45 + 15 + 89) from the display width in pixels and
     * divides the rest by three with integer division. For example, on a 1080-pixel screen where
     * dp2px gives 447, 633 remains, so each side is 211.
     */
    private void getWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels - CommonUiTools.dp2px(context, 45 + 15 + 89);
        width = width / 3;
    }

    @Override
    protected void convert(ViewHolder helper, String item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        ViewGroup.LayoutParams params = ivImg.getLayoutParams();
        // Set on every bind because a recycled view may carry other layout parameters.
        params.height = params.width = width;
        ivImg.setLayoutParams(params);
        ImageUtils.loadImage(context, item, ivImg, R.drawable.bg_goods_normal);

    }

    class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
