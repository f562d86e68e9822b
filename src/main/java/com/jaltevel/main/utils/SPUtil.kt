/*
 * Wraps one private SharedPreferences file behind static helpers. Primitive values are read and
 * written by their runtime type, and lists are stored as Gson JSON strings. Other objects are
 * Java-serialized, Base64-encoded and kept as string entries. Public methods that take a Context
 * check it, open the file, then pass the SharedPreferences to a private overload that does the
 * typed work. The user helpers read a serialized User under "user" and append its id to their
 * keys, so history and timestamps are kept per user. Record lists are JSON strings that also go
 * through setObject and getObject, so reads and writes of those keys must both use that pair.
 */
package com.jaltevel.main.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.jaltevel.main.advertisement.getAdConfigItemList
import com.jaltevel.main.base.App
import com.jaltevel.main.bean.AiPhotographyRecord
import com.jaltevel.main.bean.StitchVideoInfo
import com.jaltevel.main.bean.User
import com.jaltevel.main.bean.VideoLocalRecord
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.StreamCorruptedException
import kotlin.text.Charsets

/**
 * description:SharedPreferences工具类
 */
object SPUtil {
    /**
     * Every method here opens this one file in MODE_PRIVATE, so renaming it leaves all previously
     * stored keys unreachable.
     */
    const val FILE_NAME = "share_data"


    /**
     * description: 获取指定key对应的值
     *
     * @param context 上下文,获取ShardPreferences这样的Android特有方法必须传递
     * @param key     键值
     * @param clazz   值的类型
     * @param <T>     支持Int String Long Boolean Float,不支持List<T>等复杂类型
     * @return 与key对应的值 暂时不支持复杂类型
     */
    @JvmStatic
    fun <T> getValue(context: Context?, key: String, clazz: Class<T>): T? {
        // A null context fails fast with a RuntimeException instead of returning a default.
        if (context == null) {
            throw RuntimeException("context is null")
        }
        val sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // getT builds a throwaway instance of clazz only so the private overload can pick the
        // matching getter with is checks; for an unrecognized class getT gives null, and so does
        // this call.
        return getValue(key, getT(clazz), sp)
    }

    /**
     * description: 获取指定key对应的值
     *
     * @param key     键值
     * @param t       值的类型
     * @param sp      SharedPreferences
     * @param <T>     支持Int String Long Boolean Float,不支持List<T>等复杂类型
     * @return 与key对应的值 暂时不支持复杂类型
     */
    private fun <T> getValue(key: String?, t: T?, sp: SharedPreferences?): T? {
        // A null sample means getT did not recognize the type, so nothing is read.
        if (t == null) {
            return null
        }
        // An absent key returns the type's zero default (0, empty string, false, 0L, 0f), so
        // callers cannot tell a missing key from a stored default.
        if (t is Int) {
            //java 自动装箱拆箱
            return sp!!.getInt(key, 0) as T?
        } else if (t is String) {
            return sp!!.getString(key, "") as T?
        } else if (t is Boolean) {
            return sp!!.getBoolean(key, false) as T?
        } else if (t is Long) {
            return sp!!.getLong(key, 0) as T?
        } else if (t is Float) {
            return sp!!.getFloat(key, 0f) as T?
        } else {
            ALog.E("无法找到" + key + "对应的值")
        }
        return null
    }

    /**
     * description: 通过调用者传递的class创建一个该类型的默认实例,
     * 用于判断要读取的值的类型,不支持复杂类型,
     *
     * @param clazz 要转换的类型的class
     * @param <T>   类型泛型
     * @return T 的默认实例, 不支持的类型返回null
     */
    private fun <T> getT(clazz: Class<T>?): T? {
        try {
            val str = clazz!!.name
            // Matching is by class name, so callers must pass the boxed class, as
            // getHomeActivityLastShowTime does with Long::class.javaObjectType; a primitive class
            // such as Long::class.java is named "long" and falls through to null.
            if ("java.lang.Integer" == str) { //强转会报错,先把Class转为String类型,然后进行比较,string类型的class是可以用equals进行比较的
                // The argument 1 does not matter; only the instance's type is inspected
                // afterwards.
                return clazz.getConstructor(Int::class.javaPrimitiveType).newInstance(1)
            } else if ("java.lang.String" == str) {
                // String's no-arg constructor yields an empty string, which still passes the is
                // String check.
                return clazz.newInstance()
            } else if ("java.lang.Boolean" == str) {
                return clazz.getConstructor(Boolean::class.javaPrimitiveType).newInstance(false)
            } else if ("java.lang.Long" == str) {
                return clazz.getConstructor(Long::class.javaPrimitiveType).newInstance(0L)
            } else if ("java.lang.Float" == str) {
                return clazz.getConstructor(Float::class.javaPrimitiveType).newInstance(0f)
            }
        } catch (e: Exception) {
            // Reflection failures are logged and swallowed, so the read returns null rather than
            // throwing.
            ALog.E("类型输入错误或者复杂类型无法解析[" + e.message + "]")
            e.printStackTrace()
        }
        return null
    }

