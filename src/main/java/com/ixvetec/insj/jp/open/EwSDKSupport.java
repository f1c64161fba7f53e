/*
 * Each method parses the string into a JSONObject and copies values by key with opt getters, so an
 * absent key gives "" for strings and 0 for ints instead of failing. Only a string that is not a
 * JSON object takes the fallback: null for config, order and game info, an empty RoleInfo, or an
 * empty map. Order and game info share toRoleInfo for their role fields.
 */
package com.ixvetec.insj.jp.open;

import com.supersdkintl.openapi.GameInfo;
import com.supersdkintl.openapi.InitConfig;
import com.supersdkintl.openapi.OrderInfo;
import com.supersdkintl.openapi.RoleInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Turns the JSON the game engine sends into the SDK's objects. The keys are the names of the SDK
 * objects' fields; an order and a game info carry their role's keys in the same object.
 */
public class EwSDKSupport {

    public static InitConfig fromJsonToConfig(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            // appId, signKey and packetId go to the constructor; any missing key becomes an empty
            // string.
            InitConfig config = new InitConfig(obj.optString("appId"), obj.optString("signKey"), obj.optString("packetId"));
            // A missing or non-numeric env gives 0.
            config.setEnv(obj.optInt("env"));
            return config;
        } catch (JSONException e) {
            // Callers must check for null before using the config.
            return null;
        }
    }

    public static OrderInfo fromJsonToOrderInfo(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setOrderNo(obj.optString("orderNo"));
            orderInfo.setAmount(obj.optString("amount"));
            orderInfo.setCurrency(obj.optString("currency"));
            orderInfo.setProductId(obj.optString("productId"));
            orderInfo.setProductName(obj.optString("productName"));
            orderInfo.setExtend(obj.optString("extend"));
            orderInfo.setSign(obj.optString("sign"));
            // Role fields are read from the same top-level object, so
            // {"orderNo":"o1","amount":"0.99","roleId":"r1"} gives an order whose role has roleId
            // r1.
            orderInfo.setRoleInfo(toRoleInfo(obj));
            return orderInfo;
        } catch (JSONException e) {
            return null;
        }
    }

    public static GameInfo fromJsonToGameInfo(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            GameInfo gameInfo = new GameInfo();
            // A missing eventType gives 0.
            gameInfo.setEventType(obj.optInt("eventType"));
            gameInfo.setExtra(obj.optString("extra"));
            gameInfo.setRoleInfo(toRoleInfo(obj));
            return gameInfo;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * JSON that can't be read gives a role with no fields set.
     */
    public static RoleInfo fromJsonToRoleInfo(String json) {
        try {
            return toRoleInfo(new JSONObject(json));
        } catch (JSONException e) {
            return new RoleInfo();
        }
    }

    /**
     * JSON that can't be read gives an empty map.
     */
    public static Map<String, Object> parseJsonToMap(String json) {
        // Created before the try so a parse failure still returns a map, never null.
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values keep their org.json types: a nested object stays a JSONObject, an array a
                // JSONArray, and JSON null stays JSONObject.NULL; only top-level keys are copied.
                map.put(key, obj.get(key));
            }
        } catch (JSONException ignored) {
        }
        return map;
    }

    /**
     * Every field is taken as a string, so a numeric value such as 30 becomes "30" and an absent
     * key becomes "".
     */
    private static RoleInfo toRoleInfo(JSONObject obj) {
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setServerId(obj.optString("serverId"));
        roleInfo.setServerName(obj.optString("serverName"));
        roleInfo.setRoleId(obj.optString("roleId"));
        roleInfo.setRoleName(obj.optString("roleName"));
        roleInfo.setRoleLevel(obj.optString("roleLevel"));
        roleInfo.setRoleVipLevel(obj.optString("roleVipLevel"));
        roleInfo.setProperties(obj.optString("properties"));
        roleInfo.setCombatValue(obj.optString("combatValue"));
        roleInfo.setGameVersion(obj.optString("gameVersion"));
        return roleInfo;
    }
}
