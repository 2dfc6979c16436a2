package io.bravovia.lib.dao.factory;

import io.bravovia.lib.campaign.RequestRecord;
import io.bravovia.lib.campaign.SessionEvent;
import io.bravovia.lib.model.ConsentEvent;
import io.bravovia.lib.campaign.model.ConsentRecord;
import io.bravovia.lib.model.ResultModel;
import io.bravovia.lib.model.StatusModel;
import io.bravovia.lib.dao2.DaoAdapter;
import io.bravovia.lib.db.BravoViaDb;
import io.bravovia.lib.network.repository.ScanRepository;
import io.bravovia.lib.records.CoreConfig;
import io.bravovia.lib.records.CoreRecord;
import io.bravovia.lib.runtime.AdvertEntity;
import io.bravovia.lib.runtime.ArgumentRecord;
import io.bravovia.lib.runtime.ModelBase;
import io.bravovia.lib.runtime.SupportBase;
import io.bravovia.lib.runtime.tasks.CacheEntry;
import io.bravovia.lib.runtime.tasks.DataBase;
import io.bravovia.lib.runtime.tasks.errors.ErrorBase;
import io.bravovia.lib.runtime.tasks.errors.ExtendedEvent;
import io.bravovia.lib.runtime.tasks.errors.model.EventSnapshot;
import io.bravovia.lib.runtime.tasks.errors.model.ResultBase;
import io.bravovia.lib.sampling.ConfigSnapshot;
import io.bravovia.lib.sampling.EventFlowBase;
import io.bravovia.lib.sampling.ReportSink;
import io.bravovia.lib.sampling.VectorRecord;
import io.bravovia.lib.sampling.cache.SampleCacheEntry;
import io.bravovia.lib.cache2.WindowEventFlow;
import io.bravovia.lib.cache.model.Descriptor;
import io.bravovia.lib.storage2.CachedPage;
import io.bravovia.lib.storage2.DecodingDraft;
import io.bravovia.lib.storage2.DecodingSnapshot;
import io.bravovia.lib.storage2.TimedEntry;
import io.bravovia.lib.events.defaults.DefaultNetworkEvent;
import io.bravovia.lib.storage.events.defaults.NetworkEventRecord;
import io.bravovia.lib.store.DefaultConfig;
import io.bravovia.lib.store.DefaultRecord;
import io.bravovia.lib.store.ItemRecord;
import io.bravovia.lib.store.ObjectRecord;
import io.bravovia.lib.store.metrics.BaseRequest;
import io.bravovia.lib.metrics.MetricSample;
import io.bravovia.lib.metrics.model.BaseRecord;
import io.bravovia.lib.metrics.event.MetricEvent;
import io.bravovia.lib.metrics.event.ResponseWrapper;

import kotlin.NoWhenBranchMatchedException;

/**
 * Routes record and descriptor types to their DAO or adapter on BravoViaDb. All three methods
 * cover the same eighteen storage slots, so a new type has to be added to each of them.
 */
