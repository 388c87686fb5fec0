/*
 * Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime), written
 * for this project because no registry serves that artifact.
 */
package androidx.databinding;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * Holds one value and notifies its callbacks (property id 0) when a different object is set.
 */
public class ObservableField<T> extends BaseObservable implements Serializable {

    private static final long serialVersionUID = 1L;

    private T mValue;

    /** Starts out holding null. */
    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    @Nullable
    public T get() {
        return mValue;
    }

    /**
     * Stores the value and notifies, unless it is the very object already held (boxed small
     * numbers and the same string instance count as unchanged).
     */
    public void set(T value) {
        if (value == mValue) {
            return;
        }
        mValue = value;
        notifyChange();
    }
}
