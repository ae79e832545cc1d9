// Stand-in for Firebase components' ComponentContainer interface (unserved SDK).
package k7;

import java.util.Set;

public interface c_2 {
    <T> T g(Class<T> type);

    <T> Set<T> n(Class<T> type);

    <T> u7.a_2<T> z(Class<T> type);
}
