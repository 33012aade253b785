/*
 * Shares one Gson instance. toJSONString serializes requests, and parseToObject restores the full
 * generic type a TypeRef captured.
 */
package cn.com.jalravel.sdk.cmc.util;

import com.google.gson.Gson;

/**
 * JSON 工具
 */
public class JSONUtil {

    private static final Gson GSON = new Gson();

    public static String toJSONString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseToObject(String json, TypeRef<T> typeRef) {
        return GSON.fromJson(json, typeRef.getType());
    }
}
