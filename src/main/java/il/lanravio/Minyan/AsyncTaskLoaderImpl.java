package il.lanravio.Minyan;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

/**
 * Base loader that keeps the last loaded result and handles delivery, reset and cancellation of it.
 *
 * @param <D> The type of data to load.
 */
public abstract class AsyncTaskLoaderImpl<D> extends AsyncTaskLoader<D> {

    /**
     * The last loaded result data.
     */
    protected D mData;

    /**
     * Constructor.
     *
     * @param context the app context.
     */
    public AsyncTaskLoaderImpl(final Context context) {
        // Subclasses must call through here so the base AsyncTaskLoader keeps the context it needs
        // for getContext().
        super(context);
    }

    @Override
    public void deliverResult(final D data) {
        // A reset loader never keeps a result: late results are released here and never stored in
        // mData.
        if (isReset()) {
            // An async query came in while the loader is stopped.  We
            // don't need the result.
            releaseResources(data);
            return;
        }
        // mData is swapped before the old value is released, so mData never points at released
        // data.
        D oldData = mData;
        mData = data;

        if (isStarted()) {
            // If the Loader is currently started, we can immediately
            // deliver its results.
            super.deliverResult(data);
        }

        // At this point we can release the resources associated with
        // 'oldData' if needed; now that the new result is delivered we
        // know that it is no longer in use.
        if (oldData != null && oldData != data) {
            // Skipped when the same object is delivered again, as onStartLoading does with mData;
            // releasing it would free the data still held.
            releaseResources(oldData);
        }
    }

    @Override
    protected void onStartLoading() {
        // A cached result is handed over at once, so a restarted loader shows data without waiting
        // for a new load.
        if (mData != null) {
            deliverResult(mData);
        }

        registerObserver(getContext(), this);

        // takeContentChanged() is evaluated first, so the pending-change flag is cleared even when
        // mData is null and a load starts anyway.
        if (takeContentChanged() || mData == null) {
            // If the data has changed since the last time it was loaded
            // or is not currently available, start a load.
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    @Override
    protected void onReset() {
        // A running load is cancelled before the data is released; its result then arrives through
        // onCanceled and is released there.
        onStopLoading();

        if (mData != null) {
            releaseResources(mData);
            mData = null;
        }

        unregisterObserver(getContext(), this);
    }

    @Override
    public void onCanceled(final D data) {
        // Cancelled results never reach mData, so nothing else would release them.
        super.onCanceled(data);

        // At this point we can release the resources associated with 'data' if needed.
        releaseResources(data);
    }

    /**
     * Helper function to release anything from the Loader to be cleared up.
     *
     * @param data the data to release.
     */
    protected void releaseResources(final D data) {
        // Nothing to do here, subclasses can override
    }

    /**
     * Helper function to be able to register as observer to provider's content changes.
     *
     * @param context the app context.
     * @param loader  the loader.
     */
    protected void registerObserver(final Context context, final Loader<D> loader) {
        // Nothing to do here, subclasses can override
    }

    /**
     * Helper function to be able to unregister from provider's content changes.
     *
     * @param context the app context.
     * @param loader  the loader.
     */
    protected void unregisterObserver(final Context context, final Loader<D> loader) {
        // Nothing to do here, subclasses can override
    }
}
