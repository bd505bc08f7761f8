/*
 * Edits a single profile text field, either the nickname or the WeChat ID, chosen by the KEY_TYPE
 * extra. The type is read when the presenter is created and then drives both the screen text and
 * the input rules. Valid input is trimmed and handed to the presenter. When the presenter calls
 * showInfo, the activity returns the value under "data" with RESULT_OK and closes.
 */
package com.zennonor.www.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.contract.InfoEditContract;
import com.zennonor.www.presenter.InfoEditPresenter;

public class InfoEditActivity extends BaseActivity implements InfoEditContract.View {

    /**
     * Values expected in the KEY_TYPE extra and passed to the presenter.
     */
    public final static String TYPE_WX = "TYPE_WX";
    public final static String TYPE_NICK = "TYPE_NICK";
    private InfoEditPresenter presenter;
    private String editType;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_edit);
    }

    @Override
    protected void initView() {

        setBlackFontStatus(R.color.white);

        ButterKnife.bind(this);

        setShowUi();
    }

    private void setShowUi() {
        // editType is assigned only in initPresenter, so this relies on that having run first.
        switch (editType) {
            case TYPE_NICK:
                topBar.setTitle("修改昵称");
                tvTip.setText("昵称");
                edt.setHint("请输入2-10个字昵称");
                // Caps the nickname at 10 characters while typing; checkInput enforces the lower
                // bound of 2.
                edt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) }) ;
                break;
            case TYPE_WX:
                topBar.setTitle("修改微信号");
                tvTip.setText("微信号");
                edt.setHint("请输入您的微信号");
                break;
        }
    }

    @Override
    protected IBasePresenter initPresenter() {
        // The same type string goes to the presenter, so the screen and the request agree on which
        // field is edited.
        editType = getBundleStr("KEY_TYPE");
        presenter = new InfoEditPresenter(this, editType);
        return presenter;
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        if (checkInput()) {
            presenter.editUserInfo(edt.getText().toString().trim());
        }
    }

    private boolean checkInput() {
        if (TYPE_NICK.equals(editType)) {
            // Example: "a" is rejected because its trimmed length is 1; "ab" passes. Spaces around
            // the text do not count.
            if (TextUtils.isEmpty(edt.getText().toString().trim()) || edt.getText().toString().trim().length() < 2) {
                toast("请输入2-10个字昵称");
                return false;
            }

        } else if (TYPE_WX.equals(editType)) {
            if (TextUtils.isEmpty(edt.getText().toString().trim())) {
                toast("请输入您的微信号");
                return false;
            }
        }
        // Any other type value skips validation and is accepted.
        return true;
    }

    @Override
    public void showInfo(String info) {
        // Hands the presenter's value back to the caller under the "data" key.
        Intent intent = new Intent();
        intent.putExtra("data", info);
        setResult(RESULT_OK, intent);
        finish();
    }
}
