/*
 * Decides whether to store a cached config response after a fetch. It stores only when the cached
 * task succeeded with a result and the fetch did not return a response with the same fetch time;
 * storing runs a CacheWriter and then a CacheUpdater on the cache's executor, and finishes with a
 * CallbackAdapter on the fetcher's executor. In every other case it returns a task already
 * resolved to false.
 */
package app.compat;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutorService;

import app.config.ConfigFetcher;
import app.dispatch.CallbackAdapter;
import app.settings.CacheUpdater;
import app.settings.CacheWriter;
import app.settings.ConfigCache;
import app.settings.ConfigResponse;
import app.tasks.SuccessListener;
import app.tasks.TaskUtils;
import app.util.DataSource;

public final class TaskChain implements DataSource.Consumer, SuccessListener {

    /**
     * Held as Object and cast in then; they must be a ConfigFetcher and two Tasks, in that order.
     */
    public final Object fetcher;
    public final Object cachedTask;
    public final Object fetchTask;

    public TaskChain(Object fetcher, Object cachedTask, Object fetchTask) {
        this.fetcher = fetcher;
        this.cachedTask = cachedTask;
        this.fetchTask = fetchTask;
    }

    /**
     * The task argument is ignored; only the two stored tasks decide the outcome.
     */
    @Override
    public final Object then(Task task) {
        ConfigFetcher configFetcher = (ConfigFetcher) this.fetcher;
        Task cached = (Task) this.cachedTask;
        Task fetched = (Task) this.fetchTask;
        configFetcher.getClass();
        Task result;
        // A failed or empty cached task leaves nothing to store, so the result is false.
        if (cached.isSuccessful() && cached.getResult() != null) {
            ConfigResponse response = (ConfigResponse) cached.getResult();
            // A failed fetch does not stop the store; only a matching fetch time does.
            if (fetched.isSuccessful()) {
                ConfigResponse other = (ConfigResponse) fetched.getResult();
                // Nothing to store when both responses carry the same fetch time.
                if (other != null && response.fetchTime.equals(other.fetchTime)) {
                    return TaskUtils.forResult(Boolean.FALSE);
                }
            }
            ConfigCache cache = configFetcher.cache;
            cache.getClass();
            CacheWriter writer = new CacheWriter(cache, response);
            ExecutorService executor = cache.executor;
            // onSuccessTask starts the updater only after the writer succeeds; both run on the
            // cache's executor.
            Task stored = TaskUtils.call(writer, executor).onSuccessTask(executor, new CacheUpdater(cache, response));
            CallbackAdapter adapter = new CallbackAdapter(configFetcher, 6);
            // continueWith runs the adapter whether storing succeeded or failed.
            result = stored.continueWith(configFetcher.executor, adapter);
        } else {
            result = TaskUtils.forResult(Boolean.FALSE);
        }
        return result;
    }

    /**
     * Casts the argument to AnalyticsListener; nothing else happens.
     */
    @Override
    public final void invoke(Object o) {
        AnalyticsListener listener = (AnalyticsListener) o;
        listener.getClass();
    }
}
