/*
 * Connects SearchActivity's annotated fields to views in its layout and routes taps on the back,
 * search, tutorial and clear-history views to onViewClicked. The constructor searches the given
 * root, so it must run after the activity's content view is set. unbind reverses every field
 * assignment and listener and can succeed only once.
 */
package com.zennonor.www.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.zennonor.www.view.ClearableEditText;
import com.zennonor.www.view.tagflowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared in unbind; null means the bindings are already gone.
     */
    private SearchActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View ivBackView;
    private View tvSearchView;
    private View tvTutorialView;
    private View ivLjView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The text names the field and method to
        // report in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in a single step.
        target.cedtSearch = Utils.findRequiredViewAsType(source, R.id.cedt_search, "field 'cedtSearch'", ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tutorial, "field 'tvTutorial' and method 'onViewClicked'");
        target.tvTutorial = Utils.castView(view, R.id.tv_tutorial, "field 'tvTutorial'", TextView.class);
        tvTutorialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fltHot = Utils.findRequiredViewAsType(source, R.id.flt_hot, "field 'fltHot'", TagFlowLayout.class);
        target.rltHistory = Utils.findRequiredViewAsType(source, R.id.rlt_history, "field 'rltHistory'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_lj, "field 'ivLj' and method 'onViewClicked'");
        target.ivLj = Utils.castView(view, R.id.iv_lj, "field 'ivLj'", ImageView.class);
        ivLjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fltHistory = Utils.findRequiredViewAsType(source, R.id.flt_history, "field 'fltHistory'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second call fails instead of passing silently. target is cleared before the other
        // steps, so any later call also sees null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.cedtSearch = null;
        target.tvSearch = null;
        target.tvTutorial = null;
        target.fltHot = null;
        target.rltHistory = null;
        target.ivLj = null;
        target.fltHistory = null;

        // Removing the listeners stops the views from calling back into the activity after
        // unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvTutorialView.setOnClickListener(null);
        tvTutorialView = null;
        ivLjView.setOnClickListener(null);
        ivLjView = null;
    }
}
