// Stand-in for Play services measurement's flag holder (unserved).
package y5;

public final class c1_2 {
}
