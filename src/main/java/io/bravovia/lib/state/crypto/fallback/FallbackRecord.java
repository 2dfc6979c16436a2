/*
 * NetworkSnapshot subclass that adds no fields or behaviour; its constructor only calls the
 * parent's.
 */
package io.bravovia.lib.state.crypto.fallback;

import io.bravovia.lib.core.snapshot.NetworkSnapshot;

public final class FallbackRecord extends NetworkSnapshot {
  public FallbackRecord() {
    super();
  }
}
