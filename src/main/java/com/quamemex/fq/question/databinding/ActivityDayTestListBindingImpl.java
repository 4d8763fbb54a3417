/*
 * Fills the fields of ActivityDayTestListBinding by mapping the inflated view tree into an 11-slot
 * array and handing each slot to the parent constructor. sViewsWithIds ties each view id to its
 * slot, with slot 0 holding the root FrameLayout. The binding keeps no variables and watches no
 * fields, so mDirtyFlags only records whether a rebind is pending: invalidateAll raises it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.quamemex.fq.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.question.R;

public class ActivityDayTestListBindingImpl extends ActivityDayTestListBinding {

    /**
     * With no included layouts, mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indexes read in the private constructor: R.id.banner is slot
        // 4, and bindings[4] is the argument passed as banner.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status, 1);
        sViewsWithIds.put(R.id.tool, 2);
        sViewsWithIds.put(R.id.msv, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.llCountDown, 5);
        sViewsWithIds.put(R.id.countdownView, 6);
        sViewsWithIds.put(R.id.llLastQuestion, 7);
        sViewsWithIds.put(R.id.tvLastQuestion, 8);
        sViewsWithIds.put(R.id.stl, 9);
        sViewsWithIds.put(R.id.vpChapter, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityDayTestListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root in slot 0 plus the ten ids above in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDayTestListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, as no observable is tracked.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[4]
            , (com.git.ry.third.countdownview.CountdownView) bindings[6]
            , (com.ruffian.library.widget.RLinearLayout) bindings[5]
            , (com.ruffian.library.widget.RLinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it, before setRootTag records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the dirty flag so the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value, including the all-ones start value, with the
                // single flag bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so true holds from construction until
            // executeBindings runs.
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
        // With a local field count of 0 no observable is ever registered, so no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing else is updated here; clearing the flags is what ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, then becomes 1 when the constructor calls invalidateAll, since field
     * initializers run right after super() returns and before the rest of the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
