/*
 * Opens a page in a WebView by POSTing an encrypted request to the address in the "url" extra. It
 * builds a JSON object from intent extras, which depend on whether the user came from the live
 * section, and encrypts it with CryptoHelper. It then sends the result form-encoded, with the
 * security hash, API key and device id taken from preferences.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.WebView;

import app.session.AppPreferences;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class ActivityWebViewPostData extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_post_data);

        AppPreferences preferences=new AppPreferences(ActivityWebViewPostData.this);
        webView=(WebView)findViewById(R.id.webview);

        //Allow to run java script in web view.
        webView.getSettings().setJavaScriptEnabled(true);

        String url=getIntent().getStringExtra("url");

        JsonObject jsonObject = new JsonObject();
        // Live-section requests carry the pool id, ULP_GUID and set id; all others carry only the
        // contest set id. Extras that are absent are added as JSON null.
        if(getIntent().hasExtra("user_from_live_section")){
            jsonObject.addProperty("USER_LUCKY_POOL_ID",getIntent().getStringExtra("user_lucky_pool_id"));
            jsonObject.addProperty("ULP_GUID",getIntent().getStringExtra("ulp_guid"));
            jsonObject.addProperty("SET_ID",getIntent().getStringExtra("set_id"));

        }else {
            jsonObject.addProperty("CONTEST_SET_ID", getIntent().getStringExtra("contest_set_id"));

        }

        MessageLogger.log("okhttp===","==params with URL="+url+jsonObject.toString());

        String postDataParams=null;
        CryptoHelper aesEncryptor = new CryptoHelper();

        String encParams = "";
        if(!TextUtils.isEmpty(jsonObject.toString()))
        {
            try {
                encParams = aesEncryptor.encrypt(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if(getIntent().hasExtra("user_from_live_section")){
            try {
                // Each value is URL-encoded as UTF-8, so a space becomes "+" and "&" becomes
                // "%26", which keeps the four fields of
                // guid=…&x-api-key=…&device-id=…&requestParams=… apart. The encrypted text uses
                // the one-argument encode, which takes the platform default charset.
                postDataParams = "guid=" + URLEncoder.encode(preferences.getSecurityHashNew(), "UTF-8") + "&x-api-key=" +
                        URLEncoder.encode(preferences.getAuthorizationKeyNew(), "UTF-8") + "&device-id=" +
                        URLEncoder.encode(preferences.getUuidNew(), "UTF-8")+
                        "&requestParams="+URLEncoder.encode(encParams);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }else {
            // Builds the same body as the live-section branch and also logs it.
            try {
                postDataParams = "guid=" + URLEncoder.encode(preferences.getSecurityHashNew(), "UTF-8") + "&x-api-key=" +
                        URLEncoder.encode(preferences.getAuthorizationKeyNew(), "UTF-8") + "&device-id=" + URLEncoder.encode(preferences.getUuidNew(), "UTF-8")+ "&requestParams="+URLEncoder.encode(encParams);
                MessageLogger.log("okhttp===","==post data bytes="+postDataParams.getBytes());
                MessageLogger.log("okhttp===","===post data"+encParams);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }


        // postUrl sends these bytes as a POST body, which WebView expects to be
        // x-www-form-urlencoded as built above, and loads the response.
        webView.postUrl(url,postDataParams.getBytes());
    }
}
