/*
 * Holds a reassignable paging size and a fixed negative header inset.
 */
package com.lorlerio.huishou.base;

/**
 * 常量
 */

public class Constants {
    public static int PAGE_SIZE = 10;

    public static final int HEADER_INSETSTART = -20;
}
