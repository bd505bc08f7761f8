/*
 * Shows the user's lucky-coin count, with a link to the common-questions page and an exchange
 * button. When BaseFragment reports the fragment ready and visible, it asks LuckyBalancePresenter
 * for the account, and the presenter answers through showLucky. The ButterKnife bindings made in
 * initView are released in onDestroyView.
 */
package com.zennonor.www.module.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennonor.www.R;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.UserAccountBean;
import com.zennonor.www.contract.LuckyBalanceContract;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.presenter.LuckyBalancePresenter;
import com.zennonor.www.utils.SpanUtils;

public class LuckyBalanceFragment extends BaseFragment implements LuckyBalanceContract.View {
    @BindView(R.id.tv_lucky_prompt)
    TextView tvLuckyPrompt;
    @BindView(R.id.tv_lucky_num)
    TextView tvLuckyNum;
    @BindView(R.id.btn_exchange)
    Button btnExchange;
    Unbinder unbinder;
    private LuckyBalancePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's layout params are not resolved against
        // a container.
        View view = inflater.inflate(R.layout.fragment_lucky_balance, null);
        initView(view);
        return view;
    }

    @Override
    protected void onPreAndVisible() {
        super.onPreAndVisible();
        // The fetch is made from this hook rather than from onCreateView, so the request follows
        // BaseFragment's visibility callback.
        presenter.getAccountLucky();
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new LuckyBalancePresenter(this);
        return presenter;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_lucky_prompt, R.id.btn_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lucky_prompt:
                goWebPage("常见问题",H5Config.H5_COMMON_PROBLEM);
                break;
            case R.id.btn_exchange:
                toast("兑换");
                break;
        }
    }

    @Override
    public void showLucky(UserAccountBean.AccountBean accountBean) {
        // A null account leaves the previous text. Otherwise the coin count gets the 个 suffix, so
        // 35 becomes 35个, and SpanUtils.getSizeSpan is given that suffix and the size 12.
        if (accountBean == null) return;
        String lucky = accountBean.getLuckyCoin() + "个";
        tvLuckyNum.setText(SpanUtils.getSizeSpan(getActivity(), null, lucky, "个",12));

    }
}
