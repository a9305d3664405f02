/*
 * Declares no members; it is an empty Serializable type.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.io.Serializable;

public class KaoheFileResp implements Serializable {
}
