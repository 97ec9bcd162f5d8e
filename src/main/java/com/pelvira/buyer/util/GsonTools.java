/*
 * Thin wrappers that make a new Gson for each call to turn JSON text into an object, a list or a
 * map, or an object back into JSON. Null or empty input gives null from Gson rather than an empty
 * collection.
 */
package com.pelvira.buyer.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class GsonTools {

    /**
     * 获得 对象
     *
     * @param json
     * @param cls
     * @return
     */
    public static <T> T fromJson2(String json, Class<T> cls) {
        Gson gson = new Gson();
        T t = gson.fromJson(json, cls);
        return t;
    }

    /**
     * 获得 json串
     *
     * @param object
     * @return
     */
    public static String toJson2(Object object) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        return json;
    }

    /**
     * 获得 list对象
     *
     * @param json json串
     * @return
     */
    public static <T> List<Map<String, T>> fromJsonToListOfMaps(String json) {
        Gson gson = new Gson();
        // T is erased inside this TypeToken, so values come out as Gson's own types, with numbers
        // as Double and objects as maps, whatever T the caller names.
        List<Map<String, T>> list = gson.fromJson(json, new TypeToken<List<Map<String, T>>>() {
        }.getType());
        return list;
    }

    /**
     * 获得 list对象
     *
     * @param json json串
     * @return
     */
    public static <T> List<T> fromJsonToList(String json, Class<T> cls) {
        Gson gson = new Gson();
        // getParameterized builds List of cls at run time, so the elements really are cls
        // instances, unlike the map-based methods.
        List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        return list;
    }

    public static <T> Map<String, T> fromJsonToMap(String json) {
        Gson gson = new Gson();
        Map<String, T> map = gson.fromJson(json, new TypeToken<Map<String, T>>() {
        }.getType());
        return map;
    }

}
