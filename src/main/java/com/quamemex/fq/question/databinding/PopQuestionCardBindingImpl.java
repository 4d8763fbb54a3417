/*
 * Concrete binding for the answer card: the public constructor maps the inflated tree into six
 * slots by the ids listed in sViewsWithIds, and the private one casts slots 1 to 5 into the
 * parent's fields and keeps slot 0 as the root LinearLayout. With no data bound, executeBindings
 * only clears the dirty flags, so hasPendingBindings reports true from construction until the
 * first scheduled rebind runs.
 */
package com.quamemex.fq.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.question.R;

public class PopQuestionCardBindingImpl extends PopQuestionCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so mapBindings gets 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.llNormal, 2);
        sViewsWithIds.put(R.id.llOther, 3);
        sViewsWithIds.put(R.id.rvQuestions, 4);
        sViewsWithIds.put(R.id.tvSubmit, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopQuestionCardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopQuestionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException; here slot order and parameter order agree.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the parent, so no observable ever reports a change and
        // there is nothing to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
