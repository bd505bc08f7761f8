/*
 * Binds each lucky-coin record to an item_account_detail row, showing its title, a date shortened
 * by StringUtils.getSubDate and a signed coin amount.
 */
package com.zennonor.www.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennonor.www.R;
import com.zennonor.www.bean.LuckDetailBean;
import com.zennonor.www.utils.StringUtils;

import java.util.List;

public class LuckyDetailAdapter extends BaseQuickAdapter<LuckDetailBean, LuckyDetailAdapter.ViewHolder> {
    public LuckyDetailAdapter(@Nullable List<LuckDetailBean> data) {
        super(R.layout.item_account_detail, data);
    }

    @Override
    protected void convert(ViewHolder helper, LuckDetailBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_time, StringUtils.getSubDate(item.getCreateData()));

        //收入和支出
        String price = "";
        // Type "0" counts as income and gets "+". Any other value, null included, gets "-", so
        // type "1" with 20 coins shows "-20".
        if ("0".equals(item.getType())) {
            price = "+";
        } else {
            price = "-";
        }
        price = price + item.getLuckyCoin();
        helper.setText(R.id.tv_price, price);
    }

    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
