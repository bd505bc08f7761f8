/*
 * Binds each GoodsBean to an item_shipping_goods row, filling in a title with a leading icon, a
 * struck-through original price, a sales line, either a coupon price or a plain current price, and
 * a product picture. Whether the current user is a business (UserUtils.isBusiness) sets the
 * picture size and decides whether the direct and indirect income lines appear. The picture size
 * is one of two pixel widths computed once in the constructor. A tap on a row passes the item id
 * to a listener set through the setter, and does nothing while no listener is set.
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

public class JDGoodsListAdapter extends BaseQuickAdapter<GoodsBean, JDGoodsListAdapter.ViewHolder> {
    /**
     * Used for dp conversion, span building, image loading and drawable lookup for the title icon.
     */
    private Context context;

    public void setOnJDGoodsListClickListener(OnJDGoodsListClickListener onJDGoodsListClickListener) {
        this.onJDGoodsListClickListener = onJDGoodsListClickListener;
    }

    /**
     * Starts as null; the click handler checks it before each call.
     */
    private OnJDGoodsListClickListener onJDGoodsListClickListener;

    public JDGoodsListAdapter(Context context, @Nullable List<GoodsBean> data) {
        super(R.layout.item_shipping_goods, data);
        this.context = context;
        // Runs after context is assigned, because the dp conversion needs it.
        initWidth();
    }

    /**
     * Holds -1 only until initWidth runs in the constructor, so convert always sees real pixel
     * sizes.
     */
    private int cWidth = -1;
    private int bWidth = -1;

    /**
     * cWidth (110dp) is the picture side for non-business users and bWidth (129dp) the side for
     * business users, both in pixels for this context.
     */
    private void initWidth() {
        //网格布局 商品展示的宽度
        cWidth = CommonUiTools.dp2px(context, 110);
        //网格布局 商品展示的宽度
        bWidth = CommonUiTools.dp2px(context, 129);
    }

    @Override
    protected void convert(ViewHolder helper, GoodsBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);

        //标题
        setTitle(tv_name, item);

        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        // setFlags replaces the whole flag set with strike-through alone, which is why
        // anti-aliasing is switched back on right after.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_old_price.getPaint().setAntiAlias(true);
        tv_old_price.setText("原价¥" + item.getItemprice());

        //销量
        String sales = StringUtils.getSaleText("" + item.getItemsale());
        // The sale count is turned into a string with "" before StringUtils.getSaleText formats
        // it.
        helper.setText(R.id.tv_sale, "已售" + sales);

        String couponMoney = item.getCouponmoney();
        // The coupon block shows only when couponmoney is non-empty and not exactly "0"; a value
        // such as "0.00" does not equal "0", so it takes this branch.
        if (!TextUtils.isEmpty(couponMoney) && !"0".equals(couponMoney)) {
            helper.getView(R.id.lt_coupon).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_coupon, SpanUtils.getSizeSpan(context, null,
                    "¥" + item.getCouponmoney(), "¥", 10));

            // For an end price of 19.9 the text is "券后¥19.9", and "19.9" is passed three times as
            // the part to style, with the red colour and size 16.
            String format = item.getItemendprice() + "";
            //现价
            helper.setText(R.id.tv_new_price, SpanUtils.getSpan(context, null,
                    "券后¥" + item.getItemendprice(), new String[]{format, format, format}, R.color.color_FE0000, 16));
        } else {
            // INVISIBLE keeps the coupon's space in the layout, unlike GONE. Both branches set
            // visibility because recycled rows keep whatever the previous item left.
            helper.getView(R.id.lt_coupon).setVisibility(View.INVISIBLE);
            String format = item.getItemendprice() + "";
            //现价
            helper.setText(R.id.tv_new_price, SpanUtils.getSpan(context, null,
                    "现价¥" + item.getItemendprice(), new String[]{format, format, format}, R.color.color_FE0000, 16));
        }

        TextView tv_income_left = helper.getView(R.id.tv_income_left);
        TextView tv_income_right = helper.getView(R.id.tv_income_right);
        RelativeLayout rlt_income = helper.getView(R.id.rlt_income);

        //商品图片
        ImageView iv_icon = helper.getView(R.id.iv_goods);

        //商品
        if (UserUtils.isBusiness()) {
            //修改图片宽高
            ViewGroup.LayoutParams layoutParams = iv_icon.getLayoutParams();
            // Business users get a square picture bWidth wide.
            layoutParams.width = layoutParams.height = bWidth;
            iv_icon.setLayoutParams(layoutParams);

            //商家 显示直推和间推
            rlt_income.setVisibility(View.VISIBLE);
            tv_income_left.setVisibility(View.VISIBLE);
            tv_income_right.setVisibility(View.VISIBLE);
            // Both income helpers receive the item's tkrates, the fixed "1" and the end price;
            // their results follow the "¥" sign.
            tv_income_left.setText("直推得 ¥" + StringUtils.getIncome(item.getTkrates(), "1", item.getItemendprice()));
            tv_income_right.setText("间推得 ¥" + StringUtils.getIndirectIncome(item.getTkrates(), "1", item.getItemendprice()));
        } else {
            //修改图片宽高
            ViewGroup.LayoutParams layoutParams = iv_icon.getLayoutParams();
            // Other users get a square picture cWidth wide, and the income row is hidden.
            layoutParams.width = layoutParams.height = cWidth;
            iv_icon.setLayoutParams(layoutParams);

            //会员不显示
            rlt_income.setVisibility(View.GONE);
        }
        // The image loads after its size is set; bg_goods_normal is the placeholder.
        ImageUtils.loadImage(context, item.getItempic(), iv_icon, R.drawable.bg_goods_normal);

        //item点击事件
        helper.getView(R.id.rlt_shipping).setOnClickListener(v -> {
            // The lambda captures this bind's item, so a recycled row reports the id of the item
            // currently shown.
            if (onJDGoodsListClickListener != null)
                onJDGoodsListClickListener.onGoodsClickListener(item.getItemid());
        });

    }

    /**
     * 商品名称
     *
     * @param title
     */
    private void setTitle(TextView title, GoodsBean item) {
        //标签图片(资源id)
        String gif = "<img src=" + R.drawable.ic_jd + ">";
        //拼接内容
        gif = gif + " " + TextUtils.htmlEncode(String.valueOf(item.getItemtitle()));


        //标题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The img source is the ic_jd resource id as text, and htmlEncode keeps characters
            // such as < or & in the title from being read as markup. API N and above use the flag
            // overload, and older versions use the two-argument form.
            title.setText(Html.fromHtml(gif, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // Turns the tag's source text back into the resource id that was placed in the
                    // img tag.
                    int gId = Integer.parseInt(source);
                    Drawable drawable = ContextCompat.getDrawable(context, gId);
                    // Without bounds the drawable would have zero size and would not appear in the
                    // text.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));
        } else {
            title.setText(Html.fromHtml(gif,
                    new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int gId = Integer.parseInt(source);
                            Drawable drawable = ContextCompat.getDrawable(context, gId);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            return drawable;
                        }
                    }, null));
        }
    }

    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Called with the tapped item's id.
     */
    public interface OnJDGoodsListClickListener {
        void onGoodsClickListener(String itemId);
    }
}
