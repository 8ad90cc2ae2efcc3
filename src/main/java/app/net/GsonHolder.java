/*
 * Holds one shared Gson, created once by the static initializer, for parsing JSON strings into a
 * given class.
 */
package app.net;

import com.google.gson.Gson;

public class GsonHolder {

    public static Gson gson;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        T result = null;
        // Returns null instead of throwing if the public gson field has been set to null.
        if (gson != null) {
            result = gson.fromJson(json, clazz);
        }
        return result;
    }

}
