/*
 * Binds the mine fragment's layout views into its fields, wires every clickable one to a single
 * click handler, and undoes both on request. The constructor looks up each id under the given root
 * view and checks that it exists and has the expected widget type. It stores each view on the
 * fragment; for clickable views it also keeps a private reference and attaches a debounced
 * listener that forwards to onViewClicked. unbind must run at most once after the constructor: it
 * nulls the fragment's view fields, clears each stored listener and drops the private references.
 * The fragment's view fields, shared by both sides, are valid only between those two calls.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

/**
 * Implements Butter Knife's Unbinder, so the holder of this object releases every binding the
 * constructor made through a single unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It is non-null from construction until unbind and null afterwards, which
     * is how unbind detects a second call.
     */
    private MineFragment target;
    /**
     * Each View field from here down holds a clickable view a second time, untyped. This lets
     * unbind still reach the view to remove its listener after the fragment's own typed field for
     * it has been set to null.
     */
    private View ivMineMsgView;
    private View ivHeaderView;
    private View tvMemberView;
    private View ltWithdrawCView;
    private View ltLuckyCView;
    private View ltCouponCView;
    private View tvApplyView;
    private View tvWalletView;
    private View tvOrderView;
    private View tvFriendView;
    private View tvInviteView;
    private View tvNewTutorialView;
    private View tvExtensionTutorialView;
    private View tvProblemView;
    private View tvCooperationView;
    private View tvCustomerView;
    private View tvSysSettingView;
    private View ivBugView;
    private View ltTotalIncomeBView;
    private View ltWithdrawBView;
    private View ltEstimateTodayBView;
    private View ltEstimateYesterdayBView;
    private View ltEstimateMonthBView;
    private View tvWithdrawView;
    private View ivHeaderCView;
    private View tvMemberCView;
    private View tvRechargeCView;
    private View ltIncomeNormalView;
    private View tvBusinessManageView;

    /**
     * Must run on the main thread, since it touches views and sets listeners. If an id is absent
     * under source, or present with another widget class, the Butter Knife lookup throws
     * IllegalStateException with the quoted field description in its message; bindings made before
     * that point stay on the fragment.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        // Stored first so unbind can reach the fragment. The anonymous listeners below capture the
        // final parameter instead, so they keep the fragment reachable for as long as a view holds
        // them.
        this.target = target;

        // Views that need only a field, not a click handler, use the one-step lookup that finds
        // and casts together.
        target.rltTop = Utils.findRequiredViewAsType(source, R.id.rlt_top, "field 'rltTop'", RelativeLayout.class);
        // Reused for each clickable view: it carries the found view through the cast, into its
        // private View field and onto setOnClickListener.
        View view;
        // Looked up untyped first because the same view serves three purposes. The description
        // names both the field and the handler, so a failure says which binding broke.
        view = Utils.findRequiredView(source, R.id.iv_mine_msg, "field 'ivMineMsg' and method 'onViewClicked'");
        // castView checks the view's class against ImageView; a view of another type with this id
        // throws here rather than failing with a bad cast later.
        target.ivMineMsg = Utils.castView(view, R.id.iv_mine_msg, "field 'ivMineMsg'", ImageView.class);
        ivMineMsgView = view;
        // The debouncing listener drops a click that arrives before an earlier debounced click has
        // been re-enabled on the main thread, so a fast double tap on this or another bound view
        // runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener in this constructor forwards to the same onViewClicked with the
                // tapped view. Telling the clicks apart is therefore left to onViewClicked, by
                // that view's id.
                target.onViewClicked(clickedView);
            }
        });
        // Same find, cast, store and listen sequence as above. The private field assignment is
        // what unbind relies on; a clickable view bound without it would make unbind throw
        // NullPointerException.
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        ivHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound for display only. No listener is attached, so it has no private View field and
        // unbind only nulls it.
        target.fltHeader = Utils.findRequiredViewAsType(source, R.id.flt_header, "field 'fltHeader'", FrameLayout.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember' and method 'onViewClicked'");
        target.tvMember = Utils.castView(view, R.id.tv_member, "field 'tvMember'", TextView.class);
        tvMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Text and row come as a pair: this text view is only bound, while the row container in
        // the next lookup carries the listener. The text itself gets none here.
        target.tvWithdrawC = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_c, "field 'tvWithdrawC'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lt_withdraw_c, "field 'ltWithdrawC' and method 'onViewClicked'");
        target.ltWithdrawC = Utils.castView(view, R.id.lt_withdraw_c, "field 'ltWithdrawC'", LinearLayout.class);
        ltWithdrawCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvLuckyC = Utils.findRequiredViewAsType(source, R.id.tv_lucky_c, "field 'tvLuckyC'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lt_lucky_c, "field 'ltLuckyC' and method 'onViewClicked'");
        target.ltLuckyC = Utils.castView(view, R.id.lt_lucky_c, "field 'ltLuckyC'", LinearLayout.class);
        ltLuckyCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCouponC = Utils.findRequiredViewAsType(source, R.id.tv_coupon_c, "field 'tvCouponC'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lt_coupon_c, "field 'ltCouponC' and method 'onViewClicked'");
        target.ltCouponC = Utils.castView(view, R.id.lt_coupon_c, "field 'ltCouponC'", LinearLayout.class);
        ltCouponCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Display-only text; unlike tvMember it gets no listener.
        target.tvMemberTip = Utils.findRequiredViewAsType(source, R.id.tv_member_tip, "field 'tvMemberTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
        tvApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onViewClicked'");
        target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
        tvWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
        target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
        tvOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_friend, "field 'tvFriend' and method 'onViewClicked'");
        target.tvFriend = Utils.castView(view, R.id.tv_friend, "field 'tvFriend'", TextView.class);
        tvFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
        target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
        tvInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // ltMember is bound as a field only; the clickable views around it in this sequence each
        // get their own listener.
        target.ltMember = Utils.findRequiredViewAsType(source, R.id.lt_member, "field 'ltMember'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_new_tutorial, "field 'tvNewTutorial' and method 'onViewClicked'");
        target.tvNewTutorial = Utils.castView(view, R.id.tv_new_tutorial, "field 'tvNewTutorial'", TextView.class);
        tvNewTutorialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_extension_tutorial, "field 'tvExtensionTutorial' and method 'onViewClicked'");
        target.tvExtensionTutorial = Utils.castView(view, R.id.tv_extension_tutorial, "field 'tvExtensionTutorial'", TextView.class);
        tvExtensionTutorialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'onViewClicked'");
        target.tvProblem = Utils.castView(view, R.id.tv_problem, "field 'tvProblem'", TextView.class);
        tvProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cooperation, "field 'tvCooperation' and method 'onViewClicked'");
        target.tvCooperation = Utils.castView(view, R.id.tv_cooperation, "field 'tvCooperation'", TextView.class);
        tvCooperationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
        target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        tvCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sys_setting, "field 'tvSysSetting' and method 'onViewClicked'");
        target.tvSysSetting = Utils.castView(view, R.id.tv_sys_setting, "field 'tvSysSetting'", TextView.class);
        tvSysSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bug, "field 'ivBug' and method 'onViewClicked'");
        target.ivBug = Utils.castView(view, R.id.iv_bug, "field 'ivBug'", ImageView.class);
        ivBugView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The B-suffixed amounts from here to ltEstimateMonthB all follow the
        // text-plus-clickable-row pattern. Every lookup is required, so all five rows must exist
        // in the inflated layout, even ones the fragment may hide.
        target.tvTotalIncomeB = Utils.findRequiredViewAsType(source, R.id.tv_total_income_b, "field 'tvTotalIncomeB'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lt_total_income_b, "field 'ltTotalIncomeB' and method 'onViewClicked'");
        target.ltTotalIncomeB = Utils.castView(view, R.id.lt_total_income_b, "field 'ltTotalIncomeB'", LinearLayout.class);
        ltTotalIncomeBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvWithdrawB = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_b, "field 'tvWithdrawB'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lt_withdraw_b, "field 'ltWithdrawB' and method 'onViewClicked'");
        target.ltWithdrawB = Utils.castView(view, R.id.lt_withdraw_b, "field 'ltWithdrawB'", LinearLayout.class);
        ltWithdrawBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvEstimateTodayB = Utils.findRequiredViewAsType(source, R.id.tv_estimate_today_b, "field 'tvEstimateTodayB'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lt_estimate_today_b, "field 'ltEstimateTodayB' and method 'onViewClicked'");
        target.ltEstimateTodayB = Utils.castView(view, R.id.lt_estimate_today_b, "field 'ltEstimateTodayB'", LinearLayout.class);
        ltEstimateTodayBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvEstimateYesterdayB = Utils.findRequiredViewAsType(source, R.id.tv_estimate_yesterday_b, "field 'tvEstimateYesterdayB'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lt_estimate_yesterday_b, "field 'ltEstimateYesterdayB' and method 'onViewClicked'");
        target.ltEstimateYesterdayB = Utils.castView(view, R.id.lt_estimate_yesterday_b, "field 'ltEstimateYesterdayB'", LinearLayout.class);
        ltEstimateYesterdayBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvEstimateMonthB = Utils.findRequiredViewAsType(source, R.id.tv_estimate_month_b, "field 'tvEstimateMonthB'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lt_estimate_month_b, "field 'ltEstimateMonthB' and method 'onViewClicked'");
        target.ltEstimateMonthB = Utils.castView(view, R.id.lt_estimate_month_b, "field 'ltEstimateMonthB'", LinearLayout.class);
        ltEstimateMonthBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // ltIncomeB is only a field; clicks in this group are handled by the rows bound above, not
        // by this container.
        target.ltIncomeB = Utils.findRequiredViewAsType(source, R.id.lt_income_b, "field 'ltIncomeB'", LinearLayout.class);
        // Unlike tvWithdrawB and tvWithdrawC, which are bound as display texts, tvWithdraw is
        // itself clickable.
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        tvWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Both the B and C info blocks are bound unconditionally, so the layout must contain both
        // ids. Which one is shown is left to the fragment.
        target.rltInfoB = Utils.findRequiredViewAsType(source, R.id.rlt_info_b, "field 'rltInfoB'", RelativeLayout.class);
        target.rltInfoC = Utils.findRequiredViewAsType(source, R.id.rlt_info_c, "field 'rltInfoC'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_header_c, "field 'ivHeaderC' and method 'onViewClicked'");
        target.ivHeaderC = Utils.castView(view, R.id.iv_header_c, "field 'ivHeaderC'", ImageView.class);
        ivHeaderCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The C block repeats the header pattern: the image and member text get listeners, while
        // the nick text does not.
        target.tvNickC = Utils.findRequiredViewAsType(source, R.id.tv_nick_c, "field 'tvNickC'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_member_c, "field 'tvMemberC' and method 'onViewClicked'");
        target.tvMemberC = Utils.castView(view, R.id.tv_member_c, "field 'tvMemberC'", TextView.class);
        tvMemberCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge_c, "field 'tvRechargeC' and method 'onViewClicked'");
        target.tvRechargeC = Utils.castView(view, R.id.tv_recharge_c, "field 'tvRechargeC'", TextView.class);
        tvRechargeCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Display-only, like fltHeader in the first header.
        target.fltHeaderC = Utils.findRequiredViewAsType(source, R.id.flt_header_c, "field 'fltHeaderC'", FrameLayout.class);
        // The four Normal texts are display-only; their container ltIncomeNormal, bound next, is
        // the clickable element for that group.
        target.tvUpgradeEstimateNormal = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_estimate_normal, "field 'tvUpgradeEstimateNormal'", TextView.class);
        target.tvTotalIncomeNormal = Utils.findRequiredViewAsType(source, R.id.tv_total_income_normal, "field 'tvTotalIncomeNormal'", TextView.class);
        target.tvEstimateTodayNormal = Utils.findRequiredViewAsType(source, R.id.tv_estimate_today_normal, "field 'tvEstimateTodayNormal'", TextView.class);
        target.tvEstimateMonthNormal = Utils.findRequiredViewAsType(source, R.id.tv_estimate_month_normal, "field 'tvEstimateMonthNormal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lt_income_normal, "field 'ltIncomeNormal' and method 'onViewClicked'");
        target.ltIncomeNormal = Utils.castView(view, R.id.lt_income_normal, "field 'ltIncomeNormal'", LinearLayout.class);
        ltIncomeNormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Last binding. Once the constructor returns without throwing, every field that unbind
        // clears has a value.
        view = Utils.findRequiredView(source, R.id.tv_business_manage, "field 'tvBusinessManage' and method 'onViewClicked'");
        target.tvBusinessManage = Utils.castView(view, R.id.tv_business_manage, "field 'tvBusinessManage'", TextView.class);
        tvBusinessManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the field can be nulled before the fragment's fields are cleared,
        // while the local still reaches them.
        MineFragment target = this.target;
        // A second call finds target null and fails fast with IllegalStateException, instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that any later call hits the check above.
        this.target = null;

        // After this block the fragment holds none of the bound views, so they can be collected
        // once its layout is gone even while the fragment object lives on. Any fragment code that
        // reads these fields afterwards sees null.
        target.rltTop = null;
        target.ivMineMsg = null;
        target.ivHeader = null;
        target.fltHeader = null;
        target.tvNick = null;
        target.tvMember = null;
        target.tvWithdrawC = null;
        target.ltWithdrawC = null;
        target.tvLuckyC = null;
        target.ltLuckyC = null;
        target.tvCouponC = null;
        target.ltCouponC = null;
        target.tvMemberTip = null;
        target.tvApply = null;
        target.tvWallet = null;
        target.tvOrder = null;
        target.tvFriend = null;
        target.tvInvite = null;
        target.ltMember = null;
        target.tvNewTutorial = null;
        target.tvExtensionTutorial = null;
        target.tvProblem = null;
        target.tvCooperation = null;
        target.tvCustomer = null;
        target.tvSysSetting = null;
        target.ivBug = null;
        target.tvTotalIncomeB = null;
        target.ltTotalIncomeB = null;
        target.tvWithdrawB = null;
        target.ltWithdrawB = null;
        target.tvEstimateTodayB = null;
        target.ltEstimateTodayB = null;
        target.tvEstimateYesterdayB = null;
        target.ltEstimateYesterdayB = null;
        target.tvEstimateMonthB = null;
        target.ltEstimateMonthB = null;
        target.ltIncomeB = null;
        target.tvWithdraw = null;
        target.rltInfoB = null;
        target.rltInfoC = null;
        target.ivHeaderC = null;
        target.tvNickC = null;
        target.tvMemberC = null;
        target.tvRechargeC = null;
        target.fltHeaderC = null;
        target.tvUpgradeEstimateNormal = null;
        target.tvTotalIncomeNormal = null;
        target.tvEstimateTodayNormal = null;
        target.tvEstimateMonthNormal = null;
        target.ltIncomeNormal = null;
        target.tvBusinessManage = null;

        // Listener removal must go through the private references, because the fragment's fields
        // were nulled above. Each removal drops the anonymous listener, and with it the fragment
        // reference that listener captured.
        ivMineMsgView.setOnClickListener(null);
        // Nulling the reference once its listener is cleared keeps this binder from holding the
        // view.
        ivMineMsgView = null;
        ivHeaderView.setOnClickListener(null);
        ivHeaderView = null;
        tvMemberView.setOnClickListener(null);
        tvMemberView = null;
        ltWithdrawCView.setOnClickListener(null);
        ltWithdrawCView = null;
        ltLuckyCView.setOnClickListener(null);
        ltLuckyCView = null;
        ltCouponCView.setOnClickListener(null);
        ltCouponCView = null;
        tvApplyView.setOnClickListener(null);
        tvApplyView = null;
        tvWalletView.setOnClickListener(null);
        tvWalletView = null;
        tvOrderView.setOnClickListener(null);
        tvOrderView = null;
        tvFriendView.setOnClickListener(null);
        tvFriendView = null;
        tvInviteView.setOnClickListener(null);
        tvInviteView = null;
        tvNewTutorialView.setOnClickListener(null);
        tvNewTutorialView = null;
        tvExtensionTutorialView.setOnClickListener(null);
        tvExtensionTutorialView = null;
        tvProblemView.setOnClickListener(null);
        tvProblemView = null;
        tvCooperationView.setOnClickListener(null);
        tvCooperationView = null;
        tvCustomerView.setOnClickListener(null);
        tvCustomerView = null;
        tvSysSettingView.setOnClickListener(null);
        tvSysSettingView = null;
        ivBugView.setOnClickListener(null);
        ivBugView = null;
        ltTotalIncomeBView.setOnClickListener(null);
        ltTotalIncomeBView = null;
        ltWithdrawBView.setOnClickListener(null);
        ltWithdrawBView = null;
        ltEstimateTodayBView.setOnClickListener(null);
        ltEstimateTodayBView = null;
        ltEstimateYesterdayBView.setOnClickListener(null);
        ltEstimateYesterdayBView = null;
        ltEstimateMonthBView.setOnClickListener(null);
        ltEstimateMonthBView = null;
        tvWithdrawView.setOnClickListener(null);
        tvWithdrawView = null;
        ivHeaderCView.setOnClickListener(null);
        ivHeaderCView = null;
        tvMemberCView.setOnClickListener(null);
        tvMemberCView = null;
        tvRechargeCView.setOnClickListener(null);
        tvRechargeCView = null;
        ltIncomeNormalView.setOnClickListener(null);
        ltIncomeNormalView = null;
        // Last pair. Afterwards the binder holds no view and no fragment, and no bound view holds
        // a listener from this class.
        tvBusinessManageView.setOnClickListener(null);
        tvBusinessManageView = null;
    }
}
