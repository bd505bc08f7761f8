// Stands in for RxPermissions' headless fragment: makes the system permission request and receives its answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import io.reactivex.ObservableEmitter;

/**
 * Not retained across activity recreation, unlike RxPermissions' fragment, which calls
 * setRetainInstance(true).
 */
public class RxPermissionsFragment extends Fragment {
    private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
    private int nextCode = 1;

    void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
        int code = nextCode++;
        pending.put(code, emitter);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ObservableEmitter<Boolean> emitter = pending.get(requestCode);
        if (emitter == null) return;
        pending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
