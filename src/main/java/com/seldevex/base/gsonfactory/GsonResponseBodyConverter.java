/*
 * Retrofit response converter that reads the whole body into a string, logs it, and then parses
 * that copy with the given Gson type adapter. The body is closed afterwards whether parsing
 * succeeds or throws.
 */
package com.seldevex.base.gsonfactory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.seldevex.base.util.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;


public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, which can be read only once, so the later steps parse this
        // in-memory copy.
        String json = value.string();
        LogUtils.e("===ResponseBody===", json);
        MediaType contentType = value.contentType();
        // A content type such as application/json; charset=ISO-8859-1 yields ISO-8859-1. With no
        // content type or no charset parameter, UTF-8 is used.
        Charset charset = contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
        ByteArrayInputStream bis = new ByteArrayInputStream(json.getBytes(charset));
        InputStreamReader reader = new InputStreamReader(bis, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            T result = adapter.read(jsonReader);
            jsonReader.peek();
            return result;
        } finally {
            value.close();
        }
    }
}
