/*
 * Carries an AccostAutoBean together with an on/off flag as one mutable object; the constructor
 * sets both values and the setters can replace either one later.
 */
package com.pelsalio.moyuapp.bean.me;

public class AccostAutoEvent {


    private AccostAutoBean mBean;
    private boolean isAuto;

    public AccostAutoEvent(AccostAutoBean bean, boolean isAuto) {
        mBean = bean;
        this.isAuto = isAuto;
    }

    public AccostAutoBean getBean() {
        return mBean;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public void setBean(AccostAutoBean bean) {
        mBean = bean;
    }
}