public abstract class DaoResolver {
    /**
     * Chooses the DAO by the record's runtime class. The first matching instanceof wins, so a
     * subtype of a listed type must come before that type. Any other type, and null, throws
     * NoWhenBranchMatchedException.
     */
    public static final ScanRepository resolveDao(BaseRecord baseRecord, BravoViaDb bravoViaDb) {
        ScanRepository dao;
        // DefaultRecord and CoreRecord share one DAO.
        if ((baseRecord instanceof DefaultRecord) || (baseRecord instanceof CoreRecord)) {
            dao = bravoViaDb.defaultRecordDao();
        } else if (baseRecord instanceof MetricEvent) {
            dao = bravoViaDb.metricEventDao();
        } else if (baseRecord instanceof TimedEntry) {
            dao = bravoViaDb.timedEntryDao();
        } else if (baseRecord instanceof CachedPage) {
            dao = bravoViaDb.cachedPageDao();
        } else if (baseRecord instanceof CacheEntry) {
            dao = bravoViaDb.cacheEntryDao();
        } else if (baseRecord instanceof ConfigSnapshot) {
            dao = bravoViaDb.configSnapshotDao();
        } else if (baseRecord instanceof ConsentRecord) {
            dao = bravoViaDb.consentRecordDao();
        } else if (baseRecord instanceof ItemRecord) {
            dao = bravoViaDb.itemRecordDao();
        } else if (baseRecord instanceof ConsentEvent) {
            dao = bravoViaDb.consentEventDao();
        } else if (baseRecord instanceof RequestRecord) {
            dao = bravoViaDb.requestRecordDao();
        } else if (baseRecord instanceof ExtendedEvent) {
            dao = bravoViaDb.extendedEventDao();
        } else if (baseRecord instanceof VectorRecord) {
            dao = bravoViaDb.vectorRecordDao();
        } else if (baseRecord instanceof NetworkEventRecord) {
            dao = bravoViaDb.networkEventRecordDao();
        } else if (baseRecord instanceof EventSnapshot) {
            dao = bravoViaDb.eventSnapshotDao();
        } else if (baseRecord instanceof ArgumentRecord) {
            dao = bravoViaDb.argumentRecordDao();
        } else if (baseRecord instanceof SampleCacheEntry) {
            dao = bravoViaDb.sampleCacheEntryDao();
        } else if (baseRecord instanceof MetricSample) {
            dao = bravoViaDb.metricSampleDao();
        } else if (baseRecord instanceof AdvertEntity) {
            dao = bravoViaDb.advertEntityDao();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // instanceof is false for null, so a null DAO from the database comes back as null, and
        // any other result is returned as is.
        return !(dao instanceof ScanRepository) ? null : dao;
    }

    /**
     * Returns the prebuilt adapter field on BravoViaDb for the descriptor type. An unset field
     * yields null. Unlisted types, and null, throw NoWhenBranchMatchedException.
     */
    public static final DaoAdapter resolveAdapter(Descriptor descriptor, BravoViaDb bravoViaDb) {
        DaoAdapter adapter;
        // DefaultConfig and CoreConfig both read defaultConfigAdapter, just as both map to
        // defaultRecordDao in resolveDaoForRequest.
        if (descriptor instanceof DefaultConfig) {
            adapter = bravoViaDb.defaultConfigAdapter;
            if (adapter == null) {
                adapter = null;
            }
            // instanceof is false for null, so an unset field returns null here.
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof CoreConfig) {
            adapter = bravoViaDb.defaultConfigAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof ResponseWrapper) {
            adapter = bravoViaDb.responseWrapperAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof DecodingSnapshot) {
            adapter = bravoViaDb.decodingSnapshotAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof DecodingDraft) {
            adapter = bravoViaDb.decodingDraftAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof DataBase) {
            adapter = bravoViaDb.dataBaseAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof ReportSink) {
            adapter = bravoViaDb.reportSinkAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof ResultModel) {
            adapter = bravoViaDb.resultModelAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof ObjectRecord) {
            adapter = bravoViaDb.objectRecordAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof StatusModel) {
            adapter = bravoViaDb.statusModelAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof SessionEvent) {
            adapter = bravoViaDb.sessionEventAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof ErrorBase) {
            adapter = bravoViaDb.errorBaseAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof EventFlowBase) {
            adapter = bravoViaDb.eventFlowBaseAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof DefaultNetworkEvent) {
            adapter = bravoViaDb.defaultNetworkEventAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof ResultBase) {
            adapter = bravoViaDb.resultBaseAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof SupportBase) {
            adapter = bravoViaDb.supportBaseAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof WindowEventFlow) {
            adapter = bravoViaDb.windowEventFlowAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof BaseRequest) {
            adapter = bravoViaDb.baseRequestAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof ModelBase) {
            adapter = bravoViaDb.modelBaseAdapter;
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Descriptor counterpart of resolveDao. Each branch here picks the DAO chosen by the branch in
     * the same position in resolveDao; for example, ResponseWrapper gets metricEventDao, as
     * MetricEvent does. Keep the two lists in the same order so that pairing holds.
     */
    public static final ScanRepository resolveDaoForRequest(Descriptor descriptor, BravoViaDb bravoViaDb) {
        ScanRepository dao;
        // The shared DAO mirrors resolveDao, where DefaultRecord and CoreRecord use it together.
        if ((descriptor instanceof DefaultConfig) || (descriptor instanceof CoreConfig)) {
            dao = bravoViaDb.defaultRecordDao();
        } else if (descriptor instanceof ResponseWrapper) {
            dao = bravoViaDb.metricEventDao();
        } else if (descriptor instanceof DecodingSnapshot) {
            dao = bravoViaDb.timedEntryDao();
        } else if (descriptor instanceof DecodingDraft) {
            dao = bravoViaDb.cachedPageDao();
        } else if (descriptor instanceof DataBase) {
            dao = bravoViaDb.cacheEntryDao();
        } else if (descriptor instanceof ReportSink) {
            dao = bravoViaDb.configSnapshotDao();
        } else if (descriptor instanceof ResultModel) {
            dao = bravoViaDb.consentRecordDao();
        } else if (descriptor instanceof ObjectRecord) {
            dao = bravoViaDb.itemRecordDao();
        } else if (descriptor instanceof StatusModel) {
            dao = bravoViaDb.consentEventDao();
        } else if (descriptor instanceof SessionEvent) {
            dao = bravoViaDb.requestRecordDao();
        } else if (descriptor instanceof ErrorBase) {
            dao = bravoViaDb.extendedEventDao();
        } else if (descriptor instanceof EventFlowBase) {
            dao = bravoViaDb.vectorRecordDao();
        } else if (descriptor instanceof DefaultNetworkEvent) {
            dao = bravoViaDb.networkEventRecordDao();
        } else if (descriptor instanceof ResultBase) {
            dao = bravoViaDb.eventSnapshotDao();
        } else if (descriptor instanceof SupportBase) {
            dao = bravoViaDb.argumentRecordDao();
        } else if (descriptor instanceof WindowEventFlow) {
            dao = bravoViaDb.sampleCacheEntryDao();
        } else if (descriptor instanceof BaseRequest) {
            dao = bravoViaDb.metricSampleDao();
        } else if (descriptor instanceof ModelBase) {
            dao = bravoViaDb.advertEntityDao();
        } else {
            // Same failure as in resolveDao: unlisted descriptor types, and null, throw.
            throw new NoWhenBranchMatchedException();
        }
        // A null DAO is returned as null; callers must be ready for that.
        return !(dao instanceof ScanRepository) ? null : dao;
    }
}
