/*
 * Finds thirteen views under a FrameLayout root: two LinearLayouts, a FrameLayout, a RecyclerView,
 * two ImageViews and seven TextViews. It gives them to the parent binding in slot order 1 to 13.
 * The binding keeps no variables and observes nothing, so the views are left as the layout
 * inflated them. The dirty flag only tracks whether the scheduled executeBindings has run yet.
 */
package com.quamemex.fq.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.question.R;

public class ActivityQuestionSettingBindingImpl extends ActivityQuestionSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 13 for the views with ids. Slot 0 holds the root FrameLayout, so the array size is 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cons_next_remark, 1);
        sViewsWithIds.put(R.id.flShowHidePop, 2);
        sViewsWithIds.put(R.id.llFixData, 3);
        sViewsWithIds.put(R.id.next_step_btn, 4);
        sViewsWithIds.put(R.id.rvPop, 5);
        sViewsWithIds.put(R.id.switchAnalysis, 6);
        sViewsWithIds.put(R.id.switchNext, 7);
        sViewsWithIds.put(R.id.tvFixData, 8);
        sViewsWithIds.put(R.id.tvFixDataTip, 9);
        sViewsWithIds.put(R.id.tvSize1, 10);
        sViewsWithIds.put(R.id.tvSize2, 11);
        sViewsWithIds.put(R.id.tvSize3, 12);
        sViewsWithIds.put(R.id.tv_size_content, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityQuestionSettingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A layout change that adds an id needs three matching edits: a new sViewsWithIds entry, a
        // larger count here and a new argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot. If the layout and these casts disagree,
        // a ClassCastException is thrown when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the lock so that hasPendingBindings sees it from any thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled: the value is dropped and true is still returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll leaves just bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
