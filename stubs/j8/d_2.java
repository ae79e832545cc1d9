// Stand-in for ZXing's data-matrix EncoderContext (unserved): message a, position f, codewords e,
// new encoding g and the chosen symbol h (ECC200 square symbols only).
package j8;

public final class d_2 {
   private static final int[] DATA_CAPACITIES = new int[]{3, 5, 8, 12, 18, 22, 30, 36, 44, 62, 86, 114, 144, 174, 204, 280, 368, 456, 576, 696, 816, 1050, 1304, 1558};

   public final String a;
   public final StringBuilder e;
   public int f;
   public int g = -1;
   public Symbol h;

   public d_2(String message) {
      // Any message is accepted here, whereas ZXing's EncoderContext throws
      // IllegalArgumentException when a character lies outside ISO-8859-1.
      this.a = message;
      this.e = new StringBuilder(message.length());
   }

   public static final class Symbol {
      public final int b;

      public Symbol(int dataCapacity) {
         this.b = dataCapacity;
      }
   }

   public int a() {
      return this.e.length();
   }

   public char b() {
      return this.a.charAt(this.f);
   }

   public int c() {
      return this.a.length() - this.f;
   }

   public boolean d() {
      return this.f < this.a.length();
   }

   public void e() {
      this.f(this.a());
   }

   public void f(int len) {
      if (this.h == null || len > this.h.b) {
         for (int capacity : DATA_CAPACITIES) {
            if (capacity >= len) {
               this.h = new Symbol(capacity);
               return;
            }
         }
         throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message. Data codewords: " + len);
      }
   }
}
