// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not served): the base of the
// app's hand-written *BindingImpl classes. Maps the inflated views to slots, keeps the root->binding
// link and runs executeBindings on the main thread after requestRebind.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    /**
     * Each binding is linked to its root in this weak map keyed by view, while the library stores
     * the binding as a keyed tag on the root view itself, so code that reads that tag finds
     * nothing here.
     */
    private static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final int mLocalFieldCount;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private LifecycleOwner mLifecycleOwner;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // Runs the pass even when the root is not attached to a window; the library's runnable
            // instead waits for the root to be attached before executing.
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldCount = localFieldCount;
    }

    // ---- to be written by each binding ----

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    // ---- public API ----

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    public int getLocalFieldCount() {
        return mLocalFieldCount;
    }

    /** Runs the pending binding pass now, on the calling thread. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Only stores the owner; the library also observes the owner's lifecycle, so a rebind held
        // back while the owner was stopped runs once it starts.
        mLifecycleOwner = lifecycleOwner;
    }

    /** Drops the root->binding link and any scheduled pass. */
    public void unbind() {
        // The library's unbind unregisters the binding's field observers; this stub keeps no such
        // observers.
        MAIN.removeCallbacks(mRebindRunnable);
        synchronized (ROOT_BINDINGS) {
            if (ROOT_BINDINGS.get(mRoot) == this) {
                ROOT_BINDINGS.remove(mRoot);
            }
        }
    }

    /** Schedules executePendingBindings on the main looper (once until it runs). */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Posts to the main looper whatever state the lifecycle owner is in; the library drops the
        // request while an owner is set and not yet started, and on newer API levels schedules the
        // pass with a Choreographer frame callback.
        MAIN.post(mRebindRunnable);
    }

    protected void setRootTag(View view) {
        synchronized (ROOT_BINDINGS) {
            ROOT_BINDINGS.put(view, this);
        }
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    /** The binding whose root is this view, or null. */
    @Nullable
    static ViewDataBinding getBinding(@Nullable View view) {
        if (view == null) {
            return null;
        }
        synchronized (ROOT_BINDINGS) {
            return ROOT_BINDINGS.get(view);
        }
    }

    // ---- helpers for the generated-style code ----

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Walks the inflated tree and returns one slot per binding: the root tagged "layout/name_0" (or any
     * view tagged "binding_N") goes to the slot its tag names, a view whose id is in viewsWithIds goes
     * to the slot given there. Layouts brought in with includes are bound through DataBindingUtil.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return; // already bound by another binding (an include)
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                int index = parseTagInt(tag, underscore + 1);
                if (index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
            if (index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            boolean handled = false;
            if (includes != null) {
                handled = bindInclude(bindingComponent, group, child, bindings, includes);
            }
            if (!handled) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Binds child when it is the root of a layout that includes lists for its parent; true if so. */
    private static boolean bindInclude(DataBindingComponent component, ViewGroup parent, View child,
            Object[] bindings, IncludedLayouts includes) {
        Object childTagObj = child.getTag();
        if (!(childTagObj instanceof String)) {
            return false;
        }
        String childTag = (String) childTagObj;
        if (!childTag.startsWith("layout/") || !childTag.endsWith("_0")) {
            return false;
        }
        String parentTag = parent.getTag() instanceof String ? (String) parent.getTag() : null;
        int parentIndex = 0;
        if (parentTag != null && parentTag.startsWith(BINDING_TAG_PREFIX)) {
            parentIndex = parseTagInt(parentTag, BINDING_TAG_PREFIX.length());
        }
        if (parentIndex >= includes.layouts.length || includes.layouts[parentIndex] == null) {
            return false;
        }
        String layoutName = childTag.substring("layout/".length(), childTag.length() - 2);
        String[] names = includes.layouts[parentIndex];
        for (int k = 0; k < names.length; k++) {
            if (layoutName.equals(names[k])) {
                int index = includes.indexes[parentIndex][k];
                int layoutId = includes.layoutIds[parentIndex][k];
                if (bindings[index] == null) {
                    bindings[index] = DataBindingUtil.bind(component, child, layoutId);
                }
                return true;
            }
        }
        return false;
    }

    private static boolean isNumeric(String s, int start) {
        if (start >= s.length()) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String s, int start) {
        int result = 0;
        for (int i = start; i < s.length(); i++) {
            result = result * 10 + (s.charAt(i) - '0');
        }
        return result;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    protected static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    /** Layouts brought in with include, per parent slot: names, target slots and layout ids. */
    public static class IncludedLayouts {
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
}
