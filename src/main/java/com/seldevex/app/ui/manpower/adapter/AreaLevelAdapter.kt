package com.seldevex.app.ui.manpower.adapter

import com.seldevex.app.model.data.manpower.RegionCampusBean

/**
 * 区域列表（选区域后展示其校区）
 */
class AreaLevelAdapter(onClick: (RegionCampusBean) -> Unit) : RegionCampusLevelAdapter(onClick)
