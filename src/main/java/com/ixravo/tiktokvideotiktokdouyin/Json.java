/*
 * Tests whether a JSON key is present and not null.
 */
package com.ixravo.tiktokvideotiktokdouyin;

import org.json.JSONObject;

public class Json {

    public static boolean has(JSONObject jsonObject, String name) {
        return !jsonObject.isNull(name);
    }
}
