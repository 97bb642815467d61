/*
 * Captures a generic type at runtime, either from the type argument of an anonymous subclass or
 * from an explicit Type, and canonicalizes it through Gson's $Gson$Types helpers. Equality
 * compares the canonical types, hashCode returns the hash computed once at construction, and
 * toString prints the type.
 */
package app.type.token;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {
   public final Class<? super T> rawType;
   public final Type type;
   public final int typeHash;

   /**
    * Use it through a subclass such as new TypeToken<List<String>>() {}; a subclass that gives no
    * type argument has a plain Class superclass and is rejected.
    */
   public TypeToken() {
      Type superclass = getClass().getGenericSuperclass();
      if (superclass instanceof Class) {
         throw new RuntimeException("Missing type parameter.");
      } else {
         this.type = $Gson$Types.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
         this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
         this.typeHash = this.type.hashCode();
      }
   }

    public TypeToken(Type type) {
        // A null type fails here with NullPointerException.
        this.type = $Gson$Types.canonicalize(Objects.requireNonNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.typeHash = this.type.hashCode();
    }

   @Override
   public final boolean equals(Object object) {
      return object instanceof TypeToken<?> && $Gson$Types.equals(this.type, ((TypeToken<?>) object).type);
   }

   @Override
   public final int hashCode() {
      return this.typeHash;
   }

   @Override
   public final String toString() {
      return $Gson$Types.typeToString(this.type);
   }
}
