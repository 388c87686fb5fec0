/*
 * Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime), written
 * for this project because no registry serves that artifact.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps layouts to binding classes. Each module's generated-style mapper extends this; the merged
 * mapper that DataBindingUtil uses asks them in turn.
 */
public abstract class DataBinderMapper {

    /**
     * Creates the binding for a layout whose single root is {@code view}, or returns null when the
     * layout is not one of this mapper's.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /**
     * Creates the binding for a layout with several roots (a merge layout), or returns null when
     * the layout is not one of this mapper's.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** Returns the layout id for a root tag such as {@code layout/activity_main_0}, or 0. */
    public abstract int getLayoutId(String tag);

    /** Returns the name of a BR id, or null when this mapper does not know it. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one depends on; they are merged along with it. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
