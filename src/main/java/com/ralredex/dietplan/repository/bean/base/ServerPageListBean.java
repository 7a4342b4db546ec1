/*
 * Serializable page of results. It holds the current page's items in an ArrayList, plus the
 * current and last page numbers, the page size and the total count. Values are stored exactly as
 * given, with no check that current_page ≤ last_page or that the list size fits per_page.
 */
package com.ralredex.dietplan.repository.bean.base;

import java.io.Serializable;
import java.util.ArrayList;

public class ServerPageListBean<DATA> implements Serializable {
  /**
   * 当前页
   */
  private int current_page;
  /**
   * 当前页的数据
   */
  private ArrayList<DATA> data;
  /**
   * 最后一页页号
   */
  private int last_page;
  /**
   * 每页条数
   */
  private int per_page;
  /**
   * 总条数
   */
  private int total;

  public int getCurrent_page() {
    return current_page;
  }

  /**
   * Returns the stored list itself rather than a copy, so changes made by the caller show in this
   * bean. It is null until setData is called.
   */
  public ArrayList<DATA> getData() {
    return data;
  }

  public int getLast_page() {
    return last_page;
  }

  public int getPer_page() {
    return per_page;
  }

  public int getTotal() {
    return total;
  }

  public void setCurrent_page(int current_page) {
    this.current_page = current_page;
  }

  public void setData(ArrayList<DATA> data) {
    this.data = data;
  }

  public void setLast_page(int last_page) {
    this.last_page = last_page;
  }

  public void setPer_page(int per_page) {
    this.per_page = per_page;
  }

  public void setTotal(int total) {
    this.total = total;
  }


}
