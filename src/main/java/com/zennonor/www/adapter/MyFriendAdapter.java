/*
 * Binds each friend entry to an item_friend row with avatar, nickname, join time, WeChat id and
 * member type. An inviter row sits below these, and its label is chosen by a flag fixed at
 * construction. That row appears only for business users when the entry has an inviter name.
 */
package com.zennonor.www.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennonor.www.R;
import com.zennonor.www.bean.FriendBean;
import com.zennonor.www.utils.ImageUtils;
import com.zennonor.www.utils.StringUtils;
import com.zennonor.www.utils.UserUtils;

import java.util.List;

public class MyFriendAdapter extends BaseQuickAdapter<FriendBean.ListBean, MyFriendAdapter.ViewHolder> {
    private Context context;
    /**
     * true 显示"所属商家"，false 显示"邀请人"
     */
    private boolean isShowBusinessFans;

    /**
     * Leaves the flag false, so the label reads "邀请人".
     */
    public MyFriendAdapter(Context context, @Nullable List<FriendBean.ListBean> data) {
        super(R.layout.item_friend, data);
        this.context = context;
        this.isShowBusinessFans = false;
    }

    /**
     * Passing true makes the label read "所属商家" instead.
     */
    public MyFriendAdapter(Context context, @Nullable List<FriendBean.ListBean> data, boolean isShowBusinessFans) {
        super(R.layout.item_friend, data);
        this.context = context;
        this.isShowBusinessFans = isShowBusinessFans;
    }

    @Override
    protected void convert(ViewHolder helper, FriendBean.ListBean item) {
        ImageView iv_header = helper.getView(R.id.iv_header);
        //头像
        ImageUtils.loadingFriendHeader(context, item.getAvatarUrl(), iv_header, R.drawable.ic_header_friend);
        //昵称
        helper.setText(R.id.tv_nick, "昵称：" + item.getNickName());
        //加入时间
        helper.setText(R.id.tv_date, "加入时间：" + item.getCreateData());
        //微信号
        String wxText = "微信号：";
        // A null or empty WeChat id shows the placeholder "暂未填写" instead of a blank.
        if (TextUtils.isEmpty(item.getWxNumber())) {
            wxText = wxText + "暂未填写";
        } else {
            wxText = wxText + item.getWxNumber();
        }
        helper.setText(R.id.tv_wx, wxText);
        //会员类型
        helper.setText(R.id.tv_member_type, StringUtils.num2UsetType(item.getUserType()));

        TextView tv_invite = helper.getView(R.id.tv_invite);
        TextView tv_invite_name = helper.getView(R.id.tv_invite_name);
        //所属商家
        tv_invite.setText(isShowBusinessFans ? "所属商家" : "邀请人");
        //只有商家并且有邀请人名称 才展示 邀请人
        if (UserUtils.isBusiness() && !TextUtils.isEmpty(item.getInviterName())) {
            tv_invite.setVisibility(View.VISIBLE);
            tv_invite_name.setVisibility(View.VISIBLE);
            tv_invite_name.setText(item.getInviterName());
        } else {
            tv_invite.setVisibility(View.GONE);
            tv_invite_name.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
