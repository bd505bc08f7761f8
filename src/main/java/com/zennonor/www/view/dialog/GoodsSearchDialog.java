/*
 * Shows one goods item in a dialog. The constructor inflates the layout, binds the views with
 * ButterKnife and fills them from the GoodsBean, then sizes the window to 70% of the screen width.
 * Both buttons go through onViewClicked: cancel only dismisses, while the search button opens the
 * goods detail page for the bean's item id and then dismisses.
 */
package com.zennonor.www.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.R;
import com.zennonor.www.base.Ikeys;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.module.home.AllGoodsDetailActivity;
import com.zennonor.www.utils.ImageUtils;

/**
 * Shows the goods found for the copied text (picture, title, prices, coupon); confirming opens
 * that goods' detail page.
 */
public class GoodsSearchDialog extends Dialog {
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_search)
    TextView btnSearch;

    /**
     * Kept so the confirm button can start the detail activity from the context the dialog was
     * created with.
     */
    private Context context;
    private GoodsBean goodsBean;

    public GoodsSearchDialog(Context context, GoodsBean goodsBean) {
        super(context, R.style.style_common_dialog);
        this.context = context;
        this.goodsBean = goodsBean;
        setContentView(R.layout.dialog_goods_search);
        // Binding has to come after setContentView, because the @BindView fields are looked up in
        // the dialog's content.
        ButterKnife.bind(this);
        ImageUtils.loadImage(context, goodsBean.getItempic(), ivGoods, R.drawable.bg_goods_normal);
        tvGoodsTitle.setText(goodsBean.getItemtitle());
        tvNewPrice.setText("¥" + goodsBean.getItemendprice());
        tvOldPrice.setText("¥" + goodsBean.getItemprice());
        // setFlags replaces the paint's flags rather than adding to them, so only strike-through
        // and anti-aliasing remain on the old price.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // TextUtils.isEmpty is also true for null, so a missing coupon amount hides the coupon
        // label instead of showing "null元券".
        if (TextUtils.isEmpty(goodsBean.getCouponmoney())) {
            tvCoupon.setVisibility(View.GONE);
        } else {
            tvCoupon.setText(goodsBean.getCouponmoney() + "元券");
        }
        WindowManager windowManager = getWindow().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // The width is integer-truncated: a 1080 px wide display gives 1080*7/10 = 756 px. The
        // height follows the content.
        getWindow().setLayout(dm.widthPixels * 7 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_search:
                // The item id is placed in a Bundle under KEY_ID, and that Bundle goes under the
                // extra KEY_DATA, not directly on the intent.
                Bundle bundle = new Bundle();
                bundle.putString(Ikeys.KEY_ID, goodsBean.getItemid());
                Intent intent = new Intent(context, AllGoodsDetailActivity.class);
                intent.putExtra(Ikeys.KEY_DATA, bundle);
                context.startActivity(intent);
                dismiss();
                break;
        }
    }
}
