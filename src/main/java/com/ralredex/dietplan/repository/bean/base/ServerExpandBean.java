/*
 * Serializable holder for extra reply fields about device sessions, carried in ServerBaseBean's
 * expand slot. It has only plain getters and setters and checks nothing.
 */
package com.ralredex.dietplan.repository.bean.base;

import java.io.Serializable;

public class ServerExpandBean implements Serializable {
  /**
   * 是否用户在别的设备退出用户
   */
  private Integer exitDevice;
  /**
   * 用户在别的设备退出登录时间
   */
  private String exitDeviceTime;
  /**
   * 上次登录的设备
   */
  private String loginDevice;

  /**
   * exitDevice is a boxed Integer that may be null, so check it before unboxing.
   */
  public Integer getExitDevice() {
    return exitDevice;
  }

  public String getExitDeviceTime() {
    return exitDeviceTime;
  }

  public String getLoginDevice() {
    return loginDevice;
  }

  public void setExitDevice(Integer exitDevice) {
    this.exitDevice = exitDevice;
  }

  public void setExitDeviceTime(String exitDeviceTime) {
    this.exitDeviceTime = exitDeviceTime;
  }

  public void setLoginDevice(String loginDevice) {
    this.loginDevice = loginDevice;
  }

}
