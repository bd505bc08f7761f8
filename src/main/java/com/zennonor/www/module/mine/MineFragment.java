/*
 * Shows the account page in one of two header panels and sends its taps to other screens. initView
 * binds the views, records the inflated look of the rltInfoC header, then calls refreshUi, which
 * onHiddenChanged also calls each time the fragment is shown again. When UserUtils reports no
 * login, setShowUi resets that header to its recorded defaults and zero amounts. Otherwise it asks
 * the presenter for account data, and showAccountC, the MineContract.View callback, fills rltInfoB
 * or rltInfoC depending on UserUtils.isBusiness. onViewClicked maps each bound view to a page,
 * most of them only after a login check.
 */
package com.zennonor.www.module.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.imagepicker.util.StatusBarUtil;
import com.zennonor.www.R;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.MyApplication;
import com.zennonor.www.bean.UserAccountBean;
import com.zennonor.www.contract.MineContract;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.presenter.MinePresenter;
import com.zennonor.www.utils.CommonUiTools;
import com.zennonor.www.utils.ImageUtils;
import com.zennonor.www.utils.SpanUtils;
import com.zennonor.www.utils.StringUtils;
import com.zennonor.www.utils.UserUtils;

public class MineFragment extends BaseFragment implements MineContract.View {

    @BindView(R.id.iv_mine_msg)
    ImageView ivMineMsg;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.lt_member)
    LinearLayout ltMember;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_recharge_c)
    TextView tvRechargeC;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_member_tip)
    TextView tvMemberTip;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_new_tutorial)
    TextView tvNewTutorial;
    @BindView(R.id.tv_extension_tutorial)
    TextView tvExtensionTutorial;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_cooperation)
    TextView tvCooperation;
    @BindView(R.id.tv_sys_setting)
    TextView tvSysSetting;
    /**
     * Views from here to ltIncomeB are written only in the business branch of showAccountC, where
     * rltInfoB is made visible.
     */
    @BindView(R.id.tv_total_income_b)
    TextView tvTotalIncomeB;
    @BindView(R.id.tv_withdraw_b)
    TextView tvWithdrawB;
    @BindView(R.id.lt_total_income_b)
    LinearLayout ltTotalIncomeB;
    @BindView(R.id.lt_withdraw_b)
    LinearLayout ltWithdrawB;
    @BindView(R.id.rlt_info_b)
    RelativeLayout rltInfoB;
    @BindView(R.id.rlt_top)
    RelativeLayout rltTop;
    @BindView(R.id.tv_estimate_today_b)
    TextView tvEstimateTodayB;
    @BindView(R.id.lt_estimate_today_b)
    LinearLayout ltEstimateTodayB;
    @BindView(R.id.tv_estimate_yesterday_b)
    TextView tvEstimateYesterdayB;
    @BindView(R.id.lt_estimate_yesterday_b)
    LinearLayout ltEstimateYesterdayB;
    @BindView(R.id.tv_estimate_month_b)
    TextView tvEstimateMonthB;
    @BindView(R.id.lt_estimate_month_b)
    LinearLayout ltEstimateMonthB;
    @BindView(R.id.lt_income_b)
    LinearLayout ltIncomeB;
    /**
     * The normal-suffixed views are filled only when the business user type is exactly "4";
     * ltIncomeNormal and ltIncomeB are never both visible after showAccountC.
     */
    @BindView(R.id.lt_income_normal)
    LinearLayout ltIncomeNormal;
    @BindView(R.id.tv_total_income_normal)
    TextView tvTotalIncomeNormal;
    @BindView(R.id.tv_estimate_today_normal)
    TextView tvEstimateTodayNormal;
    @BindView(R.id.tv_estimate_month_normal)
    TextView tvEstimateMonthNormal;
    @BindView(R.id.iv_bug)
    ImageView ivBug;
    @BindView(R.id.tv_business_manage)
    TextView tvBusinessManage;
    /**
     * The C-suffixed views belong to the panel shown to logged-out and non-business users, and are
     * the only ones setShowUi resets.
     */
    @BindView(R.id.rlt_info_c)
    RelativeLayout rltInfoC;
    @BindView(R.id.iv_header_c)
    ImageView ivHeaderC;
    @BindView(R.id.tv_nick_c)
    TextView tvNickC;
    @BindView(R.id.tv_member_c)
    TextView tvMemberC;
    @BindView(R.id.tv_withdraw_c)
    TextView tvWithdrawC;
    @BindView(R.id.lt_withdraw_c)
    LinearLayout ltWithdrawC;
    @BindView(R.id.tv_lucky_c)
    TextView tvLuckyC;
    @BindView(R.id.lt_lucky_c)
    LinearLayout ltLuckyC;
    @BindView(R.id.tv_coupon_c)
    TextView tvCouponC;
    @BindView(R.id.lt_coupon_c)
    LinearLayout ltCouponC;
    @BindView(R.id.flt_header_c)
    FrameLayout fltHeaderC;
    @BindView(R.id.flt_header)
    FrameLayout fltHeader;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    /**
     * Holds the ButterKnife binding made in initView; onDestroyView releases it, after which the
     * bound fields no longer refer to this view.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_upgrade_estimate_normal)
    TextView tvUpgradeEstimateNormal;
    /**
     * Set only by initPresenter. setShowUi calls it whenever a user is logged in, so initPresenter
     * must have run before the first refreshUi or that call hits a null field.
     */
    private MinePresenter presenter;
    /**
     * Snapshot of the rltInfoC header as inflated from the layout. showAccountC overwrites the
     * nick, member text, avatar and member drawables, and setShowUi copies these values back on
     * logout.
     */
    private CharSequence defaultNickC;
    private CharSequence defaultMemberC;
    private Drawable defaultHeaderC;
    /**
     * Holds the four compound drawables in the left, top, right, bottom order getCompoundDrawables
     * returns, which setShowUi indexes 0 to 3. They keep the bounds they had when captured, so
     * they go back through setCompoundDrawables rather than the intrinsic-bounds variant.
     */
    private Drawable[] defaultMemberCDrawables;
    private int defaultMemberCPadding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs here directly, so binding and the first refresh happen while the view is
        // being created.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {
        // Must come first: every later line reads bound fields, which are null until this bind.
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, rltTop, false);
        // Captured before refreshUi, so these are the layout's own values and not ones written by
        // showAccountC.
        defaultNickC = tvNickC.getText();
        defaultMemberC = tvMemberC.getText();
        defaultHeaderC = ivHeaderC.getDrawable();
        defaultMemberCDrawables = tvMemberC.getCompoundDrawables();
        defaultMemberCPadding = tvMemberC.getCompoundDrawablePadding();
        refreshUi();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again after being hidden keeps its view and gets no new onCreateView,
        // so this is where the page picks up a login or logout that happened meanwhile.
        if (!hidden) {
            refreshUi();
        }
    }

    /**
     * 刷新界面
     */
    public void refreshUi() {
        setShowUi();
    }


    private void setShowUi() {
        boolean isLogin = UserUtils.isLogin();
        // Logged out: only rltInfoC is visible, its header goes back to the initView snapshot, and
        // both member labels become clickable again, undoing what showAccountC set. tvMember keeps
        // its styled text, but it sits in the hidden rltInfoB.
        if (!isLogin) {
            rltInfoB.setVisibility(View.GONE);
            rltInfoC.setVisibility(View.VISIBLE);
            tvNickC.setText(defaultNickC);
            tvMemberC.setText(defaultMemberC);
            ivHeaderC.setImageDrawable(defaultHeaderC);
            tvMemberC.setCompoundDrawablePadding(defaultMemberCPadding);
            tvMemberC.setCompoundDrawables(defaultMemberCDrawables[0], defaultMemberCDrawables[1],
                    defaultMemberCDrawables[2], defaultMemberCDrawables[3]);
            tvMemberC.setClickable(true);
            tvMember.setClickable(true);
            // The three amounts are reset to zero in the same SpanUtils form showAccountC uses,
            // with the unit as the split string and 11 as the last argument, so a previous user's
            // figures do not stay on screen.
            tvWithdrawC.setText(SpanUtils.getSizeSpan(getActivity(), null, "0元",
                    "元", 11));
            tvLuckyC.setText(SpanUtils.getSizeSpan(getActivity(), null, "0个",
                    "个", 11));
            tvCouponC.setText(SpanUtils.getSizeSpan(getActivity(), null, "0元",
                    "元", 11));
        } else {
            // Nothing is drawn here; the panels change only when showAccountC is called with the
            // result, and until then the previous state stays visible.
            presenter.loadAccountC();
        }
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new MinePresenter(this);
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves every listed id; a clickable view missing from this list never reaches
     * the switch.
     */
    @OnClick({R.id.tv_apply,R.id.tv_sys_setting,  R.id.iv_bug, R.id.tv_business_manage,
            R.id.iv_mine_msg, R.id.tv_member, R.id.tv_withdraw, R.id.tv_recharge_c, R.id.iv_header,
            R.id.tv_member_c, R.id.lt_withdraw_b, R.id.tv_order, R.id.tv_friend, R.id.tv_wallet,
            R.id.tv_new_tutorial, R.id.tv_extension_tutorial, R.id.tv_invite, R.id.tv_problem,
            R.id.tv_customer, R.id.tv_cooperation, R.id.iv_header_c,
            R.id.lt_total_income_b, R.id.lt_estimate_today_b, R.id.lt_estimate_yesterday_b,
            R.id.lt_income_normal, R.id.lt_estimate_month_b, R.id.lt_withdraw_c, R.id.lt_lucky_c,
            R.id.lt_coupon_c})
    public void onViewClicked(View view) {
        // When MyApplication.isCloudClick returns false the tap is dropped before any page opens.
        if (!MyApplication.getApplication().isCloudClick()) {
            return;
        }
        // Cases wrapped in isLogin() open their page only when it returns true; feedback, the two
        // tutorials, problems, customer contact and apply run without that check.
        switch (view.getId()) {
            case R.id.tv_business_manage:
                if (isLogin()) {
                    // Business users go to the management web page; everyone else gets a toast and
                    // stays here.
                    if (UserUtils.isBusiness()) {
                        goWebPage("", H5Config.H5_BUSINESS_MANAGE);
                    } else {

                        toast("请先升级为试用商家");
                    }
                }
                break;
            case R.id.iv_bug:
                goWebPage("反馈", "https://jinshuju.net/f/wi6cq9");

                break;
            case R.id.iv_mine_msg:
                toast("消息");
                break;
            case R.id.tv_member:
            case R.id.tv_member_c:
                // Both member labels open login. They are clickable while logged out and not
                // after showAccountC has run.
                goPage(LoginWxOrPhoneActivity.class);
                break;
            // Every tap in either business income layout, the B one or the type-4 one, leads to
            // the same business account page.
            case R.id.lt_withdraw_b:
            case R.id.lt_total_income_b:
            case R.id.lt_estimate_today_b:
            case R.id.lt_estimate_yesterday_b:
            case R.id.lt_estimate_month_b:
            case R.id.lt_income_normal:
                if (isLogin()) {
                    goPage(MyAccountBusinessActivity.class);
                }
                break;
            case R.id.tv_withdraw:
                if (isLogin()) {
                    goPage(WithdrawActivity.class);
                }
                break;
            case R.id.tv_recharge_c:
                if (isLogin()) {
                    goPage(RechargeActivity.class);
                }
                break;
            // Both avatars and the settings entry open the same personal info page.
            case R.id.iv_header:
            case R.id.iv_header_c:
            case R.id.tv_sys_setting:
                if (isLogin()) {
                    goPage(PersonInfoActivity.class);
                }
                break;
            // Non-business users reach MyAccountActivity here without a KEY_TYPE extra, unlike the
            // three C-panel amount entries below.
            case R.id.tv_wallet:
                if (isLogin()) {
                    if (UserUtils.isBusiness()) {
                        goPage(MyAccountBusinessActivity.class);
                    } else {
                        goPage(MyAccountActivity.class);
                    }
                }
                break;
            case R.id.tv_order:
                if (isLogin()) {
                    // isBusiness is read at tap time, so the chosen activity follows the current
                    // role rather than whichever panel was last drawn.
                    goPage(UserUtils.isBusiness() ? MyOrderCompanyActivity.class : MyOrderActivity.class);
                }
                break;
            case R.id.tv_friend:
                if (isLogin()) {
                    goPage(UserUtils.isBusiness() ? MyFriendCompanyActivity.class : MyFriendGeneralActivity.class);
                }
                break;
            case R.id.tv_new_tutorial:
                goWebPage("新手教程", H5Config.H5_NOVICE_TUTORIAL);
                break;
            case R.id.tv_extension_tutorial:
                toast("推广教程");
                break;
            case R.id.tv_invite:
                if (isLogin()) {
                    // The title and URL travel as extras named key_topbar_title and key_web_url;
                    // these names must match what InviteFriendsWebActivity reads.
                    Bundle bundle = new Bundle();
                    bundle.putString("key_topbar_title", "邀请好友");
                    bundle.putString("key_web_url", H5Config.H5_INVITE_FRIENDS);
                    goPage(InviteFriendsWebActivity.class, bundle);
                }
                break;
            case R.id.tv_problem:
                goWebPage("常见问题", H5Config.H5_COMMON_PROBLEM);
                break;
            case R.id.tv_customer:
                goWebPage("联系客服", H5Config.H5_CONTACT_CUSTOMER);
                break;
            case R.id.tv_cooperation:
                if (isLogin()) {
                    goWebPage("商务合作", H5Config.H5_BUSINESS_COOPERATION);
                }

                break;
            // The three C-panel amounts all open MyAccountActivity and differ only in the KEY_TYPE
            // int taken from its constants.
            case R.id.lt_withdraw_c:
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_TYPE", MyAccountActivity.KEY_WITHDRAW);
                    goPage(MyAccountActivity.class, bundle);//余额
                }
                break;
            case R.id.lt_lucky_c:
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_TYPE", MyAccountActivity.KEY_LUCKEY);
                    goPage(MyAccountActivity.class, bundle);//幸运币
                }
                break;
            case R.id.lt_coupon_c:
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_TYPE", MyAccountActivity.KEY_COUPON);
                    goPage(MyAccountActivity.class, bundle);//优惠券
                }
                break;
            case R.id.tv_apply://申请升级
                // Declared at switch-block scope, unlike the earlier bundles inside if blocks. It
                // compiles only because it comes after them; moving this case above those cases
                // makes their declarations clash with this one.
                Bundle bundle = new Bundle();
                bundle.putString("key_web_url", H5Config.H5_ACCOUNT_UPGRADE);
                goPage(AccountUpgradeWebActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void showAccountC(UserAccountBean.AccountBean bean) {
        // First redraws the header by role, business users getting rltInfoB and others rltInfoC;
        // this part runs even when bean is null.
        if (UserUtils.isBusiness()) {
            rltInfoB.setVisibility(View.VISIBLE);
            rltInfoC.setVisibility(View.GONE);
            // An empty avatar skips loading, so the image view keeps what it showed before, for
            // example the drawable from the layout.
            if (!TextUtils.isEmpty(UserUtils.getAvatar())) {
                ImageUtils.loadingCircleImage(getActivity(), UserUtils.getAvatar(), ivHeader);
            }
            tvNick.setText(UserUtils.getNick());
            tvMember.setText(StringUtils.num2UsetType(UserUtils.getUserType()));
            tvMember.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_7B5533));
            tvMember.setBackgroundResource(R.drawable.bg_member_round);
            // The click listener is attached when the views are bound, which happens before this
            // call. Clearing clickable here therefore wins, so while account data is shown, the
            // member label does not open the login page.
            tvMember.setClickable(false);
            // Places the crown on the left at its intrinsic size, 3 dp from the text, replacing
            // whatever compound drawables the label had.
            tvMember.setCompoundDrawablePadding(CommonUiTools.dp2px(getActivity(), 3));
            tvMember.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_mine_crown), null, null, null);
        } else {
            rltInfoB.setVisibility(View.GONE);
            rltInfoC.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(UserUtils.getAvatar())) {
                ImageUtils.loadingCircleImage(getActivity(), UserUtils.getAvatar(), ivHeaderC);
            }
            tvNickC.setText(UserUtils.getNick());
            tvMemberC.setText(StringUtils.num2UsetType(UserUtils.getUserType()));
            // As with tvMember, the label stops opening login once account data is drawn; only
            // setShowUi turns it back on.
            tvMemberC.setClickable(false);

            tvMemberC.setCompoundDrawablePadding(CommonUiTools.dp2px(getActivity(), 3));
            tvMemberC.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_mine_crown_c), null, null, null);
        }

        // Without account data only the header changes, and the amounts keep earlier values, such
        // as the zeros set while logged out.
        if (bean == null) {
            return;
        }
        if (UserUtils.isBusiness()) {
            // The user type is compared as a string, so only exactly "4" picks ltIncomeNormal;
            // every other business type, a null type included, falls to the B layout.
            if ("4".equals(UserUtils.getUserType())) {
                ltIncomeNormal.setVisibility(View.VISIBLE);//正式商家
                ltIncomeB.setVisibility(View.GONE);
                // Each amount is the getter's value joined to the unit, so a value of 12.5 becomes
                // "12.5元", which goes to SpanUtils.getSizeSpan with that unit and 11.
                tvUpgradeEstimateNormal.setText(SpanUtils.getSizeSpan(getActivity(), null, bean.getUpgradePrediction() + "元",
                        "元", 11));

                tvTotalIncomeNormal.setText(SpanUtils.getSizeSpan(getActivity(), null, bean.getTotalMoney() + "元",
                        "元", 11));

                tvEstimateTodayNormal.setText(SpanUtils.getSizeSpan(getActivity(), null, bean.getForecastToday() + "元",
                        "元", 11));

                tvEstimateMonthNormal.setText(SpanUtils.getSizeSpan(getActivity(), null, bean.getForecastMonth() + "元",
                        "元", 11));

            }else {//其他的都是试用与布局相同
                // This layout shows the balance and yesterday's forecast, which the type-4 layout
                // lacks, and has no upgrade prediction.
                ltIncomeNormal.setVisibility(View.GONE);
                ltIncomeB.setVisibility(View.VISIBLE);
                tvTotalIncomeB.setText(SpanUtils.getSizeSpan(getActivity(), null, bean.getTotalMoney()+ "元",
                        "元", 11));

                tvWithdrawB.setText(SpanUtils.getSizeSpan(getActivity(), null, bean.getBalance() + "元",
                        "元", 11));

                tvEstimateTodayB.setText(SpanUtils.getSizeSpan(getActivity(), null, bean.getForecastToday() + "元",
                        "元", 11));

                tvEstimateYesterdayB.setText(SpanUtils.getSizeSpan(getActivity(), null, bean.getForecastYesterday() + "元",
                        "元", 11));

                tvEstimateMonthB.setText(SpanUtils.getSizeSpan(getActivity(), null, bean.getForecastMonth() + "元",
                        "元", 11));
            }
        } else {
            // Non-business users see neither income layout; their three amounts go to the C panel
            // instead.
            ltIncomeB.setVisibility(View.GONE);
            ltIncomeNormal.setVisibility(View.GONE);

            tvWithdrawC.setText(SpanUtils.getSizeSpan(getActivity(), null, bean.getBalance() + "元",
                    "元", 11));
            // Lucky coins take the 个 unit rather than 元, matching the zero text that setShowUi
            // writes.
            tvLuckyC.setText(SpanUtils.getSizeSpan(getActivity(), null, bean.getLuckyCoin() + "个",
                    "个", 11));
            tvCouponC.setText(SpanUtils.getSizeSpan(getActivity(), null, bean.getDeductionMoney() + "元",
                    "元", 11));
        }
    }

}
