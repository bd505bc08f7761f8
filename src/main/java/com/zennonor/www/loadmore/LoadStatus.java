package com.zennonor.www.loadmore;

/**
 * The switch in LoadingMoreAdapter has no LOADING case.
 */
public enum LoadStatus {
    LOADING,    //loadMore时正在加载
    HAS_MORE,   //scroll到底部有更多数据
    FAILE,      //加载失败
    NO_MORE,    //没有更多数据
}
