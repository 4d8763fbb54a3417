/*
 * Concrete binding for the answer report layout. It locates the root FrameLayout and the 14
 * id-bearing views through mapBindings and passes them positionally to
 * ActivityAnswerReportTgBinding. With no variables or observed fields, the only state it keeps is
 * the one-bit mDirtyFlags. invalidateAll sets that bit and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package com.quamemex.fq.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.question.R;

public class ActivityAnswerReportTgBindingImpl extends ActivityAnswerReportTgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means mapBindings binds no included layouts.
        sIncludes = null;
        // The slots run from 1 to 14 and slot 0 is the root, so the array size given to
        // mapBindings below is 15. A new id needs a new slot, a larger size and a cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status, 1);
        sViewsWithIds.put(R.id.tool, 2);
        sViewsWithIds.put(R.id.tvExamName, 3);
        sViewsWithIds.put(R.id.tvSubmitDate, 4);
        sViewsWithIds.put(R.id.tvScore, 5);
        sViewsWithIds.put(R.id.tvTotalNum, 6);
        sViewsWithIds.put(R.id.tvErrNum, 7);
        sViewsWithIds.put(R.id.tvCorrectNum, 8);
        sViewsWithIds.put(R.id.tvUseTime, 9);
        sViewsWithIds.put(R.id.llSaveScore, 10);
        sViewsWithIds.put(R.id.tvScoreMax, 11);
        sViewsWithIds.put(R.id.tvScoreAverage, 12);
        sViewsWithIds.put(R.id.tvBeatRate, 13);
        sViewsWithIds.put(R.id.rvAnswerCard, 14);
    }
    /**
     * The root FrameLayout from slot 0 is kept privately because the parent declares no field for
     * it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityAnswerReportTgBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the 14 mapped ids, and any slot above 14 would index outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerReportTgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not the slot order. For example, slot 10,
        // llSaveScore, comes first, slot 14, rvAnswerCard, comes second, and slot 13, tvBeatRate,
        // comes fifth.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RLinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's marker tag, which the library read during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a lookup from that view returns this object.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is one flag, so plain assignment is enough, and the lock keeps it
                // consistent with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from invalidateAll until executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change notification never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all the rebind does, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
