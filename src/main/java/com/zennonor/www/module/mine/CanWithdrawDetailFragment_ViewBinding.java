/*
 * Fills the four annotated view fields of CanWithdrawDetailFragment from its inflated layout and
 * clears them again in unbind. Each lookup is required and type-checked, and unbind can succeed
 * only once.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CanWithdrawDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private CanWithdrawDetailFragment target;

    @UiThread
    public CanWithdrawDetailFragment_ViewBinding(CanWithdrawDetailFragment target, View source) {
        this.target = target;

        // A missing id or a view of a different type makes the constructor throw, naming the field
        // in the message.
        target.ltMain = Utils.findRequiredViewAsType(source, R.id.lt_main, "field 'ltMain'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srlt = Utils.findRequiredViewAsType(source, R.id.srlt, "field 'srlt'", SmartRefreshLayout.class);
        target.ltNoData = Utils.findRequiredViewAsType(source, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CanWithdrawDetailFragment target = this.target;
        // Calling unbind a second time finds a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No listeners are registered here, so unbinding only clears the four fields.
        target.ltMain = null;
        target.rv = null;
        target.srlt = null;
        target.ltNoData = null;
    }
}
