/*
 * Retrofit converter factory that uses one Gson instance for every request and response type. Each
 * response body is read fully into a JSON tree and checked for the token-expired error code before
 * Gson maps the tree to the target type. Each request object is sent as UTF-8 JSON. Throwing
 * ResultException here is what lets an expired token reach Retrofit's failure callback instead of
 * producing a parsed object.
 */
package com.quararix.mk.manage.common.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson转换：请求体转为JSON；返回token过期时抛出ResultException
 */
public class MyGsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    /**
     * Builds the factory around a default Gson, so no custom type adapters or naming policies
     * apply.
     */
    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory(new Gson());
    }

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // value.string() reads the whole body into memory. Arrays and primitive roots
                    // skip the errCode check below and go straight to Gson.
                    JsonElement json = JsonParser.parseString(value.string());
                    if (json.isJsonObject()) {
                        JsonObject obj = json.getAsJsonObject();
                        // Only the token-expired code is turned into an exception here. Any other
                        // error code is parsed normally, and the caller sees it through isSuccess
                        // or getCode.
                        if (obj.has("errCode") && obj.get("errCode").getAsInt() == MKClient.CODE_TOKEN_EXPIRE) {
                            // ResultException is an IOException, which convert may throw, so
                            // Retrofit hands it to the callback's onFailure. A reply without
                            // errInfo gives an empty message.
                            throw new ResultException(MKClient.CODE_TOKEN_EXPIRE,
                                    obj.has("errInfo") ? obj.get("errInfo").getAsString() : "");
                        }
                    }
                    // Parses the tree that has already been read, because the body stream cannot
                    // be read a second time.
                    return gson.fromJson(json, type);
                } finally {
                    // Closes the body both on success and when the exception above is thrown.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                // Because the media type declares charset UTF-8, OkHttp encodes the JSON string as
                // UTF-8.
                return RequestBody.create(MEDIA_TYPE, gson.toJson(value));
            }
        };
    }
}
