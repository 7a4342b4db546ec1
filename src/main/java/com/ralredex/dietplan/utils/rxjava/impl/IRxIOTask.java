/*
 * Task that maps an input T to a result R in IO-thread work.
 */
package com.ralredex.dietplan.utils.rxjava.impl;

public interface IRxIOTask<T,R> {
     //在io线程中 执行的子任务
     R doInIOThread(T t);
}
