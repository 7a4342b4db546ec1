package com.ralredex.dietplan.utils.rxjava.impl.coundown;

/**
 * 功能描述：倒计时功能接口
 */
public interface ICountDown {

    //倒计时期间的每个步骤
    void next(Long aLong);

    //倒计时结束
    void complete();
}
