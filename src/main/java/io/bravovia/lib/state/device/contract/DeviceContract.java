/*
 * Adds nothing to SuspendTask, so implementers take on its contract unchanged.
 */
package io.bravovia.lib.state.device.contract;

import io.bravovia.lib.task.SuspendTask;

public interface DeviceContract extends SuspendTask {}
