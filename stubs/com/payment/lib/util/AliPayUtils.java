// Stand-in for the pay wrapper's com.payment.lib.util.AliPayUtils (billing library, not a public
// artifact): the price arithmetic the pay counter shows, done with BigDecimal, half up.
package com.payment.lib.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AliPayUtils {

    public static double round(double v, int scale) {
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double div(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** Two decimals, e.g. 30 -> "30.00". */
    public static String format(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
