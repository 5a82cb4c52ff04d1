package com.alibaba.mobileim.aop;

import java.lang.reflect.Constructor;
import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the Alibaba IM SDK's AdviceBinder: remembers which customisation class is bound to
 * each pointcut; the SDK's screens create it (through its Pointcut constructor) when they are built.
 */
public class AdviceBinder {
    private static final Map<PointCutEnum, Class<?>> advices = new EnumMap<PointCutEnum, Class<?>>(PointCutEnum.class);

    public static synchronized void bindAdvice(PointCutEnum pointcut, Class<?> adviceClass) {
        advices.put(pointcut, adviceClass);
    }

    /**
     * A new instance of the class bound to the pointcut when it is of the given type; null when
     * nothing (or something else) is bound, or it can't be built.
     */
    public static <T> T createAdvice(PointCutEnum pointcut, Class<T> type) {
        Class<?> adviceClass;
        synchronized (AdviceBinder.class) {
            adviceClass = advices.get(pointcut);
        }
        if (adviceClass == null || !type.isAssignableFrom(adviceClass)) {
            return null;
        }
        try {
            Constructor<?> constructor = adviceClass.getDeclaredConstructor(Pointcut.class);
            constructor.setAccessible(true);
            return type.cast(constructor.newInstance(pointcut));
        } catch (Exception e) {
            return null;
        }
    }
}
