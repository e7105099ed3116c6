/*
 * Wraps one multi-process MMKV store named InterProcessKV in a small typed key-value facade. Any
 * first use of the object runs its init block, which initializes MMKV under the app's internal
 * files path, before the lazy store is opened. put picks the typed MMKV setter from the value's
 * runtime type, and each getter returns the given default when the key is absent. The agreement
 * helpers keep an AgreementBean as JSON under a single key.
 */
package com.pelsalio.moyuapp.utils

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.PathUtils
import com.google.gson.Gson
import com.pelsalio.moyuapp.bean.base.httpbean.AgreementBean
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

object SpUtils {
    private val kv by lazy { MMKV.mmkvWithID("InterProcessKV", MMKV.MULTI_PROCESS_MODE) }

    @JvmStatic
    fun put(key: String, value: Any?) {
        // Only Boolean, Float, Int, Long and String are stored; any other type, and null, throws
        // IllegalStateException, so a Double, for example, must be converted by the caller first.
        when (value) {
            is Boolean -> {
                kv.putBoolean(key, value)
            }

            is Float -> {
                kv.putFloat(key, value)
            }

            is Int -> {
                kv.putInt(key, value)
            }

            is Long -> {
                kv.putLong(key, value)
            }

            is String -> {
                kv.putString(key, value)
            }

            else -> throw IllegalStateException("${value?.javaClass?.simpleName} Not Supported By CniaoSpUtils")
        }
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean = false) =
        kv.getBoolean(key, defValue)

    @JvmStatic
    fun getInt(key: String, defValue: Int = 0) = kv.getInt(key, defValue)

    @JvmStatic
    fun getLong(key: String, defValue: Long = 0L) = kv.getLong(key, defValue)

    @JvmStatic
    fun getString(key: String, defValue: String? = null): String? {
        return kv.getString(key, defValue)
    }

    @JvmStatic
    fun getFloat(key: String, defValue: Float = 0f) = kv.getFloat(key, defValue)

    @JvmStatic
    fun remove(key: String?) {
        kv.remove(key)
    }

    @JvmStatic
    fun clear(context: Context?) {
        kv.clear()
    }

    fun getAgreementBean(): AgreementBean? {
        val gson = Gson()
        // An absent or empty stored string gives null, so Gson is only handed non-empty JSON.
        return if (TextUtils.isEmpty(getString("AGREEMENT_URL_JSON", "")))
            null
        else
            gson.fromJson(getString("AGREEMENT_URL_JSON", ""), AgreementBean::class.java)
    }

    fun setAgreementBean(agreementBean: AgreementBean) {

        put("AGREEMENT_URL_JSON", Gson().toJson(agreementBean))
    }



    init {
        MMKV.initialize(PathUtils.getInternalAppFilesPath())


    }
}
