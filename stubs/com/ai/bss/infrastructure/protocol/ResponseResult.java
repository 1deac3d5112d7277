// Stand-in for the maker's protocol library, which no registry serves.
package com.ai.bss.infrastructure.protocol;

public class ResponseResult<T> {
  private Long total;
  private T data;

  private ResponseResult(Long total, T data) {
    this.total = total;
    this.data = data;
  }

  public static <T> ResponseResult<T> sucess() {
    return new ResponseResult<>(null, null);
  }

  public static <T> ResponseResult<T> sucess(T data) {
    return new ResponseResult<>(null, data);
  }

  public static <T> ResponseResult<T> sucess(long total, T data) {
    return new ResponseResult<>(total, data);
  }

  public boolean isSuccess() {
    return true;
  }

  public Long getTotal() {
    return total;
  }

  public T getData() {
    return data;
  }
}
