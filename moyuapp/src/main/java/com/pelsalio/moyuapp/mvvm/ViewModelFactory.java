/*
 * Builds each ViewModel a ViewModelProvider asks for, handing it the Application and, for each
 * listed class, a newly created model or repository built from that same Application. One factory
 * is shared through a lazily created, double-checked singleton, so the Application passed on the
 * first getInstance call is the one every later ViewModel receives. create tries a fixed chain of
 * class checks and falls back to reflection for any class not listed.
 */
package com.pelsalio.moyuapp.mvvm;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelsalio.moyuapp.mvvm.model.DliStarRepository;
import com.pelsalio.moyuapp.mvvm.model.DyNotiRepository;
import com.pelsalio.moyuapp.mvvm.model.FragmentRepository;
import com.pelsalio.moyuapp.mvvm.model.HomeRepository;
import com.pelsalio.moyuapp.mvvm.model.HomeSubModel;
import com.pelsalio.moyuapp.mvvm.model.MeRepository;
import com.pelsalio.moyuapp.mvvm.model.MsgCallModel;
import com.pelsalio.moyuapp.mvvm.model.MsgFriendModel;
import com.pelsalio.moyuapp.mvvm.model.VestDyFragmentView;
import com.pelsalio.moyuapp.mvvm.model.YHManRepository;
import com.pelsalio.moyuapp.mvvm.model.YHWmanModel;
import com.pelsalio.moyuapp.mvvm.viewmodel.DliStarFragmentViewModel;
import com.pelsalio.moyuapp.mvvm.viewmodel.DyNotiViewModel;
import com.pelsalio.moyuapp.mvvm.viewmodel.HomeFragmentViewModel;
import com.pelsalio.moyuapp.mvvm.viewmodel.HomeSubViewModel;
import com.pelsalio.moyuapp.mvvm.viewmodel.MefragmentViewModel;
import com.pelsalio.moyuapp.mvvm.viewmodel.MsgCallFragmentViewModel;
import com.pelsalio.moyuapp.mvvm.viewmodel.MsgFriendFragmentViewModel;
import com.pelsalio.moyuapp.mvvm.viewmodel.TtanFragmentViewModel;
import com.pelsalio.moyuapp.mvvm.viewmodel.VestDyFragmentViewModel;
import com.pelsalio.moyuapp.mvvm.viewmodel.YHManViewModel;
import com.pelsalio.moyuapp.mvvm.viewmodel.YHWmanViewModel;
import com.garnevik.wchat.mvvm.model.CommonModel;
import com.garnevik.wchat.mvvm.viewmodel.CommonViewModel;

import java.lang.reflect.InvocationTargetException;

/**
 * Extending NewInstanceFactory lets this be passed wherever ViewModelProvider expects a Factory;
 * create is the only method overridden.
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory INSTANCE;

    private final Application mApplication;

    private ViewModelFactory(Application application) {
        mApplication = application;
    }

    /**
     * The argument matters only on the first call; once INSTANCE is set, later calls return it and
     * ignore their application, even a different one.
     */
    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a factory.
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // and the branches are tried top to bottom, so a request for a supertype shared by several
        // listed classes gets the first match. Each call builds a new model object for the new
        // ViewModel.
        if (modelClass.isAssignableFrom(CommonViewModel.class)) {
            return (T) new CommonViewModel(mApplication, new CommonModel(mApplication));
        }
        else if (modelClass.isAssignableFrom(HomeFragmentViewModel.class)) {
            return (T) new HomeFragmentViewModel(mApplication, new HomeRepository(mApplication));
        }
        else if (modelClass.isAssignableFrom(HomeSubViewModel.class)) {
            return (T) new HomeSubViewModel(mApplication, new HomeSubModel(mApplication));
        }
        else if (modelClass.isAssignableFrom(YHManViewModel.class)) {
            return (T) new YHManViewModel(mApplication, new YHManRepository(mApplication));
        }
        else if (modelClass.isAssignableFrom(VestDyFragmentViewModel.class)) {
            return (T) new VestDyFragmentViewModel(mApplication, new VestDyFragmentView(mApplication));
        }
        else if (modelClass.isAssignableFrom(MsgFriendFragmentViewModel.class)) {
            return (T) new MsgFriendFragmentViewModel(mApplication, new MsgFriendModel(mApplication));
        }
        else if (modelClass.isAssignableFrom(MsgCallFragmentViewModel.class)) {
            return (T) new MsgCallFragmentViewModel(mApplication, new MsgCallModel(mApplication));
        }
        else if (modelClass.isAssignableFrom(DliStarFragmentViewModel.class)) {
            return (T) new DliStarFragmentViewModel(mApplication, new DliStarRepository(mApplication));
        }
        else if (modelClass.isAssignableFrom(TtanFragmentViewModel.class)) {
            return (T) new TtanFragmentViewModel(mApplication, new FragmentRepository(mApplication));
        }
        else if (modelClass.isAssignableFrom(DyNotiViewModel.class)) {
            return (T) new DyNotiViewModel(mApplication, new DyNotiRepository(mApplication));
        }
        else if (modelClass.isAssignableFrom(MefragmentViewModel.class)) {
            return (T) new MefragmentViewModel(mApplication, new MeRepository(mApplication));
        }
        else if (modelClass.isAssignableFrom(YHWmanViewModel.class)) {
            return (T) new YHWmanViewModel(mApplication, new YHWmanModel(mApplication));
        }
        else {
            // Any class not listed above needs a public constructor taking exactly one
            // Application; a class that also needs a repository argument must get its own branch
            // or it fails here.
            try {
                return (T) Class.forName(modelClass.getCanonicalName())
                    .getConstructor(Application.class).newInstance(mApplication);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
            } catch (InstantiationException e) {
                e.printStackTrace();
                throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
            }
        }
    }
}
