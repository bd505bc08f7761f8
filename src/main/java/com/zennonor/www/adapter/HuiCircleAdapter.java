/*
 * Binds feed posts from HuiCircleBean.ListBean to rows. Each row shows HTML content and a comment,
 * a share count, a relative post time and a three-column grid of thumbnails. Buy, share and copy
 * taps go to an optional OnHuiCircleClickListener. A thumbnail tap opens PhotoActivity with the
 * whole image list and the tapped index. The image grid is a nested RecyclerView that gets a fresh
 * HuiCircleChildAdapter on every bind.
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.zennonor.www.R;
import com.zennonor.www.bean.HuiCircleBean;
import com.zennonor.www.module.home.PhotoActivity;
import com.zennonor.www.utils.GsonUtil;
import com.zennonor.www.utils.StringUtils;
import com.zennonor.www.utils.UserUtils;
import com.zennonor.www.view.GridItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HuiCircleAdapter extends BaseQuickAdapter<HuiCircleBean.ListBean, HuiCircleAdapter.ViewHolder> {

    /**
     * Used to build the child adapter and item decoration and to start PhotoActivity.
     */
    private Context context;
    private OnHuiCircleClickListener onHuiCircleClickListener;

    public void setOnHuiCircleClickListener(OnHuiCircleClickListener onHuiCircleClickListener) {
        this.onHuiCircleClickListener = onHuiCircleClickListener;
    }

    public HuiCircleAdapter(Context context, @Nullable List<HuiCircleBean.ListBean> data) {
        super(R.layout.item_hui_circle, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, HuiCircleBean.ListBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(Html.fromHtml(item.getCopyContent()));
        TextView tvShareIncome = helper.getView(R.id.tv_share_income);
        // The share income shows only for a logged-in business user. INVISIBLE rather than GONE
        // keeps the text's space, so the row layout stays the same either way.
        if (UserUtils.isLogin() && UserUtils.isBusiness()) {
            tvShareIncome.setVisibility(View.VISIBLE);
            tvShareIncome.setText("分享赚 ¥ " + StringUtils.getIncome(item.getTkrates(), "0.9", item.getItemendprice()));
        } else {
            tvShareIncome.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_share_num, "已分享" + StringUtils.getSaleText(item.getDummyClickStatistics()) + "次");
        helper.setText(R.id.tv_before_time, StringUtils.getBeforeTime(item.getShowTime()));
        RecyclerView rvChild = helper.getView(R.id.rv_child);
        List<String> imgs = null;
        // itempic holds a JSON array of image URLs. An empty or null string clears the nested
        // adapter, so a recycled row does not keep the previous post's pictures.
        if (!TextUtils.isEmpty(item.getItempic())) {
            imgs = GsonUtil.fromJson(item.getItempic(), new TypeToken<List<String>>() {
            }.getType());
            initImgRv(rvChild, (ArrayList<String>) imgs);
        } else {
            rvChild.setAdapter(null);
        }
        TextView tvComment = helper.getView(R.id.tv_comment);
        tvComment.setText(Html.fromHtml(item.getCopyComment()));
        // Set on every bind so each callback captures the current item. The listener is checked at
        // click time.
        helper.getView(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHuiCircleClickListener != null) {
                    onHuiCircleClickListener.onBuyClick(item.getItemid());
                }
            }
        });
        helper.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHuiCircleClickListener != null) {
                    onHuiCircleClickListener.onShareClick(item);
                }
            }
        });
        helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHuiCircleClickListener != null) {
                    onHuiCircleClickListener.onCopyClick(item);
                }
            }
        });
    }

    /**
     * Runs on every bind for the same nested RecyclerView, so the layout manager and adapter are
     * replaced each time.
     */
    private void initImgRv(RecyclerView rv, List<String> imgs) {

        GridLayoutManager manager = new GridLayoutManager(context, 3);
        GridItemDecoration decoration = new GridItemDecoration.Builder(context)
                .setHorizontalSpan(R.dimen.dp_7)
                .setVerticalSpan(R.dimen.dp_7)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        rv.setLayoutManager(manager);
        // The guard matters because the decoration would otherwise be added again on each rebind,
        // stacking extra spacing every time a holder is reused.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(decoration);
        }
        HuiCircleChildAdapter adapter = new HuiCircleChildAdapter(context, imgs);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // PhotoActivity receives a Bundle under "data" holding the full list as KEY_IMG
                // and the tapped position as KEY_ID. The cast assumes the list is Serializable.
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_IMG", (Serializable) imgs);
                bundle.putInt("KEY_ID", i);
                Intent intent = new Intent(context, PhotoActivity.class);
                intent.putExtra("data", bundle);
                context.startActivity(intent);
            }
        });
        rv.setAdapter(adapter);


    }

    static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Buy receives only the item id, while share and copy receive the whole post.
     */
    public interface OnHuiCircleClickListener {

        void onBuyClick(String itemId);

        void onShareClick(HuiCircleBean.ListBean item);

        void onCopyClick(HuiCircleBean.ListBean item);

    }
}
