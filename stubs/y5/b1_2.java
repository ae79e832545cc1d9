// Stand-in for Play services measurement's flag supplier interface (unserved).
package y5;

public interface b1_2 {
   Object zza_3();
}
