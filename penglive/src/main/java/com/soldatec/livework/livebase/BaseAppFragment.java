/*
 * Inflates a fragment's view by reflection from the ViewBinding type argument of the class's
 * direct superclass, then passes the root to initView before returning it. A subclass names its
 * binding type and fills in initView; vBind is set from onCreateView onward.
 */
package com.soldatec.livework.livebase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/**
 * Fragment whose view is the binding named in its class declaration (inflate(LayoutInflater, ViewGroup, boolean)).
 */
public abstract class BaseAppFragment<T extends ViewBinding> extends Fragment {
    protected T vBind;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding type is read from the direct superclass. If a subclass sits two levels down,
        // or leaves the argument as a type variable, this cast throws ClassCastException.
        Class<?> binding = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // This calls the binding's static inflate with attachToParent false, because the
            // fragment manager adds the returned view to the container itself.
            vBind = (T) binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible inflate method becomes an unchecked failure here instead
            // of a null view.
            throw new IllegalStateException("cannot inflate " + binding, e);
        }
        initView(vBind.getRoot(), savedInstanceState, container);
        return vBind.getRoot();
    }

    protected abstract void initView(View view, Bundle savedInstanceState, ViewGroup container);
}
