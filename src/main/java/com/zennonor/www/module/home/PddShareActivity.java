/*
 * Shows the share text and images for a goods item, lets the user pick images, and then sends them
 * to WeChat chat or Moments or saves them as local files. The presenter is built from the goods
 * detail in the intent and hands results back through setTextInfo and setImgInfo. A button tap
 * goes to loadShareImg, which downloads each chosen image with Glide, writes it to a file and
 * counts finished requests on the UI thread. recordSaveImg acts only when that count reaches the
 * expected total. selectList holds the selection that the counter label, the loaders and the
 * completion check all read.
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
import com.zennonor.www.contract.JDShareContract;
import com.zennonor.www.presenter.PddSharePrensenter;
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

/**
 * 拼多多商品分享
 */

public class PddShareActivity extends BaseActivity implements JDShareContract.View {
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_copy_recommend)
    TextView tvCopyRecommend;
    @BindView(R.id.edt_recommend)
    EditText edtRecommend;
    @BindView(R.id.tv_wx_friend)
    TextView tvWxFriend;
    @BindView(R.id.tv_wx_moments)
    TextView tvWxMoments;
    @BindView(R.id.tv_save_img)
    TextView tvSaveImg;
    /**
     * Request kinds passed from the click handler through loadShareImg and recordSaveImg into
     * sendToWx; they decide how many images are loaded and what happens once all of them finish.
     */
    private final int TYPE_SEND_FRIEND = 1;
    private final int TYPE_SEND_MOMENTS = 2;
    private final int TYPE_SAVE_IMAGE = 3;
    private PddSharePrensenter presenter;
    private ShareImgAdapter adapter;
    private IWXAPI wxApi;
    /**
     * Chosen images in the order they were picked; the loaders index into it, and recordSaveImg
     * reads its size at completion time to know when every load is done.
     */
    private List<ShareImgBean> selectList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jd_share);
        // Registers the app with the WeChat SDK so that wxApi can send requests later in sendToWx.
        initWx();
    }

    private void initWx() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        topBar.setTitle("分享商品");
        setBlackFontStatus(R.color.white);
        initRv();
        // Runs while selectList is still empty, so the label first reads a count of 0.
        setSelectNumUi();
        // Asks the presenter for the share content; setTextInfo and setImgInfo are the view
        // callbacks through which text and images reach this screen.
        presenter.getShareCodeImg();
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Thumbnails scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImg.setLayoutManager(manager);
    }

    @Override
    protected IBasePresenter initPresenter() {
        // The goods detail comes from the intent extras under "KEY_DETIAL"; if that extra is
        // missing, the presenter receives null.
        presenter = new PddSharePrensenter(this, (GoodsDetailBean) getIntentData().getSerializable("KEY_DETIAL"));
        return presenter;
    }

    @OnClick({R.id.tv_copy_recommend, R.id.tv_wx_friend, R.id.tv_wx_moments, R.id.tv_save_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_recommend:
                StringUtils.copyInfo(this, edtRecommend.getText().toString());
                toast("复制成功");
                break;
            case R.id.tv_wx_friend:
                // Both WeChat targets go ahead only when ShareTools reports WeChat as installed;
                // saving images has no such check.
                if (ShareTools.isInstallWx(this)) {
                    loadShareImg(TYPE_SEND_FRIEND);
                }
                break;
            case R.id.tv_wx_moments:
                if (ShareTools.isInstallWx(this)) {
                    loadShareImg(TYPE_SEND_MOMENTS);
                }
                break;
            case R.id.tv_save_img:
                loadShareImg(TYPE_SAVE_IMAGE);
                break;
        }
    }

    @Override
    public void setTextInfo(String text) {
        edtRecommend.setText(text);
    }

    @Override
    public void setImgInfo(final List<ShareImgBean> list) {
        // The first image starts out selected, so the counter reads 1 and a share can go out
        // without a tap; an empty list leaves the selection empty.
        if (!list.isEmpty()) {
            list.get(0).setSelected(true);
            selectList.add(list.get(0));
            setSelectNumUi();
        }
        adapter = new ShareImgAdapter(this, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on an item opens the full-screen viewer over every image, not only the
                // selected ones, starting at the tapped position; PhotoActivity reads these two
                // keys.
                List<String> imgUrls = new ArrayList<>();
                for (ShareImgBean imgBean : list) {
                    imgUrls.add(imgBean.getImgUrl());
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_IMG", (Serializable) imgUrls);
                bundle.putInt("KEY_ID", position);
                goPage(PhotoActivity.class, bundle);
            }
        });
        adapter.setOnShareImgSelectListener(new ShareImgAdapter.OnShareImgSelectListener() {
            @Override
            public void onImgSelect(ShareImgBean shareImgBean) {
                if (shareImgBean.isCodeImg()) { //二维码图片不能移除列表
                    return;
                }
                // The list is changed according to the old flag, and the flag is flipped
                // afterwards; reversing these steps would add an image that is being deselected.
                if (shareImgBean.isSelected()) {
                    selectList.remove(shareImgBean);
                } else {
                    selectList.add(shareImgBean);
                }
                setSelectNumUi();
                shareImgBean.setSelected(!shareImgBean.isSelected());
                // Redraws the whole list so every item shows its current selected flag.
                adapter.notifyDataSetChanged();
            }
        });

        rvImg.setAdapter(adapter);
    }

    private void setSelectNumUi() {
        // Builds "已选N张" with N coloured red; with 2 images selected it shows "已选2张" and the "2" is
        // highlighted.
        tvSelect.setText(SpanUtils.getColorSpan(this, null, "已选" + selectList.size() + "张", selectList.size() + "", R.color.color_FF0000));
    }

    private void sendToWx(int type, File fileImg) {

        // The recommendation text goes to the clipboard, because the WeChat message built below
        // carries only the image.
        StringUtils.copyInfo(this, edtRecommend.getText().toString());

        Bitmap bmp = BitmapFactory.decodeFile(fileImg.getAbsolutePath());
        //图片对象
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with the current time in milliseconds.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Only the friend and Moments calls reach this method, so the request always gets one of
        // these two scenes.
        if (TYPE_SEND_FRIEND == type) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (TYPE_SEND_MOMENTS == type) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        wxApi.sendReq(req);
    }

    /**
     * 加载分享图片
     */
    private void loadShareImg(final int type) {

        if (selectList.isEmpty()) { //图片为空 不允许操作
            toast("请选择图片");
            return;
        }
        // The dialog stays up until recordSaveImg sees the last request finish.
        showNetDialog();
        //朋友圈只发送第一张
        // Counts finished requests, successful or not; only its size is read.
        final List<String> completedList = new ArrayList<>();
        final List<File> imgFileList = new ArrayList<>();
        // Moments loads only the first selected image, while chat and save load all of them; with
        // 3 images selected, Moments makes 1 request and the other two make 3.
        for (int i = 0; i < (TYPE_SEND_MOMENTS == type ? 1 : selectList.size()); i++) {
            final int index = i;
            final String imgUrl = selectList.get(index).getImgUrl();
            // submit() loads the image with no view target, so results arrive only through the
            // listener; each callback returns false, which leaves Glide's own handling in place.
            Glide.with(this).asBitmap()
                    .load(imgUrl)
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // A failure counts as finished too; without this the total would never
                            // be reached and the dialog would never close.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    completedList.add("");
                                    recordSaveImg(type, completedList.size(), imgFileList);
                                }
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // The file name is the MD5 of the URL, so loading the same URL again
                            // overwrites the same file.
                            String filePath = FileUtils.IMG_PATH + MD5.encodeByMD5(imgUrl) + ".jpg";
                            // The bitmap is written on the thread that runs the listener, and only
                            // the result flag is passed to the UI thread.
                            final boolean saved = FileUtils.saveBitmap(resource, filePath);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Both lists are changed only inside runOnUiThread, so they
                                    // are touched from one thread alone.
                                    if (saved) {
                                        imgFileList.add(new File(filePath));
                                    }
                                    completedList.add("");
                                    recordSaveImg(type, completedList.size(), imgFileList);
                                }
                            });
                            return false;
                        }
                    }).submit();
        }
    }

    private void recordSaveImg(int type, int size, List<File> imgFileList) {
        // Only the last completion acts, when the count equals the number loaded; earlier calls
        // do nothing.
        if (size == (TYPE_SEND_MOMENTS == type ? 1 : selectList.size())) {
            dismissNetDialog();
            // Every load failed or no file was written, so there is nothing to share or save.
            if (imgFileList.isEmpty()) {
                toast("操作失败");
                return;
            }
            switch (type) {
                case TYPE_SEND_FRIEND: //发送给朋友
                    // A single file goes straight through the SDK, and several files go to
                    // ShareManager along with a broadcast; for example, if 1 of 3 files is saved,
                    // the single-file path is taken.
                    if (imgFileList.size() == 1) {
                        sendToWx(type, imgFileList.get(0));
                    } else {
                        ShareManager shareManager = new ShareManager(PddShareActivity.this);
                        shareManager.setShareImage(imgFileList);
                        BroadcastUtils.sendShareWxCode(PddShareActivity.this, 0);
                    }
                    break;
                case TYPE_SEND_MOMENTS: //发送给朋友圈
                    sendToWx(type, imgFileList.get(0));
                    break;
                case TYPE_SAVE_IMAGE: //保存到相册
                    // Each scan broadcast asks the media scanner to index one saved file so that
                    // it appears in the gallery.
                    toast("保存成功");
                    try {
                        for (File file : imgFileList) {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(file));
                            sendBroadcast(intent);
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }
}
