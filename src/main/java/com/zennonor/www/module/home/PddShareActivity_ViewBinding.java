/*
 * Connects PddShareActivity's annotated fields to the views in its layout and sends taps on the
 * four buttons to onViewClicked. The constructor looks up each view by id, failing when a view is
 * missing or of the wrong type, and keeps the clickable views. unbind uses them to remove the
 * listeners, and it clears every field.
 */
package com.zennonor.www.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

public class PddShareActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings are already cleared.
     */
    private PddShareActivity target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View view2131231249;
    private View view2131231412;
    private View view2131231413;
    private View view2131231357;

    @UiThread
    public PddShareActivity_ViewBinding(PddShareActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PddShareActivity_ViewBinding(final PddShareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another class, and
        // the text names the field in the error message.
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
        // One lookup serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_copy_recommend, "field 'tvCopyRecommend' and method 'onViewClicked'");
        target.tvCopyRecommend = Utils.castView(view, R.id.tv_copy_recommend, "field 'tvCopyRecommend'", TextView.class);
        view2131231249 = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so one fast
        // double tap does not start two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.edtRecommend = Utils.findRequiredViewAsType(source, R.id.edt_recommend, "field 'edtRecommend'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_wx_friend, "field 'tvWxFriend' and method 'onViewClicked'");
        target.tvWxFriend = Utils.castView(view, R.id.tv_wx_friend, "field 'tvWxFriend'", TextView.class);
        view2131231412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wx_moments, "field 'tvWxMoments' and method 'onViewClicked'");
        target.tvWxMoments = Utils.castView(view, R.id.tv_wx_moments, "field 'tvWxMoments'", TextView.class);
        view2131231413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_img, "field 'tvSaveImg' and method 'onViewClicked'");
        target.tvSaveImg = Utils.castView(view, R.id.tv_save_img, "field 'tvSaveImg'", TextView.class);
        view2131231357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PddShareActivity target = this.target;
        // A second unbind fails at once instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSelect = null;
        target.rvImg = null;
        target.tvCopyRecommend = null;
        target.edtRecommend = null;
        target.tvWxFriend = null;
        target.tvWxMoments = null;
        target.tvSaveImg = null;

        // Removing the listeners drops the references to the activity that the anonymous listeners
        // hold.
        view2131231249.setOnClickListener(null);
        view2131231249 = null;
        view2131231412.setOnClickListener(null);
        view2131231412 = null;
        view2131231413.setOnClickListener(null);
        view2131231413 = null;
        view2131231357.setOnClickListener(null);
        view2131231357 = null;
    }
}
