package com.zennonor.www.base;

/**
 * A page that a presenter reports to. Presenters cast it to their contract's View.
 */
public interface IBaseView {
}
