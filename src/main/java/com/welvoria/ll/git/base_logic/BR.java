/*
 * Binding variable ids for this module; only _all exists, with the value 0.
 */
package com.welvoria.ll.git.base_logic;

public class BR {
  public static final int _all = 0;
}
