/*
 * Fills the fields of ActivityErrorQueBinding from a 7-slot array that mapBindings builds from the
 * view tree, with the root FrameLayout in slot 0. sViewsWithIds gives each view id a slot, and the
 * private constructor reads each slot into the matching parent argument. Nothing is observed and
 * no variable is stored, so mDirtyFlags only tracks one pending rebind between invalidateAll and
 * executeBindings.
 */
package com.quamemex.fq.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.question.R;

public class ActivityErrorQueBindingImpl extends ActivityErrorQueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots must agree with the private constructor: R.id.llToolBg is slot 3, and bindings[3]
        // is passed first, as llToolBg.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.msv, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.llToolBg, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.tool, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityErrorQueBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in slot 0 plus six ids in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityErrorQueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so llToolBg from slot 3 comes before
        // msv from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root is a FrameLayout here, unlike the LinearLayout msv held in slot 1.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag left on the root from inflation, before setRootTag stores this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly one flag bit, discarding the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered with a local field count of 0, so there is no change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flags; it updates no view.
            mDirtyFlags = 0;
        }
    }
    /**
     * Holds all ones until the constructor's invalidateAll sets it to 1, since the initializer
     * runs right after super() returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
