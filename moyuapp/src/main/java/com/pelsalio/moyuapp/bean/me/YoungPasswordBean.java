/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.pelsalio.moyuapp.bean.me;

public class YoungPasswordBean {
}
