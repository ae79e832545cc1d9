// Stand-in for an unserved Play services limit holder (one int).
package o5;

public final class nd0 {
   public final int a;

   public nd0(int a) {
      this.a = a;
   }
}
