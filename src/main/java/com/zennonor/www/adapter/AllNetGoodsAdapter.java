/*
 * Binds each GoodsBean to a goods row. The row shows a title prefixed with a shop-type icon, a
 * struck-through original price, the sales count, the final price with or without a coupon badge,
 * and an image. The image's square size and the income lines depend on whether UserUtils reports a
 * business user. Image sizes are converted from dp to pixels once in the constructor and reused on
 * every bind. Tapping the row passes the item id to the listener set by setOnGoodsClickListener;
 * with none set, the tap does nothing.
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

public class AllNetGoodsAdapter extends BaseQuickAdapter<GoodsBean, AllNetGoodsAdapter.ViewHolder> {
    private OnAllNetGoodsClickListener onGoodsClickListener;
    private Context context;
    /**
     * Shop-type codes checked in setTitle: C picks the ic_tb icon, B the ic_tm icon.
     */
    private final String TYPE_TIANMAO="B";
    private final String TYPE_TAOBAO="C";
    /**
     * Pixel sides of the square goods image for ordinary and business users; -1 until initWidth
     * converts 110 dp and 129 dp.
     */
    private int cWidth=-1;
    private int bWidth=-1;
    public void setOnGoodsClickListener(OnAllNetGoodsClickListener onGoodsClickListener) {
        this.onGoodsClickListener = onGoodsClickListener;
    }

    public AllNetGoodsAdapter(Context context, @Nullable List<GoodsBean> data) {
        super(R.layout.item_shipping_goods, data);
        this.context = context;
        initWidth();
    }

    private void initWidth() {
        cWidth=CommonUiTools.dp2px(context,110);
        bWidth=CommonUiTools.dp2px(context,129);
    }

    @Override
    protected void convert(ViewHolder helper, GoodsBean item) {
        //设置标题
        setTitle(helper.getView(R.id.tv_name),item);
        //原价
        TextView oldPrice = helper.getView(R.id.tv_old_price);
        // setFlags replaces the whole flag set, clearing anti-aliasing too, which is why the next
        // line turns it back on.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPrice.getPaint().setAntiAlias(true);
        oldPrice.setText("原价¥" + item.getItemprice());

        //已卖
        helper.setText(R.id.tv_sale, "已售" + StringUtils.getSaleText(item.getItemsale() + ""));
        // Rows are recycled, so both branches set the coupon badge visibility; INVISIBLE rather
        // than GONE keeps the badge's space so the row layout does not shift.
        if (TextUtils.isEmpty(item.getCouponmoney())) {
            helper.getView(R.id.lt_coupon).setVisibility(View.INVISIBLE);
            //现价
            String content[] = {item.getItemendprice() + "", item.getItemendprice() + "", item.getItemendprice() + ""};
            helper.setText(R.id.tv_new_price, SpanUtils.getSpan(context, null, "现价¥" + item.getItemendprice(), content, R.color.color_FE0000, 16));
        } else {
            helper.getView(R.id.lt_coupon).setVisibility(View.VISIBLE);
            //优惠券
            helper.setText(R.id.tv_coupon, SpanUtils.getSizeSpan(context, null, "¥" + item.getCouponmoney(), "¥", 10));
            //券后
            String content[] = {item.getItemendprice() + "", item.getItemendprice() + "", item.getItemendprice() + ""};
            helper.setText(R.id.tv_new_price, SpanUtils.getSpan(context, null, "券后¥" + item.getItemendprice(), content, R.color.color_FE0000, 16));
        }


        TextView incomeLeft = helper.getView(R.id.tv_income_left);
        TextView incomeRight = helper.getView(R.id.tv_income_right);
        RelativeLayout rltIncome = helper.getView(R.id.rlt_income);
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        // Each branch sets the image size and the income visibility itself, since a recycled row
        // still carries whatever the previous bind gave it.
        if (UserUtils.isBusiness()) {
            //高度，宽度
            ViewGroup.LayoutParams lp = ivGoods.getLayoutParams();
            // Width and height get the same value so the image stays square; setLayoutParams
            // applies the change.
            lp.height=lp.width= bWidth;
            ivGoods.setLayoutParams(lp);
            //商家使用两排文字显示收益
            rltIncome.setVisibility(View.VISIBLE);
            incomeLeft.setVisibility(View.VISIBLE);
            incomeRight.setVisibility(View.VISIBLE);
            incomeLeft.setText("直推得 ¥" + StringUtils.getIncome(item.getTkrates(), "0.9", item.getItemendprice()));
            incomeRight.setText("间推得 ¥" + StringUtils.getIndirectIncome(item.getTkrates(), "0.9", item.getItemendprice()));
        } else {
            //高度，宽度
            ViewGroup.LayoutParams lp = ivGoods.getLayoutParams();
            lp.height=lp.width= cWidth;
            ivGoods.setLayoutParams(lp);
            //普通用户隐藏收益
            rltIncome.setVisibility(View.GONE);
        }

        ImageUtils.loadImage(context, item.getItempic(), ivGoods,R.drawable.bg_goods_normal);
        //商品
        helper.getView(R.id.rlt_shipping).setOnClickListener(v -> {
            if (onGoodsClickListener != null)
                onGoodsClickListener.onGoodsClickListener(item.getItemid());
        });
    }

    /**
     * 设置标题
     */
    private void setTitle(TextView title, GoodsBean item) {
        // Shop type C or B selects an icon resource; any other type, null included, gets the bare
        // title and returns early.
        final int id;
        if (TYPE_TAOBAO.equals(item.getShoptype())){
            id=R.drawable.ic_tb;
        }else if (TYPE_TIANMAO.equals(item.getShoptype())){
            id=R.drawable.ic_tm;
        }else {
            title.setText(item.getItemtitle());
            return;
        }
        // The resource id goes into the src attribute as decimal text, and getDrawable parses it
        // back. htmlEncode escapes the title so characters like < or & show as text, and
        // String.valueOf turns a null title into the text null.
        String content = "<img src=" + id + "> " + TextUtils.htmlEncode(String.valueOf(item.getItemtitle()));
        // API 24 and up need the overload with a mode flag; older versions use the two-argument
        // form with the same image lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            title.setText(Html.fromHtml(content,  Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    Drawable drawable = ContextCompat.getDrawable(context, id);
                    // A drawable with empty bounds draws at zero size, so it is given its
                    // intrinsic width and height.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));
        } else {
            title.setText(Html.fromHtml(content, new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    //根据id从资源文件中获取图片对象
                    Drawable drawable = ContextCompat.getDrawable(context, id);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));

        }
    }

    class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnAllNetGoodsClickListener {
        void onGoodsClickListener(String id);
    }
}
