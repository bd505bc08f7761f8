/*
 * Drives the account upgrade screen through two separate flows. One flow fetches payment order
 * info for an apply type and passes the result string to the view's pay step. The other compresses
 * a chosen image with Luban into a local folder and then uploads the compressed file as a
 * multipart form. When the upload succeeds, the view receives the returned URL. In both flows the
 * view's network dialog is shown when the work starts and dismissed in the final callback.
 */
package com.zennonor.www.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.contract.AccountUpgradeContract;
import com.zennonor.www.net.HttpType;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;
import com.zennonor.www.utils.FileUtils;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AccountUpgradePresenter extends BasePresenter implements AccountUpgradeContract.Prensenter {

    AccountUpgradeContract.View view;

    /**
     * The view must also implement AccountUpgradeContract.View, or this cast throws
     * ClassCastException.
     */
    public AccountUpgradePresenter(IBaseView view) {
        super(view);
        this.view = (AccountUpgradeContract.View) view;
    }

    @Override
    public void getOrderInfo(String applyType) {
        view.showNetDialog();
        RequestParams requestParams = new RequestParams(UrlConfig.URL_GET_AILPAY_PAY_INFO);
        requestParams.add("applyType",applyType);
        startRequest(requestParams, null, new ResponseListener() {
            @Override
            public void onRefresh(ResultData resultData) {
                view.dismissNetDialog();
                // The result is sent to pay() as its toString(), so the view gets whatever string
                // the server returned.
                if (handlerRequestErr(resultData))
                    view.pay(resultData.getResult().toString());
            }
        });
    }

    /**
     * The dialog shown here is dismissed either in onError below or in the callback of
     * uploadImg(File). So the image upload flow always runs compress first, then upload.
     */
    @Override
    public void uploadImg(Activity activity,String path) {
        view.showNetDialog();
        Luban.with(activity)
                .load(new File(path))
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and .gif files are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Hands the compressed file to the upload overload below, which owns
                        // dismissing the dialog.
                        uploadImg(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissNetDialog();
                        view.toast("上传图片失败，请重试！");
                    }
                }).launch();

    }

    /**
     * Builds the compress folder under FileUtils.IMG_PATH. mkdirs() returns false when the folder
     * already exists, and the same path is returned either way.
     */
    private String getPath() {
        String path = FileUtils.IMG_PATH  + "/compress/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    public void uploadImg(File file) {
        RequestParams requestParams = new RequestParams(UrlConfig.URL_UPLOAD_IMG);
        requestParams.setHttpType(HttpType.UPLOAD);
        requestParams.setFormName("file");
        // The parameter key is the file's name and the value is its absolute path. The request
        // layer reads this pair as the file to send under form name "file".
        requestParams.add(file.getName(), file.getAbsolutePath()); // 准备上传的文件

        startRequest(requestParams, null, new ResponseListener() {
            @Override
            public void onRefresh(ResultData resultData) {
                view.dismissNetDialog();
                if (handlerRequestErr(resultData)) {
                    // The server result is expected to be the uploaded image URL as a String.
                    String url = (String) resultData.getResult();
                    view.uploadSuccess(url);
                }
            }
        });
    }
}
