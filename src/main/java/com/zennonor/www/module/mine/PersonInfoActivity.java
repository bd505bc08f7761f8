/*
 * Shows the signed-in user's profile values and app settings and lets the user change them:
 * avatar, nickname, gender, wx value, image cache, push settings, version check and logout.
 * initView fills the screen from values held by UserUtils. A click then does one of three things:
 * it opens another screen for a result, shows a dialog, or asks the presenter created in
 * initPresenter to do the work. The presenter answers through showGender, showAvatar and
 * setUpdateUi. onActivityResult takes results from the image picker and the edit screen and either
 * updates the views or passes the chosen image to the presenter.
 */
package com.zennonor.www.module.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.MyApplication;
import com.zennonor.www.bean.VersionBean;
import com.zennonor.www.contract.PersonInfoContract;
import com.zennonor.www.presenter.PersonInfoPersenter;
import com.zennonor.www.utils.BroadcastUtils;
import com.zennonor.www.utils.DeviceUtils;
import com.zennonor.www.utils.GlideCacheUtil;
import com.zennonor.www.utils.GlideImageLoader;
import com.zennonor.www.utils.ImageUtils;
import com.zennonor.www.utils.StringUtils;
import com.zennonor.www.utils.UserUtils;
import com.zennonor.www.view.BottomLineLayout;
import com.zennonor.www.view.SwitchButton;
import com.zennonor.www.view.dialog.CommonDialog;
import com.zennonor.www.view.dialog.DownLoadDialog;
import com.zennonor.www.view.dialog.InfoEditDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

