/*
 * Loads a featured goods page for one category by chaining requests: four banner-style sections
 * fetched by types 1 to 4, then recommended goods, then the first page of goods. Each step is
 * started from the previous step's callback. Each section list is replaced only on an accepted
 * response, and the chain reaches the goods step whatever the earlier outcomes. Once the goods
 * page arrives, initUi receives all six lists with a LoadStatus. Sorting and paging go through
 * loadGoods, which shares currentPage, status and isSortPending with that first goods request and
 * reports to the view through showSortGoods or showMoreGoods.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.bean.HomeBannerBean;
import com.zennonor.www.contract.FeaturedContract;
import com.zennonor.www.loadmore.LoadStatus;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class FeaturePresenter extends BasePresenter implements FeaturedContract.Presenter {

    private FeaturedContract.View view;
    private final String TYPE_BANNER="1";
    private final String TYPE_CALSSIFY="2";
    private final String TYPE_ACTIVITY="3";
    private final String TYPE_BEANCURDCUBE="4";
    private final int PAGE_SIZE = 20;
    /**
     * Next goods page to request; it is reset to 1 by a full refresh or a sort change and advanced
     * only while more goods remain.
     */
    private int currentPage=0;
    private String sort="",sortType="";
    private List<HomeBannerBean> bannerList=new ArrayList<>();
    private List<HomeBannerBean> classifyList=new ArrayList<>();
    private List<HomeBannerBean> activityList=new ArrayList<>();
    private List<HomeBannerBean> beancurdCubeList=new ArrayList<>();
    private List<GoodsBean> recommendList =new ArrayList<>();
    private List<GoodsBean> goodsList=new ArrayList<>();
    /**
     * Set only by the full refresh, from the held count against the server total; loadGoods works
     * from status instead.
     */
    private Boolean isHaseMore;
    /**
     * True from a sort change until a first page replaces the goods list.
     */
    private boolean isSortPending;
    /**
     * Paging state shared by refreshGoods and loadGoods. It is null until the first goods
     * response, and while it is null, LOADING or NO_MORE a load-more call does nothing.
     */
    private LoadStatus status;
    private String classifyType;
    public FeaturePresenter(IBaseView view,String classifyType) {
        super(view);
        this.view=(FeaturedContract.View)view;
        this.classifyType=classifyType;
    }

    @Override
    public void refresh() {
        // Sort keys are cleared before the chain starts, although refreshGoods sends no sort keys;
        // later loadGoods calls then page without sorting until refreshSort sets them again.
        sort="";
        sortType="";
        getBanner();
    }

    @Override
    public void refreshSort(String sort,String sortType) {
        this.sort=sort;
        this.sortType=sortType;
        loadGoods(true);
    }
    //获取轮播图
    private void getBanner() {
        RequestParams params=new RequestParams(UrlConfig.URL_HOME_BANNER);
        params.add("type",TYPE_BANNER);
        startRequest(params, new TypeToken<List<HomeBannerBean>>(){}.getType(), result -> {
            // A rejected banner response keeps the previous banners and still moves on to the next
            // request, so one failing section does not stop the rest of the page from loading.
            if(handlerRequestErr(result,false)){
                if (!bannerList.isEmpty()) {
                    bannerList.clear();
                }
                bannerList.addAll((List<HomeBannerBean>) result.getResult());
            }
            getBannerClassify();
        });
    }
    //获取轮播图下方宫格
    private void getBannerClassify() {
        RequestParams params=new RequestParams(UrlConfig.URL_HOME_BANNER);
        params.add("type",TYPE_CALSSIFY);
        startRequest(params, new TypeToken<List<HomeBannerBean>>(){}.getType(), result -> {
            if(handlerRequestErr(result,false)){
                if (!classifyList.isEmpty()) {
                    classifyList.clear();
                }
                classifyList.addAll((List<HomeBannerBean>) result.getResult());
            }
            getBannerActivity();
        });
    }
    //获取优质好货
    private void getBannerActivity() {
        RequestParams params=new RequestParams(UrlConfig.URL_HOME_BANNER);
        params.add("type",TYPE_ACTIVITY);
        startRequest(params, new TypeToken<List<HomeBannerBean>>(){}.getType(), result -> {
            if(handlerRequestErr(result,false)){
                if (!activityList.isEmpty()) {
                    activityList.clear();
                }
                activityList.addAll((List<HomeBannerBean>) result.getResult());
            }
            getBeancurdCube();
        });
    }

    /**
     * 获取首页豆腐块
     */
    private void getBeancurdCube(){
        RequestParams params=new RequestParams(UrlConfig.URL_HOME_BANNER);
        params.add("type",TYPE_BEANCURDCUBE);
        startRequest(params,  new TypeToken<List<HomeBannerBean>>(){}.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData result) {
                if (handlerRequestErr(result,false)){
                    if (!beancurdCubeList.isEmpty()) {
                        beancurdCubeList.clear();
                    }
                    beancurdCubeList.addAll((List<HomeBannerBean>)result.getResult());
                }
                getRecommend();
            }
        });
    }

    //获取今日推荐商品
    private void getRecommend() {
        RequestParams params=new RequestParams(UrlConfig.URL_HOME_RECOMMEND);
        startRequest(params, new TypeToken<List<GoodsBean>>(){}.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData result) {
                if(handlerRequestErr(result,false)){
                    if (!recommendList.isEmpty()) {
                        recommendList.clear();
                    }
                    recommendList.addAll((List<GoodsBean>) result.getResult());
                }
                refreshGoods();
            }
        });
    }


    private void refreshGoods() {
        // Ends the chain: replaces the goods with page 1 and then hands every section list to
        // initUi in one call.
        currentPage=1;
        RequestParams params=new RequestParams(UrlConfig.URL_GET_NEW_GOODS);
        params.add("pageNo",""+currentPage);
        params.add("pageSize",PAGE_SIZE);
        params.add("oneCategory",classifyType);//商品分类
        startRequest(params, new TypeToken<List<GoodsBean>>(){}.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData result) {
                if(handlerRequestErr(result,false)){
                    // A full refresh replaces the goods list, so a page still owed to an earlier
                    // sort change no longer needs to clear it.
                    isSortPending=false;
                    if (!goodsList.isEmpty()) {
                        goodsList.clear();
                    }
                    try {
                        goodsList.addAll((List<GoodsBean>) result.getResult());
                        // Example: a total of 30 with 20 received gives HAS_MORE and currentPage
                        // 2; a total of 12 with 12 received gives NO_MORE and leaves the page at
                        // 1.
                        isHaseMore=goodsList.size()<result.getTotal();
                        if (isHaseMore) {
                            currentPage++;
                            status=LoadStatus.HAS_MORE;
                        }else {
                            status=LoadStatus.NO_MORE;
                        }
                    }catch (Exception e){
                    }

                }else{
                    status=LoadStatus.FAILE;
                }
                view.initUi(bannerList,classifyList,activityList,beancurdCubeList, recommendList,goodsList,status);
            }
        });
    }

    @Override
    public void loadMoreGoods() {
        loadGoods(false);
    }

    private void loadGoods(boolean isRefreshSort) {
        // Sort changes always run; a load-more runs only after a page that left more to fetch or
        // after a failure, which lets a failed page be retried.
        boolean isCanDo=isRefreshSort;
        if (!isRefreshSort) {
            if (status==LoadStatus.HAS_MORE) {
                isCanDo=true;
            }else if(status==LoadStatus.FAILE){
                isCanDo=true;
            }
        }
        if (!isCanDo) {
            return;
        }
        if (isRefreshSort) {
            currentPage=1;
            // The list is not cleared here, so the old goods stay on screen until the sorted page
            // arrives; this flag makes that response clear them.
            isSortPending=true;
            view.showNetDialog();
        }
        // Set before sending so that further load-more calls return early until this response sets
        // a new status.
        status=LoadStatus.LOADING;
        RequestParams params=new RequestParams(UrlConfig.URL_GET_NEW_GOODS);
        params.add("pageNo",""+currentPage);
        params.add("key",sort);
        params.add("sort",sortType);
        params.add("pageSize",PAGE_SIZE);
        params.add("oneCategory",classifyType);//商品分类
        startRequest(params, new TypeToken<List<GoodsBean>>(){}.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData result) {
                if (isRefreshSort) {
                    view.dismissNetDialog();
                }
                if (handlerRequestErr(result)){
                    List<GoodsBean> list=(List<GoodsBean>)result.getResult();
                    // If the sorted first page fails, the flag stays set and currentPage stays 1,
                    // so the retry through loadMoreGoods still clears the old goods before adding.
                    if (isSortPending) {
                        goodsList.clear();
                        isSortPending=false;
                    }
                    goodsList.addAll(list);
                    // An empty page ends paging even if the total says more exist. Example: 40
                    // held, a total of 45 and a page of 5 give 45, which is not below 45, so the
                    // status is NO_MORE.
                    if(!list.isEmpty() && goodsList.size()<result.getTotal()){
                        currentPage++;
                        status=LoadStatus.HAS_MORE;
                    }else{
                        status=LoadStatus.NO_MORE;
                    }
                }else{
                    status=LoadStatus.FAILE;
                }
                // Both the dialog handling above and this view call follow the path that started
                // the request, captured in isRefreshSort.
                if (isRefreshSort) {
                    view.showSortGoods(status);
                }else {
                    view.showMoreGoods(status);
                }
            }
        });
    }
}
