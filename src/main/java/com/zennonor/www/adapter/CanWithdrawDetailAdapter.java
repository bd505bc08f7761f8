/*
 * Lists withdrawable-income entries grouped by month. A month header is drawn above the first
 * entry of each month, and a rounded bottom with a divider under the last. convert compares the
 * current row's month key with its neighbours in mList, found through the holder's layout
 * position. Both the month key and the day label are sliced from the createTime string.
 */
package com.zennonor.www.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennonor.www.R;
import com.zennonor.www.bean.AccountDetailBean;

import java.util.List;

/**
 * 可提现收益明细
 */
public class CanWithdrawDetailAdapter extends BaseQuickAdapter<AccountDetailBean, CanWithdrawDetailAdapter.ViewHolder> {

    /**
     * The same list handed to the base adapter; neighbour lookups index into it by position.
     */
    private List<AccountDetailBean> mList;

    public CanWithdrawDetailAdapter(@Nullable List<AccountDetailBean> data) {
        super(R.layout.item_can_withdraw_detail, data);
        mList = data;
    }

    @Override
    protected void convert(ViewHolder holder, AccountDetailBean item) {
        final int position = holder.getLayoutPosition();
        // The header shows for row 0 and whenever the previous row's month key differs. A row in
        // the same month as the previous one hides it.
        if (position == 0) {
            holder.getView(R.id.tv_month_title).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_month_title, getYearMouthFromDate(item.getCreateTime()));
        } else if (getYearMouthFromDate(item.getCreateTime()).equals(getYearMouthFromDate(mList.get(position - 1).getCreateTime()))) {
            holder.getView(R.id.tv_month_title).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_month_title).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_month_title, getYearMouthFromDate(item.getCreateTime()));
        }

        // The last row, or one whose next row starts another month, closes its group with the
        // rounded bottom background and a visible divider. Any other row gets plain white and no
        // divider.
        if (position != mList.size() - 1) {
            if (getYearMouthFromDate(item.getCreateTime()).equals(getYearMouthFromDate(mList.get(position + 1).getCreateTime()))) {
                holder.getView(R.id.lt_content).setBackgroundResource(R.color.white);
                holder.getView(R.id.v_divider).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.lt_content).setBackgroundResource(R.drawable.bg_white_fillet_bottom);
                holder.getView(R.id.v_divider).setVisibility(View.VISIBLE);
            }
        } else {
            holder.getView(R.id.lt_content).setBackgroundResource(R.drawable.bg_white_fillet_bottom);
            holder.getView(R.id.v_divider).setVisibility(View.VISIBLE);
        }


        holder.setText(R.id.tv_date, getDayFromDate(item.getCreateTime()));
        // Only addFlag "0" counts as income; any other value, including null, is shown as a
        // deduction.
        String moneyType = "0".equals(item.getAddFlag()) ? "+¥" : "-¥";
        holder.setText(R.id.tv_detail, item.getTitle() + "\n" + moneyType + item.getMoney());
        holder.setText(R.id.tv_price, "¥" + item.getBalance());
    }

    /**
     * Takes the first seven characters, turns hyphens into 年 and appends 月, so a "YYYY-MM..."
     * string yields "YYYY年MM月". Null or shorter input gives "", so two unparsable rows compare
     * equal and share one group.
     */
    private String getYearMouthFromDate(String time) {
        try {
            time = time.substring(0, 7).replaceAll("-", "年")
                    + "月";
        } catch (Exception e) {
            time = "";
        }
        return time;
    }

    /**
     * Takes characters 8 and 9, the day in a "YYYY-MM-DD" string, and appends 日. Like the month
     * key, it falls back to "".
     */
    private String getDayFromDate(String time) {
        try {
            time = time.substring(8, 10) + "日";
        } catch (Exception e) {
            time = "";
        }
        return time;
    }

    class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
