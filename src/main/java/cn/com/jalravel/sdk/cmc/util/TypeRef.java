/*
 * Reads T from an anonymous subclass's generic superclass. A raw subclass with no type argument
 * fails the ParameterizedType cast.
 */
package cn.com.jalravel.sdk.cmc.util;

import lombok.Getter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型类型引用：匿名子类取得 T 的完整类型
 */
@Getter
public abstract class TypeRef<T> {

    private final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
