package io.bravovia.lib.network;

import io.bravovia.lib.metrics.model.BaseRecord;

import java.util.List;

/** Base of the SDK's Room DAOs: the record-store operations their adapters (DaoAdapter) call. */
public abstract class BaseScanner {
  public abstract List findByKeyAndLimit(String key, int limit);
  public abstract int countBefore(long time);
  public abstract int countRows(long time);
  public abstract int countForIds(List ids);
  public abstract List findByIds(List records);
  public abstract int countByIds(List ids);
  public abstract List findPage(int limit);
  public abstract Object loadRecord(long time, String key);
  public abstract List findByBatch(List records);
  public abstract int countOf(BaseRecord record);
  public abstract List queryPage(String key, int limit);
  public abstract BaseRecord findByTimestamp(long time);
  public abstract long getId(BaseRecord record);
  public abstract List listBatch(int limit);
  public abstract long getTimestamp(BaseRecord record);
  public abstract BaseRecord getById(long id);
}
