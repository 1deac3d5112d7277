/*
 * Spring Data repository for process records; the specification executor allows filtered, paged
 * queries built at run time.
 */
package com.ai.bss.process.repository;

import com.ai.bss.process.model.ProcessDTO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface ProcessRepository
    extends JpaRepository<ProcessDTO, Long>, JpaSpecificationExecutor<ProcessDTO> {
}
