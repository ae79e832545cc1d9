// Stand-in for a Play services measurement feature flag (unserved); this app never sets it, so
// it keeps its default value false.
package u5;

public final class ia_2 {
   public static final ia_2 b = new ia_2(Boolean.FALSE);

   private final Object value;

   public ia_2(Object value) {
      this.value = value;
   }

   public ia_2 zza() {
      return this;
   }

   public Object s() {
      return this.value;
   }
}
