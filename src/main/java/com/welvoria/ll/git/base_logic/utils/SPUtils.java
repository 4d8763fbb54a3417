/*
 * Static facade over an ISharedPreferences store taken from ExtUtils.getSp(). init(Context) opens
 * the private preferences file "gu_yi_li", creates the shared Gson and passes that file to the
 * store through importFromSharedPreferences. Every other method uses the sp field, so init must
 * run first. Objects are stored as JSON strings: Gson for putData, getData, setMap and getMap,
 * fastjson for getBean, and org.json for the Boolean map pair. Only the Gson object and list
 * methods call checkInit; the rest dereference sp directly and throw NullPointerException before
 * init.
 */
package com.welvoria.ll.git.base_logic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvoria.ll.git.base_logic.utils.sp.ISharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SPUtils {


    /**
     * Null until init; after that it backs every read and write in this class.
     */
    private static ISharedPreferences sp;
    private static Gson gson;
    /**
     * Keeps a list apart from a single object of the same class: a User list is stored under the
     * class name plus ".LIST", and a single User under the class name alone.
     */
    private static final String LIST_TAG = ".LIST";

    /**
     * 放在Application中
     *
     * @param context
     */
    public static void init(Context context) {
        init(context, "gu_yi_li");
    }

    private static void init(Context context, String directoryName) {
        SharedPreferences temSp = context.getSharedPreferences(directoryName,Context.MODE_PRIVATE);
        gson = new Gson();
        sp = ExtUtils.getSp();
        sp.importFromSharedPreferences(temSp);

    }

    /**
     * check if this class has call init(Context) method.
     * if not, throws IllegalStateException.
     */
    private static void checkInit() {
        if (sp == null || gson == null) {
            throw new IllegalStateException("Please call init(context) first.");
        }
    }

    /**
     * 添加/替换一个sp数据,key为data.getClass.getName()
     *
     * @param data
     * @param <T>
     */
    public static <T> void putData(T data) {
        if (data == null)
            return;
        // The key is the runtime class name, so a subclass instance is stored under the subclass's
        // name and must be read with getData on that subclass.
        putData(data.getClass().getName(), data);
    }

    /**
     * 添加/替换一个sp数据.推荐,这里的key可以更改
     *
     * @param key
     * @param data
     * @param <T>
     */
    public static <T> void putData(String key, T data) {
        if (data == null)
            return;
        checkInit();
        String value = gson.toJson(data);
        sp.putString(key, value);
    }

    /**
     * 添加一个集合数据
     *
     * @param data
     * @param <T>
     */
    public static <T> void putData(List<T> data) {
        checkInit();
        // Unlike the single-object putData, an empty or null list throws instead of returning,
        // because the key comes from the first element's class.
        if (data == null || data.size() <= 0) {
            throw new IllegalStateException("List should not be null or at least contains one element.");
        }
        Class<?> gClz = data.get(0).getClass();
        String key = gClz.getName();
        String value = gson.toJson(data);
        sp.putString(key + LIST_TAG, value);
    }

    public static <T> T getData(Class<T> clz){
        return getData(clz.getName(), clz);
    }

    public static <T> T getData(String key, Class<T> clz) {
        checkInit();
        T t = null;
        try{
            // An absent key returns null before parsing. A value Gson cannot turn into clz is also
            // caught and returns null, so callers see the same result for missing and corrupt
            // data.
            if (!sp.contains(key))
                return t;
            String value = sp.getString(key, "");
            t = gson.fromJson(value, clz);
        }catch (Exception e){
            return t;
        }
        return t;
    }

    public static <T> T getBean(String key, Class<T> clz) {

        checkInit();
        T t = null;
        try{
            String value = sp.getString(key, "");
            // Parses with fastjson rather than Gson and skips the contains check, so an absent key
            // passes an empty string to parseObject. Any exception is logged and gives null.
            t = JSON.parseObject(value, clz);
        }catch (Exception e){
            Log.i("fzg123", "Exception="+e.getMessage());
            return t;
        }
        return t;
    }

    public static <T> List<T> getData(Class<List> clz, Class<T> gClz) {
        checkInit();
        String value = sp.getString(gClz.getName() + LIST_TAG, "");
        // getParameterized builds the type List<gClz>, so elements come back as gClz objects
        // rather than generic maps.
        return gson.fromJson(value, TypeToken.getParameterized(List.class, gClz).getType());
    }


    //===========================================================================================

    /**
     * 保存Map数据,空Map不保存
     * @param key
     * @param ts
     * @param <K>
     * @param <T>
     */
    public static <K, T> void setMap(String key, Map<K, T> ts){
        // Null or empty maps are skipped, leaving any earlier value under the key in place.
        if (ts == null || ts.isEmpty() || ts.size()<1)
            return;

        Gson gs = new Gson();
        String json = gs.toJson(ts);
        sp.putString(key, json);
    }

    public static <K, T> Map<K, T> getMap(String key){
        final Map<K, T> ts = new HashMap<>();
        String json = sp.getString(key, null);
        if (json == null)
            return ts;
        Gson gs = new Gson();
        return gs.fromJson(json, new TypeToken<Map<K, T>>(){}.getType());
    }



    /**
     * Map存储
     * @param key
     * @param datas
     */

    public static void putHashMapData(String key, Map<String,Boolean> datas) {
        // Writes all entries into one JSONObject wrapped in a one-element JSONArray, so a map of
        // a=true and b=false is stored as [{"a":true,"b":false}].
        JSONArray array = new JSONArray();
        /* 1：获取map  */
        Iterator<Map.Entry<String, Boolean>> entryseSet=datas.entrySet().iterator();
        /* 2：将map中的内容赋值到JSONObject对象中  */
        JSONObject jsonObject = new JSONObject();
        while(entryseSet.hasNext()){
            Map.Entry<String, Boolean> entry=entryseSet.next();
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
            }
        }
        array.put(jsonObject);
        /* 3：将JSONArray转成字符串存入  */
        sp.putString(key,array.toString());
    }
    /**
     * Map获取
     *
     * @param key
     * @return
     */
    public static Map<String,Boolean> getHashMapData(String key) {
        /* 1：取出字符串  */
        Map<String,Boolean> datas = new HashMap<>();
        // A missing key gives "", and new JSONArray("") throws JSONException, so the method
        // returns an empty map.
        String result = sp.getString(key,"");
        /* 2：将取出的字符串解码为JSONArray数据 */
        try {
            JSONArray array = new JSONArray(result);
            // The catch sits outside both loops, so a value that is not a boolean stops the parse
            // and the entries read so far are returned. A key repeated across objects keeps its
            // last value.
            for(int i=0;i<array.length();i++){
                JSONObject jsonObject = array.getJSONObject(i);
                JSONArray jsonArray = jsonObject.names();
                if(jsonArray!=null){
                    for(int j=0;j<jsonArray.length();j++){
                        String jsonKey = jsonArray.getString(j);
                        Boolean jsonValue = jsonObject.getBoolean(jsonKey);
                        datas.put(jsonKey, jsonValue);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return datas;
    }


    public static void putString(String key, String data)
    {
        sp.putString(key, data);
    }

    public static String getString(String key)
    {
        return sp.getString(key, "");
    }

    public static String getString(String key,String defValue)
    {
        return sp.getString(key, defValue);
    }


    public static void putInt(String key, int data)
    {
        sp.putInt(key, data);
    }

    public static int getInt(String key)
    {
        // A missing key returns -1, which cannot be told apart from a stored -1.
        return sp.getInt(key, -1);
    }

    public static int getInt(String key,int defValue)
    {
        return sp.getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean data)
    {
        sp.putBoolean(key, data);
    }

    public static boolean getBoolean(String key, boolean defaultData)
    {
        return sp.getBoolean(key, defaultData);
    }

    public static void putFloat(String key, float data) {
        sp.putFloat(key, data);
    }

    public static float getFloat(String key, float defaultData) {
        return sp.getFloat(key, defaultData);
    }

    public static void putLong(String key, long data) {
        sp.putLong(key, data);
    }

    public static long getLong(String key, long defaultData) {
        return sp.getLong(key, defaultData);
    }


    public static void clear() {
        sp.clear();
    }

    /**
     * 根据key,清除一个数据
     * @param key
     */
    public static void remove(String key) {
        sp.remove(key);
    }

    public static void remove(Class clz){
        remove(clz.getName());
    }

    /**
     * 清除一个集合数据
     * @param clz
     */
    public static void removeList(Class clz){
        // Matches the key used by putData(List): the class name plus LIST_TAG. It does not remove
        // a single object stored under the bare class name.
        sp.remove(clz.getName() + LIST_TAG);
    }
}
