/*
 * Fills the single top block of a goods detail page from one GoodsDetailBean: an image banner, the
 * title with a shop-type icon, the current and struck-through original price, the sales count, the
 * coupon amount with its validity dates, and the guide article. The vlayout DelegateAdapter gets
 * the SingleLayoutHelper built in the constructor from onCreateLayoutHelper and inflates
 * layout_goods_detail_top for the one item. onBindViewHolder then copies the bean's fields into
 * the views the holder looked up once. Taps on the coupon area go to whatever
 * OnCouponClickListener is set at the moment of the tap.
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

public class GoodsDetailTopAdapter extends DelegateAdapter.Adapter<GoodsDetailTopAdapter.MainViewHolder> {

    private Context context;
    private SingleLayoutHelper singleLayoutHelper;
    private GoodsDetailBean goodsDetailBean;
    /**
     * Side length in pixels of the square image banner, applied as both width and height on each
     * bind.
     */
    private int width;

    public GoodsDetailTopAdapter(Context context, GoodsDetailBean goodsDetailBean, int width) {
        this.context = context;
        this.goodsDetailBean = goodsDetailBean;
        this.width = width;
        // initLayoutHelper uses context for the dp conversion, so context must be assigned before
        // this call, as it is above.
        initLayoutHelper();
    }

    /**
     * Shop type codes compared against getShoptype() in setTitle: "C" selects the ic_tb icon, "B"
     * the ic_tm icon, and any other value gets a plain title with no icon.
     */
    private final String TYPE_TIANMAO = "B", TYPE_TAOBAO = "C";

    /**
     * Read inside the click lambda at tap time, so a listener set after binding still receives
     * clicks; while it is null, taps are ignored.
     */
    private OnCouponClickListener onCouponClickListener;

    public OnCouponClickListener getOnCouponClickListener() {
        return onCouponClickListener;
    }

    public void setOnCouponClickListener(OnCouponClickListener onCouponClickListener) {
        this.onCouponClickListener = onCouponClickListener;
    }

    private void initLayoutHelper() {
        singleLayoutHelper = new SingleLayoutHelper();
        // One item here matches getItemCount, which also returns 1.
        singleLayoutHelper.setItemCount(1);
        singleLayoutHelper.setBgColor(Color.TRANSPARENT);
        // The 5 dp bottom margin is converted to pixels for the current display density.
        singleLayoutHelper.setMarginBottom(CommonUiTools.dp2px(context, 5));
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_goods_detail_top, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // Equal width and height make the banner square, for example 1080 by 1080 px when width is
        // 1080.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        holder.vpGoodsImg.setLayoutParams(layoutParams);
        // Plain title first; setTitle below replaces it with an icon-prefixed version for the two
        // known shop types.
        holder.tvName.setText(goodsDetailBean.getItemtitle());

        // The guard skips both null and empty strings, leaving the banner without images.
        if (!TextUtils.isEmpty(goodsDetailBean.getSmallImgUrl())) {
            // Image URLs arrive as one pipe-separated string; the pipe is escaped because split
            // takes a regex, so "a.jpg|b.jpg" yields two banner pages.
            String[] imgUrls = goodsDetailBean.getSmallImgUrl().split("\\|");
            holder.vpGoodsImg.setImages(Arrays.asList(imgUrls)).setImageLoader(new BannerImageLoader()).start();
        }


        holder.tvNewPrice.setText(SpanUtils.getSizeSpan(context, null, "¥" + goodsDetailBean.getItemendprice(),
                goodsDetailBean.getItemendprice() + "", 20));

        holder.tvOldPrice.setText("¥" + goodsDetailBean.getItemprice());
        // setFlags replaces every paint flag with strike-through alone, which clears
        // anti-aliasing, so the next line turns it back on.
        holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvOldPrice.getPaint().setAntiAlias(true);

        holder.tvSale.setText(StringUtils.getSaleText(goodsDetailBean.getItemsale()) + "人已购买");

        setTitle(holder.tvName, goodsDetailBean);


        // All three slots hold the same coupon amount before the array goes to SpanUtils.getSpan
        // together with the label, R.color.white and size 25.
        String[] couponSt = new String[3];
        String couponSt1 = goodsDetailBean.getCouponmoney();
        couponSt[0] = couponSt1;
        couponSt[1] = couponSt1;
        couponSt[2] = couponSt1;

        holder.tvCoupon.setText(SpanUtils.getSpan(context, null, "¥ " + goodsDetailBean.getCouponmoney() + " 抵扣券", couponSt, R.color.white, 25));
        holder.tvTime.setText("使用期限 : " + DateUtils.getDateDay(goodsDetailBean.getCouponstarttime()) + " - " + DateUtils.getDateDay(goodsDetailBean.getCouponendtime()));
        holder.tvContent.setText(goodsDetailBean.getGuideArticle());

        // The listener field is checked on each click rather than captured at bind time.
        holder.rltCoupon.setOnClickListener(view -> {
            if (onCouponClickListener != null) {
                onCouponClickListener.onCouponClick();
            }
        });
    }

    /**
     * Builds an HTML string whose img src is the drawable resource id written as decimal text, so
     * the ImageGetter can turn it back into an int with Integer.parseInt and load that drawable.
     */
    private void setTitle(TextView tvTitle, GoodsDetailBean goodsDetailBean) {
        int iconRes = 0;
        String content = "";
        if (TYPE_TAOBAO.equals(goodsDetailBean.getShoptype())) {
            iconRes = R.drawable.ic_tb;
            // htmlEncode escapes characters such as < and & in the title so they show as text;
            // String.valueOf turns a null title into the text "null".
            content = "<img src=" + iconRes + "> " + TextUtils.htmlEncode(String.valueOf(goodsDetailBean.getItemtitle()));
        } else if (TYPE_TIANMAO.equals(goodsDetailBean.getShoptype())) {
            iconRes = R.drawable.ic_tm;
            content = "<img src=" + iconRes + "> " + TextUtils.htmlEncode(String.valueOf(goodsDetailBean.getItemtitle()));
        } else {
            tvTitle.setText(goodsDetailBean.getItemtitle());
            return;
        }
        // The fromHtml overload with flags exists from API 24 on; FROM_HTML_MODE_LEGACY parses the
        // same way as the older two-argument form used in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvTitle.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    //根据id从资源文件中获取图片对象
                    Drawable d = ContextCompat.getDrawable(context, id);
                    // Html sizes the inline image from the drawable's bounds, so the intrinsic
                    // size draws the icon at its natural dimensions.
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

    /**
     * Looks up each view of layout_goods_detail_top once, when the holder is created, so binding
     * only sets content.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvNewPrice;
        private TextView tvOldPrice;
        private TextView tvSale;
        private TextView tvCoupon;
        private TextView tvTime;
        private TextView tvContent;
        private Banner vpGoodsImg;
        private RelativeLayout rltCoupon;

        public MainViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNewPrice = itemView.findViewById(R.id.tv_new_price);
            tvOldPrice = itemView.findViewById(R.id.tv_old_price);
            tvSale = itemView.findViewById(R.id.tv_sale);
            tvCoupon = itemView.findViewById(R.id.tv_coupon);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            vpGoodsImg = itemView.findViewById(R.id.vp_goods_img);
            rltCoupon = itemView.findViewById(R.id.rlt_coupon);
        }
    }

    /**
     * Implemented by the host screen to react to taps on the coupon area.
     */
    public interface OnCouponClickListener {
        void onCouponClick();
    }
}
