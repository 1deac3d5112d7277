/*
 * Declares the process operations the controller relies on: save, cancel, paged search and node
 * listing for process records and their nodes.
 */
package com.ai.bss.process.service;

import com.ai.bss.infrastructure.protocol.PageInfo;
import com.ai.bss.process.dto.QueryProcessDTO;
import com.ai.bss.process.dto.QueryProcessNodeDTO;
import com.ai.bss.process.model.ProcessDTO;
import com.ai.bss.process.model.ProcessNodeDTO;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

public interface ProcessService {

  ProcessDTO save(ProcessDTO dto);

  /**
   * rollbackFor = Exception.class makes checked exceptions roll back too, so the node delete and
   * the process delete done by cancel succeed or fail together.
   */
  @Transactional(rollbackFor = Exception.class)
  void cancel(ProcessDTO dto);

  ProcessNodeDTO saveNode(ProcessNodeDTO dto);

  void cancelNode(ProcessNodeDTO dto);

  List<ProcessDTO> findForPage(QueryProcessDTO queryDto, PageInfo pageInfo);

  List<ProcessNodeDTO> findNodeByProcessId(QueryProcessNodeDTO queryDto);
}
