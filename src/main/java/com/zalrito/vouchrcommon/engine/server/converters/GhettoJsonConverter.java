/*
 * Turns a Retrofit response body into an object whose class has a public constructor taking a
 * JSONObject, or into a List of such objects when the declared type is List<X>. The Factory
 * inspects each declared response type and supplies a converter only when that constructor exists;
 * otherwise it returns null so Retrofit tries its next converter factory. The converter reads the
 * whole body as text, parses it with org.json, and calls the constructor reflectively for the
 * object or for each array element.
 */
package com.zalrito.vouchrcommon.engine.server.converters;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GhettoJsonConverter<T> implements Converter<ResponseBody, T> {
    TypeToken typeToken;

    public GhettoJsonConverter(Type type) {
        typeToken = TypeToken.get(type);
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // A declared List<X> expects a JSON array, and any other type expects a JSON object.
            // Reflection and parse failures are wrapped in IOException so Retrofit reports them as
            // call errors.
            Type componentType = isParsableArrayOfType(typeToken);
            if (componentType != null) {
                // The cast to Class holds for converters built by the Factory, which accepts
                // List<X> only when X is a Class.
                return parseListOfObjects(value, (Class) componentType);
            } else {

                JSONObject jo = new JSONObject(value.string());
                return parseObject(jo, typeToken.getRawType());
            }
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException | JSONException e) {
            throw new IOException(e);
        }
    }

    private  T parseListOfObjects(ResponseBody value, Class componentType) throws JSONException, IOException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        // string() reads the entire body and closes it, so the body can be consumed only once.
        JSONArray jsonArray = new JSONArray(value.string());
        List array = new ArrayList(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws JSONException for any element that is not an object, so an
            // array such as [1,2] fails the whole response.
            JSONObject jo = jsonArray.getJSONObject(i);
            array.add(parseObject(jo, componentType));
        }
        return (T) array;
    }

    private T parseObject(JSONObject jo, Class type) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        // getConstructor finds only public constructors, and an exception thrown inside the
        // constructor arrives wrapped in InvocationTargetException.
        return (T) type.getConstructor(JSONObject.class).newInstance(jo);
    }

    private static Type isParsableArrayOfType(TypeToken typeToken) {
        // Only the exact raw type List counts. ArrayList<X>, or a raw List without type arguments,
        // returns null here and is treated as a single object.
        boolean isList = typeToken.getRawType() == List.class && typeToken.getType() instanceof ParameterizedType;
        if (isList) {
            Type[] params = ((ParameterizedType) typeToken.getType()).getActualTypeArguments();
            if (params.length == 1) {
                return params[0];
            }
        }
        return null;
    }

    public static class Factory extends Converter.Factory {
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] annotations1, Retrofit retrofit) {
            // Returning null declines request bodies, leaving @Body serialization to other
            // factories.
            return null;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            try {
                Type componentType = isParsableArrayOfType(TypeToken.get(type));
                // getConstructor throws NoSuchMethodException when the public JSONObject
                // constructor is missing, and the catch turns that into a null return. For
                // List<Foo> the check is made on Foo, and for a plain Foo on Foo itself.
                if (componentType != null && componentType instanceof Class && ((Class) componentType).getConstructor(JSONObject.class) != null) {
                    return new GhettoJsonConverter(type);
                } else if (type instanceof Class && ((Class) type).getConstructor(JSONObject.class) != null) {
                    return new GhettoJsonConverter(type);
                }
            } catch (NoSuchMethodException e) {
                // ignore = these don't conform to JSONOBject constructor;
            }
            return null;
        }

        @Override
        public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }
    }
}
