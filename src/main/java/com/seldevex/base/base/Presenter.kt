/*
 * Click listener contract that restates onClick with a non-null View.
 */
package com.seldevex.base.base

import android.view.View

interface Presenter : View.OnClickListener {
    override fun onClick(v: View)
}
