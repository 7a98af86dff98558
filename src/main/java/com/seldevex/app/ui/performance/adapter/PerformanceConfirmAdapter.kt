package com.seldevex.app.ui.performance.adapter

import android.content.Context

/**
 * 业绩确认列表适配器
 */
class PerformanceConfirmAdapter(context: Context)
