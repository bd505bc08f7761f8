/*
 * Shows a paged, pull-to-refresh list of deal items supplied by a presenter, and builds share
 * images for those items. The presenter drives the screen through startRefresh, showRefresh,
 * showLoadMore, showShare and copyComment, while refresh and load-more gestures and row clicks go
 * back to it. Sharing goes through createQRcodeImg: it fills an offscreen card with the item's
 * title, prices, coupon and a QR code of its share URL, loads the first product picture with
 * Glide, then draws the card into shareBitmap. From there it either sends the card to WeChat
 * Moments or, via loadShareImg and recordSaveImg, saves the card plus every product picture to
 * files and hands them to ShareManager or the media scanner.
 */
package com.zennonor.www.module.huicircle;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.reflect.TypeToken;
import com.zennonor.www.R;
import com.zennonor.www.adapter.HuiCircleAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.HuiCircleBean;
import com.zennonor.www.contract.HuiCircleContract;
import com.zennonor.www.module.home.AllGoodsDetailActivity;
import com.zennonor.www.presenter.HuiCirclePresenter;
import com.zennonor.www.utils.BroadcastUtils;
import com.zennonor.www.utils.CommonUiTools;
import com.zennonor.www.utils.FileUtils;
import com.zennonor.www.utils.GsonUtil;
import com.zennonor.www.utils.SimpleUtils;
import com.zennonor.www.utils.StringUtils;
import com.zennonor.www.utils.Util;
import com.zennonor.www.utils.crypt.MD5;
import com.zennonor.www.utils.qrcode.QRCodeUtil;
import com.zennonor.www.utils.share.ShareManager;
import com.zennonor.www.utils.share.ShareTools;
import com.zennonor.www.view.dialog.HuiCircleShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 惠圈列表
 */
