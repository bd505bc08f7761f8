/*
 * Prepares share material for one goods detail. It sends the item id by POST to get a share code
 * image and a link, then builds two copyable texts and a list of selectable images for the view.
 * On success, prepareCopyText runs before prepareImg. If the response fails or carries no code
 * image URL, prepareImg("") still lists the goods' small images without a code image, and no text
 * is sent to the view.
 */
package com.zennonor.www.presenter;

import android.text.TextUtils;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.GoodsDetailBean;
import com.zennonor.www.bean.ShareCodeImgBean;
import com.zennonor.www.bean.ShareImgBean;
import com.zennonor.www.contract.ShareContract;
import com.zennonor.www.net.HttpType;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class SharePresenter extends BasePresenter implements ShareContract.Presenter {
    private ShareContract.View view;
    /**
     * Supplies the item id, the titles, prices and description for the texts, and the
     * "|"-separated small image URLs.
     */
    private GoodsDetailBean goodBean;
    private List<ShareImgBean> imgList = new ArrayList<>();

    public SharePresenter(IBaseView view, GoodsDetailBean goodBean) {
        super(view);
        this.view = (ShareContract.View) view;
        this.goodBean = goodBean;
    }

    @Override
    public void getShareCodeImg() {
        view.showNetDialog();
        RequestParams params = new RequestParams(UrlConfig.URL_SHARE_CODE);
        params.setHttpType(HttpType.POST);
        params.add("itemid", goodBean.getItemid());
        startRequest(params, ShareCodeImgBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                view.dismissNetDialog();
                // On failure neither text is built; only the image list is prepared, through the
                // fallback below.
                if (handlerRequestErr(data)) {
                    ShareCodeImgBean codeImgBean = (ShareCodeImgBean) data.getResult();
                    prepareCopyText(codeImgBean);
                    List<String> codeImgUrlList = codeImgBean.getImgUrl();
                    if (codeImgUrlList != null && !codeImgUrlList.isEmpty()) {
                        // Only the first returned URL is used as the code image.
                        String codeImgUrl = codeImgUrlList.get(0);
                        prepareImg(codeImgUrl);
                        // Returning here means the empty-URL fallback below runs only for a failed
                        // response or an empty URL list.
                        return;
                    }
                }
                prepareImg("");
            }
        });

    }

    private void prepareImg(String codeImgUrl) {
        // "|" has to be escaped because split takes a regex. For example, "a.jpg|b.jpg" gives two
        // entries, and a string with no "|" gives one.
        String[] smailImageArry = goodBean.getSmallImgUrl().split("\\|");
        // When a code image exists it is added before the small images, so it sits first in the
        // list.
        if (!TextUtils.isEmpty(codeImgUrl)) {
            ShareImgBean codeBean = new ShareImgBean();
            // The flag lets the view tell the code image apart from the product images; every
            // entry starts unselected.
            codeBean.setCodeImg(true);
            codeBean.setImgUrl(codeImgUrl);
            codeBean.setSelected(false);
            imgList.add(codeBean);
        }

        for (String imgUrl : smailImageArry) {
            ShareImgBean shareImgBean = new ShareImgBean();
            shareImgBean.setSelected(false);
            shareImgBean.setImgUrl(imgUrl);
            shareImgBean.setCodeImg(false);
            imgList.add(shareImgBean);
        }
        view.setImgInfo(imgList);
    }

    private void prepareCopyText(ShareCodeImgBean codeImgBean) {
        StringBuffer stringBuffer = new StringBuffer();
        // Title, original price and after-coupon price each end with a newline, then the link
        // follows. The reason line is added only when the description is non-empty.
        stringBuffer.append("【标题】" + goodBean.getItemshorttitle() + "\n");
        stringBuffer.append("【原价】" + goodBean.getItemprice() + "元\n");
        stringBuffer.append("【券后价】" + goodBean.getItemendprice() + "元\n");
        stringBuffer.append("【抢购地址】" + codeImgBean.getLinkUrl());
        if (!TextUtils.isEmpty(goodBean.getItemdesc())) {
            stringBuffer.append("\n【推荐理由】" + goodBean.getItemdesc());
        }
        String textTaoBao = stringBuffer.toString();

        // Repeats the title and prices, then a separator line. In place of the link it puts
        // codeImgBean.getTamperingWithPasswords() inside a fixed instruction line, followed by a
        // fixed closing line.
        String textDouYin = new StringBuffer()
                .append("【标题】" + goodBean.getItemshorttitle() + "\n")
                .append("【原价】" + goodBean.getItemprice() + "元\n")
                .append("【券后价】" + goodBean.getItemendprice() + "元\n")
                .append("------------------------------\n")
                .append("【抢购】復製这条消息(淘口令：" + codeImgBean.getTamperingWithPasswords() + ")，进入【Tao寳】即可抢购\n")
                .append("【联系我下载APP】新用户首单0元购")
                .toString();
        // Both texts are delivered to the view together in one call.
        view.setTextInfo(textTaoBao, textDouYin);
    }

}
