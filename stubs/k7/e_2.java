// Stand-in for Firebase components' ComponentFactory interface (unserved SDK).
package k7;

public interface e_2 {
    Object a(c_2 container);
}