    /**
     * description: 存储相应的值
     * @param context 上下文,获取ShardPreferences这样的Android特有方法必须传递
     * @param key 键值
     * @param value 值
     */
    @JvmStatic
    fun setValue(context: Context?, key: String, value: Any) {
        if (context == null) {
            throw RuntimeException("context is null")
        }
        val sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // The value is dispatched on its runtime type; anything other than Int, String, Boolean,
        // Long or Float writes nothing, though apply is still called.
        setValue(key, value, sp)
    }

    /**
     * description: 存储相应的值
     * @param key 键值
     * @param value 值
     * @param sp SharedPreferences
     * @param <T>     值类型
     */
    private fun <T> setValue(key: String?, value: T?, sp: SharedPreferences?) {
        val editor = sp!!.edit()
        if (value is Int) {
            editor.putInt(key, value as Int)
        } else if (value is String) {
            editor.putString(key, value as String)
        } else if (value is Boolean) {
            editor.putBoolean(key, (value as Boolean))
        } else if (value is Long) {
            editor.putLong(key, (value as Long))
        } else if (value is Float) {
            editor.putFloat(key, (value as Float))
        }
        // apply updates the in-memory map at once and writes to disk in the background, so an
        // immediate getValue already sees the new value.
        editor.apply()
    }

    /**
     * description: 删除指定key的键值对
     *
     * @param context 上下文,获取ShardPreferences这样的Android特有方法必须传递
     * @param key     键值
     */
    @JvmStatic
    fun removeByKey(context: Context?, key: String) {
        if (context == null) {
            throw RuntimeException("context is null")
        }
        val sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        removeKey(key, sp)
    }

    /**
     * description: 移除指定key值
     *
     * @param key 键值
     * @param sp  SharedPreferences
     */
    private fun removeKey(key: String?, sp: SharedPreferences?) {
        val editor = sp!!.edit()
        // Removing a key that is not present leaves the file unchanged.
        editor.remove(key)
        editor.apply()
    }

    /**
     * description: 设置数据列表
     * @param context 上下文,获取ShardPreferences这样的Android特有方法必须传递
     * @param key 键值
     * @param datalist 数据列表
     * @param <T> T泛型
     */
    fun <T> setDataList(context: Context?, key: String, datalist: List<T>?) {
        if (context == null) {
            throw RuntimeException("context is null")
        }
        // Null or empty lists are ignored rather than stored, so an existing entry under key stays
        // as it was instead of being cleared.
        if (null == datalist || datalist.isEmpty()) return
        val sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        setDataList(key, datalist, sp)
    }

    /**
     * description: 设置数据列表
     * @param key 键值
     * @param datalist 数据列表
     * @param sp SharedPreferences
     * @param <T> T泛型
     */
    private fun <T> setDataList(key: String?, datalist: List<T>?, sp: SharedPreferences?) {
        val editor = sp!!.edit()
        val gson = Gson()
        //转换成json数据，再保存
        val strJson = gson.toJson(datalist)
        editor.putString(key, strJson)
        editor.apply()
    }

    /**
     * description: 获取列表数据
     * @param context 上下文,获取ShardPreferences这样的Android特有方法必须传递
     * @param key 键值
     * @param clazz T的class
     * @param <T> T的泛型
     * @return 数据列表
     */
    fun <T> getDataList(context: Context?, key: String, clazz: Class<*>): List<T> {
        if (context == null) {
            throw RuntimeException("context is null")
        }
        // The raw JSON is read through getValue, so clazz must be String's class for this cast to
        // succeed; an absent key reads as an empty string.
        val strJson = getValue(context, key, clazz) as String
        val gson = Gson()
        // TypeToken<List<*>> carries no element type, so Gson builds untyped elements (maps for
        // JSON objects), not instances of T.
        return gson.fromJson(strJson, object : TypeToken<List<*>?>() {}.type)
    }


