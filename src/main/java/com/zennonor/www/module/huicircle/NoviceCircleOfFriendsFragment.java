/*
 * Shows a refreshable, paged list of posts and lets a logged-in user share a post's images to
 * WeChat chats or Moments, or save them to the gallery. The presenter drives loading through the
 * view callbacks, while pull gestures on the refresh layout ask it to refresh or load more. A
 * share starts at onShareClick, which records the post in shareBean; the dialog callbacks then
 * split its image string and hand it to loadShareImg. loadShareImg downloads and saves every
 * image, and recordSaveImg acts once every download has ended. The shared counter, the share type
 * and shareBean must stay fixed until that final step has run.
 */
package com.zennonor.www.module.huicircle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zennonor.www.R;
import com.zennonor.www.adapter.NoviceCircleOfFriendsAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.NoviceCircleOfFriendBean;
import com.zennonor.www.contract.NoviceCircleOfFriendsContract;
import com.zennonor.www.presenter.NoviceCircleOfFriendsPresenter;
import com.zennonor.www.utils.BroadcastUtils;
import com.zennonor.www.utils.FileUtils;
import com.zennonor.www.utils.Util;
import com.zennonor.www.utils.crypt.MD5;
import com.zennonor.www.utils.share.ShareManager;
import com.zennonor.www.utils.share.ShareTools;
import com.zennonor.www.view.dialog.NoviceCircleOfFriendsShareDialog;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NoviceCircleOfFriendsFragment extends BaseFragment implements OnRefreshLoadMoreListener, NoviceCircleOfFriendsContract.View, NoviceCircleOfFriendsAdapter.OnShareClickListener, NoviceCircleOfFriendsShareDialog.OnNoviceShareListener {
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srlt)
    SmartRefreshLayout srlt;
    @BindView(R.id.lt_loading)
    LinearLayout ltLoading;
    Unbinder unbinder;

    private NoviceCircleOfFriendsPresenter presenter;
    private NoviceCircleOfFriendsAdapter adapter;
    private NoviceCircleOfFriendsShareDialog noviceCircleOfFriendsShareDialog;

    /**
     * Share-type codes passed through loadShareImg to recordSaveImg, which switches on them, and
     * to sendToWx, which maps them to a WeChat scene.
     */
    private final int TYPE_SEND_FRIEND = 1;
    private final int TYPE_SEND_MOMENTS = 2;
    private final int TYPE_SAVE_IMAGE = 3;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        srlt.setOnRefreshLoadMoreListener(this);
        initRv();
    }

    private IWXAPI wxApi;

    private void initWx() {
        // The API object is created and registered once per view; sendToWx reuses it for every
        // request.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    private void initRv() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(llm);
    }

    @Override
    public void startRefresh() {
        ltLoading.setVisibility(View.VISIBLE);
        srlt.autoRefresh();
    }

    @Override
    public void showRefresh(List<NoviceCircleOfFriendBean> dataList, boolean hasMore) {
        // When hasMore is false, the layout is marked as having no more data, so load-more stops
        // firing until a later refresh resets it.
        if (hasMore) {
            srlt.resetNoMoreData();
            srlt.finishRefresh();
        } else {
            srlt.finishRefreshWithNoMoreData();
        }
        // An empty result only shows the no-data view; the existing adapter and its rows are left
        // as they were.
        if (dataList.isEmpty()) {
            ltLoading.setVisibility(View.GONE);
            ltNoData.setVisibility(View.VISIBLE);
        } else {
            ltLoading.setVisibility(View.GONE);
            ltNoData.setVisibility(View.GONE);
            // The adapter is built from the first non-empty list; later calls only notify it, so
            // the dataList passed then is ignored and updates must reach the list the adapter
            // already holds.
            if (adapter == null) {
                adapter = new NoviceCircleOfFriendsAdapter(getActivity(), dataList);
                adapter.setOnShareClickListener(this);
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
        // Assumes a refresh has already created the adapter; called before that, adapter is null.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new NoviceCircleOfFriendsPresenter(this);
        return presenter;
    }

    @OnClick(R.id.lt_no_data)
    public void onViewClicked() {
        // Tapping the no-data view retries the initial load with the loading indicator shown.
        ltLoading.setVisibility(View.VISIBLE);
        presenter.start();
    }

    /**
     * Starts one background Glide load per URL; the loads finish in any order. Each result,
     * whether success or failure, is counted on the UI thread, so the final step runs exactly
     * once, after the last load ends.
     */
    private void loadShareImg(final int type, final List<String> imgList) {
        if (imgList == null || imgList.isEmpty()) return;
        showNetDialog();
        final List<String> doneList = new ArrayList<>();
        // Synchronized because onResourceReady adds files from Glide's worker threads, while
        // doneList is only touched inside runOnUiThread.
        final List<File> imgFileList = Collections.synchronizedList(new ArrayList<File>());
        for (int i = 0; i < imgList.size(); i++) {
            final String str = imgList.get(i);
            Glide.with(this).
                    asBitmap().
                    load(str).
                    addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    doneList.add("");
                                    // A failed load still counts as done, so one bad URL cannot
                                    // stall the share; it just adds no file.
                                    recordSaveImg(type, doneList.size(), imgList.size() + 1, imgFileList);
                                }
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // The file name is the MD5 of the URL, so the same image is written to
                            // the same path each time.
                            String fileName = FileUtils.IMG_PATH + MD5.encodeByMD5(str) + ".jpg";
                            boolean saveResult = FileUtils.saveBitmap(resource, fileName);
                            if (saveResult) {
                                imgFileList.add(new File(fileName));
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    doneList.add("");
                                    // totalSize is the image count plus one, and recordSaveImg
                                    // fires when doneSize + 1 equals it. For 3 images totalSize is
                                    // 4, so it fires when the third result is counted.
                                    recordSaveImg(type, doneList.size(), imgList.size() + 1, imgFileList);
                                }
                            });
                            return false;
                        }

                    }).submit();
        }
    }

    private void recordSaveImg(int type, int doneSize, int totalSize, List<File> imgList) {
        // Earlier completions do nothing; only the last one dismisses the dialog and acts on the
        // files that were saved.
        if (doneSize + 1 == totalSize) {
            dismissNetDialog();
            // If every download or save failed, it reports failure and skips the share-count
            // update.
            if (imgList.isEmpty()) {
                toast("操作失败");
                return;
            }
            switch (type) {
                case TYPE_SAVE_IMAGE:
                    toast("保存成功");
                    try {
                        for (File file : imgList) {
                            // Each saved file is broadcast to the media scanner so it shows up in
                            // the gallery.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(file));
                            getActivity().sendBroadcast(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case TYPE_SEND_FRIEND:
                    // A friend share hands every saved file to ShareManager, then sends a
                    // broadcast with code 0; a Moments share posts only the first file directly.
                    new ShareManager(getActivity()).setShareImage(imgList);
                    BroadcastUtils.sendShareWxCode(getActivity(), 0);
                    break;
                case TYPE_SEND_MOMENTS:
                    sendToWx(type, imgList.get(0));
                    break;
            }
            // The share is reported through the presenter, and the displayed counter is bumped
            // locally. If the counter text is not an integer, the local bump is silently skipped.
            presenter.addShareNum(shareBean.getId());
            try {
                int originNum = Integer.valueOf(shareBean.getDummyClickStatistics());
                originNum++;
                shareBean.setDummyClickStatistics(originNum + "");
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }

    private void sendToWx(int type, File file) {
        Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The full bitmap is recycled once the 150×150 thumbnail has been made, and the thumbnail
        // is passed as thumbData.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);  // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (TYPE_SEND_FRIEND == type) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (TYPE_SEND_MOMENTS == type) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        wxApi.sendReq(req);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private NoviceCircleOfFriendBean shareBean;

    @Override
    public void onShareClick(NoviceCircleOfFriendBean bean) {
        // Not logged in: nothing happens.
        if (!isLogin()) return;
        // The dialog is created once and reused for every later share.
        if (noviceCircleOfFriendsShareDialog == null) {
            noviceCircleOfFriendsShareDialog = new NoviceCircleOfFriendsShareDialog(getActivity());
            noviceCircleOfFriendsShareDialog.setOnNoviceShareListener(this);
        }
        // Remembered so that the dialog callbacks and recordSaveImg act on this post.
        shareBean = bean;
        noviceCircleOfFriendsShareDialog.show();
    }

    @Override
    public void onShareFriend() {
        if (!ShareTools.isInstallWx(getActivity())) return;
        List<String> imgList;
        try {
            // The image field holds URLs separated by "|". A null field throws and is caught below
            // as a share failure.
            imgList = Arrays.asList(shareBean.getItempic().split("\\|"));
            if (imgList == null || imgList.size() == 0) {
                toast("分享失败");
                return;
            }
        } catch (Exception e) {
            toast("分享失败");
            return;
        }
        loadShareImg(TYPE_SEND_FRIEND, imgList);
    }

    @Override
    public void onShareMoments() {
        if (!ShareTools.isInstallWx(getActivity())) return;
        List<String> imgList;
        try {
            imgList = Arrays.asList(shareBean.getItempic().split("\\|"));
            if (imgList == null || imgList.size() == 0) {
                toast("分享失败");
                return;
            }
        } catch (Exception e) {
            toast("分享失败");
            return;
        }
        // Moments gets only the first image, so only one file is ever downloaded for it.
        loadShareImg(TYPE_SEND_MOMENTS, imgList.subList(0, 1));
    }

    @Override
    public void onSaveImg() {
        // Unlike the two share paths, saving does not require WeChat to be installed.
        List<String> imgList;
        try {
            imgList = Arrays.asList(shareBean.getItempic().split("\\|"));
            if (imgList == null || imgList.size() == 0) {
                toast("分享失败");
                return;
            }
        } catch (Exception e) {
            toast("分享失败");
            return;
        }
        loadShareImg(TYPE_SAVE_IMAGE, imgList);
    }
}
