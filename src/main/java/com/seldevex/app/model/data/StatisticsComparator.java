/*
 * Comparator for sorting RevenueStatisticsWithoutHeightBean items by getCode().
 */
package com.seldevex.app.model.data;

import java.util.Comparator;

public class StatisticsComparator implements Comparator {
    // Orders beans by code, highest first
    @Override
    public int compare(Object o1, Object o2) {
        // Raw Comparator, so an element of any other type fails here with ClassCastException.
        // Example: codes 5 and 3 give -1, which puts 5 before 3.
        RevenueStatisticsWithoutHeightBean bean1 = (RevenueStatisticsWithoutHeightBean) o1;
        RevenueStatisticsWithoutHeightBean bean2 = (RevenueStatisticsWithoutHeightBean) o2;
        if(bean1.getCode()<bean2.getCode())
            return 1;
        if(bean1.getCode()>bean2.getCode())
            return -1;
        return 0;
    }
}
