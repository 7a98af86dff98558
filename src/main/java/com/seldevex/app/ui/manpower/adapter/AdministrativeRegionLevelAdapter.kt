package com.seldevex.app.ui.manpower.adapter

import com.seldevex.app.model.data.manpower.RegionCampusBean

/**
 * 区县列表（选区县后展示其校区）
 */
class AdministrativeRegionLevelAdapter(onClick: (RegionCampusBean) -> Unit) : RegionCampusLevelAdapter(onClick)
