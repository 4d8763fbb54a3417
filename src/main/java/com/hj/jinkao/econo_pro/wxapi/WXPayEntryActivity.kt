/*
 * Adds nothing to WXPayDelegateActivity, so all payment handling comes from that base class.
 */
package com.hj.jinkao.econo_pro.wxapi

import com.welvoria.git.ll.pay.WXPayDelegateActivity

class WXPayEntryActivity : WXPayDelegateActivity()
