/*
 * Connects a PersonInfoActivity to the views of its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. Eight of those views get a debounced click
 * listener that passes the clicked view to target.onViewClicked, so the activity must tell them
 * apart by id. The same eight views are also kept in this object's own fields, so unbind can
 * remove their listeners. unbind clears every activity field it set and detaches every listener;
 * calling it a second time throws IllegalStateException.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.zennonor.www.view.BottomLineLayout;
import com.zennonor.www.view.SwitchButton;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, and that null is how a
     * repeated unbind is detected.
     */
    private PersonInfoActivity target;

    /**
     * Each of these eight fields keeps one view that got a click listener in the constructor, so
     * unbind can call setOnClickListener(null) on exactly those views.
     */
    private View view2131230792;
    private View view2131230793;
    private View view2131231097;
    private View view2131230796;
    private View view2131230795;
    private View view2131230791;
    private View view2131230790;
    private View view2131230817;

    @UiThread
    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // The search starts at the window's decor view, so the activity's layout must already be
        // set when this runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched as a plain View first because it is needed twice: once cast into the
        // activity field, and once as the host of the listener. findRequiredView throws if the id
        // is absent, and the description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.blt_header, "field 'bltHeader' and method 'onViewClicked'");
        target.bltHeader = Utils.castView(view, R.id.blt_header, "field 'bltHeader'", BottomLineLayout.class);
        view2131230792 = view;
        // DebouncingOnClickListener ignores further clicks until it enables itself again, so a
        // quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that need no click handler are found and cast in one step. findRequiredViewAsType
        // throws if the id is missing or the view is not of the given class.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        view = Utils.findRequiredView(source, R.id.blt_nick, "field 'bltNick' and method 'onViewClicked'");
        target.bltNick = Utils.castView(view, R.id.blt_nick, "field 'bltNick'", BottomLineLayout.class);
        view2131230793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlt_gender, "field 'rltGender' and method 'onViewClicked'");
        target.rltGender = Utils.castView(view, R.id.rlt_gender, "field 'rltGender'", RelativeLayout.class);
        view2131231097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.blt_wx, "field 'bltWx' and method 'onViewClicked'");
        target.bltWx = Utils.castView(view, R.id.blt_wx, "field 'bltWx'", BottomLineLayout.class);
        view2131230796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The phone row and the switch below are bound without any click listener, so reacting to
        // them is left to the activity.
        target.bltPhone = Utils.findRequiredViewAsType(source, R.id.blt_phone, "field 'bltPhone'", BottomLineLayout.class);
        target.tvTaobao = Utils.findRequiredViewAsType(source, R.id.tv_taobao, "field 'tvTaobao'", TextView.class);
        target.sbtnTaobao = Utils.findRequiredViewAsType(source, R.id.sbtn_taobao, "field 'sbtnTaobao'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.blt_push, "field 'bltPush' and method 'onViewClicked'");
        target.bltPush = Utils.castView(view, R.id.blt_push, "field 'bltPush'", BottomLineLayout.class);
        view2131230795 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
        view = Utils.findRequiredView(source, R.id.blt_clear, "field 'bltClear' and method 'onViewClicked'");
        target.bltClear = Utils.castView(view, R.id.blt_clear, "field 'bltClear'", BottomLineLayout.class);
        view2131230791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.blt_about, "field 'bltAbout' and method 'onViewClicked'");
        target.bltAbout = Utils.castView(view, R.id.blt_about, "field 'bltAbout'", BottomLineLayout.class);
        view2131230790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_loginout, "field 'btnLoginout' and method 'onViewClicked'");
        target.btnLoginout = Utils.castView(view, R.id.btn_loginout, "field 'btnLoginout'", Button.class);
        view2131230817 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local before the field is cleared, so the rest of the method can
        // still null the activity's views.
        PersonInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field first makes any later unbind fail at the check above.
        this.target = null;

        target.bltHeader = null;
        target.ivHeader = null;
        target.tvNick = null;
        target.bltNick = null;
        target.tvGender = null;
        target.rltGender = null;
        target.tvWx = null;
        target.bltWx = null;
        target.tvPhone = null;
        target.bltPhone = null;
        target.tvTaobao = null;
        target.sbtnTaobao = null;
        target.bltPush = null;
        target.tvClear = null;
        target.bltClear = null;
        target.tvVersion = null;
        target.bltAbout = null;
        target.btnLoginout = null;

        // Detaching each listener drops its captured reference to the activity. The field is then
        // nulled so this object no longer holds the view.
        view2131230792.setOnClickListener(null);
        view2131230792 = null;
        view2131230793.setOnClickListener(null);
        view2131230793 = null;
        view2131231097.setOnClickListener(null);
        view2131231097 = null;
        view2131230796.setOnClickListener(null);
        view2131230796 = null;
        view2131230795.setOnClickListener(null);
        view2131230795 = null;
        view2131230791.setOnClickListener(null);
        view2131230791 = null;
        view2131230790.setOnClickListener(null);
        view2131230790 = null;
        view2131230817.setOnClickListener(null);
        view2131230817 = null;
    }
}
