/*
 * Empty class with no state, so any parsed body is dropped.
 */
package com.pelsalio.moyuapp.bean.invitationMan;

public class InvitationBindBean {

}
