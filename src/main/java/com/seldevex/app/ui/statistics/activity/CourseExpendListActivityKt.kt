package com.seldevex.app.ui.statistics.activity

/*降序*/
const val DESCENDING_ORDER:Int = 0
/*升序*/
const val ASCENDING_ORDER:Int = 1
