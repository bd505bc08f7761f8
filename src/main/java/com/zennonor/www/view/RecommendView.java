/*
 * Fills a horizontal scroll view with goods cards built in code. setData clears the row and then
 * adds, for each GoodsBean, a white card with an image loaded through ImageUtils, a single-line
 * title and a price. Each card's click handler passes the productId captured for it to the
 * listener. The listener is read at click time, so it may be set before or after setData.
 */
package com.zennonor.www.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennonor.www.R;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.utils.CommonUiTools;
import com.zennonor.www.utils.ImageUtils;

import java.util.List;

/**
 * Horizontally scrolling strip of recommended goods: picture, one-line title and final price per
 * card. A tap on a card reports that goods' productId.
 */
public class RecommendView extends HorizontalScrollView {

    private LinearLayout container;
    private OnRecommendViewClickListener onRecommendViewClickListener;

    public RecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // HorizontalScrollView takes a single child, so all cards go into this row rather than
        // onto the view itself.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<GoodsBean> list) {
        // Removing the old cards first makes each call replace the row; an empty list leaves it
        // empty.
        container.removeAllViews();
        Context context = getContext();
        // 100dp is used for both the square image and the title width, so long titles are cut with
        // an ellipsis at the image's width.
        int imgSize = CommonUiTools.dp2px(context, 100);
        int margin = CommonUiTools.dp2px(context, 5);
        for (GoodsBean bean : list) {
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setBackgroundColor(Color.WHITE);
            card.setPadding(margin, margin, margin, margin);

            ImageView ivGoods = new ImageView(context);
            ivGoods.setScaleType(ImageView.ScaleType.CENTER_CROP);
            card.addView(ivGoods, new LinearLayout.LayoutParams(imgSize, imgSize));
            ImageUtils.loadImage(context, bean.getItempic(), ivGoods, R.drawable.bg_goods_normal);

            TextView tvTitle = new TextView(context);
            tvTitle.setSingleLine(true);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTitle.setText(bean.getItemtitle());
            card.addView(tvTitle, new LinearLayout.LayoutParams(imgSize, LayoutParams.WRAP_CONTENT));

            TextView tvPrice = new TextView(context);
            tvPrice.setTextColor(Color.parseColor("#FE0000"));
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The price text is shown as the bean returns it, with the yuan sign in front and no
            // number formatting.
            tvPrice.setText("¥" + bean.getItemendprice());
            card.addView(tvPrice);

            // Read into a local once, so each lambda keeps its own card's id.
            String productId = bean.getProductId();
            card.setOnClickListener(v -> {
                if (onRecommendViewClickListener != null) {
                    onRecommendViewClickListener.onRecommendClick(productId);
                }
            });
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // A 5dp margin on every side gives 10dp between neighbouring cards and 5dp at each end
            // of the row.
            cardParams.setMargins(margin, margin, margin, margin);
            container.addView(card, cardParams);
        }
    }

    public void setOnRecommendViewClickListener(OnRecommendViewClickListener onRecommendViewClickListener) {
        this.onRecommendViewClickListener = onRecommendViewClickListener;
    }

    public interface OnRecommendViewClickListener {
        void onRecommendClick(String productId);
    }
}
