/*
 * Response envelope without a data body. toLzyResponse copies code, status and message into a new
 * DataBaseBean whose data stays null.
 */
package com.kd.current.bean;

import java.io.Serializable;

public class SimpleResponse implements Serializable {

  private static final long serialVersionUID = -4523094277951305535L;

  public String code;
  public String message;
  public int status;

  public DataBaseBean toLzyResponse() {
      DataBaseBean<Object> lzyResponse = new DataBaseBean<>();
    lzyResponse.code = code;
    lzyResponse.status = status;
    lzyResponse.message = message;
    return lzyResponse;
  }

}
