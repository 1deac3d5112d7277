// Stand-in for the maker's framework library, which no registry serves.
package com.ai.abc.util.datatype;

import java.sql.Timestamp;

public class TimestampUtils {

  /** Turns "yyyy-MM-dd HH:mm:ss" into a Timestamp. */
  public static Timestamp dateTimeStringToTimestamp(String dateTime) {
    return Timestamp.valueOf(dateTime);
  }
}
