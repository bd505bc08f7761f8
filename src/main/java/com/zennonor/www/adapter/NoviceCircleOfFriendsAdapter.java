/*
 * Binds each NoviceCircleOfFriendBean post: its text, a relative time built from its creation
 * time, a share count and its images. Share taps go to an optional listener. The image field is
 * split on "|". A single URL goes into one ImageView; several go into a nested three-column grid
 * backed by HuiCircleChildAdapter. A tap in either case opens PhotoActivity with the whole list
 * ("KEY_IMG") and the tapped index ("KEY_ID"), packed in a Bundle under the extra "data".
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennonor.www.R;
import com.zennonor.www.bean.NoviceCircleOfFriendBean;
import com.zennonor.www.module.home.PhotoActivity;
import com.zennonor.www.utils.DateUtils;
import com.zennonor.www.utils.ImageUtils;
import com.zennonor.www.utils.StringUtils;
import com.zennonor.www.view.GridItemDecoration;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 新手学堂
 */
public class NoviceCircleOfFriendsAdapter extends BaseQuickAdapter<NoviceCircleOfFriendBean, NoviceCircleOfFriendsAdapter.ViewHolder> {


    private Context context;
    /**
     * Optional; while it is null, share taps do nothing.
     */
    private OnShareClickListener onShareClickListener;

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public NoviceCircleOfFriendsAdapter(Context context, @Nullable List<NoviceCircleOfFriendBean> data) {
        super(R.layout.item_novice_circle, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, NoviceCircleOfFriendBean item) {
        helper.setText(R.id.tv_content, item.getShowContent());

        // The creation time string is first converted to a timestamp, then into the relative text
        // shown.
        helper.setText(R.id.tv_before_time, StringUtils.getBeforeTime(DateUtils.dateToTimeStamp(item.getCreateTime())));
        helper.setText(R.id.tv_share, StringUtils.getSaleText(item.getDummyClickStatistics()));
        helper.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole bean is passed on, not just an id.
                if (onShareClickListener != null) onShareClickListener.onShareClick(item);
            }
        });

        ImageView iv_img = helper.getView(R.id.iv_img);
        RecyclerView rv_child = helper.getView(R.id.rv_child);


        //图片设置
        try {
            // split takes a regex, so the pipe is escaped: "a|b" gives two URLs. A null getItempic
            // throws, and the catch below hides both image views.
            String[] split = item.getItempic().split("\\|");


            final List<String> imgs = Arrays.asList(split);
            // Arrays.asList never returns null, but split can return an empty array: "|" or "||"
            // has only empty pieces, which split drops, so that case hides both views. An empty
            // field instead gives one empty entry and takes the single-image branch.
            if (imgs != null && imgs.size() > 0) {
                if (imgs.size() == 1) {
                    iv_img.setVisibility(View.VISIBLE);
                    rv_child.setVisibility(View.GONE);
                    String s = imgs.get(0);
                    ImageUtils.loadImage(context, s
                            , iv_img, R.drawable.bg_goods_normal);

                    iv_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
//大图预览
                            Bundle bundle = new Bundle();
                            // Arrays.asList returns a Serializable list, so the cast succeeds; the
                            // preview opens at index 0.
                            bundle.putSerializable("KEY_IMG", (Serializable) imgs);
                            bundle.putInt("KEY_ID", 0);
                            Intent intent = new Intent(context, PhotoActivity.class);
                            intent.putExtra("data", bundle);
                            context.startActivity(intent);
                        }
                    });

                } else {
                    iv_img.setVisibility(View.GONE);
                    rv_child.setVisibility(View.VISIBLE);
                    // Two or more images build a fresh layout manager and adapter for the nested
                    // grid on every bind.
                    initImgRv(rv_child, imgs);
                }
            } else {
                iv_img.setVisibility(View.GONE);
                rv_child.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            iv_img.setVisibility(View.GONE);
            rv_child.setVisibility(View.GONE);
        }
    }

    private void initImgRv(RecyclerView recyclerView, List<String> imgs) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);

        final GridItemDecoration itemDecoration = new GridItemDecoration.Builder(context)
                .setHorizontalSpan(R.dimen.dp_7)
                .setVerticalSpan(R.dimen.dp_7)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        recyclerView.setLayoutManager(layoutManager);
        // The decoration is added only when none is present; a recycled grid would otherwise stack
        // another 7 dp gap on each bind.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(itemDecoration);

        HuiCircleChildAdapter imgAdapter = new HuiCircleChildAdapter(context, imgs);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_IMG", (Serializable) imgs);
                // position indexes imgs, so the preview opens on the image that was tapped.
                bundle.putInt("KEY_ID", position);
                Intent intent = new Intent(context, PhotoActivity.class);
                intent.putExtra("data", bundle);
                context.startActivity(intent);
            }
        });
        recyclerView.setAdapter(imgAdapter);


    }

    /**
     * Adds nothing to BaseViewHolder; static, so it holds no reference to the adapter.
     */
    static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnShareClickListener {
        void onShareClick(NoviceCircleOfFriendBean data);
    }
}
