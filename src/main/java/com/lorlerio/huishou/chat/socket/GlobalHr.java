/*
 * Static state shared across the app: the frame terminator and the latest service instance.
 */
package com.lorlerio.huishou.chat.socket;

/**
 * 描述：Socket全局变量
 */
public class GlobalHr {

    public final static String END_Flag = "#end";
    public static HrService myservice = null;
}
