/*
 * Declares a callback that receives the id string of a clicked goods item.
 */
package com.zennonor.www.listener;

public interface OnGoodsClickListener {
    void onGoodsClickListener(String goodsId);
}
