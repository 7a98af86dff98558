package com.seldevex.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats amounts and ratios with two decimals.
 */
public final class ProportionCalculateUtil {

    private ProportionCalculateUtil() {
    }

    /**
     * @return the value with two decimals, e.g. "12.50"; null gives "0.00"
     */
    public static String getStringFromDouble(Double value) {
        double d = value == null ? 0d : value;
        return new BigDecimal(Double.toString(d)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * @return the value rounded to two decimals; null gives 0
     */
    public static Double getStringForDouble(Double value) {
        double d = value == null ? 0d : value;
        return new BigDecimal(Double.toString(d)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The same for a number sent as text; null or blank gives 0
     */
    public static Double getStringForDouble(String value) {
        return getStringForDouble(value == null || value.trim().isEmpty() ? null : Double.valueOf(value.trim()));
    }
}
