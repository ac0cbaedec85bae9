package com.velvodex.shop.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Price texts without units, at most two decimals and no trailing zeros. Prices are stored in
 * 元; a sale price is entered and shown in 万元.
 */
public class PriceFormatter {

    /**
     * 元 per month, e.g. 3500.0 gives "3500".
     */
    public static String formatRentPrice(Double price) {
        return format(price, 1);
    }

    /**
     * 万元, e.g. 1250000.0 gives "125".
     */
    public static String formatSalesPrice(Double price) {
        return format(price, 10000);
    }

    /**
     * As entered on the transfer form, e.g. 12.5 gives "12.5".
     */
    public static String formatTransferFee(Double fee) {
        return format(fee, 1);
    }

    private static String format(Double value, int divisor) {
        if (value == null || value.isNaN() || value.isInfinite()) {
            return "0";
        }
        BigDecimal amount = BigDecimal.valueOf(value)
                .divide(BigDecimal.valueOf(divisor), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros();
        return amount.signum() == 0 ? "0" : amount.toPlainString();
    }
}
