/*
 * Shows the category browser as a fragment, with loading, content and no-data panels. onCreateView
 * binds the views and starts a load. showData builds the first-level list once, hides the loading
 * panel, and shows either the content or the no-data panel depending on isNeedUpdate.
 * showPostionData fills the three-column second-level grid and its header for the chosen
 * first-level item. A tap on the no-data panel goes back to the loading state and asks the
 * presenter again.
 */
package com.zennonor.www.module.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.imagepicker.util.StatusBarUtil;
import com.zennonor.www.R;
import com.zennonor.www.adapter.SuperOneClassifyAdapter;
import com.zennonor.www.adapter.SuperTwoClassifyAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.OneTwoClassifyBean;
import com.zennonor.www.contract.SuperClassifyContract;
import com.zennonor.www.presenter.SuperClassifyPresenter;
import com.zennonor.www.utils.ImageUtils;

import java.util.List;

public class SuperClassifyFragment extends BaseFragment implements SuperClassifyContract.View{
    @BindView(R.id.rv_one)
    RecyclerView rvOne;
    @BindView(R.id.rv_two)
    RecyclerView rvTwo;
    Unbinder unbinder;
    @BindView(R.id.lt_loading)
    LinearLayout ltLoading;
    @BindView(R.id.lt_main)
    LinearLayout ltMain;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;
    @BindView(R.id.tv_top_classify)
    TextView tvTopClassify;
    private SuperClassifyPresenter superClassifyPresenter;
    private SuperOneClassifyAdapter superOneClassifyAdapter;
    private ImageView bannerView;
    private SuperTwoClassifyAdapter superTwoClassifyAdapter;
    private View header;
    private TextView tvClassifyName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout as SuperClassifyActivity, which also holds the loading, no-data and
        // top title views bound here.
        View view=inflater.inflate(R.layout.activity_super_classify,null);
        initView(view);
        // superClassifyPresenter is assigned only in initPresenter, which must have run before
        // onCreateView.
        superClassifyPresenter.loadData();
        return view;
    }


    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Makes the status bar translucent with alpha 0, passing tvTopClassify as the view the
        // utility adjusts.
        StatusBarUtil.setTranslucentForImageView(getActivity(),0,tvTopClassify,false);


        rvOne.setLayoutManager(new LinearLayoutManager(getActivity()));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvTwo.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected IBasePresenter initPresenter() {
        superClassifyPresenter = new SuperClassifyPresenter(this);
        return superClassifyPresenter;
    }


    @Override
    public void showData(List<OneTwoClassifyBean> oneTwoClassifyBeans, boolean isNeedUpdate) {
        // The adapter is built only on the first call. A retry from the no-data panel reuses it,
        // so later data must come through the same list.
        if (superOneClassifyAdapter == null) {
            superOneClassifyAdapter = new SuperOneClassifyAdapter(getActivity(), oneTwoClassifyBeans);
            rvOne.setAdapter(superOneClassifyAdapter);
            superOneClassifyAdapter.setOnItemClickListener((adapter, view, position) -> superClassifyPresenter.recordPostion(position));
        }
        ltLoading.setVisibility(View.GONE);
        // isNeedUpdate picks the panel: true shows the lists, and false shows the tappable no-data
        // panel.
        if (isNeedUpdate) {
            ltMain.setVisibility(View.VISIBLE);
            ltNoData.setVisibility(View.GONE);
        }else{
            ltMain.setVisibility(View.GONE);
            ltNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPostionData(String imgUrl, String name, List<OneTwoClassifyBean.ListBean> listBeans) {
        // Requires showData to have run first, because the first-level adapter exists only after
        // that call.
        superOneClassifyAdapter.notifyDataSetChanged();
        if (superTwoClassifyAdapter == null) {
            superTwoClassifyAdapter = new SuperTwoClassifyAdapter(getActivity(), listBeans);
            rvTwo.setAdapter(superTwoClassifyAdapter);
            header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_sup_cla_top, null);
            bannerView = header.findViewById(R.id.iv_sup_cla_top);
            tvClassifyName = header.findViewById(R.id.tv_name_sup_cla);
            // Unlike the activity, this loads imgUrl as given, with no fallback for an empty
            // address and no circular crop.
            ImageUtils.loadImage(getActivity(),imgUrl,bannerView);
            tvClassifyName.setText(name);
            superTwoClassifyAdapter.addHeaderView(header);
            // Second-level taps go to the presenter by position rather than showing a toast.
            superTwoClassifyAdapter.setOnItemClickListener((adapter, view, position) -> superClassifyPresenter.goSecondList(position));
        } else {
            superTwoClassifyAdapter.notifyDataSetChanged();
            ImageUtils.loadImage(getActivity(),imgUrl,bannerView);
            tvClassifyName.setText(name);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and detaches the no-data click listener. The adapter and header
        // fields are kept.
        unbinder.unbind();
    }

    @OnClick(R.id.lt_no_data)
    public void onViewClicked() {
        // Switches back to the loading state before reloading, so the no-data panel cannot be
        // tapped again until showData shows it once more.
        ltLoading.setVisibility(View.VISIBLE);
        ltMain.setVisibility(View.GONE);
        ltNoData.setVisibility(View.GONE);
        superClassifyPresenter.loadData();
    }
}
