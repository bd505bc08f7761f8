/*
 * Binds the one switch of PushSettingActivity from a root view, and unbind clears it again. No
 * click listeners are set here, so unbind has nothing to detach. A second unbind throws
 * IllegalStateException.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.zennonor.www.view.SwitchButton;

public class PushSettingActivity_ViewBinding implements Unbinder {
    private PushSettingActivity target;

    @UiThread
    public PushSettingActivity_ViewBinding(PushSettingActivity target) {
        // The search starts at the window's decor view, so the activity's layout must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushSettingActivity_ViewBinding(PushSettingActivity target, View source) {
        this.target = target;

        // Throws if sbtn_taobao is missing from the layout or is not a SwitchButton.
        target.sbtnTaobao = Utils.findRequiredViewAsType(source, R.id.sbtn_taobao, "field 'sbtnTaobao'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PushSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this the target is null, so a repeated call fails at the check above.
        this.target = null;

        target.sbtnTaobao = null;
    }
}
