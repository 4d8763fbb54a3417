/*
 * Concrete binding for activity_answer_que_tg_econo that finds each view once and hands it to the
 * abstract parent. The static table maps 26 view ids to slots 1 to 26. mapBindings fills a 27-slot
 * array from one walk of the tree, with slot 0 for the root, and the private constructor casts
 * each slot to its field's type. No expressions are bound, so the dirty flag is the only mutable
 * state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.quamemex.fq.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.question.R;

public class ActivityAnswerQueTgEconoBindingImpl extends ActivityAnswerQueTgEconoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts carry their own bindings.
        sIncludes = null;
        // Slots must match the casts in the private constructor and the size 27 below. For
        // example, R.id.status maps to 1, and bindings[1] is passed as the status View, while
        // R.id.tvType maps to 10 and is cast to TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status, 1);
        sViewsWithIds.put(R.id.flTool, 2);
        sViewsWithIds.put(R.id.tool, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.msv, 5);
        sViewsWithIds.put(R.id.flTimer, 6);
        sViewsWithIds.put(R.id.tvExamTime, 7);
        sViewsWithIds.put(R.id.countdownView, 8);
        sViewsWithIds.put(R.id.tvQuestionCollect, 9);
        sViewsWithIds.put(R.id.tvType, 10);
        sViewsWithIds.put(R.id.tvScore, 11);
        sViewsWithIds.put(R.id.tvQueryTable, 12);
        sViewsWithIds.put(R.id.tvCurNum, 13);
        sViewsWithIds.put(R.id.tvAllCount, 14);
        sViewsWithIds.put(R.id.clContent, 15);
        sViewsWithIds.put(R.id.vpWebView, 16);
        sViewsWithIds.put(R.id.spacePlaceholder, 17);
        sViewsWithIds.put(R.id.llBottomSheet, 18);
        sViewsWithIds.put(R.id.flDrag, 19);
        sViewsWithIds.put(R.id.vpWebView2, 20);
        sViewsWithIds.put(R.id.llBottomTools, 21);
        sViewsWithIds.put(R.id.tvSubmit, 22);
        sViewsWithIds.put(R.id.tvQuestionCard, 23);
        sViewsWithIds.put(R.id.tvQuestionCalculator, 24);
        sViewsWithIds.put(R.id.tvQuestionNote, 25);
        sViewsWithIds.put(R.id.tvQuestionAsk, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAnswerQueTgEconoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the 26 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerQueTgEconoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are tracked. A cast throws ClassCastException if the layout changes
        // a listed view's type.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (com.git.ry.third.countdownview.CountdownView) bindings[8]
            , (android.widget.FrameLayout) bindings[19]
            , (com.ruffian.library.widget.RLinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.legacy.widget.Space) bindings[17]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (com.ruffian.library.widget.RTextView) bindings[12]
            , (com.ruffian.library.widget.RTextView) bindings[26]
            , (com.ruffian.library.widget.RTextView) bindings[24]
            , (com.ruffian.library.widget.RTextView) bindings[23]
            , (com.ruffian.library.widget.RTextView) bindings[9]
            , (com.ruffian.library.widget.RTextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (com.ruffian.library.widget.RTextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            , (com.quamemex.fq.question.widget.ViewPagerBottomSheet) bindings[20]
            );
        // Slot 0 is the root LinearLayout, located by its binding tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the generated tag keeps it from being read again as a binding marker.
        // setRootTag then attaches this binding to the root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits initial value with bit 0, the only flag used.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the result is true for any id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false means no observed change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are written; clearing the flag is the whole pass, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
