/*
 * Paging envelope that maps the total, size, current and records fields onto the
 * IPageResponseResult contract: first-page detection, end-of-data detection and a non-null item
 * list.
 */
package com.seldevex.app.model.data

/**
 * 回复分页数据类
 */
data class RecodePageResponseBean<T>(
    var total: Int? = null,
    var size: Int? = null,
    var current: Int? = null,
    var records: List<T>? = null,
) : IPageResponseResult<T> {
    /**
     * 是否为第一页
     */
    override val isRefresh get() = current == 1

    /**
     * 是否还有数据
     */
    override val isNoMore: Boolean get() {
        // A missing paging field counts as no more data, so a malformed page stops further loading
        // instead of requesting again.
        val total = total ?: return true
        val size = size ?: return true
        val current = current ?: return true

        // Example: current 2, size 10, total 25 gives 20 < 25, so another page exists; with total
        // 20 this is the last page.
        return (current * size) >= total
    }

    /**
     * 获取真正的数据集合
     */
    override val responseList: List<T> get() {
        return records ?: emptyList()
    }

    /**
     * 预设第一页数据
     */
    fun initLocalData(size: Int, total: Int?) {
        current = 1
        this.size = size
        // When total equals size, total becomes size + 1, so isNoMore (1 * size >= total) reports
        // false and one more page is requested.
        this.total = if (total == size) {
            //可能出现没有下一页
            size.inc()
        } else {
            total
        }
    }

    override fun toString(): String {
        return "RecodePageResponseBean(total=$total, size=$size, current=$current, records=$records)"
    }
}
