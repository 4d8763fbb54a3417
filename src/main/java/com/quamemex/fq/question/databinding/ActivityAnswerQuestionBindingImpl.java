/*
 * Concrete binding for the answer-question layout. It locates the root LinearLayout and the 23
 * id-bearing views and hands them to the abstract parent, and it runs the rebind bookkeeping with
 * a single dirty bit. The static sViewsWithIds table maps each view id to a slot in the array that
 * mapBindings fills, and the private constructor casts each slot to the matching parent parameter.
 * No variables or observable fields are bound, so setVariable, onFieldChange and executeBindings
 * do no view work. invalidateAll sets mDirtyFlags, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package com.quamemex.fq.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.question.R;

public class ActivityAnswerQuestionBindingImpl extends ActivityAnswerQuestionBinding  {

    /**
     * Null tells mapBindings that there are no included layouts to bind separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots run from 1 to 23 because slot 0 is kept for the root view, and that is why the
        // array size passed to mapBindings is 24. Adding an id here also needs a larger array size
        // and a matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTool, 1);
        sViewsWithIds.put(R.id.tool, 2);
        sViewsWithIds.put(R.id.flTimer, 3);
        sViewsWithIds.put(R.id.ivGif, 4);
        sViewsWithIds.put(R.id.tvExamTime, 5);
        sViewsWithIds.put(R.id.countdownView, 6);
        sViewsWithIds.put(R.id.msv, 7);
        sViewsWithIds.put(R.id.tvType, 8);
        sViewsWithIds.put(R.id.tvQueryTable, 9);
        sViewsWithIds.put(R.id.tvCurNum, 10);
        sViewsWithIds.put(R.id.tvAllCount, 11);
        sViewsWithIds.put(R.id.clContent, 12);
        sViewsWithIds.put(R.id.vpWebView, 13);
        sViewsWithIds.put(R.id.spacePlaceholder, 14);
        sViewsWithIds.put(R.id.llBottomSheet, 15);
        sViewsWithIds.put(R.id.flDrag, 16);
        sViewsWithIds.put(R.id.vpWebView2, 17);
        sViewsWithIds.put(R.id.llBottomTools, 18);
        sViewsWithIds.put(R.id.tvQuestionCollect, 19);
        sViewsWithIds.put(R.id.tvQuestionCard, 20);
        sViewsWithIds.put(R.id.tvQuestionCalculator, 21);
        sViewsWithIds.put(R.id.tvQuestionNote, 22);
        sViewsWithIds.put(R.id.tvQuestionAsk, 23);
    }
    /**
     * The root LinearLayout, taken from slot 0 of the mapped array, is held privately because the
     * parent exposes no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAnswerQuestionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and stores each view whose id appears in
        // sViewsWithIds at that view's slot. Its size argument, 24, is the root plus the 23 ids,
        // so any slot number above 23 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast turns a slot into the parent parameter at that position. For example, slot 12
        // holds the view with R.id.clContent and goes first, as clContent, while slot 6 holds
        // countdownView. If the layout declared a different view type for an id, the cast would
        // throw ClassCastException at construction.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (com.git.ry.third.countdownview.CountdownView) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Space) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (com.ruffian.library.widget.RTextView) bindings[9]
            , (com.ruffian.library.widget.RTextView) bindings[23]
            , (com.ruffian.library.widget.RTextView) bindings[21]
            , (com.ruffian.library.widget.RTextView) bindings[20]
            , (com.ruffian.library.widget.RTextView) bindings[19]
            , (com.ruffian.library.widget.RTextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (com.quamemex.fq.question.widget.ViewPagerBottomSheet) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that the library reads from the root while mapping, now that
        // mapping is done.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // object instead of building a new one.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first pending-bindings pass runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against callers on other threads, while requestRebind is
        // called after the lock is released.
        synchronized(this) {
                // Bit 0x1 is the only flag, so assigning it gives the same result as OR-ing it in.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
        // half-finished update is never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, and the method returns true whatever id and value it
        // is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change or trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the pending state is reset here, because no view value depends on a variable. After
        // this, hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
