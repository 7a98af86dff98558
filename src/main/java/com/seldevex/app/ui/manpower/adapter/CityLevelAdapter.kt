package com.seldevex.app.ui.manpower.adapter

import com.seldevex.app.model.data.manpower.RegionCampusBean

/**
 * 城市列表（选城市后展示其区县）
 */
class CityLevelAdapter(onClick: (RegionCampusBean) -> Unit) : RegionCampusLevelAdapter(onClick)
