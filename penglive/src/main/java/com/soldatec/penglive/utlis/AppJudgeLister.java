/*
 * Declares a single-method callback that hands an implementer one boolean flag.
 */
package com.soldatec.penglive.utlis;

public interface AppJudgeLister {
    void iSelectJudgeLister(boolean isOpen);
}
