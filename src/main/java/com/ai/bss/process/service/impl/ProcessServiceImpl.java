/*
 * Implements ProcessService over two Spring Data repositories, one for process records and one for
 * their node records. Saves and node lookups go straight to the repositories. Cancel deletes a
 * process's nodes before the process itself, and both cancel methods only log at debug level when
 * no id is given. Paged search builds a JPA Criteria specification from whichever query fields are
 * filled in and sorts newest first by createDate. It also writes the total match count back into
 * the caller's PageInfo.
 */
package com.ai.bss.process.service.impl;

import com.ai.abc.exception.BaseException;
import com.ai.abc.util.datatype.TimestampUtils;
import com.ai.bss.infrastructure.protocol.PageInfo;
import com.ai.bss.process.dto.QueryProcessDTO;
import com.ai.bss.process.dto.QueryProcessNodeDTO;
import com.ai.bss.process.model.ProcessDTO;
import com.ai.bss.process.model.ProcessNodeDTO;
import com.ai.bss.process.repository.ProcessNodeRepository;
import com.ai.bss.process.repository.ProcessRepository;
import com.ai.bss.process.service.ProcessService;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class ProcessServiceImpl implements ProcessService {
  private static final Logger log = LoggerFactory.getLogger(ProcessServiceImpl.class);

  @Autowired
  ProcessRepository repository;
  @Autowired
  ProcessNodeRepository nodeRepository;

  @Override
  public ProcessDTO save(ProcessDTO dto) {
    return repository.save(dto);
  }

  @Override
  public void cancel(ProcessDTO dto) {
    Long processId = dto.getProcessId();
    // Spring's StringUtils.isEmpty takes any Object and is true only for null or an empty String,
    // so for this Long id it acts as a null check.
    if (StringUtils.isEmpty(processId)) {
      log.debug("流程日志不存在：" + processId);
    } else {
      //删除流程日志节点
      nodeRepository.deleteByProcessId(dto.getProcessId());
      //删除流程日志
      repository.delete(dto);
    }
  }

  @Override
  public ProcessNodeDTO saveNode(ProcessNodeDTO dto) {
    return nodeRepository.save(dto);
  }

  @Override
  public void cancelNode(ProcessNodeDTO dto) {
    Long processNodeId = dto.getProcessNodeId();
    // Same null check as cancel: without an id nothing is deleted.
    if (StringUtils.isEmpty(processNodeId)) {
      log.debug("流程节点日志不存在：" + processNodeId);
    } else {
      nodeRepository.delete(dto);
    }
  }

  @Override
  public List<ProcessDTO> findForPage(QueryProcessDTO queryDto, PageInfo pageInfo) {
    // Each filter is added only when its query field is non-null and non-empty. With no filters,
    // or a null queryDto, criteriaBuilder.and of an empty array is an always-true conjunction that
    // matches every row.
    Specification<ProcessDTO> specification = (root, criteriaQuery, criteriaBuilder) -> {
      List<Predicate> list = new ArrayList<>();

      if (queryDto != null && !StringUtils.isEmpty(queryDto.getProcessId())) {
        list.add(criteriaBuilder.equal(root.get("processId"), queryDto.getProcessId()));
      }

      if (queryDto != null && !StringUtils.isEmpty(queryDto.getProcessDefId())) {
        list.add(criteriaBuilder.equal(root.get("processDefId"), queryDto.getProcessDefId()));
      }

      if (queryDto != null && !StringUtils.isEmpty(queryDto.getProcessDefName())) {
        list.add(criteriaBuilder.equal(root.get("processDefName"), queryDto.getProcessDefName()));
      }

      // The createDate range applies only when both bounds are given, so a single bound is
      // ignored. Both ends are inclusive.
      if (queryDto != null && !StringUtils.isEmpty(queryDto.getStartCreateDate())
          && !StringUtils.isEmpty(queryDto.getEndCreateDate())) {
        Path<java.sql.Timestamp> path = root.get("createDate");
        java.sql.Timestamp startCreateDate = TimestampUtils
            .dateTimeStringToTimestamp(queryDto.getStartCreateDate());
        java.sql.Timestamp endCreateDate = TimestampUtils
            .dateTimeStringToTimestamp(queryDto.getEndCreateDate());
        list.add(criteriaBuilder.greaterThanOrEqualTo(path, startCreateDate));
        list.add(criteriaBuilder.lessThanOrEqualTo(path, endCreateDate));
      }

      return criteriaBuilder.and(list.toArray(new Predicate[list.size()]));
    };
    // Sorting by createDate descending puts the most recent records on page 0.
    Sort sort = new Sort(Sort.Direction.DESC, "createDate");
    // PageInfo's page number is passed through unchanged, so it must already count from 0, as the
    // controller arranges.
    Pageable pageable = PageRequest.of(pageInfo.getPageNumber(), pageInfo.getPageSize(), sort);
    Page<ProcessDTO> processPage = repository.findAll(specification, pageable);
    // The count across all pages goes back through PageInfo, while the return value holds only
    // this page's rows.
    pageInfo.setTotalNumber(processPage.getTotalElements());
    return processPage.getContent();
  }

  @Override
  public List<ProcessNodeDTO> findNodeByProcessId(QueryProcessNodeDTO queryDto) {
    // Nodes come back in ascending processNodeId order, and a null processId is rejected with
    // BaseException.
    if (queryDto.getProcessId() != null) {
      return nodeRepository.findByProcessIdOrderByProcessNodeIdAsc(queryDto.getProcessId());
    } else {
      throw new BaseException("流程标识参数不存在。");
    }
  }

}
