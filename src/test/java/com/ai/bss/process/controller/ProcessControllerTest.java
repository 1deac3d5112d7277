/*
 * Integration tests that post JSON to the /dmp/process endpoints through MockMvc against the full
 * Spring context. Each test checks the JSON reply and the rows left in both repositories. Every
 * test starts from empty tables, and two helpers build the POST and read a new id out of a reply's
 * data object.
 */
package com.ai.bss.process.controller;

import static org.hamcrest.Matchers.contains;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ai.bss.process.model.ProcessNodeDTO;
import com.ai.bss.process.repository.ProcessNodeRepository;
import com.ai.bss.process.repository.ProcessRepository;
import com.jayway.jsonpath.JsonPath;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.web.util.NestedServletException;

@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class ProcessControllerTest {
  @Autowired
  MockMvc mvc;
  @Autowired
  ProcessRepository repository;
  @Autowired
  ProcessNodeRepository nodeRepository;

  /**
   * Empties both tables before every test, so the counts and ids a test reads come only from its
   * own saves.
   */
  @Before
  public void clean() {
    nodeRepository.deleteAll();
    repository.deleteAll();
  }

  @Test
  public void saveStoresLogWithIdAndCreateDate() throws Exception {
    post("save", "{\"processDefId\":\"d1\",\"processDefName\":\"leave\"}")
        .andExpect(jsonPath("$.success").value(true))
        .andExpect(jsonPath("$.data.processId").isNumber())
        .andExpect(jsonPath("$.data.createDate").isNotEmpty())
        .andExpect(jsonPath("$.data.processDefName").value("leave"));
    assertEquals(1, repository.count());
  }

  @Test
  public void saveNodeStoresNodeOfProcess() throws Exception {
    // No process 7 was stored, yet the save is expected to succeed.
    post("saveNode", "{\"processId\":7}").andExpect(jsonPath("$.data.processNodeId").isNumber())
        .andExpect(jsonPath("$.data.processId").value(7));
    assertEquals(1, nodeRepository.count());
  }

  @Test
  public void cancelDeletesLogAndItsNodesOnly() throws Exception {
    long kept = id("save", "{}", "processId");
    long cancelled = id("save", "{}", "processId");
    post("saveNode", "{\"processId\":" + kept + "}");
    post("saveNode", "{\"processId\":" + cancelled + "}");
    // A cancel with no processId still reports success but deletes nothing, as the counts below
    // check.
    post("cancel", "{}").andExpect(jsonPath("$.success").value(true));
    assertEquals(2, repository.count());
    assertEquals(2, nodeRepository.count());
    // Only the named process and its node go; the other pair stays.
    post("cancel", "{\"processId\":" + cancelled + "}");
    assertEquals(1, repository.count());
    assertEquals(kept, (long) repository.findAll().get(0).getProcessId());
    List<ProcessNodeDTO> nodes = nodeRepository.findAll();
    assertEquals(1, nodes.size());
    assertEquals(kept, (long) nodes.get(0).getProcessId());
  }

  @Test
  public void cancelNodeDeletesOneNode() throws Exception {
    long cancelled = id("saveNode", "{\"processId\":1}", "processNodeId");
    long kept = id("saveNode", "{\"processId\":1}", "processNodeId");
    // An empty body names no node, so both rows must remain.
    post("cancelNode", "{}");
    assertEquals(2, nodeRepository.count());
    post("cancelNode", "{\"processNodeId\":" + cancelled + "}");
    List<ProcessNodeDTO> nodes = nodeRepository.findAll();
    assertEquals(1, nodes.size());
    assertEquals(kept, (long) nodes.get(0).getProcessNodeId());
  }

  @Test
  public void findForPageFiltersSortsAndPages() throws Exception {
    // Eleven records named n0 to n10 are saved, with d0 for even i and d1 for odd i. The short
    // pause spaces out their creation times.
    long last = 0;
    for (int i = 0; i < 11; i++) {
      Thread.sleep(5);
      last = id("save", "{\"processDefId\":\"d" + i % 2 + "\",\"processDefName\":\"n" + i + "\"}",
          "processId");
    }
    // With no paging fields the reply holds ten of the eleven rows, newest first, so n10 leads.
    post("findForPage", "{}").andExpect(jsonPath("$.total").value(11))
        .andExpect(jsonPath("$.data.length()").value(10))
        .andExpect(jsonPath("$.data[0].processDefName").value("n10"));
    // d0 holds six rows, newest first n10, n8, n6, n4, n2, n0; page 2 of size 3 gives n4, n2, n0,
    // so pageNumber counts from 1.
    post("findForPage", "{\"pageNumber\":2,\"pageSize\":3,\"businessParams\":{\"processDefId\":\"d0\"}}")
        .andExpect(jsonPath("$.total").value(6))
        .andExpect(jsonPath("$.data[*].processDefName").value(contains("n4", "n2", "n0")));
    post("findForPage", "{\"businessParams\":{\"processId\":" + last + "}}")
        .andExpect(jsonPath("$.data[*].processDefName").value(contains("n10")));
    // This window covers every row, so only the name filter narrows the result.
    String range = "\"startCreateDate\":\"2000-01-01 00:00:00\",\"endCreateDate\":\"2099-01-01 00:00:00\"";
    post("findForPage", "{\"businessParams\":{\"processDefName\":\"n3\"," + range + "}}")
        .andExpect(jsonPath("$.data[*].processDefName").value(contains("n3")));
    // Ending the window in 2001 leaves every row after it.
    post("findForPage", "{\"businessParams\":{" + range.replace("2099", "2001") + "}}")
        .andExpect(jsonPath("$.total").value(0));
    // Starting it in 2098 leaves every row before it.
    post("findForPage", "{\"businessParams\":{" + range.replace("2000", "2098") + "}}")
        .andExpect(jsonPath("$.total").value(0));
  }

  @Test
  public void findNodeByProcessIdListsNodesInOrder() throws Exception {
    // The node for process 6, saved between the two, shows the lookup filters by process and keeps
    // ascending node id order.
    long first = id("saveNode", "{\"processId\":5}", "processNodeId");
    post("saveNode", "{\"processId\":6}");
    long second = id("saveNode", "{\"processId\":5}", "processNodeId");
    post("findNodeByProcessId", "{\"processId\":5}")
        .andExpect(jsonPath("$.data[*].processNodeId").value(contains((int) first, (int) second)));
    // With no processId the request fails; MockMvc wraps the error in NestedServletException,
    // whose cause holds the message checked.
    try {
      post("findNodeByProcessId", "{}");
      fail();
    } catch (NestedServletException e) {
      assertEquals("流程标识参数不存在。", e.getCause().getMessage());
    }
  }

  private ResultActions post(String path, String json) throws Exception {
    return mvc.perform(MockMvcRequestBuilders.post("/dmp/process/" + path)
        .contentType(MediaType.APPLICATION_JSON).content(json));
  }

  /**
   * Reads the reply body and returns the data field named idField; JsonPath may give an Integer or
   * a Long, so the value goes through Number.
   */
  private long id(String path, String json, String idField) throws Exception {
    String body = post(path, json).andReturn().getResponse().getContentAsString();
    return ((Number) JsonPath.read(body, "$.data." + idField)).longValue();
  }
}
