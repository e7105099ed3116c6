/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.pelsalio.moyuapp.bean.evaluate;

public class EvaluateSubmitBean {

}
