package com.lorlerio.huishou.base;

/**
* @function 基础View
*/

public interface IView {
}
