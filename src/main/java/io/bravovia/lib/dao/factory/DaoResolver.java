/*
 * Maps a stored record, or a descriptor of one, to the matching DAO on BravoViaDb. Each method
 * walks an instanceof chain in a fixed order and the first match decides. resolveDao takes a
 * BaseRecord, while resolveDaoForRequest and resolveAdapter take a Descriptor, and resolveAdapter
 * wraps the chosen DAO in a new DaoAdapter. In every chain exactly two types resolve to null
 * because they have no table, and an unlisted type throws NoWhenBranchMatchedException.
 */
package io.bravovia.lib.dao.factory;

import io.bravovia.lib.campaign.RequestRecord;
import io.bravovia.lib.campaign.SessionEvent;
import io.bravovia.lib.model.ConsentEvent;
import io.bravovia.lib.events.defaults.ConsentRecord;
import io.bravovia.lib.model.ResultModel;
import io.bravovia.lib.model.StatusModel;
import io.bravovia.lib.dao2.DaoAdapter;
import io.bravovia.lib.db.BravoViaDb;
import io.bravovia.lib.network.BaseScanner;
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
import io.bravovia.lib.cache2.WindowEventFlow;
import io.bravovia.lib.cache.model.Descriptor;
import io.bravovia.lib.storage2.CachedPage;
import io.bravovia.lib.storage2.DecodingDraft;
import io.bravovia.lib.storage2.DecodingSnapshot;
import io.bravovia.lib.storage2.TimedEntry;
import io.bravovia.lib.events.defaults.DefaultNetworkEvent;
import io.bravovia.lib.model.list.ListEntity;
import io.bravovia.lib.store.DefaultConfig;
import io.bravovia.lib.store.DataRecord;
import io.bravovia.lib.store.ItemRecord;
import io.bravovia.lib.store.ObjectRecord;
import io.bravovia.lib.metrics.BaseRequest;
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
     * The branches line up with the descriptor chains below position by position: the nth record
     * type here reaches the same getter as the nth descriptor type there. For example, CachedPage
     * and DecodingDraft are both fourth and both use getAdapterDao. Keep that alignment when
     * inserting a type. Because the first matching instanceof wins, an object of two listed types
     * takes the earlier branch, so moving a branch can change which DAO it gets.
     */
    public static final BaseScanner resolveDao(BaseRecord baseRecord, BravoViaDb bravoViaDb) {
        BaseScanner dao;
        // DefaultRecord and CoreRecord share one DAO: both name the bravovia row, DataRecord.
        if (baseRecord instanceof DataRecord) {
            dao = bravoViaDb.getTrackingDao();
        } else if (baseRecord instanceof MetricEvent) {
            dao = bravoViaDb.getBravoviaDao();
        } else if (baseRecord instanceof TimedEntry) {
            dao = bravoViaDb.getPostDao();
        } else if (baseRecord instanceof CachedPage) {
            dao = bravoViaDb.getAdapterDao();
        } else if (baseRecord instanceof CacheEntry) {
            dao = null; // kept in the "advert" preferences (PreferencesStore), no table
        } else if (baseRecord instanceof ConfigSnapshot) {
            dao = bravoViaDb.getListDao();
        } else if (baseRecord instanceof ConsentRecord) {
            dao = bravoViaDb.getMinDao();
        } else if (baseRecord instanceof ItemRecord) {
            dao = bravoViaDb.getPairedDao();
        } else if (baseRecord instanceof ConsentEvent) {
            dao = bravoViaDb.getArgumentsDao();
        } else if (baseRecord instanceof RequestRecord) {
            dao = bravoViaDb.getAdvertDao();
        } else if (baseRecord instanceof ExtendedEvent) {
            dao = bravoViaDb.getMissDao();
        } else if (baseRecord instanceof VectorRecord) {
            dao = bravoViaDb.getStringDao();
        } else if (baseRecord instanceof ListEntity) {
            dao = bravoViaDb.getConsentsDao();
        } else if (baseRecord instanceof EventSnapshot) {
            dao = bravoViaDb.getPostsDao();
        } else if (baseRecord instanceof ArgumentRecord) {
            dao = bravoViaDb.getDecodingDao();
        } else if (baseRecord instanceof io.bravovia.lib.cache2.CacheEntry) {
            dao = bravoViaDb.getIabDao();
        } else if (baseRecord instanceof MetricSample) {
            dao = null; // kept in preferences (BasePreferencesStore), no table
        } else if (baseRecord instanceof AdvertEntity) {
            dao = bravoViaDb.getObjectsDao();
        } else {
            // A null record matches no instanceof test, so it ends here too.
            throw new NoWhenBranchMatchedException();
        }
        // dao is already a BaseScanner, so this returns the selected getter's result, and null for
        // the two branches without a table.
        return !(dao instanceof BaseScanner) ? null : dao;
    }

    /**
     * Returns a DaoAdapter over the descriptor type's DAO on BravoViaDb; preference-stored types
     * yield null. Unlisted types, and null, throw NoWhenBranchMatchedException.
     */
    public static final DaoAdapter resolveAdapter(Descriptor descriptor, BravoViaDb bravoViaDb) {
        DaoAdapter adapter;
        // DefaultConfig (CoreConfig names the same descriptor) reads the bravovia DAO, as in
        // resolveDaoForRequest.
        if (descriptor instanceof DefaultConfig) {
            // A new DaoAdapter is built on every call and none is cached, so two calls for the
            // same type give distinct adapters over the same DAO.
            adapter = new DaoAdapter(bravoViaDb.getTrackingDao());
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof ResponseWrapper) {
            adapter = new DaoAdapter(bravoViaDb.getBravoviaDao());
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof DecodingSnapshot) {
            adapter = new DaoAdapter(bravoViaDb.getPostDao());
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof DecodingDraft) {
            adapter = new DaoAdapter(bravoViaDb.getAdapterDao());
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof DataBase) {
            // DataBase pairs with the runtime.tasks CacheEntry record, which resolveDao also maps
            // to null.
            adapter = null; // preference-stored records have no table
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof ReportSink) {
            adapter = new DaoAdapter(bravoViaDb.getListDao());
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof ResultModel) {
            adapter = new DaoAdapter(bravoViaDb.getMinDao());
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof ObjectRecord) {
            adapter = new DaoAdapter(bravoViaDb.getPairedDao());
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof StatusModel) {
            adapter = new DaoAdapter(bravoViaDb.getArgumentsDao());
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof SessionEvent) {
            adapter = new DaoAdapter(bravoViaDb.getAdvertDao());
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof ErrorBase) {
            adapter = new DaoAdapter(bravoViaDb.getMissDao());
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof EventFlowBase) {
            adapter = new DaoAdapter(bravoViaDb.getStringDao());
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof DefaultNetworkEvent) {
            adapter = new DaoAdapter(bravoViaDb.getConsentsDao());
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof ResultBase) {
            adapter = new DaoAdapter(bravoViaDb.getPostsDao());
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof SupportBase) {
            adapter = new DaoAdapter(bravoViaDb.getDecodingDao());
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof WindowEventFlow) {
            // WindowEventFlow pairs with the cache2 CacheEntry record on getIabDao.
            adapter = new DaoAdapter(bravoViaDb.getIabDao());
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof BaseRequest) {
            // BaseRequest pairs with the MetricSample record, which resolveDao also maps to null.
            adapter = null; // preference-stored records have no table
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else if (descriptor instanceof ModelBase) {
            adapter = new DaoAdapter(bravoViaDb.getObjectsDao());
            if (adapter == null) {
                adapter = null;
            }
            return adapter instanceof DaoAdapter ? adapter : null;
        } else {
            // A null descriptor fails every instanceof test and lands here.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same descriptor-to-getter mapping as resolveAdapter, but it returns the raw DAO rather than
     * wrapping it. It gives null for DataBase and BaseRequest and throws
     * NoWhenBranchMatchedException for null or unlisted descriptors.
     */
    public static final BaseScanner resolveDaoForRequest(Descriptor descriptor, BravoViaDb bravoViaDb) {
        BaseScanner dao;
        if (descriptor instanceof DefaultConfig) {
            dao = bravoViaDb.getTrackingDao();
        } else if (descriptor instanceof ResponseWrapper) {
            dao = bravoViaDb.getBravoviaDao();
        } else if (descriptor instanceof DecodingSnapshot) {
            dao = bravoViaDb.getPostDao();
        } else if (descriptor instanceof DecodingDraft) {
            dao = bravoViaDb.getAdapterDao();
        } else if (descriptor instanceof DataBase) {
            dao = null; // kept in the "advert" preferences (PreferencesStore), no table
        } else if (descriptor instanceof ReportSink) {
            dao = bravoViaDb.getListDao();
        } else if (descriptor instanceof ResultModel) {
            dao = bravoViaDb.getMinDao();
        } else if (descriptor instanceof ObjectRecord) {
            dao = bravoViaDb.getPairedDao();
        } else if (descriptor instanceof StatusModel) {
            dao = bravoViaDb.getArgumentsDao();
        } else if (descriptor instanceof SessionEvent) {
            dao = bravoViaDb.getAdvertDao();
        } else if (descriptor instanceof ErrorBase) {
            dao = bravoViaDb.getMissDao();
        } else if (descriptor instanceof EventFlowBase) {
            dao = bravoViaDb.getStringDao();
        } else if (descriptor instanceof DefaultNetworkEvent) {
            dao = bravoViaDb.getConsentsDao();
        } else if (descriptor instanceof ResultBase) {
            dao = bravoViaDb.getPostsDao();
        } else if (descriptor instanceof SupportBase) {
            dao = bravoViaDb.getDecodingDao();
        } else if (descriptor instanceof WindowEventFlow) {
            dao = bravoViaDb.getIabDao();
        } else if (descriptor instanceof BaseRequest) {
            dao = null; // kept in preferences (BasePreferencesStore), no table
        } else if (descriptor instanceof ModelBase) {
            dao = bravoViaDb.getObjectsDao();
        } else {
            // This is reached by null and by any descriptor outside the eighteen listed types.
            throw new NoWhenBranchMatchedException();
        }
        // This passes the getter's result through unchanged; only the two branches without a table
        // yield null.
        return !(dao instanceof BaseScanner) ? null : dao;
    }
}
