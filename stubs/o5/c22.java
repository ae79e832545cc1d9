// Stand-in for an unserved Play services callback interface (one method taking its target).
package o5;

public interface c22 {
   void h_4(Object target);
}
