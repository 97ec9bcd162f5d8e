/*
 * Wraps one Context to show toasts and error dialogs, start activities, style TextView text in
 * coloured or sized segments, and read and write the private "config" SharedPreferences file,
 * where some strings go through AESUtil with one shared key string. Login, push-binding, role and
 * auth-cache state are kept in that file. clearUserData resets this state, and handleErrorCode
 * calls it before sending the user to LoginActivity. joinValuesByKey and joinValuesByContent join
 * a map's values with '&' and hash the result with StringUtil.md5, ordered by key or by value.
 * Every write commits synchronously on the calling thread.
 */
package com.pelvira.buyer.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvira.buyer.ui.login.LoginActivity;
import com.pelvira.buyer.util.AESUtil;
import com.pelvira.buyer.util.BaiduPushUtils;
import com.pelvira.buyer.util.StringUtil;
import com.pelvira.buyer.util.UserInfoUtil;
import com.pelvira.buyer.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataManager {
    /**
     * Every preference read and write in this class opens this file name with MODE_PRIVATE.
     */
    private static final String PREFS_NAME = "config";
    public static DataManager instance;
    /**
     * Kept between calls so showToast can reuse one Toast.
     */
    private Toast toast;
    private Context context;

    public DataManager(Context context) {
        this.context = context;
    }


    /**
     * Joins the map's values in ascending String order of their keys. Keys are left out. Example:
     * {b=2, a=1} becomes "1&2" before StringUtil.md5. A null key throws inside compare.
     */
    public String joinValuesByKey(Map<String, String> encrypData) {
        //使用treemap保存配置信息，设置键的排序为自然排序
        TreeMap<String, String> infos = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // String.compareTo orders by UTF-16 code units, so uppercase sorts before
                // lowercase: {b=2, B=3} joins as "3&2".
                return o1.compareTo(o2);
            }
        });
        infos.putAll(encrypData);//将之前的键值对存到treemap中,由treemap按key的首字母排序
        Collection<String> infoSet = infos.values();//得到treemap中所有的值.
        StringBuffer str = new StringBuffer();
        for (String s : infoSet) {
            str.append(s).append('&');//每个值之间用&分割
        }
        // The trailing '&' is dropped. An empty map returns "" without calling StringUtil.md5.
        return str.length() == 0 ? "" : StringUtil.md5(str.substring(0, str.length() - 1));
    }

    /**
     * 打印提示
     *
     * @param resId 资源消息的Id
     */
    public void showStringResource(int resId) {
        showToast(context.getString(resId));
    }

    /**
     * Code 101 is handled as an expired token: an optional toast, then the user data is wiped and
     * LoginActivity is started with FLAG_ACTIVITY_CLEAR_TOP. Any other code shows a ConfirmDialog
     * with the message, or the fixed fallback text when the message is null or empty.
     */
    public void handleErrorCode(int errorCode, String toastMsg) {
        switch (errorCode) {
            case 101://token失效
                if (!TextUtils.isEmpty(toastMsg)) {//弹出提示
                    showToast(toastMsg);
                }

                // Runs before the activity starts, and its writes commit synchronously, so
                // LoginActivity already reads key_is_login as false.
                clearUserData();//清除数据
                startActivityWithFlags(LoginActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            default:
                if (!TextUtils.isEmpty(toastMsg)) {
                    ConfirmDialog.show(context, toastMsg);
                } else {
                    ConfirmDialog.show(context, "未知错误");
                }
                break;
        }
    }


    /**
     * Spans are index ranges in the concatenation. For s1="Total " (6 chars) and s2="12", colour1
     * covers 0–6 and colour2 covers 6–8. A null s1 or s2 throws at length().
     */
    public void setTwoColorText(TextView tv, String s1, int color1, String s2, int color2) {

        SpannableStringBuilder ssb = new SpannableStringBuilder(s1 + s2);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(color1);

        // SPAN_EXCLUSIVE_INCLUSIVE gives text inserted at a span's end that span's style, but not
        // text inserted at its start.
        ssb.setSpan(foregroundColorSpan1, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color2);

        ssb.setSpan(foregroundColorSpan2, s1.length(), s1.length() + s2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tv.setText(ssb);
    }

    /**
     * The third segment gets both size3 (in dip, because of the true flag) and color3 over the
     * same range, while s1 and s2 keep the view's own size. For "Price ", "99", "/kg" the ranges
     * are 0–6, 6–8 and 8–11.
     */
    public void setThreeColorText(TextView tv, String s1, int color1, String s2, int color2, String s3, int color3, int size3) {

        SpannableStringBuilder ssb = new SpannableStringBuilder(s1 + s2 + s3);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(color1);

        ssb.setSpan(foregroundColorSpan1, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color2);

        ssb.setSpan(foregroundColorSpan2, s1.length(), s1.length() + s2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size3, true);

        ssb.setSpan(absoluteSizeSpan, s1.length() + s2.length(), s1.length() + s2.length() + s3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(color3);

        ssb.setSpan(foregroundColorSpan3, s1.length() + s2.length(), s1.length() + s2.length() + s3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tv.setText(ssb);
    }


    public void startActivity(Class<?> clazz) {
        // -100 is not positive, so startActivityWithExtras sets no flags. Any value ≤ 0 does the
        // same.
        startActivityWithExtras(clazz, null, -100);
    }

    public void startActivityWithFlags(Class<?> clazz, int flags) {
        startActivityWithExtras(clazz, null, flags);
    }

    public void startActivityWithExtras(Class<?> clazz, Bundle bundle, int flags) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) intent.putExtras(bundle);
        // setFlags replaces the intent's flags rather than adding to them.
        if (flags > 0) intent.setFlags(flags);
        context.startActivity(intent);
    }

    /**
     * 复用已创建的toast，只更新提示语
     *
     * @param msg 要提示的消息
     */
    public void showToast(String msg) {
        // One Toast is reused, so a new message replaces the text on screen instead of queuing
        // another toast.
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else toast.setText(msg);
        toast.show();
    }

    /**
     * 用指定的key将值按照AES方式加密，保存到prefs文件中
     *
     * @param key 加密string的key
     * @param value 需要加密的string
     */
    public void saveEncryptedString(String key, String value) {
        SharedPreferences.Editor editor = prefsEditor();
        // Use the same key string as saveEncryptedMap and getDecryptedString, so values written
        // here must be read back through getDecryptedString.
        editor.putString(key, AESUtil.encrypt(value, "AES_KEY_16_CHARS"));
        // commit writes before returning, and its boolean result is ignored.
        editor.commit();

    }

    /**
     * 用指定的key将boolean类型保存到prefs文件中
     *
     * @param key 保存数据的key
     * @param value 需要保存的boolean
     */
    public void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefsEditor();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 将 map中的对应的键值按照AES方式加密，保存到prefs文件中
     *
     * @param map key,value 都是string
     */
    public void saveEncryptedMap(HashMap<String, String> map) {
        SharedPreferences.Editor editor = prefsEditor();
        // A null key or value throws at toString() before commit, so none of that map's entries
        // are saved.
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = entry.getKey().toString();
            String val = entry.getValue().toString();
            String encrypted = AESUtil.encrypt(val, "AES_KEY_16_CHARS");
            editor.putString(key, encrypted);
        }
        editor.commit();
    }

    public void setPushBind(boolean bindPush) {
        // Stored as a plain boolean, which isPushBound reads with a default of false.
        saveBoolean("push_bind", bindPush);
    }

    public boolean isPushBound() {
        return getPrefBoolean("push_bind");
    }

    /**
     * 对加密数据按照值排序
     */
    public String joinValuesByContent(Map<String, String> encrypData) {
        List<String> textList = new ArrayList<String>();
        textList.addAll(encrypData.values());
        // Empty or null values sort first. Otherwise only the first min(length) characters are
        // compared, so "ab" and "abc" compare equal. Because Collections.sort is stable, such
        // values keep the order in which the map yields them. Example: values {"b","ab"} sort to
        // "ab","b", since "b" vs "a" is compared.
        Collections.sort(textList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                int result = 0;
                if (TextUtils.isEmpty(o1) && TextUtils.isEmpty(o2))
                    result = 0;
                else if (TextUtils.isEmpty(o1))
                    return -1;
                else if (TextUtils.isEmpty(o2))
                    return 1;
                else {
                    int compareLen = o1.length() > o2.length() ? o2.length() : o1.length();
                    o1 = o1.substring(0, compareLen);
                    o2 = o2.substring(0, compareLen);
                    result = o1.compareTo(o2);
                }
                return result;
            }
        });
        StringBuffer str = new StringBuffer();
        for (String s : textList) {
            str.append(s).append('&');//每个值之间用&分割
        }
        // Same trailing-'&' removal and empty-input "" as joinValuesByKey.
        return str.length() == 0 ? "" : StringUtil.md5(str.substring(0, str.length() - 1));
    }

    /**
     * 创建空的map，后续存储
     */
    public HashMap<String, String> createEmptyMap() {
        return new HashMap<>();
    }

    /**
     * Works like setTwoColorText but sets text sizes in dip instead of colours.
     */
    public void setTwoSizeText(TextView tv, String s1, int size1, String s2, int size2) {

        SpannableStringBuilder ssb = new SpannableStringBuilder(s1 + s2);

        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size1, true);

        ssb.setSpan(absoluteSizeSpan, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(size2, true);

        ssb.setSpan(absoluteSizeSpan2, s1.length(), s1.length() + s2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tv.setText(ssb);
    }

    /**
     * 删除保存的指定名字的sharePreference
     * @param key 指定的key
     */
    public void removePreference(String key) {
        SharedPreferences spt = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The contains check skips opening an editor and committing when the key is absent.
        if (spt.contains(key)) {
            SharedPreferences.Editor editor = spt.edit();
            editor.remove(key);
            editor.commit();
        }
    }

    /**
     * 用指定的key将string不加密保存到prefs文件中
     *
     * @param key 保存数据的key
     * @param value 需要保存的string
     */
    public void savePlainString(String key, String value) {
        SharedPreferences.Editor editor = prefsEditor();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 清除用户敏感数据
     */
    public void clearUserData() {
        // Each key is written as an encrypted "" rather than removed, so these keys stay present
        // in the file.
        HashMap<String, String> userData = new HashMap<String, String>();
        userData.put("user_info", "");
        userData.put("tokenId", "");
        userData.put("nine_password", "");
        saveEncryptedMap(userData);
        // Push is disabled and push_bind is set false together, so isPushBound reports false
        // afterwards.
        BaiduPushUtils.setPushEnabled(context, false);
        setPushBind(false);
        //设置是否登陆的标记
        saveBoolean("key_is_login", false);
        saveEncryptedString("key_is_auth", "");
        //设置是否买家   默认false  不是买家
        saveBoolean("key_is_buyer", false);
        //设置是否工厂  默认false 不是工厂
        saveBoolean("key_is_facotry", false);
        // Runs after the preference writes have committed.
        UserInfoUtil.clearUserInfo(context);
    }

    /**
     * 根据提供key获取boolean变量
     */
    public boolean getPrefBoolean(String key) {
        // A missing key returns false, so flags that were never written read as not logged in, not
        // buyer, not factory and not bound.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }

    /**
     * 获取加密字符串
     */
    public String getDecryptedString(String key) {
        // A missing key passes "" to AESUtil.decrypt.
        return AESUtil.decrypt(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(key, ""), "AES_KEY_16_CHARS");
    }

    /**
     * 获取编辑器对象从prefs文件中，用于对prefs文件执行添加和修改
     */
    private SharedPreferences.Editor prefsEditor() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
    }

    /**
     * 当前是否已经登陆
     *
     * @return 返回是否登陆的标志
     */
    public boolean isLoggedIn() {
        return getPrefBoolean("key_is_login");
    }

    /**
     * 根据提供key获取string变量
     *
     * @param key 获取的key
     * @return 指定的值
     */
    public String getPlainString(String key) {
        // A missing key returns "", the same as a stored empty string.
        return context
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(key, "");
    }

    /**
     * 获取认证的状态信息
     * 此字段不是认证状态  而是认证状态缓存
     *
     * @return 认证状态
     */
    public boolean isAuthSuccess() {
        // The match ignores case, so "SUCCESS" also counts. The literal comes first, so a null
        // from decrypt returns false instead of throwing.
        return "success".equalsIgnoreCase(getDecryptedString("key_is_auth"));
    }

    public boolean isAuthProcessing() {
        return "PROCESS".equalsIgnoreCase(getDecryptedString("key_is_auth"));
    }

    /**
     * 判断是否为工厂
     *
     * @return 返回登录角色是否为厂商方
     */
    public boolean isFactory() {
        // The key is spelled exactly as clearUserData writes it. Both must match for the flag to
        // reset.
        return getPrefBoolean("key_is_facotry");
    }

    public boolean isBuyer() {
        return getPrefBoolean("key_is_buyer");
    }


}
