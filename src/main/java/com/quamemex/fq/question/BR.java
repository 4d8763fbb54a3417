/*
 * Holds this module's binding variable ids; only _all exists, numbered 0.
 */
package com.quamemex.fq.question;

public class BR {
    public static final int _all = 0;
}
