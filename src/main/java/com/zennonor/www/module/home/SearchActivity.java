/*
 * Search entry screen: it shows hot keywords and saved history as tappable tag grids and takes
 * typed input from a clearable field. It hands any chosen keyword to the results screen. The
 * presenter made in initPresenter fetches both word lists and answers through showHotWord and
 * setHistoryWord. Every route to a search ends in goSearch: the Enter key, the search button, a
 * hot tag or a history tag. goSearch records the word, opens the results screen and closes this
 * one, carrying along unchanged any search type received in the launching data.
 */
package com.zennonor.www.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.contract.SearchContract;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.presenter.SearchPresenter;
import com.zennonor.www.view.ClearableEditText;
import com.zennonor.www.view.tagflowlayout.FlowLayout;
import com.zennonor.www.view.tagflowlayout.TagAdapter;
import com.zennonor.www.view.tagflowlayout.TagFlowLayout;

import java.util.List;

public class SearchActivity extends BaseActivity implements SearchContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cedt_search)
    ClearableEditText cedtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_tutorial)
    TextView tvTutorial;
    @BindView(R.id.flt_hot)
    TagFlowLayout fltHot;
    @BindView(R.id.rlt_history)
    RelativeLayout rltHistory;
    @BindView(R.id.iv_lj)
    ImageView ivLj;
    @BindView(R.id.flt_history)
    TagFlowLayout fltHistory;

    private SearchPresenter presenter;
    /**
     * Search type forwarded to the results screen. -1 means none was given, and then goSearch adds
     * no extra for it.
     */
    private int searchPage = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search, BasePageSet.CONTAIN_DEFAULT_PAGE);
    }

    @Override
    protected void initView() {
        setBlackFontStatus(R.color.white);
        ButterKnife.bind(this);
        presenter.getHotWord();
        presenter.getHistoryWord();
        if (getIntentData() != null) {
            cedtSearch.setText(getIntentData().getString("KEY_ID"));
            searchPage = getIntentData().getInt("KEY_SEARCH_TYPE", -1);
        }
        cedtSearch.requestFocus();
        cedtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter searches, so one press does not fire twice. Returning
                // false leaves the key event to the field's own handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    goSearch(cedtSearch.getText().toString().trim());
                }
                return false;
            }
        });
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new SearchPresenter(this);
        return presenter;
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_tutorial, R.id.iv_lj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                goSearch(cedtSearch.getText().toString().trim());
                break;
            case R.id.tv_tutorial:
                goWebPage("新手教程", H5Config.H5_NOVICE_TUTORIAL);
                break;
            // The icon beside the history block asks the presenter to clear saved words. This
            // method does not touch the shown tags itself.
            case R.id.iv_lj:
                presenter.clearHistory();
                break;
        }
    }

    @Override
    public void showHotWord(final List<String> hotWordList) {
        // Both tag grids reuse the item_hot_word layout. The click handler indexes the same
        // captured list the adapter displays, so a tap at position 2 searches for the third hot
        // word.
        fltHot.setAdapter(new TagAdapter<String>(hotWordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = getLayoutInflater().inflate(R.layout.item_hot_word, fltHot, false);
                TextView tvHot = view.findViewById(R.id.tv_hot);
                tvHot.setText(s);
                return view;
            }
        });
        fltHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                goSearch(hotWordList.get(position));
                return false;
            }
        });
    }

    @Override
    public void setHistoryWord(final List<String> historyList) {
        // An empty list hides the whole rltHistory block, not just the tags. Any entries show it
        // again.
        rltHistory.setVisibility(historyList.isEmpty() ? View.GONE : View.VISIBLE);
        fltHistory.setAdapter(new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = getLayoutInflater().inflate(R.layout.item_hot_word, fltHistory, false);
                TextView tvHot = view.findViewById(R.id.tv_hot);
                tvHot.setText(s);
                return view;
            }
        });
        fltHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                goSearch(historyList.get(position));
                return false;
            }
        });
    }

    /**
     * Blank input is ignored, including text that held only spaces before the caller trimmed it.
     * Otherwise the word is saved to history before launching. finish() then removes this screen,
     * so Back from the results does not return here.
     */
    private void goSearch(String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        presenter.saveHistoryWord(keyWord);
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("KEY_ID", keyWord);
        if (searchPage != -1) {
            intent.putExtra("KEY_SEARCH_TYPE", searchPage);
        }
        startActivity(intent);
        finish();
    }

}
