package com.kd.current.bean;

import java.io.Serializable;

/**
 * Super of the beans passed between screens in a Bundle.
 */
public class BaseBean implements Serializable {
}
