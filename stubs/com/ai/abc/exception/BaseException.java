// Stand-in for the maker's framework library, which no registry serves.
package com.ai.abc.exception;

public class BaseException extends RuntimeException {

  public BaseException(String message) {
    super(message);
  }
}
