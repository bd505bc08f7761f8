/*
 * Shows a web page inside a WebView and makes that view visible when the button is tapped.
 * onCreate sets the activity_web layout and binds its views. initView binds again and then
 * configures the WebView: JavaScript and DOM storage on, the page fitted to the screen width, zoom
 * off, and link navigation kept inside the same view. It then loads the address held in H5Config.
 * A separate helper builds an HTML page of full-width images from the pipe-separated paths in
 * imageUrls.
 */
package com.zennonor.www;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.net.H5Config;

public class WebActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Pipe-separated list of protocol-relative image paths, with literal double quotes at both
     * ends of the whole string; initHtml splits it and prefixes each piece with https:.
     */
    String imageUrls = "\"//img.alicdn.com/imgextra/i4/3234956777/O1CN01pCJ6Ou1zvufMDi4lj_!!3234956777.jpg|//img.alicdn.com/imgextra/i4/3234956777/O1CN014q0BpB1zvuexVn28m_!!3234956777.jpg|//img.alicdn.com/imgextra/i1/3234956777/O1CN01D1JI6a1zvueqJqWsZ_!!3234956777.jpg|//img.alicdn.com/imgextra/i4/3234956777/O1CN01Ynz1r31zvuf0OkZiL_!!3234956777.jpg|//img.alicdn.com/imgextra/i4/3234956777/O1CN012oarr51zvuexW77OF_!!3234956777.jpg|//img.alicdn.com/imgextra/i2/3234956777/O1CN016wDVOU1zvuez7qHOn_!!3234956777.jpg|//img.alicdn.com/imgextra/i1/3234956777/O1CN01FTOcWA1zvuezmat9X_!!3234956777.jpg|//img.alicdn.com/imgextra/i4/3234956777/O1CN014wWCph1zvuexCgK3g_!!3234956777.jpg|//img.alicdn.com/imgextra/i2/3234956777/O1CN01Mn2KNQ1zvuexW93yo_!!3234956777.jpg|//img.alicdn.com/imgextra/i2/3234956777/O1CN0155CXbc1zvuexW8G5N_!!3234956777.jpg|//img.alicdn.com/imgextra/i3/3234956777/O1CN01Nnuqdl1zvuexVp72P_!!3234956777.jpg|//img.alicdn.com/imgextra/i1/3234956777/O1CN01LlaR6s1zvuez7qkXx_!!3234956777.jpg|//img.alicdn.com/imgextra/i3/3234956777/O1CN01yPky9s1zvuexVomGc_!!3234956777.jpg|//img.alicdn.com/imgextra/i4/3234956777/O1CN01wf04CU1zvuevzZXFE_!!3234956777.jpg|//img.alicdn.com/imgextra/i2/3234956777/O1CN01y0tRZd1zvueyrto71_!!3234956777.jpg|//img.alicdn.com/imgextra/i1/3234956777/O1CN01CzX0NB1zvueaQitNh_!!3234956777.jpg\"";

    @Override
    protected IBasePresenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // initWebView reads the web field, which only binding fills in, so binding has to come
        // first.
        initWebView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
    }


    private String initHtml() {
        StringBuffer sb = new StringBuffer();
        sb.append("<html><body>");

        // The pipe is escaped because split takes a regular expression, where a bare | would match
        // the empty string and split between every character; a value of a|b gives two pieces and
        // so two img tags.
        String[] array = imageUrls.split("\\|");
            for (int i = 0;i < array.length;i++) {
                sb.append("<img src=\"");
                sb.append("https:"+array[i]+"\"");
                sb.append("width=\"100%\" height=\"auto\"/>");
            }

        sb.append("</body></html>");
        return sb.toString();
    }

    private void initWebView() {


        WebSettings webSetting = web.getSettings();
        // Wide viewport plus overview mode make the page zoom out so its full width fits the view.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setSupportZoom(false);
        webSetting.setDisplayZoomControls(false);
        web.setWebViewClient(new WebViewClient()
        {
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        web.loadUrl(H5Config.H5_NOVICE_TUTORIAL);
    }




    @OnClick(R.id.btn)
    public void onViewClicked() {
        web.setVisibility(View.VISIBLE);
    }
}
