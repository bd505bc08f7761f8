/*
 * Builds the material for sharing one goods item: a share text in a fixed format and a list of
 * selectable images. getShareCodeImg posts the item id. On success it builds the text from the
 * goods bean and the response's link, and places the first returned code image ahead of the goods'
 * small images. If the request fails or returns no image URLs, the list is built from the small
 * images alone.
 */
package com.zennonor.www.presenter;

import android.text.TextUtils;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.GoodsDetailBean;
import com.zennonor.www.bean.ShareCodeImgBean;
import com.zennonor.www.bean.ShareImgBean;
import com.zennonor.www.contract.JDShareContract;
import com.zennonor.www.net.HttpType;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class JDSharePresenter extends BasePresenter implements JDShareContract.Presenter {

    private  JDShareContract.View view;
    private GoodsDetailBean goodBean;
    private List<ShareImgBean> imgList=new ArrayList<>();


    public JDSharePresenter(IBaseView view , GoodsDetailBean goodBean) {
        super(view);
        this.view=(JDShareContract.View)view;
        this.goodBean=goodBean;
    }

    @Override
    public void getShareCodeImg() {
        view.showNetDialog();
        RequestParams params=new RequestParams(UrlConfig.URL_JD_SHARE_CODE);
        params.setHttpType(HttpType.POST);
        params.add("itemid", goodBean.getItemid());
        startRequest(params, ShareCodeImgBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                view.dismissNetDialog();
                if(handlerRequestErr(data)){
                    ShareCodeImgBean result=(ShareCodeImgBean)data.getResult();
                    prepareCopyText(result);
                    List<String>imgUrls=result.getImgUrl();
                    if(imgUrls!=null&&!imgUrls.isEmpty()){
                        String codeImgUrl=imgUrls.get(0);
                        prepareImg(codeImgUrl);
                        // The early return means the fallback call below runs only after a failure
                        // or an empty image list. Without it, the small images would be added a
                        // second time.
                        return;
                    }

                }
                prepareImg("");
            }
        });
    }

    private void prepareImg(String codeImgUrl) {
        // The small image URLs are joined with "|". The pipe is escaped because split takes a
        // regular expression. For example, "a.jpg|b.jpg" yields two unselected, non-code entries,
        // placed after the code image when there is one.
        String[]smallImgUrls= goodBean.getSmallImgUrl().split("\\|");
        if(!TextUtils.isEmpty(codeImgUrl)){
            ShareImgBean bean=new ShareImgBean();
            bean.setCodeImg(true);
            bean.setImgUrl(codeImgUrl);
            bean.setSelected(false);
            imgList.add(bean);
        }

        for (String o:smallImgUrls
             ) {
            ShareImgBean bean=new ShareImgBean();
            bean.setSelected(false);
            bean.setImgUrl(o);
            bean.setCodeImg(false);
            imgList.add(bean);
        }
        view.setImgInfo(imgList);
    }

    private void prepareCopyText(ShareCodeImgBean bean) {

        // The labels and the numbered steps are fixed text. Only itemshorttitle, itemprice,
        // itemendprice and the response's linkUrl vary.
        StringBuffer shareText=new StringBuffer();

        shareText.append("【标题】"+goodBean.getItemshorttitle()+"\n");
        shareText.append("【原价】"+goodBean.getItemprice()+"元\n");
        shareText.append("【券后】"+goodBean.getItemendprice()+"元\n");
        shareText.append("【抢购】"+bean.getLinkUrl()+"\n");
        shareText.append("------------------------------\n");
        shareText.append("1.长按识别二维码\n" +
                "2.一键抢券\n" +
                "3.立即购买，输入收货信息下单\n" +
                "4.微信付款，等待收货即可！！！");

        view.setTextInfo(shareText.toString());
    }
}
