/*
 * Pages through novice circle-of-friends posts 20 at a time and records shares. refresh fetches
 * page 1 and replaces mList, and loadMore appends the page in currentPage. Both report whether the
 * held posts are fewer than the response total. addShareNum posts a share for one message id and
 * ignores the reply.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.NoviceCircleOfFriendBean;
import com.zennonor.www.contract.NoviceCircleOfFriendsContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class NoviceCircleOfFriendsPresenter extends BasePresenter implements NoviceCircleOfFriendsContract.Presenter {


    private NoviceCircleOfFriendsContract.View view;
    private List<NoviceCircleOfFriendBean> mList = new ArrayList<>();

    /**
     * Starts at 0. refresh sets it to 1 before its first request, and each accepted non-empty page
     * moves it on by one.
     */
    private int currentPage;

    public NoviceCircleOfFriendsPresenter(IBaseView view) {
        super(view);
        this.view = (NoviceCircleOfFriendsContract.View) view;
    }


    @Override
    public void start() {
        if (!mList.isEmpty())
            return;
        view.startRefresh();
    }

    @Override
    public void refresh() {
        currentPage = 1;
        RequestParams params = new RequestParams(UrlConfig.URL_NOVICE_CIRCLE_OF_FRIENDS);
        params.add("pageNo", currentPage + "");
        params.add("pageSize", 20 + "");
        startRequest(params, new TypeToken<List<NoviceCircleOfFriendBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                boolean isMore = false;
                if (handlerRequestErr(data)) {
                    List<NoviceCircleOfFriendBean> result = (List<NoviceCircleOfFriendBean>) data.getResult();
                    // An accepted but null or empty page leaves mList and currentPage untouched,
                    // so a refresh that returns nothing keeps the old posts instead of clearing
                    // them.
                    if (result != null && result.size() > 0) {
                        mList.clear();
                        mList.addAll(result);
                        currentPage++;
                    }
                    // isMore stays false when the response is rejected, so after a failure the
                    // view is told nothing more is available.
                    isMore = mList.size() < data.getTotal();
                }
                view.showRefresh(mList, isMore);
            }
        });
    }

    @Override
    public void loadMore() {
        RequestParams params = new RequestParams(UrlConfig.URL_NOVICE_CIRCLE_OF_FRIENDS);
        params.add("pageNo", currentPage + "");
        params.add("pageSize", 20 + "");
        startRequest(params, new TypeToken<List<NoviceCircleOfFriendBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                boolean isMore = false;
                if (handlerRequestErr(data)) {
                    List<NoviceCircleOfFriendBean> result = (List<NoviceCircleOfFriendBean>) data.getResult();
                    // The same guard applies here: an empty page does not advance currentPage, so
                    // the next loadMore asks for that page again.
                    if (result != null && result.size() > 0) {
                        mList.addAll(result);
                        currentPage++;
                    }
                    isMore = mList.size() < data.getTotal();
                }
                view.showLoadMore(isMore);
            }
        });
    }

    @Override
    public void addShareNum(String msgId) {
        RequestParams params = new RequestParams(UrlConfig.URL_ADD_FRIENDS_SHARE_NUM);
        params.add("id", msgId);
        // A null response type and an empty listener mean the share count is sent, the reply is
        // dropped, and the view is never told.
        startRequest(params, null, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {

            }
        });
    }
}
