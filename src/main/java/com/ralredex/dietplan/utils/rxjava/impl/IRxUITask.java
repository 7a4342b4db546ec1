/*
 * Task that consumes a value T in UI-thread work and returns nothing.
 */
package com.ralredex.dietplan.utils.rxjava.impl;

public interface IRxUITask<T> {
     //在UI线程中 执行的子任务
     void doInUIThread(T t);
}
