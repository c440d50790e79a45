/*
 * Saves config values from a JSON object into app-private SharedPreferences named after the
 * package, and reads them back with fixed fallbacks: empty strings for text keys, 3 for "max" and
 * 2 for "select". A single editor is created with the instance and reused by config, so each
 * config call writes only the keys present in the JSON it receives.
 */
package com.ixravo.tiktokvideotiktokdouyin;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class Preference {

    private final SharedPreferences sharedPreferences;
    /**
     * Created once per instance; config stages its puts here and writes them with one apply.
     */
    private final SharedPreferences.Editor editor;

    public Preference(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Keys missing from the JSON (checked with Json.has) leave stored values untouched. If any
     * getString or getInt throws, the later keys and apply are skipped and the exception is only
     * printed.
     */
    public void config(JSONObject jsonObject) {
        try {
            if (Json.has(jsonObject, "appid"))
                editor.putString("appid", jsonObject.getString("appid"));
            if (Json.has(jsonObject, "banner"))
                editor.putString("banner", jsonObject.getString("banner"));
            if (Json.has(jsonObject, "interstitial"))
                editor.putString("interstitial", jsonObject.getString("interstitial"));
            if (Json.has(jsonObject, "appkey"))
                editor.putString("appkey", jsonObject.getString("appkey"));
            if (Json.has(jsonObject, "apikey"))
                editor.putString("apikey", jsonObject.getString("apikey"));
            if (Json.has(jsonObject, "domain"))
                editor.putString("domain", jsonObject.getString("domain"));
            if (Json.has(jsonObject, "max"))
                editor.putInt("max", jsonObject.getInt("max"));
            if (Json.has(jsonObject, "select"))
                editor.putInt("select", jsonObject.getInt("select"));
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String appid() {
        // Returns "" until a config call has stored an "appid".
        return sharedPreferences.getString("appid", "");
    }

    public String banner() {
        return sharedPreferences.getString("banner", "");
    }

    public String interstitial() {
        return sharedPreferences.getString("interstitial", "");
    }

    public int max() {
        // Falls back to 3 when no "max" has been saved; select below falls back to 2.
        return sharedPreferences.getInt("max", 3);
    }

    public int select() {
        return sharedPreferences.getInt("select", 2);
    }

    public String appkey() {
        return sharedPreferences.getString("appkey", "");
    }

    public String apikey() {
        return sharedPreferences.getString("apikey", "");
    }

    public String domain() {
        return sharedPreferences.getString("domain", "");
    }
}
