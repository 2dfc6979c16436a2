/*
 * Reads samples from the preferences store it extends and filters or rewrites them by their
 * success flag. listBatch returns the failed samples from one page. countRows deletes successful
 * samples that ended before a threshold. countForIds reloads entries by id and saves them again
 * marked successful. Every operation goes through the inherited loadPage, removeEntry, loadEntry
 * and saveEntry.
 */
package io.bravovia.lib.advert.store;

import io.bravovia.lib.consent.StringCache;
import io.bravovia.lib.metrics.MetricSample;
import io.bravovia.lib.metrics.model.BaseRecord;
import io.bravovia.lib.storage.BasePreferencesStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class AdvertRepository extends BasePreferencesStore {
    public static final AdvertRepositoryCompanion Companion = new AdvertRepositoryCompanion();
    public final StringCache dataSource;
    public final Lazy lazyValue;

    public AdvertRepository(StringCache dataSource) {
        this.dataSource = dataSource;
        // Kotlin's lazy runs AdvertRepositoryLazyInit only on the first read of lazyValue, not
        // here in the constructor.
        lazyValue = LazyKt.lazy(AdvertRepositoryLazyInit.INSTANCE);
    }

    @Override
    public final List listBatch(int limit) {
        List page = loadPage(limit);
        ArrayList result = new ArrayList<>();
        for (Object item : page) {
            // The limit bounds the page that is loaded, not the result: with limit 10 and 3
            // successful samples, at most 7 come back.
            if (!((MetricSample) item).success) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public final int countRows(long threshold) {
        // Integer.MAX_VALUE loads every entry, so no old successful sample escapes pruning.
        List page = loadPage(Integer.MAX_VALUE);
        ArrayList toDelete = new ArrayList<>();
        for (Object item : page) {
            MetricSample sample = (MetricSample) item;
            if (sample.success && sample.endTime < threshold) {
                toDelete.add(item);
            }
        }
        int removed = 0;
        for (BaseRecord record : (List<BaseRecord>) toDelete) {
            // Entries are removed by their time-millis key, and the return value is the sum of
            // what each removeEntry call reports.
            removed += removeEntry(record.getTimeMillis());
        }
        return removed;
    }

    @Override
    public final int countForIds(List ids) {
        ArrayList found = new ArrayList<>();
        for (Number number : (List<Number>) ids) {
            // Each id becomes a decimal string key, e.g. 42 becomes "42"; ids with no stored entry
            // are skipped, so the count can be lower than ids.size().
            BaseRecord record = loadEntry(String.valueOf(number.longValue()));
            if (record != null) {
                found.add(record);
            }
        }
        ArrayList saved = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(found, 10));
        for (MetricSample sample : (List<MetricSample>) found) {
            saved.add(Long.valueOf(saveEntry(MetricSample.withSuccess(sample), true)));
        }
        return saved.size();
    }
}
