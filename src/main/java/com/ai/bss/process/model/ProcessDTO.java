/*
 * JPA entity for one process record. Callers supply only the definition id and name; the database
 * assigns the key and Hibernate fills the creation time when the row is first inserted.
 */
package com.ai.bss.process.model;

import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import org.hibernate.annotations.CreationTimestamp;

@Entity
public class ProcessDTO {
  /**
   * The IDENTITY strategy leaves the key to the database, so it stays null until the entity has
   * been saved.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Long processId;
  private String processDefId;
  private String processDefName;
  /**
   * Set by Hibernate from the current time on insert; the paged query's creation-time window is
   * compared against this value.
   */
  @CreationTimestamp
  private Timestamp createDate;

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

  public Timestamp getCreateDate() {
    return createDate;
  }

  public void setCreateDate(Timestamp createDate) {
    this.createDate = createDate;
  }
}
