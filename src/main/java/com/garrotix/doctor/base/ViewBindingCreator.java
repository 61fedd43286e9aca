/*
 * Builds a view binding by reflection. It reads the type arguments of the given class's direct
 * generic superclass, picks the first whose simple name ends in Binding, and calls that class's
 * static inflate method. Both methods return null when the superclass is not parameterized, when
 * no argument matches, or when reflection fails for any reason other than inflate itself throwing.
 */
package com.garrotix.doctor.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garrotix.doctor.utils.L;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ViewBindingCreator {

    public static <VB extends ViewBinding> VB createViewBinding(Class clz, LayoutInflater layoutInflater) {
        VB vb = null;
        // 从泛型父类的类型参数中查找ViewBinding类
        Type superclass = clz.getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) superclass;
            Type[] types = parameterizedType.getActualTypeArguments();
            try {
                for (Type viewBindingClass : types) {
                    L.e(viewBindingClass.toString());
                    // Each type argument is cast to Class; if an argument is not a plain class,
                    // the cast throws, the general catch below handles it, and the method returns
                    // null.
                    if (((Class) viewBindingClass).getSimpleName().endsWith("Binding")) {
                        //inflate()静态方法
                        Method method = ((Class) viewBindingClass).getMethod("inflate", LayoutInflater.class);
                        vb = (VB) method.invoke(null, layoutInflater);
                        return vb;

                    }

                }
            } catch (InvocationTargetException e) {
                // An exception thrown inside inflate is rethrown as a RuntimeException around its
                // cause, so layout errors surface; other reflection failures are only printed.
                throw new RuntimeException(e.getCause());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return vb;
    }

    public static <VB extends ViewBinding> VB createFragmentViewBinding(Class clz, LayoutInflater layoutInflater, ViewGroup container) {
        VB vb = null;
        // 从泛型父类的类型参数中查找ViewBinding类
        Type superclass = clz.getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) superclass;
            Type[] types = parameterizedType.getActualTypeArguments();
            try {
                for (Type viewBindingClass : types) {
                    if (((Class) viewBindingClass).getSimpleName().endsWith("Binding")) {
                        //inflate()静态方法
                        Method method = ((Class) viewBindingClass).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        vb = (VB) method.invoke(null, layoutInflater, container, false);
                        return vb;

                    }

                }
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return vb;
    }
}
