/*
 * Binds each GoodsBean to one row of a goods list. The row shows an HTML title with a leading
 * ic_pdd icon, a struck-through original price, the sales count, and either a coupon badge with
 * the after-coupon price or the current price. Business users (UserUtils.isBusiness) get a larger
 * square image and direct/indirect income figures. Both image sizes are converted from dp once, in
 * the constructor. Taps on rlt_shipping pass the item id to the listener.
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennonor.www.R;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.utils.CommonUiTools;
import com.zennonor.www.utils.ImageUtils;
import com.zennonor.www.utils.SpanUtils;
import com.zennonor.www.utils.StringUtils;
import com.zennonor.www.utils.UserUtils;

import java.util.List;

/**
 * 拼多多商品列表
 */
public class PddGoodsListAdapter extends BaseQuickAdapter<GoodsBean, PddGoodsListAdapter.ViewHolder> {


    private Context context;
    private OnPddGoodsListClickListener onPddGoodsListClickListener;

    /**
     * Pixel side lengths of the square goods image, -1 until initWidth runs in the constructor.
     * cWidth comes from 110 dp (regular users) and bWidth from 129 dp (business users).
     */
    private int cWidth = -1;
    private int bWidth = -1;

    public void setOnPddGoodsListClickListener(OnPddGoodsListClickListener onPddGoodsListClickListener) {
        this.onPddGoodsListClickListener = onPddGoodsListClickListener;
    }

    public PddGoodsListAdapter(Context context, @Nullable List<GoodsBean> data) {
        super(R.layout.item_shipping_goods, data);
        this.context = context;
        initWidth();
    }

    private void initWidth() {
        cWidth = CommonUiTools.dp2px(context, 110);
        bWidth = CommonUiTools.dp2px(context, 129);
    }

    @Override
    protected void convert(ViewHolder helper, GoodsBean item) {
        setTitle(helper.getView(R.id.tv_name), item);
        //原价
        TextView cView = helper.getView(R.id.tv_old_price);
        // setFlags replaces every paint flag with strike-through and so clears anti-aliasing,
        // which is why the next line turns it back on.
        cView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        cView.getPaint().setAntiAlias(true);
        cView.setText("原价¥" + item.getItemprice());
        //销售量
        helper.setText(R.id.tv_sale, "已售" + StringUtils.getSaleText(item.getItemsale() + ""));


        //优惠
        if (!TextUtils.isEmpty(item.getCouponmoney()) && !"0".equals(item.getCouponmoney())) {
            // A coupon counts as present for any non-empty value other than "0"; "0.00", for
            // example, still shows the badge.
            helper.getView(R.id.lt_coupon).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_coupon, SpanUtils.getSizeSpan(context, null, "¥" + item.getCouponmoney(), "¥", 10));

            String yuan = item.getItemendprice() + "";
            // The end price is passed three times in colorStr, together with colour color_FE0000
            // and size 16, for SpanUtils to style the price text.
            String colorStr[] = {yuan, yuan, yuan};
            helper.setText(R.id.tv_new_price, SpanUtils.getSpan(context, null, "券后¥" + item.getItemendprice(), colorStr, R.color.color_FE0000, 16));

        } else {
            // INVISIBLE keeps the badge's space in the layout while hiding it.
            helper.getView(R.id.lt_coupon).setVisibility(View.INVISIBLE);

            //没有优惠文本
            String yuan = item.getItemendprice() + "";
            String colorStr[] = {yuan, yuan, yuan};
            helper.setText(R.id.tv_new_price, SpanUtils.getSpan(context, null, "现价¥" + item.getItemendprice(), colorStr, R.color.color_FE0000, 16));
        }





        //俩位置的佣金
        TextView tv_income_left = helper.getView(R.id.tv_income_left);
        TextView tv_income_right = helper.getView(R.id.tv_income_right);

        RelativeLayout rlt_income = helper.getView(R.id.rlt_income);

        ImageView iv_goods = helper.getView(R.id.iv_goods);


        // For business users, both incomes come from StringUtils using tkrates, "1" and the end
        // price. The direct figure comes from getIncome and the indirect one from
        // getIndirectIncome.
        if (UserUtils.isBusiness()) {
            ViewGroup.LayoutParams layoutParams = iv_goods.getLayoutParams();
            // The image size is set in both branches, so every bind leaves the row's image at the
            // size for the current user type.
            layoutParams.width = bWidth;
            layoutParams.height = bWidth;
            iv_goods.setLayoutParams(layoutParams);

            rlt_income.setVisibility(View.VISIBLE);
            tv_income_left.setVisibility(View.VISIBLE);
            tv_income_left.setText("直推得 ¥" + StringUtils.getIncome(item.getTkrates(), "1", item.getItemendprice()));
            tv_income_right.setVisibility(View.VISIBLE);
            tv_income_right.setText("间推得 ¥" + StringUtils.getIndirectIncome(item.getTkrates(), "1", item.getItemendprice()));

        } else {

            ViewGroup.LayoutParams layoutParams = iv_goods.getLayoutParams();
            layoutParams.width = cWidth;
            layoutParams.height = cWidth;
            iv_goods.setLayoutParams(layoutParams);
            // Only the container is hidden; the income text views keep their last text and
            // visibility.
            rlt_income.setVisibility(View.GONE);
        }


        //图片
        ImageUtils.loadImage(context, item.getItempic(), iv_goods, R.drawable.bg_goods_normal);

        // The item id is read from the bean bound to this row when it is tapped.
        helper.getView(R.id.rlt_shipping).setOnClickListener(v -> {
            if (onPddGoodsListClickListener != null)
                onPddGoodsListClickListener.onGoodsClickListener(item.getItemid());
        });

    }

    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }

    private void setTitle(TextView textView, GoodsBean item) {
        String source;
        // The img tag's src is the decimal resource id of ic_pdd, which the ImageGetter parses
        // back. The title is HTML-encoded so that characters such as < or & show literally; a null
        // title is shown as "null".
        source = "<img src=" + R.drawable.ic_pdd + "> " + TextUtils.htmlEncode(String.valueOf(item.getItemtitle()));
        //先判断Android版本，用哪个方法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY,
                    new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(final String src) {
                            // src is the resource id written into the tag above, so parseInt
                            // returns that id.
                            int i = Integer.parseInt(src);
                            Drawable drawable = ContextCompat.getDrawable(context, i);
                            // Bounds are set to the drawable's own size; a drawable without bounds
                            // has zero size and would not show in the text.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            return drawable;
                        }
                    }, null));
        } else {
            textView.setText(Html.fromHtml(source, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(final String src) {
                    int i = Integer.parseInt(src);
                    Drawable drawable = ContextCompat.getDrawable(context, i);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));
        }
    }

    /**
     * Called with the tapped goods item id.
     */
    public interface OnPddGoodsListClickListener {
        void onGoodsClickListener(String itemid);
    }
}
