/*
 * Names four kinds of materials figures: surplus count, textbook surplus, stock count and transfer
 * count.
 */
package com.seldevex.app.model.enumdata

enum class AcademicMaterialsItemCategory {
    /**
     * 盈余次数
     */
    SURPLUS_COUNT,

    /**
     * 教材盈余
     */
    TEXTBOOK_SURPLUS,

    /**
     * 库存数
     */
    STOCK_COUNT,

    /**
     * 调课次数
     */
    TRANSFER_COUNT
}
