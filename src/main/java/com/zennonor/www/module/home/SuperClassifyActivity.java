/*
 * Shows a two-level category browser as an activity: a vertical first-level list and a
 * three-column grid of second-level items. onCreate asks the presenter to load, and the presenter
 * answers through showData, which builds the first-level adapter once. A tap on a first-level row
 * only records its position with the presenter. The grid is filled through showPostionData, which
 * gives it a header with a circular banner image and the category name. Later calls update that
 * header in place.
 */
package com.zennonor.www.module.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennonor.www.R;
import com.zennonor.www.adapter.SuperOneClassifyAdapter;
import com.zennonor.www.adapter.SuperTwoClassifyAdapter;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.OneTwoClassifyBean;
import com.zennonor.www.contract.SuperClassifyContract;
import com.zennonor.www.presenter.SuperClassifyPresenter;
import com.zennonor.www.utils.ImageUtils;

import java.util.List;

public class SuperClassifyActivity extends BaseActivity implements SuperClassifyContract.View {
    @BindView(R.id.rv_one)
    RecyclerView rvOne;
    @BindView(R.id.rv_two)
    RecyclerView rvTwo;
    private SuperClassifyPresenter superClassifyPresenter;
    private SuperOneClassifyAdapter superOneClassifyAdapter;
    private ImageView bannerView;
    private SuperTwoClassifyAdapter superTwoClassifyAdapter;
    private View header;
    private TextView tvClassifyName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_classify);
        // superClassifyPresenter is assigned only in initPresenter, so initPresenter must have run
        // before this line.
        superClassifyPresenter.loadData();
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        topBar.setTitle("商品分类");
        rvOne.setLayoutManager(new LinearLayoutManager(this));
        // Second-level items are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvTwo.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected IBasePresenter initPresenter() {
        superClassifyPresenter = new SuperClassifyPresenter(this);
        return superClassifyPresenter;
    }


    @Override
    public void showData(List<OneTwoClassifyBean> oneTwoClassifyBeans, boolean isNeedUpdate) {
        // Only the first call builds the first-level list. isNeedUpdate is not read, and later
        // calls change nothing here.
        if (superOneClassifyAdapter == null) {
            superOneClassifyAdapter = new SuperOneClassifyAdapter(this, oneTwoClassifyBeans);
            rvOne.setAdapter(superOneClassifyAdapter);
            // A tap only records the position. The second-level grid changes only through
            // showPostionData.
            superOneClassifyAdapter.setOnItemClickListener((adapter, view, position) -> superClassifyPresenter.recordPostion(position));
        }
    }

    @Override
    public void showPostionData(String imgUrl, String name, List<OneTwoClassifyBean.ListBean> listBeans) {
        // Requires showData to have run first, because superOneClassifyAdapter is created only
        // there.
        superOneClassifyAdapter.notifyDataSetChanged();
        // A null or empty imgUrl falls back to a fixed remote image, so the banner is never loaded
        // from an empty address.
        String img = TextUtils.isEmpty(imgUrl) ? "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1558515307153&di=6f3774b7945f3a95ca62540da8684a70&imgtype=0&src=http%3A%2F%2Fdingyue.nosdn.127.net%2Fs8o2rulWOjG84nR9oIo%3DEa66KbDfwCzA4WxwRnDTLoWUr1534407019218compressflag.jpg" : imgUrl;
        if (superTwoClassifyAdapter == null) {
            // The adapter keeps listBeans and later calls only notify it, so changes to the second
            // level must go into this same list.
            superTwoClassifyAdapter = new SuperTwoClassifyAdapter(this, listBeans);
            rvTwo.setAdapter(superTwoClassifyAdapter);
            // The header and its two child views are kept in fields, so later calls can update the
            // image and name without inflating again.
            header = LayoutInflater.from(this).inflate(R.layout.layout_sup_cla_top, null);
            bannerView = header.findViewById(R.id.iv_sup_cla_top);
            tvClassifyName = header.findViewById(R.id.tv_name_sup_cla);
            ImageUtils.loadingCircleImage(this, img, bannerView);
            tvClassifyName.setText(name);
            superTwoClassifyAdapter.addHeaderView(header);
            // The lambda captures the first listBeans passed in and shows a toast with the name at
            // the tapped position.
            superTwoClassifyAdapter.setOnItemClickListener((adapter, view, position) -> toast("点击的是" + listBeans.get(position).getName()));
        } else {
            superTwoClassifyAdapter.notifyDataSetChanged();
            ImageUtils.loadingCircleImage(this,img,bannerView);
            tvClassifyName.setText(name);
        }
    }
}
