/*
 * Declares bravovia record operations as Kotlin suspend functions seen from Java: each
 * Continuation-taking method returns Object, while observe returns a Flow and observeAll a
 * MetricEvent.
 */
package io.bravovia.lib.dao;

import io.bravovia.lib.task.SuspendTask;
import io.bravovia.lib.codes.request.query.params.QueryParams;
import io.bravovia.lib.metrics.event.MetricEvent;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface DataRecordDao extends SuspendTask {
  public Object fetchRecent(int limit, Continuation continuation);

  public Object fetchAll(Continuation continuation);

  public Flow observe(QueryParams queryParams);

  public MetricEvent observeAll();

  public Object clearAll(Continuation continuation);
}
