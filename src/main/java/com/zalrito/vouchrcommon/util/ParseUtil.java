/*
 * Looks up an enum constant whose @SerializedName value matches a string, ignoring case, and
 * returns the given default when nothing matches.
 */
package com.zalrito.vouchrcommon.util;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

public class ParseUtil {

    @Nullable
    public static <ENUM extends Enum<ENUM>> ENUM parseEnum(String fromValue, ENUM defaultValue) {
        // The default's class supplies the list of constants, so defaultValue must not be null; a
        // constant without the annotation is never matched, even if its Java name equals
        // fromValue.
        for (Enum listEnum : defaultValue.getClass().getEnumConstants()) {
            Field field = null;
            try {
                field = defaultValue.getClass().getField(listEnum.name());
                if (field.isAnnotationPresent(SerializedName.class)) {
                    SerializedName serializedName = field.getAnnotation(SerializedName.class);
                    String value = serializedName.value();
                    // For example, a constant annotated "gift_card" matches "GIFT_CARD"; a null
                    // fromValue never matches.
                    if (value.equalsIgnoreCase(fromValue)) {
                        return (ENUM) Enum.valueOf(defaultValue.getClass(), field.getName());
                    }
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

}
