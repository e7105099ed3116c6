/*
 * Declares no members, so an instance carries no data at all.
 */
package com.pelsalio.moyuapp.bean.identity;

public class ShareBean {

}
