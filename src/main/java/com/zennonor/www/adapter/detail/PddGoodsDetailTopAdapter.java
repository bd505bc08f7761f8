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

/**
 * Top block of the Pinduoduo goods detail page, like JDGoodsDetailTopAdapter but with the
 * Pinduoduo title icon (the same one PddGoodsListAdapter shows). A flag switches the layout for
 * items that have no coupon.
 */
public class PddGoodsDetailTopAdapter extends DelegateAdapter.Adapter<PddGoodsDetailTopAdapter.MainViewHolder> {

    private Context context;
    private SingleLayoutHelper singleLayoutHelper;
    private GoodsDetailBean goodsDetailBean;
    private int width;
    private boolean isHasCoupon;

    /**
     * isHasCoupon chooses between the coupon layout and the no-coupon layout in onBindViewHolder.
     */
    public PddGoodsDetailTopAdapter(Context context, GoodsDetailBean goodsDetailBean, int width, boolean isHasCoupon) {
        this.context = context;
        this.goodsDetailBean = goodsDetailBean;
        this.width = width;
        this.isHasCoupon = isHasCoupon;
        initLayoutHelper();
    }

    private OnCouponClickListener onCouponClickListener;

    public void setOnCouponClickListener(OnCouponClickListener onCouponClickListener) {
        this.onCouponClickListener = onCouponClickListener;
    }

    private void initLayoutHelper() {
        singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setItemCount(1);
        singleLayoutHelper.setBgColor(Color.TRANSPARENT);
        singleLayoutHelper.setMarginBottom(CommonUiTools.dp2px(context, 5));
    }


    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_goods_detail_top, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        holder.vpGoodsImg.setLayoutParams(layoutParams);
        holder.tvName.setText(goodsDetailBean.getItemtitle());

        if (!TextUtils.isEmpty(goodsDetailBean.getSmallImgUrl())) {
            String[] imgUrls = goodsDetailBean.getSmallImgUrl().split("\\|");
            holder.vpGoodsImg.setImages(Arrays.asList(imgUrls)).setImageLoader(new BannerImageLoader()).start();
        }

        // Coupon layout: the discounted price, the struck-through original price, the coupon
        // amount and the validity dates.
        if (isHasCoupon) {
            holder.tvNewPrice.setText(SpanUtils.getSizeSpan(context, null, "¥" + goodsDetailBean.getItemendprice(),
                    goodsDetailBean.getItemendprice() + "", 20));

            holder.tvOldPrice.setText("¥" + goodsDetailBean.getItemprice());
            // setFlags replaces every paint flag, so anti-aliasing is set again afterwards.
            holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvOldPrice.getPaint().setAntiAlias(true);

            String[] couponSt = new String[3];
            String couponSt1 = goodsDetailBean.getCouponmoney();
            couponSt[0] = couponSt1;
            couponSt[1] = couponSt1;
            couponSt[2] = couponSt1;

            holder.tvCoupon.setText(SpanUtils.getSpan(context, null, "¥ " + goodsDetailBean.getCouponmoney() + " 抵扣券", couponSt, R.color.white, 25));
            holder.tvTime.setText("使用期限 : " + DateUtils.getDateDay(goodsDetailBean.getCouponstarttime()) + " - " + DateUtils.getDateDay(goodsDetailBean.getCouponendtime()));
        } else {
            // No-coupon layout: hides the icon and the original price, shows the current price
            // with a prefix, shows placeholder coupon text, adds a small note and relabels the buy
            // button.
            holder.ivIc.setVisibility(View.GONE);
            holder.tvOldPrice.setVisibility(View.GONE);
            holder.tvNewPrice.setText(SpanUtils.getSizeSpan(context, null, "现价¥" + goodsDetailBean.getItemendprice(),
                    goodsDetailBean.getItemendprice() + "", 20));
            holder.tvCoupon.setText(SpanUtils.getSizeSpan(context, null, "暂无优惠券", "暂无优惠券", 16));

            holder.tvTime.setText("注:分享或购买可以获得幸运币和抵扣金");
            // setTextSize(float) takes scaled pixels, so this is 10sp.
            holder.tvTime.setTextSize(10);

            holder.tvBuy.setText("立即购买");
        }
        // Sales count and guide text are set in both layouts.
        holder.tvSale.setText(StringUtils.getSaleText(goodsDetailBean.getItemsale()) + "人已购买");

        setTitle(holder.tvName, goodsDetailBean);
        holder.tvContent.setText(goodsDetailBean.getGuideArticle());

        // The listener is read at tap time, so it may be set after binding. With none set, a tap
        // does nothing.
        holder.rltCoupon.setOnClickListener(view -> {
            if (onCouponClickListener != null) {
                onCouponClickListener.onCouponClick();
            }
        });

    }

    private void setTitle(TextView tvTitle, GoodsDetailBean goodsDetailBean) {
        // The Pinduoduo badge's resource id (pinned in public.xml) goes into img src as a decimal
        // string, and the ImageGetter parses it back.
        String content = "<img src=" + R.drawable.ic_pdd + "> " + TextUtils.htmlEncode(String.valueOf(goodsDetailBean.getItemtitle()));

        // fromHtml without a flags argument is deprecated from API 24, so newer devices pass
        // FROM_HTML_MODE_LEGACY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvTitle.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    //根据id从资源文件中获取图片对象
                    Drawable d = ContextCompat.getDrawable(context, id);
                    // An Html image span draws inside the drawable's bounds. Empty bounds would
                    // hide the icon.
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            }, null));
        } else {
            tvTitle.setText(Html.fromHtml(content, new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    //根据id从资源文件中获取图片对象
                    Drawable d = ContextCompat.getDrawable(context, id);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            }, null));
        }

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return singleLayoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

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
            // tvBuy is looked up by R.id.tv_ and only gets text in the no-coupon layout.
            tvBuy = itemView.findViewById(R.id.tv_);
            tvCoupon = itemView.findViewById(R.id.tv_coupon);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            vpGoodsImg = itemView.findViewById(R.id.vp_goods_img);
            rltCoupon = itemView.findViewById(R.id.rlt_coupon);
        }
    }

    public interface OnCouponClickListener {
        void onCouponClick();
    }
}
