// Stand-in for Firebase components' Provider interface (unserved SDK).
package u7;

public interface a_2<T> {
    T get();
}
