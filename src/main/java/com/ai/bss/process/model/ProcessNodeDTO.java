/*
 * JPA entity for one node of a process, tied to it only by a plain processId value rather than a
 * mapped relation; the test stores nodes for ids no process has.
 */
package com.ai.bss.process.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class ProcessNodeDTO {
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Long processNodeId;
  private Long processId;

  public Long getProcessNodeId() {
    return processNodeId;
  }

  public void setProcessNodeId(Long processNodeId) {
    this.processNodeId = processNodeId;
  }

  public Long getProcessId() {
    return processId;
  }

  public void setProcessId(Long processId) {
    this.processId = processId;
  }
}
