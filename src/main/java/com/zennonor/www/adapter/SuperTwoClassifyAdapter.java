/*
 * Shows second-level category entries, the ListBean children of a category item, each as an image
 * loaded from its URL plus its name.
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennonor.www.R;
import com.zennonor.www.bean.OneTwoClassifyBean;
import com.zennonor.www.utils.ImageUtils;

import java.util.List;

public class SuperTwoClassifyAdapter extends BaseQuickAdapter<OneTwoClassifyBean.ListBean, BaseViewHolder> {

    private Context context;

    public SuperTwoClassifyAdapter(Context context, @Nullable List<OneTwoClassifyBean.ListBean> data) {
        super(R.layout.item_super_two, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OneTwoClassifyBean.ListBean item) {
        // The image load is delegated to ImageUtils using this adapter's context.
        ImageUtils.loadImage(context, item.getImgUrl(), helper.getView(R.id.iv_classify));
        helper.setText(R.id.tv_classify, item.getName());
    }
}
