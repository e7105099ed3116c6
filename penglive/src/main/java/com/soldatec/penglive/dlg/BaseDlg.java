/*
 * Serves as the base for these dialogs. onCreate finds the subclass's ViewBinding type by
 * reflection, calls that type's static inflate(LayoutInflater) and sets its root as the content
 * view. Subclasses must call super.onCreate before they touch vBind.
 */
package com.soldatec.penglive.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseDlg<T extends ViewBinding> extends Dialog {

    /**
     * Null until onCreate runs, and still null if the reflective inflate fails.
     */
    public T vBind;

    public BaseDlg(@NonNull Context context) {
        super(context);
    }

    public BaseDlg(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the first type argument of the runtime class's direct superclass. This works only
        // when a subclass extends BaseDlg<SomeBinding> directly; a deeper subclass makes the cast
        // fail.
        Class<T> vBindClass = (Class<T>) (((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0]);

        try {

            Method inflateMethod = vBindClass.getDeclaredMethod("inflate", LayoutInflater.class);
            vBind = (T) inflateMethod.invoke(null, getLayoutInflater());
            setContentView(vBind.getRoot());

        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Failures are only printed, and the dialog is left without a content view.
            e.printStackTrace();
        }
    }
}
