/*
 * Lists top-level categories in a quick-adapter list, where each row's look is driven by the
 * item's selected flag, so changing that flag and refreshing the row moves the highlight.
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennonor.www.R;
import com.zennonor.www.bean.OneTwoClassifyBean;

import java.util.List;

public class SuperOneClassifyAdapter extends BaseQuickAdapter<OneTwoClassifyBean, BaseViewHolder> {

    private Context context;

    public SuperOneClassifyAdapter(Context context,@Nullable List<OneTwoClassifyBean> data) {
        super(R.layout.item_super_one, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OneTwoClassifyBean item) {
        // A selected row gets the tinted background, accent text colour, 15 text size instead of
        // 14, and shows the iv_select marker; any other row gets the plain styles and a hidden
        // marker.
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        tvName.setBackgroundResource(item.isSected()?R.color.color_F5F7FA:R.color.white);
        tvName.setTextColor(ContextCompat.getColor(context,item.isSected()?R.color.color_FF5A00:R.color.color_333333));
        tvName.setTextSize(item.isSected()?15:14);
        helper.setVisible(R.id.iv_select,item.isSected());
    }
}
