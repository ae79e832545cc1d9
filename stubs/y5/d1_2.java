// Stand-in for Play services measurement's shared flag holder instance (unserved).
package y5;

public final class d1_2 {
   public static final c1_2 b = new c1_2();
}
