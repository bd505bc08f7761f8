/*
 * Renders goods rows with an image, a shop-type-marked title, a struck-through original price, the
 * sold count, the final price, the coupon amount and, for business users only, two income figures.
 * Image size depends on the account type: two pixel sizes are computed once in the constructor and
 * applied on every bind. Title markers are inlined as HTML img tags whose source is a drawable
 * resource id, which an ImageGetter resolves back. A row tap passes the product id to the
 * listener.
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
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
import com.zennonor.www.listener.OnGoodsClickListener;
import com.zennonor.www.utils.CommonUiTools;
import com.zennonor.www.utils.ImageUtils;
import com.zennonor.www.utils.SpanUtils;
import com.zennonor.www.utils.StringUtils;
import com.zennonor.www.utils.UserUtils;

import java.util.List;

public class ShippingAdapter extends BaseQuickAdapter<GoodsBean, ShippingAdapter.ViewHolder> {

    private Context context;
    private final String TYPE_TIANMAO = "B";
    private final String TYPE_TAOBAO = "C";

    private OnGoodsClickListener onGoodsClickListener;

    private int cWidth = -1;//普通用户图片宽高

    private int bWidth = -1;//商家用户图片宽高

    public ShippingAdapter(Context context, @Nullable List<GoodsBean> data) {
        super(R.layout.item_shipping_goods, data);
        this.context = context;

        // Runs after context is assigned, because the dp conversion is given that context.
        initWidth();
    }

    public void setOnGoodsClickListener(OnGoodsClickListener onGoodsClickListener) {
        this.onGoodsClickListener = onGoodsClickListener;
    }

    private void initWidth() {
        cWidth = CommonUiTools.dp2px(context, 110);
        bWidth = CommonUiTools.dp2px(context, 129);
    }

    @Override
    protected void convert(ViewHolder helper, GoodsBean item) {
        ImageUtils.loadImage(context, item.getItempic(), helper.<ImageView>getView(R.id.iv_goods), R.drawable.bg_goods_normal);

        setTitle(helper.<TextView>getView(R.id.tv_name), item);

        TextView textView = helper.getView(R.id.tv_old_price);
        // setFlags replaces every paint flag, including anti-aliasing, which is why anti-aliasing
        // is switched back on right after.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
        textView.setText("原价¥" + item.getItemprice());

        helper.setText(R.id.tv_sale, "已售" + StringUtils.getSaleText(item.getItemsale() + ""));

        String price = item.getItemendprice() + "";
        String[] strings = {price, price, price};
        SpannableString newPrice = SpanUtils.getSpan(context, null, "券后¥" + item.getItemendprice(), strings, R.color.color_FE0000, 16);
        helper.setText(R.id.tv_new_price, newPrice);

        SpannableString spannableString = SpanUtils.getSizeSpan(context, null, "¥" + item.getCouponmoney(), "¥", 10);
        helper.setText(R.id.tv_coupon, spannableString);

        TextView tvIncomeLeft = helper.getView(R.id.tv_income_left);
        TextView tvIncomeRight = helper.getView(R.id.tv_income_right);
        RelativeLayout rltIncome = helper.getView(R.id.rlt_income);
        ImageView imageView = helper.getView(R.id.iv_goods);
        // Both branches set the image size and income visibility on every bind. This keeps a
        // recycled row from carrying over an earlier bind's layout, for example after the account
        // type changes.
        if (UserUtils.isBusiness()) {
            ViewGroup.LayoutParams linearParams = imageView.getLayoutParams(); //取控件imageView当前的布局参数
            // Square side of bWidth (129 dp in px) for business users, larger than the 110 dp
            // cWidth used otherwise.
            linearParams.height = bWidth;// 控件的高强制设成xx
            linearParams.width = bWidth;// 控件的宽强制设成xx

            imageView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件imageView
            rltIncome.setVisibility(View.VISIBLE);
            tvIncomeLeft.setVisibility(View.VISIBLE);
            tvIncomeRight.setVisibility(View.VISIBLE);
            // Both figures come from StringUtils, given the item's tkrates, a fixed "0.9" factor
            // and the final price. Direct and indirect income use different helpers.
            tvIncomeLeft.setText("直推得 ¥" + StringUtils.getIncome(item.getTkrates(), "0.9", item.getItemendprice()));
            tvIncomeRight.setText("间推得 ¥" + StringUtils.getIndirectIncome(item.getTkrates(), "0.9", item.getItemendprice()));
        } else {
            ViewGroup.LayoutParams linearParams = imageView.getLayoutParams(); //取控件imageView当前的布局参数
            linearParams.height = cWidth;// 控件的高强制设成xx
            linearParams.width = cWidth;// 控件的宽强制设成xx

            imageView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件imageView
            // Only the container is hidden here. The business branch sets the container and both
            // texts visible again when a recycled row is rebound.
            rltIncome.setVisibility(View.GONE);
        }

        ImageUtils.loadImage(context, item.getItempic(), imageView, R.drawable.bg_goods_normal);

        helper.getView(R.id.rlt_shipping).setOnClickListener(v -> {
            if (onGoodsClickListener != null) {
                onGoodsClickListener.onGoodsClickListener(item.getProductId());
            }

        });
    }

    /**
     * Picks a title marker by shop type: TYPE_TAOBAO ("C") and TYPE_TIANMAO ("B") get an icon
     * before the title. Any other value, including null (equals on the constant returns false),
     * gets the plain title.
     */
    private void setTitle(TextView tvName, GoodsBean item) {
        if (TYPE_TAOBAO.equals(item.getShoptype())) {
            // The img source is the drawable id as a decimal string, which the ImageGetter parses
            // back with parseInt. The title is HTML-escaped so characters such as < or & show as
            // text rather than markup.
            String html = "<img src=" + R.drawable.ic_tb + ">" + " " + TextUtils.htmlEncode(String.valueOf(item.getItemtitle()));
            // API 24 and later use the overload that takes a mode flag; older releases only have
            // the form without it.
            if (Build.VERSION.SDK_INT >= 24) {
                tvName.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {

                    @Override
                    public Drawable getDrawable(String source) {
                        int rId = Integer.parseInt(source);
                        Drawable d = ContextCompat.getDrawable(context, rId);
                        // Bounds must be set or the inline image draws at zero size; the intrinsic
                        // size keeps the icon at its own dimensions.
                        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                        return d;
                    }
                }, null));
            } else {
                tvName.setText(Html.fromHtml(html, new Html.ImageGetter() {

                    @Override
                    public Drawable getDrawable(String source) {
                        int rId = Integer.parseInt(source);
                        Drawable d = ContextCompat.getDrawable(context, rId);
                        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                        return d;
                    }
                }, null));
            }
        } else if (TYPE_TIANMAO.equals(item.getShoptype())) {

            String html = "<img src=" + R.drawable.ic_tm + ">" + " " + TextUtils.htmlEncode(String.valueOf(item.getItemtitle()));
            if (Build.VERSION.SDK_INT >= 24) {
                tvName.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {

                    @Override
                    public Drawable getDrawable(String source) {
                        int rId = Integer.parseInt(source);
                        Drawable d = ContextCompat.getDrawable(context, rId);
                        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                        return d;
                    }
                }, null));
            } else {
                tvName.setText(Html.fromHtml(html, new Html.ImageGetter() {

                    @Override
                    public Drawable getDrawable(String source) {
                        int rId = Integer.parseInt(source);
                        Drawable d = ContextCompat.getDrawable(context, rId);
                        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                        return d;
                    }
                }, null));
            }
        } else {
            // Plain text with no HTML parsing for any other shop type.
            tvName.setText(item.getItemtitle());
        }
    }

    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
