/*
 * Pages a feed of items and prepares their share text. refresh asks for page "1" and replaces the
 * held list, and loadMore asks for the page the server named last and appends to the list. The
 * next page number comes from getNextPageNo rather than being counted locally. start triggers a
 * refresh through the view only when nothing is held yet. getShareUrl and getTKL post the same
 * item id to the same share endpoint, one for a link stored on the item and the other for text
 * that the view copies.
 */
package com.zennonor.www.presenter;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.HuiCircleBean;
import com.zennonor.www.bean.HuiCircleShareBean;
import com.zennonor.www.contract.HuiCircleContract;
import com.zennonor.www.net.HttpType;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * 惠圈的逻辑处理
 */
public class HuiCirclePresenter extends BasePresenter implements HuiCircleContract.Presenter {

    HuiCircleContract.View view;
    /**
     * Kept as the server's string rather than a number; it is null until the first refresh sets
     * it.
     */
    private String currentPage;
    private List<HuiCircleBean.ListBean> mList=new ArrayList<>();

    public HuiCirclePresenter(IBaseView view) {
        super(view);
        this.view=(HuiCircleContract.View)view;
    }

    @Override
    public void start() {
        if (!mList.isEmpty()) {
            return;
        }
        view.startRefresh();
    }

    @Override
    public void refresh() {
        currentPage="1";
        RequestParams params=new RequestParams(UrlConfig.URL_HUICIRCLE);
        params.add("pageNo",currentPage);
        startRequest(params, HuiCircleBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData result) {
                boolean hasData=false;
                if (handlerRequestErr(result)){
                    HuiCircleBean bean=(HuiCircleBean)result.getResult();
                    // A rejected response or an empty page leaves the held list untouched and
                    // reports hasData false, while showRefresh still gets the old list.
                    if (bean!=null&&bean.getList().size()>0) {
                        hasData=true;
                        currentPage=bean.getNextPageNo();
                        if (!mList.isEmpty()) {
                            mList.clear();
                        }
                        List<HuiCircleBean.ListBean>  list=bean.getList();
                        mList.addAll(list);
                    }
                }
                view.showRefresh(mList,hasData);
            }
        });
    }

    @Override
    public void loadMore() {
        RequestParams params=new RequestParams(UrlConfig.URL_HUICIRCLE);
        params.add("pageNo",currentPage);
        startRequest(params, HuiCircleBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData result) {
                boolean hasData=false;
                if (handlerRequestErr(result)){
                    HuiCircleBean bean=(HuiCircleBean)result.getResult();
                    if (bean!=null&&bean.getList().size()>0) {
                        hasData=true;
                        // Only an accepted non-empty page advances currentPage, so after an empty
                        // page loadMore asks for the same page again.
                        currentPage=bean.getNextPageNo();
                        List<HuiCircleBean.ListBean>  list=bean.getList();
                        mList.addAll(list);

                    }
                }
                view.showLoadMore(hasData);
            }
        });
    }

    @Override
    public void getShareUrl(HuiCircleBean.ListBean bean) {
        view.showNetDialog();
        RequestParams params=new RequestParams(UrlConfig.URL_SHARE_URL);
        params.setHttpType(HttpType.POST);
        params.add("itemid",bean.getItemid());
        startRequest(params, HuiCircleShareBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData result) {
                view.dismissNetDialog();
                if (handlerRequestErr(result)){
                    HuiCircleShareBean circleBean=(HuiCircleShareBean)result.getResult();
                    // Writes the link onto the caller's item before passing that same item to
                    // showShare.
                    bean.setShareUrl(circleBean.getLinkUrl());
                    view.showShare(bean);
                }
            }
        });

    }

    @Override
    public void getTKL(HuiCircleBean.ListBean bean) {
        view.showNetDialog();
        // Same endpoint and item id as getShareUrl; only the field read from the response differs.
        RequestParams params=new RequestParams(UrlConfig.URL_SHARE_URL);
        params.setHttpType(HttpType.POST);
        params.add("itemid",bean.getItemid());
        startRequest(params, HuiCircleShareBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData result) {
                view.dismissNetDialog();
                if (handlerRequestErr(result)){
                    HuiCircleShareBean shareBean=(HuiCircleShareBean)result.getResult();
                    String content=bean.getCopyComment();
                    // Every occurrence of the placeholder is replaced, and copy text without it
                    // goes to the view unchanged. Example: "A $复制自动转换口令$ B" with user text X
                    // becomes "A X B".
                    if (content.contains("$复制自动转换口令$")) {
                        // 口令中可能含有 $ 等字符，按字面替换
                        content=content.replaceAll("\\$复制自动转换口令\\$",Matcher.quoteReplacement(shareBean.getUserAmoy()));
                    }
                    view.copyComment(content);
                }
            }
        });
    }
}
