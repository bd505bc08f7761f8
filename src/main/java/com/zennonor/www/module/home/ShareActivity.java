/*
 * A goods-sharing screen that shows the recommendation text, the comment text and a horizontal
 * strip of images, and shares the chosen images to WeChat or saves them. The presenter fills the
 * screen through setTextInfo and setImgInfo. selectList is the shared state: setImgInfo seeds it
 * with the first image, and each tap on the select toggle of an image adds or removes that image.
 * A share or save click runs loadShareImg, which downloads the chosen images to files.
 * recordSaveImg then waits until every download has finished and sends the files with sendToWx,
 * ShareManager or a media-scanner broadcast.
 */
package com.zennonor.www.module.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennonor.www.R;
import com.zennonor.www.adapter.ShareImgAdapter;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.GoodsDetailBean;
import com.zennonor.www.bean.ShareImgBean;
import com.zennonor.www.contract.ShareContract;
import com.zennonor.www.presenter.SharePresenter;
import com.zennonor.www.utils.BroadcastUtils;
import com.zennonor.www.utils.FileUtils;
import com.zennonor.www.utils.SpanUtils;
import com.zennonor.www.utils.StringUtils;
import com.zennonor.www.utils.Util;
import com.zennonor.www.utils.crypt.MD5;
import com.zennonor.www.utils.share.ShareManager;
import com.zennonor.www.utils.share.ShareTools;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity implements ShareContract.View {

    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_copy_recommend)
    TextView tvCopyRecommend;
    @BindView(R.id.edt_recommend)
    EditText edtRecommend;
    @BindView(R.id.tv_copy_comment)
    TextView tvCopyComment;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_wx_friend)
    TextView tvWxFriend;
    @BindView(R.id.tv_wx_moments)
    TextView tvWxMoments;
    @BindView(R.id.tv_save_img)
    TextView tvSaveImg;

    private SharePresenter presenter;
    private ShareImgAdapter adapter;

    private final int TYPE_SEND_FRIEND = 1;  //分享wx好友
    private final int TYPE_SEND_MOMENTS = 2;  //分享wx朋友圈
    private final int TYPE_SAVE_IMAGE = 3;  //保存图片

    /**
     * wxApi is registered once in initWx during onCreate, and sendToWx uses it for every WeChat
     * request.
     */
    private IWXAPI wxApi;
    /**
     * The images the user has chosen, in the order they were chosen. loadShareImg and
     * recordSaveImg both read its size, so it must not change while a load is running.
     */
    private List<ShareImgBean> selectList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // The WeChat API is set up here, in onCreate, so it already exists before any share button
        // can be tapped.
        initWx();
    }

    /**
    * Description: 初始化微信sdk
    * param:
    */
    private void initWx() {
        String wxAppid = "WX_APP_ID_PLACEHOLDER";
        wxApi = WXAPIFactory.createWXAPI(this, wxAppid, true);
        wxApi.registerApp(wxAppid);
    }

    @Override
    protected void initView() {
        // The binding must come first, because every step after it uses the bound views.
        ButterKnife.bind(this);
        topBar.setTitle("分享商品");
        setBlackFontStatus(R.color.white);
        initRv();
        // Nothing is selected yet, so the label starts with a count of 0. setImgInfo refreshes it
        // once images arrive.
        setSelectNumUi();
        // This is the only request started here. The screen is filled later through the
        // setTextInfo and setImgInfo callbacks.
        presenter.getShareCodeImg();
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The layout is horizontal, so the images scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImg.setLayoutManager(manager);
    }

    @Override
    protected IBasePresenter initPresenter() {
        // The goods detail arrives as a Serializable extra under "KEY_DETIAL". The sender must use
        // the same key, or detailBean is null when it reaches the presenter.
        GoodsDetailBean detailBean = (GoodsDetailBean) getIntentData().getSerializable("KEY_DETIAL");
        presenter = new SharePresenter(this, detailBean);
        return presenter;
    }

    @OnClick({R.id.tv_copy_recommend, R.id.tv_copy_comment, R.id.tv_wx_friend, R.id.tv_wx_moments, R.id.tv_save_img})
    public void onViewClicked(View view) {
        // Only the two WeChat buttons check that WeChat is installed. Saving images and copying
        // text work without it.
        switch (view.getId()) {
            case R.id.tv_copy_recommend:     //复制商品推荐文案
                StringUtils.copyInfo(this, edtRecommend.getText().toString());
                toast("复制成功");
                break;
            case R.id.tv_copy_comment:     //复制商品评价
                StringUtils.copyInfo(this, edtComment.getText().toString());
                toast("复制成功");
                break;
            case R.id.tv_wx_friend:
                if (ShareTools.isInstallWx(this))
                    loadShareImg(TYPE_SEND_FRIEND);
                break;
            case R.id.tv_wx_moments:
                if (ShareTools.isInstallWx(this))
                    loadShareImg(TYPE_SEND_MOMENTS);
                break;
            case R.id.tv_save_img:
                loadShareImg(TYPE_SAVE_IMAGE);
                break;
        }
    }

    @Override
    public void setTextInfo(String recommend, String comment) {
        edtRecommend.setText(recommend);
        edtComment.setText(comment);
    }

    @Override
    public void setImgInfo(List<ShareImgBean> imgList) {
        // The first image is marked selected and added to selectList. Sharing can then proceed
        // without the user picking anything. An empty list leaves the selection empty.
        if (!imgList.isEmpty()) {
            imgList.get(0).setSelected(true);
            selectList.add(imgList.get(0));
            setSelectNumUi();
        }
        adapter = new ShareImgAdapter(this, imgList);
        // A tap on an image opens PhotoActivity with the URLs of all images and the tapped
        // position, not just the selected ones.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            List<String> urlList = new ArrayList<>();
            for (ShareImgBean imgBean : imgList)
                urlList.add(imgBean.getImgUrl());
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_IMG", (Serializable) urlList);
            bundle.putInt("KEY_ID", position);
            goPage(PhotoActivity.class, bundle);
        });
        adapter.setOnShareImgSelectListener(bean -> {
            // Items whose isCodeImg() is true ignore the toggle, so their selection state never
            // changes here.
            if (bean.isCodeImg()) return;
            // The list is updated before the flag flips, so isSelected() still holds the old state
            // at this point.
            if (bean.isSelected()) selectList.remove(bean);
            else selectList.add(bean);
            setSelectNumUi();
            bean.setSelected(!bean.isSelected());
            // notifyDataSetChanged redraws every row, not just the toggled one.
            adapter.notifyDataSetChanged();
        });
        rvImg.setAdapter(adapter);
    }

    private void setSelectNumUi() {
        // Builds "已选N张" and colours the count with color_FF0000. For example, two selected images
        // give "已选2张" with the "2" highlighted.
        tvSelect.setText(SpanUtils.getColorSpan(this, null, "已选" + selectList.size() + "张", selectList.size() + "", R.color.color_FF0000));
    }

    /**
    * Description: 发送信息到微信
    * param: sendType 发送类型  1-好友 2-朋友圈
    * param: imageFile 发送图片
    */
    private void sendToWx(int sendType, File imageFile) {
        // The recommendation text goes on the clipboard before the request is sent.
        String copyText = edtRecommend.getText().toString();
        StringUtils.copyInfo(this, copyText);
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        // The thumbnail is forced to exactly 150 by 150 pixels, whatever the aspect ratio of the
        // source.
        Bitmap smallBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // The full bitmap is recycled only after both the image object and the scaled copy have
        // been built from it.
        bitmap.recycle();
        mediaMessage.thumbData = Util.bmpToByteArray(smallBitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;
        // Type 1 sends to a chat session and type 2 to the timeline. Any other type leaves scene
        // at the default value of the request.
        if (TYPE_SEND_FRIEND == sendType)
            req.scene = SendMessageToWX.Req.WXSceneSession;
        else if (TYPE_SEND_MOMENTS == sendType)
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    /**
    * Description: 加载图片分享
    * param: type 选择分享的方式
    */
    private void loadShareImg(int type) {
        // With nothing selected, no dialog opens and no loads start.
        if (selectList.isEmpty()) {
            toast("请选择图片");
            return;
        }
        // The loading dialog stays open until recordSaveImg sees the last load finish.
        showNetDialog();
        // Moments takes one image: only the first selected image is loaded; the selection stays.
        // Loads run asynchronously. Every finish, success or failure, adds one entry, and
        // recordSaveImg acts when the count reaches the number loaded. Example: 3 selected, 1
        // fails, so the third callback sees 3 and uses 2 files.
        final List<String> finishedItems = new ArrayList<>();
        final List<File> imgFileList = new ArrayList<>();
        // Moments loads only index 0. The other types load every selected image.
        for (int i = 0; i < (TYPE_SEND_MOMENTS == type ? 1 : selectList.size()); i++) {
            String imgUrl = selectList.get(i).getImgUrl();
            Glide.with(this).asBitmap().load(imgUrl).addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // Failures are posted to the UI thread as well, so every update to the shared
                    // lists happens on that one thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishedItems.add("");
                            recordSaveImg(type, finishedItems.size(), imgFileList);
                        }
                    });
                    // Returning false lets Glide go on with its normal failure handling.
                    return false;
                }

                @Override
                public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // The file name is the MD5 of the URL, so the same URL always maps to the same
                    // file and a later share overwrites it.
                    String filePath = FileUtils.IMG_PATH + MD5.encodeByMD5(imgUrl) + ".jpg";
                    // The bitmap is written on the callback thread, before the post. Only the
                    // result flag crosses to the UI thread.
                    final boolean saved = FileUtils.saveBitmap(resource, filePath);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (saved)
                                imgFileList.add(new File(filePath));
                            finishedItems.add("");
                            recordSaveImg(type, finishedItems.size(), imgFileList);
                        }
                    });
                    return false;
                }
            }).submit();
        }
    }

    /**
    * Description: 记录保存加载图片的进度
    * param: type 分享的方式
    * param: finishedCount 已完成个数
    * param: imgFileList img的文件
    */
    private void recordSaveImg(int type, int finishedCount, List<File> imgFileList) {
        // This check runs after each load finishes and acts only on the last one. For example,
        // with 2 selected for a friend share, the first call sees 1 and returns, and the second
        // sees 2 and proceeds.
        if (finishedCount == (TYPE_SEND_MOMENTS == type ? 1 : selectList.size())) {
            dismissNetDialog();
            // An empty file list means that every load or save failed.
            if (imgFileList.isEmpty()) {
                toast("操作失败");
                return;
            }
            switch (type) {
                case TYPE_SEND_FRIEND:   //分享到好友
                    // A single file goes straight through sendToWx. Two or more go to
                    // ShareManager, followed by a broadcast with argument 0.
                    if (imgFileList.size() == 1)
                        sendToWx(type, imgFileList.get(0));
                    else {   //批量分享
                        ShareManager manager = new ShareManager(this);
                        manager.setShareImage(imgFileList);
                        BroadcastUtils.sendShareWxCode(this, 0);
                    }
                    break;
                case TYPE_SEND_MOMENTS:   //分享到朋友圈
                    sendToWx(type, imgFileList.get(0));
                    break;
                case TYPE_SAVE_IMAGE:    //保存图片
                    // The success toast comes before the scan broadcasts are sent.
                    toast("保存成功");
                    try {
                        for (File imgFile : imgFileList) {
                            // Each saved file is announced to the media scanner so that it can be
                            // listed in the gallery.
                            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            scanIntent.setData(Uri.fromFile(imgFile));
                            sendBroadcast(scanIntent);
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }
}
