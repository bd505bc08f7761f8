/*
 * Drives a two-level category screen: it loads first-level categories, tracks which one is
 * selected and exposes its second-level entries for navigation. loadData fills oneClassifyList and
 * selects index 0 through recordPostion. That step flips the selected flags, copies the chosen
 * entry's children into twoClassifyList and pushes them to the view. goSecondList reads both lists
 * through currentPostion, so it depends on recordPostion having run at least once. Opening a
 * second-level entry packs the two ids and the entry's name into a Bundle for
 * SecondGoodsListActivity.
 */
package com.zennonor.www.presenter;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.OneTwoClassifyBean;
import com.zennonor.www.contract.SuperClassifyContract;
import com.zennonor.www.module.home.SecondGoodsListActivity;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class SuperClassifyPresenter extends BasePresenter implements SuperClassifyContract.Presenter {

    private SuperClassifyContract.View view;

    private List<OneTwoClassifyBean> oneClassifyList=new ArrayList<>();

    private List<OneTwoClassifyBean.ListBean> twoClassifyList=new ArrayList<>();

    /**
     * -1 means nothing is selected yet; recordPostion clears the old flag only when this holds a
     * real index.
     */
    private int currentPostion=-1;


    public SuperClassifyPresenter(IBaseView presenterView) {
        super(presenterView);
        this.view=(SuperClassifyContract.View) presenterView;
    }

    @Override
    public void loadData() {

        RequestParams params=new RequestParams(UrlConfig.URL_ONE_TWO_CLASSIFY);
        startRequest(params, new TypeToken<List<OneTwoClassifyBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData resultData) {

                if (handlerRequestErr(resultData)){
                    List<OneTwoClassifyBean> list= (List<OneTwoClassifyBean>) resultData.getResult();
                    if (list==null||list.isEmpty()) {
                        // Even an empty result reports back to the view, with false.
                        view.showData(oneClassifyList,false);
                        return;
                    }
                    // Entries are appended to whatever the list already holds.
                    oneClassifyList.addAll(list);
                    view.showData(oneClassifyList,true);

                    // Selecting index 0 here shows the first category's children without any user
                    // input.
                    recordPostion(0);
                }else {
                    view.showData(oneClassifyList,false);
                }

            }
        });

    }

    @Override
    public void recordPostion(int postion) {
        // Choosing the already selected index does nothing, so the view is not refreshed.
        if (currentPostion==postion) return;

        if (currentPostion!=-1) {
            oneClassifyList.get(currentPostion).setSected(false);
        }
        currentPostion=postion;
        oneClassifyList.get(currentPostion).setSected(true);

        if (!twoClassifyList.isEmpty()) {
            twoClassifyList.clear();
        }
        // The chosen entry's children are copied into the list object the view holds, rather than
        // handing over the entry's own list.
        twoClassifyList.addAll(oneClassifyList.get(currentPostion).getList());

        view.showPostionData(oneClassifyList.get(currentPostion).getImgUrl(),oneClassifyList.get(currentPostion).getName(),twoClassifyList);

    }

    @Override
    public void goSecondList(int postion) {

        Bundle bundle=new Bundle();
        // The first-level id comes from the current selection, while postion indexes into
        // twoClassifyList.
        bundle.putString("KEY_ONE_CLA",oneClassifyList.get(currentPostion).getId());

        OneTwoClassifyBean.ListBean bean=twoClassifyList.get(postion);

        bundle.putString("KEY_TWO_CLA",bean.getId());

        bundle.putString("key_topbar_title",bean.getName());

        view.goPage(SecondGoodsListActivity.class,bundle);
    }
}
