/*
 * Builds the single header card of a goods detail list inside a vlayout DelegateAdapter, filling
 * it from one GoodsDetailBean. The constructor stores the bean, a pixel width and the coupon flag,
 * then creates the layout helper that onCreateLayoutHelper hands back. onBindViewHolder sizes and
 * starts the image banner, fills prices, the coupon block, sales and guide text, choosing one of
 * two layouts by isHasCoupon. setTitle then replaces the plain title with HTML that puts a
 * shop-type icon before the text. Taps on the coupon area go to whatever OnCouponClickListener is
 * set at that moment.
 */
package com.zennonor.www.adapter.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.zennonor.www.R;
import com.zennonor.www.bean.GoodsDetailBean;
import com.zennonor.www.utils.BannerImageLoader;
import com.zennonor.www.utils.CommonUiTools;
import com.zennonor.www.utils.DateUtils;
import com.zennonor.www.utils.SpanUtils;
import com.zennonor.www.utils.StringUtils;
import com.youth.banner.Banner;

import java.util.Arrays;

public class AllGoodsDetailTopAdapter extends DelegateAdapter.Adapter<AllGoodsDetailTopAdapter.MainViewHolder> {
    private Context context;
    private SingleLayoutHelper singleLayoutHelper;
    /**
     * Side length in pixels of the square image banner.
     */
    private int width;
    private GoodsDetailBean goodsDetailBean;
    private OnCouponClickListener onCouponClickListener;
    /**
     * Shop-type codes compared with getShoptype() in setTitle: "B" gets ic_tm, "C" gets ic_tb, and
     * any other value, null included, gets a plain title.
     */
    private final String TYPE_TIANMAO = "B";
    private final String TYPE_TAOBAO = "C";

    /**
     * Fixed for the adapter's life; decides which of the two bind branches runs.
     */
    private boolean isHasCoupon;

    public AllGoodsDetailTopAdapter(Context context, GoodsDetailBean itemBean, int width, boolean isHasCoupon) {
        this.context = context;
        this.goodsDetailBean = itemBean;
        this.width = width;
        this.isHasCoupon = isHasCoupon;
        // Must run after context is assigned, because the bottom margin is converted from dp with
        // that context.
        initLayoutHelper();
    }

    public interface OnCouponClickListener {

        void onCouponClick();
    }

    public OnCouponClickListener getOnCouponClickListener() {
        return onCouponClickListener;
    }

    /**
     * The click lambda reads this field when tapped, so a listener set after binding still
     * receives clicks.
     */
    public void setOnCouponClickListener(OnCouponClickListener onCouponClickListener) {
        this.onCouponClickListener = onCouponClickListener;
    }

    /**
     * 初始化layout
     **/
    private void initLayoutHelper() {
        singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setItemCount(1);
        singleLayoutHelper.setBgColor(Color.TRANSPARENT);
        // One item with a transparent background and a 5dp gap below it.
        singleLayoutHelper.setMarginBottom(CommonUiTools.dp2px(context, 5f));
    }

