// Shim for an R8-outlined arithmetic helper (MPEG frame length: x * y / div + add).
package a8;

public final class l_2 {
   public static int b(int x, int y, int div, int add) {
      return x * y / div + add;
   }
}
