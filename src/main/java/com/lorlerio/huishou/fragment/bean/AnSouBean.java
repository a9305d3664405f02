package com.lorlerio.huishou.fragment.bean;

/**
 * Declared as a field of the mine tab, which never fills or reads it, so it holds nothing.
 */
public class AnSouBean {
}
