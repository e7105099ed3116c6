/*
 * A base OkGo callback that parses the response body with Gson, checks the server status for
 * DataBaseBean results and routes the outcome to an ApiResult. convertResponse writes the status
 * and code into fields that onError reads later, so one instance carries that state between the
 * two calls. Subclasses supply onSucceed.
 */
package com.kd.current.net;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.SimpleResponse;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

//所有回调
public abstract class JsonAllCallback<T> extends AbsCallback<T> {
 String Url="";
 /**
  * These hold the status and code from the last successful parse, and stay 0 and the empty string
  * until one happens.
  */
 int errorStatus;
 String errorCode="";
 ApiResult apiResult;


 public JsonAllCallback(String Url,ApiResult apiResult){
     this.Url=Url;
     this.apiResult=apiResult;
 }

 public JsonAllCallback(ApiResult apiResult){
     this.apiResult=apiResult;
 }

    @Override
    public T convertResponse(Response response) throws Exception {
        // The type argument is read from the concrete subclass, so callers must subclass with a
        // parameterized type such as JsonAllCallback<DataBaseBean<X>>. A plain type such as String
        // is not parameterized and raises IllegalStateException.
        Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (!(type instanceof ParameterizedType))
            throw new IllegalStateException("没有填写泛型参数");
                ParameterizedType params = (ParameterizedType) type;
                Type rawType = params.getRawType();
                Type typeArgument = params.getActualTypeArguments()[0];

                ResponseBody body = response.body();
                if (body == null) return null;

                Gson gson = new Gson();
                JsonReader jsonReader = new JsonReader(body.charStream());
                // Any raw type other than DataBaseBean is parsed as-is, with no status check.
                if (rawType != DataBaseBean.class) {
                    //下面就是一些基本类型（非服务器固定返回格式的数据），会走到这里
                    T data = gson.fromJson(jsonReader, type);
                    response.close();
                    return data;
                } else {
                    // DataBaseBean<Void> has no payload, so the body is read as a SimpleResponse
                    // and converted with toLzyResponse before being cast to T.
                    if (typeArgument == Void.class) {
                        SimpleResponse serverResponse = gson.fromJson(jsonReader, SimpleResponse.class);
                        response.close();
                        errorStatus=serverResponse.status;
                        errorCode=serverResponse.code;
                        // Only statuses from 200 to 299 pass. For example, 404 or 500 throws
                        // IllegalAccessException carrying the server message, which OkGo hands to
                        // onError.
                        if((errorStatus<200) || (errorStatus>=300)){
                            throw new IllegalAccessException(serverResponse.message);
                        }
                       return (T) serverResponse.toLzyResponse();
                    } else {
                        T data = gson.fromJson(jsonReader, type);
                        //返回正常的格式式
                        DataBaseBean baseData=(DataBaseBean)data;
                        response.close();
                        errorStatus=baseData.status;
                        errorCode=baseData.code;
                        if((errorStatus<200) || (errorStatus>=300)){
                            throw new IllegalAccessException(baseData.message);
                        }
                        return data;
                    }
                }
    }

    //对的操作
    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        // onSucceed runs only when onContinue returns false.
        if(!apiResult.onContinue()){
            onSucceed(response.body());
        }
    }
    //对的处理
    public abstract void onSucceed(T data);

    //对错误的处理
    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        Throwable throwable=response.getException();
        // Transport failures map to fixed user messages through onFail, along with whatever code
        // the last parse stored.
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            apiResult.onFail(errorCode,Url,"网络连接失败,请连接网络!");
        } else if(throwable instanceof SocketTimeoutException){
            apiResult.onFail(errorCode,Url,"网络请求超时,请重新上传!");
        }else if(throwable instanceof HttpException){
            apiResult.onFail(errorCode,Url,"服务器连接异常!");
        }else if(throwable instanceof JsonSyntaxException){
            // A JSON parse failure uses the stored values. A status of 500 is reported as the code
            // itself, E401 passes its code on, and two specific endpoints get onError with an
            // empty message instead of onFail.
            if(errorStatus==500){
                apiResult.onError(errorStatus+"",Url,throwable.getMessage());
            } else if(errorCode.equals(AppErrorBean.E401)){
                //如果需要认证请认证框
                apiResult.onError(errorCode,Url,throwable.getMessage());
            }else{
                if(Url.equals("https://app-server.example/android/api/v1/channel/favorites") || Url.equals("https://app-server.example/android/api/v1/guilds")){
                    //需要点击请求处理的(服务 关注 加入公会)
                    apiResult.onError(errorCode, Url, "");
                }else{
                    apiResult.onFail(errorCode,Url,"数据解析错误!");
                }
            }
        }else{
            // Other exceptions, including the IllegalAccessException raised for a non-2xx status,
            // go to onError with their message.
            apiResult.onError(errorCode,Url,throwable.getMessage());
        }
    }
}
