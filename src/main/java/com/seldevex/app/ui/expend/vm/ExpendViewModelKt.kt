package com.seldevex.app.ui.expend.vm
