/*
 * Keeps settings in the shared preferences file named config. Typed getters return the given
 * default when a key is missing, typed setters write one key and commit at once, and clear2
 * empties the whole file. putObject and getObject store any serializable object by turning its
 * Java serialized bytes into a Base64 string under the key, and reverse this on read. Every method
 * opens the same file name, so keys of all types share one namespace.
 */
package com.pelvira.buyer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.codec.binary.Base64;

public class SharePrefUtil {

    /**
     * File name used by every method; changing it leaves previously saved values behind in the old
     * file.
     */
    public final static String PREF_NAME = "config";
    private static String TAG = SharePrefUtil.class.getSimpleName();

    /**
     * 获取某个字符串对应的值
     *
     * @param context .
     * @param strObj  .
     * @param defStr  .
     * @return .
     */
    public static String getString2(Context context, String strObj, String defStr) {
        // Returns defStr when the key is absent; a key stored with another type makes
        // SharedPreferences throw ClassCastException instead of returning the default.
        return context.getSharedPreferences(PREF_NAME, 4 | Context.MODE_MULTI_PROCESS).getString(strObj,
                defStr);
    }

    /**
     * 获取某个键对应的整型值
     *
     * @param context .
     * @param strObj  .
     * @param defInt  .
     * @return .
     */
    public static int getInt2(Context context, String strObj, int defInt) {
        return context.getSharedPreferences(PREF_NAME, 4 | Context.MODE_MULTI_PROCESS).getInt(strObj, defInt);
    }

    /**
     * 获取某个键对应的长整型值
     *
     * @param context .
     * @param strObj  .
     * @param defInt  .
     * @return .
     */
    public static long getLong2(Context context, String strObj, long defInt) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getLong(strObj, defInt);
    }

    /**
     * 获取某个键对应的浮点型值
     *
     * @param context .
     * @param strObj  .
     * @param defInt  .
     * @return .
     */
    public static float getFloat2(Context context, String strObj, float defInt) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getFloat(strObj, defInt);
    }

    /**
     * 获取某个对象对应的一串布尔型
     *
     * @param context    .
     * @param strObj     .
     * @param defBoolean .
     * @return .
     */
    public static boolean getBoolean2(Context context, String strObj, boolean defBoolean) {
        return context.getSharedPreferences(PREF_NAME, 4 | Context.MODE_MULTI_PROCESS).getBoolean(strObj,
                defBoolean);
    }

    /**
     * 清空sharePrefence的全部内容
     *
     * @param context .
     */
    public static void clear2(Context context) {
        // Removes every key, including objects saved by putObject; commit writes synchronously and
        // its success result is dropped.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * 添加sharePrefence内容
     *
     * @param context .
     * @param strObj  .
     * @param defStr  .
     */
    public static void putString2(Context context, String strObj, String defStr) {
        // commit blocks until the write reaches storage, so these setters wait for file I/O on
        // whatever thread calls them.
        context.getSharedPreferences(PREF_NAME, 4 | Context.MODE_MULTI_PROCESS).edit()
                .putString(strObj, defStr).commit();
    }

    /**
     * 保存某个键对应的整型值
     *
     * @param context .
     * @param strObj  .
     * @param defInt  .
     */
    public static void putInt2(Context context, String strObj, int defInt) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(strObj, defInt)
                .commit();
    }

    /**
     * 保存某个键对应的长整型值
     *
     * @param context .
     * @param strObj  .
     * @param defInt  .
     */
    public static void putLong2(Context context, String strObj, long defInt) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putLong(strObj, defInt)
                .commit();
    }

    /**
     * 保存某个键对应的浮点型值
     *
     * @param context .
     * @param strObj  .
     * @param defInt  .
     */
    public static void putFloat2(Context context, String strObj, float defInt) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putFloat(strObj, defInt)
                .commit();
    }

    /**
     * 保存某个键对应的布尔值
     *
     * @param context    .
     * @param strObj     .
     * @param defBoolean .
     */
    public static void putBoolean2(Context context, String strObj, boolean defBoolean) {
        context.getSharedPreferences(PREF_NAME, 4 | Context.MODE_MULTI_PROCESS).edit()
                .putBoolean(strObj, defBoolean).commit();
    }

    // 对象序列化后以Base64字符串保存
    public static void putObject(Context context, String strObj, Object value) {
        // value must be Serializable, and so must everything it references; otherwise writeObject
        // throws NotSerializableException, an IOException, which is caught, and nothing is stored.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            // Base64 turns the binary stream into a string a preference can hold; the text is
            // about four thirds the size of the bytes, e.g. 300 bytes become 400 characters.
            String productBase64 = new String(Base64.encodeBase64(baos.toByteArray()));
            sharedPreferences.edit().putString(strObj, productBase64).commit();
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 读取Base64字符串并反序列化为对象
    public static Object getObject(Context context, String strObj) {
        Object product = null;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A missing or empty entry skips decoding and returns null, the same result as a failed
        // read.
        String productBase64 = sharedPreferences.getString(strObj, null);
        byte[] base64Bytes = null;
        if (!TextUtils.isEmpty(productBase64)) {
            base64Bytes = Base64.decodeBase64(productBase64.getBytes());
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois;
            try {
                ois = new ObjectInputStream(bais);
                // Reading needs the stored class on the classpath in a compatible form; a missing
                // class or corrupt data is caught and null returned. Callers cast the result
                // themselves.
                product = ois.readObject();
                ois.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return product;
    }
}
