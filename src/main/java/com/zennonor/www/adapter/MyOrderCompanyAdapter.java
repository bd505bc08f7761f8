/*
 * Binds each OrderCompanyBean to one order row. It loads the goods image, title and trade id, and
 * wires a copy button. It then turns the tk status code into a status badge, up to six title/price
 * slots and one or two time lines. A zero-purchase flag swaps several slots from estimated income
 * to cashback amounts. The second price row (lt_price_2) is shown only for the settled code "3",
 * and the second time line only for "3", "33" and "2".
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennonor.www.R;
import com.zennonor.www.bean.OrderCompanyBean;
import com.zennonor.www.utils.CommonUiTools;
import com.zennonor.www.utils.Constants;
import com.zennonor.www.utils.ImageUtils;
import com.zennonor.www.utils.StringUtils;

import java.util.List;

public class MyOrderCompanyAdapter extends BaseQuickAdapter<OrderCompanyBean, MyOrderCompanyAdapter.ViewHolder> implements Constants {


    /**
     * Used to load the goods image, to copy to the clipboard and to show toasts.
     */
    private Context context;

    public MyOrderCompanyAdapter(Context context, @Nullable List<OrderCompanyBean> data) {
        // BaseQuickAdapter inflates item_my_order_company for each row and calls convert with that
        // row's bean.
        super(R.layout.item_my_order_company, data);
        this.context = context;
    }


    @Override
    protected void convert(ViewHolder helper, OrderCompanyBean item) {
        // bg_goods_normal is the placeholder drawable passed for this row's image.
        ImageUtils.loadImage(context, item.getImgUrl(), helper.getView(R.id.iv_goods), R.drawable.bg_goods_normal);
        helper.setText(R.id.tv_title, item.getItemTitle());
        helper.setText(R.id.tv_order_num, "订单号：" + item.getTradeId());
        // The listener is replaced on every bind, so a recycled row copies the trade id of the
        // bean it currently shows, not an earlier one.
        helper.getView(R.id.btn_copy).setOnClickListener(v -> {
            StringUtils.copyInfo(context, item.getTradeId());
            CommonUiTools.toast(context, "复制成功");
        });
        // isZero is true only when getIsZeroBy is exactly "1"; null, "" or values such as "0" or
        // "2" all leave it false.
        boolean isZero = false;
        if (!TextUtils.isEmpty(item.getIsZeroBy()) && "1".equals(item.getIsZeroBy())) {
            isZero = true;
        }

        // The zero-purchase marker tv_order_0 is shown for zero-purchase orders and removed from
        // layout (GONE) otherwise.
        helper.getView(R.id.tv_order_0).setVisibility(isZero ? View.VISIBLE : View.GONE);
        // Every status view is looked up on each bind; the switch below writes text, background
        // and visibility onto them.
        TextView tv_order_status = helper.getView(R.id.tv_order_status);
        LinearLayout lt_price_2 = helper.getView(R.id.lt_price_2);
        TextView tv_title_1 = helper.getView(R.id.tv_title_1);
        TextView tv_price_1 = helper.getView(R.id.tv_price_1);
        TextView tv_title_2 = helper.getView(R.id.tv_title_2);
        TextView tv_price_2 = helper.getView(R.id.tv_price_2);
        TextView tv_title_3 = helper.getView(R.id.tv_title_3);
        TextView tv_price_3 = helper.getView(R.id.tv_price_3);
        TextView tv_title_4 = helper.getView(R.id.tv_title_4);
        TextView tv_price_4 = helper.getView(R.id.tv_price_4);
        TextView tv_title_5 = helper.getView(R.id.tv_title_5);
        TextView tv_price_5 = helper.getView(R.id.tv_price_5);
        TextView tv_title_6 = helper.getView(R.id.tv_title_6);
        TextView tv_price_6 = helper.getView(R.id.tv_price_6);
        TextView tv_time_1 = helper.getView(R.id.tv_time_1);
        TextView tv_time_2 = helper.getView(R.id.tv_time_2);
        // A switch on a String throws NullPointerException when getTkStatus returns null. A code
        // not listed here falls to default, which blanks the status views so a recycled row shows
        // nothing from its last item.
        switch (item.getTkStatus()) {
            // Paid, and received ("14"): zero-purchase orders show the expected cashback in the
            // second slot instead of the estimated income. The third slot is blanked.
            case "14":
            // Paid ("12"): for a zero-purchase order, slot 2 reads 预计返现金额 with getZeroReturnMoney.
            // Otherwise it reads 付款预估收入 with getAlipayPredict. In both cases slot 3 is emptied.
            case "12":
                //已付款
                tv_order_status.setBackgroundResource(R.drawable.bg_order_status_blue);
                tv_order_status.setText("已付款");
                tv_title_1.setText("付款金额");
                tv_price_1.setText(item.getAlipayTotalPrice());
                if (isZero) {
                    tv_title_2.setText("预计返现金额");
                    tv_price_2.setText(item.getZeroReturnMoney());
                    tv_title_3.setText("");
                    tv_price_3.setText("");
                } else {
                    tv_title_2.setText("付款预估收入");
                    tv_price_2.setText(item.getAlipayPredict());
                    tv_title_3.setText("");
                    tv_price_3.setText("");
                }
                // Only the payment time is kept, so the second price row and the second time line
                // are hidden.
                lt_price_2.setVisibility(View.GONE);
                tv_time_1.setText("付款:" + item.getCreateTime());
                tv_time_2.setVisibility(View.GONE);
                break;
            // Settled: both price rows are visible. Slot 4 holds the settled amount (getPayPrice).
            // Slot 5 holds either the settlement cashback, which for a zero-purchase order repeats
            // getZeroReturnMoney from slot 2, or the settlement estimate from getPayPricePredict.
            case "3":
                //已结算
                tv_order_status.setBackgroundResource(R.drawable.bg_order_status_green);
                tv_order_status.setText("已结算");
                tv_title_1.setText("付款金额");
                tv_price_1.setText(item.getAlipayTotalPrice());
                if (isZero) {
                    //预计返现金额
                    tv_title_2.setText("预计返现金额");
                    tv_price_2.setText(item.getZeroReturnMoney());
                    tv_title_3.setText("");
                    tv_price_3.setText("");
                    // Slot 5 is made visible here because only this branch uses it.
                    tv_title_5.setVisibility(View.VISIBLE);
                    tv_price_5.setVisibility(View.VISIBLE);
                    tv_title_5.setText("结算返现金额");
                    tv_price_5.setText(item.getZeroReturnMoney());
                } else {
                    tv_title_2.setText("付款预估收入");
                    tv_price_2.setText(item.getAlipayPredict());
                    tv_title_3.setText("");
                    tv_price_3.setText("");
                    tv_title_5.setVisibility(View.VISIBLE);
                    tv_price_5.setVisibility(View.VISIBLE);
                    tv_title_5.setText("结算预估收入");
                    tv_price_5.setText(item.getPayPricePredict());
                }
                lt_price_2.setVisibility(View.VISIBLE);
                tv_title_4.setVisibility(View.VISIBLE);
                tv_price_4.setVisibility(View.VISIBLE);
                tv_title_4.setText("结算金额");
                tv_price_4.setText(item.getPayPrice());
                // INVISIBLE rather than GONE, so slot 6 keeps its space in the second row while
                // showing nothing.
                tv_title_6.setVisibility(View.INVISIBLE);
                tv_price_6.setVisibility(View.INVISIBLE);
                tv_time_1.setText("付款:" + item.getCreateTime());
                // The settlement time from getEarningTime goes on the second time line, under the
                // payment time.
                tv_time_2.setVisibility(View.VISIBLE);
                tv_time_2.setText("结算:" + item.getEarningTime());
                break;
            // Invalid: a zero-purchase order shows "--" in place of an income figure; any other
            // order still shows getAlipayPredict.
            case "13":
                //付款失效
                tv_order_status.setBackgroundResource(R.drawable.bg_order_status_gray);
                tv_order_status.setText("已失效");
                tv_title_1.setText("付款金额");
                tv_price_1.setText(item.getAlipayTotalPrice());
                if (isZero) {
                    tv_title_2.setText("付款预估收入");
                    tv_price_2.setText("--");
                    tv_title_3.setText("");
                    tv_price_3.setText("");
                } else {
                    tv_title_2.setText("付款预估收入");
                    tv_price_2.setText(item.getAlipayPredict());
                    tv_title_3.setText("");
                    tv_price_3.setText("");
                }
                lt_price_2.setVisibility(View.GONE);
                tv_time_1.setText("付款:" + item.getCreateTime());
                tv_time_2.setVisibility(View.GONE);
                break;
            // Rights claim created: slot 1 switches to the settled amount and slot 2 to the
            // buyer's claim amount. The commission to deduct is not known yet, so slot 3 shows
            // "--". The time line shows when the claim started (getTkRefundTime).
            case "4":
                //维权创建
                tv_order_status.setBackgroundResource(R.drawable.bg_order_status_blue);
                tv_order_status.setText("维权创建");
                tv_title_1.setText("结算金额");
                tv_price_1.setText(item.getPayPrice());
                tv_title_2.setText("买家维权金额");
                tv_price_2.setText(item.getDimensionMoney());
                tv_title_3.setText("应扣除佣金");
                tv_price_3.setText("--");
                lt_price_2.setVisibility(View.GONE);
                tv_time_1.setText("发起:" + item.getTkRefundTime());
                tv_time_2.setVisibility(View.GONE);
                break;
            // Claim failed: both claim amounts show "--". The second time line shows the failure
            // time from getTkRefundSuitTime.
            case "33":
                //维权失败
                tv_order_status.setBackgroundResource(R.drawable.bg_order_status_gray);
                tv_order_status.setText("维权失败");
                tv_title_1.setText("结算金额");
                tv_price_1.setText(item.getPayPrice());
                tv_title_2.setText("买家维权金额");
                tv_price_2.setText("--");
                tv_title_3.setText("应扣除佣金");
                tv_price_3.setText("--");
                lt_price_2.setVisibility(View.GONE);
                tv_time_1.setText("发起:" + item.getTkRefundTime());
                tv_time_2.setVisibility(View.VISIBLE);
                tv_time_2.setText("失败:" + item.getTkRefundSuitTime());
                break;
            // Claim succeeded: the real claim amount and the deducted commission
            // (getDeductCommission) fill slots 2 and 3. getTkRefundSuitTime is shown here as the
            // success time.
            case "2":
                //维权成功
                tv_order_status.setBackgroundResource(R.drawable.bg_order_status_green);
                tv_order_status.setText("维权成功");
                tv_title_1.setText("结算金额");
                tv_price_1.setText(item.getPayPrice());
                tv_title_2.setText("买家维权金额");
                tv_price_2.setText(item.getDimensionMoney());
                tv_title_3.setText("应扣除佣金");
                tv_price_3.setText(item.getDeductCommission());
                lt_price_2.setVisibility(View.GONE);
                tv_time_1.setText("发起:" + item.getTkRefundTime());
                tv_time_2.setVisibility(View.VISIBLE);
                tv_time_2.setText("成功:" + item.getTkRefundSuitTime());
                break;
            default:
                // A resource id of 0 clears the badge background, so no status colour is left on
                // the row.
                tv_order_status.setBackgroundResource(0);
                tv_order_status.setText("");
                tv_title_1.setText("");
                tv_price_1.setText("");
                tv_title_2.setText("");
                tv_price_2.setText("");
                tv_title_3.setText("");
                tv_price_3.setText("");
                lt_price_2.setVisibility(View.GONE);
                tv_time_1.setText("");
                tv_time_2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Adds nothing to BaseViewHolder; it is the holder type the adapter is declared with.
     */
    class ViewHolder extends BaseViewHolder {

        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
