/*
 * Callback that receives the Date chosen by a time selection.
 */
package com.kd.current.util;

import java.util.Date;

public interface SelectTimeLister {
    void onTimeSelect(Date date);
}
