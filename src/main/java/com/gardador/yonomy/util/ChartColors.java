package com.gardador.yonomy.util;

/**
 * Pie-chart slice colours, taken in order: COLORS for lost/self (red), tie/opponent (amber) and
 * wins (green); the gradients are shades of green.
 */
public class ChartColors {
    public static final int[] COLORS = {0xFFE74C3C, 0xFFF1C40F, 0xFF2ECC71};
    public static final int[] gradientPairColors = {0xFF1E8449, 0xFFABEBC6};
    public static final int[] gradientTripleColors = {0xFF1E8449, 0xFF2ECC71, 0xFFABEBC6};
}
