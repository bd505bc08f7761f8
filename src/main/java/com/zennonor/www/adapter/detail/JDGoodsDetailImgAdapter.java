/*
 * Shows a collapsed product-detail block whose open button, when tapped, reveals a WebView that
 * loads a bundled HTML page from app assets. The page reaches the app through a JavaScript object
 * named jsToNative. When it sends JSON whose "type" is "jdImgUrl", GoodsDetailJsToNative answers
 * with GoodsImgH5Bean JSON that carries the imgUrl given to the constructor. The WebView is
 * configured once per holder, and the bridge is attached only on the tap, just before the page
 * loads.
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

public class JDGoodsDetailImgAdapter extends DelegateAdapter.Adapter<JDGoodsDetailImgAdapter.MainViewHolder> {

    private Context context;
    private SingleLayoutHelper singleLayoutHelper;
    /**
     * Handed back unchanged to the page as the bean's data when it asks for "jdImgUrl".
     */
    private String imgUrl;

    public JDGoodsDetailImgAdapter(Context context, String imgUrl) {
        this.context = context;
        this.imgUrl = imgUrl;
        initLayoutHelper();
    }

    private void initLayoutHelper() {
        singleLayoutHelper = new SingleLayoutHelper();
        // One item here matches getItemCount, which also returns 1.
        singleLayoutHelper.setItemCount(1);
        singleLayoutHelper.setBgColor(Color.TRANSPARENT);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_web, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        holder.tvDetailOpen.setOnClickListener(view -> {
            // The interface is added before loadUrl because a WebView exposes newly added objects
            // only to pages loaded after the call. The cast requires context to be a BaseActivity.
            holder.web.addJavascriptInterface(new GoodsDetailJsToNative((BaseActivity) context), "jsToNative");
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            holder.tvDetailOpen.setVisibility(View.INVISIBLE);
            holder.web.setVisibility(View.VISIBLE);
            holder.web.loadUrl("file:///android_asset/jd-pro-details.html");
        });

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return singleLayoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDetailOpen;
        private WebView web;

        public MainViewHolder(View itemView) {
            super(itemView);
            tvDetailOpen = itemView.findViewById(R.id.tv_detail_open);
            web = itemView.findViewById(R.id.wb);
            // Settings are applied when the holder is built, so the WebView is ready before any
            // tap starts loading.
            web.requestFocusFromTouch();
            web.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            WebSettings settings = web.getSettings();
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setUseWideViewPort(true);
            // JavaScript must be on for the asset page to run and reach the jsToNative object.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowContentAccess(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setSaveFormData(true);
            settings.setAllowFileAccess(true);
            settings.setAppCacheEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setLoadsImagesAutomatically(true);
            // Lets a page loaded over https still fetch resources over http.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }


    class GoodsDetailJsToNative extends JsToNative {

        public GoodsDetailJsToNative(BaseActivity bActivity) {
            super(bActivity);
        }

        @Override
        protected String call(String jsonStr) {
            // Dispatches on the "type" field of the incoming JSON: only "jdImgUrl" returns data,
            // and every other type gets an empty string.
            String type = GsonUtil.getStringFromJson(jsonStr, "type");
            switch (type) {
                case "jdImgUrl":
                    GoodsImgH5Bean goodsImgH5Bean = new GoodsImgH5Bean();
                    goodsImgH5Bean.setData(imgUrl);
                    LogUtils.e("回调是---" + GsonUtil.toJson(goodsImgH5Bean));
                    // The returned string is the serialized bean, with imgUrl in its data field.
                    return GsonUtil.toJson(goodsImgH5Bean);
                default:
                    return "";
            }

        }
    }
}
