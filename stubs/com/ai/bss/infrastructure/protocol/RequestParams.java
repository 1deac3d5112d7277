// Stand-in for the maker's protocol library, which no registry serves.
package com.ai.bss.infrastructure.protocol;

public class RequestParams<T> {
  /** Counted from 1. */
  private Integer pageNumber;
  private Integer pageSize;
  private T businessParams;

  public Integer getPageNumber() {
    return pageNumber;
  }

  public void setPageNumber(Integer pageNumber) {
    this.pageNumber = pageNumber;
  }

  public Integer getPageSize() {
    return pageSize;
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }

  public T getBusinessParams() {
    return businessParams;
  }

  public void setBusinessParams(T businessParams) {
    this.businessParams = businessParams;
  }
}
