/*
 * Adds three IView callbacks passing string bodies, two with parentid.
 */
package com.lorlerio.huishou.base;

public interface ILeiBieView extends IView {
    void getLeiBie(String parentid, String  body);

    void getDiQu(String parentid, String  body);

    void getRiQi(String  body);
}
