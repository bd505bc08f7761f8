/*
 * A screen for sharing one product. A JDSharePresenter, built from the GoodsDetailBean passed
 * under "KEY_DETIAL", fills in a recommendation text and a horizontal strip of images, with the
 * first image selected in advance. The user toggles images into selectList, then copies the text,
 * sends to a WeChat chat or to Moments, or saves the images. Each action downloads the chosen
 * images with Glide, saves them to files and counts the finished loads on the UI thread. When the
 * count reaches the expected number, recordSaveImg hands the saved files to the WeChat SDK, to
 * ShareManager or to the media scanner.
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
import com.zennonor.www.presenter.JDSharePresenter;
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

public class JDShareActivity extends BaseActivity implements JDShareContract.View {

  /**
   * Action codes passed from onViewClicked through loadShareImg to recordSaveImg and sendToWx.
   */
  private final int TYPE_SEND_FRIEND = 1;
  private final int TYPE_SEND_MOMENTS = 2;
  private final int TYPE_SAVE_IMAGE = 3;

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

  private JDSharePresenter presenter;
  private ShareImgAdapter adapter;
  private IWXAPI wxApi;

  /**
   * Selected images in selection order; loadShareImg reads them by index, so the first selected is
   * the one sent to Moments.
   */
  private List<ShareImgBean> selectList = new ArrayList();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_jd_share);
    // The WeChat API is created in onCreate, before any click can reach sendToWx.
    initWx();
  }

  private void initWx() {
    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
    wxApi.registerApp("YOUR_WX_APP_ID");
  }

  @Override
  protected void initView() {
    // presenter is used at the end of this method, so initPresenter must already have run.
    ButterKnife.bind(this);
    topBar.setTitle("分享商品");
    setBlackFontStatus(R.color.white);
    initRv();
    // Shows a count of 0 until setImgInfo preselects an image.
    setSelectNumUi();
    presenter.getShareCodeImg();
  }

  private void initRv() {
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rvImg.setLayoutManager(manager);
  }

  @Override
  protected IBasePresenter initPresenter() {
    // Throws ClassCastException if the extra is not a GoodsDetailBean.
    presenter = new JDSharePresenter(this, (GoodsDetailBean) getIntentData().getSerializable("KEY_DETIAL"));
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
        // Both WeChat actions do nothing unless ShareTools reports WeChat installed; saving does
        // not check.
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
  public void setTextInfo(String info) {
    edtRecommend.setText(info);
  }

  @Override
  public void setImgInfo(List<ShareImgBean> list) {
    // With a non-empty list, the first image starts selected, so the count shows 1.
    if (!list.isEmpty()) {
      list.get(0).setSelected(true);
      selectList.add(list.get(0));
      setSelectNumUi();
    }
    adapter = new ShareImgAdapter(this, list);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Opens PhotoActivity with every image URL in the list, not just the selected ones, and
        // the tapped position i.
        List<String> listImg = new ArrayList<>();
        for (ShareImgBean bean : list) {
          listImg.add(bean.getImgUrl());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_IMG", (Serializable) listImg);
        bundle.putInt("KEY_ID", i);
        goPage(PhotoActivity.class, bundle);
      }
    });
    adapter.setOnShareImgSelectListener(new ShareImgAdapter.OnShareImgSelectListener() {
      @Override
      public void onImgSelect(ShareImgBean bean) {
        // Code images cannot be toggled, so they stay in whatever state setImgInfo gave them.
        if (bean.isCodeImg()) {
          return;
        }
        // selectList is updated from the old flag before the flag is flipped, so the list and the
        // flag stay in step.
        if (bean.isSelected()) {
          selectList.remove(bean);
        } else {
          selectList.add(bean);
        }
        setSelectNumUi();
        bean.setSelected(!bean.isSelected());
        adapter.notifyDataSetChanged();
      }
    });
    rvImg.setAdapter(adapter);
  }

  private void setSelectNumUi() {
    // The count is drawn with its digits in color_FF0000; for example 2 selected highlights "2".
    tvSelect.setText(
        SpanUtils.getColorSpan(this, null, "已选" + selectList.size() + "张", selectList.size() + "", R.color.color_FF0000));
  }

  private void sendToWx(int sendType, File file) {
    // Sending also puts the recommendation text on the clipboard, so the user can paste it in
    // WeChat.
    StringUtils.copyInfo(this, edtRecommend.getText().toString());
    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
    WXImageObject imgObj = new WXImageObject(bitmap);

    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = imgObj;

    // The thumbnail is scaled to 150x150 before the full bitmap is recycled.
    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
    bitmap.recycle();
    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // The current time in milliseconds serves as the request's transaction id.
    req.transaction = String.valueOf(System.currentTimeMillis());
    req.message = msg;
    // Any other type leaves scene at the request's default.
    if (TYPE_SEND_FRIEND == sendType) {
      req.scene = SendMessageToWX.Req.WXSceneSession;
    } else if (TYPE_SEND_MOMENTS == sendType) {
      req.scene = SendMessageToWX.Req.WXSceneTimeline;
    }
    wxApi.sendReq(req);
  }

  private void loadShareImg(int type) {
    // With nothing selected, the method shows a toast and returns before the progress dialog
    // opens.
    if (selectList.isEmpty()) {
      toast("请选择图片");
      return;
    }
    showNetDialog();
    //只分享第一张
    // finished counts completed loads, whether they failed or succeeded, and is changed only on
    // the UI thread. For example, with 3 selected and 1 failing, the third callback passes 3 and
    // the 2 saved files are used.
    List finished = new ArrayList();
    List<File> imgFileList = new ArrayList<>();
    // Moments loads only the first selected image, and the other actions load all of them.
    // recordSaveImg uses the same bound.
    for (int i = 0; i < (TYPE_SEND_MOMENTS == type ? 1 : selectList.size()); i++) {
      String url = selectList.get(i).getImgUrl();
      // Glide calls these listeners off the UI thread, so all counting and list changes are posted
      // to the UI thread.
      Glide.with(this).asBitmap().load(url).addListener(new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              finished.add("");
              recordSaveImg(type, finished.size(), imgFileList);
            }
          });
          return false;
        }

        @Override
        public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource,
            boolean b) {
          // The file name is the MD5 of the URL, so the same image URL always maps to the same
          // file and overwrites it.
          String imgPath = FileUtils.IMG_PATH + MD5.encodeByMD5(url) + ".jpg";
          boolean saveSuccess = FileUtils.saveBitmap(bitmap, imgPath);
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              // A failed save still counts as finished, so the dialog always closes; only
              // successful files go on to be shared.
              if (saveSuccess) {
                imgFileList.add(new File(imgPath));
              }
              finished.add("");
              recordSaveImg(type, finished.size(), imgFileList);
            }
          });
          return false;
        }
      }).submit();
    }
  }

  private void recordSaveImg(int type, int finishedNum, List<File> imgFileList) {
    // Nothing happens until the last expected load reports. For example, Moments with 4 selected
    // waits for 1, and saving with 4 selected waits for 4.
    if (finishedNum == (TYPE_SEND_MOMENTS == type ? 1 : selectList.size())) {
      dismissNetDialog();
      // Reached when every load or save failed.
      if (imgFileList.isEmpty()) {
        toast("操作失败");
        return;
      }
      switch (type) {
        case TYPE_SEND_FRIEND:
          // A single file goes directly through the WeChat SDK. Several go to ShareManager,
          // followed by a broadcast from BroadcastUtils.
          if (imgFileList.size() == 1) {
            sendToWx(type, imgFileList.get(0));
          } else {
            ShareManager shareManager = new ShareManager(JDShareActivity.this);
            shareManager.setShareImage(imgFileList);
            BroadcastUtils.sendShareWxCode(this, 0);
          }
          break;
        case TYPE_SEND_MOMENTS:
          sendToWx(type, imgFileList.get(0));
          break;
        case TYPE_SAVE_IMAGE:
          toast("保存成功");
          try {
            // Each saved file is announced to the media scanner. Any exception ends the loop early
            // and is ignored, after the toast has already shown.
            for (File file : imgFileList) {
              Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
              Uri uri = Uri.fromFile(file);
              intent.setData(uri);
              sendBroadcast(intent);
            }
          } catch (Exception e) {
          }
          break;
      }
    }
  }
}
