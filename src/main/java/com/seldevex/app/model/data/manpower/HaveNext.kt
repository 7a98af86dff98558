/*
 * Int interview-status codes, meant to be compared with == against an Int field.
 */
package com.seldevex.app.model.data.manpower

object HaveNext {

    /**
     * 未约面
     */
    const val NOINTERVIEW :Int= 0
    /**
     *  已约面
     * */
    const val HAVEINTERVIEW :Int= 1
}
