/*
 * Base for view-binding fragments. onCreateView reads the binding class from the subclass's
 * generic superclass, calls its static inflate reflectively, stores the result in vBind and passes
 * the root to initView before returning it. The fragment also serves as the network callback
 * (ApiResult) and as the default item and child click listener for quick-adapter lists. Error and
 * failure callbacks close the host activity's progress indicator and show toasts. When the view is
 * destroyed, OkGo requests tagged with this fragment are cancelled.
 */
package com.soldatec.penglive.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.EventData;
import com.kd.current.net.ApiResult;
import com.kd.current.util.SharedUtil;
import com.lzy.okgo.OkGo;
import com.soldatec.livework.livebase.BaseAppActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements ApiResult, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private volatile long lastJump = 0;
    /**
     *视图注入
     */
    protected T vBind;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The concrete class's direct superclass must be parameterized with the binding first,
        // e.g. a class extending ReFreshFragment<FooBinding> yields FooBinding; a raw superclass
        // fails this cast.
        Class<T> beanClass = (Class<T>) ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0];
        try {
            Method method = beanClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // inflate is static, hence the null receiver; false leaves attaching the view to the
            // fragment machinery.
            vBind = (T) method.invoke(null, inflater, container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        View view = vBind.getRoot();
        // Subclasses assign fields such as toolSmart here, which ReFreshFragment relies on in
        // onActivityCreated.
        initView(view,savedInstanceState,container);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending OkGo requests tagged with this fragment, so their callbacks stop once
        // the view is gone.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     *控件初始化
     */
    protected abstract void initView(@Nullable View view, Bundle savedInstanceState, ViewGroup container);

    /**
     * 添加Fragment
     * @param fragment
     * @param getFragmentContentId
     */
    protected void addFragment(Fragment fragment, int getFragmentContentId) {
        // A null fragment is ignored; the simple class name is both tag and back-stack name, and
        // commitAllowingStateLoss lets the commit run even after state is saved.
        if (fragment != null) {
            getChildFragmentManager().
                    beginTransaction()
                    .replace(getFragmentContentId, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }


    @Override
    public void onError(String code, String url, String msg) {
        Log.e("TAG", "onError: >>>" + code);
        // The cast is chosen by name, so the host must be a BaseAppActivity when named
        // LiveProfitActivity and a BaseActivity otherwise.
        if (!this.getActivity().getClass().getSimpleName().equals("LiveProfitActivity")) {
            ((BaseActivity) getActivity()).closeProgress();
        } else {
            ((BaseAppActivity) getActivity()).closeProgress();
        }
        // code and url must be non-null for these equals calls; "500" only closes the progress,
        // while E401 clears the stored userId, posts event code 1003 on the default EventBus and
        // shows a fixed login-expired toast.
        if (code.equals("500")) {

        } else if (code.equals("E401")) {
            SharedUtil.save("userId", null);
            EventData data = new EventData();
            data.eventCode = 1003;
            EventBus.getDefault().post(data);
            ToastUtils.showShort("登录失效");
        } else if (url.equals("https://api.live.example/android/api/v1/channel/favorites") || url.equals("https://api.live.example/android/api/v1/guilds")) {

        } else {
            // Reached for any other code unless the url is one of the two listed endpoints, which
            // stay silent.
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public boolean onContinue() {
        // True when there is no host activity or it is finishing or destroyed, false otherwise.
        return getActivity() == null ? true : getActivity().isFinishing() || getActivity().isDestroyed();
    }

    @Override
    public void onFail(String code, String url, String msg) {
        Log.e("TAG", "onFail: >>>>" + this.getActivity().getClass().getSimpleName());
        if (!this.getActivity().getClass().getSimpleName().equals("LiveProfitActivity")) {
            ((BaseActivity) getActivity()).closeProgress();
        } else {
            ((BaseAppActivity) getActivity()).closeProgress();
        }
        ToastUtils.showShort(msg);
    }
}
