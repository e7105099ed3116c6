/*
 * Empty subclass of BaseBean that adds no fields of its own.
 */
package com.kd.current.bean;

public class SearchBean extends BaseBean {

}
