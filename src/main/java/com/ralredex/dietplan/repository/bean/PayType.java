/*
 * Payment method codes: NONE is 0, and the two methods are 1 and 2.
 */
package com.ralredex.dietplan.repository.bean;

public interface PayType {
    int NONE = 0;
    int WEIXIN = 1;
    int ZHIFUBAO = 2;
}