    /**
     * 存储saveObject
     */
    fun setObject(context: Context?, key: String?, `object`: Any?) {
        // The object must be Serializable; otherwise writeObject throws NotSerializableException,
        // an IOException, which is caught, and nothing is stored.
        var out: ObjectOutputStream? = null
        // With a null context the serialization still runs, but the safe calls skip the write.
        val sharedPreferences = context?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        val baos = ByteArrayOutputStream()
        try {
            out = ObjectOutputStream(baos)
            out.writeObject(`object`)
            // Base64 turns the serialized bytes into text that fits a string preference;
            // Base64.DEFAULT inserts line breaks, which the decode in getObject accepts.
            val objectVal = String(Base64.encode(baos.toByteArray(), Base64.DEFAULT), Charsets.UTF_8)
            var editor = sharedPreferences?.edit()
            editor?.putString(key, objectVal)
            editor?.apply()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                baos.close()
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 存取getObject
     */
    @JvmStatic
    fun <T> getObject(context: Context?, key: String?): T? {
        // Returns null for a null context, an absent key, or a caught stream or class-loading
        // failure.
        val sharedPreferences = context?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        if (sharedPreferences != null) {
            if (sharedPreferences!!.contains(key)) {
                val objectVal = sharedPreferences!!.getString(key, null)
                val buffer = Base64.decode(objectVal, Base64.DEFAULT)
                val bais = ByteArrayInputStream(buffer)
                var ois: ObjectInputStream? = null
                try {
                    ois = ObjectInputStream(bais)
                    val t = ois.readObject()
                    // The cast to T is unchecked at runtime, so a wrong T only fails where the
                    // caller uses the result.
                    return t as T
                } catch (e: StreamCorruptedException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } finally {
                    try {
                        bais.close()
                        ois?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return null
    }


    /**
     * isLogin 获取当前用户登录状态
     * @return 是否登录
     */
    fun isLogin(): Boolean {
        // Logged in means a User deserializes from "user" and has a non-empty tokenValue.
        val user: User? = getObject(App.instance, "user")
        return user != null && !TextUtils.isEmpty(user.tokenValue)
    }

    /**
     *  getUserId 获取当前登录用户ID
     */
    fun getUserId(): String {
        val user: User? = getObject(App.instance, "user")
        // Gives an empty string when there is no user or no wxUser; the per-user keys below then
        // all use their bare prefix.
        return user?.wxUser?.userId ?: ""
    }

    /**
     * 判断当前用户是不是VIP
     * isMember  1是，0否
     * expireDate
     */
    fun isMember(): Boolean {
        val user: User? = getObject(App.instance, "user")
        //判断当前用户是不是VIP
        if (user != null && user.wxUser != null) {
            // VIP needs both conditions: isMember equal to "1" and an expireDate later than now; a
            // null or empty expireDate returns false even when isMember is "1".
            val isMember = "1" == user.wxUser?.isMember
            val expireDate = user.wxUser?.expireDate
            //先判断是不是VIP字段为1，然后比较过期时间判断是不是VIP
            if (expireDate != null && expireDate.isNotEmpty()) {
                val date = expireDate.let { DateUtil.strToDate(it, "yyyy-MM-dd") }
                val curTime = System.currentTimeMillis()
                if (isMember && date.time > curTime) {
                    //是VIP,过期的话不是VIP
                    return true
                }
            }
        }
        return false
    }

    /**
     * 是否开启审核模式
     * 调试包, 或广告配置第一项的 isAudit 为1时开启
     */
    @JvmStatic
    fun isReviewModel(context: Context?): Boolean {
        // Debug builds count as review mode before the ad config is consulted.
        if (AppUtils.isAppDebug()) return true
        val adItems = getAdConfigItemList(context)
        // Only the first ad config item is consulted, and its isAudit must equal 1.
        if (adItems.isNotEmpty() && adItems[0] != null && adItems[0]?.isAudit != null && 1 == adItems[0]?.isAudit) {
            return true
        }
        return false
    }


    /**
     * 获取当前用户首页活动上次展示时间
     */
    fun getHomeActivityLastShowTime(): Long {
        // The key is the prefix plus the current user id, so each user has a separate timestamp.
        val key = "CK_HOME_ACTIVITY_DIALOG_SHOW_TIME${getUserId()}"
        // javaObjectType is needed so getT matches java.lang.Long; a key that was never set reads
        // as 0L.
        return getValue(App.instance, key, Long::class.javaObjectType) ?: 0L
    }

    /**
     * 设置当前用户活动弹窗展示时间
     */
    fun setHomeActivityShowTime() {
        val key = "CK_HOME_ACTIVITY_DIALOG_SHOW_TIME${getUserId()}"
        // currentTimeMillis is a Long, so setValue stores it with putLong, which matches the read
        // side.
        setValue(App.instance, key, System.currentTimeMillis())
    }

    /**
     * 存储当前用户视频风格转换记录
     */
    fun saveVideoStyleResult(data: VideoLocalRecord) {
        val key = "CK_VIDEO_STYLE_LOCAL_RECORD${getUserId()}"
        // The history is a JSON string that was itself serialized through setObject, so getObject
        // hands back that String, or null when nothing is stored.
        val obj: String? = getObject(App.instance, key)
        try {
            val gtype = GsonUtils.getListType(VideoLocalRecord::class.java)
            // Gson returns null for null input, and the elvis turns that into a new list, so the
            // first save starts the history.
            val list = (GsonUtils.fromJson<MutableList<VideoLocalRecord>>(obj, gtype)
                ?: mutableListOf())
            list.add(data)
            // The whole list is rewritten on each save; records are only appended, and old ones
            // are filtered out only when read.
            setObject(App.instance, key, GsonUtils.toJson(list))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 获取当前用户视频风格转换记录
     * 只显示5天内的记录
     */
    fun getVideoStyleResultList(): List<VideoLocalRecord> {
        val key = "CK_VIDEO_STYLE_LOCAL_RECORD${getUserId()}"
        val obj: String? = getObject(App.instance, key)
        try {
            val gtype = GsonUtils.getListType(VideoLocalRecord::class.java)
            // Keeps records whose createTime is at most 432,000,000 ms (1000*5*24*60*60, five
            // days) before now; a record created six days ago is left out of the result but stays
            // stored. When no history is stored, lists is null, !! throws, and the catch returns
            // an empty list.
            val lists = GsonUtils.fromJson<List<VideoLocalRecord>>(obj, gtype)
            //获取当前的时间  如果相差大于5天 此时就不再做展示
            val list =
                lists!!.filter { (System.currentTimeMillis() - it.createTime) <= 1000 * 5 * 24 * 60 * 60 }
            return list.toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
            return mutableListOf()
        }

    }

    /**
     * 存储当前用户AI摄影工作室历史记录
     */
    fun saveAiPhotographyRecord(data: AiPhotographyRecord) {
        val key = "CK_AI_PHOTOGRAPHY_LOCAL_RECORD${getUserId()}"
        val obj: String? = getObject(App.instance, key)
        try {
            val gtype = GsonUtils.getListType(AiPhotographyRecord::class.java)
            val lists = (GsonUtils.fromJson<MutableList<AiPhotographyRecord>>(obj, gtype)
                ?: mutableListOf())
            lists.add(data)
            setObject(App.instance, key, GsonUtils.toJson(lists))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 获取当前用户AI摄影工作室历史记录
     */
    fun getAiPhotographyRecord(): MutableList<AiPhotographyRecord> {
        val key = "CK_AI_PHOTOGRAPHY_LOCAL_RECORD${getUserId()}"
        val obj: String? = getObject(App.instance, key)
        try {
            val gtype = GsonUtils.getListType(AiPhotographyRecord::class.java)
            // Uses the same five-day window as the video history, but a null list is handled by
            // the safe calls rather than the catch.
            val lists = GsonUtils.fromJson<List<AiPhotographyRecord>>(obj, gtype)
            //获取当前的时间  如果相差大于5天 此时就不再做展示
            return lists?.filter { (System.currentTimeMillis() - it.createTime) <= 1000 * 5 * 24 * 60 * 60 }
                ?.toMutableList() ?: mutableListOf()
        } catch (e: Exception) {
            e.printStackTrace()
            return mutableListOf()
        }
    }

    /**
     * 获取当前用户视频拼接记录（正在合成-合成失败-合成成功）
     */
    fun getStitchingVideoList(): MutableList<StitchVideoInfo> {
        val key = "CK_STITCHING_VIDEO_LIST${getUserId()}"
        val obj: String? = getObject(App.instance, key)
        try {
            val gtype = GsonUtils.getListType(StitchVideoInfo::class.java)
            // The list is returned as stored, with no age filter.
            return GsonUtils.fromJson<MutableList<StitchVideoInfo>>(obj, gtype) ?: mutableListOf()
        } catch (e: Exception) {
            e.printStackTrace()
            return mutableListOf()
        }
    }

    /**
     * 存储当前用户视频拼接记录
     */
    fun saveStitchingVideoList(data: List<StitchVideoInfo>?) {
        val key = "CK_STITCHING_VIDEO_LIST${getUserId()}"
        // A null or empty list removes the key instead of storing [], so the next read takes the
        // null path and returns an empty list.
        if (null == data || data.isEmpty()) {
            App.instance?.let {
                val preferences = it.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                if (null != preferences)
                    removeKey(key, preferences)
            }
            return
        }
        // The list goes through JSON and then setObject, matching the getObject read in
        // getStitchingVideoList.
        setObject(App.instance, key, GsonUtils.toJson(data))
    }
}
