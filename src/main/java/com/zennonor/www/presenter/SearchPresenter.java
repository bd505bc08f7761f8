/*
 * Supplies the search screen with hot words fetched from the server and a list of recent keywords.
 * The recent keywords are kept in historyList and saved as JSON under KEY_SEARCH_HISTORY through
 * ShareData. getHistoryWord loads the saved list into memory. saveHistoryWord moves or inserts a
 * word at the front and writes the whole list back, and clearHistory empties both the stored copy
 * and the in-memory copy. saveHistoryWord builds on whatever historyList currently holds, so
 * getHistoryWord has to run first or earlier saved words are overwritten on the next save.
 */
package com.zennonor.www.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.contract.SearchContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;
import com.zennonor.www.utils.GsonUtil;
import com.zennonor.www.utils.cache.ShareData;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter implements SearchContract.Presenter {
    private SearchContract.View view;

    /**
     * Empty until getHistoryWord reads a stored value into it.
     */
    private List<String> historyList = new ArrayList<>();


    public SearchPresenter(IBaseView view) {
        super(view);
        this.view = (SearchContract.View) view;
    }


    @Override
    public void getHotWord() {
        RequestParams params = new RequestParams(UrlConfig.URL_GET_HOT_WORD);
        startRequest(params, new TypeToken<List<String>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                // The view is updated only on success; on failure the hot words it shows are left
                // as they are.
                if (handlerRequestErr(data)) {
                    List<String> resultList = (List<String>) data.getResult();
                    view.showHotWord(resultList);
                }
            }
        });
    }

    @Override
    public void getHistoryWord() {
        String historyWords = ShareData.getShareStringData("KEY_SEARCH_HISTORY");
        // Covers both no saved value and the empty string written by clearHistory; the view is not
        // updated in that case.
        if (TextUtils.isEmpty(historyWords)) {
            return;
        }
        // Replaces the list instance with the parsed one, so later saves start from the stored
        // history.
        historyList = (List<String>) GsonUtil.fromJson(historyWords, new TypeToken<List<String>>() {
        }.getType());
        view.setHistoryWord(historyList);
    }

    @Override
    public void saveHistoryWord(String historyWord) {
        if (historyList.size() > 10) {
            for (int i = 10; i < historyList.size(); i++) {
                historyList.remove(i);
            }
        }
        if (historyList.isEmpty()) {
            historyList.add(historyWord);
        } else if (historyList.size() < 10) {
            int index = -1;
            for (int i = 0; i < historyList.size(); i++) {
                String item = historyList.get(i);
                if (historyWord.equals(item)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                historyList.remove(index);
            }
            historyList.add(0, historyWord);
        } else if (historyList.size() == 10) {
            int index = -1;
            for (int i = 0; i < historyList.size(); i++) {
                String item = historyList.get(i);
                if (historyWord.equals(item)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                historyList.remove(index);
            } else {
                historyList.remove(9);
            }
            historyList.add(0, historyWord);
        }

        // The whole list is written back after every save.
        ShareData.setShareStringData("KEY_SEARCH_HISTORY", GsonUtil.toJson(historyList));
    }

    @Override
    public void clearHistory() {
        // Stores an empty string, which getHistoryWord treats as "no history".
        ShareData.setShareStringData("KEY_SEARCH_HISTORY", "");
        historyList.clear();
        view.setHistoryWord(historyList);
    }


}
