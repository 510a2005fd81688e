/*
 * Value object pairing a key with a nullable Long. It defines equals and hashCode together, so
 * equal instances share a hash, and toString prints both fields.
 */
package app.ui2;

import checks.Checks;

public final class Preference2 {
   public final String key;
   public final Long value;

   public Preference2(String key, Long value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      // Starts true so that comparing an instance with itself returns at once without reading the
      // fields.
      boolean equal = true;
      if(this != other) {
         if(!(other instanceof Preference2)) {
            return false;
         }

         Preference2 that = (Preference2)other;
         String otherKey = that.key;
         if(!Checks.areEqual(this.key, otherKey)) {
            return false;
         }

         Long ownValue = this.value;
         Long otherValue = that.value;
         equal = Checks.areEqual(ownValue, otherValue);
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // Key hash times 31 plus the value hash, with 0 for a null value; key "a" (97) with value 5
      // gives 3012. A null key throws here.
      int result = this.key.hashCode() * 31;
      Long ownValue = this.value;
      int valueHash;
      if(ownValue == null) {
         valueHash = 0;
      } else {
         valueHash = ownValue.hashCode();
      }

      return result + valueHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The label is "Preference", so output reads like Preference(key=a, value=5).
      builder.append("Preference(key=");
      builder.append(this.key);
      builder.append(", value=");
      builder.append(this.value);
      builder.append(")");
      return builder.toString();
   }
}
