// Stand-in for ZXing's data-matrix Encoder interface (unserved).
package j8;

public interface c_2 {
   void a(d_2 context);
}
