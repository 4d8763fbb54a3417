/*
 * Requests Android runtime permissions through XXPermissions, with an optional explanatory popup
 * before the system dialog and a popup offering the settings page after a permanent denial. The
 * wrapper methods look up a tip for known permission groups and delegate to requestPerm.
 * requestPerm resolves the host Activity, returns early for empty or already-granted lists, and
 * otherwise reports the outcome to a callback as (success, permissions, permanently denied).
 */
package com.welvoria.ll.git.base_logic.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.pop.TipPop
import com.welvoria.ll.git.core.actTry

class PermUtils {

    interface PermCall {
        /**
         * isSuc comes from the library's all flag on grant, so a partial grant arrives as false
         * with only the granted subset in permissions.
         */
        fun onCall(isSuc: Boolean, permissions: List<String>, never: Boolean)
    }

    companion object {
        private fun getFriendTip(perms: List<String>): String? {
            // List equality compares elements in order, so only a list identical to a
            // PermissionConstant group gets a tip; the same permissions in another order fall to
            // null.
            return when (perms) {
                PermissionConstant.READ_WRITE_PER -> "此功能需要申请存储权限，需要同意后才能使用"
                PermissionConstant.CAMERA_PER -> "此功能需要申请拍照和读取相册权限，需要同意后才能使用"
                PermissionConstant.IMG_PICK_PER -> "此功能需要申请读取相册权限，需要同意后才能使用"
                else -> null
            }
        }

        /**
         * Gives Java callers an interface-based callback, since the Kotlin entry points take a
         * function type.
         */
        @JvmStatic
        fun requestPermJvm(perms: List<String>, fragment: Fragment?, activity: Activity?, permCall: PermCall?) {
            requestPerm(perms, fragment, activity, getFriendTip(perms)) { isSuc, permissions, never ->
                permCall?.onCall(isSuc, permissions, never)
            }
        }

        fun requestPermTip(perms: List<String>, fragment: Fragment?, activity: Activity?, call: ((Boolean, List<String>, Boolean) -> Unit)?) {
            requestPerm(perms, fragment, activity, getFriendTip(perms), call = call)
        }

        fun requestPerm(
            perms: List<String>, fragment: Fragment?, activity: Activity?,
            friendTip: String? = null, errTip: String = "请打开相应的权限!",
            call: ((Boolean, List<String>, Boolean) -> Unit)?
        ) {
            // An empty request counts as success, so callers need no special case.
            if(perms.isEmpty()){
                call?.invoke(true,perms,false)
                return
            }
            //判断是不是activity
            try {
                // Precedence is the fragment's activity, then the given activity, then actTry();
                // requireActivity throws when the fragment is detached, which the catch reports as
                // failure.
                var act = activity ?: actTry()
                act = fragment?.requireActivity() ?: act

                // Returns without invoking the callback, so a caller waiting on it gets no result
                // here.
                if (act == null || act.isDestroyed) return

                if (XXPermissions.isGranted(act, perms)) {
                    call?.invoke(true, perms, false)
                    return
                }
                var wantToOpenPerm = false
                // Uses the fragment when given, so the request is made from the fragment rather
                // than its activity.
                val requestPer = if (fragment != null) {
                    XXPermissions.with(fragment)
                } else {
                    XXPermissions.with(act)
                }

                requestPer.permission(perms)

                val permRequest = object : OnPermissionCallback {
                    //成功了
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        call?.invoke(all, permissions, false)
                    }

                    //被拒绝了
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // After a permanent denial the system dialog no longer appears, so the
                        // user is offered the app permission settings page instead.
                        if (never) { //被永久拒绝授权
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XPopup.Builder(act!!)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(
                                    TipPop(
                                        act!!,
                                        "温馨提示",
                                        (friendTip ?: errTip) + "（因为拒绝后不再询问，需要去设置页面打开）",
                                        "取消",
                                        "去打开"
                                    ) {
                                        if (it) {
                                            XXPermissions.startPermissionActivity(act!!, perms)
                                        } else {
                                            // Cancelling the settings popup reports failure with
                                            // the denied list and never set to true.
                                            call?.invoke(false, permissions, never)
                                        }
                                    }
                                )
                                .show()
                        } else {
                            call?.invoke(false, permissions, never)
                        }
                    }
                }

                // With a tip, the system dialog is shown only after the user confirms the
                // explanatory popup.
                if (!isEmpty(friendTip)) {

                    XPopup.Builder(act)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(
                            TipPop(
                                act,
                                "温馨提示",
                                friendTip,
                                "取消",
                                "确定",
                                { confirmed->
                                    if(confirmed){
                                        wantToOpenPerm = true
                                        requestPer.request(permRequest)
                                    }else{
                                        // Declining the explanation reports failure for the full
                                        // requested list, with never false because the system was
                                        // never asked.
                                        call?.invoke(false, perms, false)
                                    }
                                }
                            )
                        )
                        .show()

                } else {
                    requestPer.request(permRequest)
                }
            } catch (e: Exception) {
                // Any exception during setup or display is reported as an ordinary denial of the
                // whole list.
                call?.invoke(false, perms, false)
            }
        }
    }
}
