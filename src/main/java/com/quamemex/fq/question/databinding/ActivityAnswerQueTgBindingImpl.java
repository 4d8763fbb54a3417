/*
 * Concrete binding for activity_answer_que_tg that locates each view once and hands it to the
 * abstract parent. The static table maps 25 view ids to slots 1 to 25. mapBindings walks the
 * inflated tree once and fills a 26-slot array, with slot 0 for the root, and the private
 * constructor casts each slot to its field's type. The layout has no bound expressions, so the
 * dirty flag is the only mutable state: invalidateAll sets it and asks for a rebind,
 * executeBindings only clears it, and hasPendingBindings reports on it.
 */
package com.quamemex.fq.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.question.R;

public class ActivityAnswerQueTgBindingImpl extends ActivityAnswerQueTgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts carry their own bindings, so there is no include table.
        sIncludes = null;
        // Slot numbers must stay in step with the casts in the private constructor and with the
        // size 26 below. For example, R.id.clContent maps to 12, and bindings[12] is cast to
        // CoordinatorLayout and passed as clContent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTool, 1);
        sViewsWithIds.put(R.id.tool, 2);
        sViewsWithIds.put(R.id.flTimer, 3);
        sViewsWithIds.put(R.id.tvExamTime, 4);
        sViewsWithIds.put(R.id.countdownView, 5);
        sViewsWithIds.put(R.id.msv, 6);
        sViewsWithIds.put(R.id.tvType, 7);
        sViewsWithIds.put(R.id.llNum, 8);
        sViewsWithIds.put(R.id.tvCurNum, 9);
        sViewsWithIds.put(R.id.tvAllCount, 10);
        sViewsWithIds.put(R.id.tvQueryTable, 11);
        sViewsWithIds.put(R.id.clContent, 12);
        sViewsWithIds.put(R.id.vpWebView, 13);
        sViewsWithIds.put(R.id.spacePlaceholder, 14);
        sViewsWithIds.put(R.id.llBottomSheet, 15);
        sViewsWithIds.put(R.id.flDrag, 16);
        sViewsWithIds.put(R.id.vpWebView2, 17);
        sViewsWithIds.put(R.id.llBottomTools, 18);
        sViewsWithIds.put(R.id.tvQuestionCollect, 19);
        sViewsWithIds.put(R.id.vSpaceLeft, 20);
        sViewsWithIds.put(R.id.tvSubmit, 21);
        sViewsWithIds.put(R.id.tvQuestionCard, 22);
        sViewsWithIds.put(R.id.tvQuestionCalculator, 23);
        sViewsWithIds.put(R.id.tvQuestionNote, 24);
        sViewsWithIds.put(R.id.tvQuestionAsk, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAnswerQueTgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the 25 mapped ids plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerQueTgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. A cast throws ClassCastException if the
        // layout changes a view's type while keeping its id.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (com.git.ry.third.countdownview.CountdownView) bindings[5]
            , (android.widget.FrameLayout) bindings[16]
            , (com.ruffian.library.widget.RLinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (com.ruffian.library.widget.RLinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.legacy.widget.Space) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.ruffian.library.widget.RTextView) bindings[11]
            , (com.ruffian.library.widget.RTextView) bindings[25]
            , (com.ruffian.library.widget.RTextView) bindings[23]
            , (com.ruffian.library.widget.RTextView) bindings[22]
            , (com.ruffian.library.widget.RTextView) bindings[19]
            , (com.ruffian.library.widget.RTextView) bindings[24]
            , (com.ruffian.library.widget.RTextView) bindings[21]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (android.view.View) bindings[20]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (com.quamemex.fq.question.widget.ViewPagerBottomSheet) bindings[17]
            );
        // Slot 0 is the root LinearLayout, which is found by its binding tag rather than by id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the generated tag stops the root from being read again as a binding marker.
        // setRootTag then stores this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set, and this call from the constructor narrows
                // it to bit 0, the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true whatever the id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no view values to write, the pass only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
