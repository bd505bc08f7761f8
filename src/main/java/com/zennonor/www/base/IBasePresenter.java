package com.zennonor.www.base;

/**
 * What a page's initPresenter returns; BasePresenter implements it.
 */
public interface IBasePresenter {
}
