/*
 * Renders product cards in a single-column vlayout grid section, one GoodsBean per row. Binding
 * fills in the prices, sales count and coupon, plus a title prefixed with a shop badge. The
 * product image is sized by whether UserUtils reports a business user, and only business users see
 * the two income lines. A tap on a card passes the product id to an optional OnGoodsClickListener.
 * Both image sizes are converted once in the constructor and reused on every bind.
 */
package com.zennonor.www.adapter;

import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.zennonor.www.R;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.listener.OnGoodsClickListener;
import com.zennonor.www.utils.CommonUiTools;
import com.zennonor.www.utils.ImageUtils;
import com.zennonor.www.utils.SpanUtils;
import com.zennonor.www.utils.StringUtils;
import com.zennonor.www.utils.UserUtils;

import java.util.List;

public class GoodsListAdapter extends DelegateAdapter.Adapter<GoodsListAdapter.MainViewHolder> {

    private Context context;
    private List<GoodsBean> goodsList;
    /**
     * Shop type codes that setTitle compares with getShoptype; any other code gets no badge.
     */
    private final String TYPE_TIANMAO = "B";
    private final String TYPE_TAOBAO = "C";
    private GridLayoutHelper gridLayoutHelper;
    /**
     * Stays -1 until initWidth replaces it in the constructor. bWidth, the larger size, is used
     * for business users.
     */
    private int cWidth = -1;
    private int bWidth = -1;

    private OnGoodsClickListener onGoodsClickListener;

    public GoodsListAdapter(Context context, List<GoodsBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
        initLayoutHelper();
        initWidth();
    }

    public void setOnGoodsClickListener(OnGoodsClickListener onGoodsClickListener) {
        this.onGoodsClickListener = onGoodsClickListener;
    }

    private void initWidth() {
        cWidth = CommonUiTools.dp2px(context, 110);
        bWidth = CommonUiTools.dp2px(context, 129);
    }

    private void initLayoutHelper() {
        // One span per row, with auto expand turned off.
        gridLayoutHelper = new GridLayoutHelper(1);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setBgColor(ContextCompat.getColor(context, R.color.color_F5F7FA));
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shipping_goods, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return gridLayoutHelper;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        GoodsBean bean = goodsList.get(position);
        // Reassigned on each bind because holders are recycled. The listener is read at click
        // time, so taps before one is set do nothing.
        holder.rltShipping.setOnClickListener(v -> {
            if (onGoodsClickListener != null) {
                onGoodsClickListener.onGoodsClickListener(bean.getProductId());
            }
        });
        setTitle(holder.tvName, bean);
        holder.tvOldPrice.setText("原价¥" + bean.getItemprice());
        // setFlags replaces every paint flag, which is why anti-aliasing is switched back on
        // afterwards.
        holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线并加清晰
        holder.tvOldPrice.getPaint().setAntiAlias(true);
        holder.tvSale.setText("已售" + StringUtils.getSaleText(bean.getItemsale() + ""));
        String price = bean.getItemendprice() + "";
        String[] strs = new String[]{price, price, price};
        holder.tvNewPrice.setText(SpanUtils.getSpan(context,
                null, "券后¥" + bean.getItemendprice(), strs, R.color.color_FE0000, 16));
        holder.tvCoupon.setText(SpanUtils.getSizeSpan(context, null, "¥" + bean.getCouponmoney(), "¥", 10));
        // Both branches set the image size explicitly, because a recycled holder may still carry
        // the other branch's size. The non-business branch hides the whole income container rather
        // than its two text views.
        if (UserUtils.isBusiness()) {
            ViewGroup.LayoutParams params = holder.ivGoods.getLayoutParams();
            params.height = params.width = bWidth;
            holder.ivGoods.setLayoutParams(params);
            holder.rltIncome.setVisibility(View.VISIBLE);
            holder.tvIncomeLeft.setVisibility(View.VISIBLE);
            holder.tvIncomeRight.setVisibility(View.VISIBLE);
            holder.tvIncomeLeft.setText("直推得 ¥" + StringUtils.getIncome(bean.getTkrates(), "0.9", bean.getItemendprice()));
            holder.tvIncomeRight.setText("间推得 ¥" + StringUtils.getIndirectIncome(bean.getTkrates(), "0.9", bean.getItemendprice()));
        } else {
            ViewGroup.LayoutParams params = holder.ivGoods.getLayoutParams();
            params.height = params.width = cWidth;
            holder.ivGoods.setLayoutParams(params);
            holder.rltIncome.setVisibility(View.GONE);
        }
        ImageUtils.loadImage(context, bean.getItempic(), holder.ivGoods, R.drawable.bg_goods_normal);
    }

    /**
     * Picks a badge drawable from the shop type and renders it inline through Html.fromHtml, using
     * the resource id itself as the img src. Unknown types fall back to the plain title with no
     * HTML.
     */
    private void setTitle(TextView view, GoodsBean bean) {
        int imgId;
        if (TYPE_TAOBAO.equals(bean.getShoptype())) {
            imgId = R.drawable.ic_tb;
        } else if (TYPE_TIANMAO.equals(bean.getShoptype())) {
            imgId = R.drawable.ic_tm;
        } else {
            view.setText(bean.getItemtitle());
            return;
        }
        // The title is HTML-escaped so characters such as < or & show literally instead of being
        // read as markup. String.valueOf turns a null title into "null".
        String source = "<img src=" + imgId
                + "> " + TextUtils.htmlEncode(String.valueOf(bean.getItemtitle()));
        // The flags overload exists only from API 24 (N). Both branches use the same image getter,
        // so the output matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // Parses the src back into the drawable resource id. Bounds are set to the
                    // intrinsic size, since a drawable without bounds would render at zero size in
                    // the text.
                    int id = Integer.parseInt(source);
                    Drawable drawable = ContextCompat.getDrawable(context, id);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));
        } else {
            view.setText(Html.fromHtml(source, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    Drawable drawable = ContextCompat.getDrawable(context, id);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    class MainViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rltShipping;
        private ImageView ivGoods;
        private TextView tvName;
        private TextView tvOldPrice;
        private TextView tvSale;
        private TextView tvNewPrice;
        private TextView tvCoupon;
        private TextView tvIncomeLeft;
        private TextView tvIncomeRight;
        private RelativeLayout rltIncome;

        public MainViewHolder(View itemView) {
            super(itemView);
            rltShipping = itemView.findViewById(R.id.rlt_shipping);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvName = itemView.findViewById(R.id.tv_name);
            tvOldPrice = itemView.findViewById(R.id.tv_old_price);
            tvSale = itemView.findViewById(R.id.tv_sale);
            tvNewPrice = itemView.findViewById(R.id.tv_new_price);
            tvCoupon = itemView.findViewById(R.id.tv_coupon);
            tvIncomeLeft = itemView.findViewById(R.id.tv_income_left);
            tvIncomeRight = itemView.findViewById(R.id.tv_income_right);
            rltIncome = itemView.findViewById(R.id.rlt_income);
        }
    }
}
