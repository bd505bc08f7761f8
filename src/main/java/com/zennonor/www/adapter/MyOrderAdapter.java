/*
 * Binds each OrderBean to an item_order row with order time, a status text mapped from tkStatus,
 * picture, title, trade id and paid amount. Two conditions pick which optional views appear. The
 * first is whether the user is a business (UserUtils.isBusiness), and the second is whether the
 * order is a zero-price order. The copy button copies the trade id to the clipboard through
 * StringUtils.copyInfo and shows a toast.
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennonor.www.R;
import com.zennonor.www.bean.OrderBean;
import com.zennonor.www.utils.CommonUiTools;
import com.zennonor.www.utils.ImageUtils;
import com.zennonor.www.utils.StringUtils;
import com.zennonor.www.utils.UserUtils;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderBean, MyOrderAdapter.ViewHolder> {
    private Context context;

    public MyOrderAdapter(Context context, @Nullable List<OrderBean> data) {
        super(R.layout.item_order, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, OrderBean item) {
        //下单时间
        helper.setText(R.id.tv_date, "下单时间:" + item.getCreateTime());
        //订单状态
        setOrderStatus(helper, item);
        //图片
        ImageUtils.loadImage(context, item.getImgUrl(), helper.getView(R.id.iv_goods), R.drawable.bg_goods_normal);
        //名称
        helper.setText(R.id.tv_name, item.getItemTitle());
        //订单号
        helper.setText(R.id.tv_order_num, "订单号:" + item.getTradeId());
        //付款金额
        helper.setText(R.id.tv_price, "付款金额¥" + item.getPayPrice());

        TextView tv_commission = helper.getView(R.id.tv_commission);
        TextView tv_order_0_c = helper.getView(R.id.tv_order_0_c);
        TextView tv_order_0_b = helper.getView(R.id.tv_order_0_b);
        TextView tv_prompt = helper.getView(R.id.tv_prompt);

        // An order is zero-price only when getIsZeroBy is exactly "1". Null, empty and any other
        // value leave isZero false.
        boolean isZero = false;//0元下单
        if (!TextUtils.isEmpty(item.getIsZeroBy()) && "1".equals(item.getIsZeroBy())) {
            isZero = true;
        }
        // Every visibility below is set explicitly in each branch, since recycled rows keep
        // whatever the previous order left.
        if (UserUtils.isBusiness()) {
            //商家 显示预估佣金或预计返现
            tv_commission.setVisibility(View.VISIBLE);
            tv_order_0_c.setVisibility(View.GONE);

            // A business viewing a zero-price order sees the expected cashback and the
            // tv_order_0_b marker, and the lucky-coin prompt is hidden.
            if (isZero) {
                //0元购物订单
                tv_commission.setText("预计返现¥" + item.getZeroReturnMoney());

                tv_prompt.setVisibility(View.GONE);
                tv_order_0_b.setVisibility(View.VISIBLE);
            } else {
                //正常下单
                tv_commission.setText("预估佣金¥" + item.getBusinessCommission());

                // A business viewing a normal order sees the estimated commission and the prompt
                // with lucky coins and deduction coupon.
                tv_prompt.setVisibility(View.VISIBLE);
                tv_order_0_b.setVisibility(View.GONE);
                //可得 幸运币 和抵扣券
                tv_prompt.setText("确认收货可得  " + item.getLuckyCoin() + "幸运币  " + item.getDeductionMoney() + "抵扣券");

            }
        } else {
            //非商家 不显示预估佣金
            tv_commission.setVisibility(View.GONE);

            // Non-business users always see the prompt and never see the commission or the
            // business zero-price marker.
            tv_prompt.setVisibility(View.VISIBLE);
            tv_order_0_b.setVisibility(View.GONE);
            //可得 幸运币 和抵扣券
            tv_prompt.setText("确认收货可得  " + item.getLuckyCoin() + "幸运币  " + item.getDeductionMoney() + "抵扣券");

            //0元购物订单
            if (isZero) {
                // Non-business users see their own zero-price marker, tv_order_0_c, only for
                // zero-price orders.
                tv_order_0_c.setVisibility(View.VISIBLE);
            } else {
                tv_order_0_c.setVisibility(View.GONE);
            }
        }


        //复制按钮
        Button btn_copy = helper.getView(R.id.btn_copy);
        //复制事件
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's item, so a recycled row copies the trade id it
                // currently shows.
                StringUtils.copyInfo(context, item.getTradeId());
                CommonUiTools.toast(context, "复制成功");
            }
        });

    }

    /**
     * 订单状态
     */
    private void setOrderStatus(ViewHolder helper, OrderBean item) {
        //订单状态类型
        String status = item.getTkStatus();
        String orderStatus = "";
        // Codes not listed here leave the empty string, which clears the status view so it does
        // not keep a recycled row's old text. For example, "14" shows "订单成功".
        switch (status) {
            case "4":
                orderStatus = "维权创建";
                break;
            case "2":
                orderStatus = "维权成功";
                break;
            case "33":
                orderStatus = "维权失败";
                break;

            case "12":
                orderStatus = "订单付款";
                break;

            case "14":
                orderStatus = "订单成功";
                break;

            case "13":
                orderStatus = "订单失效";
                break;
            case "3":
                orderStatus = "订单结算";
                break;
        }

        helper.setText(R.id.tv_status, orderStatus);
    }

    class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
