/*
 * Base activity that adds DI, an empty default view model, keyboard helpers, fragment swapping and
 * screen-on handling to the MVVM activity. onCreate registers each instance with the activity
 * manager. The DI container is built lazily as an extension of the closest parent container.
 * keepScreenOn sets a flag that onDestroy checks, so the window flag is cleared only when it was
 * set. darkFont and statusColor are overridable hooks that setStatusBar reads.
 */
package com.welvoria.ll.git.base_logic

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelLazy
import com.lxj.xpopup.core.BasePopupView
import com.welvoria.ll.git.base_logic.utils.ActivityMangers
import com.welvoria.ll.git.mvvm.MvvmActivity
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.LazyDI
import org.kodein.di.android.closestDI

abstract class MActivity<VB : ViewDataBinding> : MvvmActivity<VB>(), IActivity, DIAware,IUseEventBus {

    override val delegateImp: MDelegateImp by lazy {
        MDelegateImp(this)
    }

    // Sub-DI extending the closest DI container of this context
    override val di: LazyDI by run<LazyDI> {
        // The closest parent delegate is resolved here, but its value is read only when the
        // sub-container is first built.
        val closestLazy: Lazy<DI> = closestDI().provideDelegate(this, null)
        DI.lazy(false) {
            extend(closestLazy.value, copy = Copy.NonCached)
        }
    }

    /**
     * Defaults to EmptyViewModel scoped to this activity's store; subclasses override it to supply
     * a real one.
     */
    override val viewModel: MViewModel by ViewModelLazy(
        EmptyViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    private val inputMethodManager by lazy {
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override var loadingDialog: BasePopupView? = null
    open fun darkFont(): Boolean {
        // Dark status-bar text unless night mode is forced on; e.g. MODE_NIGHT_FOLLOW_SYSTEM still
        // returns true.
        return AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES
    }

    open fun statusColor(): Int {
        return R.color.tool_bg
    }



    override fun useEventBus(): Boolean {
        return false
    }

    // 软件盘是否显示中
    fun isSoftInputShow(): Boolean {
        // Infers that the keyboard is shown from a decor view, an active input manager and a
        // focused view, rather than measuring the keyboard itself.
        return window.peekDecorView() != null && inputMethodManager.isActive
                && (window.currentFocus != null)
    }

    fun hideSoftKeyboard() {
        // When nothing has focus, the window token passed is null.
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }


    override fun getNoMoreTip(): String {
        return ""
    }

    /**
     * Holds only the most recent transaction; addFragment overwrites it on each call.
     */
    private var fragmentTransaction: FragmentTransaction? = null

    protected open fun addFragment(contentId: Int, fragment: Fragment) {
        // A committed transaction can't be reused, so each call begins a new one.
        this.fragmentTransaction = supportFragmentManager.beginTransaction()

        this.fragmentTransaction?.let {
            // A fragment that is already added is replaced into the container instead of being
            // added again, since adding the same instance twice throws.
            val isAdded = fragment.isAdded
            if (!isAdded) {
                it.add(contentId, fragment)
            } else {
                it.replace(contentId, fragment)
            }

            // Once state is saved, commit would be refused (and the transaction spent), so the
            // change is committed allowing state loss; it may not survive a restore.
            if (supportFragmentManager.isStateSaved) it.commitAllowingStateLoss() else it.commit()

        }

    }

    private var keepScreenOn = false
    fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        keepScreenOn = true
    }

    open fun isTransStatusBar(): Boolean {
        return false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityMangers.getAppManager().addActivity(this)
    }

    override fun onBackPressed() {
        // Routes back presses through the dispatcher, so registered callbacks run first and
        // default back handling runs otherwise.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the screen-on flag only if keepScreenOn set it.
        if (keepScreenOn) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }


}
