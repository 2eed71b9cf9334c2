/*
 * Holds a generic type in Gson's canonical form, with its raw class and a cached hash code. The
 * type comes from an anonymous subclass's type argument or from a given Type, and tokens for equal
 * types compare equal.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {

    public final Type type;
    
    public final Class<? super T> rawType;

    public final int hash;

    public TypeToken() {

        Type superType = getClass().getGenericSuperclass();
        // new TypeToken() with no subclass has Object, a plain Class, as its superclass and is
        // rejected. new TypeToken<List<String>>(){} yields List<String>, with raw type List.
        if (superType instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        Type type = ((ParameterizedType) superType).getActualTypeArguments()[0];
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public TypeToken(Type type) {

        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {

        return obj instanceof TypeToken && $Gson$Types.equals(this.type, ((TypeToken<?>) obj).type);
    }

    @Override
    public final int hashCode() {

        return this.hash;
    }

    @Override
    public final String toString() {

        return $Gson$Types.typeToString(this.type);
    }
}
