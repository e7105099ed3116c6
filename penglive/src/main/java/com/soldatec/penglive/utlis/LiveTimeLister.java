/*
 * Callbacks that LiveTime forwards: each countdown tick and the final finish.
 */
package com.soldatec.penglive.utlis;

public interface LiveTimeLister {
    void onFinish();

    void onTick(long millisUntilFinished);
}
