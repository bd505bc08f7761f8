package com.zennonor.www.view.dialog;

import android.content.Context;

/**
 * Explains one figure of the business account page. type: 1 withdrawable balance, 2 last
 * month's estimated income, 3 this month's estimated income, 4 paid orders, 5 paid estimate,
 * 6 settled estimate.
 */
public class AccountTipDialog extends CommonDialog {

    private static final String[] TITLES = {"可提现余额", "上月预估收入", "本月预估收入", "付款订单数", "付款预估收入", "结算预估收入"};
    private static final String[] CONTENTS = {
            "已结算到账、可以申请提现的金额。",
            "上个自然月内确认收货的订单预估收入，每月结算后计入可提现余额。",
            "本月内确认收货的订单预估收入，下月结算后计入可提现余额。",
            "所选时间段内付款的订单数量。",
            "所选时间段内付款订单的预估收入，订单退款或失效时会扣除。",
            "所选时间段内确认收货订单的预估收入。"
    };

    public AccountTipDialog(Context context, int type) {
        super(context);
        setTitle(TITLES[type - 1]);
        setContent(CONTENTS[type - 1]);
        setLeftButton("我知道了", null);
    }
}
