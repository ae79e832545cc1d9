// Stand-in for ZXing's data-matrix HighLevelEncoder helpers (unserved): f = illegal character,
// l = a reduced look-ahead that keeps the current mode while the next (up to 4) characters are
// EDIFACT-encodable and otherwise falls back to ASCII (0).
package e0;

public final class b_2 {
   public static void f(char c) {
      throw new IllegalArgumentException("Illegal character: " + c);
   }

   public static int l(String msg, int startpos, int currentMode) {
      int end = Math.min(msg.length(), startpos + 4);
      for (int i = startpos; i < end; ++i) {
         char c = msg.charAt(i);
         if (c < 32 || c > 94) {
            return 0;
         }
      }
      return currentMode;
   }
}
