// Stand-in for an unserved Play services marker interface.
package o5;

public interface ad2 {
}
