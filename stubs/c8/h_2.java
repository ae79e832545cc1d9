// Stand-in for Firebase's UserAgentPublisher interface (unserved SDK): the user agent string.
package c8;

public interface h_2 {
    String a();
}
