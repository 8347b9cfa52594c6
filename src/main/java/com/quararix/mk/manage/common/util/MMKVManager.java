/*
 * Holds one app-wide MMKV default store behind a lazily created singleton. Callers write through
 * chainable encode overloads and read through typed decode methods, which fall back to fixed
 * defaults when a key is absent. The public string constants are the keys callers pass in. Every
 * method delegates to the same MMKV handle, so all callers share one key space.
 */
package com.quararix.mk.manage.common.util;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

public class MMKVManager {

    /**
     * Taken once in the constructor; MMKV.defaultMMKV() requires MMKV to have been initialized
     * before get() is first called.
     */
    private MMKV mMMKV;

    public final static String TOKEN = "token";
    public final static String USER_TYPE = "user_type";
    public final static String LOGIN_PASSWORD = "login_password";
    public final static String REMEMBER_PASSWORD = "remember_password";
    public final static String DRIVER_DUTYSTATUS = "driver_dutystatus";
    public final static String DRIVER_PHONENO = "driver_phoneno";
    public final static String CUSTOMER_PHONENO = "customer_phoneno";
    public static final String RECOMMEND_DRIVER = "recommend_driver";
    public static final String SERVICE_CITYID = "service_cityid";
    public static final String POI_NAME = "poiname";

    /**
     * volatile so the double-checked locking in get() cannot hand another thread a partly
     * constructed instance.
     */
    private volatile static MMKVManager mInstance = null;

    private MMKVManager(){
        mMMKV = MMKV.defaultMMKV();
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static MMKVManager get(){
        if(mInstance == null){
            synchronized (MMKVManager.class){
                if(mInstance == null){
                    mInstance = new MMKVManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * Picks the typed MMKV overload from the runtime type; unmatched types are stored as
     * toString() text and must be read back with decodeString. A null value matches no branch and
     * throws NullPointerException at value.toString().
     */
    public MMKVManager encode(String key, Object value){
        if(value instanceof String){
            mMMKV.encode(key, (String) value);
        }else if(value instanceof Integer){
            mMMKV.encode(key, (int) value);
        }else if(value instanceof Boolean){
            mMMKV.encode(key, (boolean) value);
        }else if(value instanceof Float){
            mMMKV.encode(key, (float) value);
        }else if(value instanceof Long){
            mMMKV.encode(key, (long) value);
        }else if(value instanceof Double){
            mMMKV.encode(key, (double) value);
        }else if(value instanceof byte[]){
            mMMKV.encode(key, (byte[]) value);
        }else{
            // For example, a Short 5 is stored as the string "5".
            mMMKV.encode(key, value.toString());
        }

        return this;
    }

    /**
     * These overloads are chosen at compile time when the argument's static type is known, so they
     * skip the instanceof chain; each returns this for chaining.
     */
    public MMKVManager encode(String key, String value){
        mMMKV.encode(key, value);
        return this;
    }

    public MMKVManager encode(String key, int value){
        mMMKV.encode(key, value);
        return this;
    }

    public MMKVManager encode(String key, boolean value){
        mMMKV.encode(key, value);
        return this;
    }

    public MMKVManager encode(String key, long value){
        mMMKV.encode(key, value);
        return this;
    }

    public MMKVManager encode(String key, Set<String> value){
        mMMKV.encode(key, value);
        return this;
    }

    public MMKVManager encode(String key, Parcelable value){
        mMMKV.encode(key, value);
        return this;
    }

    /**
     * Single-argument readers use fixed defaults: 0 for numbers and false for booleans when the
     * key is missing.
     */
    public int decodeInt(String key){
        return mMMKV.decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue){
        return mMMKV.decodeInt(key, defaultValue);
    }

    public double decodeDouble(String key){
        return mMMKV.decodeDouble(key, 0);
    }

    public long decodeLong(String key){
        return mMMKV.decodeLong(key, 0);
    }

    public boolean decodeBool(String key){
        return mMMKV.decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue){
        return mMMKV.decodeBool(key, defaultValue);
    }

    public float decodeFloat(String key){
        return mMMKV.decodeFloat(key, 0);
    }

    /**
     * Unlike the other readers, no default value is passed here.
     */
    public byte[] decodeBytes(String key){
        return mMMKV.decodeBytes(key);
    }

    public String decodeString(String key, String defaultValue){
        return mMMKV.decodeString(key, defaultValue);
    }

    /**
     * A missing key gives "" rather than null.
     */
    public String decodeString(String key){
        return mMMKV.decodeString(key, "");
    }

    /**
     * When the key is missing the result is Collections.emptySet(), which rejects add or remove,
     * so copy it before modifying.
     */
    public Set<String> decodeStringSet(String key){
        return mMMKV.decodeStringSet(key, Collections.<String>emptySet());
    }

    /**
     * The default is null, so callers must null-check the result.
     */
    public Parcelable decodeParcelable(String key){
        return mMMKV.decodeParcelable(key, null);
    }

    public void removeKey(String key){
        mMMKV.removeValueForKey(key);
    }

    /**
     * Wipes every key in the default store, not only the constants above.
     */
    public void clearAll(){
        mMMKV.clearAll();
    }

}
