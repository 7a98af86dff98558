// Stand-in for the RxTool library (com.tamsiree.rxkit, not served): only the members this app calls.
package com.tamsiree.rxkit.view;

import android.widget.Toast;

import com.tamsiree.rxkit.RxTool;

public final class RxToast {
    private RxToast() {
    }

    /** Shows an error message as a short toast, with the context kept by RxTool.init. */
    public static void error(String message) {
        if (RxTool.getContext() != null) {
            Toast.makeText(RxTool.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