public class PersonInfoActivity extends BaseActivity implements PersonInfoContract.View {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.blt_header)
    BottomLineLayout bltHeader;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.blt_nick)
    BottomLineLayout bltNick;
    @BindView(R.id.rlt_gender)
    RelativeLayout rltGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.blt_wx)
    BottomLineLayout bltWx;
    @BindView(R.id.tv_taobao)
    TextView tvTaobao;
    @BindView(R.id.sbtn_taobao)
    SwitchButton sbtnTaobao;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.blt_phone)
    BottomLineLayout bltPhone;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.blt_clear)
    BottomLineLayout bltClear;
    @BindView(R.id.blt_push)
    BottomLineLayout bltPush;
    @BindView(R.id.btn_loginout)
    Button btnLoginout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.blt_about)
    BottomLineLayout bltAbout;
    /**
     * Request codes handed to startActivityForResult and goPage. onActivityResult switches on
     * them, so the three values must stay distinct.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int FLAG_EDIT_NICK = 1;
    public static final int FLAG_EDIT_WX = 2;
    /**
     * Set in initPresenter. Every presenter call in this class assumes that method has already
     * run.
     */
    private PersonInfoPersenter persenter;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field below is used, because those fields are null until
        // binding.
        ButterKnife.bind(this);
        setBlackFontStatus(R.color.white);
        topBar.setTitle("个人信息");
        // The avatar is loaded only when a stored value exists; otherwise ivHeader keeps whatever
        // image the layout gives it.
        if (!TextUtils.isEmpty(UserUtils.getAvatar())) {
            ImageUtils.loadingCircleImage(PersonInfoActivity.this, UserUtils.getAvatar(), ivHeader);
        }
        tvNick.setText(UserUtils.getNick());
        // Gender is stored as a code and shown through num2Gender. editGender converts it back
        // with gender2Num, so the two mappings must agree.
        tvGender.setText(StringUtils.num2Gender(UserUtils.getGender()));
        tvWx.setText(UserUtils.getWx());
        tvPhone.setText(UserUtils.getPhone());
        // The cache size is read only here. After clearing, the label is blanked rather than
        // recomputed.
        tvClear.setText(GlideCacheUtil.getInstance().getCacheSize(this));
        tvVersion.setText("V" + DeviceUtils.getCurrentAppVersionName(this));
    }

    @Override
    protected IBasePresenter initPresenter() {
        persenter = new PersonInfoPersenter(this);
        return persenter;
    }

    @OnClick({R.id.blt_header, R.id.blt_nick, R.id.rlt_gender, R.id.blt_wx, R.id.blt_push, R.id.blt_clear, R.id.blt_about, R.id.btn_loginout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.blt_header:
                // The camera permission is asked for before the avatar dialog opens. The answer
                // arrives asynchronously: only a grant opens the editor, and a denial just shows a
                // toast.
                new RxPermissions(this).request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                editHeader();
                            } else {
                                toast("抱歉，没有权限！");
                            }
                        });
                break;
            case R.id.blt_nick:
                // Nickname and wx editing open the same InfoEditActivity. The screens differ by
                // the KEY_TYPE extra and by the request code, which onActivityResult uses to send
                // the returned text to tvNick or tvWx.
                Bundle nickBundle = new Bundle();
                nickBundle.putString("KEY_TYPE", "TYPE_NICK");
                goPage(InfoEditActivity.class, nickBundle, FLAG_EDIT_NICK);
                break;
            case R.id.blt_push:
                goPage(PushSettingActivity.class);
                break;
            case R.id.rlt_gender:
                editGender();
                break;
            case R.id.btn_loginout:
                showLoginOut();
                break;
            case R.id.blt_wx:
                Bundle wxBundle = new Bundle();
                wxBundle.putString("KEY_TYPE", "TYPE_WX");
                goPage(InfoEditActivity.class, wxBundle, FLAG_EDIT_WX);
                break;
            case R.id.blt_about:
                // The version check runs in the presenter, and its answer comes back through
                // setUpdateUi rather than here.
                persenter.getNewVersion();
                break;
            case R.id.blt_clear:
                // Clears the image cache used by GlideCacheUtil and then reports success without
                // checking any result.
                GlideCacheUtil.getInstance().clearImageAllCache(this);
                tvClear.setText("");
                toast("清除缓存成功");
                break;
        }
    }


    /**
     * Asks for confirmation before logging out. On confirm, the steps run in order: the presenter
     * is told, the local user data is cleared, the activities tracked by the application are
     * removed, and then MainActivity opens.
     */
    private void showLoginOut() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContent("您确定退出登录吗？");
        dialog.setLeftButton("确定", new CommonDialog.CallBackListener() {
            @Override
            public void callBack() {
                persenter.loginOut();
                UserUtils.loginOut();
                MyApplication.getApplication().removeAllActivity();
                goPage(MainActivity.class);
            }
        });
        dialog.setRightButton("取消", new CommonDialog.CallBackListener() {
            @Override
            public void callBack() {

            }
        });
        dialog.show();
    }

    /**
     * Configures the picker before showing the choice dialog. Both options limit the selection to
     * one image and return under REQUEST_CODE_SELECT; the second also sets the TAKE extra, which
     * is their only difference.
     */
    private void editHeader() {
        initImagePicker();
        InfoEditDialog dialog = new InfoEditDialog(this, "TYPE_IMG");
        dialog.setOnSelectListener(new InfoEditDialog.OnSelectListener() {
            @Override
            public void onSelect1() {
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent = new Intent(PersonInfoActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }

            @Override
            public void onSelect2() {
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent1 = new Intent(PersonInfoActivity.this, ImageGridActivity.class);
                intent1.putExtra("TAKE", true);
                startActivityForResult(intent1, REQUEST_CODE_SELECT);
            }
        });
        dialog.show();
    }

    /**
     * ImagePicker is a single shared instance, so these settings stay in effect for later picker
     * launches until something changes them. The crop box is an 800 by 800 pixel rectangle, and
     * the saved file is 1000 by 1000 pixels.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);//单选
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        imagePicker.setShowCamera(false);
    }

    /**
     * Each option converts a gender label to its stored code and sends it to the presenter.
     * tvGender changes only when the presenter later calls showGender.
     */
    private void editGender() {
        InfoEditDialog dialog = new InfoEditDialog(this, "TYPE_GENDER");
        dialog.setOnSelectListener(new InfoEditDialog.OnSelectListener() {
            @Override
            public void onSelect1() {
                persenter.editGender(StringUtils.gender2Num("男"));
            }

            @Override
            public void onSelect2() {
                persenter.editGender(StringUtils.gender2Num("女"));
            }
        });
        dialog.show();
    }

    @Override
    public void showGender(String gender) {
        tvGender.setText(StringUtils.num2Gender(gender));
    }

    @Override
    public void showAvatar(String avatar) {
        ImageUtils.loadingCircleImage(this, avatar, ivHeader);
        BroadcastUtils.sendUpdateMine(this);
    }

    @Override
    public void setUpdateUi(boolean isNew, VersionBean versionBean, boolean isForce) {
        if (isNew) {
            showUpdate(versionBean, isForce);
        } else {
            toast("当前已经是最新版本");
        }
    }

    private void downLoad(VersionBean versionBean, boolean isForce) {
        // isForce reaches the download dialog. The force flag that comes back then decides whether
        // the whole app exits or the user is taken to MainActivity.
        DownLoadDialog dialog = new DownLoadDialog(this, versionBean, isForce);
        dialog.setmDownloadRightClick(force -> {
            if (force) {
                MyApplication.getApplication().exitSystem();
            } else {
                goPage(MainActivity.class);
            }
        });
        dialog.show();
    }

    private void showUpdate(VersionBean versionBean, boolean isForce) {
        // The message combines the version name and the update notes on separate lines. Confirming
        // starts the download, and cancelling a forced update exits the app instead of going to
        // MainActivity.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContent("版本号:" + versionBean.getVersionName() + "\n更新内容:\n" + versionBean.getUpdateInfor());
        dialog.setLeftButton("确定", new CommonDialog.CallBackListener() {
            @Override
            public void callBack() {
                downLoad(versionBean, isForce);
            }
        });
        dialog.setRightButton("取消", new CommonDialog.CallBackListener() {
            @Override
            public void callBack() {
                if (isForce) {
                    MyApplication.getApplication().exitSystem();
                } else {
                    goPage(MainActivity.class);
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECT:
                // 1004: image picker result code for selected items
                if (resultCode == 1004) {
                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        persenter.uploadHeader(images.get(0).name, images.get(0).path);
                    }
                }
                break;
            case FLAG_EDIT_NICK:
                // The edit screen returns its text under the "data" extra. A nickname change is
                // also broadcast, while a wx change only updates tvWx.
                if (data != null) {
                    tvNick.setText(data.getStringExtra("data"));
                    BroadcastUtils.sendUpdateMine(this);
                }
                break;
            case FLAG_EDIT_WX:
                if (data != null) {
                    tvWx.setText(data.getStringExtra("data"));
                }
                break;
        }
    }
}
