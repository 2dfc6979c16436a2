package io.bravovia.lib.text;

import io.bravovia.lib.store.ItemRecord;
import io.bravovia.lib.campaign.RequestRecord;
import io.bravovia.lib.model.ConsentEvent;
import io.bravovia.lib.events.defaults.ConsentRecord;
import io.bravovia.lib.metrics.model.BaseRecord;
import io.bravovia.lib.runtime.ArgumentRecord;
import io.bravovia.lib.runtime.tasks.errors.ExtendedEvent;
import io.bravovia.lib.sampling.VectorRecord;
import io.bravovia.lib.cache2.CacheEntry;

import kotlin.NoWhenBranchMatchedException;

public abstract class MessageText {

	/**
	 * Maps each known BaseRecord subtype to a source string; six of the types have no source and
	 * yield an empty string.
	 */
	public static final String describeType(BaseRecord request) {
		if (request instanceof ArgumentRecord || request instanceof ItemRecord
			|| request instanceof VectorRecord
			|| request instanceof ConsentRecord || request instanceof CacheEntry
			|| request instanceof ConsentEvent
		) {
			return "";
		}
		else if (request instanceof RequestRecord) {
            return String.valueOf(((RequestRecord) request).source.value);
        } else if (request instanceof ExtendedEvent) {
            return ((ExtendedEvent) request).source;
        }
		// Null or any other subtype ends here, so a new BaseRecord subtype needs its own branch.
		throw new NoWhenBranchMatchedException();
	}
}
