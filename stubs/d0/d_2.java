// Shim for an R8-outlined string concatenation helper.
package d0;

public final class d_2 {
   public static String b(String first, String second, String third) {
      return first + second + third;
   }
}
