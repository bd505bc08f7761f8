/*
 * Declares the search screen's view and presenter: the presenter has requests to fetch hot words
 * and to fetch, save or clear history words, and the view receives both as string lists.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBaseView;
import com.zennonor.www.base.IBaseViewActivity;

import java.util.List;

public interface SearchContract {
    interface View extends IBaseViewActivity {
        void showHotWord(List<String> hotWords);

        void setHistoryWord(List<String> historyWords);
    }

    interface Presenter extends IBaseView {
        void getHotWord();

        void getHistoryWord();

        void saveHistoryWord(String keyWord);

        void clearHistory();
    }
}
