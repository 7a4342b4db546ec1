/*
 * Generic serializable envelope for a server reply. It holds a status code, a message, a
 * timestamp, a DATA payload and a ServerExpandBean of extra fields. Serializing it fails if the
 * stored DATA object is not itself Serializable.
 */
package com.ralredex.dietplan.repository.bean.base;

import java.io.Serializable;

public class ServerBaseBean<DATA> implements Serializable {
  /**
   * 响应编码
   */
  private int code;
  /**
   * 数据
   */
  private DATA data;
  /**
   * 扩展数据
   */
  private ServerExpandBean expand;
  /**
   * 响应信息
   */
  private String msg;
  /**
   * 时间戳
   */
  private Long time;

  public int getCode() {
    return code;
  }

  public DATA getData() {
    return data;
  }

  public ServerExpandBean getExpand() {
    return expand;
  }

  public String getMsg() {
    return msg;
  }

  /**
   * time is a boxed Long and may be null, so unboxing it can throw; code is a primitive int and
   * reads 0 until it is set.
   */
  public Long getTime() {
    return time;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setData(DATA data) {
    this.data = data;
  }

  public void setExpand(ServerExpandBean expand) {
    this.expand = expand;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setTime(Long time) {
    this.time = time;
  }

}
