/*
 * Holds a selected date and the current date as separate year, month and day integers, and turns
 * them into zero-padded date strings or pairs of range boundaries. The month-count and season
 * getters are recomputed from these fields on every read. The range methods build a first and last
 * date as text, then pass the pair through dateVerify so that a February end written as day 30
 * becomes 28 or 29. Output depends only on the six fields, so they can be changed between calls.
 */
package com.seldevex.app.model.data

class TimeBean(selectYear: Int, selectMonth: Int, selectDay: Int, nowYear: Int, nowMonth: Int, nowDay: Int) {

    var selectYear = 0
    var selectMonth = 0
    var selectDay = 0
    var nowYear = 0
    var nowMonth = 0
    var nowDay = 0

    /**
     * Copies the arguments without range checks; the padding and season arithmetic below expect
     * months 1 to 12 and days 1 to 31.
     */
    init {
        this.selectYear = selectYear
        this.selectMonth = selectMonth
        this.selectDay = selectDay
        this.nowYear = nowYear
        this.nowMonth = nowMonth
        this.nowDay = nowDay
    }

    /**
     * 功能：获取当前时间的日期字符串（年-月日）
     */
    fun getNowDate(): String {
        val builder = StringBuilder()
        builder.append(nowYear).append("-")
        // Month and day get a leading zero below 10 and have no separator between them, so year
        // 2019, month 3, day 7 gives 2019-0307.
        if (nowMonth < 10) {
            builder.append("0$nowMonth")
        } else {
            builder.append(nowMonth)
        }

        if (nowDay < 10) {
            builder.append("0$nowDay")
        } else {
            builder.append(nowDay)
        }
        return builder.toString()
    }

    /**
     * 功能：获取月份总数
     */
    var nowMountQuantity = 0
        get() = (nowYear * 12) + nowMonth

    /**
     * 功能：获取当前时间季节
     */
    var nowSeason = 0
        get() = if (nowMonth / 3 != 0) if (nowMonth % 3 != 0) nowMonth / 3 + 1 else nowMonth / 3 else 1

    /**
     * 功能：获取选择时间的日期字符串（年-月日）
     */
    fun getSelectDate(): String {
        val builder = StringBuilder()
        builder.append(selectYear).append("-")
        if (selectMonth < 10) {
            builder.append("0$selectMonth")
        } else {
            builder.append(selectMonth)
        }

        if (selectDay < 10) {
            builder.append("0$selectDay")
        } else {
            builder.append(selectDay)
        }
        return builder.toString()
    }

    /**
     * 功能：获取选择月份总数
     */
    var selectMountQuantity = 0
        get() = (selectYear * 12) + selectMonth

    /**
     * 功能：获取点击季节
     */
    var selectSeason = 0
        get() = if (selectMonth / 3 != 0) if (selectMonth % 3 != 0) selectMonth / 3 + 1 else selectMonth / 3 else 1

    /**
     * 功能：获取当前季节第一个月的第一天日期
     */
    public fun getNowSeasonDate(): String {
        val builder = StringBuilder()
        builder.append(nowYear).append("-")
        // nowSeason maps months 1–3 to 1, 4–6 to 2, 7–9 to 3 and 10–12 to 4. The first month of
        // season n is 3n−2, so July 2019 is season 3 and yields 2019-07-01.
        if (nowSeason == 1) {
            builder.append("01")
        } else {
            builder.append(if (nowSeason * 3 - 2 < 10) "0" + (nowSeason * 3 - 2) else nowSeason * 3 - 2)
        }
        builder.append("-01")
        return builder.toString()
    }

    /**
     * 功能：选择时间获取当前时间所属年(如：2019-01-01,2019-12-31)
     */
    public fun getYearDate(): List<String> {
        val dateList: ArrayList<String> = ArrayList()
        // dateVerify only rewrites a February 30 entry, so this pair comes back unchanged.
        dateList.add(selectYear.toString() + "-01-01")
        dateList.add(StringBuilder().append(selectYear).append("-12-31").toString())
        return dateVerify(dateList)
    }

    /**
     * 功能：获取当月第一天和最后一天(如：2019-02-01,2019-02-28)
     */
    fun getMonthDate(): List<String> {
        val dateList: ArrayList<String> = ArrayList()

        val builder1 = StringBuilder()
        builder1.append(selectYear).append("-")
        if (selectMonth < 10) {
            builder1.append("0$selectMonth")
        } else {
            builder1.append(selectMonth)
        }

        builder1.append("-").append("01")

        val builder2 = StringBuilder()
        builder2.append(selectYear).append("-")
        if (selectMonth < 10) {
            builder2.append("0$selectMonth")
        } else {
            builder2.append(selectMonth)
        }
        // compareDay has no February case, so February is written as day 30 here and dateVerify
        // corrects it. For example, month 2 of 2019 yields 2019-02-01 and 2019-02-28, and month 2
        // of 2020 yields 2020-02-29.
        builder2.append("-").append(compareDay(selectMonth))

        dateList.add(builder1.toString())
        dateList.add(builder2.toString())

        return dateVerify(dateList)
    }

    /**
     * 功能：比较一个月为30天还是31天
     */
    private fun compareDay(month: Int): String {
        // Months 1, 3, 5, 7, 8, 10 and 12 give 31; every other value, including 2 or an
        // out-of-range month, falls through to 30.
        when (month) {
            1, 3, 5, 10, 12, 7, 8 -> return "31"
        }
        return "30"
    }

    /**
     * 功能：获取选择时间季节第一个月的第一天，选择时间季节第三个月的最后一天
     * (如：2019-01-1,2019-03-31)
     */
    public fun getSeasonDate(): List<String> {
        val dateList: ArrayList<String> = ArrayList()
        val builder1 = StringBuilder()
        builder1.append(selectYear).append("-")
        // Season n starts at month 3n−2 and ends at month 3n. A selected month of 5 is season 2,
        // giving months 04 and 06 and an end of 06-30. The start day is appended as 1 without
        // padding, as in 2019-04-1.
        if (selectSeason * 3 - 2 < 10) {
            builder1.append("0" + (selectSeason * 3 - 2))
        } else {
            builder1.append(selectSeason * 3 - 2)
        }
        builder1.append("-").append(1)

        val builder2 = StringBuilder()
        builder2.append(selectYear).append("-")
        if (selectSeason * 3 < 10) {
            builder2.append("0" + selectSeason * 3)
        } else {
            builder2.append(selectSeason * 3)
        }
        builder2.append("-")
            .append(compareDay(selectSeason * 3))

        dateList.add(builder1.toString())
        dateList.add(builder2.toString())

        return dateVerify(dateList)
    }

    /**
     * 功能：日期校验（将2月30日修正为2月的最后一天）
     */
    private fun dateVerify(dateList: MutableList<String>): List<String> {
        for (i in 0 until dateList.size) {
            // Matches only the exact text built from selectYear with day 30 in February. A year
            // divisible by 4 gets the 29th and any other year the 28th. The list is edited in
            // place and the same list is returned.
            if (dateList[i] == "$selectYear-02-30") {
                if (selectYear % 4 == 0) {
                    dateList[i] = "$selectYear-02-29"
                } else {
                    dateList[i] = "$selectYear-02-28"
                }
            }
        }
        return dateList
    }

    override fun toString(): String {
        return "TimeBean(selectYear=$selectYear, selectMonth=$selectMonth, selectDay=$selectDay, nowYear=$nowYear, nowMonth=$nowMonth, nowDay=$nowDay)"
    }


}
