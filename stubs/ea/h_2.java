// Shim for kotlin.NoWhenBranchMatchedException (R8-renamed).
package ea;

public class h_2 extends kotlin.NoWhenBranchMatchedException {
   public h_2() {
   }
}
