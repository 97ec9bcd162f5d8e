/*
 * Logs the user in with phone and password. login() checks that both are filled, shows a progress
 * dialog and posts them. On errorCode 0, saveLogin stores the session and the screen closes; any
 * other code goes to DataManager.handleErrorCode with the server's errorDesc. Both the response
 * path and the network-failure path dismiss the dialog first.
 */
package com.pelvira.buyer.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvira.buyer.R;
import com.pelvira.buyer.bean.UserInfo;
import com.pelvira.buyer.common.DataManager;
import com.pelvira.buyer.http.HttpListener;
import com.pelvira.buyer.http.VolleyUtil;
import com.pelvira.buyer.util.BaiduPushUtils;
import com.pelvira.buyer.util.SharePrefUtil;

import java.util.HashMap;

public class LoginActivity extends Activity {
    private EditText phoneEdit;
    private EditText passwordEdit;
    private DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        dataManager = new DataManager(this);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        // The phone is trimmed but the password is taken as typed, so spaces in a password count.
        String phone = phoneEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        // Nothing is sent when either field is empty; the toast tells the user why.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            dataManager.showToast(getString(R.string.toast_login_empty));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        VolleyUtil.getInstance().showProgressDialog(this);
        VolleyUtil.getInstance().request(this, "http://203.0.113.10:8080/mobile/login.do", params, new HttpListener() {
            @Override
            public void onResponse(JsonObject response) {
                super.onResponse(response);
                VolleyUtil.getInstance().dismissProgressDialog();
                // The response must carry errorCode, and on a non-zero code it must also carry
                // errorDesc.
                int errorCode = response.get("errorCode").getAsInt();
                if (errorCode == 0) {
                    saveLogin(response.getAsJsonObject("resultObject"));
                    // finish() follows saveLogin, so the session is stored before this screen
                    // closes.
                    finish();
                } else {
                    dataManager.handleErrorCode(errorCode, response.get("errorDesc").getAsString());
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                VolleyUtil.getInstance().dismissProgressDialog();
                dataManager.showToast(getString(R.string.toast_network_fail));
            }
        }, false);
    }

    /**
     * 保存 clearUserData 清除的登录数据
     */
    private void saveLogin(JsonObject result) {
        // The tokenId is stored encrypted, and PersonIntroducePresenter reads it back with
        // getDecryptedString("tokenId").
        dataManager.saveEncryptedString("tokenId", result.get("tokenId").getAsString());
        SharePrefUtil.putObject(this, "user_info", new Gson().fromJson(result.get("user"), UserInfo.class));
        // These key strings must match what their readers use, so none should be renamed here
        // alone.
        dataManager.saveBoolean("key_is_login", true);
        dataManager.saveEncryptedString("key_is_auth", result.get("authStatus").getAsString());
        dataManager.saveBoolean("key_is_buyer", result.get("buyer").getAsBoolean());
        dataManager.saveBoolean("key_is_facotry", result.get("factory").getAsBoolean());
        // Push is enabled and its bind flag set only after a successful login.
        BaiduPushUtils.setPushEnabled(this, true);
        dataManager.setPushBind(true);
    }
}
