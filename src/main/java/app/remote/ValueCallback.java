package app.remote;

import xa.i_2;

/**
 * One per awaitValue call; resumes that suspended caller with the value.
 */
public final class ValueCallback implements ValueCache.ValueListener {
    public final i_2<Object> cancellable;

    public ValueCallback(i_2<Object> cancellable) {
        this.cancellable = cancellable;
    }

    @Override
    public void onValue(Object obj) {
        this.cancellable.i(obj);
    }
}
