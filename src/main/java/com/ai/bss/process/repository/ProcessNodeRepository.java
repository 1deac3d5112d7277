/*
 * Spring Data repository for process nodes that adds a per-process delete and a per-process lookup
 * sorted by node id.
 */
package com.ai.bss.process.repository;

import com.ai.bss.process.model.ProcessNodeDTO;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ProcessNodeRepository extends JpaRepository<ProcessNodeDTO, Long> {

  void deleteByProcessId(Long processId);

  List<ProcessNodeDTO> findByProcessIdOrderByProcessNodeIdAsc(Long processId);
}
