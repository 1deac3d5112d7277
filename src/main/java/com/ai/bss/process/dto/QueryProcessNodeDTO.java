/*
 * Holds the one process id a client sends to look up that process's nodes.
 */
package com.ai.bss.process.dto;

public class QueryProcessNodeDTO {
  private Long processId;

  public Long getProcessId() {
    return processId;
  }

  public void setProcessId(Long processId) {
    this.processId = processId;
  }
}