    @Override
    public AllGoodsDetailTopAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.layout_goods_detail_top, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return singleLayoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always 1, matching setItemCount(1) on the layout helper; the bean does not change the
        // count.
        return 1;
    }

    @Override
    public void onBindViewHolder(final AllGoodsDetailTopAdapter.MainViewHolder holder, int position) {

        // Square banner: a width of 1080 gives a 1080 by 1080 banner.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        holder.vpGoodsImg.setLayoutParams(layoutParams);

        // Plain title first; setTitle further down overwrites it with the icon version when the
        // shop type is known.
        holder.tvName.setText(goodsDetailBean.getItemtitle());
        // With a null or empty URL string the banner is never given images or started.
        if (!TextUtils.isEmpty(goodsDetailBean.getSmallImgUrl())) {
            String url = goodsDetailBean.getSmallImgUrl();
            // The pipe is escaped because split takes a regex; "a.jpg|b.jpg" becomes two banner
            // images.
            String[] split = url.split("\\|");
            holder.vpGoodsImg.setImages(Arrays.asList(split))
                    .setImageLoader(new BannerImageLoader())
                    .start();
        }

        if (isHasCoupon) {
            // The full text carries the "¥" prefix, while the price alone is passed as the part
            // that gets size 20.
            holder.tvNewPrice.setText(SpanUtils.getSizeSpan(context, null, "¥" + goodsDetailBean.getItemendprice(),
                    "" + goodsDetailBean.getItemendprice(), 20));
            holder.tvOldPrice.setText("¥" + goodsDetailBean.getItemprice());
            // setFlags replaces every paint flag with strike-through only, which clears
            // anti-aliasing; the next line turns it back on.
            holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            holder.tvOldPrice.getPaint().setAntiAlias(true);//抗锯齿
            String couponmoney = goodsDetailBean.getCouponmoney();
            // Coupon text reads like "¥ 10 抵扣券"; the coupon amount is passed three times as the
            // parts to style in white at size 25.
            holder.tvCoupon.setText(SpanUtils.getSpan(context, null, "¥ " +
                    goodsDetailBean.getCouponmoney() + " 抵扣券", new String[]{couponmoney, couponmoney, couponmoney},
                    R.color.white, 25));
            // Shows the coupon validity as start day and end day, each formatted by
            // DateUtils.getDateDay.
            holder.tvTime.setText("使用期限 : " + DateUtils.getDateDay(goodsDetailBean.getCouponstarttime()) + " - " + DateUtils.getDateDay(goodsDetailBean.getCouponendtime()));
        } else {
            // Without a coupon, the icon and struck-through old price are hidden, and the coupon
            // and time views show fixed notices instead.
            holder.ivIc.setVisibility(View.GONE);
            holder.tvOldPrice.setVisibility(View.GONE);
            holder.tvNewPrice.setText(SpanUtils.getSizeSpan(context, null, "现价¥" + goodsDetailBean.getItemendprice(),
                    "" + goodsDetailBean.getItemendprice(), 20));
            holder.tvCoupon.setText(SpanUtils.getSizeSpan(context, null, "暂无优惠券", "暂无优惠券", 16));
            holder.tvTime.setText("注:分享或购买可以获得幸运币和抵扣金");
            holder.tvTime.setTextSize(10);
            holder.tvBuy.setText("立即购买");
        }
        // Sales count goes through StringUtils.getSaleText before the "人已购买" suffix is added.
        holder.tvSale.setText(StringUtils.getSaleText(goodsDetailBean.getItemsale()) + "人已购买");

        //设置店铺类型图标
        setTitle(holder.tvName, goodsDetailBean);

        //二次文章
        holder.tvContent.setText(goodsDetailBean.getGuideArticle());

        // With no listener set, a tap on the coupon area does nothing.
        holder.rltCoupon.setOnClickListener(v -> {
            if (onCouponClickListener != null) {
                onCouponClickListener.onCouponClick();
            }
        });

    }


    /**
     * 设置标题，前面加上店铺类型图标
     */
    private void setTitle(final TextView title, GoodsDetailBean itemBean) {
        // Builds "<img src=ID> title", with ID the drawable resource id printed as a decimal; the
        // ImageGetter parses it back to load the icon. The title is HTML-encoded so characters
        // such as < or & show as text, and String.valueOf turns a null title into "null".
        String body;
        final String imgTag = "<img src=%d> %s";
        final int tmIcon = R.drawable.ic_tm;
        final int tbIcon = R.drawable.ic_tb;
        // Constant-first equals means a null shop type drops to the plain-text branch without
        // throwing.
        if (TYPE_TAOBAO.equals(itemBean.getShoptype())) {
            body = String.format(imgTag, tbIcon, TextUtils.htmlEncode(String.valueOf(itemBean.getItemtitle())));
        } else if (TYPE_TIANMAO.equals(itemBean.getShoptype())) {
            body = String.format(imgTag, tmIcon, TextUtils.htmlEncode(String.valueOf(itemBean.getItemtitle())));
        } else {
            title.setText(itemBean.getItemtitle());
            return;
        }
        // Android 7.0 and up use the overload with a mode flag; older versions use the
        // two-argument form with the same image getter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            title.setText(Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY,
                    new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            // source is the number written by %d above, so parsing it gives back
                            // the resource id.
                            int id = Integer.parseInt(source);//根据图片的ID获取图片对象
                            //根据id获取Drawable对象
                            Drawable drawable = ContextCompat.getDrawable(context, id);
                            // The image span draws the drawable within its bounds, so they are set
                            // to its intrinsic size for the icon to show at natural size.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight());
                            return drawable;
                        }
                    }, null));
        } else {
            title.setText(Html.fromHtml(body, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    Drawable drawable = ContextCompat.getDrawable(context, id);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));
        }
    }

    /**
     * Looks up every child view once per inflated layout so binding does no searches.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private ImageView ivIc;
        private TextView tvNewPrice;
        private TextView tvOldPrice;
        private TextView tvSale;
        private TextView tvBuy;
        private TextView tvCoupon;

        private TextView tvTime;
        private TextView tvContent;

        private Banner vpGoodsImg;
        private RelativeLayout rltCoupon;

        public MainViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            ivIc = itemView.findViewById(R.id.iv_ic);
            tvNewPrice = itemView.findViewById(R.id.tv_new_price);
            tvOldPrice = itemView.findViewById(R.id.tv_old_price);
            tvSale = itemView.findViewById(R.id.tv_sale);
            tvBuy = itemView.findViewById(R.id.tv_);
            tvCoupon = itemView.findViewById(R.id.tv_coupon);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);

            vpGoodsImg = itemView.findViewById(R.id.vp_goods_img);
            rltCoupon = itemView.findViewById(R.id.rlt_coupon);
        }
    }
}
