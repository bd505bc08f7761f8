/*
 * Binds share-image choices into rows, each showing the image, a tag visible only for code images,
 * and a selection toggle that mirrors the bean's flag. Tapping the toggle only reports the bean to
 * the listener. Nothing here changes the selection, so the caller must update the bean and refresh
 * the list for the toggle to change.
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennonor.www.R;
import com.zennonor.www.bean.ShareImgBean;
import com.zennonor.www.utils.ImageUtils;

import java.util.List;

public class ShareImgAdapter extends BaseQuickAdapter<ShareImgBean, ShareImgAdapter.ViewHoler> {

    private Context context;
    private OnShareImgSelectListener onShareImgSelectListener;

    public void setOnShareImgSelectListener(OnShareImgSelectListener onShareImgSelectListener) {
        this.onShareImgSelectListener = onShareImgSelectListener;
    }

    public ShareImgAdapter(Context context, @Nullable List<ShareImgBean> data) {
        super(R.layout.item_share_img, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHoler helper, final ShareImgBean item) {
        ImageUtils.loadImage(context, item.getImgUrl(), helper.<ImageView>getView(R.id.iv_goods));

        // GONE rather than INVISIBLE, so the tag takes no space. Both cases are set on every bind
        // because rows are recycled.
        helper.getView(R.id.tv_code).setVisibility(item.isCodeImg() ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_select).setSelected(item.isSelected());

        helper.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after binding still receives the bean.
                if (onShareImgSelectListener != null) {
                    onShareImgSelectListener.onImgSelect(item);
                }
            }
        });
    }

    class ViewHoler extends BaseViewHolder {

        public ViewHoler(View view) {
            super(view);
        }
    }

    public interface OnShareImgSelectListener {
        void onImgSelect(ShareImgBean item);
    }
}
