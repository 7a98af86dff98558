/*
 * Shows a server error screen whose only action is a view that closes it, uncovering whatever
 * screen lies beneath in the back stack. The base class handles layout and binding. This class
 * supplies the layout id and root view and wires the single click.
 */
package com.seldevex.app.ui.main.activity

import android.view.View
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseNoModelActivity
import com.seldevex.app.databinding.ActivityServerErrorBinding
import com.seldevex.base.rxjava.EventObject

class ServerErrorActivity : AppBaseNoModelActivity<ActivityServerErrorBinding>(),
    View.OnClickListener {

    override fun onCreate(): Int {
        return R.layout.activity_server_error
    }

    override fun getRootView(): View {
        return dataBinding.llRoot
    }

    override fun initView() {
        dataBinding.ctvBackLastPage.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun onClick(view: View?) {
        when (view) {
            dataBinding.ctvBackLastPage -> {
                this.finish()
            }
        }
    }

    override fun handleEvent(eventObject: EventObject) {
    }
}
