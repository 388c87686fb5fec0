/*
 * Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime), written
 * for this project because no registry serves that artifact. It carries only what the app's
 * generated-style bindings (XxxBinding + XxxBindingImpl) call.
 */
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base class of every binding. It finds the views of an inflated layout by their tags and ids
 * ({@link #mapBindings}), watches the Observables and LiveData a binding registers as numbered local
 * fields, and runs the subclass's {@link #executeBindings()} on the main thread when something
 * changed.
 *
 * <p>Layouts come as the data-binding compiler leaves them: no {@code <layout>} wrapper, the root
 * tagged {@code layout/<name>_0}, each bound view tagged {@code binding_<n>}. The bindings clear
 * those tags once mapped, so the binding of a root view is remembered here, by view, rather than in
 * a tag.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";

    private static final String LAYOUT_TAG_PREFIX = "layout";

    /**
     * Root view to its binding. The value is weak: the root keeps its binding alive through the
     * attach listener it holds, so neither outlives the other because of this map.
     */
    private static final Map<View, WeakReference<ViewDataBinding>> BINDING_OF_ROOT =
            new WeakHashMap<>();

    /** The component given at inflation, null when the app has none. */
    @Nullable
    protected final DataBindingComponent mBindingComponent;

    private final View mRoot;

    /** One slot per local field id; the listener on whatever is registered there. */
    private final FieldListener[] mLocalFieldListeners;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mRebindPosted = false;
            }
            if (!mRoot.isAttachedToWindow()) {
                // Nothing on screen to update yet: bind when the root is attached.
                mRebindOnAttach = true;
                return;
            }
            executePendingBindings();
        }
    };

    private final View.OnAttachStateChangeListener mRootAttachListener =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    if (mRebindOnAttach) {
                        mRebindOnAttach = false;
                        executePendingBindings();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            };

    /** The binding of the layout that includes this one; it runs this one's bindings. */
    private ViewDataBinding mContainingBinding;

    private LifecycleOwner mLifecycleOwner;

    private StartObserver mStartObserver;

    private boolean mRebindPosted;

    private boolean mRebindOnAttach;

    private boolean mExecutingBindings;

    /** True while a LiveData is being observed, so its first replayed value is not a change. */
    private boolean mRegisteringLiveData;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = toBindingComponent(bindingComponent);
        mRoot = root;
        mLocalFieldListeners = new FieldListener[localFieldCount];
        root.addOnAttachStateChangeListener(mRootAttachListener);
    }

    /** The outermost view of the layout (the first one for a layout with several roots). */
    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /** Marks every expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    /** True when some expression is dirty, here or in an included binding. */
    public abstract boolean hasPendingBindings();

    /** Sets the variable with this BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /** Writes the dirty expressions to the views. */
    protected abstract void executeBindings();

    /**
     * Called when what is registered in a local field changed; {@code fieldId} is the BR id of the
     * changed property (0 for the whole object, and always 0 for LiveData). Returns true when the
     * binding became dirty.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Sets the owner whose lifecycle LiveData is observed with. Registered LiveData move to the new
     * owner; bindings wait while the owner is not started and run when it starts.
     */
    @MainThread
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner == mLifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mStartObserver != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mStartObserver == null) {
                mStartObserver = new StartObserver(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mStartObserver);
        }
        for (FieldListener listener : mLocalFieldListeners) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /**
     * Runs the pending bindings now, on the calling (main) thread. An included binding hands this
     * to the binding that includes it, which runs both.
     */
    @MainThread
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeIfPending();
        }
    }

    /** Runs an included binding's pending bindings as part of the including binding's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeIfPending();
        }
    }

    private void executeIfPending() {
        if (mExecutingBindings) {
            // A change made while binding: bind again afterwards.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mExecutingBindings = true;
        try {
            executeBindings();
        } finally {
            mExecutingBindings = false;
        }
    }

    /**
     * Schedules {@link #executePendingBindings()} on the main thread. With a lifecycle owner that
     * has not started, nothing is posted: the bindings run when it starts.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null
                && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mRebindPosted) {
                return;
            }
            mRebindPosted = true;
        }
        mMainHandler.post(mRebindRunnable);
    }

    /**
     * Makes {@code included} a part of this binding: its rebind requests and pending bindings go
     * through this one.
     */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Watches {@code observable} as local field {@code localFieldId}, replacing what was watched
     * there; null stops watching. Returns true when the registration changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return register(localFieldId, observable, false);
    }

    /**
     * Watches {@code liveData} as local field {@code localFieldId} with the lifecycle owner (not at
     * all while there is none), replacing what was watched there; null stops watching. Returns true
     * when the registration changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        mRegisteringLiveData = true;
        try {
            return register(localFieldId, liveData, true);
        } finally {
            mRegisteringLiveData = false;
        }
    }

    private boolean register(int localFieldId, Object target, boolean liveData) {
        FieldListener current = mLocalFieldListeners[localFieldId];
        if (target == null) {
            if (current == null) {
                return false;
            }
            current.stop();
            mLocalFieldListeners[localFieldId] = null;
            return true;
        }
        if (current != null) {
            if (current.target == target) {
                return false;
            }
            current.stop();
        }
        FieldListener listener = liveData
                ? new LiveDataListener(this, localFieldId)
                : new PropertyListener(this, localFieldId);
        mLocalFieldListeners[localFieldId] = listener;
        listener.setLifecycleOwner(mLifecycleOwner);
        listener.start(target);
        return true;
    }

    private void onLocalFieldChanged(int localFieldId, Object target, int fieldId) {
        if (mRegisteringLiveData) {
            return;
        }
        if (onFieldChange(localFieldId, target, fieldId)) {
            requestRebind();
        }
    }

    /** Remembers this binding as the binding of {@code root}. */
    protected void setRootTag(View root) {
        synchronized (BINDING_OF_ROOT) {
            BINDING_OF_ROOT.put(root, new WeakReference<>(this));
        }
    }

    /** Remembers this binding as the binding of each of a merge layout's roots. */
    protected void setRootTag(View[] roots) {
        for (View root : roots) {
            setRootTag(root);
        }
    }

    /** The binding whose root {@code view} is, or null. */
    @Nullable
    static ViewDataBinding getBinding(@Nullable View view) {
        if (view == null) {
            return null;
        }
        synchronized (BINDING_OF_ROOT) {
            WeakReference<ViewDataBinding> ref = BINDING_OF_ROOT.get(view);
            return ref == null ? null : ref.get();
        }
    }

    /** Inflates a layout and binds it; used by the bindings' static inflate methods. */
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                toBindingComponent(bindingComponent));
    }

    /** Binds an inflated layout; used by the bindings' static bind methods. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(toBindingComponent(bindingComponent), view, layoutId);
    }

    /**
     * Walks the view tree under {@code root} and returns the views and included bindings by slot:
     * a root tagged {@code layout/<name>_<n>} and views tagged {@code binding_<n>} go to slot n,
     * views with an id listed in {@code viewsWithIds} to the slot given there, and the root of each
     * included layout (tagged {@code layout/<included>_0}, a child of the slot named in
     * {@code includes}) is bound through the mapper and its binding stored at its slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** {@link #mapBindings(DataBindingComponent, View, int, IncludedLayouts, SparseIntArray)} for
     * a layout with several roots. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapView(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            // Already the root of a binding of its own.
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int slot = -1;
        if (tag != null) {
            if (isRoot && isLayoutTag(tag)) {
                slot = numberAfter(tag, tag.lastIndexOf('_') + 1);
            } else if (tag.startsWith(BINDING_TAG_PREFIX)) {
                slot = numberAfter(tag, BINDING_TAG_PREFIX.length());
            }
        }
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idSlot = viewsWithIds.get(view.getId(), -1);
            if (idSlot >= 0 && bindings[idSlot] == null) {
                bindings[idSlot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = includes != null && slot >= 0 ? includes.layouts[slot] : null;
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includedNames == null ? -1 : findInclude(child, includedNames, nextInclude);
            if (include < 0) {
                mapView(bindingComponent, child, bindings, includes, viewsWithIds, false);
                continue;
            }
            nextInclude = include + 1;
            int includeSlot = includes.indexes[slot][include];
            int layoutId = includes.layoutIds[slot][include];
            int lastRoot = lastRootOfInclude(group, i);
            if (lastRoot == i) {
                bindings[includeSlot] = DataBindingUtil.bind(bindingComponent, child, layoutId);
            } else {
                View[] roots = new View[lastRoot - i + 1];
                for (int k = 0; k < roots.length; k++) {
                    roots[k] = group.getChildAt(i + k);
                }
                bindings[includeSlot] = DataBindingUtil.bind(bindingComponent, roots, layoutId);
                i = lastRoot;
            }
        }
    }

    /** True for {@code layout/<name>_<n>} (also {@code layout-land/...} and the like). */
    private static boolean isLayoutTag(String tag) {
        return tag.startsWith(LAYOUT_TAG_PREFIX) && tag.indexOf('/') > 0
                && tag.lastIndexOf('_') > tag.indexOf('/');
    }

    /**
     * The position in {@code names} (from {@code from} on) of the layout whose first root
     * {@code child} is, or -1.
     */
    private static int findInclude(View child, String[] names, int from) {
        Object tagObject = child.getTag();
        if (!(tagObject instanceof String)) {
            return -1;
        }
        String tag = (String) tagObject;
        if (!isLayoutTag(tag) || !tag.endsWith("_0")) {
            return -1;
        }
        String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        for (int i = from; i < names.length; i++) {
            if (name.equals(names[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An included merge layout leaves several roots side by side, tagged {@code layout/<name>_0},
     * {@code _1}, ...; returns the position of its last root (the first one's for a single root).
     */
    private static int lastRootOfInclude(ViewGroup group, int first) {
        String firstTag = (String) group.getChildAt(first).getTag();
        String base = firstTag.substring(0, firstTag.length() - 1);
        int last = first;
        for (int i = first + 1, n = 1; i < group.getChildCount(); i++, n++) {
            if (!(base + n).equals(group.getChildAt(i).getTag())) {
                break;
            }
            last = i;
        }
        return last;
    }

    /** The decimal number from {@code start} to the end of {@code tag}, or -1 when there is none. */
    private static int numberAfter(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** The colour a resource holds, in the theme of the view's context. */
    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    /** The SDK level the app runs on. */
    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /** null as false. */
    public static boolean safeUnbox(@Nullable Boolean boxed) {
        return boxed != null && boxed;
    }

    /** null as 0. */
    public static int safeUnbox(@Nullable Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /** null as 0.0. */
    public static double safeUnbox(@Nullable Double boxed) {
        return boxed == null ? 0.0 : boxed;
    }

    private static DataBindingComponent toBindingComponent(Object component) {
        if (component == null) {
            return null;
        }
        if (!(component instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("Not a DataBindingComponent: "
                    + component.getClass().getName());
        }
        return (DataBindingComponent) component;
    }

    /**
     * The nested layouts of a binding: for the view in slot {@code index}, the names of the layouts
     * included directly under it, the slots their bindings go to, and their layout ids.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Watches what one local field holds and reports its changes to the binding. It refers to the
     * binding weakly, so a long-lived Observable or LiveData does not keep a binding alive; once
     * the binding is gone it stops watching.
     */
    private abstract static class FieldListener {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        Object target;

        FieldListener(ViewDataBinding binding, int localFieldId) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
        }

        void start(Object newTarget) {
            target = newTarget;
            listen(newTarget);
        }

        void stop() {
            if (target != null) {
                unlisten(target);
                target = null;
            }
        }

        void changed(int fieldId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                stop();
            } else if (target != null) {
                owner.onLocalFieldChanged(localFieldId, target, fieldId);
            }
        }

        abstract void listen(Object target);

        abstract void unlisten(Object target);

        void setLifecycleOwner(LifecycleOwner owner) {
        }
    }

    /** For Observables (ObservableField, other bindings): property changes by BR id. */
    private static final class PropertyListener extends FieldListener {
        private final Observable.OnPropertyChangedCallback mCallback =
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        if (sender == target) {
                            changed(propertyId);
                        }
                    }
                };

        PropertyListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void listen(Object target) {
            ((Observable) target).addOnPropertyChangedCallback(mCallback);
        }

        @Override
        void unlisten(Object target) {
            ((Observable) target).removeOnPropertyChangedCallback(mCallback);
        }
    }

    /** For LiveData: observed with the binding's lifecycle owner; each new value is field id 0. */
    private static final class LiveDataListener extends FieldListener implements Observer<Object> {
        private LifecycleOwner mOwner;

        LiveDataListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void listen(Object target) {
            if (mOwner != null) {
                ((LiveData<?>) target).observe(mOwner, this);
            }
        }

        @Override
        void unlisten(Object target) {
            ((LiveData<?>) target).removeObserver(this);
        }

        @Override
        void setLifecycleOwner(LifecycleOwner owner) {
            if (owner == mOwner) {
                return;
            }
            if (target != null && mOwner != null) {
                unlisten(target);
            }
            mOwner = owner;
            if (target != null) {
                listen(target);
            }
        }

        @Override
        public void onChanged(Object value) {
            changed(0);
        }
    }

    /** Runs the bindings that waited for the lifecycle owner to start. */
    private static final class StartObserver implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> mBinding;

        StartObserver(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_START) {
                return;
            }
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                source.getLifecycle().removeObserver(this);
            } else {
                binding.executePendingBindings();
            }
        }
    }
}
