/*
 * Exposes POST endpoints under /dmp/process for saving and deleting process records and their node
 * records, paging through process records, and listing one process's nodes. Each endpoint takes a
 * JSON body and passes it straight to ProcessService. Results come back wrapped in ResponseResult,
 * and the two cancel endpoints return an empty success result. For paging, the caller's page
 * number and size become a PageInfo, which the service fills with the total match count before the
 * controller reads it back.
 */
package com.ai.bss.process.controller;

import com.ai.bss.infrastructure.protocol.PageInfo;
import com.ai.bss.infrastructure.protocol.RequestParams;
import com.ai.bss.infrastructure.protocol.ResponseResult;
import com.ai.bss.process.dto.QueryProcessDTO;
import com.ai.bss.process.dto.QueryProcessNodeDTO;
import com.ai.bss.process.model.ProcessDTO;
import com.ai.bss.process.model.ProcessNodeDTO;
import com.ai.bss.process.service.ProcessService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dmp/process")
public class ProcessController {
	@Autowired
	ProcessService service;

	@PostMapping("save")
	public ResponseResult<ProcessDTO> save(@RequestBody ProcessDTO dto) {
		dto = service.save(dto);
		return ResponseResult.sucess(dto);
	}

	@PostMapping("saveNode")
	public ResponseResult<ProcessNodeDTO> saveNode(@RequestBody ProcessNodeDTO dto) {
		dto = service.saveNode(dto);
		return ResponseResult.sucess(dto);
	}

	@PostMapping("cancel")
	public ResponseResult<ProcessDTO> cancel(@RequestBody ProcessDTO dto) {
		service.cancel(dto);
		return ResponseResult.sucess();
	}

	@PostMapping("cancelNode")
	public ResponseResult<ProcessNodeDTO> cancelNode(@RequestBody ProcessNodeDTO dto) {
		service.cancelNode(dto);
		return ResponseResult.sucess();
	}

	@PostMapping("findForPage")
	public ResponseResult<List<ProcessDTO>> findForPage(@RequestBody RequestParams<QueryProcessDTO> requestParams) {
		// Callers count pages from 1, but the service hands this number unchanged to Spring's
		// PageRequest, which counts from 0, so page 1 becomes 0. A missing number selects the
		// first page, and a missing size defaults to 10 rows.
		int pageNumber = requestParams.getPageNumber() == null ? 0 : requestParams.getPageNumber().intValue() - 1;
		int pageSize = requestParams.getPageSize() == null ? 10 : requestParams.getPageSize().intValue();
		PageInfo pageInfo = new PageInfo(pageNumber, pageSize);
		List<ProcessDTO> dtoList = service.findForPage(requestParams.getBusinessParams(), pageInfo);
		// The total is read only after findForPage returns, because the service sets it on this
		// same PageInfo as a side effect.
		return ResponseResult.sucess(pageInfo.getTotalNumber(), dtoList);
	}

	@PostMapping("findNodeByProcessId")
	public ResponseResult<List<ProcessNodeDTO>> findNodeByProcessId(@RequestBody QueryProcessNodeDTO dto) {
		List<ProcessNodeDTO> dtoList = service.findNodeByProcessId(dto);
		return ResponseResult.sucess(dtoList);
	}
}
