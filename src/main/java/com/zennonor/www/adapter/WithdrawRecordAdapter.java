/*
 * Binds withdrawal history records to rows, showing a shortened date, a signed amount and a
 * coloured status label chosen by the record's status code.
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennonor.www.R;
import com.zennonor.www.bean.WithdrawRecordBean;
import com.zennonor.www.utils.StringUtils;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordBean, WithdrawRecordAdapter.ViewHolder> {

    private Context context;
    /**
     * Status codes as they arrive in the record's status string; convert compares against them
     * with equals.
     */
    private final String STATUS_WAIT = "0";
    private final String STATUS_OK = "1";
    private final String STATUS_FAIL = "2";

    public WithdrawRecordAdapter(Context context, @Nullable List<WithdrawRecordBean> data) {
        super(R.layout.item_withdraw_record, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, WithdrawRecordBean item) {

        helper.setText(R.id.tv_date, StringUtils.getSubDate(item.getCreateData()));
        // Type "0" gets a plus sign and any other type a minus sign, with the money string
        // appended unchanged; for example type "0" and money "12.50" show "+12.50".
        helper.setText(R.id.tv_price, ("0".equals(item.getType())?"+":"-")+item.getMoney());
        TextView tvStatus = helper.getView(R.id.tv_status);
        // A status other than "0", "1" or "2" matches no branch, so tv_status keeps whatever text
        // and colour it already had from the layout or from an earlier bind of a recycled row.
        if(STATUS_OK.equals(item.getStatus())){
            tvStatus.setText("提现成功");
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_0078DE));
        }else if(STATUS_FAIL.equals(item.getStatus())){
            tvStatus.setText("提现失败");
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
        }else if(STATUS_WAIT.equals(item.getStatus())){
            tvStatus.setText("待审核");
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_27A800));
        }
    }

    /**
     * A plain BaseViewHolder subclass used as the adapter's holder type; it adds no fields of its
     * own.
     */
    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
