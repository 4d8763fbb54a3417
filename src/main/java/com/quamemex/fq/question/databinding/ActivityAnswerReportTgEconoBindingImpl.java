/*
 * Concrete binding for the econo report layout. It maps the root FrameLayout and the 17 id-bearing
 * views into an array of 18 slots and hands the views to ActivityAnswerReportTgEconoBinding in the
 * parent's parameter order. Nothing is bound to data, so the only state is a one-bit dirty flag.
 * invalidateAll sets that flag and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.quamemex.fq.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.question.R;

public class ActivityAnswerReportTgEconoBindingImpl extends ActivityAnswerReportTgEconoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means no included layouts are handed to mapBindings.
        sIncludes = null;
        // Slots run from 1 to 17 and slot 0 is the root, so the size passed to mapBindings is 18.
        // Adding an id requires a new slot, a larger size and a matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status, 1);
        sViewsWithIds.put(R.id.tool, 2);
        sViewsWithIds.put(R.id.tvExamName, 3);
        sViewsWithIds.put(R.id.tvSubmitDate, 4);
        sViewsWithIds.put(R.id.cpv, 5);
        sViewsWithIds.put(R.id.tvScore, 6);
        sViewsWithIds.put(R.id.tvCorrectNum, 7);
        sViewsWithIds.put(R.id.tvTotalNum, 8);
        sViewsWithIds.put(R.id.tvErrNum, 9);
        sViewsWithIds.put(R.id.tvUseTime, 10);
        sViewsWithIds.put(R.id.llSaveScore, 11);
        sViewsWithIds.put(R.id.tvScoreMax, 12);
        sViewsWithIds.put(R.id.tvScoreAverage, 13);
        sViewsWithIds.put(R.id.tvBeatRate, 14);
        sViewsWithIds.put(R.id.rvAnswerCard, 15);
        sViewsWithIds.put(R.id.tvReStart, 16);
        sViewsWithIds.put(R.id.tvLookAnswer, 17);
    }
    /**
     * The root FrameLayout in slot 0 is kept privately because the parent has no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityAnswerReportTgEconoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers the root plus the 17 ids, and a slot number of 18 or more would fall outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerReportTgEconoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameters, not the slots. For example, slot 5, cpv, goes
        // first, and tvLookAnswer, slot 17, comes before tvReStart, slot 16, because the parameter
        // list places it earlier.
        super(bindingComponent, root, 0
            , (at.grabner.circleprogress.CircleProgressView) bindings[5]
            , (com.ruffian.library.widget.RLinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.ruffian.library.widget.RTextView) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[17]
            , (com.ruffian.library.widget.RTextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.ruffian.library.widget.RTextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's marker tag, which was used during mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root so that later lookups from the view find this object.
        setRootTag(root);
        // Sets the dirty bit so that the first pending-bindings pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is a single flag, so assignment is enough, and the lock is shared with the
                // reader and the clearer.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No value is kept for any id, and the method returns true regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
