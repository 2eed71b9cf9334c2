package dispatch;

import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;
import search.IndexFinder;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import strings.StringDecoder;

public final class MethodRegistry {
    public static final ConcurrentHashMap<Class<?>, HashMap<Class<?>, Method>> returnTypeHandlers = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Class<?>, HashMap<Class<?>, Set<Method>>> parameterHandlers = new ConcurrentHashMap<>();

    public static void scanMethods(
            Class<?> cls,
            HashMap<Class<?>, Method> returnTypeMethods,
            HashMap<Class<?>, Set<Method>> parameterMethods
    ) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.isBridge()) continue;

            if (m.isAnnotationPresent(Subscribe.class)) {
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1) {
                    int s = StringDecoder.seed();
                    StringBuilder builder = new StringBuilder().append(StringDecoder.decode(s * 2 % s != 0
                            ? StringDecoder.decode("", 27) : "", 184)).append(m);
                    int s1 = StringDecoder.seed();
                    builder.append(StringDecoder.decode(s1 * 2 % s1 == 0
                            ? "" : StringDecoder.decodeAlternate("", 95), 10)).append(params.length);
                    int s2 = StringDecoder.seed();
                    throw new IllegalArgumentException(IndexFinder.search(s2 * 4 % s2 == 0
                            ? "" : StringDecoder.decode("", 110), 88, builder));
                }

                Class<?> paramType = params[0];

                if (paramType.isInterface()) {
                    int s = StringDecoder.seed();
                    StringBuilder builder = new StringBuilder().append(StringDecoder.decode(s * 4 % s == 0
                            ? "" : StringDecoder.decode("", 111), -38)).append(m);
                    int s1 = StringDecoder.seed();
                    builder.append(StringDecoder.decode(s1 * 5 % s1 != 0
                            ? StringDecoder.decode("", 109) : "", 1599)).append(paramType);
                    int s2 = StringDecoder.seed();
                    throw new IllegalArgumentException(IndexFinder.search(s2 * 5 % s2 != 0
                            ? StringDecoder.decodeAlternate("", 108) : "", 150, builder));
                }

                if ((m.getModifiers() & Modifier.PUBLIC) == 0) {
                    int s = StringDecoder.seed();
                    StringBuilder builder = new StringBuilder().append(StringDecoder.decode(s * 2 % s == 0
                            ? "" : StringDecoder.decode("", 26), 693)).append(m);
                    int s1 = StringDecoder.seed();
                    builder.append(StringDecoder.decode(s1 * 4 % s1 != 0
                            ? StringDecoder.decodeAlternate("", 96) : "", 145)).append(paramType);
                    int s2 = StringDecoder.seed();
                    throw new IllegalArgumentException(IndexFinder.search(s2 * 2 % s2 == 0
                            ? "" : StringDecoder.decodeAlternate("", 65), -96, builder));
                }

                Set<Method> methods = parameterMethods.get(paramType);
                if (methods == null) {
                    methods = new HashSet<>();
                    parameterMethods.put(paramType, methods);
                }

                methods.add(m);

            } else if (m.isAnnotationPresent(Produce.class)) {
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 0) {
                    int s = StringDecoder.seed();
                    StringBuilder builder = new StringBuilder().append(StringDecoder.decode(s * 5 % s == 0
                            ? "" : StringDecoder.decodeAlternate("", 118), 1431)).append(m);
                    int s1 = StringDecoder.seed();
                    builder.append(StringDecoder.decode(s1 * 3 % s1 != 0
                            ? StringDecoder.decode("", 116) : "", 1653)).append(params.length);
                    int s2 = StringDecoder.seed();
                    throw new IllegalArgumentException(IndexFinder.search(s2 * 5 % s2 == 0
                            ? "" : StringDecoder.decode("", 49), -23, builder));
                }

                if (m.getReturnType() == Void.class) {
                    int s = StringDecoder.seed();
                    StringBuilder builder = new StringBuilder().append(StringDecoder.decode(s * 5 % s != 0
                            ? StringDecoder.decode("", 91) : "", 265)).append(m);
                    int s1 = StringDecoder.seed();
                    throw new IllegalArgumentException(IndexFinder.search(s1 * 4 % s1 == 0
                            ? "" : StringDecoder.decode("", 106), 41, builder));
                }

                Class<?> paramType = m.getReturnType();
                if (paramType.isInterface()) {
                    int s = StringDecoder.seed();
                    StringBuilder builder = new StringBuilder().append(StringDecoder.decode(s * 3 % s != 0
                            ? StringDecoder.decodeAlternate("", 83) : "", 3)).append(m);
                    int s1 = StringDecoder.seed();
                    builder.append(StringDecoder.decode(s1 * 5 % s1 == 0
                            ? "" : StringDecoder.decode("", 71), 63)).append(paramType);
                    int s2 = StringDecoder.seed();
                    throw new IllegalArgumentException(IndexFinder.search(s2 * 2 % s2 != 0
                            ? StringDecoder.decode("", 123) : "", 779, builder));
                }

                if (paramType.equals(void.class)) {
                    int s = StringDecoder.seed();
                    StringBuilder builder = new StringBuilder().append(StringDecoder.decode(s * 4 % s != 0
                            ? StringDecoder.decodeAlternate("", 47) : "", -26)).append(m);
                    int s1 = StringDecoder.seed();
                    throw new IllegalArgumentException(IndexFinder.search(s1 * 2 % s1 == 0
                            ? "" : StringDecoder.decodeAlternate("", 93), 75, builder));
                }

                if ((m.getModifiers() & Modifier.PUBLIC) == 0) {
                    int s = StringDecoder.seed();
                    StringBuilder builder = new StringBuilder().append(StringDecoder.decode(s * 5 % s != 0
                            ? StringDecoder.decodeAlternate("", 61) : "", 160)).append(m);
                    int s1 = StringDecoder.seed();
                    builder.append(StringDecoder.decode(s1 * 4 % s1 == 0
                            ? "" : StringDecoder.decode("", 32), 2379)).append(paramType);
                    int s2 = StringDecoder.seed();
                    throw new IllegalArgumentException(IndexFinder.search(s2 * 2 % s2 != 0
                            ? StringDecoder.decodeAlternate("", 109) : "", 137, builder));
                }

                if (returnTypeMethods.containsKey(paramType)) {
                    int s = StringDecoder.seed();
                    StringBuilder builder = new StringBuilder().append(StringDecoder.decode(s * 4 % s == 0
                            ? "" : StringDecoder.decode("", 72), 245)).append(paramType);
                    int s1 = StringDecoder.seed();
                    throw new IllegalArgumentException(IndexFinder.search(s1 * 5 % s1 == 0
                            ? "" : StringDecoder.decodeAlternate("", 55), 63, builder));
                }

                returnTypeMethods.put(paramType, m);
            }
        }

        returnTypeHandlers.put(cls, returnTypeMethods);
        parameterHandlers.put(cls, parameterMethods);
    }
}
