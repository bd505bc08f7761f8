/*
 * Binds each DeductionBean to an account-detail row. The row shows the title, the creation time as
 * returned by StringUtils.getSubDate, and the deduction amount with a sign.
 */
package com.zennonor.www.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennonor.www.R;
import com.zennonor.www.bean.DeductionBean;
import com.zennonor.www.utils.StringUtils;

import java.util.List;

/**
 * 抵扣明细
 */
public class DeductionDetailAdapter extends BaseQuickAdapter<DeductionBean, DeductionDetailAdapter.ViewHolder> {

    public DeductionDetailAdapter(@Nullable List<DeductionBean> data) {
        super(R.layout.item_account_detail, data);
    }

    @Override
    protected void convert(ViewHolder helper, DeductionBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_time, StringUtils.getSubDate(item.getCreateData()));
        // Type "0" gets a plus; every other type, null included, gets a minus.
        String moneyType = "0".equals(item.getType()) ? "+" : "-";
        helper.setText(R.id.tv_price, moneyType + item.getDeductionMoney());
    }


    class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
