/*
 * Serializable, mutable box for one value; toString gives "null" when the box is empty.
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder<T> implements Serializable {
   public T element;

   @Override
   public String toString() {
      return String.valueOf(element);
   }
}
