/*
 * Holds the query fields a client can send to look up process records: an id, a definition id and
 * name, and a creation-time window given as two text bounds. Every field is a nullable object, so
 * any value the request leaves out stays null.
 */
package com.ai.bss.process.dto;

public class QueryProcessDTO {
  private Long processId;
  private String processDefId;
  private String processDefName;
  /** "yyyy-MM-dd HH:mm:ss" */
  private String startCreateDate;
  /**
   * Upper bound of the creation window, in the same text format as startCreateDate; the test sends
   * both that way.
   */
  private String endCreateDate;

  public Long getProcessId() {
    return processId;
  }

  public void setProcessId(Long processId) {
    this.processId = processId;
  }

  public String getProcessDefId() {
    return processDefId;
  }

  public void setProcessDefId(String processDefId) {
    this.processDefId = processDefId;
  }

  public String getProcessDefName() {
    return processDefName;
  }

  public void setProcessDefName(String processDefName) {
    this.processDefName = processDefName;
  }

  public String getStartCreateDate() {
    return startCreateDate;
  }

  public void setStartCreateDate(String startCreateDate) {
    this.startCreateDate = startCreateDate;
  }

  public String getEndCreateDate() {
    return endCreateDate;
  }

  public void setEndCreateDate(String endCreateDate) {
    this.endCreateDate = endCreateDate;
  }
}