public class HuiCircleFragment extends BaseFragment implements HuiCircleContract.View, OnRefreshLoadMoreListener,
        HuiCircleAdapter.OnHuiCircleClickListener, HuiCircleShareDialog.OnHuiCircleShareListener {

    /**
     * Holds the bindings made in initView; onDestroyView releases them, after which the bound view
     * fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srlt)
    SmartRefreshLayout srlt;
    @BindView(R.id.lt_loading)
    LinearLayout ltLoading;

    private HuiCirclePresenter presenter;
    private HuiCircleAdapter adapter;
    private IWXAPI wxApi;
    /**
     * Created at the first showShare and reused for every later item through show(item).
     */
    private HuiCircleShareDialog huiCircleShareDialog;//分享dialog
    /**
     * Card drawn by the latest createQRcodeImg; each new share overwrites it, and shareMoments,
     * loadShareImg, recordSaveImg and the dialog's dismiss listener all recycle it.
     */
    private Bitmap shareBitmap;//分享拼接图
    /**
     * These codes travel through createQRcodeImg, loadShareImg and recordSaveImg to pick what
     * happens once the share image is ready.
     */
    private final int TYPE_SEND_FRIEND = 1;//分享给朋友
    private final int TYPE_SEND_MOMENTS = 2;//分享到朋友圈
    private final int TYPE_SAVE_IMAGE = 3;//保存图片

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView binds the view fields here, before anything else can touch rv, srlt or the
        // loading and no-data panels.
        View view = inflater.inflate(R.layout.fragment_hui_circle, null);
        initView(view);
        initWx();
        return view;
    }

    @Override
    protected void onPreAndVisible() {
        super.onPreAndVisible();
        presenter.start();
    }

    /**
     * 初始化微信
     */
    private void initWx() {
        // wxApi is only read by shareMoments, which sends the timeline request through it.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The fragment handles both gestures itself and forwards them to presenter.refresh and
        // presenter.loadMore.
        srlt.setOnRefreshLoadMoreListener(this);
        initRv();
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected IBasePresenter initPresenter() {
        // Kept as the concrete type so the fragment can call refresh, loadMore, getShareUrl and
        // getTKL, which IBasePresenter is not shown to declare.
        presenter = new HuiCirclePresenter(this);
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void startRefresh() {
        ltLoading.setVisibility(View.VISIBLE);
        // autoRefresh plays the refresh animation and fires onRefresh, so this also asks the
        // presenter for the first page.
        srlt.autoRefresh();
    }

    @Override
    public void showRefresh(List<HuiCircleBean.ListBean> list, boolean hasMore) {
        // resetNoMoreData re-enables loading after an earlier "no more" state;
        // finishRefreshWithNoMoreData ends the refresh and marks the list as finished in one call.
        if (hasMore) {
            srlt.resetNoMoreData();
            srlt.finishRefresh();
        } else {
            srlt.finishRefreshWithNoMoreData();
        }

        // An empty first page shows the no-data panel, which doubles as a retry button through
        // onViewClicked.
        if (list.isEmpty()) {
            ltLoading.setVisibility(View.GONE);
            ltNoData.setVisibility(View.VISIBLE);
        } else {
            ltLoading.setVisibility(View.GONE);
            ltNoData.setVisibility(View.GONE);
            // The adapter is built from the first non-empty list; later calls only notify it, so
            // new rows appear only if they land in that same list object.
            if (null == adapter) {
                adapter = new HuiCircleAdapter(getActivity(), list);
                adapter.setOnHuiCircleClickListener(this);
                rv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showLoadMore(boolean hasMore) {
        if (hasMore) {
            srlt.resetNoMoreData();
            srlt.finishLoadMore();
        } else {
            srlt.finishLoadMoreWithNoMoreData();
        }
        // Relies on the adapter set by an earlier non-empty showRefresh; the new page must already
        // be in the adapter's list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showShare(HuiCircleBean.ListBean item) {
        // The dialog keeps the item it was built with; later items reach it through show(item).
        if (null == huiCircleShareDialog) {
            huiCircleShareDialog = new HuiCircleShareDialog(getActivity(), item);
            huiCircleShareDialog.setOnHuiCircleShareListener(this);
            huiCircleShareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Frees the card bitmap once the dialog closes; the next share draws a new
                    // one.
                    if (null != shareBitmap) shareBitmap.recycle();
                }
            });
        }
        huiCircleShareDialog.show(item);
    }

    @Override
    public void copyComment(String comment) {
        // The comment arrives as HTML; Html.fromHtml drops the markup so the clipboard gets plain
        // text.
        Spanned spanned = Html.fromHtml(comment);
        StringUtils.copyInfo(getActivity(), spanned.toString());
        toast("评论已复制");
    }

    /**
     * 拼接分享图
     */
    public void createQRcodeImg(final int type, final HuiCircleBean.ListBean shareBean) {
        // The progress dialog is dismissed in both Glide callbacks below.
        showNetDialog();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with no parent and never attached; it is measured and laid out by hand later so
        // it can be drawn into a bitmap.
        View shareLayout = inflater.inflate(R.layout.layout_share_img, null);

        //根布局
        final LinearLayout ltMain = shareLayout.findViewById(R.id.lt_main);
        //商品图片
        final ImageView ivGoods = shareLayout.findViewById(R.id.iv_goods);
        //商品标题
        TextView tvGoodsTitle = shareLayout.findViewById(R.id.tv_goods_title);
        //商品新价格
        TextView tvNewPrice = shareLayout.findViewById(R.id.tv_new_price);
        //商品老价格
        TextView tvOldPrice = shareLayout.findViewById(R.id.tv_old_price);
        //分享数量
        TextView tvShareNum = shareLayout.findViewById(R.id.tv_share_num);
        //优惠券
        TextView tvCoupon = shareLayout.findViewById(R.id.tv_coupon);
        //二维码
        ImageView ivQrCode = shareLayout.findViewById(R.id.iv_qr_code);

        //内容标题，图片源为资源id
        String content = "<img src=" + R.drawable.ic_circle_tb + "> " + TextUtils.htmlEncode(String.valueOf(shareBean.getItemtitle()));
        // The title HTML embeds an img whose src is the drawable's resource id as a decimal
        // string; the ImageGetter turns it back into an id with Integer.parseInt and draws it at
        // its intrinsic size, while htmlEncode keeps the item title from being read as markup. API
        // 24 and later use the overload with the mode flag, older releases the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvGoodsTitle.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    Drawable drawable = ContextCompat.getDrawable(getActivity(), id);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));
        } else {
            tvGoodsTitle.setText(Html.fromHtml(content, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    Drawable drawable = ContextCompat.getDrawable(getActivity(), id);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));
        }

        //商品新价格
        tvNewPrice.setText(shareBean.getItemendprice());
        // The old price gets a " ¥" prefix and is drawn struck through, next to the new price.
        tvOldPrice.setText(" ¥" + shareBean.getItemprice());
        //添加中划线
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //防锯齿
        tvOldPrice.getPaint().setAntiAlias(true);
        //分享数量
        tvShareNum.setText(StringUtils.getSaleText(shareBean.getDummyClickStatistics()) + "人已分享");
        //优惠券
        tvCoupon.setText(shareBean.getCouponmoney());

        //二维码
        ivQrCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(shareBean.getShareUrl(),
                CommonUiTools.dp2px(getActivity(), 100)));

        //加载商品图
        ArrayList<String> imgList = GsonUtil.fromJson(shareBean.getItempic(),
                new TypeToken<List<String>>() {
                }.getType());
        // itempic must decode to at least one URL; only the first one goes on the card.
        final String coverImg = imgList.get(0);
        // submit() runs the load with no view target, so each listener posts back with
        // runOnUiThread before touching dialogs or views.
        Glide.with(this)
                .asBitmap()
                .load(coverImg)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissNetDialog();
                                toast("分享失败");
                            }
                        });
                        // Returning false lets Glide carry on with its normal result handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissNetDialog();
                                ivGoods.setImageBitmap(resource);

                                //设置测量模式
                                ViewGroup.LayoutParams layoutParams = ltMain.getLayoutParams();
                                // ltMain's layout params supply the card size as EXACTLY specs,
                                // because the card has no parent to measure it; they have to hold
                                // concrete pixel sizes for this to work.
                                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.width,
                                        View.MeasureSpec.EXACTLY);
                                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height,
                                        View.MeasureSpec.EXACTLY);
                                //执行测量
                                SimpleUtils.layoutView(ltMain, widthMeasureSpec, heightMeasureSpec);
                                //获取缓存
                                shareBitmap = SimpleUtils.getCacheBitmapFromView(ltMain);

                                // Moments gets the card alone; friend and save both go on to write
                                // the card and all product pictures to files.
                                if (type == TYPE_SEND_MOMENTS) {
                                    //直接分享到朋友圈
                                    shareMoments();
                                } else {
                                    loadShareImg(type, shareBean);
                                }
                            }
                        });
                        return false;
                    }
                })
                .submit();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    /**
     * Retry from the no-data panel shows the loading overlay and restarts the presenter.
     */
    @OnClick(R.id.lt_no_data)
    public void onViewClicked() {
        ltLoading.setVisibility(View.VISIBLE);
        presenter.start();
    }

    @Override
    public void onBuyClick(String itemId) {
        Bundle b = new Bundle();
        // The item id goes to the goods detail page under the "KEY_ID" key.
        b.putString("KEY_ID", itemId);
        goPage(AllGoodsDetailActivity.class, b);
    }

    @Override
    public void onShareClick(HuiCircleBean.ListBean item) {
        // The share URL request is made only when isLogin() returns true.
        if (isLogin()) presenter.getShareUrl(item);
    }

    @Override
    public void onCopyClick(HuiCircleBean.ListBean item) {
        presenter.getTKL(item);
    }

    @Override
    public void onShareFriend(HuiCircleBean.ListBean shareBean) {
        // Sharing to a friend needs WeChat installed; the item's copy text goes to the clipboard
        // as plain text before the image is built.
        if (ShareTools.isInstallWx(getActivity())) {
            //复制文本
            Spanned spanned = Html.fromHtml(shareBean.getCopyContent());
            StringUtils.copyInfo(getActivity(), spanned.toString());

            //拼接分享图片
            createQRcodeImg(TYPE_SEND_FRIEND, shareBean);
        }
    }

    @Override
    public void onShareMoments(HuiCircleBean.ListBean shareBean) {
        if (ShareTools.isInstallWx(getActivity())) {
            //复制文本
            Spanned spanned = Html.fromHtml(shareBean.getCopyContent());
            StringUtils.copyInfo(getActivity(), spanned.toString());

            // Same clipboard step as the friend share, but the image is sent straight to Moments.
            createQRcodeImg(TYPE_SEND_MOMENTS, shareBean);
        }
    }

    @Override
    public void onSaveImg(HuiCircleBean.ListBean shareBean) {
        // Saving does not check for WeChat and copies no text.
        createQRcodeImg(TYPE_SAVE_IMAGE, shareBean);
    }

    /**
     * 直接分享到朋友圈
     */
    private void shareMoments() {
        // The full card is the image payload; it is built from shareBitmap before the bitmap is
        // recycled below.
        WXImageObject imgObj = new WXImageObject(shareBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // A 150 by 150 scaled copy becomes the thumbnail bytes; after the recycle on the next line
        // shareBitmap can no longer be drawn.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true);
        shareBitmap.recycle();
        msg.thumbData = Util.bmpToByteArray(scaledBitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags the request as its transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneTimeline targets Moments rather than a single chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    /**
     * 加载分享文件
     */
    private void loadShareImg(final int type, final HuiCircleBean.ListBean shareBean) {
        showNetDialog();
        //已处理完成的图片计数
        final List<String> numS = new ArrayList<>();
        // Synchronized because onResourceReady adds files from Glide's callback thread while the
        // UI thread reads the list.
        final List<File> imgFileList = Collections.synchronizedList(new ArrayList<File>());

        //保存商品拼接图片
        String sharePath = FileUtils.IMG_PATH + MD5.encodeByMD5(shareBean.getItemid()) + ".jpg";
        // The card file is named by the MD5 of the item id, so sharing the same item again
        // overwrites it; if the save fails, nothing is downloaded.
        if (!FileUtils.saveBitmap(shareBitmap, sharePath)) {
            dismissNetDialog();
            toast("抱歉，操作失败，请重试");
            return;
        }
        // The card is always the first file in the list.
        imgFileList.add(new File(sharePath));

        //保存商品图片
        final ArrayList<String> imgList = GsonUtil
                .fromJson(shareBean.getItempic(), new TypeToken<List<String>>() {
                }.getType());
        // One request per picture; they may finish in any order.
        for (int i = 0; i < imgList.size(); i++) {
            final String url = imgList.get(i);
            Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
                                                    boolean isFirstResource) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    numS.add("");
                                    // The total is the picture count plus one for the card that is
                                    // already saved.
                                    recordSaveImg(type, numS.size(), imgList.size() + 1, imgFileList);
                                }
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            // Each picture is saved under the MD5 of its URL, off the UI thread,
                            // before the count is posted; a failed save adds no file but still
                            // counts.
                            String saveImgPath = FileUtils.IMG_PATH + MD5.encodeByMD5(url) + ".jpg";
                            if (FileUtils.saveBitmap(resource, saveImgPath)) {
                                imgFileList.add(new File(saveImgPath));
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    numS.add("");
                                    recordSaveImg(type, numS.size(), imgList.size() + 1, imgFileList);
                                }
                            });
                            return false;
                        }
                    })
                    .submit();
        }
    }

    /**
     * 记录保存图片数
     */
    private void recordSaveImg(int type, int success, int total, List<File> imgFileList) {
        // success counts finished pictures and total is pictures plus one, so this fires once
        // every picture is done. Example: three pictures give total 4, and the third callback
        // gives success 3, so 3 + 1 == 4.
        if (success + 1 == total) {
            dismissNetDialog();

            if (imgFileList.isEmpty()) {
                toast("操作失败");
                return;
            }

            if (type == TYPE_SEND_FRIEND) {
                //分享给朋友
                ShareManager shareManager = new ShareManager(getActivity());
                // Friend share hands all saved files to ShareManager, then sends the share
                // broadcast with code 0.
                shareManager.setShareImage(imgFileList);
                BroadcastUtils.sendShareWxCode(getActivity(), 0);
            } else if (type == TYPE_SAVE_IMAGE) {
                //保存图片
                toast("保存成功");
                try {
                    for (File pictureFile : imgFileList) {
                        // 最后通知图库更新
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(pictureFile);
                        intent.setData(uri);
                        getActivity().sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Releases the card once the run ends, for both friend and save.
            if (null != shareBitmap) shareBitmap.recycle();
        }
    }
}
