/*
 * Builds the share content for one goods item: getShareCodeImg posts the item id, and on a passing
 * response first sets the copy text and then the image list. The copy text mixes fields of the
 * goods item with the link in the response. The image list puts the first returned share-code
 * image, if any, ahead of the goods' own small images. If the response fails the error check, only
 * the goods images are sent to the view and no copy text is set. The network dialog is shown
 * before the request and dismissed as the response arrives.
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

public class PddSharePrensenter extends BasePresenter implements JDShareContract.Presenter {
    /**
     * Goods item being shared. It supplies the item id for the request, the title and prices for
     * the copy text, and the '|'-joined small image URLs.
     */
    private GoodsDetailBean goodBean;
    private JDShareContract.View view;
    /**
     * Image entries handed to the view. prepareImg only appends to this list.
     */
    private List<ShareImgBean> imgList = new ArrayList<>();
    public PddSharePrensenter(IBaseView view, GoodsDetailBean goodBean) {
        super(view);
        this.view=(JDShareContract.View) view;
        this.goodBean=goodBean;
    }

    @Override
    public void getShareCodeImg() {
        view.showNetDialog();
        RequestParams params=new RequestParams(UrlConfig.URL_PDD_SHARE_CODE);
        params.setHttpType(HttpType.POST);
        params.add("itemid",goodBean.getItemid());
        startRequest(params, ShareCodeImgBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {

                view.dismissNetDialog();
                if (handlerRequestErr(data)) {

                    // Only the first URL in the returned list is used, and the copy text is set
                    // before the URL list is checked.
                    ShareCodeImgBean result= (ShareCodeImgBean) data.getResult();
                    prepareCopyText(result);
                    List<String> imgUrl=result.getImgUrl();
                    if(imgUrl!=null&&!imgUrl.isEmpty()){
                        String codeImgUrl=imgUrl.get(0);
                        prepareImg(codeImgUrl);
                        return;
                    }
                }
                // no share code image: show only the goods images
                prepareImg("");

            }
        });
    }

    /**
     * Splits on a literal '|', escaped because split takes a regex. For example, code URL c with
     * small URLs "a|b" gives the entries c (marked as code image), a, b in that order. An empty
     * codeImgUrl adds no code entry.
     */
    private void prepareImg(String codeImgUrl) {
        // small image urls are joined with '|'
        String[] smallImgUrls=goodBean.getSmallImgUrl().split("\\|");
        if(!TextUtils.isEmpty(codeImgUrl)){
            ShareImgBean bean=new ShareImgBean();
            bean.setCodeImg(true);
            bean.setImgUrl(codeImgUrl);
            bean.setSelected(false);
            imgList.add(bean);
        }
        for(String imgUrl:smallImgUrls){
                ShareImgBean bean=new ShareImgBean();
                bean.setSelected(false);
                bean.setImgUrl(imgUrl);
                bean.setCodeImg(false);
                imgList.add(bean);

        }
        view.setImgInfo(imgList);
    }

    private void prepareCopyText(ShareCodeImgBean bean) {
        // Builds labelled lines for the short title, the original price, the after-coupon price
        // and the link from the response. A separator and four numbered purchase steps follow.
        StringBuffer sb=new StringBuffer();
         sb.append("【标题】"+goodBean.getItemshorttitle()+"\n")
        .append("【原价】"+goodBean.getItemprice()+"元\n")
        .append("【券后】"+goodBean.getItemendprice()+"元\n")
        .append("【抢购】"+bean.getLinkUrl()+"\n")
        .append("------------------------------\n")
        .append("1.长按识别二维码\n2.一键抢券\n3.立即购买，输入收货信息下单\n4.微信付款，等待收货即可！！！");
        view.setTextInfo(sb.toString());
    }
}
