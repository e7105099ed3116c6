/*
 * Serializable marker class with no fields or methods.
 */
package com.pelsalio.moyuapp.bean.message;

import java.io.Serializable;

public class MaleOnline implements Serializable {

}
