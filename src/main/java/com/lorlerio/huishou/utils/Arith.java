/*
 * Adds, subtracts and multiplies two doubles by turning each into a BigDecimal through its decimal
 * string, doing the exact decimal operation, and converting the result back to double. No division
 * is offered.
 */
package com.lorlerio.huishou.utils;

import java.math.BigDecimal;

/**
 * 精确的浮点数运算：金额相加减乘时先转为BigDecimal，避免double直接运算的误差
 * (for example 0.1 + 0.2 gives 0.3, not 0.30000000000000004).
 */
public class Arith {

    private Arith() {
    }

    /**
     * 加法
     */
    public static double add(double v1, double v2) {
        // Double.toString gives the short decimal form (0.1 stays 0.1), whereas new
        // BigDecimal(double) would carry the exact binary value 0.1000000000000000055...; the
        // final doubleValue still rounds to the nearest double.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 减法
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 乘法
     */
    public static double mul(double v1, double v2) {
        // For example, mul(1.1, 3) gives 3.3, where plain 1.1 * 3 gives 3.3000000000000003.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
