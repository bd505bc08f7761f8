/*
 * Provides a single-item section that keeps a WebView hidden behind an "open details" text until
 * tapped. The tap registers a JavaScript bridge, swaps which view is visible and loads a page
 * bundled in the app's assets. When the page calls the bridge with type "detailsImg", call()
 * answers with JSON holding the item id and image URL given to the constructor. Any other type
 * gets an empty string.
 */
package com.zennonor.www.adapter.detail;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.JsToNative;
import com.zennonor.www.bean.GoodsImgH5Bean;
import com.zennonor.www.utils.GsonUtil;
import com.zennonor.www.utils.LogUtils;

public class GoodsDetailImgAdapter extends DelegateAdapter.Adapter<GoodsDetailImgAdapter.MainViewHolder> {
    private SingleLayoutHelper singleLayoutHelper;
    private Context context;
    /**
     * Not shown natively; both values are only handed to the web page through the bridge.
     */
    private String imgUrl;
    private String id;

    public GoodsDetailImgAdapter(Context context, String imgUrl, String id) {
        this.context = context;
        this.imgUrl = imgUrl;
        this.id = id;
        initLayoutHelper();
    }

    private void initLayoutHelper() {
        singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setItemCount(1);
        singleLayoutHelper.setBgColor(Color.TRANSPARENT);

    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_web, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return singleLayoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(final MainViewHolder holder, int position) {
        // The bridge is added before loadUrl because added interfaces become visible to pages from
        // the next load on. context must be a BaseActivity, or the cast throws when tapped.
        holder.tvDetailOpen.setOnClickListener(v -> {
            holder.web.addJavascriptInterface(new GoodsDetailJsToNative((BaseActivity) context), "jsToNative");
            // INVISIBLE keeps the text's space in the layout, unlike GONE.
            holder.tvDetailOpen.setVisibility(View.INVISIBLE);
            holder.web.setVisibility(View.VISIBLE);
            holder.web.loadUrl("file:///android_asset/pro-details.html");

        });
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        private WebView web;
        private TextView tvDetailOpen;


        public MainViewHolder(View itemView) {
            super(itemView);
            tvDetailOpen = itemView.findViewById(R.id.tv_detail_open);
            web = itemView.findViewById(R.id.wb);
            // Settings are applied once per holder, before any page is loaded.
            web.requestFocusFromTouch();
            web.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

            WebSettings webSettings = web.getSettings();
            //设置自适应屏幕，两者合用
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
            webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setSaveFormData(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDatabaseEnabled(true);


            webSettings.setLoadWithOverviewMode(true);
            webSettings.setLoadsImagesAutomatically(true);
            // Lets the page load http content even when it was loaded over https.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }


    /**
     * Answers calls from the page; the request is JSON whose "type" field picks the reply.
     */
    class GoodsDetailJsToNative extends JsToNative {
        public GoodsDetailJsToNative(BaseActivity activity) {
            super(activity);
        }

        @Override
        protected String call(String json) {
            int i = -1;
            String type = GsonUtil.getStringFromJson(json, "type");
            // The hash match is followed by equals, so only the exact string "detailsImg" sets i
            // to 0; any other value leaves i at -1.
            switch (type.hashCode()) {
                case -1035407839:
                    if (type.equals("detailsImg")) {
                        i = 0;
                        break;
                    }
                    break;
            }
            switch (i) {
                case 0:
                    // Reply carries the constructor's id as itemid and its image URL as data,
                    // serialized with GsonUtil.
                    GoodsImgH5Bean goodsImgH5Bean = new GoodsImgH5Bean();
                    goodsImgH5Bean.setItemid(id);
                    goodsImgH5Bean.setData(imgUrl);
                    LogUtils.e("回调是---" + GsonUtil.toJson(goodsImgH5Bean));
                    return GsonUtil.toJson(goodsImgH5Bean);
                default:
                    // Unknown request types get an empty string back.
                    return "";
            }
        }
    }
}
