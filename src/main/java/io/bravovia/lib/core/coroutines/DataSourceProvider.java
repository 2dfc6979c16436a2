/*
 * A SuspendTask that also exposes a DataSource through getDataSource.
 */
package io.bravovia.lib.core.coroutines;

import io.bravovia.lib.core.coroutines.flow.DataSource;
import io.bravovia.lib.task.SuspendTask;

public interface DataSourceProvider extends SuspendTask {

    DataSource getDataSource();
}
