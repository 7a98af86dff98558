package com.seldevex.app.ui.manpower.adapter

/**
 * 校区列表（勾选由调用方的点击监听处理）
 */
class CityCampusLevelAdapter : RegionCampusLevelAdapter()
