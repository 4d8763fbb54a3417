package com.welvoria.ll.git.base_logic

/**
 * View model of screens that have no data of their own.
 */
class EmptyViewModel : MViewModel()
