// Stand-in for an unserved Play services limit holder (one int).
package o5;

public final class ld0 {
   public final int a;

   public ld0(int a) {
      this.a = a;
   }
}
